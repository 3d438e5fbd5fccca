package com.ixvifen.familiasv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvifen.familiasv2.R;

/**
 * Hour field of the new-absence form, the sibling of TextViewTime.
 */
public class TextViewHour extends RelativeLayout {

    public TextViewHour(Context context) {
        super(context);
        configView(context);
    }

    public TextViewHour(Context context, AttributeSet attrs) {
        super(context, attrs);
        configView(context);
    }

    public TextViewHour(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configView(context);
    }

    private void configView(Context context) {
        View.inflate(context, R.layout.textview_hour, this);
    }
}
