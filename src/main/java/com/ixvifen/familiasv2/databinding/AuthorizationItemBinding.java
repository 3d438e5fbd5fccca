/*
 * Binds the authorization_item layout, whose root is a LinearLayout, to six required child views:
 * a LinearLayout container, three image views and two text views. inflate creates the tree and
 * passes the root to bind. bind checks each id in turn and throws, naming the first one absent;
 * otherwise it returns a binding whose fields are all non-null.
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

public final class AuthorizationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a LinearLayout; the layout must use LinearLayout or a subclass at this id or the
   * assignment in bind fails.
   */
  @NonNull
  public final LinearLayout authorizationContentRelativeLayout;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgAttachedFile;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNameAuth;

  private AuthorizationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authorizationContentRelativeLayout, @NonNull ImageView imgArrow,
      @NonNull ImageView imgAttachedFile, @NonNull ImageView imgMarker, @NonNull TextView tvDate,
      @NonNull TextView tvNameAuth) {
    this.rootView = rootView;
    this.authorizationContentRelativeLayout = authorizationContentRelativeLayout;
    this.imgArrow = imgArrow;
    this.imgAttachedFile = imgAttachedFile;
    this.imgMarker = imgMarker;
    this.tvDate = tvDate;
    this.tvNameAuth = tvNameAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout parameters from parent
    // without adding it, leaving the caller to attach it later.
    View root = inflater.inflate(R.layout.authorization_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizationItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on the first missing view.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.authorizationContentRelativeLayout;
      LinearLayout authorizationContentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorizationContentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_attached_file;
      ImageView imgAttachedFile = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachedFile == null) {
        break missingId;
      }

      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name_auth;
      TextView tvNameAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAuth == null) {
        break missingId;
      }

      // The cast assumes the bound view is the LinearLayout root of this layout.
      return new AuthorizationItemBinding((LinearLayout) rootView,
          authorizationContentRelativeLayout, imgArrow, imgAttachedFile, imgMarker, tvDate,
          tvNameAuth);
    }
    // Throws with the resource name of the first missing id; views after it in order are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
