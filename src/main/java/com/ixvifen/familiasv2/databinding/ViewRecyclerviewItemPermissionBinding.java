/*
 * Wraps the view_recyclerview_item_permission layout, rooted in a LinearLayoutCompat, and exposes
 * a checkbox, a divider and a text view. inflate builds the views and delegates to bind, which
 * checks that all three children exist and throws otherwise.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class ViewRecyclerviewItemPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox itemCheckBox;

  /**
   * Declared as View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View permissionItemDivider;

  @NonNull
  public final TextView tvSmaImageConsentText;

  private ViewRecyclerviewItemPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox itemCheckBox, @NonNull View permissionItemDivider,
      @NonNull TextView tvSmaImageConsentText) {
    this.rootView = rootView;
    this.itemCheckBox = itemCheckBox;
    this.permissionItemDivider = permissionItemDivider;
    this.tvSmaImageConsentText = tvSmaImageConsentText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerviewItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params written on the root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the LinearLayoutCompat root;
    // letting the inflater attach would return parent, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.view_recyclerview_item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewItemPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order is checkbox, divider, text, and only the first missing one is reported
      // because id is overwritten just before each lookup.
      id = R.id.itemCheckBox;
      AppCompatCheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      id = R.id.permission_item_divider;
      View permissionItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (permissionItemDivider == null) {
        break missingId;
      }

      id = R.id.tv_sma_image_consent_text;
      TextView tvSmaImageConsentText = ViewBindings.findChildViewById(rootView, id);
      if (tvSmaImageConsentText == null) {
        break missingId;
      }

      // Reached only when all three children are non-null; the root must be a LinearLayoutCompat
      // or the cast throws.
      return new ViewRecyclerviewItemPermissionBinding((LinearLayoutCompat) rootView, itemCheckBox,
          permissionItemDivider, tvSmaImageConsentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
