/*
 * Gives typed access to the fourteen required views of the fragment_tabpager_schedule layout,
 * whose root is a RelativeLayout. The inflate overloads build the tree from that layout and pass
 * its root to bind. bind searches for each child by ID in a fixed sequence and stops at the first
 * one that is not found. When all fourteen are present, bind hands them to the private
 * constructor, which stores them in final fields. getRoot then returns the same RelativeLayout
 * that bind received, so the binding and the view tree share one set of view objects.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

/**
 * Because the only constructor is private, a binding cannot hold a null field: bind checks each
 * view before construction.
 */
public final class FragmentTabpagerScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCalendar;

  @NonNull
  public final ImageView imgHoliday;

  @NonNull
  public final ImageView imgLeftArrow;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final ListView lvSchedule;

  @NonNull
  public final RelativeLayout rlDayOfWeek;

  @NonNull
  public final LinearLayout rlHoliday;

  @NonNull
  public final RelativeLayout rlLeftArrow;

  @NonNull
  public final RelativeLayout rlRightArrow;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvDayAndMonth;

  @NonNull
  public final TextView tvDayOfWeek;

  @NonNull
  public final TextView tvHoliday;

  @NonNull
  public final View viewLine;

  /**
   * Parameters arrive in the same order as bind's lookups and the field list. Adding a view means
   * updating the fields, this signature, the lookup and the constructor call together.
   */
  private FragmentTabpagerScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCalendar, @NonNull ImageView imgHoliday,
      @NonNull ImageView imgLeftArrow, @NonNull ImageView imgRightArrow,
      @NonNull ListView lvSchedule, @NonNull RelativeLayout rlDayOfWeek,
      @NonNull LinearLayout rlHoliday, @NonNull RelativeLayout rlLeftArrow,
      @NonNull RelativeLayout rlRightArrow, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView tvDayAndMonth, @NonNull TextView tvDayOfWeek, @NonNull TextView tvHoliday,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.flCalendar = flCalendar;
    this.imgHoliday = imgHoliday;
    this.imgLeftArrow = imgLeftArrow;
    this.imgRightArrow = imgRightArrow;
    this.lvSchedule = lvSchedule;
    this.rlDayOfWeek = rlDayOfWeek;
    this.rlHoliday = rlHoliday;
    this.rlLeftArrow = rlLeftArrow;
    this.rlRightArrow = rlRightArrow;
    this.swipe = swipe;
    this.tvDayAndMonth = tvDayAndMonth;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvHoliday = tvHoliday;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabpagerScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: nothing is attached, and the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. Adding the view
    // to parent is done separately and only when attachToParent is true, in which case parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_tabpager_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported after the block.
    int id;
    // Fourteen lookups run in order, and the first null breaks out with id pointing at it. For
    // example, a layout lacking tv_holiday and view_line reports tv_holiday, because it is checked
    // first.
    missingId: {
      id = R.id.fl_calendar;
      FrameLayout flCalendar = ViewBindings.findChildViewById(rootView, id);
      if (flCalendar == null) {
        break missingId;
      }

      id = R.id.img_holiday;
      ImageView imgHoliday = ViewBindings.findChildViewById(rootView, id);
      if (imgHoliday == null) {
        break missingId;
      }

      id = R.id.img_left_arrow;
      ImageView imgLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.lv_schedule;
      ListView lvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (lvSchedule == null) {
        break missingId;
      }

      id = R.id.rl_day_of_week;
      RelativeLayout rlDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (rlDayOfWeek == null) {
        break missingId;
      }

      id = R.id.rl_holiday;
      LinearLayout rlHoliday = ViewBindings.findChildViewById(rootView, id);
      if (rlHoliday == null) {
        break missingId;
      }

      id = R.id.rl_left_arrow;
      RelativeLayout rlLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftArrow == null) {
        break missingId;
      }

      id = R.id.rl_right_arrow;
      RelativeLayout rlRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rlRightArrow == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_day_and_month;
      TextView tvDayAndMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAndMonth == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week;
      TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_holiday;
      TextView tvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvHoliday == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only roots of that class; any other view type
      // throws ClassCastException even after all the lookups succeed.
      return new FragmentTabpagerScheduleBinding((RelativeLayout) rootView, flCalendar, imgHoliday,
          imgLeftArrow, imgRightArrow, lvSchedule, rlDayOfWeek, rlHoliday, rlLeftArrow,
          rlRightArrow, swipe, tvDayAndMonth, tvDayOfWeek, tvHoliday, viewLine);
    }
    // getResourceName resolves id, the ID of the failed lookup, to its resource name, so the
    // NullPointerException message identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
