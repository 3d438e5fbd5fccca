/*
 * Gives typed access to the twelve required children of the mensualidad_br_online_resume layout,
 * eleven TextViews and one LinearLayout under a RelativeLayout root. The inflate overloads create
 * the tree and pass its root to bind, which may also wrap an existing view. bind finds every child
 * before the private constructor runs, so each public field refers to a view in that tree and none
 * is null.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class MensualidadBrOnlineResumeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bankOperationCode;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView identifier;

  @NonNull
  public final TextView payerName;

  @NonNull
  public final LinearLayout paymentDetails;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView paymentResult;

  @NonNull
  public final TextView providerIdentifier;

  @NonNull
  public final TextView proxyName;

  @NonNull
  public final TextView proxyNameTitle;

  /**
   * Only bind calls this, after all twelve lookups have returned non-null.
   */
  private MensualidadBrOnlineResumeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amount, @NonNull TextView bankOperationCode, @NonNull TextView coin,
      @NonNull TextView date, @NonNull TextView identifier, @NonNull TextView payerName,
      @NonNull LinearLayout paymentDetails, @NonNull TextView paymentMethod,
      @NonNull TextView paymentResult, @NonNull TextView providerIdentifier,
      @NonNull TextView proxyName, @NonNull TextView proxyNameTitle) {
    this.rootView = rootView;
    this.amount = amount;
    this.bankOperationCode = bankOperationCode;
    this.coin = coin;
    this.date = date;
    this.identifier = identifier;
    this.payerName = payerName;
    this.paymentDetails = paymentDetails;
    this.paymentMethod = paymentMethod;
    this.paymentResult = paymentResult;
    this.providerIdentifier = providerIdentifier;
    this.proxyName = proxyName;
    this.proxyNameTitle = proxyNameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MensualidadBrOnlineResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout params from the
    // inflater, and its XML layout_ sizes give way to defaults when it is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MensualidadBrOnlineResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, and needs a non-null parent whenever
    // attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.mensualidad_br_online_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MensualidadBrOnlineResumeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The order matches the constructor's parameters, and it decides which id is reported when
    // more than one is missing. A view found under an id with an unexpected class, such as a
    // LinearLayout under amount, throws ClassCastException here rather than being reported as
    // missing.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bank_operation_code;
      TextView bankOperationCode = ViewBindings.findChildViewById(rootView, id);
      if (bankOperationCode == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.identifier;
      TextView identifier = ViewBindings.findChildViewById(rootView, id);
      if (identifier == null) {
        break missingId;
      }

      // R.id.payer_name and R.id.payment_details are the same constants
      // MensualidadBrDetailOnlinePaymentBinding uses; lookups stay within this root, so both
      // bindings can look for them independently.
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

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_result;
      TextView paymentResult = ViewBindings.findChildViewById(rootView, id);
      if (paymentResult == null) {
        break missingId;
      }

      id = R.id.provider_identifier;
      TextView providerIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (providerIdentifier == null) {
        break missingId;
      }

      id = R.id.proxy_name;
      TextView proxyName = ViewBindings.findChildViewById(rootView, id);
      if (proxyName == null) {
        break missingId;
      }

      id = R.id.proxy_name_title;
      TextView proxyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (proxyNameTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the passed root is not a RelativeLayout.
      return new MensualidadBrOnlineResumeBinding((RelativeLayout) rootView, amount,
          bankOperationCode, coin, date, identifier, payerName, paymentDetails, paymentMethod,
          paymentResult, providerIdentifier, proxyName, proxyNameTitle);
    }
    // Only a break reaches here, leaving id at the failed lookup; with proxy_name missing, id is
    // R.id.proxy_name and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
