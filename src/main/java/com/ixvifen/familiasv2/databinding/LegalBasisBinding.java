/*
 * Binds the legal_basis layout, exposing two RelativeLayouts, two TextViews and two ImageViews
 * found by id under a ScrollView root. Both inflate overloads end in bind, which resolves the
 * children in a fixed order and throws with the resource name of the first one it cannot find. The
 * scrollView field is the root itself, so it and getRoot return the same instance. The binding
 * only holds references; expanding, collapsing and text are left to its callers.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class LegalBasisBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgExpandCollapse;

  @NonNull
  public final ImageView imgExpandCollapse2;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private LegalBasisBinding(@NonNull ScrollView rootView, @NonNull ImageView imgExpandCollapse,
      @NonNull ImageView imgExpandCollapse2, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull ScrollView scrollView, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.imgExpandCollapse = imgExpandCollapse;
    this.imgExpandCollapse2 = imgExpandCollapse2;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.scrollView = scrollView;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalBasisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalBasisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.legal_basis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalBasisBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its id.
    int id;
    // Lookups run in field order and the first null skips the rest. At most one missing id is
    // reported, even when several views are absent.
    missingId: {
      id = R.id.img_expand_collapse;
      ImageView imgExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse == null) {
        break missingId;
      }

      id = R.id.img_expand_collapse_2;
      ImageView imgExpandCollapse2 = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse2 == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root, so this cast and the one passed to the
      // constructor yield the same object.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new LegalBasisBinding((ScrollView) rootView, imgExpandCollapse, imgExpandCollapse2,
          rl1, rl2, scrollView, tvTitle1, tvTitle2);
    }
    // If only tv_title_2 is absent, every earlier lookup succeeds and id ends as R.id.tv_title_2.
    // The exception then carries that resource's full name, in the form package:id/tv_title_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
