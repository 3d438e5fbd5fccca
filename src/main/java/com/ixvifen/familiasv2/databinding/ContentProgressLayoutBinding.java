/*
 * Binds the content_progress_layout layout, which has a ConstraintLayout root and one required
 * ImageView. The inflate overloads inflate the layout and call bind, which finds the image view or
 * throws an exception naming its id, then returns a binding holding both views.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class ContentProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagenprueba;

  private ContentProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagenprueba) {
    this.rootView = rootView;
    this.imagenprueba = imagenprueba;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root, not the parent, is what bind receives, because attachToRoot is false;
    // addView then attaches it if requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.content_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProgressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.imagenprueba;
      ImageView imagenprueba = ViewBindings.findChildViewById(rootView, id);
      if (imagenprueba == null) {
        break missingId;
      }

      return new ContentProgressLayoutBinding((ConstraintLayout) rootView, imagenprueba);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
