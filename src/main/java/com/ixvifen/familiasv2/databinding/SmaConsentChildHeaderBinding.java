/*
 * Gives typed access to the sma_consent_child_header layout, a LinearLayout with two TextViews.
 * Both inflate overloads end in bind, which finds the two views in order and throws naming the
 * first one absent.
 */
package com.ixvifen.familiasv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvifen.familiasv2.R;

public final class SmaConsentChildHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView smaConsentSubtitle;

    @NonNull
    public final TextView smaConsentTitle;

    /**
     * Private; only bind constructs instances, after both TextViews are found.
     */
    private SmaConsentChildHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView smaConsentSubtitle,
            @NonNull TextView smaConsentTitle) {
        this.rootView = rootView;
        this.smaConsentSubtitle = smaConsentSubtitle;
        this.smaConsentTitle = smaConsentTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmaConsentChildHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmaConsentChildHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the inflater is always told not to attach.
        View root = inflater.inflate(R.layout.sma_consent_child_header, parent, false);
        // A null parent with attachToParent true fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmaConsentChildHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup under way, so after a break it still holds the id that was not
        // found, e.g. R.id.sma_consent_title when the second lookup fails.
        missingId: {
            id = R.id.sma_consent_subtitle;
            TextView smaConsentSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (smaConsentSubtitle == null) {
                break missingId;
            }

            id = R.id.sma_consent_title;
            TextView smaConsentTitle = ViewBindings.findChildViewById(rootView, id);
            if (smaConsentTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new SmaConsentChildHeaderBinding((LinearLayout) rootView, smaConsentSubtitle, smaConsentTitle);
        }
        // Converts the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
