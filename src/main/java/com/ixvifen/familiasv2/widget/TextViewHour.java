package com.ixvifen.familiasv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import com.ixvifen.familiasv2.R;

/**
 * Hour field of the new-absence form, the sibling of TextViewTime.
 */
public class TextViewHour extends RelativeLayout {

    private String mHour;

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

    /**
     * Shows the hour as "HH:mm" in place of the default message.
     */
    public void setHour(int hour, int minute) {
        mHour = String.format(Locale.ROOT, "%02d:%02d", hour, minute);
        findViewById(R.id.tv_default_message).setVisibility(GONE);
        findViewById(R.id.rl_formatted_time).setVisibility(VISIBLE);
        ((TextView) findViewById(R.id.tv_hour)).setText(mHour);
    }

    /**
     * The hour set as "HH:mm", or null when none was set.
     */
    public String getHour() {
        return mHour;
    }
}
