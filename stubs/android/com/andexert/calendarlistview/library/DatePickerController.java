// Stand-in for com.andexert.calendarlistview.library.DatePickerController (CalendarListview, not served by the registry).
package com.andexert.calendarlistview.library;

public interface DatePickerController {

    int getMaxYear();

    /**
     * month is zero-based, as in java.util.Calendar.
     */
    void onDayOfMonthSelected(int year, int month, int day);
}
