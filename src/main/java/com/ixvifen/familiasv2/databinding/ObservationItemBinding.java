/*
 * Binds the observation_item layout, whose RelativeLayout root must contain an ObservationView
 * with id myObservationItem. That lookup is the only one that can fail; rlObservationContainer is
 * filled from the root itself, not from an id search. inflate builds the tree detached, optionally
 * adds it to a parent, and then calls bind.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.views.ObservationView;

public final class ObservationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ObservationView myObservationItem;

  /**
   * This field refers to the same object as rootView, so getRoot and rlObservationContainer always
   * return one instance.
   */
  @NonNull
  public final RelativeLayout rlObservationContainer;

  private ObservationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ObservationView myObservationItem,
      @NonNull RelativeLayout rlObservationContainer) {
    this.rootView = rootView;
    this.myObservationItem = myObservationItem;
    this.rlObservationContainer = rlObservationContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObservationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObservationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the layout root that the container field
    // is taken from.
    View root = inflater.inflate(R.layout.observation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObservationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only rootView's children, which is why the container is taken
      // from rootView directly and not looked up by id.
      id = R.id.myObservationItem;
      ObservationView myObservationItem = ViewBindings.findChildViewById(rootView, id);
      if (myObservationItem == null) {
        break missingId;
      }

      // The root layout itself serves as the observation container
      RelativeLayout rlObservationContainer = (RelativeLayout) rootView;

      // The same cast is made for both arguments, so a root that is not a RelativeLayout throws
      // ClassCastException before any binding is built.
      return new ObservationItemBinding((RelativeLayout) rootView, myObservationItem,
          rlObservationContainer);
    }
    // The only id that can reach this point is myObservationItem, so the message always names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
