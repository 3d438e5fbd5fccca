/*
 * Binds the authorization_pdf_detail layout, rooted at a RelativeLayout, to an image view, a
 * ViewPager2, a WebView and the same AuthorizatonDetailHeaderView type that
 * AuthorizationDetailBinding binds at rl_auth_detail. inflate builds the tree and delegates to
 * bind. bind requires all four children and throws, naming the first missing id.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.views.AuthorizatonDetailHeaderView;

public final class AuthorizationPdfDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attachedImageView;

  /**
   * ViewPager2 is a separate androidx class, so the layout must declare it, not the older
   * ViewPager, at this id.
   */
  @NonNull
  public final ViewPager2 authorizationViewPager;

  @NonNull
  public final WebView containWebView;

  @NonNull
  public final AuthorizatonDetailHeaderView rlAuthDetail;

  private AuthorizationPdfDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView attachedImageView, @NonNull ViewPager2 authorizationViewPager,
      @NonNull WebView containWebView, @NonNull AuthorizatonDetailHeaderView rlAuthDetail) {
    this.rootView = rootView;
    this.attachedImageView = attachedImageView;
    this.authorizationViewPager = authorizationViewPager;
    this.containWebView = containWebView;
    this.rlAuthDetail = rlAuthDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizationPdfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizationPdfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; the parent, if any, supplies only
    // layout parameters.
    View root = inflater.inflate(R.layout.authorization_pdf_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizationPdfDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on the first missing view.
    int id;
    // Lookups run in alphabetical order of id, and the first null one breaks out with id still
    // set.
    missingId: {
      id = R.id.attachedImageView;
      ImageView attachedImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachedImageView == null) {
        break missingId;
      }

      id = R.id.authorizationViewPager;
      ViewPager2 authorizationViewPager = ViewBindings.findChildViewById(rootView, id);
      if (authorizationViewPager == null) {
        break missingId;
      }

      id = R.id.containWebView;
      WebView containWebView = ViewBindings.findChildViewById(rootView, id);
      if (containWebView == null) {
        break missingId;
      }

      id = R.id.rl_auth_detail;
      // The assignment fails with ClassCastException unless the view at rl_auth_detail is an
      // AuthorizatonDetailHeaderView or a subclass.
      AuthorizatonDetailHeaderView rlAuthDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthDetail == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; rootView must be a RelativeLayout for the
      // cast.
      return new AuthorizationPdfDetailBinding((RelativeLayout) rootView, attachedImageView,
          authorizationViewPager, containWebView, rlAuthDetail);
    }
    // Reports the missing view by its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
