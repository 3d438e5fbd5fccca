/*
 * Gives typed access to the sixteen required children of the mensualidad_detail layout under a
 * RelativeLayout root. Control runs from either inflate overload through LayoutInflater to bind,
 * or straight into bind for a view built elsewhere. bind resolves each child and only then calls
 * the private constructor, so callers get either a complete instance or a NullPointerException
 * naming the missing view. Many of its ids also appear in MensualidadBrDetailOnlinePaymentBinding,
 * and each binding searches only its own root.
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

public final class MensualidadDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as View, so the layout may use any view class under bill_divider without the lookup
   * failing.
   */
  @NonNull
  public final View billDivider;

  @NonNull
  public final Button btnOnlinePay;

  @NonNull
  public final ImageView imgBill;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final LinearLayout lineadigitalLinear;

  @NonNull
  public final LinearLayout llBillConcept;

  @NonNull
  public final LinearLayout onlinePayButton;

  @NonNull
  public final RelativeLayout rlAccount;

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

  /**
   * Private; bind constructs the instance only once all sixteen lookups have succeeded.
   */
  private MensualidadDetailBinding(@NonNull RelativeLayout rootView, @NonNull View billDivider,
      @NonNull Button btnOnlinePay, @NonNull ImageView imgBill, @NonNull ImageView imgCopy,
      @NonNull ImageView imgMarker, @NonNull LinearLayout lineadigitalLinear,
      @NonNull LinearLayout llBillConcept, @NonNull LinearLayout onlinePayButton,
      @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlDataBill,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvDateBill, @NonNull TextView tvIdBill,
      @NonNull TextView tvNameAccountBill, @NonNull TextView tvNumAccountBill,
      @NonNull TextView tvStateBill) {
    this.rootView = rootView;
    this.billDivider = billDivider;
    this.btnOnlinePay = btnOnlinePay;
    this.imgBill = imgBill;
    this.imgCopy = imgCopy;
    this.imgMarker = imgMarker;
    this.lineadigitalLinear = lineadigitalLinear;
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
  public static MensualidadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater sets no layout params on the root, so its XML layout_ sizes
    // are lost until a container supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MensualidadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching can be done by addView; the parent still lets the
    // inflater create fitting layout params, and a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.mensualidad_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MensualidadDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Children are looked up in alphabetical order of id, and the first absent one ends the block,
    // so later ids are not checked. A found view of the wrong class, for example an ImageView
    // under btn_online_pay, throws ClassCastException at its assignment instead.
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

      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      id = R.id.lineadigital_linear;
      LinearLayout lineadigitalLinear = ViewBindings.findChildViewById(rootView, id);
      if (lineadigitalLinear == null) {
        break missingId;
      }

      id = R.id.ll_bill_concept;
      LinearLayout llBillConcept = ViewBindings.findChildViewById(rootView, id);
      if (llBillConcept == null) {
        break missingId;
      }

      // btn_online_pay and online_pay_button are separate ids, a Button and a LinearLayout, and
      // both must be present.
      id = R.id.online_pay_button;
      LinearLayout onlinePayButton = ViewBindings.findChildViewById(rootView, id);
      if (onlinePayButton == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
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

      // The cast fails with ClassCastException if rootView is not a RelativeLayout, after every
      // child lookup has passed.
      return new MensualidadDetailBinding((RelativeLayout) rootView, billDivider, btnOnlinePay,
          imgBill, imgCopy, imgMarker, lineadigitalLinear, llBillConcept, onlinePayButton, rlAccount,
          rlDataBill, rlImage, tvDateBill, tvIdBill, tvNameAccountBill, tvNumAccountBill,
          tvStateBill);
    }
    // Reached only by a break, so id is the identifier last assigned; e.g. if img_copy is missing
    // after bill_divider, btn_online_pay and img_bill were found, id is R.id.img_copy and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
