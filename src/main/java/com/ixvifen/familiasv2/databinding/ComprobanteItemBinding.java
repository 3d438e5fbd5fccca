/*
 * Wraps the comprobante_item layout in typed, final references to its views. The inflate overloads
 * inflate the layout and optionally attach it, then call bind. bind resolves the required children
 * in order and throws on the first one missing, so a binding is built only when all of them are
 * present.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class ComprobanteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView allowOnlinePayImg;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgMarker;

  /**
   * Typed as RelativeLayout because bind looks it up with that type in this layout, while the
   * detail binding types a view with the same id as LinearLayout; each binding follows its own
   * layout.
   */
  @NonNull
  public final RelativeLayout llBillConcept;

  @NonNull
  public final TextView tvDateBill;

  @NonNull
  public final TextView tvIdBill;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNumberAccount;

  private ComprobanteItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView allowOnlinePayImg, @NonNull ImageView imgArrow,
      @NonNull ImageView imgMarker, @NonNull RelativeLayout llBillConcept,
      @NonNull TextView tvDateBill, @NonNull TextView tvIdBill, @NonNull TextView tvMoney,
      @NonNull TextView tvNumberAccount) {
    this.rootView = rootView;
    this.allowOnlinePayImg = allowOnlinePayImg;
    this.imgArrow = imgArrow;
    this.imgMarker = imgMarker;
    this.llBillConcept = llBillConcept;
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
  public static ComprobanteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComprobanteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; attachment, if
    // requested, happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comprobante_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComprobanteItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.allow_online_pay_img;
      ImageView allowOnlinePayImg = ViewBindings.findChildViewById(rootView, id);
      if (allowOnlinePayImg == null) {
        break missingId;
      }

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

      id = R.id.ll_bill_concept;
      RelativeLayout llBillConcept = ViewBindings.findChildViewById(rootView, id);
      if (llBillConcept == null) {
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

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new ComprobanteItemBinding((RelativeLayout) rootView, allowOnlinePayImg, imgArrow,
          imgMarker, llBillConcept, tvDateBill, tvIdBill, tvMoney, tvNumberAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
