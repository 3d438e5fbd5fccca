/*
 * Inflates the authorization_detail_header layout into the view itself, so any of the three
 * constructors leaves the same child views under this RelativeLayout.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvifen.familiasv2.R;

/**
 * Header of the authorization and activity details: title, date, location and download.
 */
public class AuthorizatonDetailHeaderView extends RelativeLayout {

    public AuthorizatonDetailHeaderView(Context context) {
        super(context);
        configView(context);
    }

    public AuthorizatonDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configView(context);
    }

    public AuthorizatonDetailHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configView(context);
    }

    /**
     * Passing this as the root attaches the inflated children directly, so a second call would add
     * a second copy of the header.
     */
    private void configView(Context context) {
        View.inflate(context, R.layout.authorization_detail_header, this);
    }
}
