package com.ixvifen.familiasv2.utils;

import android.content.Context;

import com.ixvifen.familiasv2.api.object.Calendario;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Dates arrive from the server as ISO texts ("2024-03-04" or "2024-03-04T09:30:00", an offset
 * allowed and ignored); they are shown in the language the app is set to.
 */
public class DateHelper {

    private static final DateTimeFormatter ISO_PARSER = ISODateTimeFormat.dateTimeParser();
    private static final String ONLY_DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Adds a working (non-holiday) day for every date between FechaInicio and FechaFin that the
     * server left out, so the calendar holds each day of the course once, in date order.
     */
    public static Calendario ComponerCalendarioCompleto(Calendario calendario, Context context) {
        if (calendario.Dias == null) {
            calendario.Dias = new ArrayList<>();
        }
        if (calendario.FechaInicio == null || calendario.FechaFin == null) {
            return calendario;
        }
        Set<LocalDate> known = new HashSet<>();
        for (Calendario.Dia dia : calendario.Dias) {
            if (dia.Fecha != null) {
                known.add(getLocalDate(dia.Fecha));
            }
        }
        LocalDate end = getLocalDate(calendario.FechaFin);
        for (LocalDate day = getLocalDate(calendario.FechaInicio); !day.isAfter(end); day = day.plusDays(1)) {
            if (!known.contains(day)) {
                Calendario.Dia dia = new Calendario.Dia();
                dia.Fecha = getOnlyDateInString(day);
                dia.EsFestivo = false;
                calendario.Dias.add(dia);
            }
        }
        calendario.Dias.sort((a, b) -> compareStringDates(a.Fecha, b.Fecha));
        return calendario;
    }

    /**
     * Negative, zero or positive as the first date is before, equal to or after the second; a
     * missing date goes after any date.
     */
    public static int compareStringDates(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : 1) : -1;
        }
        return getLocalDateTime(first).compareTo(getLocalDateTime(second));
    }

    /**
     * Full date with the day of the week, e.g. "lunes, 4 de marzo de 2024".
     */
    public static String getDateInText(String date, Context context) {
        return DateTimeFormat.fullDate().withLocale(getLocale(context)).print(getLocalDate(date));
    }

    /**
     * Full date without the day of the week, e.g. "4 de marzo de 2024".
     */
    public static String getDateInTextWithoutdayText(String date, Context context) {
        return DateTimeFormat.longDate().withLocale(getLocale(context)).print(getLocalDate(date));
    }

    /**
     * Short numeric date, e.g. "04/03/2024".
     */
    public static String getDateStick(String date) {
        return getFormattedDateFromString(date, "dd/MM/yyyy");
    }

    /**
     * Day and short month name, e.g. "4 mar".
     */
    public static String getDayAndMonth(LocalDate date, Context context) {
        return DateTimeFormat.forPattern("d MMM").withLocale(getLocale(context)).print(date);
    }

    public static String getFormattedDateFromString(String date, String format) {
        if (date == null) {
            return "";
        }
        return DateTimeFormat.forPattern(format).print(getLocalDateTime(date));
    }

    /**
     * Hours and minutes of a time ("09:30:00") or date-time text, e.g. "09:30".
     */
    public static String getHourInText(String time) {
        if (time == null) {
            return "";
        }
        String hour = time.contains("T") ? time.substring(time.indexOf('T') + 1) : time;
        return hour.length() > 5 ? hour.substring(0, 5) : hour;
    }

    /**
     * Date and time to the second, in the form getLocalDateTime reads back.
     */
    public static String getHourMinutesSecondsInString(LocalDateTime dateTime) {
        return DateTimeFormat.forPattern(DATE_TIME).print(dateTime);
    }

    public static LocalDateTime getLocalDateTime(String dateTime) {
        return ISO_PARSER.parseLocalDateTime(dateTime);
    }

    public static LocalDate getLocalDate(String date) {
        return getLocalDateTime(date).toLocalDate();
    }

    /**
     * Name of the month (0 = January) in lower case, e.g. "marzo".
     */
    public static String getMonthNameLower(int month, Context context) {
        Locale locale = getLocale(context);
        return new DateFormatSymbols(locale).getMonths()[month].toLowerCase(locale);
    }

    /**
     * The date as the server's queries take it, e.g. "2024-03-04".
     */
    public static String getOnlyDateInString(LocalDate date) {
        return DateTimeFormat.forPattern(ONLY_DATE).print(date);
    }

    public static String getYearOfDate(String date) {
        return String.valueOf(getLocalDate(date).getYear());
    }

    private static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
