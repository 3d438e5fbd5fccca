/*
 * Holds the views of the notice tab layout under a RelativeLayout root. The children are a
 * calendar frame, a time bar with left and right arrow containers and their images, a time text, a
 * notice list inside a swipe-refresh container, and an empty-state image and text. Both inflate
 * methods create the root and pass it to bind, which checks the twelve children in a fixed order.
 * bind returns a binding only when all twelve are present; otherwise it throws for the first one
 * missing.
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

public final class FragmentTabpagerNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCalendar;

  @NonNull
  public final ImageView imgLeftArrow;

  @NonNull
  public final ImageView imgNoMarks;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final LinearLayout llNoNotice;

  @NonNull
  public final ListView lvNotices;

  @NonNull
  public final RelativeLayout rlLeftArrow;

  @NonNull
  public final RelativeLayout rlRightArrow;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvNoNotice;

  @NonNull
  public final TextView tvNoticeTime;

  /**
   * Private and called only from bind, so all twelve fields refer to views that were found.
   */
  private FragmentTabpagerNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCalendar, @NonNull ImageView imgLeftArrow,
      @NonNull ImageView imgNoMarks, @NonNull ImageView imgRightArrow,
      @NonNull LinearLayout llNoNotice, @NonNull ListView lvNotices,
      @NonNull RelativeLayout rlLeftArrow, @NonNull RelativeLayout rlRightArrow,
      @NonNull RelativeLayout rlTime, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView tvNoNotice, @NonNull TextView tvNoticeTime) {
    this.rootView = rootView;
    this.flCalendar = flCalendar;
    this.imgLeftArrow = imgLeftArrow;
    this.imgNoMarks = imgNoMarks;
    this.imgRightArrow = imgRightArrow;
    this.llNoNotice = llNoNotice;
    this.lvNotices = lvNotices;
    this.rlLeftArrow = rlLeftArrow;
    this.rlRightArrow = rlRightArrow;
    this.rlTime = rlTime;
    this.swipe = swipe;
    this.tvNoNotice = tvNoNotice;
    this.tvNoticeTime = tvNoticeTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabpagerNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-based layout params for the root, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The explicit addView afterwards runs
    // when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tabpager_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every lookup stores its id before searching, so a null result breaks out with id naming
      // that view. For example, if lv_notices is missing, the first five lookups succeeded and the
      // remaining six are never made, so the exception names lv_notices even if later views are
      // absent as well.
      id = R.id.fl_calendar;
      FrameLayout flCalendar = ViewBindings.findChildViewById(rootView, id);
      if (flCalendar == null) {
        break missingId;
      }

      id = R.id.img_left_arrow;
      ImageView imgLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.img_no_marks;
      ImageView imgNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (imgNoMarks == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_no_notice;
      LinearLayout llNoNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNoNotice == null) {
        break missingId;
      }

      id = R.id.lv_notices;
      ListView lvNotices = ViewBindings.findChildViewById(rootView, id);
      if (lvNotices == null) {
        break missingId;
      }

      // Each arrow is looked up twice, once as its RelativeLayout container and once as its
      // ImageView (img_left_arrow, img_right_arrow above). All four ids must be present, so
      // removing either level from the layout makes bind throw.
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

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      // The ids swipe and img_no_marks are shared with the other tab layouts in this package. The
      // lookup searches only under this rootView, so those other layouts do not affect the result.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_no_notice;
      TextView tvNoNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_time;
      TextView tvNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTime == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout; if the layout's root changes to another type, this
      // line throws ClassCastException.
      return new FragmentTabpagerNoticeBinding((RelativeLayout) rootView, flCalendar, imgLeftArrow,
          imgNoMarks, imgRightArrow, llNoNotice, lvNotices, rlLeftArrow, rlRightArrow, rlTime,
          swipe, tvNoNotice, tvNoticeTime);
    }
    // For example, a missing R.id.tv_notice_time is reported as
    // "com.ixvifen.familiasv2:id/tv_notice_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
