/*
 * Wraps the language_item layout, whose root is itself the TextView, so getRoot and tvLanguageItem
 * return the same object. inflate passes the new view to bind, which only checks for null and
 * casts, with no child lookup.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvifen.familiasv2.R;

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLanguageItem;

  private LanguageItemBinding(@NonNull TextView rootView, @NonNull TextView tvLanguageItem) {
    this.rootView = rootView;
    this.tvLanguageItem = tvLanguageItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts unchanged and produce a binding holding
    // null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvLanguageItem = (TextView) rootView;

    return new LanguageItemBinding((TextView) rootView, tvLanguageItem);
  }
}
