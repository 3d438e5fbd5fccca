/*
 * Binds the view_permissions layout, whose RelativeLayout root holds a PermissionItemView, a
 * FrameLayout, a ScrollView and a RecyclerView, and exposes each as a public final field. inflate
 * inflates the layout and passes its root to bind. bind resolves all four children by id in
 * declaration order and builds the binding through the private constructor, or throws naming the
 * first id it could not find.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.views.PermissionItemView;

public final class ViewPermissionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A custom view type from the app's views package; findChildViewById returns it already typed,
   * so a view of another class under this id fails with ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final PermissionItemView appTrackingPermissionItemView;

  @NonNull
  public final FrameLayout permissionProgressBar;

  @NonNull
  public final ScrollView permissionsScrollView;

  @NonNull
  public final RecyclerView rvSmaImagePermissionChildren;

  private ViewPermissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull PermissionItemView appTrackingPermissionItemView,
      @NonNull FrameLayout permissionProgressBar, @NonNull ScrollView permissionsScrollView,
      @NonNull RecyclerView rvSmaImagePermissionChildren) {
    this.rootView = rootView;
    this.appTrackingPermissionItemView = appTrackingPermissionItemView;
    this.permissionProgressBar = permissionProgressBar;
    this.permissionsScrollView = permissionsScrollView;
    this.rvSmaImagePermissionChildren = rvSmaImagePermissionChildren;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the RelativeLayout root gets no layout params until something
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_permissions, parent, false);
    // Added after inflation rather than by the inflater, so root remains the RelativeLayout that
    // bind casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appTrackingPermissionItemView;
      // Each block sets id, looks up the view, then breaks on null; for example, if
      // permissionProgressBar is missing, id equals R.id.permissionProgressBar and the later two
      // lookups never run.
      PermissionItemView appTrackingPermissionItemView = ViewBindings.findChildViewById(rootView, id);
      if (appTrackingPermissionItemView == null) {
        break missingId;
      }

      id = R.id.permissionProgressBar;
      FrameLayout permissionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (permissionProgressBar == null) {
        break missingId;
      }

      id = R.id.permissionsScrollView;
      ScrollView permissionsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (permissionsScrollView == null) {
        break missingId;
      }

      id = R.id.rv_sma_image_permission_children;
      RecyclerView rvSmaImagePermissionChildren = ViewBindings.findChildViewById(rootView, id);
      if (rvSmaImagePermissionChildren == null) {
        break missingId;
      }

      return new ViewPermissionsBinding((RelativeLayout) rootView, appTrackingPermissionItemView,
          permissionProgressBar, permissionsScrollView, rvSmaImagePermissionChildren);
    }
    // getResourceName turns the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
