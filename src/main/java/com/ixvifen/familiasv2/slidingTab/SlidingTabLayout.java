/*
 * setViewPager is the entry point: it clears SlidingTabStrip, registers an
 * InternalViewPagerListener on the pager and builds one bold, all-caps TextView per adapter page.
 * From then on, the pager's events drive the strip's indicator through onViewPagerPageChanged and
 * the horizontal scroll through scrollToTab. Each event is then passed on to the listener set by
 * setOnPageChangeListener. setDistributeEvenly only affects tabs built afterwards, so it must be
 * called before setViewPager.
 */
package com.ixvifen.familiasv2.slidingTab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable tab strip over a ViewPager: one tab per page title, a click selects its page, and the
 * selected tab is kept in view while the pager scrolls.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int TAB_PADDING_DIPS = 16;
    private static final int TAB_TEXT_SIZE_SP = 12;

    private final int mTitleOffset;
    private final SlidingTabStrip mTabStrip;

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;
    private boolean mDistributeEvenly;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // Converts 24dp to pixels; for example, at density 2.0 the offset is 48 px, left as space
        // before the selected tab except at the very start.
        mTitleOffset = (int) (24 * getResources().getDisplayMetrics().density);
        mTabStrip = new SlidingTabStrip(context);
        // The strip is the scroll view's only child and holds the tab views; fill-viewport lets it
        // stretch to full width when the tabs are narrower.
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Listener told of the pager's page changes, since this layout installs its own on the pager.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    /**
     * Passing null clears the tabs and leaves the layout without a pager; a non-null pager must
     * already have its adapter, since populateTabStrip reads it.
     */
    public void setViewPager(ViewPager viewPager) {
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new InternalViewPagerListener());
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = mViewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabView = createDefaultTabView(getContext());
            // Even distribution gives each tab width 0 and weight 1 so all tabs share the strip
            // width equally; otherwise each tab wraps its title.
            if (mDistributeEvenly) {
                tabView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            tabView.setText(adapter.getPageTitle(i));
            final int position = i;
            // The click only changes the pager's page; highlighting and scrolling follow from the
            // listener's onPageSelected.
            tabView.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mTabStrip.addView(tabView);
            // Marks the pager's current page as selected at build time, before any page event
            // arrives.
            tabView.setSelected(i == mViewPager.getCurrentItem());
        }
    }

    private TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setAllCaps(true);
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        textView.setBackgroundResource(outValue.resourceId);
        int padding = (int) (TAB_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewPager != null) {
            scrollToTab(mViewPager.getCurrentItem(), 0);
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        // An out-of-range index, including any index while the strip is empty, does nothing.
        if (tabIndex < 0 || tabIndex >= mTabStrip.getChildCount()) {
            return;
        }
        View selectedChild = mTabStrip.getChildAt(tabIndex);
        // positionOffset is in pixels here; for example, tab 2 with left 300 px, offset 40 px and
        // a 48 px title offset scrolls to 292.
        int targetScrollX = selectedChild.getLeft() + positionOffset;
        // Past the first tab, the selected one keeps a little of the previous tab in view.
        if (tabIndex > 0 || positionOffset > 0) {
            targetScrollX -= mTitleOffset;
        }
        scrollTo(targetScrollX, 0);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * Remembers the latest state from onPageScrollStateChanged for onPageSelected.
         */
        private int mScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Ignores pages beyond the built tabs, for example when the adapter gained pages after
            // setViewPager.
            if (position >= mTabStrip.getChildCount()) {
                return;
            }
            mTabStrip.onViewPagerPageChanged(position, positionOffset);
            View selectedTitle = mTabStrip.getChildAt(position);
            // Converts the page fraction into pixels of the current tab's width; for example,
            // halfway (0.5) across a 200 px tab scrolls 100 px further.
            int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // A selection without a drag (tab click, setCurrentItem) moves the indicator at once.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            // Exactly one tab ends selected, the one at position; all others are cleared.
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                mTabStrip.getChildAt(i).setSelected(position == i);
            }
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
        }
    }
}
