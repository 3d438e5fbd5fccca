/*
 * Holds typed references to the views of the pago_cl_detail layout so callers can reach them
 * without looking each one up again. There are two ways to get a binding: inflate builds the
 * layout and passes the new root to bind, or bind is called directly on a view tree that already
 * exists. bind checks that all eighteen required children exist under a RelativeLayout root before
 * the private constructor stores them, so every public field of a finished binding is non-null.
 * The fields are final and never reassigned, but the views they point to stay part of the
 * hierarchy and can still be changed through it.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class PagoClDetailBinding implements ViewBinding {
  /**
   * Root of the tree. It is private and reached only through getRoot, which returns it already
   * typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View billDivider;

  @NonNull
  public final Button btnOnlinePay;

  @NonNull
  public final ImageView imgBill;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final ImageView imgOpenMovementsDetail;

  @NonNull
  public final LinearLayout llBillConcept;

  @NonNull
  public final LinearLayout llBillConceptTop;

  @NonNull
  public final LinearLayout onlinePayButton;

  @NonNull
  public final LinearLayout rlAccount;

  @NonNull
  public final RelativeLayout rlDataBill;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvAbono;

  @NonNull
  public final TextView tvCargo;

  @NonNull
  public final TextView tvConcept;

  @NonNull
  public final TextView tvDateBill;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvSaldo;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so bind is the only way to create an instance, and the non-null promise on each field
   * rests on bind's checks.
   */
  private PagoClDetailBinding(@NonNull RelativeLayout rootView, @NonNull View billDivider,
      @NonNull Button btnOnlinePay, @NonNull ImageView imgBill, @NonNull ImageView imgMarker,
      @NonNull ImageView imgOpenMovementsDetail, @NonNull LinearLayout llBillConcept,
      @NonNull LinearLayout llBillConceptTop, @NonNull LinearLayout onlinePayButton,
      @NonNull LinearLayout rlAccount, @NonNull RelativeLayout rlDataBill,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvAbono, @NonNull TextView tvCargo,
      @NonNull TextView tvConcept, @NonNull TextView tvDateBill, @NonNull TextView tvPeriod,
      @NonNull TextView tvSaldo, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.billDivider = billDivider;
    this.btnOnlinePay = btnOnlinePay;
    this.imgBill = imgBill;
    this.imgMarker = imgMarker;
    this.imgOpenMovementsDetail = imgOpenMovementsDetail;
    this.llBillConcept = llBillConcept;
    this.llBillConceptTop = llBillConceptTop;
    this.onlinePayButton = onlinePayButton;
    this.rlAccount = rlAccount;
    this.rlDataBill = rlDataBill;
    this.rlImage = rlImage;
    this.tvAbono = tvAbono;
    this.tvCargo = tvCargo;
    this.tvConcept = tvConcept;
    this.tvDateBill = tvDateBill;
    this.tvPeriod = tvPeriod;
    this.tvSaldo = tvSaldo;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes get no LayoutParams and the view is not
   * attached anywhere; the caller must add it to a container or set it as content.
   */
  @NonNull
  public static PagoClDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when attachToParent is true, so the returned
   * root is the inflated view itself and not the parent. Passing parent still lets the inflater
   * build LayoutParams of the parent's type. When attachToParent is true, parent must be non-null,
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static PagoClDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pago_cl_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout that lacks any required ID fails
    // here with the exception from bind.
    return bind(root);
  }

  /**
   * Each step stores the ID in id before the lookup, so when a lookup breaks out of the block, id
   * still holds the ID that failed. The lookups run in a fixed order, so the first absent ID is
   * reported even if later ones are missing too. Example: if bill_divider and btn_online_pay are
   * found but img_bill is not, the break leaves id equal to R.id.img_bill, and the message ends
   * with that resource's name.
   */
  @NonNull
  public static PagoClDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bill_divider;
      View billDivider = ViewBindings.findChildViewById(rootView, id);
      if (billDivider == null) {
        break missingId;
      }

      id = R.id.btn_online_pay;
      Button btnOnlinePay = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlinePay == null) {
        break missingId;
      }

      id = R.id.img_bill;
      ImageView imgBill = ViewBindings.findChildViewById(rootView, id);
      if (imgBill == null) {
        break missingId;
      }

      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      id = R.id.img_open_movements_detail;
      ImageView imgOpenMovementsDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenMovementsDetail == null) {
        break missingId;
      }

      id = R.id.ll_bill_concept;
      LinearLayout llBillConcept = ViewBindings.findChildViewById(rootView, id);
      if (llBillConcept == null) {
        break missingId;
      }

      id = R.id.ll_bill_concept_top;
      LinearLayout llBillConceptTop = ViewBindings.findChildViewById(rootView, id);
      if (llBillConceptTop == null) {
        break missingId;
      }

      id = R.id.online_pay_button;
      LinearLayout onlinePayButton = ViewBindings.findChildViewById(rootView, id);
      if (onlinePayButton == null) {
        break missingId;
      }

      id = R.id.rl_account;
      LinearLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_data_bill;
      RelativeLayout rlDataBill = ViewBindings.findChildViewById(rootView, id);
      if (rlDataBill == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_abono;
      TextView tvAbono = ViewBindings.findChildViewById(rootView, id);
      if (tvAbono == null) {
        break missingId;
      }

      id = R.id.tv_cargo;
      TextView tvCargo = ViewBindings.findChildViewById(rootView, id);
      if (tvCargo == null) {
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

      id = R.id.tv_saldo;
      TextView tvSaldo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldo == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast requires the root to be a
      // RelativeLayout; any other root type throws ClassCastException at this point, after the
      // children have been found.
      return new PagoClDetailBinding((RelativeLayout) rootView, billDivider, btnOnlinePay, imgBill,
          imgMarker, imgOpenMovementsDetail, llBillConcept, llBillConceptTop, onlinePayButton,
          rlAccount, rlDataBill, rlImage, tvAbono, tvCargo, tvConcept, tvDateBill, tvPeriod,
          tvSaldo, tvState);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry name, so the
    // message names the exact resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
