/*
 * Holds the views of the observations tab layout: a ConstraintLayout root with a comment button, a
 * RecyclerView inside a swipe-refresh container, and an empty-state group of an image and a text.
 * Unlike the list-based tabs, the items here are shown in a RecyclerView rather than a ListView.
 * Both inflate methods end in bind, which checks the six children in order and either returns a
 * complete binding or throws for the first missing one.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentTabpagerObservationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommentObservation;

  @NonNull
  public final ImageView imgNoMarks;

  @NonNull
  public final LinearLayout llNoObservations;

  @NonNull
  public final RecyclerView rvObservations;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvNoObservations;

  /**
   * Only bind constructs instances, so each of the six fields is known to be non-null.
   */
  private FragmentTabpagerObservationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommentObservation, @NonNull ImageView imgNoMarks,
      @NonNull LinearLayout llNoObservations, @NonNull RecyclerView rvObservations,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvNoObservations) {
    this.rootView = rootView;
    this.btnCommentObservation = btnCommentObservation;
    this.imgNoMarks = imgNoMarks;
    this.llNoObservations = llNoObservations;
    this.rvObservations = rvObservations;
    this.swipe = swipe;
    this.tvNoObservations = tvNoObservations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabpagerObservationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root receives no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerObservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind to work on. Adding to
    // parent is a separate step that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tabpager_observations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerObservationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order, each setting id before it searches. The first null
      // breaks out of the block with id naming that view. For example, if btn_comment_observation
      // is missing, nothing else is searched and the message names the button.
      id = R.id.btn_comment_observation;
      Button btnCommentObservation = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentObservation == null) {
        break missingId;
      }

      id = R.id.img_no_marks;
      ImageView imgNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (imgNoMarks == null) {
        break missingId;
      }

      id = R.id.ll_no_observations;
      LinearLayout llNoObservations = ViewBindings.findChildViewById(rootView, id);
      if (llNoObservations == null) {
        break missingId;
      }

      id = R.id.rv_observations;
      RecyclerView rvObservations = ViewBindings.findChildViewById(rootView, id);
      if (rvObservations == null) {
        break missingId;
      }

      // swipe is the same id used by the other tab bindings; the search is limited to this
      // rootView.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_no_observations;
      TextView tvNoObservations = ViewBindings.findChildViewById(rootView, id);
      if (tvNoObservations == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new FragmentTabpagerObservationsBinding((ConstraintLayout) rootView,
          btnCommentObservation, imgNoMarks, llNoObservations, rvObservations, swipe,
          tvNoObservations);
    }
    // id holds the lookup that failed, so the message gives its full name, for example
    // "com.ixvifen.familiasv2:id/rv_observations".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
