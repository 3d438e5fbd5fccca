/*
 * Inflates bus_item, or binds an existing view of it, and exposes typed references to a stop image
 * and two text views. Each inflate overload passes its root to bind. bind resolves the children in
 * declaration order and builds the binding only if all three are found; otherwise it throws with
 * the resource name of the first missing id. getRoot hands back the same RelativeLayout that bind
 * received.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class BusItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBusStop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNameDate;

  private BusItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBusStop,
      @NonNull TextView tvAddress, @NonNull TextView tvNameDate) {
    this.rootView = rootView;
    this.imgBusStop = imgBusStop;
    this.tvAddress = tvAddress;
    this.tvNameDate = tvNameDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets its layout params apply to the root without attaching it, and
    // returns the root rather than the parent.
    View root = inflater.inflate(R.layout.bus_item, parent, false);
    // addView on a null parent would throw, so attachToParent true needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // A break leaves id at the failing lookup. For example, if only tv_name_date is missing, the
    // first two lookups succeed and the error names tv_name_date.
    missingId: {
      id = R.id.img_bus_stop;
      ImageView imgBusStop = ViewBindings.findChildViewById(rootView, id);
      if (imgBusStop == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name_date;
      TextView tvNameDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDate == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's root has that type.
      return new BusItemBinding((RelativeLayout) rootView, imgBusStop, tvAddress, tvNameDate);
    }
    // The numeric id is turned back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
