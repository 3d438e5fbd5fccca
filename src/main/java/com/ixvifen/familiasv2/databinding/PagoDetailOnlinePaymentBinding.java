/*
 * Connects the pago_detail_online_payment layout to typed fields, so callers reach its 26 required
 * child views without their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up every id in a fixed order and then either builds an instance
 * holding all the views or throws, naming the first id it could not find. The constructor is
 * private, so bind is the only way to get an instance, and every field is final and set once.
 * getRoot hands back the outer RelativeLayout to use as the content view.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

/**
 * Holds one reference per required child, all resolved before construction, so no field is ever
 * null after bind returns.
 */
public final class PagoDetailOnlinePaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View billDivider;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox checkCommission;

  @NonNull
  public final TextView commissionApplied;

  @NonNull
  public final ImageView imgBill;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final ImageView imgOpenMovementsDetail;

  @NonNull
  public final LinearLayout llBillConceptTop;

  @NonNull
  public final LinearLayout lyCommission;

  @NonNull
  public final LinearLayout lyMontoTotal;

  @NonNull
  public final TextView monto;

  @NonNull
  public final TextView montoTotal;

  @NonNull
  public final LinearLayout onlinePayButton;

  @NonNull
  public final TextView payerName;

  @NonNull
  public final LinearLayout paymentDetails;

  @NonNull
  public final TextView proxyName;

  /**
   * Despite its prefix this field is a LinearLayout, because bind looks the id up into a
   * LinearLayout local, so the layout must declare rl_account on that class or a subclass.
   */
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
   * Parameters follow the same order as the call at the end of bind. Adding a view means extending
   * the field list, this signature and that call together, or arguments shift into the wrong
   * fields.
   */
  private PagoDetailOnlinePaymentBinding(@NonNull RelativeLayout rootView, @NonNull View billDivider,
      @NonNull Button btnPay, @NonNull CheckBox checkCommission,
      @NonNull TextView commissionApplied, @NonNull ImageView imgBill,
      @NonNull ImageView imgMarker, @NonNull ImageView imgOpenMovementsDetail,
      @NonNull LinearLayout llBillConceptTop, @NonNull LinearLayout lyCommission,
      @NonNull LinearLayout lyMontoTotal, @NonNull TextView monto, @NonNull TextView montoTotal,
      @NonNull LinearLayout onlinePayButton, @NonNull TextView payerName,
      @NonNull LinearLayout paymentDetails, @NonNull TextView proxyName,
      @NonNull LinearLayout rlAccount, @NonNull RelativeLayout rlDataBill,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvAbono, @NonNull TextView tvCargo,
      @NonNull TextView tvConcept, @NonNull TextView tvDateBill, @NonNull TextView tvPeriod,
      @NonNull TextView tvSaldo, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.billDivider = billDivider;
    this.btnPay = btnPay;
    this.checkCommission = checkCommission;
    this.commissionApplied = commissionApplied;
    this.imgBill = imgBill;
    this.imgMarker = imgMarker;
    this.imgOpenMovementsDetail = imgOpenMovementsDetail;
    this.llBillConceptTop = llBillConceptTop;
    this.lyCommission = lyCommission;
    this.lyMontoTotal = lyMontoTotal;
    this.monto = monto;
    this.montoTotal = montoTotal;
    this.onlinePayButton = onlinePayButton;
    this.payerName = payerName;
    this.paymentDetails = paymentDetails;
    this.proxyName = proxyName;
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
    // Returns the exact view that bind received, cast once at construction.
    return rootView;
  }

  @NonNull
  public static PagoDetailOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to create layout params from, so the root's
    // layout_ attributes from the XML are not applied. Use the three-argument form when they
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagoDetailOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build matching LayoutParams but still return
    // the inflated root rather than the parent. bind needs that root, since it casts it and
    // searches below it.
    View root = inflater.inflate(R.layout.pago_detail_online_payment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagoDetailOnlinePaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every step assigns id before its lookup, so the message after the block is correct only if
    // that order is kept. Falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.bill_divider;
      // The result type is inferred from the local variable, so a view of another class under this
      // id fails with ClassCastException here instead of yielding null.
      View billDivider = ViewBindings.findChildViewById(rootView, id);
      if (billDivider == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.check_commission;
      CheckBox checkCommission = ViewBindings.findChildViewById(rootView, id);
      if (checkCommission == null) {
        break missingId;
      }

      id = R.id.commission_applied;
      TextView commissionApplied = ViewBindings.findChildViewById(rootView, id);
      if (commissionApplied == null) {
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

      id = R.id.ll_bill_concept_top;
      LinearLayout llBillConceptTop = ViewBindings.findChildViewById(rootView, id);
      if (llBillConceptTop == null) {
        break missingId;
      }

      id = R.id.ly_commission;
      LinearLayout lyCommission = ViewBindings.findChildViewById(rootView, id);
      if (lyCommission == null) {
        break missingId;
      }

      id = R.id.ly_monto_total;
      LinearLayout lyMontoTotal = ViewBindings.findChildViewById(rootView, id);
      if (lyMontoTotal == null) {
        break missingId;
      }

      id = R.id.monto;
      TextView monto = ViewBindings.findChildViewById(rootView, id);
      if (monto == null) {
        break missingId;
      }

      id = R.id.monto_total;
      TextView montoTotal = ViewBindings.findChildViewById(rootView, id);
      if (montoTotal == null) {
        break missingId;
      }

      id = R.id.online_pay_button;
      LinearLayout onlinePayButton = ViewBindings.findChildViewById(rootView, id);
      if (onlinePayButton == null) {
        break missingId;
      }

      id = R.id.payer_name;
      TextView payerName = ViewBindings.findChildViewById(rootView, id);
      if (payerName == null) {
        break missingId;
      }

      id = R.id.payment_details;
      LinearLayout paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      id = R.id.proxy_name;
      TextView proxyName = ViewBindings.findChildViewById(rootView, id);
      if (proxyName == null) {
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

      // The root itself must be a RelativeLayout. Any other root class throws ClassCastException
      // even after all children are found.
      return new PagoDetailOnlinePaymentBinding((RelativeLayout) rootView, billDivider, btnPay,
          checkCommission, commissionApplied, imgBill, imgMarker, imgOpenMovementsDetail,
          llBillConceptTop, lyCommission, lyMontoTotal, monto, montoTotal, onlinePayButton,
          payerName, paymentDetails, proxyName, rlAccount, rlDataBill, rlImage, tvAbono, tvCargo,
          tvConcept, tvDateBill, tvPeriod, tvSaldo, tvState);
    }
    // getResourceName gives the full package:type/entry form, so a missing btn_pay is reported as
    // a name ending in ":id/btn_pay".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap in check order is reported. If both monto and tv_state are absent, the
    // message names monto, and tv_state shows up only after monto is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
