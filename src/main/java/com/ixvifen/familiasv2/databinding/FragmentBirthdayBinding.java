/*
 * Ties the fragment_birthday layout, rooted in a FrameLayout, to typed public fields for its child
 * views. inflate builds the tree and hands it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind resolves each id in a fixed order and stops at the first one absent, so an
 * instance exists only when every field refers to a real view.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentBirthdayBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the view passed to bind, cast to FrameLayout rather than found by
   * id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgNoMarks;

  @NonNull
  public final LinearLayout llNoCumpleannos;

  @NonNull
  public final ExpandableListView lvBirthday;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvNoCumpleannos;

  private FragmentBirthdayBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgNoMarks,
      @NonNull LinearLayout llNoCumpleannos, @NonNull ExpandableListView lvBirthday,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvNoCumpleannos) {
    this.rootView = rootView;
    this.imgNoMarks = imgNoMarks;
    this.llNoCumpleannos = llNoCumpleannos;
    this.lvBirthday = lvBirthday;
    this.swipe = swipe;
    this.tvNoCumpleannos = tvNoCumpleannos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the false flag keeps the inflater
    // from attaching, and a true attachToParent adds the root below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdayBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself, so each of these ids must sit below the FrameLayout.
      id = R.id.img_no_marks;
      ImageView imgNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (imgNoMarks == null) {
        break missingId;
      }

      id = R.id.ll_no_cumpleannos;
      LinearLayout llNoCumpleannos = ViewBindings.findChildViewById(rootView, id);
      if (llNoCumpleannos == null) {
        break missingId;
      }

      // If img_no_marks and ll_no_cumpleannos are found but lv_birthday is not, id still holds
      // R.id.lv_birthday at the break, the message names lv_birthday, and swipe and
      // tv_no_cumpleannos are never searched.
      id = R.id.lv_birthday;
      ExpandableListView lvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (lvBirthday == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_no_cumpleannos;
      TextView tvNoCumpleannos = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCumpleannos == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a FrameLayout, even after
      // every lookup has passed.
      return new FragmentBirthdayBinding((FrameLayout) rootView, imgNoMarks, llNoCumpleannos,
          lvBirthday, swipe, tvNoCumpleannos);
    }
    // Gives the full resource name, such as com.ixvifen.familiasv2:id/swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
