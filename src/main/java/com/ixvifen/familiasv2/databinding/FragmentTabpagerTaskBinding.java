/*
 * Binds the twelve required views of the fragment_tabpager_task layout to typed fields over a
 * ConstraintLayout root. Some fields use library or app view classes: a PinnedSectionListView, a
 * SwipyRefreshLayout and two TextViewTime views, and the lookups return them with their declared
 * types. Inflation builds the tree and hands it to bind. bind checks each ID in a fixed order,
 * throws on the first absent one, and otherwise stores all the views in final fields through the
 * private constructor.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.widget.TextViewTime;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import de.halfbit.pinnedsection.PinnedSectionListView;

/**
 * No instance exists without all twelve views, since only bind calls the private constructor, and
 * it does so only after every null check.
 */
public final class FragmentTabpagerTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgArrowClases;

  @NonNull
  public final ImageView imgNoMarks;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout llNoTask;

  @NonNull
  public final PinnedSectionListView lvTask;

  @NonNull
  public final SwipyRefreshLayout swipe;

  @NonNull
  public final View tasksTypesContainer;

  @NonNull
  public final TextViewTime textDesde;

  @NonNull
  public final TextViewTime textHasta;

  @NonNull
  public final TextView tvNoTask;

  @NonNull
  public final TextView tvOrderType;

  private FragmentTabpagerTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imgArrowClases,
      @NonNull ImageView imgNoMarks, @NonNull ImageView imgRefresh,
      @NonNull LinearLayout llNoTask, @NonNull PinnedSectionListView lvTask,
      @NonNull SwipyRefreshLayout swipe, @NonNull View tasksTypesContainer,
      @NonNull TextViewTime textDesde, @NonNull TextViewTime textHasta,
      @NonNull TextView tvNoTask, @NonNull TextView tvOrderType) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgArrowClases = imgArrowClases;
    this.imgNoMarks = imgNoMarks;
    this.imgRefresh = imgRefresh;
    this.llNoTask = llNoTask;
    this.lvTask = lvTask;
    this.swipe = swipe;
    this.tasksTypesContainer = tasksTypesContainer;
    this.textDesde = textDesde;
    this.textHasta = textHasta;
    this.tvNoTask = tvNoTask;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabpagerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params here. The view is
    // added to parent in the next step, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_tabpager_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported after the block.
    int id;
    // Twelve lookups run from guideline to tv_order_type, and a null from any of them breaks out
    // with id set to that ID. For example, if the img_refresh and textHasta views are both absent,
    // the message names img_refresh.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_arrow_clases;
      ImageView imgArrowClases = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowClases == null) {
        break missingId;
      }

      id = R.id.img_no_marks;
      ImageView imgNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (imgNoMarks == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.ll_no_task;
      LinearLayout llNoTask = ViewBindings.findChildViewById(rootView, id);
      if (llNoTask == null) {
        break missingId;
      }

      id = R.id.lv_task;
      // The result is assigned to a PinnedSectionListView variable, so the view with lv_task must
      // be that class or a subclass; a plain ListView there fails this assignment with
      // ClassCastException.
      PinnedSectionListView lvTask = ViewBindings.findChildViewById(rootView, id);
      if (lvTask == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipyRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tasks_types_container;
      View tasksTypesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tasksTypesContainer == null) {
        break missingId;
      }

      id = R.id.textDesde;
      TextViewTime textDesde = ViewBindings.findChildViewById(rootView, id);
      if (textDesde == null) {
        break missingId;
      }

      id = R.id.textHasta;
      TextViewTime textHasta = ViewBindings.findChildViewById(rootView, id);
      if (textHasta == null) {
        break missingId;
      }

      id = R.id.tv_no_task;
      TextView tvNoTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTask == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentTabpagerTaskBinding((ConstraintLayout) rootView, guideline, imgArrowClases,
          imgNoMarks, imgRefresh, llNoTask, lvTask, swipe, tasksTypesContainer, textDesde,
          textHasta, tvNoTask, tvOrderType);
    }
    // Only reached through a break, so id here is the first ID in lookup order whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
