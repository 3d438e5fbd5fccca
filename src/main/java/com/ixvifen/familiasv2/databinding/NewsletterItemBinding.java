/*
 * Binds the newsletter_item layout. inflate creates the tree and hands the root to bind, which
 * finds four required child views by ID and stores them, with the root, in final non-null fields.
 * The first missing ID ends bind with a NullPointerException naming it, so no partial binding is
 * returned.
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
 * A view binding class for the layout file {@code R.layout.newsletter_item}.
 */
public final class NewsletterItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgAttachedFile;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvNewsletter;

    /**
     * Only bind calls this. The two ImageViews and two TextViews must be passed in this order,
     * because swapping same-typed arguments still compiles.
     */
    private NewsletterItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
            @NonNull ImageView imgAttachedFile, @NonNull TextView tvDate,
            @NonNull TextView tvNewsletter) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.imgAttachedFile = imgAttachedFile;
        this.tvDate = tvDate;
        this.tvNewsletter = tvNewsletter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsletterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must not be null. attachToRoot stays false at
     * inflation so that bind receives the layout root, and the root is attached afterwards.
     */
    @NonNull
    public static NewsletterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.newsletter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsletterItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // Each break jumps past the return to the exception, with id left at the lookup that
        // failed; if tv_date is missing, tv_newsletter is never searched.
        missingId: {
            id = R.id.img_arrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.img_attached_file;
            ImageView imgAttachedFile = ViewBindings.findChildViewById(rootView, id);
            if (imgAttachedFile == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_newsletter;
            TextView tvNewsletter = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsletter == null) {
                break missingId;
            }

            // Throws a ClassCastException if the layout root is not a RelativeLayout.
            return new NewsletterItemBinding((RelativeLayout) rootView, imgArrow, imgAttachedFile,
                    tvDate, tvNewsletter);
        }
        // getResourceName turns the integer ID into its package-qualified name, so the message
        // names the layout ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
