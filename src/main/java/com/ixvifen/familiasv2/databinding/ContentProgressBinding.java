/*
 * Binds the content_progress layout, whose only bound view is its root LinearLayout. bind performs
 * no child lookups: it checks the root for null and uses that same view for both the root and
 * llProgress.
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

public final class ContentProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind passes the root view for both constructor arguments.
   */
  @NonNull
  public final LinearLayout llProgress;

  private ContentProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llProgress) {
    this.rootView = rootView;
    this.llProgress = llProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProgressBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView here, and casting null does not throw, so without this check
    // a null root would produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llProgress = (LinearLayout) rootView;

    return new ContentProgressBinding((LinearLayout) rootView, llProgress);
  }
}
