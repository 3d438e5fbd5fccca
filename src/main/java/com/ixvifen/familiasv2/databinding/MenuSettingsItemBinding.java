/*
 * Binds the two child views of the menu_settings_item layout, whose root is a LinearLayout, to
 * typed fields. Callers inflate through inflate or wrap an existing root with bind; both paths end
 * in bind, which throws naming the first missing id.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class MenuSettingsItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgItem;

  public final TextView tvItem;

  /**
   * Private so that instances come only from bind, after both lookups have succeeded.
   */
  private MenuSettingsItemBinding(LinearLayout rootView, ImageView imgItem, TextView tvItem) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.tvItem = tvItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // menu_settings_item has a LinearLayout root, so getRoot and the cast in bind use that type
    // rather than RelativeLayout.
    View root = inflater.inflate(R.layout.menu_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSettingsItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // img_item and tv_item are also ids in menu_my_space_item. R.id values are shared across
      // layouts, and each lookup stays within the root it is given.
      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new MenuSettingsItemBinding((LinearLayout) rootView, imgItem, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
