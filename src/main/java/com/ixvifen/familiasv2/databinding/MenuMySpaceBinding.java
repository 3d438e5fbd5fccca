/*
 * Binds the views of the menu_my_space layout to typed public fields so callers can reach them
 * without lookups by id. Both inflate methods end in bind, and bind can also be called directly on
 * a root inflated elsewhere. bind looks up seven child views in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws, naming the first id it could not
 * find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class MenuMySpaceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to RelativeLayout, so the layout's top element
   * must be one.
   */
  private final RelativeLayout rootView;

  public final ImageView imgCake;

  public final LinearLayout llMySpaceItems;

  public final RelativeLayout rlBirthdays;

  public final RelativeLayout rlHeader;

  public final TextView tvBirthdays;

  public final TextView tvUserName;

  public final CircleImageView userProfileImage;

  private MenuMySpaceBinding(RelativeLayout rootView, ImageView imgCake,
      LinearLayout llMySpaceItems, RelativeLayout rlBirthdays, RelativeLayout rlHeader,
      TextView tvBirthdays, TextView tvUserName, CircleImageView userProfileImage) {
    this.rootView = rootView;
    this.imgCake = imgCake;
    this.llMySpaceItems = llMySpaceItems;
    this.rlBirthdays = rlBirthdays;
    this.rlHeader = rlHeader;
    this.tvBirthdays = tvBirthdays;
    this.tvUserName = tvUserName;
    this.userProfileImage = userProfileImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params. Adding to the
    // parent is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_my_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMySpaceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run in declaration order, so when several views are missing only the first is
    // reported: with img_cake present but ll_my_space_items and tv_birthdays both absent, the
    // message names ll_my_space_items.
    missingId: {
      id = R.id.img_cake;
      ImageView imgCake = ViewBindings.findChildViewById(rootView, id);
      if (imgCake == null) {
        break missingId;
      }

      id = R.id.ll_my_space_items;
      LinearLayout llMySpaceItems = ViewBindings.findChildViewById(rootView, id);
      if (llMySpaceItems == null) {
        break missingId;
      }

      id = R.id.rl_birthdays;
      RelativeLayout rlBirthdays = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthdays == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_birthdays;
      TextView tvBirthdays = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdays == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_profile_image;
      CircleImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      return new MenuMySpaceBinding((RelativeLayout) rootView, imgCake, llMySpaceItems,
          rlBirthdays, rlHeader, tvBirthdays, tvUserName, userProfileImage);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
