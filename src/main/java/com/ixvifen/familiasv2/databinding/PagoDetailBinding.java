/*
 * Binds the pago_detail layout, keeping its RelativeLayout root and eighteen child views as public
 * final fields: a plain View, a Button, three ImageViews, four LinearLayouts, two RelativeLayouts
 * and seven TextViews. The inflate overloads build the hierarchy and pass its root to bind, which
 * resolves every child by id in one pass and only then constructs the binding, so no field is ever
 * null. Callers keep the binding and use its fields rather than searching the view tree again.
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

public final class PagoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Both btn_online_pay and online_pay_button are bound: the first is a Button and the second a
   * LinearLayout, and each must exist for bind to succeed.
   */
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
   * Private; bind is the only caller and passes views in the same order as the fields.
   */
  private PagoDetailBinding(@NonNull RelativeLayout rootView, @NonNull View billDivider,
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
    // Returns the root passed to bind, now typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static PagoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root instead of parent, so parent only provides layout
    // params here. addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pago_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Eighteen lookups run in field order, each assigning id first, and the first null breaks to
    // the exception with that id. For example, a missing img_marker stops the search before
    // img_open_movements_detail and every later view.
    missingId: {
      id = R.id.bill_divider;
      // Because this is typed as View, any widget carrying bill_divider satisfies the lookup with
      // no cast.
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
      // The result is cast to LinearLayout on assignment, so a rl_account view of another type
      // throws ClassCastException instead of breaking to the missing-id path.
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

      // The seven TextView lookups follow the layout views, so a missing tv_abono is reported only
      // if every view before it was found.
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

      // Reached only with all eighteen children non-null; the cast still throws if the pago_detail
      // root is not a RelativeLayout.
      return new PagoDetailBinding((RelativeLayout) rootView, billDivider, btnOnlinePay, imgBill,
          imgMarker, imgOpenMovementsDetail, llBillConcept, llBillConceptTop, onlinePayButton,
          rlAccount, rlDataBill, rlImage, tvAbono, tvCargo, tvConcept, tvDateBill, tvPeriod,
          tvSaldo, tvState);
    }
    // getResourceName yields the package:type/entry name, so the NullPointerException message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
