/*
 * Inflates child_item, or binds an existing view of it, and holds typed references to a
 * CircleImageView from the hdodenhof library and two text views. Both inflate overloads inflate
 * without attaching, add the root to the parent only on request, and call bind. bind succeeds only
 * when all three ids resolve under the root, and it throws a NullPointerException naming the first
 * one that does not. The root is stored as a RelativeLayout and returned unchanged by getRoot.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChildItemBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView childImage;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvNumberNews;

  private ChildItemBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView childImage,
      @NonNull TextView tvChildName, @NonNull TextView tvNumberNews) {
    this.rootView = rootView;
    this.childImage = childImage;
    this.tvChildName = tvChildName;
    this.tvNumberNews = tvNumberNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's root rather than the parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.child_item, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Lookups run child_image, tv_child_name, tv_number_news. If child_image alone is missing, the
    // block breaks at once, the other two are never searched, and the message names child_image.
    missingId: {
      id = R.id.child_image;
      CircleImageView childImage = ViewBindings.findChildViewById(rootView, id);
      if (childImage == null) {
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

      // This cast holds only if the root is a RelativeLayout.
      return new ChildItemBinding((RelativeLayout) rootView, childImage, tvChildName,
          tvNumberNews);
    }
    // getResourceName maps the int id to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
