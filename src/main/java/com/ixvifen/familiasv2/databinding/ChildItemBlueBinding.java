/*
 * Inflates child_item_blue, or binds an existing view of it, and holds five typed references: the
 * RelativeLayout root, a CircleImageView, a selection ImageView and two text views. Both inflate
 * overloads produce an unattached root, optionally add it to a parent, and hand it to bind. bind
 * checks the four children in a fixed order and returns the binding only when every one is found.
 * Otherwise it throws with the first missing id's resource name. The fields use the same names as
 * ChildItemBinding, plus ivSelected.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChildItemBlueBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView childImage;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvNumberNews;

  private ChildItemBlueBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView childImage, @NonNull ImageView ivSelected,
      @NonNull TextView tvChildName, @NonNull TextView tvNumberNews) {
    this.rootView = rootView;
    this.childImage = childImage;
    this.ivSelected = ivSelected;
    this.tvChildName = tvChildName;
    this.tvNumberNews = tvNumberNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the inflated root that bind needs, not
    // the parent.
    View root = inflater.inflate(R.layout.child_item_blue, parent, false);
    // A null parent here would throw at addView, so callers asking to attach must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemBlueBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Order is child_image, iv_selected, tv_child_name, tv_number_news. If both iv_selected and
    // tv_number_news are missing, the search stops at iv_selected and only that id is reported.
    missingId: {
      id = R.id.child_image;
      CircleImageView childImage = ViewBindings.findChildViewById(rootView, id);
      if (childImage == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_child_name;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tv_number_news;
      TextView tvNumberNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberNews == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ChildItemBlueBinding((RelativeLayout) rootView, childImage, ivSelected,
          tvChildName, tvNumberNews);
    }
    // The id is converted to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
