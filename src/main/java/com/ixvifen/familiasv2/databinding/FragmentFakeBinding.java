/*
 * Wraps the fragment_fake layout, a RelativeLayout with one required TextView, in an object whose
 * field points at that text view. inflate creates the tree and calls bind; bind looks up
 * tv_name_fake and throws NullPointerException with its resource name if it is absent.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentFakeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNameFake;

  /**
   * Private, so instances come only from bind, after the lookup has succeeded.
   */
  private FragmentFakeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNameFake) {
    this.rootView = rootView;
    this.tvNameFake = tvNameFake;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching, when asked for, happens at addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_name_fake;
      TextView tvNameFake = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFake == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new FragmentFakeBinding((RelativeLayout) rootView, tvNameFake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
