/*
 * Holds typed references to the views of the activity_remember_password layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree from that layout and pass its root
 * to bind, which is the only caller of the private constructor. bind looks up eight required
 * children by id in a fixed order and either returns a binding with all of them or throws, so a
 * returned binding never holds a null field. Callers display getRoot() and reach the widgets
 * through the public final fields.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

/**
 * Every field is final and set once, so a binding stays tied to the one view tree it was made
 * from; a new tree needs a fresh inflate or bind.
 */
public final class ActivityRememberPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button rememberPasswdButton;

  @NonNull
  public final ImageView rememberPasswdClose;

  @NonNull
  public final FrameLayout rememberPasswdFragmentContainer;

  @NonNull
  public final View rememberPasswdLoadingBackground;

  @NonNull
  public final ProgressBar rememberPasswdLoadingProgress;

  @NonNull
  public final ImageView rememberPasswdSchoolBadge;

  @NonNull
  public final TextView rememberPasswdSchoolName;

  @NonNull
  public final ScrollView rememberPasswdScroll;

  /**
   * Takes the views in the same order as the fields; bind passes them only after each lookup has
   * returned non-null.
   */
  private ActivityRememberPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button rememberPasswdButton, @NonNull ImageView rememberPasswdClose,
      @NonNull FrameLayout rememberPasswdFragmentContainer,
      @NonNull View rememberPasswdLoadingBackground,
      @NonNull ProgressBar rememberPasswdLoadingProgress,
      @NonNull ImageView rememberPasswdSchoolBadge, @NonNull TextView rememberPasswdSchoolName,
      @NonNull ScrollView rememberPasswdScroll) {
    this.rootView = rootView;
    this.rememberPasswdButton = rememberPasswdButton;
    this.rememberPasswdClose = rememberPasswdClose;
    this.rememberPasswdFragmentContainer = rememberPasswdFragmentContainer;
    this.rememberPasswdLoadingBackground = rememberPasswdLoadingBackground;
    this.rememberPasswdLoadingProgress = rememberPasswdLoadingProgress;
    this.rememberPasswdSchoolBadge = rememberPasswdSchoolBadge;
    this.rememberPasswdSchoolName = rememberPasswdSchoolName;
    this.rememberPasswdScroll = rememberPasswdScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRememberPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back detached and no parent turns its layout_ attributes
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRememberPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout root rather than parent;
    // a given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_remember_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRememberPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on the first missing view.
    int id;
    // id is declared outside the block so that after a break it still holds the id whose lookup
    // failed.
    missingId: {
      id = R.id.remember_passwd_button;
      Button rememberPasswdButton = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswdButton == null) {
        break missingId;
      }

      id = R.id.remember_passwd_close;
      ImageView rememberPasswdClose = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswdClose == null) {
        break missingId;
      }

      id = R.id.remember_passwd_fragment_container;
      FrameLayout rememberPasswdFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswdFragmentContainer == null) {
        break missingId;
      }

      id = R.id.remember_passwd_loading_background;
      View rememberPasswdLoadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswdLoadingBackground == null) {
        break missingId;
      }

      id = R.id.remember_passwd_loading_progress;
      ProgressBar rememberPasswdLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswdLoadingProgress == null) {
        break missingId;
      }

      id = R.id.remember_passwd_school_badge;
      ImageView rememberPasswdSchoolBadge = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswdSchoolBadge == null) {
        break missingId;
      }

      id = R.id.remember_passwd_school_name;
      TextView rememberPasswdSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswdSchoolName == null) {
        break missingId;
      }

      id = R.id.remember_passwd_scroll;
      ScrollView rememberPasswdScroll = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswdScroll == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires rootView to be this
      // layout's ConstraintLayout root, otherwise a ClassCastException is thrown.
      return new ActivityRememberPasswordBinding((ConstraintLayout) rootView, rememberPasswdButton,
          rememberPasswdClose, rememberPasswdFragmentContainer, rememberPasswdLoadingBackground,
          rememberPasswdLoadingProgress, rememberPasswdSchoolBadge, rememberPasswdSchoolName,
          rememberPasswdScroll);
    }
    // Only the first missing id in lookup order is reported. getResourceName gives a form such as
    // "com.ixvifen.familiasv2:id/remember_passwd_scroll".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, which keeps the
    // non-null contract of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
