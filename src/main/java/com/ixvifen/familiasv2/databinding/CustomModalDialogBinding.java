/*
 * Binds the custom_modal_dialog layout to typed fields. It uses the same four child ids, view
 * types and RelativeLayout root type as CustomModalDialogBackButtonBinding, but inflates a
 * different layout resource. Either inflate method leads to bind, which resolves every child
 * before the constructor runs, so no field is ever left null. A layout that lacks one of the ids
 * makes bind throw instead of returning a partial binding.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class CustomModalDialogBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCustomDialogContainer;

  @NonNull
  public final ImageView imgCloseCustomDialog;

  @NonNull
  public final RelativeLayout rlHeaderCustomDialog;

  @NonNull
  public final TextView tvCustomDialog;

  private CustomModalDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCustomDialogContainer, @NonNull ImageView imgCloseCustomDialog,
      @NonNull RelativeLayout rlHeaderCustomDialog, @NonNull TextView tvCustomDialog) {
    this.rootView = rootView;
    this.flCustomDialogContainer = flCustomDialogContainer;
    this.imgCloseCustomDialog = imgCloseCustomDialog;
    this.rlHeaderCustomDialog = rlHeaderCustomDialog;
    this.tvCustomDialog = tvCustomDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached root; the caller is responsible for adding it to a window or container.
   */
  @NonNull
  public static CustomModalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomModalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the parent only shapes the
    // layout params. The view is attached by addView below, which needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.custom_modal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomModalDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor and goes straight to the error path. At that
    // point id holds the first id in lookup order that had no matching child.
    missingId: {
      id = R.id.fl_custom_dialog_container;
      FrameLayout flCustomDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCustomDialogContainer == null) {
        break missingId;
      }

      id = R.id.img_close_custom_dialog;
      ImageView imgCloseCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseCustomDialog == null) {
        break missingId;
      }

      id = R.id.rl_header_custom_dialog;
      RelativeLayout rlHeaderCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderCustomDialog == null) {
        break missingId;
      }

      id = R.id.tv_custom_dialog;
      TextView tvCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDialog == null) {
        break missingId;
      }

      return new CustomModalDialogBinding((RelativeLayout) rootView, flCustomDialogContainer,
          imgCloseCustomDialog, rlHeaderCustomDialog, tvCustomDialog);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // as a layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
