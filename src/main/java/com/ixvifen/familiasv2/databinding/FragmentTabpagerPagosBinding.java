/*
 * Binds the views of the fragment_tabpager_pagos layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds nine required children and fails on the first one that is absent; otherwise it
 * passes them with the root to the private constructor. The resulting object holds only final
 * references, so the set of views is fixed once bind returns, and getRoot gives back the same root
 * that bind received.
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
 * Instances exist only through bind, because the constructor is private, so every public field
 * below refers to a view that was found under the root.
 */
public final class FragmentTabpagerPagosBinding implements ViewBinding {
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

  private FragmentTabpagerPagosBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTabpagerPagosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflated root is returned without a parent
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerPagosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing parent lets the inflater derive
    // layout params from parent without adding the view; attachment, when requested, happens in
    // the next step. parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_tabpager_pagos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerPagosBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported after the block.
    int id;
    // If any lookup returns null, the break skips the constructor call and leaves id holding that
    // view's ID. Lookups run in field order, so with both img_no_marks and swipe absent the
    // message names img_no_marks only.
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

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children exist.
      return new FragmentTabpagerPagosBinding((ConstraintLayout) rootView, guideline,
          imgArrowClases, imgNoMarks, incidencesTypesContainer, llNoBill, lvBill, swipe, tvNoBill,
          tvPagoType);
    }
    // getResourceName turns the numeric ID into its full resource name, so the error message shows
    // the ID's name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
