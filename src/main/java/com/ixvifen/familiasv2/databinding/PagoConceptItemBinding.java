/*
 * Gives typed access to the four views inside the pago_concept_item layout, whose root must be a
 * RelativeLayout. Callers either inflate the layout through one of the inflate overloads or pass
 * an existing root to bind. Both paths end in bind, which resolves every child once and keeps it
 * in a public final field.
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

public final class PagoConceptItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPagoConcept;

  @NonNull
  public final TextView tvListAmount;

  @NonNull
  public final TextView tvListDate;

  @NonNull
  public final TextView tvListName;

  private PagoConceptItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPagoConcept, @NonNull TextView tvListAmount,
      @NonNull TextView tvListDate, @NonNull TextView tvListName) {
    this.rootView = rootView;
    this.llPagoConcept = llPagoConcept;
    this.tvListAmount = tvListAmount;
    this.tvListDate = tvListDate;
    this.tvListName = tvListName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagoConceptItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagoConceptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning parent instead of the new root. Attaching
    // is done separately by addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.pago_concept_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagoConceptItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and the exception reports the id
    // assigned just before that lookup. For example, a missing ll_pago_concept aborts before any
    // TextView is searched.
    missingId: {
      id = R.id.ll_pago_concept;
      LinearLayout llPagoConcept = ViewBindings.findChildViewById(rootView, id);
      if (llPagoConcept == null) {
        break missingId;
      }

      id = R.id.tv_list_amount;
      TextView tvListAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvListAmount == null) {
        break missingId;
      }

      id = R.id.tv_list_date;
      TextView tvListDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListDate == null) {
        break missingId;
      }

      id = R.id.tv_list_name;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      return new PagoConceptItemBinding((RelativeLayout) rootView, llPagoConcept, tvListAmount,
          tvListDate, tvListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
