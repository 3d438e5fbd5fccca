/*
 * Binds the memo_attachments layout, a RelativeLayout root with nine required children, to public
 * final fields. The children cover a memo's title, date, image, download icon, a border view, and
 * an attachment header and container. The inflate overloads build the view and pass it to bind.
 * bind resolves the nine ids one after another and constructs the binding only when all are
 * present. The first missing id stops the search and is reported.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class MemoAttachmentsBinding implements ViewBinding {
  /**
   * Distinct from rlMemoAttachments: the root is the view passed to bind, while rlMemoAttachments
   * is a child found by id. This differs from MarkItemParentBinding, whose container field is the
   * root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgMemo;

  /**
   * bind only checks that this view exists; it adds nothing to it.
   */
  @NonNull
  public final LinearLayout llAttachmentContainer;

  @NonNull
  public final LinearLayout llAttachmentHeader;

  @NonNull
  public final RelativeLayout rlMemoAttachments;

  @NonNull
  public final TextView tvAttachmentHeader;

  @NonNull
  public final TextView tvMemoDate;

  @NonNull
  public final TextView tvMemoTitle;

  @NonNull
  public final View viewBorder;

  private MemoAttachmentsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDownload,
      @NonNull ImageView imgMemo, @NonNull LinearLayout llAttachmentContainer,
      @NonNull LinearLayout llAttachmentHeader, @NonNull RelativeLayout rlMemoAttachments,
      @NonNull TextView tvAttachmentHeader, @NonNull TextView tvMemoDate,
      @NonNull TextView tvMemoTitle, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.imgDownload = imgDownload;
    this.imgMemo = imgMemo;
    this.llAttachmentContainer = llAttachmentContainer;
    this.llAttachmentHeader = llAttachmentHeader;
    this.rlMemoAttachments = rlMemoAttachments;
    this.tvAttachmentHeader = tvAttachmentHeader;
    this.tvMemoDate = tvMemoDate;
    this.tvMemoTitle = tvMemoTitle;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done below by addView, so root stays the
    // inflated view. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.memo_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoAttachmentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_download and img_memo are the same R.id constants that MemoDetailBinding looks up.
      // Each bind searches only under its own root, so the two layouts do not clash.
      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_memo;
      ImageView imgMemo = ViewBindings.findChildViewById(rootView, id);
      if (imgMemo == null) {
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

      // This container is a child of the root, not the root. If memo_attachments had no view with
      // this id, bind would throw even though the root is a RelativeLayout.
      id = R.id.rl_memo_attachments;
      RelativeLayout rlMemoAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rlMemoAttachments == null) {
        break missingId;
      }

      id = R.id.tv_attachment_header;
      TextView tvAttachmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentHeader == null) {
        break missingId;
      }

      id = R.id.tv_memo_date;
      TextView tvMemoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoDate == null) {
        break missingId;
      }

      id = R.id.tv_memo_title;
      TextView tvMemoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoTitle == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root cast throws ClassCastException for a
      // root that is not a RelativeLayout.
      return new MemoAttachmentsBinding((RelativeLayout) rootView, imgDownload, imgMemo,
          llAttachmentContainer, llAttachmentHeader, rlMemoAttachments, tvAttachmentHeader,
          tvMemoDate, tvMemoTitle, viewBorder);
    }
    // Example: with view_border missing, the eight earlier lookups pass, id is R.id.view_border,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
