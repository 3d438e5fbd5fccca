/*
 * Inflates or wraps the notice_detail layout and holds typed references to its root RelativeLayout
 * and ten named descendants. Both inflate overloads build the view tree without attaching it,
 * optionally add it to the given parent, and then hand it to bind. bind looks up each id in a
 * fixed order. The first id that is not found stops the search and is reported by name in a
 * NullPointerException, so every binding that is returned has all its fields set. Callers read the
 * public final fields directly, and no field changes after construction.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class NoticeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final LinearLayout llAttachmentContainer;

  @NonNull
  public final LinearLayout llAttachmentHeader;

  @NonNull
  public final View noticeDivider;

  @NonNull
  public final RelativeLayout rlNoticeDetail;

  @NonNull
  public final TextView tvAttachmentHeader;

  @NonNull
  public final TextView tvDateDetail;

  /**
   * Despite its tv prefix, this field is typed WebView, so TextView setters such as setText are
   * not available on it.
   */
  @NonNull
  public final WebView tvNoticeBody;

  @NonNull
  public final TextView tvTitleDetail;

  /**
   * The constructor is private, so only bind creates instances, and it does so only after every
   * lookup has returned a non-null view.
   */
  private NoticeDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDownload,
      @NonNull ImageView imgNotice, @NonNull LinearLayout llAttachmentContainer,
      @NonNull LinearLayout llAttachmentHeader, @NonNull View noticeDivider,
      @NonNull RelativeLayout rlNoticeDetail, @NonNull TextView tvAttachmentHeader,
      @NonNull TextView tvDateDetail, @NonNull WebView tvNoticeBody,
      @NonNull TextView tvTitleDetail) {
    this.rootView = rootView;
    this.imgDownload = imgDownload;
    this.imgNotice = imgNotice;
    this.llAttachmentContainer = llAttachmentContainer;
    this.llAttachmentHeader = llAttachmentHeader;
    this.noticeDivider = noticeDivider;
    this.rlNoticeDetail = rlNoticeDetail;
    this.tvAttachmentHeader = tvAttachmentHeader;
    this.tvDateDetail = tvDateDetail;
    this.tvNoticeBody = tvNoticeBody;
    this.tvTitleDetail = tvTitleDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static NoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout params from, so the root's
    // layout_ attributes take effect only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root rather than the
    // parent, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.notice_detail, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the code after the labelled block can name the one that was
    // missing.
    int id;
    // Every failed lookup breaks out of this block, so reaching the return at its end means all
    // ten views were found.
    missingId: {
      id = R.id.img_download;
      // ViewBindings.findChildViewById searches the children of rootView rather than matching
      // rootView itself.
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_notice;
      ImageView imgNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.ll_attachment_container;
      LinearLayout llAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_attachment_header;
      LinearLayout llAttachmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentHeader == null) {
        break missingId;
      }

      id = R.id.notice_divider;
      View noticeDivider = ViewBindings.findChildViewById(rootView, id);
      if (noticeDivider == null) {
        break missingId;
      }

      id = R.id.rl_notice_detail;
      RelativeLayout rlNoticeDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlNoticeDetail == null) {
        break missingId;
      }

      id = R.id.tv_attachment_header;
      TextView tvAttachmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentHeader == null) {
        break missingId;
      }

      id = R.id.tv_date_detail;
      TextView tvDateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDetail == null) {
        break missingId;
      }

      id = R.id.tv_notice_body;
      WebView tvNoticeBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeBody == null) {
        break missingId;
      }

      id = R.id.tv_title_detail;
      TextView tvTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type would
      // throw ClassCastException here.
      return new NoticeDetailBinding((RelativeLayout) rootView, imgDownload, imgNotice,
          llAttachmentContainer, llAttachmentHeader, noticeDivider, rlNoticeDetail,
          tvAttachmentHeader, tvDateDetail, tvNoticeBody, tvTitleDetail);
    }
    // For example, if tv_date_detail is absent, id still holds R.id.tv_date_detail, and the
    // message ends with its full resource name in the form package:id/tv_date_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
