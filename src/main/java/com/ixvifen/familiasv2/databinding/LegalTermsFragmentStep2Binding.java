/*
 * Binds legal_terms_fragment_step2. Under a ConstraintLayout root it requires an ImageView, a
 * ScrollView, a plain View and a WebView, each found by id. Both inflate overloads end in bind,
 * which checks the children in field order and throws with the first missing id's resource name.
 * The legatTermsWebview field is found through R.id.legat_terms_webview, which is spelled the same
 * way.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class LegalTermsFragmentStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNavigation;

  @NonNull
  public final ScrollView legalTermsScroll;

  /**
   * Typed as plain View, so only View methods are available without a cast, and any widget with
   * this id satisfies bind.
   */
  @NonNull
  public final View legalTermsToolbarBackground;

  @NonNull
  public final WebView legatTermsWebview;

  private LegalTermsFragmentStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNavigation, @NonNull ScrollView legalTermsScroll,
      @NonNull View legalTermsToolbarBackground, @NonNull WebView legatTermsWebview) {
    this.rootView = rootView;
    this.imgNavigation = imgNavigation;
    this.legalTermsScroll = legalTermsScroll;
    this.legalTermsToolbarBackground = legalTermsToolbarBackground;
    this.legatTermsWebview = legatTermsWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalTermsFragmentStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalTermsFragmentStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; addView below attaches the view when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.legal_terms_fragment_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalTermsFragmentStep2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its id.
    int id;
    // If img_navigation is missing, no other lookup runs and the message names img_navigation even
    // when later views are also absent.
    missingId: {
      id = R.id.img_navigation;
      ImageView imgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigation == null) {
        break missingId;
      }

      id = R.id.legal_terms_scroll;
      ScrollView legalTermsScroll = ViewBindings.findChildViewById(rootView, id);
      if (legalTermsScroll == null) {
        break missingId;
      }

      id = R.id.legal_terms_toolbar_background;
      // The lookup is typed as View, so this check passes whatever widget class carries the id.
      View legalTermsToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (legalTermsToolbarBackground == null) {
        break missingId;
      }

      id = R.id.legat_terms_webview;
      // The result is assigned to a WebView. If the view with this id is another type, the
      // assignment throws ClassCastException rather than taking the missing-id path.
      WebView legatTermsWebview = ViewBindings.findChildViewById(rootView, id);
      if (legatTermsWebview == null) {
        break missingId;
      }

      return new LegalTermsFragmentStep2Binding((ConstraintLayout) rootView, imgNavigation,
          legalTermsScroll, legalTermsToolbarBackground, legatTermsWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
