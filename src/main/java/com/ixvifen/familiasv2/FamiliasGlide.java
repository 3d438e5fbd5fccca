package com.ixvifen.familiasv2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point the app loads its images through.
 */
public final class FamiliasGlide {

    private FamiliasGlide() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
