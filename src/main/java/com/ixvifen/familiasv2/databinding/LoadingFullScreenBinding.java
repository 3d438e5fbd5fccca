/*
 * Wraps the loading_full_screen layout, whose root LinearLayout doubles as the loadingFullRoot
 * field, so getRoot and loadingFullRoot return the same view. inflate feeds bind, which does no
 * child lookup: it rejects a null root and casts it.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvifen.familiasv2.R;

public final class LoadingFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingFullRoot;

  private LoadingFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingFullRoot) {
    this.rootView = rootView;
    this.loadingFullRoot = loadingFullRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives matching layout params; the flag below
    // decides attachment.
    View root = inflater.inflate(R.layout.loading_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFullScreenBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass through both casts unchanged, leaving a binding with null
    // references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top element must be a LinearLayout; any other type throws ClassCastException
    // here.
    LinearLayout loadingFullRoot = (LinearLayout) rootView;

    return new LoadingFullScreenBinding((LinearLayout) rootView, loadingFullRoot);
  }
}
