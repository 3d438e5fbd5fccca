/*
 * Binds the fragment_tabpager_interview layout to an object holding its FrameLayout root and six
 * child views as final fields, including a swipe view of the app's own CustomSwipeRefreshLayout
 * class. Both inflate overloads end in bind, which looks each id up under the root in alphabetical
 * order of id name and builds the object only when all six are found, else throws a
 * NullPointerException naming the first missing id.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.widget.CustomSwipeRefreshLayout;

public final class FragmentTabpagerInterviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRequestMeeting;

  @NonNull
  public final ImageView imgNoMarks;

  @NonNull
  public final LinearLayout llNoInterview;

  @NonNull
  public final ListView lvInterview;

  @NonNull
  public final CustomSwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvNoInterview;

  private FragmentTabpagerInterviewBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnRequestMeeting, @NonNull ImageView imgNoMarks,
      @NonNull LinearLayout llNoInterview, @NonNull ListView lvInterview,
      @NonNull CustomSwipeRefreshLayout swipe, @NonNull TextView tvNoInterview) {
    this.rootView = rootView;
    this.btnRequestMeeting = btnRequestMeeting;
    this.imgNoMarks = imgNoMarks;
    this.llNoInterview = llNoInterview;
    this.lvInterview = lvInterview;
    this.swipe = swipe;
    this.tvNoInterview = tvNoInterview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabpagerInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root keeps no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the explicit addView below; a true attachToParent with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.fragment_tabpager_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerInterviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_request_meeting;
      Button btnRequestMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestMeeting == null) {
        break missingId;
      }

      id = R.id.img_no_marks;
      ImageView imgNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (imgNoMarks == null) {
        break missingId;
      }

      id = R.id.ll_no_interview;
      LinearLayout llNoInterview = ViewBindings.findChildViewById(rootView, id);
      if (llNoInterview == null) {
        break missingId;
      }

      id = R.id.lv_interview;
      ListView lvInterview = ViewBindings.findChildViewById(rootView, id);
      if (lvInterview == null) {
        break missingId;
      }

      id = R.id.swipe;
      // The view under R.id.swipe must be a CustomSwipeRefreshLayout; a view that is not one
      // throws ClassCastException at this assignment rather than reaching the null check.
      CustomSwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_no_interview;
      TextView tvNoInterview = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInterview == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException even though all six
      // children were found.
      return new FragmentTabpagerInterviewBinding((FrameLayout) rootView, btnRequestMeeting,
          imgNoMarks, llNoInterview, lvInterview, swipe, tvNoInterview);
    }
    // id holds the failed lookup, e.g. with ll_no_interview missing, btn_request_meeting and
    // img_no_marks matched first and the message names ll_no_interview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
