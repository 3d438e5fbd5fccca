/*
 * Lists the user's meetings in pages of ten and appends each page to the adapter. Each page is
 * fetched with a blocking call, so loadContent must run off the UI thread. A tapped row opens a
 * modal detail, and so does the row matching a pending notification. loadPage, from the base
 * class, leads to loadContent. Scrolling near the end asks for the next page while
 * bHasMoreElements is true, and a pull-to-refresh or the tab becoming visible restarts from page
 * zero. The view fields must be bound before afterViews runs, and afterViews must run before any
 * load.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.MainActivity;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.InterviewAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Entrevistas;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.enums.MySpaceOptionsEnum;
import com.ixvifen.familiasv2.notifications.SMNotification;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.views.MeetingDetailView;

import java.util.List;

import retrofit2.Response;

/**
 * School meetings (reuniones) of the user, ten per page, on the interviews layout without its
 * request button. A meeting opens its detail, where attendance is confirmed or declined.
 */
public class MeetingFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    /**
     * Bound by the generated subclass before afterViews runs, and set back to null when the view
     * is destroyed.
     */
    public ListView mListView;
    public View mNoMeeting;
    public SwipeRefreshLayout mSwipe;
    public View mRequestMeetingButton;

    /**
     * When true, onResume shows the My Space meetings title in the toolbar.
     */
    public Boolean mIsLoadedFromMySpace = false;

    /**
     * Stays null until afterViews, so setUserVisibleHint and onRefresh use it to tell whether the
     * views are ready.
     */
    private InterviewAdapter mMeetingAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only once afterViews has run; the fresh adapter drops the rows of the previous
        // load and paging restarts at page 0.
        if (isVisibleToUser && mMeetingAdapter != null && mListView != null) {
            mMeetingAdapter = new InterviewAdapter(null, this);
            mListView.setAdapter(mMeetingAdapter);
            mPage = 0;
            loadPage(mPage);
        }
    }

    public void afterViews() {
        // Meetings do not use the request button of the shared interviews layout.
        mRequestMeetingButton.setVisibility(View.GONE);
        mMeetingAdapter = new InterviewAdapter(null, this);
        mListView.setAdapter(mMeetingAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        loadPage(mPage);
    }

    @Override
    protected void loadContent(int page) {
        // Nothing loads while the tab is hidden; setUserVisibleHint reloads page 0 when the tab
        // becomes visible.
        if (!mImVisible) {
            return;
        }
        disableUserInteraction();
        // Blocking request, so this must run off the UI thread; page 2, for example, asks for 10
        // meetings starting at offset 20.
        Response<Entrevistas> response = Calls.getReuniones(getContext(), 10, page * 10);
        if (response != null && response.isSuccessful()) {
            // An empty or missing list on a later page leaves the rows already shown; only an
            // empty first page switches to the no-meetings message.
            if (response.body() != null && response.body().Value != null && !response.body().Value.isEmpty()) {
                bHasMoreElements = response.body().HasMoreResults;
                refreshList(response.body().Value);
                showNoMeetingMsg(false);

                // When a notification is pending, the first meeting of this page whose
                // EventoAvanzadoId equals the notification's item id, ignoring case, is opened at
                // once.
                if (SMNotificationModel.getInstance() != null) {
                    SMNotification notification = SMNotificationModel.getInstance().getNotification();
                    if (notification != null) {
                        for (Entrevistas.Entrevista reunion : response.body().Value) {
                            if (reunion.EventoAvanzadoId.equalsIgnoreCase(notification.getItemId())) {
                                showMeetingDetailView(reunion);
                                break;
                            }
                        }
                    }
                }
            } else if (page == 0) {
                showNoMeetingMsg(true);
            }
        } else if (mImVisible) {
            // A failed or missing response raises an alert only while the tab is still visible.
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
        }

        // The notification is dropped after every load, matched or not, so it can open a detail at
        // most once.
        if (SMNotificationModel.getInstance() != null) {
            SMNotificationModel.removeInstance();
        }

        enableUserInteraction();
    }

    @Override
    protected void showNoDataMsg() {
        showNoMeetingMsg(true);
    }

    public void showNoMeetingMsg(boolean show) {
        // Both views are null after the view is destroyed, so a late background result changes
        // nothing.
        if (mListView != null && mNoMeeting != null) {
            mListView.setVisibility(show ? View.GONE : View.VISIBLE);
            mNoMeeting.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void refreshList(List<Entrevistas.Entrevista> reuniones) {
        // getView() is null once the view is gone; the new rows are appended to those already
        // shown, not put in their place.
        if (getView() != null && mMeetingAdapter != null) {
            mMeetingAdapter.add(reuniones);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The meeting is read from the tag of the tapped row view, not from its position, so a row
        // without a tag is ignored.
        Entrevistas.Entrevista reunion = (Entrevistas.Entrevista) view.getTag();
        if (reunion != null) {
            showMeetingDetailView(reunion);
        }
    }

    public void showMeetingDetailView(Entrevistas.Entrevista reunion) {
        CustomModalDialogBackButton modal = new CustomModalDialogBackButton(getContext(), new MeetingDetailView(this, mMeetingAdapter, reunion));
        modal.setDialogTitle(getResources().getString(R.string.reuniones));
        modal.show();
    }

    @Override
    public void onRefresh() {
        // Ignored while a page is loading, so a pull cannot start a second overlapping load; the
        // adapter is null before afterViews.
        if (!isLoading && mMeetingAdapter != null) {
            mMeetingAdapter.clear();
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
        // Any exception from adding or removing the footer is swallowed.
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
        // Pull-to-refresh is enabled only when the first row sits exactly at the top, so pulling
        // down inside a scrolled list scrolls instead of refreshing.
        if (mListView.getChildAt(0) != null) {
            mSwipe.setEnabled(mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0).getTop() == 0);
        }
        // The test means first + visible >= total: with first 5, visible 5 and total 10, 10 > 9
        // and the next page loads; a visibleItemCount of 0 skips the pass made before any rows
        // exist.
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
        // The toolbar title changes only when the fragment was opened from My Space and its
        // context is a MainActivity.
        if (mIsLoadedFromMySpace && getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).showToolbarTitle(getResources().getString(MySpaceOptionsEnum.MIS_REUNIONES.getText()));
        }
    }
}
