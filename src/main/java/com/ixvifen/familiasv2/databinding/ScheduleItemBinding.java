/*
 * Wraps the schedule_item layout under a RelativeLayout root: hour, subject, location and teacher
 * texts, two images and a LinearLayout of teachers. inflate builds the tree, and bind looks up
 * seven ids in order. bind builds the instance only when every id is found and otherwise throws a
 * NullPointerException naming the first id not found. The instance holds references only; filling
 * the views is left to its user.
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

public final class ScheduleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgMarker;

  /**
   * The only container among the child fields, so callers can add views to it; bind requires the
   * view under ll_teachers to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llTeachers;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSubject;

  /**
   * A single teacher text is bound next to the container above; both must be present for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvTeacherName;

  private ScheduleItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLocation,
      @NonNull ImageView imgMarker, @NonNull LinearLayout llTeachers, @NonNull TextView tvHour,
      @NonNull TextView tvLocation, @NonNull TextView tvSubject, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.imgLocation = imgLocation;
    this.imgMarker = imgMarker;
    this.llTeachers = llTeachers;
    this.tvHour = tvHour;
    this.tvLocation = tvLocation;
    this.tvSubject = tvSubject;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching happens through addView
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported: if both ll_teachers and tv_location are
      // absent, id is still R.id.ll_teachers at the break, and that name goes into the message.
      id = R.id.ll_teachers;
      LinearLayout llTeachers = ViewBindings.findChildViewById(rootView, id);
      if (llTeachers == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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

      return new ScheduleItemBinding((RelativeLayout) rootView, imgLocation, imgMarker, llTeachers,
          tvHour, tvLocation, tvSubject, tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
