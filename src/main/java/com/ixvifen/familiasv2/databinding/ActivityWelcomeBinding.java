/*
 * Gives typed access to the seven required views of the activity_welcome layout, rooted at a
 * ConstraintLayout. inflate creates the tree and delegates to bind. bind finds each child by id in
 * declaration order and constructs the binding only when none is missing; otherwise it throws,
 * naming the first absent id.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnTour;

  /**
   * A Guideline is a View subclass, so it is looked up and held like the widgets even though it
   * only positions other views.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final ProgressBar llProgress;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textDEV;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnTour, @NonNull Guideline centerGuideline, @NonNull ImageView imLogo,
      @NonNull ProgressBar llProgress, @NonNull TextView text, @NonNull TextView textDEV) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnTour = btnTour;
    this.centerGuideline = centerGuideline;
    this.imLogo = imLogo;
    this.llProgress = llProgress;
    this.text = text;
    this.textDEV = textDEV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attaching is done separately through addView.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on the first missing view.
    int id;
    // id tracks the current lookup so the code after the labeled block can report which view was
    // absent.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_tour;
      Button btnTour = ViewBindings.findChildViewById(rootView, id);
      if (btnTour == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.im_logo;
      ImageView imLogo = ViewBindings.findChildViewById(rootView, id);
      if (imLogo == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      ProgressBar llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textDEV;
      TextView textDEV = ViewBindings.findChildViewById(rootView, id);
      if (textDEV == null) {
        break missingId;
      }

      // Only reached once every lookup returned non-null; rootView must be the ConstraintLayout
      // root or the cast fails.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, btnLogin, btnTour,
          centerGuideline, imLogo, llProgress, text, textDEV);
    }
    // For example, if text is present but textDEV is not, id holds R.id.textDEV here and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
