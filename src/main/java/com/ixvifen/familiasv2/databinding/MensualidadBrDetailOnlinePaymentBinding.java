/*
 * Gives typed access to the seventeen required children of the
 * mensualidad_br_detail_online_payment layout, whose root must be a RelativeLayout. Either inflate
 * overload builds the tree, optionally adds it to a parent, and passes the root to bind; bind can
 * also wrap a view inflated elsewhere. bind resolves the children one after another and builds the
 * instance only when all are found, so its public fields are never null and all point into that
 * one tree. Instances share no state.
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

public final class MensualidadBrDetailOnlinePaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever view class carries bill_divider is accepted without a cast
   * failure.
   */
  @NonNull
  public final View billDivider;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView imgBill;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final TextView importeTotalAPagar;

  @NonNull
  public final TextView importeTotalAPagarLabel;

  @NonNull
  public final TextView jurosMasMultas;

  @NonNull
  public final LinearLayout jurosMultasLL;

  @NonNull
  public final LinearLayout onlinePayButton;

  @NonNull
  public final TextView pagadorName;

  @NonNull
  public final TextView payerName;

  @NonNull
  public final LinearLayout paymentDetails;

  @NonNull
  public final RelativeLayout rlDataBill;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvDateBill;

  @NonNull
  public final TextView tvIdBill;

  @NonNull
  public final TextView tvStateBill;

  /**
   * Private so bind is the only caller; by the time it runs, all seventeen views have been found.
   */
  private MensualidadBrDetailOnlinePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull View billDivider, @NonNull Button btnPay, @NonNull ImageView imgBill,
      @NonNull ImageView imgMarker, @NonNull TextView importeTotalAPagar,
      @NonNull TextView importeTotalAPagarLabel, @NonNull TextView jurosMasMultas,
      @NonNull LinearLayout jurosMultasLL, @NonNull LinearLayout onlinePayButton,
      @NonNull TextView pagadorName, @NonNull TextView payerName,
      @NonNull LinearLayout paymentDetails, @NonNull RelativeLayout rlDataBill,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvDateBill, @NonNull TextView tvIdBill,
      @NonNull TextView tvStateBill) {
    this.rootView = rootView;
    this.billDivider = billDivider;
    this.btnPay = btnPay;
    this.imgBill = imgBill;
    this.imgMarker = imgMarker;
    this.importeTotalAPagar = importeTotalAPagar;
    this.importeTotalAPagarLabel = importeTotalAPagarLabel;
    this.jurosMasMultas = jurosMasMultas;
    this.jurosMultasLL = jurosMultasLL;
    this.onlinePayButton = onlinePayButton;
    this.pagadorName = pagadorName;
    this.payerName = payerName;
    this.paymentDetails = paymentDetails;
    this.rlDataBill = rlDataBill;
    this.rlImage = rlImage;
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
  public static MensualidadBrDetailOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater attaches no layout params to the root and its XML
    // layout_ sizes are replaced by defaults from whichever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MensualidadBrDetailOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only lets the inflater build matching layout
    // params. Attaching happens through addView below, which throws NullPointerException when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.mensualidad_br_detail_online_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MensualidadBrDetailOnlinePaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run in this fixed, alphabetical order, so when several ids are missing only the
    // first in this list is named. findChildViewById searches the root's descendants and returns
    // its generic type unchecked, so a view found under an id but of another class, say a TextView
    // under btn_pay, fails with ClassCastException at the assignment instead of breaking out.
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

      id = R.id.importe_total_a_pagar;
      TextView importeTotalAPagar = ViewBindings.findChildViewById(rootView, id);
      if (importeTotalAPagar == null) {
        break missingId;
      }

      id = R.id.importe_total_a_pagar_label;
      TextView importeTotalAPagarLabel = ViewBindings.findChildViewById(rootView, id);
      if (importeTotalAPagarLabel == null) {
        break missingId;
      }

      id = R.id.juros_mas_multas;
      TextView jurosMasMultas = ViewBindings.findChildViewById(rootView, id);
      if (jurosMasMultas == null) {
        break missingId;
      }

      id = R.id.juros_multas_LL;
      LinearLayout jurosMultasLL = ViewBindings.findChildViewById(rootView, id);
      if (jurosMultasLL == null) {
        break missingId;
      }

      id = R.id.online_pay_button;
      LinearLayout onlinePayButton = ViewBindings.findChildViewById(rootView, id);
      if (onlinePayButton == null) {
        break missingId;
      }

      id = R.id.pagador_name;
      TextView pagadorName = ViewBindings.findChildViewById(rootView, id);
      if (pagadorName == null) {
        break missingId;
      }

      // R.id constants are app-wide, so payer_name and payment_details are the same ids
      // MensualidadBrOnlineResumeBinding looks up; each lookup is confined to its own rootView, so
      // the two layouts do not clash.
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

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even though
      // every child was found.
      return new MensualidadBrDetailOnlinePaymentBinding((RelativeLayout) rootView, billDivider,
          btnPay, imgBill, imgMarker, importeTotalAPagar, importeTotalAPagarLabel, jurosMasMultas,
          jurosMultasLL, onlinePayButton, pagadorName, payerName, paymentDetails, rlDataBill,
          rlImage, tvDateBill, tvIdBill, tvStateBill);
    }
    // Reached only by a break, so id still holds the identifier that was not found; e.g. if
    // tv_id_bill is absent after the earlier fifteen succeed, id is R.id.tv_id_bill and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
