/*
 * Connects the pago_item layout's eight required children to typed fields on an object that wraps
 * the RelativeLayout root. Inflation always goes through bind. bind checks each id in turn and
 * throws on the first one that is absent, so a returned instance always has every field set.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class PagoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final ImageView imgPagoKineox;

  @NonNull
  public final LinearLayout llBillConcept;

  @NonNull
  public final TextView tvConcept;

  @NonNull
  public final TextView tvDateBill;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so instances come only from bind. The argument order must match the return call in
   * bind.
   */
  private PagoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgMarker, @NonNull ImageView imgPagoKineox,
      @NonNull LinearLayout llBillConcept, @NonNull TextView tvConcept,
      @NonNull TextView tvDateBill, @NonNull TextView tvPeriod, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgMarker = imgMarker;
    this.imgPagoKineox = imgPagoKineox;
    this.llBillConcept = llBillConcept;
    this.tvConcept = tvConcept;
    this.tvDateBill = tvDateBill;
    this.tvPeriod = tvPeriod;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not the parent, reaches bind, while a
    // non-null parent still supplies layout params. An attach request with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pago_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A lookup that returns null breaks out with id still holding that view's identifier. The
    // lookup order therefore decides which id the exception names when several are missing.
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

      // This lookup uses the name img_pago_kineox as it stands. The layout must give that id to an
      // ImageView or a subclass, otherwise the assignment throws ClassCastException.
      id = R.id.img_pago_kineox;
      ImageView imgPagoKineox = ViewBindings.findChildViewById(rootView, id);
      if (imgPagoKineox == null) {
        break missingId;
      }

      id = R.id.ll_bill_concept;
      LinearLayout llBillConcept = ViewBindings.findChildViewById(rootView, id);
      if (llBillConcept == null) {
        break missingId;
      }

      id = R.id.tv_concept;
      TextView tvConcept = ViewBindings.findChildViewById(rootView, id);
      if (tvConcept == null) {
        break missingId;
      }

      id = R.id.tv_date_bill;
      TextView tvDateBill = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBill == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout, matching the
      // type getRoot declares.
      return new PagoItemBinding((RelativeLayout) rootView, imgArrow, imgMarker, imgPagoKineox,
          llBillConcept, tvConcept, tvDateBill, tvPeriod, tvState);
    }
    // The resource name turns the numeric id into a readable form. For example, a layout lacking
    // tv_period throws with a message ending in ":id/tv_period".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
