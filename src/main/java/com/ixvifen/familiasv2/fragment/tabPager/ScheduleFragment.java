/*
 * Shows the timetable entries (Horarios.Materia) for one selected weekday, fetching a whole week
 * at once through Calls.getHorarios and caching the entries per day in a map keyed by the date's
 * ISO string. Holidays from the Calendario stored in SPHelper replace the list with a message
 * instead of a request. afterViews must run first: it sets up the adapter, listeners, mSpHelper
 * and the holiday map that loadContent, refreshList and manageArrowsVisibility read. The arrows
 * and the calendar dialog (through onDaySelected) change mSelectedDate, clear the adapter and then
 * either show the holiday message or call loadContent, which serves cached days or fetches the
 * missing week.
 */
package com.ixvifen.familiasv2.fragment.tabPager;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.adapter.ScheduleAdapter;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.Calendario;
import com.ixvifen.familiasv2.api.object.Horarios;
import com.ixvifen.familiasv2.dialog.CustomModalDialogCancelButton;
import com.ixvifen.familiasv2.interfaces.ICalendarDate;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.utils.DateHelper;
import com.ixvifen.familiasv2.utils.InternetHelper;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.ixvifen.familiasv2.views.CalendarNoticeView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

import retrofit2.Response;

/**
 * Schedule fragment
 */

