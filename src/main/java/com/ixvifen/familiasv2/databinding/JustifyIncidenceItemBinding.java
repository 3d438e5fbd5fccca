/*
 * Gives typed access to the views of the justify_incidence_item layout: a marker image plus date,
 * subject and teacher-name text views under a RelativeLayout root. Callers inflate the layout,
 * optionally attaching it to a parent, or bind an already inflated root. Both paths end in bind,
 * which looks up every child once and throws if any is absent. Every field of a returned instance
 * therefore refers to a live child of getRoot.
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

public final class JustifyIncidenceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTeacherName;

  private JustifyIncidenceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMarker, @NonNull TextView tvDate, @NonNull TextView tvSubject,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.imgMarker = imgMarker;
    this.tvDate = tvDate;
    this.tvSubject = tvSubject;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JustifyIncidenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JustifyIncidenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params for the inflated root. Attachment, if
    // requested, is done explicitly below and throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.justify_incidence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JustifyIncidenceItemBinding bind(@NonNull View rootView) {
    // Each lookup writes id first, so a break leaves id on the view that failed, and the checks
    // stop at the first miss.
    int id;
    missingId: {
      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // Cast of the root; a layout whose top element is not a RelativeLayout fails here with
      // ClassCastException.
      return new JustifyIncidenceItemBinding((RelativeLayout) rootView, imgMarker, tvDate,
          tvSubject, tvTeacherName);
    }
    // Resolves the failing id to its resource name, such as an entry ending in id/tv_subject, to
    // build the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
