/*
 * Binds the dialog_logout layout to typed fields: a RelativeLayout root holding a button and a
 * LinearLayout. inflate passes the new root to bind, which looks up the two children and throws if
 * either is absent. The fragmentLogin1 field is the root itself, so it and getRoot return the same
 * view.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartApp;

  @NonNull
  public final RelativeLayout fragmentLogin1;

  @NonNull
  public final LinearLayout llLogout;

  /**
   * fragmentLogin1 and rootView receive the same object from bind.
   */
  private DialogLogoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStartApp,
      @NonNull RelativeLayout fragmentLogin1, @NonNull LinearLayout llLogout) {
    this.rootView = rootView;
    this.btnStartApp = btnStartApp;
    this.fragmentLogin1 = fragmentLogin1;
    this.llLogout = llLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. Attachment happens through addView when attachToParent
   * is true, which then needs a non-null parent.
   */
  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Only btn_start_app and ll_logout are searched for; a break at either leaves id set to that
    // view for the error message.
    missingId: {
      id = R.id.btn_start_app;
      Button btnStartApp = ViewBindings.findChildViewById(rootView, id);
      if (btnStartApp == null) {
        break missingId;
      }

      // The root view itself carries this id, so it is cast rather than looked up. A
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout fragmentLogin1 = (RelativeLayout) rootView;

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      return new DialogLogoutBinding((RelativeLayout) rootView, btnStartApp, fragmentLogin1,
          llLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
