/*
 * Holds typed references to the views of the pago_cl_detail_online_payment layout and works like
 * the other bindings here: inflate creates the tree and passes its root to bind, and bind can also
 * wrap a tree that already exists. bind needs twenty-one children under a RelativeLayout root and
 * stores them through the private constructor only when all are present, so no public field of a
 * returned binding is null. Its lookup list shares many IDs with the pago_cl_detail binding, but
 * it looks up btn_pay instead of btn_online_pay, has no ll_bill_concept, and adds monto,
 * payer_name, payment_details and proxy_name.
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

public final class PagoClDetailOnlinePaymentBinding implements ViewBinding {
  /**
   * The private root, exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View billDivider;

  /**
   * Found under the ID btn_pay. Code that uses the pago_cl_detail binding's btnOnlinePay field
   * cannot reuse that field name here.
   */
  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView imgBill;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final ImageView imgOpenMovementsDetail;

  @NonNull
  public final LinearLayout llBillConceptTop;

  /**
   * Found under the ID monto. This lookup is absent from the pago_cl_detail binding, so the other
   * layout cannot be bound through this class.
   */
  @NonNull
  public final TextView monto;

  @NonNull
  public final LinearLayout onlinePayButton;

  @NonNull
  public final TextView payerName;

  @NonNull
  public final LinearLayout paymentDetails;

  @NonNull
  public final TextView proxyName;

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
   * Private, so only bind can create an instance after it has checked that every view exists; the
   * parameter order must match the argument order in bind.
   */
  private PagoClDetailOnlinePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull View billDivider, @NonNull Button btnPay, @NonNull ImageView imgBill,
      @NonNull ImageView imgMarker, @NonNull ImageView imgOpenMovementsDetail,
      @NonNull LinearLayout llBillConceptTop, @NonNull TextView monto,
      @NonNull LinearLayout onlinePayButton, @NonNull TextView payerName,
      @NonNull LinearLayout paymentDetails, @NonNull TextView proxyName,
      @NonNull LinearLayout rlAccount, @NonNull RelativeLayout rlDataBill,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvAbono, @NonNull TextView tvCargo,
      @NonNull TextView tvConcept, @NonNull TextView tvDateBill, @NonNull TextView tvPeriod,
      @NonNull TextView tvSaldo, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.billDivider = billDivider;
    this.btnPay = btnPay;
    this.imgBill = imgBill;
    this.imgMarker = imgMarker;
    this.imgOpenMovementsDetail = imgOpenMovementsDetail;
    this.llBillConceptTop = llBillConceptTop;
    this.monto = monto;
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
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root gets no LayoutParams from a parent and is
   * returned detached; whoever adds it to a container decides how it is laid out.
   */
  @NonNull
  public static PagoClDetailOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view. Instead, addView is called separately when attachToParent
   * is true, so the method always returns the inflated root. The parent is still given to the
   * inflater so the root's layout_* attributes become LayoutParams of the parent's type. parent
   * must not be null when attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static PagoClDetailOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pago_cl_detail_online_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required ID missing from the inflated layout makes bind throw, so inflate never returns
    // a partial binding.
    return bind(root);
  }

  /**
   * id is set before each lookup, so when a lookup breaks out of the labelled block, id holds
   * exactly the ID that failed. Lookups run in a fixed order and stop at the first miss. Example:
   * if the first six views are found but monto is missing, the break happens with id equal to
   * R.id.monto, and payer_name and later IDs are never checked.
   */
  @NonNull
  public static PagoClDetailOnlinePaymentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bill_divider;
      View billDivider = ViewBindings.findChildViewById(rootView, id);
      if (billDivider == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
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

      id = R.id.monto;
      TextView monto = ViewBindings.findChildViewById(rootView, id);
      if (monto == null) {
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

      // Reached only after all twenty-one lookups succeed. The cast needs a RelativeLayout root
      // and throws ClassCastException for any other root type.
      return new PagoClDetailOnlinePaymentBinding((RelativeLayout) rootView, billDivider, btnPay,
          imgBill, imgMarker, imgOpenMovementsDetail, llBillConceptTop, monto, onlinePayButton,
          payerName, paymentDetails, proxyName, rlAccount, rlDataBill, rlImage, tvAbono, tvCargo,
          tvConcept, tvDateBill, tvPeriod, tvSaldo, tvState);
    }
    // Reached only by a break. The message uses the full package:type/entry resource name of the
    // ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
