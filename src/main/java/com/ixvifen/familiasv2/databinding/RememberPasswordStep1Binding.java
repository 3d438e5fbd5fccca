/*
 * Wraps the remember_password_step_1 layout, a ConstraintLayout root with two TextViews and four
 * children typed only as View. inflate creates the tree and delegates to bind. bind resolves all
 * six ids in order and throws a NullPointerException naming the first that is absent. Each public
 * field is final and fixed at construction.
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

public final class RememberPasswordStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View step1;

  @NonNull
  public final TextView step1Message;

  @NonNull
  public final TextView step1TitleTv;

  @NonNull
  public final View step2;

  @NonNull
  public final View step3;

  @NonNull
  public final View step4;

  /**
   * Private and reachable only from bind. Its six child parameters must stay in the same order as
   * the call there.
   */
  private RememberPasswordStep1Binding(@NonNull ConstraintLayout rootView, @NonNull View step1,
      @NonNull TextView step1Message, @NonNull TextView step1TitleTv, @NonNull View step2,
      @NonNull View step3, @NonNull View step4) {
    this.rootView = rootView;
    this.step1 = step1;
    this.step1Message = step1Message;
    this.step1TitleTv = step1TitleTv;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RememberPasswordStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberPasswordStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives. Passing true for attachToParent
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.remember_password_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberPasswordStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in this order: step1, step1_message, step1_title_tv, step2, step3, step4. When
    // two are missing, for example step2 and step4, only step2 is reported.
    missingId: {
      id = R.id.step1;
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1_message;
      TextView step1Message = ViewBindings.findChildViewById(rootView, id);
      if (step1Message == null) {
        break missingId;
      }

      id = R.id.step1_title_tv;
      TextView step1TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (step1TitleTv == null) {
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
      // As the final check, a null here is the only way step4 alone can be named in the message.
      View step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout, matching getRoot's return type.
      return new RememberPasswordStep1Binding((ConstraintLayout) rootView, step1, step1Message,
          step1TitleTv, step2, step3, step4);
    }
    // The numeric id is converted to its full resource name before building the message, so the
    // error reads as the layout's id name, ending for example in ":id/step1_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
