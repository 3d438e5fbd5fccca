/*
 * Wraps one school_item row: a RelativeLayout root with a delete image, a nested RelativeLayout
 * and a school name text. inflate builds the row and calls bind, which finds the three ids in
 * order and returns an instance, or throws a NullPointerException naming the first missing one.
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

public final class SchoolItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  /**
   * A nested RelativeLayout found by id; the root, of the same type, is cast directly in bind
   * rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvSchoolNameSchools;

  private SchoolItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvSchoolNameSchools) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.rlImage = rlImage;
    this.tvSchoolNameSchools = tvSchoolNameSchools;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.school_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_school_name_schools;
      TextView tvSchoolNameSchools = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolNameSchools == null) {
        break missingId;
      }

      return new SchoolItemBinding((RelativeLayout) rootView, imgDelete, rlImage,
          tvSchoolNameSchools);
    }
    // Reached only through a break. getResourceName maps the id to a name such as
    // com.ixvifen.familiasv2:id/img_delete, and an id unknown to the resources would make it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
