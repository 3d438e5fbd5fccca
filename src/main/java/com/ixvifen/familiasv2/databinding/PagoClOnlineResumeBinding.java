/*
 * Holds typed references to the twelve views of the pago_cl_online_resume layout. Eleven are
 * TextViews and one, paymentDetails, is a LinearLayout. inflate builds the tree and passes its
 * root to bind, and bind can also wrap a tree that already exists. bind checks each view in a
 * fixed order and calls the private constructor only when all are present under a RelativeLayout
 * root, so each public field of a returned binding is non-null.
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

public final class PagoClOnlineResumeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, already typed as RelativeLayout.
   */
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
  public final TextView nombreDT;

  @NonNull
  public final TextView payerName;

  /**
   * The only field here that is not a TextView; it is found under payment_details and held as a
   * LinearLayout.
   */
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

  /**
   * Private, so instances exist only after bind has found every view; the argument order in bind
   * must match this parameter list.
   */
  private PagoClOnlineResumeBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView bankOperationCode, @NonNull TextView coin, @NonNull TextView date,
      @NonNull TextView identifier, @NonNull TextView nombreDT, @NonNull TextView payerName,
      @NonNull LinearLayout paymentDetails, @NonNull TextView paymentMethod,
      @NonNull TextView paymentResult, @NonNull TextView providerIdentifier,
      @NonNull TextView proxyName) {
    this.rootView = rootView;
    this.amount = amount;
    this.bankOperationCode = bankOperationCode;
    this.coin = coin;
    this.date = date;
    this.identifier = identifier;
    this.nombreDT = nombreDT;
    this.payerName = payerName;
    this.paymentDetails = paymentDetails;
    this.paymentMethod = paymentMethod;
    this.paymentResult = paymentResult;
    this.providerIdentifier = providerIdentifier;
    this.proxyName = proxyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into LayoutParams, and the view
   * is returned unattached.
   */
  @NonNull
  public static PagoClOnlineResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so the return value is always the inflated root.
   * Attaching, when requested, happens through addView, which needs a non-null parent or it throws
   * a NullPointerException.
   */
  @NonNull
  public static PagoClOnlineResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pago_cl_online_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any of the twelve IDs makes bind throw, so no partial binding is ever
    // returned.
    return bind(root);
  }

  /**
   * id always holds the ID of the lookup in progress, so after a break it names the missing view.
   * Checks stop at the first miss in the listed order. Example: if amount, bank_operation_code and
   * coin exist but date does not, id is R.id.date when the block is left, and identifier and the
   * later IDs are never looked up.
   */
  @NonNull
  public static PagoClOnlineResumeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its ID.
    int id;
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

      // The field name nombreDT matches the R.id constant exactly, so renaming the ID in the
      // layout means changing this lookup as well.
      id = R.id.nombreDT;
      TextView nombreDT = ViewBindings.findChildViewById(rootView, id);
      if (nombreDT == null) {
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

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new PagoClOnlineResumeBinding((RelativeLayout) rootView, amount, bankOperationCode,
          coin, date, identifier, nombreDT, payerName, paymentDetails, paymentMethod, paymentResult,
          providerIdentifier, proxyName);
    }
    // Reached only by a break. getResourceName turns the stored ID into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
