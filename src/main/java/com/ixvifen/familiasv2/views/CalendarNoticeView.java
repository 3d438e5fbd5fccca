package com.ixvifen.familiasv2.views;

import android.content.Context;
import android.view.View;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.interfaces.ICalendarDate;

import org.joda.time.LocalDate;

import java.util.HashSet;

/**
 * Day picker shown in a dialog: the chosen day goes to the listener and the dialog closes. The
 * picker runs up to the year after the latest marked day.
 */
public class CalendarNoticeView extends BaseView implements DatePickerController {

    private final HashSet<LocalDate> mMarkedDays;
    private final ICalendarDate mCalendarListener;

    public CalendarNoticeView(Context context, HashSet<LocalDate> markedDays, ICalendarDate listener, int mode) {
        super(context);
        mMarkedDays = markedDays;
        mCalendarListener = listener;
        View view = inflate(context, R.layout.calendar_notice_view, this);
        DayPickerView picker = view.findViewById(R.id.pickerView);
        picker.setController(this);
        view.findViewById(R.id.progress).setVisibility(GONE);
    }

    @Override
    public int getMaxYear() {
        int year = LocalDate.now().getYear();
        if (mMarkedDays != null) {
            for (LocalDate day : mMarkedDays) {
                year = Math.max(year, day.getYear());
            }
        }
        return year + 1;
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        // The picker's month is zero-based; Joda's is not.
        if (mCalendarListener != null) {
            mCalendarListener.onDaySelected(new LocalDate(year, month + 1, day));
        }
        if (mListener != null) {
            mListener.OnCloseDialog();
        }
    }
}
