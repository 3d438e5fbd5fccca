/*
 * Binds the notice_item layout, whose RelativeLayout root must contain imgArrow, imgAttachedFile
 * and tvNotice. inflate builds the tree detached and optionally adds it to a parent. bind then
 * resolves the three ids in that order and either returns a binding with all three set or throws a
 * NullPointerException naming the first id it could not find.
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

public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgAttachedFile;

  @NonNull
  public final TextView tvNotice;

  private NoticeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgAttachedFile, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgAttachedFile = imgAttachedFile;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what gets bound; when
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the only way to reach the throw below: any null lookup breaks out of
    // it, with id still holding the id that failed.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_attached_file;
      ImageView imgAttachedFile = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachedFile == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so the layout's root element has to be of that type.
      return new NoticeItemBinding((RelativeLayout) rootView, imgArrow, imgAttachedFile, tvNotice);
    }
    // For example, a layout without img_attached_file stops after the second lookup, and the
    // message names img_attached_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
