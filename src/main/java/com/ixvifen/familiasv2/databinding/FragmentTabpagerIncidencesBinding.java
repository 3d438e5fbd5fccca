/*
 * Binds the fragment_tabpager_incidences layout to an object holding its ConstraintLayout root and
 * twelve child views in final fields. Both inflate overloads end in bind, which resolves each
 * child id under the root in alphabetical order of id name and constructs the object only when all
 * twelve are present. On the first absent id the remaining lookups are skipped and a
 * NullPointerException carries that id's resource name.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentTabpagerIncidencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnJustifyIncidence;

  @NonNull
  public final Button btnNotifyAbsence;

  /**
   * Typed as plain View, so any view class under the header_divider id satisfies bind.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView imgArrowClases;

  @NonNull
  public final ImageView imgNoMarks;

  /**
   * Also plain View, so bind accepts whatever view class carries incidences_types_container.
   */
  @NonNull
  public final View incidencesTypesContainer;

  @NonNull
  public final LinearLayout llNoIncidences;

  @NonNull
  public final ListView lvIncidences;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvIncidenceType;

  @NonNull
  public final TextView tvNoIncidences;

  private FragmentTabpagerIncidencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnJustifyIncidence, @NonNull Button btnNotifyAbsence,
      @NonNull View headerDivider, @NonNull ImageView imgArrowClases, @NonNull ImageView imgNoMarks,
      @NonNull View incidencesTypesContainer, @NonNull LinearLayout llNoIncidences,
      @NonNull ListView lvIncidences, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView tvCounter, @NonNull TextView tvIncidenceType,
      @NonNull TextView tvNoIncidences) {
    this.rootView = rootView;
    this.btnJustifyIncidence = btnJustifyIncidence;
    this.btnNotifyAbsence = btnNotifyAbsence;
    this.headerDivider = headerDivider;
    this.imgArrowClases = imgArrowClases;
    this.imgNoMarks = imgNoMarks;
    this.incidencesTypesContainer = incidencesTypesContainer;
    this.llNoIncidences = llNoIncidences;
    this.lvIncidences = lvIncidences;
    this.swipe = swipe;
    this.tvCounter = tvCounter;
    this.tvIncidenceType = tvIncidenceType;
    this.tvNoIncidences = tvNoIncidences;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout cast in bind, the same object passed to the constructor.
    return rootView;
  }

  @NonNull
  public static FragmentTabpagerIncidencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is never attached to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerIncidencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent argument only lets the inflater derive layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_tabpager_incidences, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerIncidencesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_justify_incidence;
      // Because the local is a Button, a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      Button btnJustifyIncidence = ViewBindings.findChildViewById(rootView, id);
      if (btnJustifyIncidence == null) {
        break missingId;
      }

      id = R.id.btn_notify_absence;
      Button btnNotifyAbsence = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifyAbsence == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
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

      id = R.id.incidences_types_container;
      View incidencesTypesContainer = ViewBindings.findChildViewById(rootView, id);
      if (incidencesTypesContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_incidences;
      LinearLayout llNoIncidences = ViewBindings.findChildViewById(rootView, id);
      if (llNoIncidences == null) {
        break missingId;
      }

      id = R.id.lv_incidences;
      ListView lvIncidences = ViewBindings.findChildViewById(rootView, id);
      if (lvIncidences == null) {
        break missingId;
      }

      id = R.id.swipe;
      // R.id.swipe is the same constant used by the other tab-pager bindings; searching only under
      // rootView picks this layout's instance.
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_incidence_type;
      TextView tvIncidenceType = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidenceType == null) {
        break missingId;
      }

      id = R.id.tv_no_incidences;
      TextView tvNoIncidences = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIncidences == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here despite all lookups succeeding.
      return new FragmentTabpagerIncidencesBinding((ConstraintLayout) rootView,
          btnJustifyIncidence, btnNotifyAbsence, headerDivider, imgArrowClases, imgNoMarks,
          incidencesTypesContainer, llNoIncidences, lvIncidences, swipe, tvCounter,
          tvIncidenceType, tvNoIncidences);
    }
    // id is the lookup that failed, e.g. if tv_counter is missing the nine ids before it in order
    // matched and the message names tv_counter, leaving tv_incidence_type and tv_no_incidences
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
