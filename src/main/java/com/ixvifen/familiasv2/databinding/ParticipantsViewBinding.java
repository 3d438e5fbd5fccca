/*
 * Wraps the participants_view layout, a FrameLayout root around a single ListView. inflate builds
 * the tree and bind checks that the list exists before wrapping it.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class ParticipantsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvParticipants;

  private ParticipantsViewBinding(@NonNull FrameLayout rootView, @NonNull ListView lvParticipants) {
    this.rootView = rootView;
    this.lvParticipants = lvParticipants;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than the parent, which bind needs for its cast.
    // Requesting attachment requires a non-null parent.
    View root = inflater.inflate(R.layout.participants_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lv_participants;
      ListView lvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (lvParticipants == null) {
        break missingId;
      }

      // With one required child, this is reached only when lv_participants exists under the root,
      // and the root must itself be a FrameLayout.
      return new ParticipantsViewBinding((FrameLayout) rootView, lvParticipants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
