/*
 * Binds the authorization_detail_header layout, a RelativeLayout root containing fifteen required
 * views: two plain View fields, four image views, seven nested RelativeLayout containers and two
 * text views. inflate builds the tree and hands the root to bind. bind looks up each view in
 * alphabetical order of the id names and passes them all, in field order, to the private
 * constructor. If any lookup returns null, bind stops there and throws a NullPointerException
 * naming that id, so a constructed binding never has a null field.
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

/**
 * Gives callers direct handles on the nested containers as well as on their leaf views, with no
 * further lookups.
 */
public final class AuthorizationDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so only View methods are available without a cast; the layout may use
   * any View subclass at this id.
   */
  @NonNull
  public final View activityDivider;

  @NonNull
  public final View authDividerLocation;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final ImageView imgLocationActivity;

  @NonNull
  public final ImageView imgMarkerAuthorized;

  @NonNull
  public final RelativeLayout rlDataHeader;

  @NonNull
  public final RelativeLayout rlDataImgHeader;

  @NonNull
  public final RelativeLayout rlDownloadImgHeader;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlInnerDataHeader;

  @NonNull
  public final RelativeLayout rlLocationActivity;

  @NonNull
  public final RelativeLayout rlTitleDetail;

  @NonNull
  public final TextView tvDateDetail;

  @NonNull
  public final TextView tvTitleDetail;

  /**
   * Takes sixteen parameters in field order, and bind must pass them in exactly this order:
   * several share a type, so a swap would still compile and bind the wrong views.
   */
  private AuthorizationDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View activityDivider, @NonNull View authDividerLocation,
      @NonNull ImageView btnDownload, @NonNull ImageView imgAuth,
      @NonNull ImageView imgLocationActivity, @NonNull ImageView imgMarkerAuthorized,
      @NonNull RelativeLayout rlDataHeader, @NonNull RelativeLayout rlDataImgHeader,
      @NonNull RelativeLayout rlDownloadImgHeader, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlInnerDataHeader, @NonNull RelativeLayout rlLocationActivity,
      @NonNull RelativeLayout rlTitleDetail, @NonNull TextView tvDateDetail,
      @NonNull TextView tvTitleDetail) {
    this.rootView = rootView;
    this.activityDivider = activityDivider;
    this.authDividerLocation = authDividerLocation;
    this.btnDownload = btnDownload;
    this.imgAuth = imgAuth;
    this.imgLocationActivity = imgLocationActivity;
    this.imgMarkerAuthorized = imgMarkerAuthorized;
    this.rlDataHeader = rlDataHeader;
    this.rlDataImgHeader = rlDataImgHeader;
    this.rlDownloadImgHeader = rlDownloadImgHeader;
    this.rlImage = rlImage;
    this.rlInnerDataHeader = rlInnerDataHeader;
    this.rlLocationActivity = rlLocationActivity;
    this.rlTitleDetail = rlTitleDetail;
    this.tvDateDetail = tvDateDetail;
    this.tvTitleDetail = tvTitleDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizationDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizationDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view at the layout root; the optional parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.authorization_detail_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizationDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on the first missing view.
    int id;
    // The break skips the rest of the block, so no later lookup runs once one view is missing.
    missingId: {
      id = R.id.activity_divider;
      View activityDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityDivider == null) {
        break missingId;
      }

      id = R.id.auth_divider_location;
      View authDividerLocation = ViewBindings.findChildViewById(rootView, id);
      if (authDividerLocation == null) {
        break missingId;
      }

      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.img_auth;
      ImageView imgAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.img_location_activity;
      ImageView imgLocationActivity = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationActivity == null) {
        break missingId;
      }

      id = R.id.img_marker_authorized;
      ImageView imgMarkerAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (imgMarkerAuthorized == null) {
        break missingId;
      }

      id = R.id.rl_data_header;
      // The search covers the subtree below rootView, so containers nested inside other containers
      // are found the same way as direct children.
      RelativeLayout rlDataHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlDataHeader == null) {
        break missingId;
      }

      id = R.id.rl_data_img_header;
      RelativeLayout rlDataImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlDataImgHeader == null) {
        break missingId;
      }

      id = R.id.rl_download_img_header;
      RelativeLayout rlDownloadImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadImgHeader == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_inner_data_header;
      RelativeLayout rlInnerDataHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlInnerDataHeader == null) {
        break missingId;
      }

      id = R.id.rl_location_activity;
      RelativeLayout rlLocationActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationActivity == null) {
        break missingId;
      }

      id = R.id.rl_title_detail;
      RelativeLayout rlTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleDetail == null) {
        break missingId;
      }

      id = R.id.tv_date_detail;
      TextView tvDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDetail == null) {
        break missingId;
      }

      id = R.id.tv_title_detail;
      TextView tvTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetail == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the argument order mirrors the
      // constructor, and the cast requires a RelativeLayout root.
      return new AuthorizationDetailHeaderBinding((RelativeLayout) rootView, activityDivider,
          authDividerLocation, btnDownload, imgAuth, imgLocationActivity, imgMarkerAuthorized,
          rlDataHeader, rlDataImgHeader, rlDownloadImgHeader, rlImage, rlInnerDataHeader,
          rlLocationActivity, rlTitleDetail, tvDateDetail, tvTitleDetail);
    }
    // For example, a layout lacking tv_date_detail passes the first thirteen lookups, breaks with
    // id set to R.id.tv_date_detail, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
