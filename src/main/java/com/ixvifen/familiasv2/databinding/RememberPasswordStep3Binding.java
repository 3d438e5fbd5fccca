/*
 * Wraps the views of the remember_password_step_3 layout in final, non-null fields: the answer
 * field, its question, title and error texts, and the step1 to step4 views. inflate builds the
 * view tree and passes it to bind. bind resolves eight child ids one after another and returns a
 * complete instance, or stops at the first absent id and throws a NullPointerException that names
 * it. No state is kept beyond the references the constructor stores.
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

public final class RememberPasswordStep3Binding implements ViewBinding {
  /**
   * Returned by getRoot for callers that add this layout to a screen; because of the cast in bind,
   * the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View step1;

  @NonNull
  public final View step2;

  @NonNull
  public final View step3;

  @NonNull
  public final TextView step3AnswerErrorTv;

  /**
   * The lookup in bind infers the EditText type, so a different widget under this id throws
   * ClassCastException rather than reaching this field.
   */
  @NonNull
  public final EditText step3AnswerEt;

  @NonNull
  public final TextView step3QuestionTv;

  @NonNull
  public final TextView step3TitleTv;

  @NonNull
  public final View step4;

  private RememberPasswordStep3Binding(@NonNull ConstraintLayout rootView, @NonNull View step1,
      @NonNull View step2, @NonNull View step3, @NonNull TextView step3AnswerErrorTv,
      @NonNull EditText step3AnswerEt, @NonNull TextView step3QuestionTv,
      @NonNull TextView step3TitleTv, @NonNull View step4) {
    this.rootView = rootView;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step3AnswerErrorTv = step3AnswerErrorTv;
    this.step3AnswerEt = step3AnswerEt;
    this.step3QuestionTv = step3QuestionTv;
    this.step3TitleTv = step3TitleTv;
    this.step4 = step4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RememberPasswordStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_
    // attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberPasswordStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remember_password_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberPasswordStep3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the shared error code below the block, and only a run in which
    // all eight lookups succeed reaches the return.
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

      id = R.id.step3_answer_error_tv;
      TextView step3AnswerErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (step3AnswerErrorTv == null) {
        break missingId;
      }

      id = R.id.step3_answer_et;
      EditText step3AnswerEt = ViewBindings.findChildViewById(rootView, id);
      if (step3AnswerEt == null) {
        break missingId;
      }

      id = R.id.step3_question_tv;
      TextView step3QuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (step3QuestionTv == null) {
        break missingId;
      }

      id = R.id.step3_title_tv;
      TextView step3TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (step3TitleTv == null) {
        break missingId;
      }

      id = R.id.step4;
      View step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      return new RememberPasswordStep3Binding((ConstraintLayout) rootView, step1, step2, step3,
          step3AnswerErrorTv, step3AnswerEt, step3QuestionTv, step3TitleTv, step4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
