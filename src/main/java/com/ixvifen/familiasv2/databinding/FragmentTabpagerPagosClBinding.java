/*
 * Exposes the views of the fragment_tabpager_pagos_cl layout as typed fields, with the same nine
 * views and types as the pagos binding but tied to its own layout resource. Inflation creates the
 * tree and forwards its root to bind. bind looks up every required child in a fixed order and
 * either builds the binding or throws an exception naming the first absent ID. Callers use getRoot
 * to place or return the root view and read children from the public final fields, which never
 * change after construction.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

/**
 * Constructed only by bind through the private constructor, so a live instance always holds all
 * nine children plus the root.
 */
public final class FragmentTabpagerPagosClBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgArrowClases;

  @NonNull
  public final ImageView imgNoMarks;

  @NonNull
  public final View incidencesTypesContainer;

  @NonNull
  public final LinearLayout llNoBill;

  @NonNull
  public final ListView lvBill;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvNoBill;

  @NonNull
  public final TextView tvPagoType;

  private FragmentTabpagerPagosClBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imgArrowClases,
      @NonNull ImageView imgNoMarks, @NonNull View incidencesTypesContainer,
      @NonNull LinearLayout llNoBill, @NonNull ListView lvBill,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvNoBill, @NonNull TextView tvPagoType) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgArrowClases = imgArrowClases;
    this.imgNoMarks = imgNoMarks;
    this.incidencesTypesContainer = incidencesTypesContainer;
    this.llNoBill = llNoBill;
    this.lvBill = lvBill;
    this.swipe = swipe;
    this.tvNoBill = tvNoBill;
    this.tvPagoType = tvPagoType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabpagerPagosClBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerPagosClBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this inflate call. When attachToParent is set, the view is
    // added afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tabpager_pagos_cl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerPagosClBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported after the block.
    int id;
    // A null from any lookup breaks out of this block before the constructor runs, keeping id at
    // the failed lookup. For example, if only tv_pago_type is absent, the first eight lookups
    // succeed and the exception names tv_pago_type.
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

      id = R.id.incidences_types_container;
      View incidencesTypesContainer = ViewBindings.findChildViewById(rootView, id);
      if (incidencesTypesContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_bill;
      LinearLayout llNoBill = ViewBindings.findChildViewById(rootView, id);
      if (llNoBill == null) {
        break missingId;
      }

      id = R.id.lv_bill;
      ListView lvBill = ViewBindings.findChildViewById(rootView, id);
      if (lvBill == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_no_bill;
      TextView tvNoBill = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBill == null) {
        break missingId;
      }

      id = R.id.tv_pago_type;
      TextView tvPagoType = ViewBindings.findChildViewById(rootView, id);
      if (tvPagoType == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, because getRoot returns that type; any other root
      // class fails the cast with ClassCastException.
      return new FragmentTabpagerPagosClBinding((ConstraintLayout) rootView, guideline,
          imgArrowClases, imgNoMarks, incidencesTypesContainer, llNoBill, lvBill, swipe, tvNoBill,
          tvPagoType);
    }
    // Reached only through a break, so id is the ID of the one view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
