package com.ixvifen.familiasv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout whose list is not its direct child: the pull only starts when that list is
 * scrolled to its top.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    private ListView mView;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(ListView view) {
        mView = view;
    }

    @Override
    public boolean canChildScrollUp() {
        return mView != null ? mView.canScrollVertically(-1) : super.canChildScrollUp();
    }
}
