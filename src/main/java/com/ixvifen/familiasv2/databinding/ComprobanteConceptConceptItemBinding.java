/*
 * Inflates comprobante_concept_concept_item, or binds an existing view of it, and exposes four
 * typed TextViews under a RelativeLayout root. The inflate overloads inflate without attaching,
 * optionally add the root to a parent, and pass it to bind. bind resolves tv_amount_pending,
 * tv_concept_acount, tv_concept_amount and tv_concept_pending in that order. It constructs the
 * binding only when all four exist, and otherwise throws a NullPointerException carrying the first
 * missing id's resource name. Every field is final after construction.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class ComprobanteConceptConceptItemBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmountPending;

  @NonNull
  public final TextView tvConceptAcount;

  @NonNull
  public final TextView tvConceptAmount;

  @NonNull
  public final TextView tvConceptPending;

  private ComprobanteConceptConceptItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmountPending, @NonNull TextView tvConceptAcount,
      @NonNull TextView tvConceptAmount, @NonNull TextView tvConceptPending) {
    this.rootView = rootView;
    this.tvAmountPending = tvAmountPending;
    this.tvConceptAcount = tvConceptAcount;
    this.tvConceptAmount = tvConceptAmount;
    this.tvConceptPending = tvConceptPending;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComprobanteConceptConceptItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is a detached view, with no parent to turn its root layout_ attributes into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComprobanteConceptConceptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root, which bind casts, instead of the
    // parent.
    View root = inflater.inflate(R.layout.comprobante_concept_concept_item, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComprobanteConceptConceptItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each step records its id first. If tv_concept_amount and tv_concept_pending are both absent,
    // the first two lookups pass, the block breaks at tv_concept_amount, and only that name
    // appears in the message.
    missingId: {
      id = R.id.tv_amount_pending;
      TextView tvAmountPending = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPending == null) {
        break missingId;
      }

      id = R.id.tv_concept_acount;
      TextView tvConceptAcount = ViewBindings.findChildViewById(rootView, id);
      if (tvConceptAcount == null) {
        break missingId;
      }

      id = R.id.tv_concept_amount;
      TextView tvConceptAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvConceptAmount == null) {
        break missingId;
      }

      id = R.id.tv_concept_pending;
      TextView tvConceptPending = ViewBindings.findChildViewById(rootView, id);
      if (tvConceptPending == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ComprobanteConceptConceptItemBinding((RelativeLayout) rootView, tvAmountPending,
          tvConceptAcount, tvConceptAmount, tvConceptPending);
    }
    // The int id becomes its resource name so the failure identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
