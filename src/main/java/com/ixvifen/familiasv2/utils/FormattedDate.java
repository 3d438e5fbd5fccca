package com.ixvifen.familiasv2.utils;

import android.content.Context;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Start and end of an event split for display: day of the month, short month, and the time span.
 */
public class FormattedDate {

    private final LocalDateTime inicio;
    private final LocalDateTime fin;

    public FormattedDate(String fechaInicio, String fechaFin) {
        inicio = DateHelper.getLocalDateTime(fechaInicio);
        fin = fechaFin != null ? DateHelper.getLocalDateTime(fechaFin) : null;
    }

    public String getDay() {
        return String.valueOf(inicio.getDayOfMonth());
    }

    /**
     * Short month name in capitals, e.g. "MAR".
     */
    public String getMonth() {
        return DateTimeFormat.forPattern("MMM").print(inicio).replace(".", "").toUpperCase();
    }

    /**
     * "09:00 - 10:00", or only the start time when there is no end.
     */
    public String getFormattedTime(Context context) {
        String start = DateTimeFormat.forPattern("HH:mm").print(inicio);
        return fin != null ? start + " - " + DateTimeFormat.forPattern("HH:mm").print(fin) : start;
    }
}
