/*
 * Inflates view_item_permission into itself from whichever constructor runs, so the row works both
 * when made in code and when declared in a layout with attributes.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvifen.familiasv2.R;

/**
 * One check-box row of the permissions screen.
 */
public class PermissionItemView extends FrameLayout {

    public PermissionItemView(Context context) {
        super(context);
        configView(context);
    }

    public PermissionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configView(context);
    }

    public PermissionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configView(context);
    }

    private void configView(Context context) {
        View.inflate(context, R.layout.view_item_permission, this);
    }
}
