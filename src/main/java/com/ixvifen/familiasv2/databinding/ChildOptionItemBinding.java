/*
 * Inflates child_option_item, or binds an existing view of it, and keeps typed references to two
 * image views and two text views, one of them a badge. Each inflate overload inflates without
 * attaching, adds the root to the parent only when asked, and delegates to bind. bind resolves the
 * four ids in order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing one. getRoot returns the
 * RelativeLayout root that bind cast.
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

public final class ChildOptionItemBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrowOption;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final TextView messengerBadge;

  @NonNull
  public final TextView tvNameOption;

  private ChildOptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgArrowOption, @NonNull ImageView imgOption,
      @NonNull TextView messengerBadge, @NonNull TextView tvNameOption) {
    this.rootView = rootView;
    this.imgArrowOption = imgArrowOption;
    this.imgOption = imgOption;
    this.messengerBadge = messengerBadge;
    this.tvNameOption = tvNameOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view whose root layout_ attributes are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, so bind casts and searches the right
    // view.
    View root = inflater.inflate(R.layout.child_option_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildOptionItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // id is updated before each search. Suppose messenger_badge is absent: img_arrow_option and
    // img_option succeed, the break comes at the third step, and the message names
    // messenger_badge.
    missingId: {
      id = R.id.img_arrow_option;
      ImageView imgArrowOption = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowOption == null) {
        break missingId;
      }

      id = R.id.img_option;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.messenger_badge;
      TextView messengerBadge = ViewBindings.findChildViewById(rootView, id);
      if (messengerBadge == null) {
        break missingId;
      }

      id = R.id.tv_name_option;
      TextView tvNameOption = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOption == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ChildOptionItemBinding((RelativeLayout) rootView, imgArrowOption, imgOption,
          messengerBadge, tvNameOption);
    }
    // Builds the exception text from the resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
