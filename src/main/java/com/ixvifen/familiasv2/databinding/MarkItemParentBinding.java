/*
 * Binds the mark_item_parent layout, whose root is a RelativeLayout, to typed fields so callers
 * can reach its arrow images and text without their own id lookups. Either inflate form creates
 * the layout and passes its root to bind. bind checks three children by id in order and fails on
 * the first one that is missing.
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

public final class MarkItemParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgArrowDown;

  /**
   * Refers to the same object as the root. bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlMarkContainer;

  @NonNull
  public final TextView tvMarkText;

  private MarkItemParentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgArrowDown, @NonNull RelativeLayout rlMarkContainer,
      @NonNull TextView tvMarkText) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgArrowDown = imgArrowDown;
    this.rlMarkContainer = rlMarkContainer;
    this.tvMarkText = tvMarkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view that the caller must attach or use as a root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Attaching by hand
    // afterwards keeps root as the layout's own view rather than the parent. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mark_item_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkItemParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_arrow_down;
      ImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDown == null) {
        break missingId;
      }

      // A view that is not a RelativeLayout fails here with ClassCastException before tv_mark_text
      // is checked.
      RelativeLayout rlMarkContainer = (RelativeLayout) rootView;

      id = R.id.tv_mark_text;
      TextView tvMarkText = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkText == null) {
        break missingId;
      }

      return new MarkItemParentBinding((RelativeLayout) rootView, imgArrow, imgArrowDown,
          rlMarkContainer, tvMarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
