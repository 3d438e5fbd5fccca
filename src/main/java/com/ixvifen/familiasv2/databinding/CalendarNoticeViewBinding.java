/*
 * Inflates calendar_notice_view, or binds an existing instance, and exposes its DayPickerView from
 * the calendarlistview library together with a ProgressBar. The inflate overloads inflate the
 * layout without attaching, optionally add the result to a parent, then call bind. bind checks
 * both children in order and returns a binding whose root is a ConstraintLayout. It throws a
 * NullPointerException naming the first missing id.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.calendarlistview.library.DayPickerView;
import com.ixvifen.familiasv2.R;

public final class CalendarNoticeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DayPickerView pickerView;

  @NonNull
  public final ProgressBar progress;

  private CalendarNoticeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DayPickerView pickerView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.pickerView = pickerView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, with no parent to resolve the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs in order
    // to cast it; the caller's flag decides attaching below.
    View root = inflater.inflate(R.layout.calendar_notice_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarNoticeViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // If pickerView is found but progress is not, id still holds the progress id when the block
    // breaks, so the message names progress.
    missingId: {
      id = R.id.pickerView;
      DayPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException.
      return new CalendarNoticeViewBinding((ConstraintLayout) rootView, pickerView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
