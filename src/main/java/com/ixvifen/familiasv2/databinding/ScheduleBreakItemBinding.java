/*
 * Wraps the schedule_break_item layout, a RelativeLayout root with an hour text and a subject
 * text. inflate passes the new tree to bind, which looks up both ids and returns an instance, or
 * throws a NullPointerException naming whichever of the two is absent first.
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

public final class ScheduleBreakItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvSubject;

  private ScheduleBreakItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvHour,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.tvHour = tvHour;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleBreakItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleBreakItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView leaves attachment to the caller; a null parent
    // is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.schedule_break_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleBreakItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ScheduleItemBinding also looks up the ids tv_hour and tv_subject. Lookups are scoped to this
    // root, so the same ids in another inflated layout do not clash.
    missingId: {
      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new ScheduleBreakItemBinding((RelativeLayout) rootView, tvHour, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
