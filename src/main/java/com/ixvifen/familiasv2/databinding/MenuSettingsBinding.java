/*
 * Binds the views of the menu_settings layout, rooted in a RelativeLayout, to typed fields.
 * Callers get an instance either through inflate, which inflates menu_settings and forwards the
 * root, or through bind on an existing root. bind resolves six child ids in sequence and returns a
 * binding only when every one resolves. The first failure ends the search and raises a
 * NullPointerException carrying that id's resource name.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

/**
 * Fields are public and final, set once by the private constructor that only bind calls.
 */
public final class MenuSettingsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView appVersionTextView;

  public final ImageView imLogo;

  public final LinearLayout llSettingsItems;

  public final RelativeLayout rlIxvifenVersion;

  public final RelativeLayout rlHeader;

  public final RelativeLayout rlLogout;

  private MenuSettingsBinding(RelativeLayout rootView, TextView appVersionTextView,
      ImageView imLogo, LinearLayout llSettingsItems, RelativeLayout rlIxvifenVersion,
      RelativeLayout rlHeader, RelativeLayout rlLogout) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.imLogo = imLogo;
    this.llSettingsItems = llSettingsItems;
    this.rlIxvifenVersion = rlIxvifenVersion;
    this.rlHeader = rlHeader;
    this.rlLogout = rlLogout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching, so the inflater returns the inflated root
    // itself rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.menu_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.im_logo;
      ImageView imLogo = ViewBindings.findChildViewById(rootView, id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.ll_settings_items;
      LinearLayout llSettingsItems = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsItems == null) {
        break missingId;
      }

      id = R.id.rl_ixvifen_version;
      RelativeLayout rlIxvifenVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlIxvifenVersion == null) {
        break missingId;
      }

      // rl_header is also an id in menu_my_space. The R.id constant is shared across layouts, and
      // the lookup only searches below the root it is given, so the two do not clash.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      // The cast is checked only at run time; a root of another type fails here with a
      // ClassCastException after all six lookups have succeeded.
      return new MenuSettingsBinding((RelativeLayout) rootView, appVersionTextView, imLogo,
          llSettingsItems, rlIxvifenVersion, rlHeader, rlLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
