/*
 * Binds the fragment_tabpager_bus layout to an object whose final fields hold its RelativeLayout
 * root and twelve child views. Both inflate overloads end in bind, which resolves every id under
 * the given root in alphabetical order of id name and builds the object only after all twelve are
 * found. The first id that cannot be found stops the lookups and is reported by name in a
 * NullPointerException, so later ids are never checked.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentTabpagerBusBinding implements ViewBinding {
  /**
   * Not reachable as a field; callers read the root through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgLeftArrow;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final ListView lvRoutes;

  @NonNull
  public final RelativeLayout rlBusSelector;

  @NonNull
  public final RelativeLayout rlLeftArrow;

  @NonNull
  public final RelativeLayout rlListviewHeader;

  @NonNull
  public final RelativeLayout rlRightArrow;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvRouteType;

  private FragmentTabpagerBusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHeader, @NonNull ImageView imgLeftArrow,
      @NonNull ImageView imgRightArrow, @NonNull ListView lvRoutes,
      @NonNull RelativeLayout rlBusSelector, @NonNull RelativeLayout rlLeftArrow,
      @NonNull RelativeLayout rlListviewHeader, @NonNull RelativeLayout rlRightArrow,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvHeader,
      @NonNull TextView tvRouteName, @NonNull TextView tvRouteType) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgLeftArrow = imgLeftArrow;
    this.imgRightArrow = imgRightArrow;
    this.lvRoutes = lvRoutes;
    this.rlBusSelector = rlBusSelector;
    this.rlLeftArrow = rlLeftArrow;
    this.rlListviewHeader = rlListviewHeader;
    this.rlRightArrow = rlRightArrow;
    this.swipe = swipe;
    this.tvHeader = tvHeader;
    this.tvRouteName = tvRouteName;
    this.tvRouteType = tvRouteType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabpagerBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabpagerBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent, so the parent only supplies
    // layout parameters; the view is attached by the explicit addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_tabpager_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabpagerBusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.img_header;
      // Each lookup sets id first so that a break leaves the failing id behind for the message
      // below.
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_left_arrow;
      ImageView imgLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.lv_routes;
      ListView lvRoutes = ViewBindings.findChildViewById(rootView, id);
      if (lvRoutes == null) {
        break missingId;
      }

      id = R.id.rl_bus_selector;
      RelativeLayout rlBusSelector = ViewBindings.findChildViewById(rootView, id);
      if (rlBusSelector == null) {
        break missingId;
      }

      id = R.id.rl_left_arrow;
      RelativeLayout rlLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftArrow == null) {
        break missingId;
      }

      id = R.id.rl_listview_header;
      RelativeLayout rlListviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlListviewHeader == null) {
        break missingId;
      }

      id = R.id.rl_right_arrow;
      RelativeLayout rlRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rlRightArrow == null) {
        break missingId;
      }

      id = R.id.swipe;
      // R.id.swipe is the same constant the other tab-pager bindings use, but the lookup only
      // searches under this rootView, so it yields this layout's view.
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tv_route_type;
      TextView tvRouteType = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException here
      // even after all twelve lookups succeed.
      return new FragmentTabpagerBusBinding((RelativeLayout) rootView, imgHeader, imgLeftArrow,
          imgRightArrow, lvRoutes, rlBusSelector, rlLeftArrow, rlListviewHeader, rlRightArrow,
          swipe, tvHeader, tvRouteName, tvRouteType);
    }
    // Converts the failed id, for example rl_left_arrow, into its full resource name; if that id
    // is missing, img_header, img_left_arrow, img_right_arrow, lv_routes and rl_bus_selector were
    // already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
