package com.ixvifen.familiasv2.fragment.tabPager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvifen.familiasv2.R;

/**
 * Base of the paged list tabs. loadPage shows the swipe spinner for the first page and a loading
 * footer for later pages while loadContent fetches the page; the generated subclasses run it off
 * the UI thread.
 */
public abstract class BaseFragment extends PrimaryFragment {

    protected int mPage = 0;
    protected boolean bHasMoreElements = false;
    protected View mListFooter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListFooter = LayoutInflater.from(requireContext()).inflate(R.layout.loading, null, false);
    }

    public void loadPage(int page) {
        isLoading = true;
        showProgress(page, true);
        loadContent(page);
        showProgress(page, false);
        isLoading = false;
    }

    /**
     * For the scrolled lists: the flag is set here, on the UI thread, so the scroll events that
     * follow before the (background) load starts ask for no second page.
     */
    protected void loadNextPage() {
        isLoading = true;
        loadPage(++mPage);
    }

    /**
     * Loads again every page from the first up to upTo, in order, on the calling thread.
     */
    public void loadPages(int upTo) {
        isLoading = true;
        setSwipeRefresh(true);
        for (int page = 0; page <= upTo; page++) {
            loadContent(page);
        }
        setSwipeRefresh(false);
        isLoading = false;
    }

    private void showProgress(int page, boolean show) {
        if (page == 0) {
            setSwipeRefresh(show);
        } else {
            setFooterList(show);
        }
    }

    protected abstract void loadContent(int page);

    protected abstract void showNoDataMsg();

    public abstract void setSwipeRefresh(boolean refresh);

    public abstract void setFooterList(boolean adding);
}
