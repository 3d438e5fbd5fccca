/*
 * Binds the authorization_detail layout, a RelativeLayout root holding three buttons, a
 * LinearLayout, a text view and an AuthorizatonDetailHeaderView. Both inflate overloads funnel
 * into bind. bind resolves the six children by id and either builds the binding or throws, naming
 * the first missing id, so every public field is non-null once constructed.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.views.AuthorizatonDetailHeaderView;

public final class AuthorizationDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final LinearLayout onlinePayButton;

  /**
   * Typed as the app's AuthorizatonDetailHeaderView, so the layout must declare that class at
   * rl_auth_detail or the assignment in bind fails.
   */
  @NonNull
  public final AuthorizatonDetailHeaderView rlAuthDetail;

  @NonNull
  public final TextView tvAuthBody;

  private AuthorizationDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnReject, @NonNull Button btnSend, @NonNull LinearLayout onlinePayButton,
      @NonNull AuthorizatonDetailHeaderView rlAuthDetail, @NonNull TextView tvAuthBody) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.btnSend = btnSend;
    this.onlinePayButton = onlinePayButton;
    this.rlAuthDetail = rlAuthDetail;
    this.tvAuthBody = tvAuthBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attachToRoot is false; attaching is done
    // below only on request.
    View root = inflater.inflate(R.layout.authorization_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizationDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on the first missing view.
    int id;
    // Lookups run in alphabetical order of id, and the first null one aborts the rest.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.online_pay_button;
      // findChildViewById returns the requested type unchecked, so the assignment to LinearLayout
      // throws ClassCastException if a view of an unrelated class sits at this id.
      LinearLayout onlinePayButton = ViewBindings.findChildViewById(rootView, id);
      if (onlinePayButton == null) {
        break missingId;
      }

      id = R.id.rl_auth_detail;
      AuthorizatonDetailHeaderView rlAuthDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthDetail == null) {
        break missingId;
      }

      id = R.id.tv_auth_body;
      TextView tvAuthBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthBody == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's RelativeLayout root.
      return new AuthorizationDetailBinding((RelativeLayout) rootView, btnAccept, btnReject,
          btnSend, onlinePayButton, rlAuthDetail, tvAuthBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
