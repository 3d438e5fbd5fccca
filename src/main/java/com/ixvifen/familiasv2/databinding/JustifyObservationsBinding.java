/*
 * Gives typed access to the eight views of the justify_observations layout. These are a send
 * button, a reason EditText with its label and container, a justify-button container, a count text
 * with its container, and an ObservationView. inflate builds the tree and hands its root to bind.
 * bind finds each id beneath the root in a fixed order and throws at the first one absent, so a
 * returned instance has every field set. getRoot returns the RelativeLayout root.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.views.ObservationView;

public final class JustifyObservationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * R.id constants are shared by the whole app, so btn_send, et_reason, ll_reason, tv_reason and
   * rl_number_incidences are the same ids used by the incidences screen. Only the root searched
   * decides which view is found.
   */
  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final LinearLayout llJustifyButton;

  @NonNull
  public final LinearLayout llReason;

  /**
   * A custom view from the app's views package. The layout must declare this class or a subclass
   * under myObservationItem, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ObservationView myObservationItem;

  /**
   * Bound as a LinearLayout despite the rl prefix and the incidence wording. The field counts
   * nothing itself; it only refers to the container.
   */
  @NonNull
  public final LinearLayout rlNumberIncidences;

  @NonNull
  public final TextView tvNumObservations;

  @NonNull
  public final TextView tvReason;

  private JustifyObservationsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etReason, @NonNull LinearLayout llJustifyButton,
      @NonNull LinearLayout llReason, @NonNull ObservationView myObservationItem,
      @NonNull LinearLayout rlNumberIncidences, @NonNull TextView tvNumObservations,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etReason = etReason;
    this.llJustifyButton = llJustifyButton;
    this.llReason = llReason;
    this.myObservationItem = myObservationItem;
    this.rlNumberIncidences = rlNumberIncidences;
    this.tvNumObservations = tvNumObservations;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JustifyObservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JustifyObservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. attachToParent with a null parent throws a
    // NullPointerException at addView below.
    View root = inflater.inflate(R.layout.justify_observations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JustifyObservationsBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress, so every break leaves it naming the first view
    // missing in this order: btn_send, et_reason, ll_justify_button, ll_reason, myObservationItem,
    // rl_number_incidences, tv_num_observations, tv_reason.
    int id;
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.ll_justify_button;
      LinearLayout llJustifyButton = ViewBindings.findChildViewById(rootView, id);
      if (llJustifyButton == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.myObservationItem;
      ObservationView myObservationItem = ViewBindings.findChildViewById(rootView, id);
      if (myObservationItem == null) {
        break missingId;
      }

      id = R.id.rl_number_incidences;
      LinearLayout rlNumberIncidences = ViewBindings.findChildViewById(rootView, id);
      if (rlNumberIncidences == null) {
        break missingId;
      }

      id = R.id.tv_num_observations;
      TextView tvNumObservations = ViewBindings.findChildViewById(rootView, id);
      if (tvNumObservations == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Built only when all eight lookups succeeded. A root that is not a RelativeLayout makes
      // this cast throw.
      return new JustifyObservationsBinding((RelativeLayout) rootView, btnSend, etReason,
          llJustifyButton, llReason, myObservationItem, rlNumberIncidences, tvNumObservations,
          tvReason);
    }
    // Converts the failing id into its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
