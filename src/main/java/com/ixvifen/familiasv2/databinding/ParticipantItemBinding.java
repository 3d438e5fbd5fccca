/*
 * Wraps the participant_item layout, whose RelativeLayout root holds a CircleImageName and two
 * TextViews, and exposes them as final fields. inflate creates the views and delegates to bind.
 * bind resolves all three children or throws.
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
import com.ixvifen.familiasv2.widget.CircleImageName;

public final class ParticipantItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's CircleImageName, so the layout's circle_image view must be that class
   * or a subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final CircleImageName circleImage;

  @NonNull
  public final TextView tvNameParticipant;

  @NonNull
  public final TextView tvSubtitleParticipant;

  private ParticipantItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageName circleImage, @NonNull TextView tvNameParticipant,
      @NonNull TextView tvSubtitleParticipant) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.tvNameParticipant = tvNameParticipant;
    this.tvSubtitleParticipant = tvSubtitleParticipant;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when asked,
    // so bind always receives the row's own root.
    View root = inflater.inflate(R.layout.participant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.circle_image;
      CircleImageName circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.tv_name_participant;
      TextView tvNameParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvNameParticipant == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_participant;
      TextView tvSubtitleParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleParticipant == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ParticipantItemBinding((RelativeLayout) rootView, circleImage, tvNameParticipant,
          tvSubtitleParticipant);
    }
    // Reached only after a break, so id names the first of the three children found missing. If
    // tv_name_participant is absent, the message ends in ":id/tv_name_participant" even when
    // tv_subtitle_participant is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
