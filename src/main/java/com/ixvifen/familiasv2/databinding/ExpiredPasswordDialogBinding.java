/*
 * Binds the expired_password_dialog layout to typed fields: a LinearLayout root holding a close
 * button, a redirection button and a text view. Either inflate method leads to bind, which finds
 * the three children in that order and throws on the first that is missing. As a result, each
 * public field of a returned binding is non-null.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class ExpiredPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button expiredPasswordCloseButton;

  @NonNull
  public final Button expiredPasswordRedirectionButton;

  /**
   * Bound from the generic textView id, so the layout must keep that exact id for this field to
   * resolve.
   */
  @NonNull
  public final TextView textView;

  private ExpiredPasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button expiredPasswordCloseButton,
      @NonNull Button expiredPasswordRedirectionButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.expiredPasswordCloseButton = expiredPasswordCloseButton;
    this.expiredPasswordRedirectionButton = expiredPasswordRedirectionButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpiredPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view; addView does so afterwards, and only when attachToParent is
   * true. Passing true with a null parent fails at that call.
   */
  @NonNull
  public static ExpiredPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expired_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpiredPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is close button, redirection button, then text view. For example, a layout
    // lacking both buttons reports only expired_password_close_button.
    missingId: {
      id = R.id.expired_password_close_button;
      Button expiredPasswordCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (expiredPasswordCloseButton == null) {
        break missingId;
      }

      id = R.id.expired_password_redirection_button;
      Button expiredPasswordRedirectionButton = ViewBindings.findChildViewById(rootView, id);
      if (expiredPasswordRedirectionButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ExpiredPasswordDialogBinding((LinearLayout) rootView,
          expiredPasswordCloseButton, expiredPasswordRedirectionButton, textView);
    }
    // Reached only after a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
