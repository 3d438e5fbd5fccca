/*
 * Wraps the comprobante_detail layout in an object holding typed, final references to its views,
 * so callers reach them without their own lookups. Both inflate overloads inflate the layout,
 * attach it to a parent if asked, and pass the root to bind. bind looks up every required child,
 * stops at the first one that is absent, and otherwise hands all of them to the private
 * constructor. The binding keeps no state beyond these references, which are set once and never
 * replaced.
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

/**
 * The constructor is private and is called only from bind, so every public view field is non-null
 * once a binding exists.
 */
public final class ComprobanteDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View billDivider;

  @NonNull
  public final ImageView imgBill;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final LinearLayout llBillConcept;

  @NonNull
  public final LinearLayout llBillConceptTop;

  @NonNull
  public final Button onlinePayButton;

  @NonNull
  public final LinearLayout rlAccount;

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
  public final TextView tvNameAccountBill;

  @NonNull
  public final TextView tvNameStateBill;

  @NonNull
  public final TextView tvNumberAccount;

  private ComprobanteDetailBinding(@NonNull RelativeLayout rootView, @NonNull View billDivider,
      @NonNull ImageView imgBill, @NonNull ImageView imgMarker, @NonNull LinearLayout llBillConcept,
      @NonNull LinearLayout llBillConceptTop, @NonNull Button onlinePayButton,
      @NonNull LinearLayout rlAccount, @NonNull RelativeLayout rlDataBill,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvDateBill, @NonNull TextView tvIdBill,
      @NonNull TextView tvMoney, @NonNull TextView tvNameAccountBill,
      @NonNull TextView tvNameStateBill, @NonNull TextView tvNumberAccount) {
    this.rootView = rootView;
    this.billDivider = billDivider;
    this.imgBill = imgBill;
    this.imgMarker = imgMarker;
    this.llBillConcept = llBillConcept;
    this.llBillConceptTop = llBillConceptTop;
    this.onlinePayButton = onlinePayButton;
    this.rlAccount = rlAccount;
    this.rlDataBill = rlDataBill;
    this.rlImage = rlImage;
    this.tvDateBill = tvDateBill;
    this.tvIdBill = tvIdBill;
    this.tvMoney = tvMoney;
    this.tvNameAccountBill = tvNameAccountBill;
    this.tvNameStateBill = tvNameStateBill;
    this.tvNumberAccount = tvNumberAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComprobanteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComprobanteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true would return the parent rather
    // than the layout root. Here the parent only supplies LayoutParams, and attachment is done
    // separately below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.comprobante_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComprobanteDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The block is left either by returning a complete binding or by a break, so the code after it
    // runs only when a view is missing.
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
      Button onlinePayButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_name_account_bill;
      TextView tvNameAccountBill = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAccountBill == null) {
        break missingId;
      }

      id = R.id.tv_name_state_bill;
      TextView tvNameStateBill = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStateBill == null) {
        break missingId;
      }

      id = R.id.tv_number_account;
      TextView tvNumberAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberAccount == null) {
        break missingId;
      }

      // This line is reached only after every lookup returned non-null, which is what lets the
      // constructor's arguments meet their @NonNull annotations.
      return new ComprobanteDetailBinding((RelativeLayout) rootView, billDivider, imgBill, imgMarker,
          llBillConcept, llBillConceptTop, onlinePayButton, rlAccount, rlDataBill, rlImage,
          tvDateBill, tvIdBill, tvMoney, tvNameAccountBill, tvNameStateBill, tvNumberAccount);
    }
    // Turns the numeric id left by the failed lookup into its package:type/name resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
