package com.ixvifen.familiasv2.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * Reads the year-month-day start of the server's date texts, e.g. "2024-03-04T00:00:00".
     */
    public static DateFormat yearMonthDayFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
}
