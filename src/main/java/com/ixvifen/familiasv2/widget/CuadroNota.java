package com.ixvifen.familiasv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Box of the mark detail that holds a mark (average, pre-evaluation, final).
 */
public class CuadroNota extends LinearLayout {

    public CuadroNota(Context context) {
        super(context);
    }

    public CuadroNota(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CuadroNota(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
