/*
 * Binds the memo_detail layout, a RelativeLayout root, to nine public final fields. These cover a
 * memo's title, date, icons, an attached image, a WebView and a ViewPager2. Either inflate
 * overload hands the inflated root to bind, which fetches each id in turn. The binding is built
 * only once all nine are found; otherwise bind throws, naming the first id that was absent.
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

public final class MemoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attachedImageView;

  /**
   * Typed as WebView, so the view at containWebView must be a WebView or a subclass; anything else
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final WebView containWebView;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgMemo;

  @NonNull
  public final View memoDivider;

  /**
   * Only located here; this class does no adapter or page setup.
   */
  @NonNull
  public final ViewPager2 memoViewPager;

  @NonNull
  public final RelativeLayout rlMemoDetail;

  @NonNull
  public final TextView tvDateDetail;

  @NonNull
  public final TextView tvTitleDetail;

  private MemoDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView attachedImageView,
      @NonNull WebView containWebView, @NonNull ImageView imgDownload, @NonNull ImageView imgMemo,
      @NonNull View memoDivider, @NonNull ViewPager2 memoViewPager,
      @NonNull RelativeLayout rlMemoDetail, @NonNull TextView tvDateDetail,
      @NonNull TextView tvTitleDetail) {
    this.rootView = rootView;
    this.attachedImageView = attachedImageView;
    this.containWebView = containWebView;
    this.imgDownload = imgDownload;
    this.imgMemo = imgMemo;
    this.memoDivider = memoDivider;
    this.memoViewPager = memoViewPager;
    this.rlMemoDetail = rlMemoDetail;
    this.tvDateDetail = tvDateDetail;
    this.tvTitleDetail = tvTitleDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memo_detail, parent, false);
    // Requires a non-null parent when true. The view is added only after inflating without
    // attaching, so root is the layout's own view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachedImageView;
      ImageView attachedImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachedImageView == null) {
        break missingId;
      }

      // Ids are resolved in constructor order. A camelCase id such as containWebView keeps its
      // spelling as the field name, while a snake_case id like img_download becomes imgDownload.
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

      id = R.id.img_memo;
      ImageView imgMemo = ViewBindings.findChildViewById(rootView, id);
      if (imgMemo == null) {
        break missingId;
      }

      id = R.id.memo_divider;
      View memoDivider = ViewBindings.findChildViewById(rootView, id);
      if (memoDivider == null) {
        break missingId;
      }

      // If memoViewPager is absent, the five lookups before it have succeeded, but their views are
      // dropped and the exception names memoViewPager.
      id = R.id.memoViewPager;
      ViewPager2 memoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (memoViewPager == null) {
        break missingId;
      }

      id = R.id.rl_memo_detail;
      RelativeLayout rlMemoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlMemoDetail == null) {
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

      // The root is cast, not looked up; rlMemoDetail is a separate child found by id.
      return new MemoDetailBinding((RelativeLayout) rootView, attachedImageView, containWebView,
          imgDownload, imgMemo, memoDivider, memoViewPager, rlMemoDetail, tvDateDetail,
          tvTitleDetail);
    }
    // Runs only after a break, when id holds the constant of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
