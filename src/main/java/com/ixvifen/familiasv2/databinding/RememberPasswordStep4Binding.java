/*
 * Wraps the views of the remember_password_step_4 layout: the four step views plus a title text
 * and a message text. Callers inflate it or bind an existing root. bind checks six ids in order
 * and hands them to the private constructor, or throws a NullPointerException for the first absent
 * one, so every public field is non-null once an instance exists.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class RememberPasswordStep4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View step1;

  @NonNull
  public final View step2;

  @NonNull
  public final View step3;

  @NonNull
  public final View step4;

  /**
   * Plain TextView references; this binding sets no text itself, leaving content to whoever holds
   * the instance.
   */
  @NonNull
  public final TextView step4MessageTv;

  @NonNull
  public final TextView step4TitleTv;

  private RememberPasswordStep4Binding(@NonNull ConstraintLayout rootView, @NonNull View step1,
      @NonNull View step2, @NonNull View step3, @NonNull View step4,
      @NonNull TextView step4MessageTv, @NonNull TextView step4TitleTv) {
    this.rootView = rootView;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step4MessageTv = step4MessageTv;
    this.step4TitleTv = step4TitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RememberPasswordStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberPasswordStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root, which bind
    // needs; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.remember_password_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberPasswordStep4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, so when several ids are absent only the earliest, starting
    // from step1, is reported.
    missingId: {
      id = R.id.step1;
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      View step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step4_message_tv;
      TextView step4MessageTv = ViewBindings.findChildViewById(rootView, id);
      if (step4MessageTv == null) {
        break missingId;
      }

      id = R.id.step4_title_tv;
      TextView step4TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (step4TitleTv == null) {
        break missingId;
      }

      return new RememberPasswordStep4Binding((ConstraintLayout) rootView, step1, step2, step3,
          step4, step4MessageTv, step4TitleTv);
    }
    // getResourceName turns the failed id into its full name, so a missing step4_title_tv is
    // reported as the message prefix followed by com.ixvifen.familiasv2:id/step4_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
