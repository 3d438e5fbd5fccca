/*
 * Binds the views of the movement_detail_view layout to typed fields, including a nested binding
 * for the loading view. inflate inflates the layout and hands the root to bind, which can also be
 * called on its own. bind checks six ids in a fixed order. For loading it wraps the found view
 * with LoadingBinding.bind, and for the others it keeps the view itself. If a lookup returns null,
 * bind stops and throws with that id's resource name.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class MovementDetailViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imgCloseMovementDialog;

  public final LinearLayout llBillLineCapture;

  /**
   * Holds the binding that LoadingBinding.bind returned for the view under R.id.loading, not that
   * view itself.
   */
  public final LoadingBinding loading;

  public final RelativeLayout rlHeaderCustomDialog;

  public final ScrollView svMovementList;

  public final TextView tvCustomDialog;

  private MovementDetailViewBinding(RelativeLayout rootView, ImageView imgCloseMovementDialog,
      LinearLayout llBillLineCapture, LoadingBinding loading, RelativeLayout rlHeaderCustomDialog,
      ScrollView svMovementList, TextView tvCustomDialog) {
    this.rootView = rootView;
    this.imgCloseMovementDialog = imgCloseMovementDialog;
    this.llBillLineCapture = llBillLineCapture;
    this.loading = loading;
    this.rlHeaderCustomDialog = rlHeaderCustomDialog;
    this.svMovementList = svMovementList;
    this.tvCustomDialog = tvCustomDialog;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovementDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovementDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.movement_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovementDetailViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_close_movement_dialog;
      ImageView imgCloseMovementDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseMovementDialog == null) {
        break missingId;
      }

      id = R.id.ll_bill_line_capture;
      LinearLayout llBillLineCapture = ViewBindings.findChildViewById(rootView, id);
      if (llBillLineCapture == null) {
        break missingId;
      }

      id = R.id.loading;
      // Fetched as a plain View, since only LoadingBinding needs its concrete type.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever LoadingBinding.bind does with this view
      // happens even if a later id turns out to be missing.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.rl_header_custom_dialog;
      RelativeLayout rlHeaderCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderCustomDialog == null) {
        break missingId;
      }

      id = R.id.sv_movement_list;
      ScrollView svMovementList = ViewBindings.findChildViewById(rootView, id);
      if (svMovementList == null) {
        break missingId;
      }

      id = R.id.tv_custom_dialog;
      TextView tvCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomDialog == null) {
        break missingId;
      }

      // Every argument is non-null here, since each lookup above either succeeded or broke out of
      // the block.
      return new MovementDetailViewBinding((RelativeLayout) rootView, imgCloseMovementDialog,
          llBillLineCapture, binding_loading, rlHeaderCustomDialog, svMovementList, tvCustomDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
