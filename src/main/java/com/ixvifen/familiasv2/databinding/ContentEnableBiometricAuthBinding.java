/*
 * Wraps the content_enable_biometric_auth layout, whose root is a CardView, in typed references to
 * a header text view and two buttons. The inflate overloads inflate the layout, optionally add it
 * to a parent, and pass the root to bind. bind finds the header first and then the two buttons,
 * throwing on the first that is missing, so callers always get all three or an exception.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class ContentEnableBiometricAuthBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView biometricHeaderMessageTextView;

  @NonNull
  public final Button enableFingerPrintButton;

  @NonNull
  public final Button userPasswordAutoLoginButton;

  private ContentEnableBiometricAuthBinding(@NonNull CardView rootView,
      @NonNull TextView biometricHeaderMessageTextView, @NonNull Button enableFingerPrintButton,
      @NonNull Button userPasswordAutoLoginButton) {
    this.rootView = rootView;
    this.biometricHeaderMessageTextView = biometricHeaderMessageTextView;
    this.enableFingerPrintButton = enableFingerPrintButton;
    this.userPasswordAutoLoginButton = userPasswordAutoLoginButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEnableBiometricAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEnableBiometricAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attachment is done by addView below,
    // which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.content_enable_biometric_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEnableBiometricAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.biometricHeaderMessageTextView;
      TextView biometricHeaderMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (biometricHeaderMessageTextView == null) {
        break missingId;
      }

      id = R.id.enableFingerPrintButton;
      Button enableFingerPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (enableFingerPrintButton == null) {
        break missingId;
      }

      id = R.id.userPasswordAutoLoginButton;
      Button userPasswordAutoLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordAutoLoginButton == null) {
        break missingId;
      }

      return new ContentEnableBiometricAuthBinding((CardView) rootView,
          biometricHeaderMessageTextView, enableFingerPrintButton, userPasswordAutoLoginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
