/*
 * Gives typed references to the views of intro_fragment_layout_3: one phone ImageView and title,
 * subtitle and body TextViews. Callers either inflate the layout, optionally attaching it to a
 * parent, or bind an existing root. Both paths end in bind, which resolves each id beneath the
 * root and throws on the first absent one. getRoot exposes the RelativeLayout the fields were
 * found under.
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

public final class IntroFragmentLayout3Binding implements ViewBinding {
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

  private IntroFragmentLayout3Binding(@NonNull RelativeLayout rootView,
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
  public static IntroFragmentLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroFragmentLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to the parent in the next step.
    // That step fails with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.intro_fragment_layout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroFragmentLayout3Binding bind(@NonNull View rootView) {
    // Lookups run in a fixed order: img_phone, tv_subttitle, tv_text, tv_title. id keeps whichever
    // was tried last, so the error below reports only the first missing one.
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

      return new IntroFragmentLayout3Binding((RelativeLayout) rootView, imgPhone, tvSubttitle,
          tvText, tvTitle);
    }
    // getResourceName yields a package:type/entry string, so the message names the layout id
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
