/*
 * Binds the newsletter_detail layout. inflate builds the tree and passes its root to bind, which
 * fetches ten required child views by ID, a WebView and a ViewPager2 among them, and stores them
 * in final fields through the private constructor. An instance exists only if every lookup
 * succeeded, so each field is non-null. The first missing ID stops bind with a
 * NullPointerException that names it, and the root must be a RelativeLayout, since bind casts it
 * to one.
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

/**
 * A view binding class for the layout file {@code R.layout.newsletter_detail}.
 */
public final class NewsletterDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as RelativeLayout to match the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WebView containWebView;

    @NonNull
    public final ImageView imageViewFile;

    @NonNull
    public final ImageView imgDownload;

    @NonNull
    public final ImageView imgNewsletter;

    @NonNull
    public final ViewPager2 newsletterViewPager;

    @NonNull
    public final RelativeLayout rlNewsletterDetail;

    @NonNull
    public final RelativeLayout rlView;

    @NonNull
    public final TextView tvDateDetail;

    @NonNull
    public final TextView tvTitleDetail;

    /**
     * Typed as plain View, so any widget class carrying view_border in the layout satisfies the
     * lookup and no cast can fail for this field.
     */
    @NonNull
    public final View viewBorder;

    /**
     * Called only from bind. Parameters of the same type (three ImageViews, two RelativeLayouts,
     * two TextViews) must stay in the order bind passes them, because a swap compiles but binds
     * the wrong views.
     */
    private NewsletterDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull WebView containWebView, @NonNull ImageView imageViewFile,
            @NonNull ImageView imgDownload, @NonNull ImageView imgNewsletter,
            @NonNull ViewPager2 newsletterViewPager, @NonNull RelativeLayout rlNewsletterDetail,
            @NonNull RelativeLayout rlView, @NonNull TextView tvDateDetail,
            @NonNull TextView tvTitleDetail, @NonNull View viewBorder) {
        this.rootView = rootView;
        this.containWebView = containWebView;
        this.imageViewFile = imageViewFile;
        this.imgDownload = imgDownload;
        this.imgNewsletter = imgNewsletter;
        this.newsletterViewPager = newsletterViewPager;
        this.rlNewsletterDetail = rlNewsletterDetail;
        this.rlView = rlView;
        this.tvDateDetail = tvDateDetail;
        this.tvTitleDetail = tvTitleDetail;
        this.viewBorder = viewBorder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsletterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since the root is attached with
     * parent.addView after inflation.
     */
    @NonNull
    public static NewsletterDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; true would return
        // parent, which bind would then search and cast.
        View root = inflater.inflate(R.layout.newsletter_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a newsletter_detail tree inflated elsewhere. Lookups run in field order and
     * the first missing ID ends the search.
     */
    @NonNull
    public static NewsletterDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // Only the final return leaves this block normally. For example, if rl_view is missing, id
        // holds R.id.rl_view at the break, and tv_date_detail and the later IDs are never looked
        // up.
        missingId: {
            id = R.id.containWebView;
            WebView containWebView = ViewBindings.findChildViewById(rootView, id);
            if (containWebView == null) {
                break missingId;
            }

            id = R.id.imageViewFile;
            ImageView imageViewFile = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFile == null) {
                break missingId;
            }

            id = R.id.img_download;
            ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
            if (imgDownload == null) {
                break missingId;
            }

            id = R.id.img_newsletter;
            ImageView imgNewsletter = ViewBindings.findChildViewById(rootView, id);
            if (imgNewsletter == null) {
                break missingId;
            }

            id = R.id.newsletterViewPager;
            ViewPager2 newsletterViewPager = ViewBindings.findChildViewById(rootView, id);
            if (newsletterViewPager == null) {
                break missingId;
            }

            id = R.id.rl_newsletter_detail;
            RelativeLayout rlNewsletterDetail = ViewBindings.findChildViewById(rootView, id);
            if (rlNewsletterDetail == null) {
                break missingId;
            }

            id = R.id.rl_view;
            RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
            if (rlView == null) {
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

            id = R.id.view_border;
            View viewBorder = ViewBindings.findChildViewById(rootView, id);
            if (viewBorder == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root; another root type throws a
            // ClassCastException even though every child was found.
            return new NewsletterDetailBinding((RelativeLayout) rootView, containWebView,
                    imageViewFile, imgDownload, imgNewsletter, newsletterViewPager,
                    rlNewsletterDetail, rlView, tvDateDetail, tvTitleDetail, viewBorder);
        }
        // The resource name, such as "com.ixvifen.familiasv2:id/img_download", makes the failure
        // point to the XML ID rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
