/*
 * Holds typed references to the eight views of the pago_cl_item layout. inflate builds the layout
 * and passes the root to bind, and bind can also be called on a view that already exists. bind
 * stores the views through the private constructor only when all eight are found under a
 * RelativeLayout root, so none of the public fields of a returned binding is null.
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

public final class PagoClItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a RelativeLayout.
   */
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
   * Private, so the non-null fields can only be filled through bind's checked lookups.
   */
  private PagoClItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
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

  /**
   * Without a parent, the root's layout_* attributes produce no LayoutParams and the view is
   * returned unattached.
   */
  @NonNull
  public static PagoClItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView runs separately when attachToParent is true, so the
   * returned root is always the inflated view. parent must be non-null in that case, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static PagoClItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pago_cl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so after a break it names the view that was absent. Lookups
   * stop at the first miss: if img_arrow and img_marker exist but img_pago_kineox does not, id
   * ends as R.id.img_pago_kineox, and the later IDs are not checked.
   */
  @NonNull
  public static PagoClItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its ID.
    int id;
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

      // Reached only when all eight lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new PagoClItemBinding((RelativeLayout) rootView, imgArrow, imgMarker, imgPagoKineox,
          llBillConcept, tvConcept, tvDateBill, tvPeriod, tvState);
    }
    // Reached only by a break. The message carries the full package:type/entry resource name of
    // the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
