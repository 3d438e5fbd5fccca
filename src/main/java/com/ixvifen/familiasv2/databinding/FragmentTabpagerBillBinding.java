/*
 * Binds the fragment_tabpager_bill layout to an object exposing its RelativeLayout root and five
 * child views as final fields. Both inflate overloads end in bind, which looks each child id up
 * under the root in alphabetical order of id name and builds the object only when all five are
 * found; otherwise it throws a NullPointerException naming the first missing id.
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

public final class FragmentTabpagerBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoMarks;

  @NonNull
  public final LinearLayout llNoBill;

  @NonNull
  public final ListView lvBill;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvNoBill;

  private FragmentTabpagerBillBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoMarks, @NonNull LinearLayout llNoBill, @NonNull ListView lvBill,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvNoBill) {
    this.rootView = rootView;
    this.imgNoMarks = imgNoMarks;
    this.llNoBill = llNoBill;
    this.lvBill = lvBill;
    this.swipe = swipe;
    this.tvNoBill = tvNoBill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabpagerBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters; attachment is done by hand below, and
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_tabpager_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerBillBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.img_no_marks;
      ImageView imgNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (imgNoMarks == null) {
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

      // Requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentTabpagerBillBinding((RelativeLayout) rootView, imgNoMarks, llNoBill,
          lvBill, swipe, tvNoBill);
    }
    // id still holds the failed lookup, e.g. with lv_bill absent the block exits after
    // img_no_marks and ll_no_bill matched, and getResourceName turns that id into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
