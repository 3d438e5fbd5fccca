/*
 * Holds the views of the memo tab layout: a RelativeLayout root with a list, a swipe-refresh
 * container, and an empty-state group made of an image and a text. Both inflate methods funnel
 * into bind, which looks up the five child views in a fixed order and stops at the first one
 * absent. The resulting object only keeps those references for the caller, who reaches the top
 * view through getRoot.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentTabpagerMemoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoMarks;

  @NonNull
  public final LinearLayout llNoMemo;

  @NonNull
  public final ListView lvMemo;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvNoMemo;

  /**
   * Private so that instances come only from bind, after every one of the five views was found
   * non-null.
   */
  private FragmentTabpagerMemoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoMarks, @NonNull LinearLayout llNoMemo, @NonNull ListView lvMemo,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvNoMemo) {
    this.rootView = rootView;
    this.imgNoMarks = imgNoMarks;
    this.llNoMemo = llNoMemo;
    this.lvMemo = lvMemo;
    this.swipe = swipe;
    this.tvNoMemo = tvNoMemo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabpagerMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done by
    // hand afterwards, so a null parent with attachToParent true ends in a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_tabpager_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerMemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before searching, so when a lookup returns null the break leaves
      // id naming exactly that view. Later views are not searched, so only the first missing one
      // is reported; if both ll_no_memo and tv_no_memo are absent, the message names ll_no_memo.
      id = R.id.img_no_marks;
      ImageView imgNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (imgNoMarks == null) {
        break missingId;
      }

      id = R.id.ll_no_memo;
      LinearLayout llNoMemo = ViewBindings.findChildViewById(rootView, id);
      if (llNoMemo == null) {
        break missingId;
      }

      id = R.id.lv_memo;
      ListView lvMemo = ViewBindings.findChildViewById(rootView, id);
      if (lvMemo == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_no_memo;
      TextView tvNoMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMemo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentTabpagerMemoBinding((RelativeLayout) rootView, imgNoMarks, llNoMemo,
          lvMemo, swipe, tvNoMemo);
    }
    // For example, a missing R.id.swipe is reported as "com.ixvifen.familiasv2:id/swipe".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
