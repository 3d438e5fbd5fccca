/*
 * Binds the bill_concept_concept_item layout, a RelativeLayout with four TextViews, to typed final
 * fields. The inflate overloads create the view tree and hand its root to bind. bind resolves the
 * four TextViews in turn and either returns a binding whose fields are all non-null or throws,
 * naming the first ID it could not find.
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

public final class BillConceptConceptItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountPending;

  @NonNull
  public final TextView tvConcept;

  @NonNull
  public final TextView tvConceptPending;

  private BillConceptConceptItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountPending, @NonNull TextView tvConcept,
      @NonNull TextView tvConceptPending) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvAmountPending = tvAmountPending;
    this.tvConcept = tvConcept;
    this.tvConceptPending = tvConceptPending;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillConceptConceptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillConceptConceptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bill_concept_concept_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillConceptConceptItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw below. id still holds the last ID tried, so if tv_amount is found but
    // tv_amount_pending is not, the message names tv_amount_pending and the last two IDs are never
    // searched.
    missingId: {
      id = R.id.tv_amount;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type. If a view with this ID is not a TextView, the result is a ClassCastException rather
      // than the missing-view error.
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_pending;
      TextView tvAmountPending = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPending == null) {
        break missingId;
      }

      id = R.id.tv_concept;
      TextView tvConcept = ViewBindings.findChildViewById(rootView, id);
      if (tvConcept == null) {
        break missingId;
      }

      id = R.id.tv_concept_pending;
      TextView tvConceptPending = ViewBindings.findChildViewById(rootView, id);
      if (tvConceptPending == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here even
      // after all four lookups have succeeded.
      return new BillConceptConceptItemBinding((RelativeLayout) rootView, tvAmount,
          tvAmountPending, tvConcept, tvConceptPending);
    }
    // getResourceName yields package:type/entry, e.g. "Missing required view with ID:
    // com.ixvifen.familiasv2:id/tv_concept".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
