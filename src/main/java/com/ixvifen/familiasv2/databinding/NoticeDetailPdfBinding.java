/*
 * Gives typed access to the notice_detail_pdf layout: a RelativeLayout root with nine required
 * descendants, among them a WebView, a ViewPager2 and three ImageViews. inflate creates the tree
 * detached, optionally adds it to a parent, and always finishes in bind. bind resolves each id in
 * turn and either returns a fully populated binding or throws a NullPointerException that names
 * the first id it could not find.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvifen.familiasv2.R;

public final class NoticeDetailPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attachedImageView;

  @NonNull
  public final WebView containWebView;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final View noticeDivider;

  @NonNull
  public final ViewPager2 noticeViewPager;

  @NonNull
  public final RelativeLayout rlNoticeDetail;

  @NonNull
  public final TextView tvDateDetail;

  @NonNull
  public final TextView tvTitleDetail;

  /**
   * Only bind calls this constructor, once all nine child lookups have succeeded, so no field is
   * ever null.
   */
  private NoticeDetailPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView attachedImageView, @NonNull WebView containWebView,
      @NonNull ImageView imgDownload, @NonNull ImageView imgNotice, @NonNull View noticeDivider,
      @NonNull ViewPager2 noticeViewPager, @NonNull RelativeLayout rlNoticeDetail,
      @NonNull TextView tvDateDetail, @NonNull TextView tvTitleDetail) {
    this.rootView = rootView;
    this.attachedImageView = attachedImageView;
    this.containWebView = containWebView;
    this.imgDownload = imgDownload;
    this.imgNotice = imgNotice;
    this.noticeDivider = noticeDivider;
    this.noticeViewPager = noticeViewPager;
    this.rlNoticeDetail = rlNoticeDetail;
    this.tvDateDetail = tvDateDetail;
    this.tvTitleDetail = tvTitleDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDetailPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached tree that the caller must add to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDetailPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false lets the inflater build layout params
    // from the parent without adding the view, so the returned View is the layout's own root.
    View root = inflater.inflate(R.layout.notice_detail_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDetailPdfBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order of the constructor's parameters; when several ids are missing,
    // only the first one tried appears in the exception.
    missingId: {
      id = R.id.attachedImageView;
      ImageView attachedImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachedImageView == null) {
        break missingId;
      }

      id = R.id.containWebView;
      WebView containWebView = ViewBindings.findChildViewById(rootView, id);
      if (containWebView == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_notice;
      ImageView imgNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.notice_divider;
      View noticeDivider = ViewBindings.findChildViewById(rootView, id);
      if (noticeDivider == null) {
        break missingId;
      }

      id = R.id.noticeViewPager;
      // noticeViewPager must be a ViewPager2 or a subclass of it, because the generic
      // findChildViewById result is assigned to that type.
      ViewPager2 noticeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (noticeViewPager == null) {
        break missingId;
      }

      id = R.id.rl_notice_detail;
      RelativeLayout rlNoticeDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlNoticeDetail == null) {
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

      // rootView is cast to RelativeLayout, so binding a view whose root is some other type fails
      // with ClassCastException even when every child is present.
      return new NoticeDetailPdfBinding((RelativeLayout) rootView, attachedImageView, containWebView,
          imgDownload, imgNotice, noticeDivider, noticeViewPager, rlNoticeDetail, tvDateDetail,
          tvTitleDetail);
    }
    // getResourceName turns the integer id back into a package:type/name string, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
