/*
 * Wraps the views of the remember_password_step_2 layout in final, non-null fields. Both inflate
 * overloads end in bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * nine child ids in a fixed order. It either returns an instance holding every one of them or
 * throws a NullPointerException naming the first id it could not find. Nothing changes after the
 * private constructor runs.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class RememberPasswordStep2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given root to ConstraintLayout, so a root of
   * another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * step1 to step4 are bound as plain View; the step 3 and step 4 bindings look up the same four
   * ids.
   */
  @NonNull
  public final View step1;

  @NonNull
  public final View step2;

  @NonNull
  public final TextView step2EmailMessage;

  @NonNull
  public final TextView step2ErrorMessage;

  /**
   * The only editable view here; if the view with this id is not an EditText, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditText step2SchoolNameEt;

  @NonNull
  public final TextView step2TitleTv;

  @NonNull
  public final TextView step2UsernameTv;

  @NonNull
  public final View step3;

  @NonNull
  public final View step4;

  private RememberPasswordStep2Binding(@NonNull ConstraintLayout rootView, @NonNull View step1,
      @NonNull View step2, @NonNull TextView step2EmailMessage,
      @NonNull TextView step2ErrorMessage, @NonNull EditText step2SchoolNameEt,
      @NonNull TextView step2TitleTv, @NonNull TextView step2UsernameTv, @NonNull View step3,
      @NonNull View step4) {
    this.rootView = rootView;
    this.step1 = step1;
    this.step2 = step2;
    this.step2EmailMessage = step2EmailMessage;
    this.step2ErrorMessage = step2ErrorMessage;
    this.step2SchoolNameEt = step2SchoolNameEt;
    this.step2TitleTv = step2TitleTv;
    this.step2UsernameTv = step2UsernameTv;
    this.step3 = step3;
    this.step4 = step4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RememberPasswordStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberPasswordStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so layout params are built for it. Attaching is
    // always done separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.remember_password_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberPasswordStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and left unchanged on break, so it always holds the id that
    // failed. A layout lacking step2_error_message stops after four successful lookups with id =
    // R.id.step2_error_message.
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

      id = R.id.step2_email_message;
      TextView step2EmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (step2EmailMessage == null) {
        break missingId;
      }

      id = R.id.step2_error_message;
      TextView step2ErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (step2ErrorMessage == null) {
        break missingId;
      }

      id = R.id.step2_school_name_et;
      EditText step2SchoolNameEt = ViewBindings.findChildViewById(rootView, id);
      if (step2SchoolNameEt == null) {
        break missingId;
      }

      id = R.id.step2_title_tv;
      TextView step2TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (step2TitleTv == null) {
        break missingId;
      }

      id = R.id.step2_username_tv;
      TextView step2UsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (step2UsernameTv == null) {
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

      return new RememberPasswordStep2Binding((ConstraintLayout) rootView, step1, step2,
          step2EmailMessage, step2ErrorMessage, step2SchoolNameEt, step2TitleTv, step2UsernameTv,
          step3, step4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
