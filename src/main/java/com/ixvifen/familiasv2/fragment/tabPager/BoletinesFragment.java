/*
 * Shows bulletins in a paged list. Each load fetches ten items at offset page × 10, appends them
 * to the adapter and records whether the server reports more. Pull-to-refresh and regaining
 * visibility both restart from an empty adapter at page 0, and scrolling to the last row loads the
 * next page while more results exist. The list, message, swipe, footer and detail-dialog updates
 * go through methods that BoletinesFragment_ overrides to run on the UI thread, whatever thread
 * calls them. Tapping a row, or a pending notification whose item id matches a loaded bulletin,
 * opens that bulletin in a modal dialog.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.NewsletterAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Boletines;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.notifications.SMNotification;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.views.NewsletterDetailView;

import java.util.List;

import retrofit2.Response;

/**
 * Bulletins (report cards), ten per page. A bulletin opens its file; a pending notification opens
 * the bulletin it names when it is in the page just loaded.
 */
public class BoletinesFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    /**
     * Bound by BoletinesFragment_ from the layout and set back to null when the view is destroyed.
     */
    public ListView mListView;
    public View mNoNewsletter;
    public SwipeRefreshLayout mSwipe;

    /**
     * Null until afterViews runs; setUserVisibleHint and onRefresh use this to skip work before
     * the view is set up.
     */
    private NewsletterAdapter mNewsletterAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before afterViews has run the adapter is null and nothing happens here, because
        // afterViews does the first load. After that, each time the tab becomes visible the list
        // restarts from a new, empty adapter at page 0.
        if (isVisibleToUser && mNewsletterAdapter != null) {
            mNewsletterAdapter = new NewsletterAdapter(null, getContext());
            mListView.setAdapter(mNewsletterAdapter);
            mPage = 0;
            loadPage(mPage);
        }
    }

    public void afterViews() {
        mNewsletterAdapter = new NewsletterAdapter(null, getContext());
        mListView.setAdapter(mNewsletterAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        // Loads whatever page mPage holds into the new, empty adapter.
        loadPage(mPage);
    }

    @Override
    protected void loadContent(int page) {
        // When mImVisible is false, this returns before input is blocked or any request is made.
        if (!mImVisible) {
            return;
        }
        disableUserInteraction();
        // Ten items per page, skipping page × 10; e.g. page 2 asks for items 20 to 29.
        Response<Boletines> response = Calls.getBoletines(getContext(), 10, page * 10);
        if (response != null && response.isSuccessful()) {
            if (response.body() != null && response.body().Value != null && !response.body().Value.isEmpty()) {
                // Taken only from a non-empty response; an empty page leaves the previous value.
                bHasMoreElements = response.body().HasMoreResults;
                refreshList(response.body().Value);
                showNoNewsletterMsg(false);

                if (SMNotificationModel.getInstance() != null) {
                    SMNotification notification = SMNotificationModel.getInstance().getNotification();
                    if (notification != null) {
                        for (Boletines.Boletin boletin : response.body().Value) {
                            // Case-insensitive id match; only the first matching bulletin is
                            // opened.
                            if (boletin.BoletinId.equalsIgnoreCase(notification.getItemId())) {
                                showNewsletterDetailView(boletin);
                                break;
                            }
                        }
                    }
                }
            } else if (page == 0) {
                // Only an empty first page shows the message; an empty later page changes nothing,
                // so earlier pages stay shown.
                showNoNewsletterMsg(true);
            }
        } else if (mImVisible) {
            // Covers a null response or a non-success status; the alert is skipped if the tab
            // stopped being visible during the request.
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
        }

        if (SMNotificationModel.getInstance() != null) {
            // The notification is cleared after every load, matched or not, so it is only ever
            // checked against the items of one load.
            SMNotificationModel.removeInstance();
        }

        enableUserInteraction();
    }

    @Override
    protected void showNoDataMsg() {
        showNoNewsletterMsg(true);
    }

    public void showNoNewsletterMsg(boolean show) {
        if (mListView != null && mNoNewsletter != null) {
            mListView.setVisibility(show ? View.GONE : View.VISIBLE);
            mNoNewsletter.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void refreshList(List<Boletines.Boletin> boletines) {
        if (getView() != null && mNewsletterAdapter != null) {
            // Appends to the list. For a fresh list the adapter is cleared or replaced first, as
            // onRefresh and setUserVisibleHint do.
            mNewsletterAdapter.add(boletines);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bulletin comes from the row's tag; a row whose tag is null is ignored.
        Boletines.Boletin boletin = (Boletines.Boletin) view.getTag();
        if (boletin != null) {
            showNewsletterDetailView(boletin);
        }
    }

    public void showNewsletterDetailView(Boletines.Boletin boletin) {
        CustomModalDialogBackButton modal = new CustomModalDialogBackButton(getContext(), new NewsletterDetailView(getContext(), boletin));
        modal.setDialogTitle(getResources().getString(R.string.boletines));
        // Redraws the rows once the dialog closes.
        modal.setOnDismissListener(dialog -> {
            if (mNewsletterAdapter != null) {
                mNewsletterAdapter.notifyDataSetChanged();
            }
        });
        modal.show();
    }

    @Override
    public void onRefresh() {
        // A refresh requested while a load is running is ignored.
        if (!isLoading && mNewsletterAdapter != null) {
            mNewsletterAdapter.clear();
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
        // Any exception from adding or removing the footer is dropped.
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
        if (mListView.getChildAt(0) != null) {
            // Pull-to-refresh is allowed only when the first row sits exactly at the top, so a
            // pull gesture mid-list scrolls instead of refreshing.
            mSwipe.setEnabled(mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0).getTop() == 0);
        }
        // True once the last item is on screen. With first 12, visible 8 and total 20, 20 > 19
        // holds and the next page loads; with first 11, 19 > 19 fails. isLoading stops repeated
        // triggers while a load runs.
        if (!isLoading && visibleItemCount != 0 && firstVisibleItem + visibleItemCount > totalItemCount - 1 && bHasMoreElements) {
            loadNextPage();
        }
    }

    /**
     * Required by the interface; the scroll state is not used.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
