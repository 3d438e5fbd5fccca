/*
 * Inflates the birthday_child_item layout, or wraps a view that is already inflated, and keeps
 * typed references to three of its children. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. If a child is missing, bind throws a NullPointerException
 * that names the first id it could not find. The root must be a RelativeLayout because bind casts
 * it, and every field is final once construction is done.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.widget.CircleImageName;

public final class BirthdayChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageName circleImage;

  @NonNull
  public final TextView tvNameBirthday;

  @NonNull
  public final TextView tvSubtitleBirthday;

  private BirthdayChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageName circleImage, @NonNull TextView tvNameBirthday,
      @NonNull TextView tvSubtitleBirthday) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.tvNameBirthday = tvNameBirthday;
    this.tvSubtitleBirthday = tvSubtitleBirthday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdayChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from,
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root rather than the parent,
    // so bind searches the right view; attaching is done separately below.
    View root = inflater.inflate(R.layout.birthday_child_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayChildItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each step stores its id before searching. If tv_name_birthday is absent, circle_image
    // passes, the break happens there, and the message names tv_name_birthday.
    missingId: {
      id = R.id.circle_image;
      CircleImageName circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.tv_name_birthday;
      TextView tvNameBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBirthday == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_birthday;
      TextView tvSubtitleBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleBirthday == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new BirthdayChildItemBinding((RelativeLayout) rootView, circleImage, tvNameBirthday,
          tvSubtitleBirthday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
