/*
 * Binds the notifications_item layout, whose root is a ConstraintLayout holding a divider View and
 * a SwitchCompat. Inflation creates the tree detached, optionally adds it to a parent, and then
 * calls bind. bind requires both ids in order and throws a NullPointerException naming the first
 * one missing, so a returned binding has both fields set.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class NotificationsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View notificationItemDivider;

  @NonNull
  public final SwitchCompat notificationItemSwitch;

  private NotificationsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View notificationItemDivider, @NonNull SwitchCompat notificationItemSwitch) {
    this.rootView = rootView;
    this.notificationItemDivider = notificationItemDivider;
    this.notificationItemSwitch = notificationItemSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is this layout's root; the explicit addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.notifications_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsItemBinding bind(@NonNull View rootView) {
    int id;
    // The divider is looked up first, so a layout missing both views reports
    // notification_item_divider.
    missingId: {
      id = R.id.notification_item_divider;
      View notificationItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemDivider == null) {
        break missingId;
      }

      id = R.id.notification_item_switch;
      SwitchCompat notificationItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemSwitch == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; rootView is not checked beyond
      // this cast.
      return new NotificationsItemBinding((ConstraintLayout) rootView, notificationItemDivider,
          notificationItemSwitch);
    }
    // Resolves the failing id to its resource name, for example
    // package:id/notification_item_switch when only the switch is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
