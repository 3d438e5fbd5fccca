/*
 * Turns the footer_meeting_participants layout into an object with typed fields for its divider
 * view and its participants TextView. The tree comes from inflate, which builds it and passes it
 * on, or from a caller that already holds one. bind finds both children, the divider first, and
 * returns an instance only when both exist; otherwise it throws NullPointerException naming the
 * first missing id.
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

public final class FooterMeetingParticipantsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed view, so a root that is not a
   * RelativeLayout fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View horizontalDividier;

  @NonNull
  public final TextView tvParticipants;

  private FooterMeetingParticipantsBinding(@NonNull RelativeLayout rootView,
      @NonNull View horizontalDividier, @NonNull TextView tvParticipants) {
    this.rootView = rootView;
    this.horizontalDividier = horizontalDividier;
    this.tvParticipants = tvParticipants;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterMeetingParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterMeetingParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; when attachToParent is true the root is
    // added below instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_meeting_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterMeetingParticipantsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.horizontal_dividier;
      View horizontalDividier = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDividier == null) {
        break missingId;
      }

      // Reached only once the divider exists; if this lookup fails, id holds R.id.tv_participants
      // and the message names tv_participants.
      id = R.id.tv_participants;
      TextView tvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipants == null) {
        break missingId;
      }

      return new FooterMeetingParticipantsBinding((RelativeLayout) rootView, horizontalDividier,
          tvParticipants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
