/*
 * Binds the custom_modal_dialog_back_button layout to typed fields: a RelativeLayout root holding
 * a header, a close image, a title text view and a FrameLayout container. Both inflate methods end
 * in bind, and bind also accepts a root inflated elsewhere. bind looks up every required child
 * once and builds the object only when all of them are found, so each public field is non-null for
 * the life of the binding.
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

public final class CustomModalDialogBackButtonBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, so the ViewBinding contract yields the layout's top-level
   * RelativeLayout.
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

  private CustomModalDialogBackButtonBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static CustomModalDialogBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can supply layout params; the inflater never
   * attaches the view. Attaching happens through addView, and only when attachToParent is true, so
   * a true flag needs a non-null parent.
   */
  @NonNull
  public static CustomModalDialogBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_modal_dialog_back_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomModalDialogBackButtonBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Lookups run in field order and the block is left at the first null. For example, if both the
    // close image and the title were absent, only img_close_custom_dialog is reported.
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

      // If the given root is not a RelativeLayout, this cast fails with ClassCastException instead
      // of the missing-view error.
      return new CustomModalDialogBackButtonBinding((RelativeLayout) rootView,
          flCustomDialogContainer, imgCloseCustomDialog, rlHeaderCustomDialog, tvCustomDialog);
    }
    // Gives a message such as "Missing required view with ID:
    // com.ixvifen.familiasv2:id/tv_custom_dialog".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
