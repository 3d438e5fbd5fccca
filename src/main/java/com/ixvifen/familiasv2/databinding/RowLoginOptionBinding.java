/*
 * Wraps one row_login_option layout, whose LinearLayout root holds a card, an image, a title text
 * and a description text. The inflate methods build the row and call bind. bind checks four child
 * ids and returns an instance with all of them set, or throws a NullPointerException naming the
 * first missing id. The instance holds only these references.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class RowLoginOptionBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, unlike the remember-password step layouts, whose root is
   * a ConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView biometricOptionDescriptionTextView;

  @NonNull
  public final TextView biometricOptionTitleTextView;

  @NonNull
  public final ImageView itemImageView;

  /**
   * Typed as the androidx CardView, so the layout must use that class under this id or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final CardView loginOptionCardView;

  private RowLoginOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView biometricOptionDescriptionTextView,
      @NonNull TextView biometricOptionTitleTextView, @NonNull ImageView itemImageView,
      @NonNull CardView loginOptionCardView) {
    this.rootView = rootView;
    this.biometricOptionDescriptionTextView = biometricOptionDescriptionTextView;
    this.biometricOptionTitleTextView = biometricOptionTitleTextView;
    this.itemImageView = itemImageView;
    this.loginOptionCardView = loginOptionCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoginOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoginOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row itself rather than the parent. A parent
    // given with attachToParent true then receives the row at the end of its children through
    // addView.
    View root = inflater.inflate(R.layout.row_login_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoginOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When all four lookups succeed, control returns from inside the block; falling out of it
    // happens only through a break, with id naming the absent view.
    missingId: {
      id = R.id.biometricOptionDescriptionTextView;
      TextView biometricOptionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (biometricOptionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.biometricOptionTitleTextView;
      TextView biometricOptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (biometricOptionTitleTextView == null) {
        break missingId;
      }

      id = R.id.itemImageView;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.loginOptionCardView;
      CardView loginOptionCardView = ViewBindings.findChildViewById(rootView, id);
      if (loginOptionCardView == null) {
        break missingId;
      }

      return new RowLoginOptionBinding((LinearLayout) rootView, biometricOptionDescriptionTextView,
          biometricOptionTitleTextView, itemImageView, loginOptionCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
