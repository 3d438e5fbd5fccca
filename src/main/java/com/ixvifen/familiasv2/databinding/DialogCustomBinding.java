/*
 * Binds the dialog_custom layout to typed fields. Under a FrameLayout root, the layout holds two
 * buttons, two guidelines, an image, and title and subtitle text views. Both inflate methods lead
 * to bind, which resolves the children in a fixed order and returns a binding only when none of
 * them is missing. The dialogNotificationContainer field is the root view itself, so it and
 * getRoot return the same FrameLayout.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class DialogCustomBinding implements ViewBinding {
  /**
   * The top-level FrameLayout of the layout, which is also the view held in
   * dialogNotificationContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final FrameLayout dialogNotificationContainer;

  /**
   * A ConstraintLayout Guideline is bound like any other view, so the layout must still contain it
   * under the guideline id or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageErrorToast;

  @NonNull
  public final TextView messageSubtitle;

  @NonNull
  public final TextView messageTitle;

  /**
   * Takes the root twice, as rootView and as dialogNotificationContainer; bind supplies the same
   * object for both.
   */
  private DialogCustomBinding(@NonNull FrameLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull FrameLayout dialogNotificationContainer,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull ImageView imageErrorToast, @NonNull TextView messageSubtitle,
      @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.dialogNotificationContainer = dialogNotificationContainer;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imageErrorToast = imageErrorToast;
    this.messageSubtitle = messageSubtitle;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root to the parent only when attachToParent is
   * true. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup. The cast of the container below does not change it, so
    // a later break still names a real child id.
    int id;
    // The lookup order is btn1, btn2, then guideline, guideline2, image_error_toast,
    // message_subtitle and message_title. The first null among them ends the block and leads to
    // the exception.
    missingId: {
      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast directly instead of being searched for. If
      // the root is not a FrameLayout, bind throws ClassCastException here, before any later
      // lookups run.
      FrameLayout dialogNotificationContainer = (FrameLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.image_error_toast;
      ImageView imageErrorToast = ViewBindings.findChildViewById(rootView, id);
      if (imageErrorToast == null) {
        break missingId;
      }

      id = R.id.message_subtitle;
      TextView messageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (messageSubtitle == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      return new DialogCustomBinding((FrameLayout) rootView, btn1, btn2, dialogNotificationContainer,
          guideline, guideline2, imageErrorToast, messageSubtitle, messageTitle);
    }
    // Resolves the numeric id to its resource name for the message. For example, a layout without
    // message_title yields a message ending in id/message_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
