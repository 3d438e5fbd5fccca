/*
 * Gives typed access to the bill_detail layout: a RelativeLayout root holding a button, a divider,
 * two images, five layout containers and five TextViews. Callers either inflate through an inflate
 * overload or pass an existing root to bind. In both cases bind resolves fourteen child views by
 * ID in a fixed order and stores them in final fields, so every field refers to a view inside the
 * tree returned by getRoot. A missing view stops binding with a NullPointerException that names
 * its ID.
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

public final class BillDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button billBtnOnlinePay;

  /**
   * Held only as a plain View, so anything beyond the base View API needs a cast by the caller.
   */
  @NonNull
  public final View billDivider;

  @NonNull
  public final ImageView imgBill;

  @NonNull
  public final ImageView imgMarker;

  /**
   * Only this container itself is bound; views a caller adds to it later have no fields here and
   * must be reached through the container.
   */
  @NonNull
  public final LinearLayout llBillConcept;

  /**
   * Typed as LinearLayout, not Button, so a caller works with it through the ViewGroup and View
   * APIs, such as a plain click listener.
   */
  @NonNull
  public final LinearLayout onlinePayButton;

  /**
   * Also a LinearLayout, despite the rl prefix that rlDataBill and rlImage share as
   * RelativeLayouts; code that assumes RelativeLayout rules here would need a different type.
   */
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
  public final TextView tvNameAccountBill;

  @NonNull
  public final TextView tvNumAccountBill;

  @NonNull
  public final TextView tvStateBill;

  private BillDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button billBtnOnlinePay,
      @NonNull View billDivider, @NonNull ImageView imgBill, @NonNull ImageView imgMarker,
      @NonNull LinearLayout llBillConcept, @NonNull LinearLayout onlinePayButton,
      @NonNull LinearLayout rlAccount, @NonNull RelativeLayout rlDataBill,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvDateBill, @NonNull TextView tvIdBill,
      @NonNull TextView tvNameAccountBill, @NonNull TextView tvNumAccountBill,
      @NonNull TextView tvStateBill) {
    this.rootView = rootView;
    this.billBtnOnlinePay = billBtnOnlinePay;
    this.billDivider = billDivider;
    this.imgBill = imgBill;
    this.imgMarker = imgMarker;
    this.llBillConcept = llBillConcept;
    this.onlinePayButton = onlinePayButton;
    this.rlAccount = rlAccount;
    this.rlDataBill = rlDataBill;
    this.rlImage = rlImage;
    this.tvDateBill = tvDateBill;
    this.tvIdBill = tvIdBill;
    this.tvNameAccountBill = tvNameAccountBill;
    this.tvNumAccountBill = tvNumAccountBill;
    this.tvStateBill = tvStateBill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params are not generated for the root, so its layout_ attributes
    // are ignored until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, since attaching is left to the explicit
    // addView below. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order and stop at the first miss. If both img_marker and
    // tv_state_bill were absent, only img_marker is reported, because id still holds it when the
    // block is left.
    missingId: {
      id = R.id.bill_btn_online_pay;
      Button billBtnOnlinePay = ViewBindings.findChildViewById(rootView, id);
      if (billBtnOnlinePay == null) {
        break missingId;
      }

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

      id = R.id.tv_name_account_bill;
      TextView tvNameAccountBill = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAccountBill == null) {
        break missingId;
      }

      id = R.id.tv_num_account_bill;
      TextView tvNumAccountBill = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAccountBill == null) {
        break missingId;
      }

      id = R.id.tv_state_bill;
      TextView tvStateBill = ViewBindings.findChildViewById(rootView, id);
      if (tvStateBill == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. The argument order must match
      // the constructor's parameters, because several adjacent parameters share a type and a swap
      // would still compile.
      return new BillDetailBinding((RelativeLayout) rootView, billBtnOnlinePay, billDivider, imgBill,
          imgMarker, llBillConcept, onlinePayButton, rlAccount, rlDataBill, rlImage, tvDateBill,
          tvIdBill, tvNameAccountBill, tvNumAccountBill, tvStateBill);
    }
    // Example: "Missing required view with ID: com.ixvifen.familiasv2:id/tv_state_bill".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
