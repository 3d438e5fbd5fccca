/*
 * Binds the fragment_tabpager_mark layout to an object holding its RelativeLayout root and
 * thirteen children as final fields, one of which is itself a LoadingBinding wrapping the view
 * with id loading. Both inflate overloads end in bind, which resolves ids under the root in
 * alphabetical order of id name, wraps the loading view through LoadingBinding.bind as soon as it
 * is found, and constructs the object only after every lookup succeeds. The first absent id stops
 * the sequence and is reported by resource name in a NullPointerException.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentTabpagerMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ImageView imgArrowClases;

  @NonNull
  public final ImageView imgArrowEvaluaciones;

  @NonNull
  public final ImageView imgNoMarks;

  /**
   * Holds the LoadingBinding built in bind from the view with id loading, not that view itself.
   */
  @NonNull
  public final LoadingBinding loading;

  /**
   * Typed as LinearLayout, so the view with id rl_evaluation must be a LinearLayout for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout rlEvaluation;

  @NonNull
  public final RelativeLayout rlLeftArrow;

  @NonNull
  public final RelativeLayout rlNoMarks;

  @NonNull
  public final RelativeLayout rlRightArrow;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvClases;

  @NonNull
  public final TextView tvEvaluaciones;

  @NonNull
  public final TextView tvTitleNoMarks;

  private FragmentTabpagerMarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableListView, @NonNull ImageView imgArrowClases,
      @NonNull ImageView imgArrowEvaluaciones, @NonNull ImageView imgNoMarks,
      @NonNull LoadingBinding loading, @NonNull LinearLayout rlEvaluation,
      @NonNull RelativeLayout rlLeftArrow, @NonNull RelativeLayout rlNoMarks,
      @NonNull RelativeLayout rlRightArrow, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView tvClases, @NonNull TextView tvEvaluaciones,
      @NonNull TextView tvTitleNoMarks) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
    this.imgArrowClases = imgArrowClases;
    this.imgArrowEvaluaciones = imgArrowEvaluaciones;
    this.imgNoMarks = imgNoMarks;
    this.loading = loading;
    this.rlEvaluation = rlEvaluation;
    this.rlLeftArrow = rlLeftArrow;
    this.rlNoMarks = rlNoMarks;
    this.rlRightArrow = rlRightArrow;
    this.swipe = swipe;
    this.tvClases = tvClases;
    this.tvEvaluaciones = tvEvaluaciones;
    this.tvTitleNoMarks = tvTitleNoMarks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabpagerMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout parameters, and attachment
    // happens through addView, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_tabpager_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerMarkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.expandable_listView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.img_arrow_clases;
      ImageView imgArrowClases = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowClases == null) {
        break missingId;
      }

      id = R.id.img_arrow_evaluaciones;
      ImageView imgArrowEvaluaciones = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowEvaluaciones == null) {
        break missingId;
      }

      id = R.id.img_no_marks;
      ImageView imgNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (imgNoMarks == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because it is handed to LoadingBinding.bind rather than stored
      // directly.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this nested bind runs even if a later id such as
      // rl_evaluation turns out to be missing and the outer bind throws.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.rl_evaluation;
      LinearLayout rlEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (rlEvaluation == null) {
        break missingId;
      }

      id = R.id.rl_left_arrow;
      RelativeLayout rlLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftArrow == null) {
        break missingId;
      }

      id = R.id.rl_no_marks;
      RelativeLayout rlNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (rlNoMarks == null) {
        break missingId;
      }

      id = R.id.rl_right_arrow;
      RelativeLayout rlRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rlRightArrow == null) {
        break missingId;
      }

      id = R.id.swipe;
      // R.id.swipe is the constant the other tab-pager bindings also use; searching only under
      // rootView selects this layout's view.
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_clases;
      TextView tvClases = ViewBindings.findChildViewById(rootView, id);
      if (tvClases == null) {
        break missingId;
      }

      id = R.id.tv_evaluaciones;
      TextView tvEvaluaciones = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluaciones == null) {
        break missingId;
      }

      id = R.id.tv_title_no_marks;
      TextView tvTitleNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoMarks == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // thirteen lookups have passed.
      return new FragmentTabpagerMarkBinding((RelativeLayout) rootView, expandableListView,
          imgArrowClases, imgArrowEvaluaciones, imgNoMarks, binding_loading, rlEvaluation,
          rlLeftArrow, rlNoMarks, rlRightArrow, swipe, tvClases, tvEvaluaciones, tvTitleNoMarks);
    }
    // id is the failed lookup, e.g. if rl_no_marks is absent, expandable_listView through
    // rl_left_arrow matched, loading was already wrapped, and the message names rl_no_marks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
