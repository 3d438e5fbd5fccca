/*
 * A CircleImageName that inflates circle_image_name_small. Its parent constructor calls getLayout
 * before inflating, so this override chooses the layout.
 */
package com.ixvifen.familiasv2.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvifen.familiasv2.R;

/**
 * The small CircleImageName used for meeting participants.
 */
public class CircleImageNameSmall extends CircleImageName {

    public CircleImageNameSmall(Context context) {
        super(context);
    }

    public CircleImageNameSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageNameSmall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayout() {
        return R.layout.circle_image_name_small;
    }
}
