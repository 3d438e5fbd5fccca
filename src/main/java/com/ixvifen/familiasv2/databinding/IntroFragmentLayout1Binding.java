/*
 * Gives typed access to the four views of the intro_fragment_layout_1 layout: a phone image and
 * three text views. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every child once and throws if any is absent, so a returned instance always holds all
 * four views. getRoot returns the RelativeLayout that was bound, which callers use as the content
 * to display.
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

public final class IntroFragmentLayout1Binding implements ViewBinding {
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

  private IntroFragmentLayout1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPhone,
      @NonNull TextView tvSubttitle, @NonNull TextView tvText, @NonNull TextView tvTitle) {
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
  public static IntroFragmentLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroFragmentLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while
    // attachToRoot stays false and attaching is done by hand below. If attachToParent is true with
    // a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.intro_fragment_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroFragmentLayout1Binding bind(@NonNull View rootView) {
    // id holds the last id tried, so after any break it names the first view found missing in
    // lookup order.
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

      return new IntroFragmentLayout1Binding((RelativeLayout) rootView, imgPhone, tvSubttitle,
          tvText, tvTitle);
    }
    // Turns the numeric id into a readable resource name, ending in id/tv_text when that lookup
    // failed, before raising.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