public class ScheduleFragment extends PrimaryFragment implements SwipeRefreshLayout.OnRefreshListener,
        ICalendarDate, AbsListView.OnScrollListener {

    // aux var to handle loading
    protected boolean isLoading = false;
    /**
     * Loading row inflated in afterViews; setFooterList adds it to or removes it from the list.
     */
    protected View mListFooter;
    // bindview objects
    public TextView mTextViewDaySelector;
    public TextView mTextDayOfWeek;
    public View mLeftArrow;
    public View mRightArrow;
    public ListView mListView;
    public SwipeRefreshLayout mSwipe;
    public View mNoShedule;
    // bussiness objects
    private ScheduleAdapter mScheduleAdapter;
    private LocalDate mSelectedDate = LocalDate.now();
    /**
     * Holds only days flagged EsFestivo, keyed by LocalDate so it can be looked up directly with
     * mSelectedDate.
     */
    private HashMap<LocalDate, Calendario.Dia> mDiasFestivos = new HashMap<>();
    private SPHelper mSpHelper;
    /**
     * Keys are LocalDate.toString() values (yyyy-MM-dd), which insertMaterias writes and
     * refreshList and onRefresh read.
     */
    private HashMap<String, List<Horarios.Materia>> mScheduleEventList = new HashMap<>();
    private HashSet<LocalDate> mDiasconAviso = new HashSet<>();
    /**
     * Week of the request now running, or -1 when none; loadContent skips a second request for the
     * same week while this is set.
     */
    private int mWeekRequested = -1;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadContent();
    }

    /**
     * Starting on today, a Saturday moves forward to Monday, so the first day shown is always a
     * weekday.
     */
    public void afterViews() {
        // skip saturday or sunday
        while (mSelectedDate.getDayOfWeek() == DateTimeConstants.SATURDAY || mSelectedDate.getDayOfWeek() == DateTimeConstants.SUNDAY) {
            mSelectedDate = mSelectedDate.plusDays(1);
        }
        mListFooter = LayoutInflater.from(getContext()).inflate(R.layout.loading, null);
        mScheduleAdapter = new ScheduleAdapter(getContext(), null);
        mListView.setAdapter(mScheduleAdapter);
        setDay(mSelectedDate, getView());
        if (!mDiasconAviso.isEmpty()) {
            mDiasconAviso.clear();
        }
        // The set is reseeded with only the selected date each time views are set up, and the same
        // set instance is handed to CalendarNoticeView in onClickCalendar.
        mDiasconAviso.add(mSelectedDate);
        mSwipe.setOnRefreshListener(this);
        mListView.setOnScrollListener(this);
        mSwipe.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryDark);

        // load sharedpreferences and dias festivos
        mSpHelper = SPHelper.getInstance(getContext());
        // A date that fails to parse is reported to Crashlytics and skipped, so one bad entry does
        // not drop the other holidays.
        if (mSpHelper.getCalendario() != null && mSpHelper.getCalendario().Dias != null) {
            mDiasFestivos = new HashMap<>();
            for (Calendario.Dia dia : mSpHelper.getCalendario().Dias) {
                if (dia.EsFestivo) {
                    try {
                        mDiasFestivos.put(DateHelper.getLocalDate(dia.Fecha), dia);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        }
        loadContent();
    }

    /**
     * loads all the content necessary
     */
    protected void loadContent() {
        // Offline, any spinner and loading flag are cleared and the no-class message is shown
        // before returning, so the arrows keep their current state.
        if (!InternetHelper.checkInternet(getContext(), mImVisible)) {
            setSwipeRefresh(false);
            isLoading = false;
            showNoNoticeMsg(true);
            return;
        } else {
            showNoNoticeMsg(false);
        }

        // A cached day is shown with no network call; only days missing from the map lead to a
        // request.
        if (mScheduleEventList.containsKey(mSelectedDate.toString())) {
            refreshList();
        } else {
            if (mImVisible) {
                disableUserInteraction();
                isLoading = true;
                setSwipeRefresh(true);
                enableArrows(false);

                // One request returns the whole week around the date, so moving between days of
                // that week after the first fetch hits the cache.
                int weekNumber = mSelectedDate.getWeekOfWeekyear();
                if (mWeekRequested != weekNumber) {
                    mWeekRequested = weekNumber;
                    // The Response is returned directly, so the call completes on the calling
                    // thread before the code below runs.
                    Response<Horarios> mResponse = Calls.getHorarios(getContext(), DateHelper.getOnlyDateInString(mSelectedDate));
                    if (mResponse != null && mResponse.isSuccessful()) {
                        // An empty or missing Value list leaves the cache untouched and shows the
                        // no-class message, so the same day is requested again on its next visit.
                        if (mResponse.body() != null && mResponse.body().Value != null && !mResponse.body().Value.isEmpty()) {
                            insertMaterias(mResponse.body().Value);
                            refreshList();
                        } else {
                            showNoNoticeMsg(true);
                        }
                    } else if (mImVisible) {
                        AlertDialogHelper.showGeneralAlertDialog(getContext(), R.string.error_horario);
                    }
                    // Reset after the request finishes so a later refresh of the same week can
                    // fetch again.
                    mWeekRequested = -1;
                }
                enableUserInteraction();
            }
            // Reached both after a request and when the fragment is not visible, so the arrows end
            // up enabled in either case.
            enableArrows(true);
        }
        manageArrowsVisibility();
        setSwipeRefresh(false);
        isLoading = false;
    }

    void onClickCalendar() {
        CustomModalDialogCancelButton mCalendar = new CustomModalDialogCancelButton(getContext(),
                new CalendarNoticeView(getContext(), mDiasconAviso, this, 1));
        Calendario mCal = mSpHelper.getCalendario();
        if (mCal != null) {
            // The title falls back to the start and end years, for example "2023 - 2024", when the
            // calendar has no name; with no stored calendar the dialog is not shown at all.
            mCalendar.setDialogTitle(mCal.Nombre != null && !mCal.Nombre.isEmpty() ? mCal.Nombre : DateHelper.getYearOfDate(mCal.FechaInicio) + " - " + DateHelper.getYearOfDate(mCal.FechaFin));
            mCalendar.show();
        }
    }

    /**
     * groups the materias by day into the schedule map
     * @param response
     */
    private void insertMaterias(List<Horarios.Materia> response) {
        // Groups runs of consecutive entries sharing a start date: for dates A, A, B the loop puts
        // A with two entries when B appears, then the final put stores B with one. Entries for one
        // day must be contiguous, or the later run replaces the earlier one under that key.
        String mapkey = "";
        List<Horarios.Materia> mHorariosArray = null;
        for (Horarios.Materia materia : response) {
            String currentDate = new DateTime(materia.FechaInicio).toLocalDate().toString();
            if (!mapkey.equals(currentDate)) {
                if (mHorariosArray != null) {
                    mScheduleEventList.put(mapkey, mHorariosArray);
                }
                mHorariosArray = new ArrayList<>();
                mapkey = currentDate;
            }
            if (mHorariosArray != null) {
                mHorariosArray.add(materia);
            }
        }
        // Stores the last run; it is called only with a non-empty list, so mapkey is a real date
        // here.
        mScheduleEventList.put(mapkey, mHorariosArray);
    }

    /**
     * shows the no notice text and hides the listview
     * @param show
     */
    public void showNoNoticeMsg(boolean show) {
        if (mListView != null && mNoShedule != null) {
            if (show) {
                // A holiday with a description fills it into the dia_festivo format string; any
                // other empty day gets the generic no_clase text.
                Calendario.Dia dia = mDiasFestivos != null ? mDiasFestivos.get(mSelectedDate) : null;
                if (dia != null && dia.DescripcionFestivo != null && !dia.DescripcionFestivo.isEmpty()) {
                    String base = requireContext().getResources().getString(R.string.dia_festivo);
                    base = String.format(base, dia.DescripcionFestivo);
                     ((TextView) mNoShedule.findViewById(R.id.tv_holiday)).setText(base);
                } else {
                    ((TextView) mNoShedule.findViewById(R.id.tv_holiday)).setText(R.string.no_clase);
                }
            }
            mListView.setVisibility(show ? View.GONE : View.VISIBLE);
            mNoShedule.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    void onClickArrow(View v) {
        // Steps one day in the arrow's direction and keeps stepping over weekends, so Friday with
        // the right arrow lands on Monday.
        mSelectedDate = v.getId() == R.id.rl_left_arrow ? mSelectedDate.minusDays(1) : mSelectedDate.plusDays(1);
        // skip saturday or sunday
        while (mSelectedDate.getDayOfWeek() == DateTimeConstants.SATURDAY || mSelectedDate.getDayOfWeek() == DateTimeConstants.SUNDAY) {
            mSelectedDate = v.getId() == R.id.rl_left_arrow ? mSelectedDate.minusDays(1) : mSelectedDate.plusDays(1);
        }
        setDay(mSelectedDate, getView());
        mScheduleAdapter.clear();
        // Holidays show the message straight away and trigger no request.
        if (mDiasFestivos != null && mDiasFestivos.containsKey(mSelectedDate)) {
            showNoNoticeMsg(true);
        } else {
            showNoNoticeMsg(false);
            loadContent();
        }
    }

    public void refreshList() {
        if (getView() != null) {
            List<Horarios.Materia> mScheduleList = mScheduleEventList.get(mSelectedDate.toString());
            // The holiday check comes before the cache, so a holiday shows the message even if
            // entries were cached for that date.
            if (mDiasFestivos != null && mDiasFestivos.containsKey(mSelectedDate)) {
                showNoNoticeMsg(true);
            } else {
                if (mScheduleAdapter != null && mScheduleList != null && !mScheduleList.isEmpty()) {
                    showNoNoticeMsg(false);
                    mScheduleAdapter.set(mScheduleList);
                } else {
                    showNoNoticeMsg(true);
                }
            }
        }
    }

    public void enableArrows(boolean status) {
        if (mRightArrow != null && mLeftArrow != null) {
            mRightArrow.setEnabled(status);
            mLeftArrow.setEnabled(status);
        }
    }

    /**
     * manage the arrows visibility depending on the current day and the beginning or ending of the calendar
     */
    public void manageArrowsVisibility() {
        Calendario mCal = mSpHelper.getCalendario();
        if (mCal != null) {
            try {
                String currentDate = DateHelper.getOnlyDateInString(mSelectedDate);
                // INVISIBLE rather than GONE keeps the header layout in place; the left arrow
                // shows only while compareStringDates of the start date against the current date
                // is negative, and the right arrow only while the end date compares positive.
                mLeftArrow.setVisibility(DateHelper.compareStringDates(mCal.FechaInicio, currentDate) < 0 ? View.VISIBLE : View.INVISIBLE);
                mRightArrow.setVisibility(DateHelper.compareStringDates(mCal.FechaFin, currentDate) > 0 ? View.VISIBLE : View.INVISIBLE);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while a load is running. Dropping only the current day's entry forces
        // loadContent to refetch its week, and insertMaterias then overwrites that week's other
        // days too.
        if (!isLoading && mScheduleAdapter != null) {
            mScheduleEventList.remove(mSelectedDate.toString());
            loadContent();
        }
    }

    public void setSwipeRefresh(boolean status) {
        if (mSwipe != null) mSwipe.setRefreshing(status);
    }

    /**
     * Adding or removing a footer can throw depending on the list's state; the exception is
     * swallowed so the toggle never crashes.
     */
    public void setFooterList(boolean show) {
        try {
            if (mListView != null && mListFooter != null) {
                if (show) {
                    mListView.addFooterView(mListFooter);
                } else {
                    mListView.removeFooterView(mListFooter);
                }
            }
        } catch (Exception e) {
            //Not added and crash
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Pull-to-refresh is enabled only when the first row is fully at the top, so swiping down
        // mid-list scrolls the list instead of refreshing.
        if (mListView.getChildAt(0) != null) {
            mSwipe.setEnabled(mListView.getFirstVisiblePosition() == 0 &&
                    mListView.getChildAt(0).getTop() == 0);
        }
    }

    /**
     * shows the given day in the header, highlighted if it is today
     *
     * @param day
     * @param rootview
     */
    private void setDay(LocalDate day, View rootview) {
        if (rootview != null && day != null) {
            boolean today = day.isEqual(LocalDate.now());

            TextView textView = rootview.findViewById(R.id.tv_day_and_month);
            textView.setText(DateHelper.getDayAndMonth(day, requireContext()).toUpperCase());
            textView.setTextColor(ContextCompat.getColor(getContext(), today ? R.color.verde_horario : R.color.gris_texto_horas_horario));
            textView = rootview.findViewById(R.id.tv_day_of_week);
            // Joda numbers Monday as 1 through Sunday as 7, so days_of_week must start with Monday
            // and hold seven names.
            textView.setText(getResources().getStringArray(R.array.days_of_week)[day.getDayOfWeek() - 1]);
            View lineview = rootview.findViewById(R.id.view_line);
            lineview.setBackgroundColor(ContextCompat.getColor(getContext(), !today ? R.color.gris_linea_no_current_day : R.color.verde_horario));
        }
    }

    private void loadDate(LocalDate selectedDate) {
        this.mSelectedDate = selectedDate;
        mTextViewDaySelector.setText(getStringDateUpperCase(selectedDate));
        mTextDayOfWeek.setText(getStringDate(mSelectedDate));
    }

    private String getStringDateUpperCase(LocalDate date) {
        // Builds text such as "5 de marzo " from the R.string.de literal and the month name, then
        // upper-cases it.
        DateTimeFormatter fmt = new DateTimeFormatterBuilder()
                .appendDayOfMonth(1).appendLiteral(" " + getString(R.string.de) + " ")
                .appendMonthOfYearText().appendLiteral(" ").toFormatter();
        return date.toString(fmt).toUpperCase();
    }

    private String getStringDate(LocalDate date) {
        DateTimeFormatter fmt = new DateTimeFormatterBuilder().appendDayOfWeekText().toFormatter();
        // Upper-cases only the first letter of the weekday name, for example "lunes" becomes
        // "Lunes".
        return date.toString(fmt).substring(0, 1).toUpperCase() + date.toString(fmt).substring(1);
    }

    @Override
    public void onDaySelected(LocalDate selectedDate) {
        this.mSelectedDate = selectedDate;
        setDay(mSelectedDate, getView());
        mScheduleAdapter.clear();
        if (mDiasFestivos != null && mDiasFestivos.containsKey(mSelectedDate)) {
            showNoNoticeMsg(true);
        } else {
            showNoNoticeMsg(false);
            loadContent();
        }
        loadDate(selectedDate);
    }
}
