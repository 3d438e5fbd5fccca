/*
 * Gives typed access to the interview_detail layout, whose root is a ConstraintLayout, through
 * final references to twenty-three child views. Both inflate overloads produce the tree and pass
 * it to bind. bind resolves each id in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first missing id. Two references are typed only as View and one
 * is the custom CircleImageNameSmall, so each view's class in the layout must fit its field type.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.widget.CircleImageNameSmall;

/**
 * Every view reference is public and final and is set once through the private constructor, which
 * within this class only bind calls, so holders can read them without null checks.
 */
public final class InterviewDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; every child reference below was found beneath this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class works at this id: only its presence is required, and
   * only View methods are reachable without a cast.
   */
  @NonNull
  public final View bottomDividerInterview;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final LinearLayout filesContainerLinearLayout;

  @NonNull
  public final TextView filesTextView;

  @NonNull
  public final View horizontalDividier;

  /**
   * The generic lookup in bind assigns straight to this custom type, so a different class at this
   * id throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageNameSmall imagePersonInterview;

  @NonNull
  public final ImageView imgInterview;

  @NonNull
  public final ImageView imgMarkInterview;

  @NonNull
  public final ImageView imgPlaceInterview;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final LinearLayout llParticipantsInterview;

  @NonNull
  public final RelativeLayout rlBottomInterview;

  @NonNull
  public final RelativeLayout rlDateInterview;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvDayInterview;

  @NonNull
  public final TextView tvDescriptionInterview;

  @NonNull
  public final TextView tvHourInterview;

  @NonNull
  public final TextView tvMonthInterview;

  @NonNull
  public final TextView tvPlaceInterview;

  @NonNull
  public final TextView tvTitleInterview;

  /**
   * Performs no checks, since bind has already tested each view. Many parameters share a type, so
   * swapping two arguments in bind's call would still compile but mix up the fields.
   */
  private InterviewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDividerInterview, @NonNull Button btnAccept, @NonNull Button btnReject,
      @NonNull LinearLayout filesContainerLinearLayout, @NonNull TextView filesTextView,
      @NonNull View horizontalDividier, @NonNull CircleImageNameSmall imagePersonInterview,
      @NonNull ImageView imgInterview, @NonNull ImageView imgMarkInterview,
      @NonNull ImageView imgPlaceInterview, @NonNull TextView linkTextView,
      @NonNull LinearLayout llFiles, @NonNull LinearLayout llLink,
      @NonNull LinearLayout llParticipantsInterview, @NonNull RelativeLayout rlBottomInterview,
      @NonNull RelativeLayout rlDateInterview, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvDayInterview, @NonNull TextView tvDescriptionInterview,
      @NonNull TextView tvHourInterview, @NonNull TextView tvMonthInterview,
      @NonNull TextView tvPlaceInterview, @NonNull TextView tvTitleInterview) {
    this.rootView = rootView;
    this.bottomDividerInterview = bottomDividerInterview;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.filesContainerLinearLayout = filesContainerLinearLayout;
    this.filesTextView = filesTextView;
    this.horizontalDividier = horizontalDividier;
    this.imagePersonInterview = imagePersonInterview;
    this.imgInterview = imgInterview;
    this.imgMarkInterview = imgMarkInterview;
    this.imgPlaceInterview = imgPlaceInterview;
    this.linkTextView = linkTextView;
    this.llFiles = llFiles;
    this.llLink = llLink;
    this.llParticipantsInterview = llParticipantsInterview;
    this.rlBottomInterview = rlBottomInterview;
    this.rlDateInterview = rlDateInterview;
    this.rlImage = rlImage;
    this.tvDayInterview = tvDayInterview;
    this.tvDescriptionInterview = tvDescriptionInterview;
    this.tvHourInterview = tvHourInterview;
    this.tvMonthInterview = tvMonthInterview;
    this.tvPlaceInterview = tvPlaceInterview;
    this.tvTitleInterview = tvTitleInterview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so layout_ attributes on the root in XML are not
   * applied to any container.
   */
  @NonNull
  public static InterviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, while the
    // parent still supplies layout parameters. The lines below attach the root only when asked,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.interview_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches beneath rootView rather than
   * matching rootView itself, so only the root's children are resolved by id.
   */
  @NonNull
  public static InterviewDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup leaves id set to the id just tried and breaks to the code after this block;
    // only full success returns from inside. With btn_accept found but btn_reject absent, the
    // exception reports btn_reject, and no view further down the list is checked.
    missingId: {
      id = R.id.bottom_divider_interview;
      View bottomDividerInterview = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerInterview == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.filesContainerLinearLayout;
      LinearLayout filesContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (filesContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.filesTextView;
      TextView filesTextView = ViewBindings.findChildViewById(rootView, id);
      if (filesTextView == null) {
        break missingId;
      }

      id = R.id.horizontal_dividier;
      View horizontalDividier = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDividier == null) {
        break missingId;
      }

      id = R.id.image_person_interview;
      CircleImageNameSmall imagePersonInterview = ViewBindings.findChildViewById(rootView, id);
      if (imagePersonInterview == null) {
        break missingId;
      }

      id = R.id.img_interview;
      ImageView imgInterview = ViewBindings.findChildViewById(rootView, id);
      if (imgInterview == null) {
        break missingId;
      }

      id = R.id.img_mark_interview;
      ImageView imgMarkInterview = ViewBindings.findChildViewById(rootView, id);
      if (imgMarkInterview == null) {
        break missingId;
      }

      id = R.id.img_place_interview;
      ImageView imgPlaceInterview = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceInterview == null) {
        break missingId;
      }

      id = R.id.linkTextView;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.ll_files;
      LinearLayout llFiles = ViewBindings.findChildViewById(rootView, id);
      if (llFiles == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.ll_participants_interview;
      LinearLayout llParticipantsInterview = ViewBindings.findChildViewById(rootView, id);
      if (llParticipantsInterview == null) {
        break missingId;
      }

      id = R.id.rl_bottom_interview;
      RelativeLayout rlBottomInterview = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomInterview == null) {
        break missingId;
      }

      id = R.id.rl_date_interview;
      RelativeLayout rlDateInterview = ViewBindings.findChildViewById(rootView, id);
      if (rlDateInterview == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_day_interview;
      TextView tvDayInterview = ViewBindings.findChildViewById(rootView, id);
      if (tvDayInterview == null) {
        break missingId;
      }

      id = R.id.tv_description_interview;
      TextView tvDescriptionInterview = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionInterview == null) {
        break missingId;
      }

      id = R.id.tv_hour_interview;
      TextView tvHourInterview = ViewBindings.findChildViewById(rootView, id);
      if (tvHourInterview == null) {
        break missingId;
      }

      id = R.id.tv_month_interview;
      TextView tvMonthInterview = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthInterview == null) {
        break missingId;
      }

      id = R.id.tv_place_interview;
      TextView tvPlaceInterview = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceInterview == null) {
        break missingId;
      }

      id = R.id.tv_title_interview;
      TextView tvTitleInterview = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInterview == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only type check on the root, so a different root class
      // throws ClassCastException here, after all child lookups have succeeded.
      return new InterviewDetailBinding((ConstraintLayout) rootView, bottomDividerInterview,
          btnAccept, btnReject, filesContainerLinearLayout, filesTextView, horizontalDividier,
          imagePersonInterview, imgInterview, imgMarkInterview, imgPlaceInterview, linkTextView,
          llFiles, llLink, llParticipantsInterview, rlBottomInterview, rlDateInterview, rlImage,
          tvDayInterview, tvDescriptionInterview, tvHourInterview, tvMonthInterview,
          tvPlaceInterview, tvTitleInterview);
    }
    // getResourceName expands the numeric id to its package:type/entry form, for example ending in
    // id/tv_title_interview when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads, so callers that want a soft failure must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
