/*
 * afterViews wires the list and the swipe layout, then loadDays fetches the days that have
 * notices. Its callback sorts those days, selects the last one and calls reloadDay, which clears
 * the adapter and starts at page 0 through the base class's paging. The arrows, the calendar and
 * pull-to-refresh all change mSelectedDay and go through reloadDay or loadDays. loadContent runs
 * the synchronous getAvisos call for the selected day and, on page 0, may first move to the day of
 * a pending notification. mDiasConAviso and mSelectedDay are shared by the response callback, the
 * click handlers and loadContent.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.NoticeAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Avisos;
import com.ixvifen.familiasv2.dialog.CustomModalDialogBackButton;
import com.ixvifen.familiasv2.dialog.CustomModalDialogCancelButton;
import com.ixvifen.familiasv2.interfaces.ICalendarDate;
import com.ixvifen.familiasv2.notifications.SMNotification;
import com.ixvifen.familiasv2.notifications.SMNotificationModel;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.views.CalendarNoticeView;
import com.ixvifen.familiasv2.views.NoticeDetailView;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Notices of one day, ten per page. The day starts at the latest day that has notices; the arrows
 * step to the previous or next day with notices and the calendar marks those days. The server
 * takes the day (yyyy-MM-dd) as the notice type filter; without one it gives every day's notices.
 */
public class AvisosFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, ICalendarDate {

    public ListView mListView;
    public View mNoNotice;
    public SwipeRefreshLayout mSwipe;
    public TextView mNoticeTime;
    public View mLeftArrow;
    public View mRightArrow;

