/*
 * Binds the mark_item_child layout, giving typed access to its arrow image, its text view and its
 * root container. bind looks up img_arrow and then tv_mark_text, and fails with a
 * NullPointerException naming the first missing id. The container field needs no lookup. The root
 * must be a RelativeLayout, since it is cast for both the root field and the container field.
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

public final class MarkItemChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Refers to the same object as rootView, so changes made through rlMarkContainer and through
   * getRoot affect one view.
   */
  @NonNull
  public final RelativeLayout rlMarkContainer;

  @NonNull
  public final TextView tvMarkText;

  private MarkItemChildBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull RelativeLayout rlMarkContainer, @NonNull TextView tvMarkText) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.rlMarkContainer = rlMarkContainer;
    this.tvMarkText = tvMarkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mark_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkItemChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById looks only below
      // the root and could not return it. This cast runs before tv_mark_text is checked, so a root
      // of the wrong type throws ClassCastException even if tv_mark_text is missing.
      RelativeLayout rlMarkContainer = (RelativeLayout) rootView;

      id = R.id.tv_mark_text;
      TextView tvMarkText = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkText == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, yielding the same object as
      // rlMarkContainer.
      return new MarkItemChildBinding((RelativeLayout) rootView, imgArrow, rlMarkContainer,
          tvMarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
