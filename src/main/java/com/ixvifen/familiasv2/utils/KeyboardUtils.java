/*
 * Keyboard helpers for activities: one watches layout passes of the content view to tell whether
 * the soft keyboard is showing, and the other hides it through the input method service.
 */
package com.ixvifen.familiasv2.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    /**
     * Calls the listener whenever the soft keyboard appears or disappears, judged by how much of
     * the window's height the visible frame loses.
     */
    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        if (activity == null) {
            return;
        }
        final View rootView = activity.findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            // Null until the first layout pass, so the listener hears the starting state once and
            // after that only when the state flips.
            private Boolean wasVisible;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                int height = rootView.getRootView().getHeight();
                // Example: a root view 2000 px tall whose visible frame ends at 1200 hides 800 px,
                // above the 300 px threshold, so the keyboard counts as shown.
                boolean isVisible = height - visible.bottom > height * 0.15;
                if (wasVisible == null || isVisible != wasVisible) {
                    wasVisible = isVisible;
                    listener.onToggleSoftKeyboard(isVisible);
                }
            }
        });
    }

    public static void forceCloseKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was opened; the view's window token picks the
            // window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
