/*
 * Inflates task_detail_header into this RelativeLayout from each of the three constructors, so the
 * header's children exist whether it is built in code or from XML.
 */
package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvifen.familiasv2.R;

/**
 * Header of the homework detail: subject, date, teachers and download.
 */
public class TaskDetailHeaderView extends RelativeLayout {

    public TaskDetailHeaderView(Context context) {
        super(context);
        configView(context);
    }

    public TaskDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configView(context);
    }

    public TaskDetailHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configView(context);
    }

    /**
     * The parent argument is this, so the layout's views become this view's children.
     */
    private void configView(Context context) {
        View.inflate(context, R.layout.task_detail_header, this);
    }
}
