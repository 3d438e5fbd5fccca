/*
 * Binds the four child views of the menu_my_space_item layout, whose root is a RelativeLayout, to
 * typed fields. The inflate methods inflate that layout and pass the root to bind, and bind can
 * also wrap a root inflated elsewhere. bind checks each required id in turn and throws with the
 * resource name of the first one it cannot find, so no instance ever holds a null view.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class MenuMySpaceItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView badge;

  public final ImageView imgItem;

  public final TextView tvItem;

  public final TextView tvNumberNews;

  private MenuMySpaceItemBinding(RelativeLayout rootView, TextView badge, ImageView imgItem,
      TextView tvItem, TextView tvNumberNews) {
    this.rootView = rootView;
    this.badge = badge;
    this.imgItem = imgItem;
    this.tvItem = tvItem;
    this.tvNumberNews = tvNumberNews;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMySpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMySpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_my_space_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller asking for attachment must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMySpaceItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // badge is looked up first, so if it and tv_item are both missing, the exception names
      // badge.
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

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

      id = R.id.tv_number_news;
      TextView tvNumberNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberNews == null) {
        break missingId;
      }

      return new MenuMySpaceItemBinding((RelativeLayout) rootView, badge, imgItem, tvItem,
          tvNumberNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
