/*
 * Paints the selection bar of a tab row. onViewPagerPageChanged stores the page position and
 * scroll fraction and asks for a redraw. onDraw then turns those two values into the bar's left
 * and right edges and its colour, taken from the current palette. setSelectedIndicatorColors swaps
 * that palette at any time.
 */
package com.ixvifen.familiasv2.slidingTab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.R;

/**
 * The row of tab views inside SlidingTabLayout. It draws the indicator under the selected tab and
 * slides it while the pager scrolls.
 */
class SlidingTabStrip extends LinearLayout {

    private final int mIndicatorThickness;
    private final Paint mIndicatorPaint = new Paint();
    private int[] mIndicatorColors;

    private int mSelectedPosition;
    private float mSelectionOffset;

    SlidingTabStrip(Context context) {
        super(context);
        // LinearLayout, as a ViewGroup, skips onDraw by default, so without this the indicator
        // would never be painted.
        setWillNotDraw(false);
        // 3dp converted to whole pixels, e.g. 6 px at a density of 2.0.
        mIndicatorThickness = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        // A one-entry palette by default, so the modulo in onDraw never divides by zero.
        mIndicatorColors = new int[]{ContextCompat.getColor(context, R.color.colorPrimary)};
    }

    /**
     * Colours are used cyclically by tab position, so at least one must be given.
     */
    void setSelectedIndicatorColors(int... colors) {
        mIndicatorColors = colors;
        invalidate();
    }

    /**
     * position is the page at the left of the viewport and positionOffset the fraction, from 0 to
     * 1, that the pager has moved towards the next page.
     */
    void onViewPagerPageChanged(int position, float positionOffset) {
        mSelectedPosition = position;
        mSelectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getChildCount() == 0) {
            return;
        }
        // Expects mSelectedPosition to be a valid child index.
        View selected = getChildAt(mSelectedPosition);
        int left = selected.getLeft();
        int right = selected.getRight();
        // Cycles through the palette, e.g. with 3 colours tab 4 uses colour index 1.
        int color = mIndicatorColors[mSelectedPosition % mIndicatorColors.length];

        // While scrolling, the indicator moves towards the next tab and blends into its colour.
        if (mSelectionOffset > 0f && mSelectedPosition < getChildCount() - 1) {
            View next = getChildAt(mSelectedPosition + 1);
            // Linear interpolation of the edges, e.g. selected 0–100, next 100–250, offset 0.25:
            // left 25, right 137 after truncating 137.5.
            left = (int) (mSelectionOffset * next.getLeft() + (1f - mSelectionOffset) * left);
            right = (int) (mSelectionOffset * next.getRight() + (1f - mSelectionOffset) * right);
            // The ratio weights the next tab's colour, so at offset 1 the bar has fully taken it.
            color = blend(mIndicatorColors[(mSelectedPosition + 1) % mIndicatorColors.length], color, mSelectionOffset);
        }

        mIndicatorPaint.setColor(color);
        canvas.drawRect(left, getHeight() - mIndicatorThickness, right, getHeight(), mIndicatorPaint);
    }

    /**
     * Mixes each RGB channel linearly and drops the inputs' alpha, making the result opaque; e.g.
     * red 255 against 0 at ratio 0.25 gives 63.
     */
    private static int blend(int color1, int color2, float ratio) {
        float inverse = 1f - ratio;
        int r = (int) (((color1 >> 16) & 0xff) * ratio + ((color2 >> 16) & 0xff) * inverse);
        int g = (int) (((color1 >> 8) & 0xff) * ratio + ((color2 >> 8) & 0xff) * inverse);
        int b = (int) ((color1 & 0xff) * ratio + (color2 & 0xff) * inverse);
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }
}
