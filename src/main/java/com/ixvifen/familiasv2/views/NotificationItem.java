/*
 * A row view whose three constructors match the standard View ones, so it can be built in code or
 * from XML; each one inflates notifications_item into the row itself.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvifen.familiasv2.R;

/**
 * One switch row of the push-notification settings.
 */
public class NotificationItem extends FrameLayout {

    public NotificationItem(Context context) {
        super(context);
        configView(context);
    }

    public NotificationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        configView(context);
    }

    public NotificationItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configView(context);
    }

    /**
     * NotificationsView finds the row's switch in this inflated layout by the id
     * notification_item_switch.
     */
    private void configView(Context context) {
        View.inflate(context, R.layout.notifications_item, this);
    }
}
