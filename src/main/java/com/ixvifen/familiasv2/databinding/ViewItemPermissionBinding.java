/*
 * Binds the view_item_permission layout, a LinearLayout root holding a checkbox, a title text view
 * and a divider, and exposes those as final fields. inflate creates the views and passes the root
 * to bind, which resolves the three children by id and either returns a fully populated binding or
 * throws.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class ViewItemPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox itemCheckBox;

  @NonNull
  public final TextView itemTitleTextView;

  /**
   * Held as a plain View, so only View methods are available without a cast, and any view class
   * under this id passes the lookup.
   */
  @NonNull
  public final View permissionItemDivider;

  private ViewItemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox itemCheckBox, @NonNull TextView itemTitleTextView,
      @NonNull View permissionItemDivider) {
    this.rootView = rootView;
    this.itemCheckBox = itemCheckBox;
    this.itemTitleTextView = itemTitleTextView;
    this.permissionItemDivider = permissionItemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_permission, parent, false);
    // Attaching after inflation keeps the returned root as the layout's own LinearLayout; a null
    // parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.itemCheckBox;
      AppCompatCheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      id = R.id.itemTitleTextView;
      TextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      id = R.id.permission_item_divider;
      View permissionItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (permissionItemDivider == null) {
        break missingId;
      }

      return new ViewItemPermissionBinding((LinearLayout) rootView, itemCheckBox, itemTitleTextView,
          permissionItemDivider);
    }
    // Reached only through a break, with id holding the first missing child; getResourceName turns
    // that int into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
