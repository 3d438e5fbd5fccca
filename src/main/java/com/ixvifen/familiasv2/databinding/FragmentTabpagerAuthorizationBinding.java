/*
 * Binds fragment_tabpager_authorization: a FrameLayout root holding an ImageView, a LinearLayout,
 * a ListView, a SwipeRefreshLayout and a TextView. inflate inflates the layout, attaches it only
 * when asked, then calls bind. bind resolves the five IDs one after another and returns a binding
 * whose five fields are all non-null. Otherwise it throws a NullPointerException naming the first
 * ID that could not be resolved.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentTabpagerAuthorizationBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with the narrowed FrameLayout type, so callers can use it
   * without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgNoMarks;

  @NonNull
  public final LinearLayout llNoAuthorization;

  /**
   * Stored as found; the binding attaches no adapter, so the list stays empty until the caller
   * sets one.
   */
  @NonNull
  public final ListView lvAuthorization;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvNoAuthorization;

  private FragmentTabpagerAuthorizationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgNoMarks, @NonNull LinearLayout llNoAuthorization,
      @NonNull ListView lvAuthorization, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView tvNoAuthorization) {
    this.rootView = rootView;
    this.imgNoMarks = imgNoMarks;
    this.llNoAuthorization = llNoAuthorization;
    this.lvAuthorization = lvAuthorization;
    this.swipe = swipe;
    this.tvNoAuthorization = tvNoAuthorization;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabpagerAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is done by addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tabpager_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerAuthorizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID is stored before every search so the failure path can name it; if img_no_marks is
      // absent, the first lookup breaks out and the four later IDs are never searched.
      id = R.id.img_no_marks;
      ImageView imgNoMarks = ViewBindings.findChildViewById(rootView, id);
      if (imgNoMarks == null) {
        break missingId;
      }

      id = R.id.ll_no_authorization;
      LinearLayout llNoAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (llNoAuthorization == null) {
        break missingId;
      }

      id = R.id.lv_authorization;
      ListView lvAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (lvAuthorization == null) {
        break missingId;
      }

      // Looked up with the same swipe ID name as other layouts may use; IDs only need to be unique
      // within this layout for the search to pick the right view.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_no_authorization;
      TextView tvNoAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAuthorization == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; other root types throw ClassCastException.
      return new FragmentTabpagerAuthorizationBinding((FrameLayout) rootView, imgNoMarks,
          llNoAuthorization, lvAuthorization, swipe, tvNoAuthorization);
    }
    // Reached only after a break, so id is the first failed lookup, which getResourceName turns
    // into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