    private NoticeAdapter mNoticeAdapter;
    /**
     * Days that have notices, kept in ascending order after each successful loadDays; empty until
     * the first response.
     */
    private final List<LocalDate> mDiasConAviso = new ArrayList<>();
    private LocalDate mSelectedDay = LocalDate.now();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Does nothing before afterViews has created the adapter. Afterwards, each time the page
        // becomes visible it gets a fresh empty adapter and reloads the days.
        if (isVisibleToUser && mNoticeAdapter != null) {
            mNoticeAdapter = new NoticeAdapter(null, getContext());
            mListView.setAdapter(mNoticeAdapter);
            loadDays();
        }
    }

    public void afterViews() {
        mNoticeAdapter = new NoticeAdapter(null, getContext());
        mListView.setAdapter(mNoticeAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mSwipe.setOnRefreshListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        // showDay runs first with today and an empty day list, so the label reads today and both
        // arrows stay hidden until the days arrive.
        showDay();
        loadDays();
    }

    /**
     * Asks for the days that have notices, moves to the latest of them, then loads its notices.
     */
    private void loadDays() {
        // No request is made once the fragment is detached and has no context.
        if (getContext() == null) {
            return;
        }
        Calls.getAvisosDias(getContext(), new Callback<Avisos.Dias>() {
            @Override
            public void onResponse(Call<Avisos.Dias> call, Response<Avisos.Dias> response) {
                // Cleared on every response, so a failed or empty reply leaves no days, and the
                // selected day is then kept as it was.
                mDiasConAviso.clear();
                if (response.isSuccessful() && response.body() != null && response.body().Dias != null) {
                    for (String dia : response.body().Dias) {
                        // A longer string is cut to its first ten characters, the yyyy-MM-dd part,
                        // for example dropping a time that follows the date. A string in any other
                        // form makes LocalDate.parse throw.
                        mDiasConAviso.add(LocalDate.parse(dia.length() > 10 ? dia.substring(0, 10) : dia));
                    }
                    // Ascending order puts the earliest day at index 0 and the latest at the end.
                    // showDay and onClickArrow depend on this order.
                    Collections.sort(mDiasConAviso);
                }
                if (!mDiasConAviso.isEmpty()) {
                    // Selects the latest day with notices; with no days, the previous selection
                    // (today at first) stays.
                    mSelectedDay = mDiasConAviso.get(mDiasConAviso.size() - 1);
                }
                reloadDay();
            }

            @Override
            public void onFailure(Call<Avisos.Dias> call, Throwable t) {
                // On failure the day list and the selection from before are kept, and the current
                // day is loaded again.
                reloadDay();
            }
        });
    }

    private void reloadDay() {
        // Null until afterViews has run, so a response that arrives earlier loads nothing.
        if (mNoticeAdapter == null) {
            return;
        }
        showDay();
        mNoticeAdapter.clear();
        // Resets the base class's page counter so paging starts over for the new day.
        mPage = 0;
        loadPage(mPage);
    }

    private void showDay() {
        if (mNoticeTime == null) {
            return;
        }
        mNoticeTime.setText(mSelectedDay.equals(LocalDate.now()) ? getString(R.string.hoy)
                : DateHelper.getDateInTextWithoutdayText(DateHelper.getOnlyDateInString(mSelectedDay), getContext()));
        // Because the list is sorted, comparing with its first and last entries is enough. With
        // days D1, D3 and D5 and D3 selected, both arrows show; with D5 selected, only the left
        // one does.
        boolean hasEarlier = !mDiasConAviso.isEmpty() && mDiasConAviso.get(0).isBefore(mSelectedDay);
        boolean hasLater = !mDiasConAviso.isEmpty() && mDiasConAviso.get(mDiasConAviso.size() - 1).isAfter(mSelectedDay);
        // INVISIBLE, not GONE, so a hidden arrow keeps its space and the label does not shift.
        mLeftArrow.setVisibility(hasEarlier ? View.VISIBLE : View.INVISIBLE);
        mRightArrow.setVisibility(hasLater ? View.VISIBLE : View.INVISIBLE);
    }

    void onClickArrow(View v) {
        LocalDate next = null;
        if (v.getId() == R.id.rl_left_arrow) {
            // The list ascends, so the last day that matches is the nearest earlier one. With days
            // D1, D3, D5 and D5 selected, next becomes D3.
            for (LocalDate dia : mDiasConAviso) {
                if (dia.isBefore(mSelectedDay)) next = dia;
            }
        } else {
            // The first later day is the nearest one, so the loop stops there.
            for (LocalDate dia : mDiasConAviso) {
                if (dia.isAfter(mSelectedDay)) {
                    next = dia;
                    break;
                }
            }
        }
        // With no day in that direction, the selection stays and nothing is reloaded.
        if (next != null) {
            mSelectedDay = next;
            reloadDay();
        }
    }

    void onClickCalendar() {
        CustomModalDialogCancelButton calendar = new CustomModalDialogCancelButton(getContext(),
                new CalendarNoticeView(getContext(), new HashSet<>(mDiasConAviso), this, 0));
        calendar.setDialogTitle(getResources().getString(R.string.avisos));
        calendar.show();
    }

    @Override
    public void onDaySelected(LocalDate date) {
        // Accepts any date, including one without notices; page 0 then comes back empty and the
        // no-notice message shows.
        mSelectedDay = date;
        reloadDay();
    }

    @Override
    protected void loadContent(int page) {
        // Nothing is loaded while the page is not visible.
        if (!mImVisible) {
            return;
        }
        // Paired with enableUserInteraction at the end, which every path through this method
        // reaches unless an exception escapes.
        disableUserInteraction();
        // A pending notification moves the list to the day of the notice it names, which then opens.
        if (page == 0 && SMNotificationModel.getInstance() != null && SMNotificationModel.getInstance().getNotification() != null) {
            // dayOfNotice pages through all notices with blocking calls, so this can cost several
            // requests before the day's own page is fetched.
            LocalDate day = dayOfNotice(SMNotificationModel.getInstance().getNotification().getItemId());
            if (day != null && getActivity() != null) {
                mSelectedDay = day;
                // showDay touches views, so it is posted to the UI thread.
                getActivity().runOnUiThread(this::showDay);
            }
        }
        // Ten notices per page, starting at page times ten: page 2 asks for items 20 to 29 of the
        // selected day.
        Response<Avisos> response = Calls.getAvisos(getContext(), DateHelper.getOnlyDateInString(mSelectedDay), 10, page * 10);
        if (response != null && response.isSuccessful()) {
            if (response.body() != null && response.body().Value != null && !response.body().Value.isEmpty()) {
                // Stored for onScroll, which asks for the next page only while this is true.
                bHasMoreElements = response.body().HasMoreResults;
                refreshList(response.body().Value);
                showNoNoticeMsg(false);

                // A pending notification opens the notice it names when it is in this page.
                if (SMNotificationModel.getInstance() != null) {
                    SMNotification notification = SMNotificationModel.getInstance().getNotification();
                    if (notification != null) {
                        for (Avisos.Aviso aviso : response.body().Value) {
                            // Ids are compared ignoring case, and only the first match opens.
                            if (aviso.AvisoId.equalsIgnoreCase(notification.getItemId())) {
                                showNoticeDetailView(aviso);
                                break;
                            }
                        }
                    }
                }
            } else if (page == 0) {
                showNoNoticeMsg(true);
            }
        } else if (mImVisible) {
            AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_peticion);
        }

        // The notification is dropped after the first attempt, whether or not the notice was
        // found, so later pages and reloads do not jump or open it again.
        if (SMNotificationModel.getInstance() != null) {
            SMNotificationModel.removeInstance();
        }

        enableUserInteraction();
    }

    /**
     * The day of the notice with that id, looked up among the notices of every day; null when none has it.
     */
    private LocalDate dayOfNotice(String avisoId) {
        // The loop has no bound of its own. It ends on a match, on a failed or empty response, or
        // when HasMoreResults is not TRUE.
        for (int page = 0; ; page++) {
            // A null day filter asks for the notices of every day.
            Response<Avisos> response = Calls.getAvisos(getContext(), null, 10, page * 10);
            if (response == null || !response.isSuccessful() || response.body() == null || response.body().Value == null) {
                return null;
            }
            for (Avisos.Aviso aviso : response.body().Value) {
                if (aviso.AvisoId.equalsIgnoreCase(avisoId)) {
                    return DateHelper.getLocalDate(aviso.Fecha);
                }
            }
            // Boolean.TRUE.equals treats a missing HasMoreResults as false, which ends the search.
            if (!Boolean.TRUE.equals(response.body().HasMoreResults)) {
                return null;
            }
        }
    }

    @Override
    protected void showNoDataMsg() {
        showNoNoticeMsg(true);
    }

    public void showNoNoticeMsg(boolean show) {
        // Skipped when the views are not bound, before afterViews or after the view is gone.
        if (mListView != null && mNoNotice != null) {
            mListView.setVisibility(show ? View.GONE : View.VISIBLE);
            mNoNotice.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void refreshList(List<Avisos.Aviso> avisos) {
        // Items that arrive with no view or no adapter are dropped.
        if (getView() != null && mNoticeAdapter != null) {
            mNoticeAdapter.add(avisos);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Depends on the row view's tag holding its notice; rows without a tag are ignored.
        Avisos.Aviso aviso = (Avisos.Aviso) view.getTag();
        if (aviso != null) {
            showNoticeDetailView(aviso);
        }
    }

    public void showNoticeDetailView(Avisos.Aviso aviso) {
        CustomModalDialogBackButton modal = new CustomModalDialogBackButton(getContext(), new NoticeDetailView(this, aviso));
        modal.setDialogTitle(getResources().getString(R.string.avisos));
        // Redraws the list when the dialog closes, so the rows reflect any change made to the
        // notice while it was open.
        modal.setOnDismissListener(dialog -> {
            if (mNoticeAdapter != null) {
                mNoticeAdapter.notifyDataSetChanged();
            }
        });
        modal.show();
    }

    @Override
    public void onRefresh() {
        // Skipped while a load is running. A refresh fetches the days again, so it moves back to
        // the latest day with notices.
        if (!isLoading && mNoticeAdapter != null) {
            loadDays();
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
        // Any exception from adding or removing the footer is ignored.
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
            // Pull-to-refresh is enabled only when the first row sits exactly at the top, so a
            // downward swipe scrolls the list back up before it can trigger a refresh.
            mSwipe.setEnabled(mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0).getTop() == 0);
        }
        // Loads the next page when the last row comes into view: with 10 items, first row 3 and 7
        // visible, 3 + 7 = 10 > 9, so a load starts. A zero visibleItemCount, as in a layout pass
        // before any rows are laid out, never loads.
        if (!isLoading && visibleItemCount != 0 && firstVisibleItem + visibleItemCount > totalItemCount - 1 && bHasMoreElements) {
            loadNextPage();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
