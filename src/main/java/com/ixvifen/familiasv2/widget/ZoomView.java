/*
 * Lets the user pinch to zoom every child of this FrameLayout. A ScaleGestureDetector feeds each
 * pinch step into onScale, which updates one shared scale held between 1 and 4. It then moves each
 * child's pivot to the fingers' focus point, so the content grows around the fingers. Multi-touch
 * events are taken from the children before they see them, and all touch events are passed to the
 * detector.
 */
package com.ixvifen.familiasv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout whose content can be pinched to zoom between 1x and 4x around the fingers.
 */
public class ZoomView extends FrameLayout {

    /**
     * One cumulative scale applied to every child. It starts at 1, which means no zoom.
     */
    private float mScale = 1f;
    private ScaleGestureDetector mDetector;

    public ZoomView(Context context) {
        super(context);
        init(context);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each step multiplies by the gesture's factor and then clamps. For example, 3.5 ×
                // 1.2 = 4.2 is stored as 4, and 1 × 0.8 = 0.8 is stored as 1.
                mScale = Math.max(1f, Math.min(4f, mScale * detector.getScaleFactor()));
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    float scale = child.getScaleX();
                    // Converts the focus point into the child's unscaled coordinates. Its offset
                    // from the current pivot is divided by the scale before this step.
                    float px = child.getPivotX() + (detector.getFocusX() - child.getLeft() - child.getTranslationX() - child.getPivotX()) / scale;
                    float py = child.getPivotY() + (detector.getFocusY() - child.getTop() - child.getTranslationY() - child.getPivotY()) / scale;
                    // Moving the pivot from p to p' while the scale is s would shift the drawn
                    // content by (p' − p)(1 − s). Adding (p' − p)(s − 1) to the translation
                    // cancels that, so nothing jumps. At s = 1 the added amount is 0.
                    child.setTranslationX(child.getTranslationX() + (px - child.getPivotX()) * (scale - 1f));
                    child.setTranslationY(child.getTranslationY() + (py - child.getPivotY()) * (scale - 1f));
                    child.setPivotX(px);
                    child.setPivotY(py);
                    // The new scale is applied only after the pivot and translation are fixed, so
                    // the change grows around the focus point.
                    child.setScaleX(mScale);
                    child.setScaleY(mScale);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A second finger makes this view take the stream away from its children, so the pinch
        // reaches onTouchEvent.
        return ev.getPointerCount() > 1 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        // Always consumes, so the detector keeps receiving the rest of each gesture.
        return true;
    }
}
