/*
 * Looks up the three named children of fragment_redirect_webview_ixvifen under a RelativeLayout
 * root and keeps them for callers. Both inflate overloads inflate the layout without attaching it
 * through the inflater, add it to the parent only when asked, and then call bind. bind searches
 * for the progress bar, the WebView and the progress layout in that order. It stops at the first
 * one it cannot find and reports its ID in a NullPointerException.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

/**
 * Typed references for fragment_redirect_webview_ixvifen: a WebView, a ProgressBar and a
 * LinearLayout. All three are non-null after bind().
 */
public final class FragmentRedirectWebviewIxvifenBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, which keeps the narrowed RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar ixvifenSchoolProgressBar;

  @NonNull
  public final WebView ixvifenSchoolWebview;

  @NonNull
  public final LinearLayout llProgress;

  private FragmentRedirectWebviewIxvifenBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ixvifenSchoolProgressBar, @NonNull WebView ixvifenSchoolWebview,
      @NonNull LinearLayout llProgress) {
    this.rootView = rootView;
    this.ixvifenSchoolProgressBar = ixvifenSchoolProgressBar;
    this.ixvifenSchoolWebview = ixvifenSchoolWebview;
    this.llProgress = llProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedirectWebviewIxvifenBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so nothing is attached and no
    // container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedirectWebviewIxvifenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here; with attachToParent true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_redirect_webview_ixvifen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedirectWebviewIxvifenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID goes into id before each search so the failure path below can name it; if the
      // progress bar is absent, neither the WebView nor the progress layout is searched.
      id = R.id.ixvifen_school_progress_bar;
      ProgressBar ixvifenSchoolProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ixvifenSchoolProgressBar == null) {
        break missingId;
      }

      id = R.id.ixvifen_school_webview;
      WebView ixvifenSchoolWebview = ViewBindings.findChildViewById(rootView, id);
      if (ixvifenSchoolWebview == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      // Works only when the layout's root is a RelativeLayout; any other root throws
      // ClassCastException.
      return new FragmentRedirectWebviewIxvifenBinding((RelativeLayout) rootView,
          ixvifenSchoolProgressBar, ixvifenSchoolWebview, llProgress);
    }
    // Reached only through a break, so id holds the first failed lookup; getResourceName turns it
    // into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
