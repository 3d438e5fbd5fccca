/*
 * Binds fragment_login_school_info, whose RelativeLayout root needs just one child, an
 * ImageButton. inflate inflates the layout, attaches it only on request, and hands the root to
 * bind. bind makes a single lookup and either builds the binding or throws naming that ID.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class FragmentLoginSchoolInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  private FragmentLoginSchoolInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton) {
    // The root is stored as passed and returned unchanged by getRoot, typed as RelativeLayout.
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSchoolInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSchoolInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_school_info, parent, false);
    // Attaching here instead of through the inflater keeps one code path; a true flag with a null
    // parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSchoolInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one lookup, a failed search always reports backButton's resource name in the
      // message below.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout, otherwise ClassCastException.
      return new FragmentLoginSchoolInfoBinding((RelativeLayout) rootView, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
