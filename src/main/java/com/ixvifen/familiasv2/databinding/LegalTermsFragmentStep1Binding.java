/*
 * Binds legal_terms_fragment_step1, a ConstraintLayout root with two Guidelines and two TextViews
 * found by id. Inflation and optional attachment come first. bind then looks the children up in a
 * fixed order, stops at the first missing one, and throws with its resource name. The Guidelines
 * draw nothing but are still required: a layout lacking either one makes bind throw.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class LegalTermsFragmentStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView legalTermsText;

  @NonNull
  public final TextView legalTermsTitle;

  @NonNull
  public final Guideline rightGuideline;

  private LegalTermsFragmentStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuideline, @NonNull TextView legalTermsText,
      @NonNull TextView legalTermsTitle, @NonNull Guideline rightGuideline) {
    this.rootView = rootView;
    this.leftGuideline = leftGuideline;
    this.legalTermsText = legalTermsText;
    this.legalTermsTitle = legalTermsTitle;
    this.rightGuideline = rightGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalTermsFragmentStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalTermsFragmentStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attachToParent alone decides whether
    // addView runs.
    View root = inflater.inflate(R.layout.legal_terms_fragment_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalTermsFragmentStep1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its id.
    int id;
    // The order is left_guideline, legal_terms_text, legal_terms_title, right_guideline. For
    // example, with both legal_terms_text and right_guideline absent, the loop exits at the second
    // lookup and the message names legal_terms_text.
    missingId: {
      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.legal_terms_text;
      TextView legalTermsText = ViewBindings.findChildViewById(rootView, id);
      if (legalTermsText == null) {
        break missingId;
      }

      id = R.id.legal_terms_title;
      TextView legalTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (legalTermsTitle == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view. The root is cast to ConstraintLayout,
      // so a different top element fails here.
      return new LegalTermsFragmentStep1Binding((ConstraintLayout) rootView, leftGuideline,
          legalTermsText, legalTermsTitle, rightGuideline);
    }
    // id holds the resource id of the lookup that returned null, which getResourceName turns into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
