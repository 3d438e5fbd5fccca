/*
 * Wraps the intro_fragment_layout_2 layout so callers reach its phone image and three text views
 * through fields instead of repeated id lookups. Inflating builds the tree and delegates to bind,
 * which checks each required child in turn and fails at the first one that is absent. A successful
 * bind therefore yields an object whose four view fields are all non-null, with getRoot giving the
 * top RelativeLayout to show on screen.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class IntroFragmentLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final TextView tvSubttitle;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private IntroFragmentLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPhone, @NonNull TextView tvSubttitle, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgPhone = imgPhone;
    this.tvSubttitle = tvSubttitle;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroFragmentLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroFragmentLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root pick up layout params suited
    // to that parent without being added yet. Attaching happens in the next step, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.intro_fragment_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroFragmentLayout2Binding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup jump to one shared error path, with id still
    // naming the view that was not found.
    int id;
    missingId: {
      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.tv_subttitle;
      TextView tvSubttitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubttitle == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new IntroFragmentLayout2Binding((RelativeLayout) rootView, imgPhone, tvSubttitle,
          tvText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
