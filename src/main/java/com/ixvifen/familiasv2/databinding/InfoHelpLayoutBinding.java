/*
 * Gives typed access to the views of info_help_layout, whose root is a ConstraintLayout holding
 * two images, two text views and a ZoomView. The inflate overloads build the view tree and hand it
 * to bind, which resolves the five children in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.widget.ZoomView;

public final class InfoHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCloseInfo;

  @NonNull
  public final ImageView ivHelpLogin;

  @NonNull
  public final TextView txtImageTitleOne;

  @NonNull
  public final TextView txtImageTitleTwo;

  /**
   * The generic lookup in bind assigns straight to this ZoomView type, so a view of another class
   * at this id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ZoomView zoomView;

  private InfoHelpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCloseInfo, @NonNull ImageView ivHelpLogin,
      @NonNull TextView txtImageTitleOne, @NonNull TextView txtImageTitleTwo,
      @NonNull ZoomView zoomView) {
    this.rootView = rootView;
    this.imgCloseInfo = imgCloseInfo;
    this.ivHelpLogin = ivHelpLogin;
    this.txtImageTitleOne = txtImageTitleOne;
    this.txtImageTitleTwo = txtImageTitleTwo;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root that bind expects. The lines below
    // attach it when asked, and they then need a non-null parent.
    View root = inflater.inflate(R.layout.info_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoHelpLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Control leaves this block only after a failed lookup, with id left at that lookup's value;
    // if zoomView alone is absent, the message names zoomView.
    missingId: {
      id = R.id.img_close_info;
      ImageView imgCloseInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseInfo == null) {
        break missingId;
      }

      id = R.id.iv_help_login;
      ImageView ivHelpLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpLogin == null) {
        break missingId;
      }

      id = R.id.txt_image_title_one;
      TextView txtImageTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (txtImageTitleOne == null) {
        break missingId;
      }

      id = R.id.txt_image_title_two;
      TextView txtImageTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtImageTitleTwo == null) {
        break missingId;
      }

      id = R.id.zoomView;
      ZoomView zoomView = ViewBindings.findChildViewById(rootView, id);
      if (zoomView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a ConstraintLayout or this line throws
      // ClassCastException.
      return new InfoHelpLayoutBinding((ConstraintLayout) rootView, imgCloseInfo, ivHelpLogin,
          txtImageTitleOne, txtImageTitleTwo, zoomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
