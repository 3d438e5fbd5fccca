/*
 * Binds fragment_sma_consent, a RelativeLayout root holding an ImageView, a LinearLayout footer, a
 * RecyclerView, an ImageButton and a FrameLayout. inflate inflates the layout, optionally adds it
 * to a parent, then calls bind. bind checks the five IDs in a fixed order and builds the binding
 * only when every one resolves. Otherwise it throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentSmaConsentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llSmaFragmentFooter;

  /**
   * Stored exactly as found; the binding sets no adapter or layout manager, so the caller must
   * supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView rvSmaConsentChildren;

  @NonNull
  public final ImageButton smaConsentCloseButton;

  /**
   * Typed as FrameLayout although named like a progress bar, so only FrameLayout and View methods
   * are available through this field.
   */
  @NonNull
  public final FrameLayout smaConsentProgressBar;

  private FragmentSmaConsentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout llSmaFragmentFooter,
      @NonNull RecyclerView rvSmaConsentChildren, @NonNull ImageButton smaConsentCloseButton,
      @NonNull FrameLayout smaConsentProgressBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llSmaFragmentFooter = llSmaFragmentFooter;
    this.rvSmaConsentChildren = rvSmaConsentChildren;
    this.smaConsentCloseButton = smaConsentCloseButton;
    this.smaConsentProgressBar = smaConsentProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmaConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmaConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the flag on the next line, and
    // a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_sma_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmaConsentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set ahead of each search so the failure path can report it; for example, if
      // rv_sma_consent_children is absent, the first two views are found, id holds that ID, and
      // the last two are never searched.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_sma_fragment_footer;
      LinearLayout llSmaFragmentFooter = ViewBindings.findChildViewById(rootView, id);
      if (llSmaFragmentFooter == null) {
        break missingId;
      }

      id = R.id.rv_sma_consent_children;
      RecyclerView rvSmaConsentChildren = ViewBindings.findChildViewById(rootView, id);
      if (rvSmaConsentChildren == null) {
        break missingId;
      }

      id = R.id.sma_consent_close_button;
      ImageButton smaConsentCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (smaConsentCloseButton == null) {
        break missingId;
      }

      // This ID is camelCase in the layout, unlike the snake_case ones above, and the field keeps
      // that exact spelling.
      id = R.id.smaConsentProgressBar;
      FrameLayout smaConsentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (smaConsentProgressBar == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; a different root type throws ClassCastException.
      return new FragmentSmaConsentBinding((RelativeLayout) rootView, imageView, llSmaFragmentFooter,
          rvSmaConsentChildren, smaConsentCloseButton, smaConsentProgressBar);
    }
    // getResourceName turns the failing int into the full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
