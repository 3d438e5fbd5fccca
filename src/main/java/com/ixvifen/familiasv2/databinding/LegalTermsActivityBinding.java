/*
 * Gives typed access to the legal_terms_activity layout: a ConstraintLayout root plus a Button and
 * a FrameLayout found by id. inflate creates the view tree, optionally attaches it, and passes it
 * to bind. bind returns a binding only when both children exist and otherwise throws with the
 * missing id's resource name. The binding holds references only and sets no listeners or content
 * itself.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class LegalTermsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button legalTermsBtnNext;

  @NonNull
  public final FrameLayout legalTermsFragmentContainer;

  private LegalTermsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button legalTermsBtnNext, @NonNull FrameLayout legalTermsFragmentContainer) {
    this.rootView = rootView;
    this.legalTermsBtnNext = legalTermsBtnNext;
    this.legalTermsFragmentContainer = legalTermsFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalTermsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalTermsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params while leaving
    // attachment to the flag.
    View root = inflater.inflate(R.layout.legal_terms_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalTermsActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its id.
    int id;
    // The button is checked before the frame layout, so if both are missing the message names
    // legal_terms_btn_next.
    missingId: {
      id = R.id.legal_terms_btn_next;
      Button legalTermsBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (legalTermsBtnNext == null) {
        break missingId;
      }

      id = R.id.legal_terms_fragment_container;
      FrameLayout legalTermsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (legalTermsFragmentContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other top element throws ClassCastException here
      // after both children were found.
      return new LegalTermsActivityBinding((ConstraintLayout) rootView, legalTermsBtnNext,
          legalTermsFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
