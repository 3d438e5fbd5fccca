/*
 * Birthday list in an ExpandableListView, filled page by page by offset through
 * Calls.getCumpleannos. afterViews sets up the adapter and listeners, then loads page 0. Becoming
 * visible or swiping down clears the adapter and restarts at page 0. Reaching the end of the list
 * loads the next page while bHasMoreElements is set. loadContent does nothing while mImVisible is
 * false. Its results pass through refreshList and showNoBirthdayMsg, which check that the views
 * still exist.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.MainActivity;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.BirthdayAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Personas;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;

import java.util.List;

import retrofit2.Response;

/**
 * Birthdays, grouped by month and loaded ten at a time; every group is shown expanded.
 */
public class BirthdayFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    public ExpandableListView mListView;
    public View mNoBirthday;
    public SwipeRefreshLayout mSwipe;

    /**
     * Read by afterViews and onResume; stays false unless assigned before they run.
     */
    public Boolean mIsLoadedFromMySpace = false;

    private BirthdayAdapter mBirthdayAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until afterViews runs, so a visibility hint that arrives before the
        // views exist is ignored; afterViews starts its own first load.
        if (isVisibleToUser && mBirthdayAdapter != null) {
            mBirthdayAdapter.clear();
            mPage = 0;
            loadPage(mPage);
        }
    }

    public void afterViews() {
        // My space shows this screen on its own, without the tab pager that sets the visible hint.
        if (mIsLoadedFromMySpace) {
            mImVisible = true;
        }
        mBirthdayAdapter = new BirthdayAdapter(getContext());
        mListView.setAdapter(mBirthdayAdapter);
        mListView.setOnScrollListener(this);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        loadPage(mPage);
    }

    @Override
    protected void loadContent(int page) {
        if (!mImVisible) {
            return;
        }
        disableUserInteraction();
        // Requests ten items at offset page*10, for example page 2 asks for items 20 to 29.
        Response<Personas> response = Calls.getCumpleannos(getContext(), 10, page * 10);
        if (response != null && response.isSuccessful()) {
            // An empty first page shows the empty message. An empty later page leaves the list and
            // bHasMoreElements as they were.
            if (response.body() != null && response.body().Value != null && !response.body().Value.isEmpty()) {
                bHasMoreElements = response.body().HasMoreResults;
                refreshList(response.body().Value);
                showNoBirthdayMsg(false);
            } else if (page == 0) {
                showNoBirthdayMsg(true);
            }
        } else if (mImVisible) {
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
        }
        // Reached after every path past the visibility check, so interaction is re-enabled whether
        // the call succeeded, was empty or failed.
        enableUserInteraction();
    }

    @Override
    protected void showNoDataMsg() {
        showNoBirthdayMsg(true);
    }

    public void showNoBirthdayMsg(boolean show) {
        if (mListView != null && mNoBirthday != null) {
            mListView.setVisibility(show ? View.GONE : View.VISIBLE);
            mNoBirthday.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void refreshList(List<Personas.Persona> personas) {
        if (getView() != null && mBirthdayAdapter != null) {
            mBirthdayAdapter.add(personas);
            // Expands every group after each add, including groups from earlier pages and any new
            // month the page added.
            for (int i = 0; i < mBirthdayAdapter.getGroupCount(); i++) {
                mListView.expandGroup(i);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while a load runs, so a swipe cannot clear the adapter in the middle of a load.
        if (!isLoading && mBirthdayAdapter != null) {
            mBirthdayAdapter.clear();
            mPage = 0;
            loadPage(mPage);
        }
    }

    @Override
    public void setSwipeRefresh(boolean refresh) {
        if (mSwipe != null) {
            mSwipe.setRefreshing(refresh);
        }
    }

    @Override
    public void setFooterList(boolean show) {
        // Any exception from adding or removing the footer is swallowed and the list is left as it
        // was.
        try {
            if (mListView != null && mListFooter != null) {
                if (show) {
                    mListView.addFooterView(mListFooter);
                } else {
                    mListView.removeFooterView(mListFooter);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Swipe-to-refresh is enabled only when the first row sits at the very top; an empty list
        // leaves the state unchanged.
        if (mListView.getChildAt(0) != null) {
            mSwipe.setEnabled(mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0).getTop() == 0);
        }
        // Fires when the last item is visible: with 30 items, 22 first and 8 visible, 30 > 29
        // loads the next page.
        if (!isLoading && visibleItemCount != 0 && firstVisibleItem + visibleItemCount > totalItemCount - 1 && bHasMoreElements) {
            loadNextPage();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // instanceof is false for a null context, so no separate null check is needed before the
        // cast.
        if (mIsLoadedFromMySpace && getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).showToolbarTitle(getResources().getString(R.string.cumpleanos));
        }
    }
}
