/*
 * Binds fragment_tabpager_activity: a FrameLayout root holding an ImageView, a LinearLayout, a
 * ListView, a SwipeRefreshLayout and a TextView. Either inflate overload inflates that layout and
 * passes the root to bind. bind searches the five IDs in declaration order and builds the binding
 * only if all are present. Otherwise it throws a NullPointerException carrying the first missing
 * ID's resource name.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentTabpagerActivityBinding implements ViewBinding {
  /**
   * Reached through getRoot, whose return type is FrameLayout; the layout's root must therefore be
   * a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgNoMarks;

  @NonNull
  public final LinearLayout llNoActivities;

  @NonNull
  public final ListView lvActivity;

  /**
   * Held as a plain reference; no refresh listener is set here, so pull-to-refresh does nothing
   * until the caller adds one.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvNoActivities;

  private FragmentTabpagerActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgNoMarks, @NonNull LinearLayout llNoActivities,
      @NonNull ListView lvActivity, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView tvNoActivities) {
    this.rootView = rootView;
    this.imgNoMarks = imgNoMarks;
    this.llNoActivities = llNoActivities;
    this.lvActivity = lvActivity;
    this.swipe = swipe;
    this.tvNoActivities = tvNoActivities;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabpagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the next lines do so only on request, and a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_tabpager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before each search so a failed lookup can break out with it ready; if
      // lv_activity is the first absent view, the first two are found and the last two IDs are not
      // searched.
      id = R.id.img_no_marks;
      ImageView imgNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (imgNoMarks == null) {
        break missingId;
      }

      id = R.id.ll_no_activities;
      LinearLayout llNoActivities = ViewBindings.findChildViewById(rootView, id);
      if (llNoActivities == null) {
        break missingId;
      }

      id = R.id.lv_activity;
      ListView lvActivity = ViewBindings.findChildViewById(rootView, id);
      if (lvActivity == null) {
        break missingId;
      }

      // The ID swipe need only be unique inside this layout, so other layouts may reuse the same
      // name.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_no_activities;
      TextView tvNoActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvNoActivities == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the layout's root is any other
      // type.
      return new FragmentTabpagerActivityBinding((FrameLayout) rootView, imgNoMarks, llNoActivities,
          lvActivity, swipe, tvNoActivities);
    }
    // The message comes from getResourceName on the first failed ID; an undefined ID makes that
    // call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
