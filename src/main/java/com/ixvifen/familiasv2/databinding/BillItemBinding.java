/*
 * Binds the bill_item layout, a RelativeLayout root with three ImageViews and three TextViews, and
 * exposes them as final fields. Both inflate overloads build the tree and pass it to bind. bind
 * looks up all six children by ID in a fixed order and constructs the binding, or it throws a
 * NullPointerException that names the first ID it fails to find.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class BillItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final ImageView imgPagoKineox;

  @NonNull
  public final TextView tvDateBill;

  @NonNull
  public final TextView tvIdBill;

  @NonNull
  public final TextView tvStateBill;

  private BillItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgMarker, @NonNull ImageView imgPagoKineox,
      @NonNull TextView tvDateBill, @NonNull TextView tvIdBill, @NonNull TextView tvStateBill) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgMarker = imgMarker;
    this.imgPagoKineox = imgPagoKineox;
    this.tvDateBill = tvDateBill;
    this.tvIdBill = tvIdBill;
    this.tvStateBill = tvStateBill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means no layout params are created for the root, so its layout_
    // attributes are ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, while a non-null parent still supplies the
    // layout params. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block to the throw, and id then holds the failing ID. If
    // img_marker is found but img_pago_kineox is not, the three TextView lookups never run and
    // img_pago_kineox is reported.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      id = R.id.img_pago_kineox;
      ImageView imgPagoKineox = ViewBindings.findChildViewById(rootView, id);
      if (imgPagoKineox == null) {
        break missingId;
      }

      id = R.id.tv_date_bill;
      TextView tvDateBill = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBill == null) {
        break missingId;
      }

      id = R.id.tv_id_bill;
      TextView tvIdBill = ViewBindings.findChildViewById(rootView, id);
      if (tvIdBill == null) {
        break missingId;
      }

      id = R.id.tv_state_bill;
      TextView tvStateBill = ViewBindings.findChildViewById(rootView, id);
      if (tvStateBill == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though all
      // six lookups succeeded.
      return new BillItemBinding((RelativeLayout) rootView, imgArrow, imgMarker, imgPagoKineox,
          tvDateBill, tvIdBill, tvStateBill);
    }
    // Example: "Missing required view with ID: com.ixvifen.familiasv2:id/img_arrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
