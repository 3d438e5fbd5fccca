/*
 * Holds the views of the monthly-bill tab layout: a RelativeLayout root with a bill list, a
 * swipe-refresh container, and an empty-state group of an image and a text. Callers inflate the
 * layout, or pass in a view they already have, and both routes reach bind. bind searches the five
 * children in a set order and either returns a complete binding or throws for the first one not
 * found.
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

public final class FragmentTabpagerMensualidadesbrBinding implements ViewBinding {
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

  /**
   * Only bind calls this, so every field is set to a view that the lookups confirmed exists.
   */
  private FragmentTabpagerMensualidadesbrBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentTabpagerMensualidadesbrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root has no container-derived layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerMensualidadesbrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. The view is added separately, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tabpager_mensualidadesbr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerMensualidadesbrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order, and each one sets id first. A null result jumps past the
      // return with id still holding that view's id; for example, if lv_bill is missing,
      // img_no_marks and ll_no_bill were found and swipe and tv_no_bill are never searched.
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

      // rootView is cast to RelativeLayout, so a layout whose root is some other view type throws
      // ClassCastException at this point.
      return new FragmentTabpagerMensualidadesbrBinding((RelativeLayout) rootView, imgNoMarks,
          llNoBill, lvBill, swipe, tvNoBill);
    }
    // The id is turned into its full resource name, such as
    // "com.ixvifen.familiasv2:id/tv_no_bill", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
