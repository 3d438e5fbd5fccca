/*
 * Wraps the comprobante_detail_online_payment layout in an object with typed, final references to
 * its views. Either inflate overload inflates the layout, optionally attaches it to a parent, and
 * delegates to bind, which resolves each required child before calling the private constructor.
 * Several field names match those of the plain detail binding, but the two classes are separate
 * types and neither references the other. A binding exists only if every required view was found.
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

public final class ComprobanteDetailOnlinePaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View billDivider;

  @NonNull
  public final ImageView imgBill;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final TextView importeCantidadTv;

  @NonNull
  public final TextView importeTv;

  @NonNull
  public final LinearLayout llBillConceptTop;

  @NonNull
  public final Button onlinePayButton;

  @NonNull
  public final TextView paidByNameTv;

  @NonNull
  public final TextView payedByTv;

  @NonNull
  public final TextView payerNameTv;

  @NonNull
  public final TextView payerTv;

  @NonNull
  public final RelativeLayout rlDataBill;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvDateBill;

  @NonNull
  public final TextView tvIdBill;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNumberAccount;

  private ComprobanteDetailOnlinePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull View billDivider, @NonNull ImageView imgBill, @NonNull ImageView imgMarker,
      @NonNull TextView importeCantidadTv, @NonNull TextView importeTv,
      @NonNull LinearLayout llBillConceptTop, @NonNull Button onlinePayButton,
      @NonNull TextView paidByNameTv, @NonNull TextView payedByTv, @NonNull TextView payerNameTv,
      @NonNull TextView payerTv, @NonNull RelativeLayout rlDataBill, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvDateBill, @NonNull TextView tvIdBill, @NonNull TextView tvMoney,
      @NonNull TextView tvNumberAccount) {
    this.rootView = rootView;
    this.billDivider = billDivider;
    this.imgBill = imgBill;
    this.imgMarker = imgMarker;
    this.importeCantidadTv = importeCantidadTv;
    this.importeTv = importeTv;
    this.llBillConceptTop = llBillConceptTop;
    this.onlinePayButton = onlinePayButton;
    this.paidByNameTv = paidByNameTv;
    this.payedByTv = payedByTv;
    this.payerNameTv = payerNameTv;
    this.payerTv = payerTv;
    this.rlDataBill = rlDataBill;
    this.rlImage = rlImage;
    this.tvDateBill = tvDateBill;
    this.tvIdBill = tvIdBill;
    this.tvMoney = tvMoney;
    this.tvNumberAccount = tvNumberAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComprobanteDetailOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComprobanteDetailOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that inflate returns the layout root, not the parent; bind
    // needs that root to find the children.
    View root = inflater.inflate(R.layout.comprobante_detail_online_payment, parent, false);
    // addView is called on parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComprobanteDetailOnlinePaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A return inside the block yields the full binding; a break skips that return and falls
    // through to the throw, carrying the id of the missing view.
    missingId: {
      id = R.id.bill_divider;
      View billDivider = ViewBindings.findChildViewById(rootView, id);
      if (billDivider == null) {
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

      id = R.id.importe_cantidad_tv;
      TextView importeCantidadTv = ViewBindings.findChildViewById(rootView, id);
      if (importeCantidadTv == null) {
        break missingId;
      }

      id = R.id.importe_tv;
      TextView importeTv = ViewBindings.findChildViewById(rootView, id);
      if (importeTv == null) {
        break missingId;
      }

      id = R.id.ll_bill_concept_top;
      LinearLayout llBillConceptTop = ViewBindings.findChildViewById(rootView, id);
      if (llBillConceptTop == null) {
        break missingId;
      }

      id = R.id.online_pay_button;
      Button onlinePayButton = ViewBindings.findChildViewById(rootView, id);
      if (onlinePayButton == null) {
        break missingId;
      }

      id = R.id.paid_by_name_tv;
      TextView paidByNameTv = ViewBindings.findChildViewById(rootView, id);
      if (paidByNameTv == null) {
        break missingId;
      }

      id = R.id.payed_by_tv;
      TextView payedByTv = ViewBindings.findChildViewById(rootView, id);
      if (payedByTv == null) {
        break missingId;
      }

      id = R.id.payer_name_tv;
      TextView payerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (payerNameTv == null) {
        break missingId;
      }

      id = R.id.payer_tv;
      TextView payerTv = ViewBindings.findChildViewById(rootView, id);
      if (payerTv == null) {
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

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_number_account;
      TextView tvNumberAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberAccount == null) {
        break missingId;
      }

      // By this point all required views are non-null, so every field of the new binding is
      // non-null as annotated.
      return new ComprobanteDetailOnlinePaymentBinding((RelativeLayout) rootView, billDivider,
          imgBill, imgMarker, importeCantidadTv, importeTv, llBillConceptTop, onlinePayButton,
          paidByNameTv, payedByTv, payerNameTv, payerTv, rlDataBill, rlImage, tvDateBill, tvIdBill,
          tvMoney, tvNumberAccount);
    }
    // The resource name, rather than the raw integer, makes the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
