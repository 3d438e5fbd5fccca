/*
 * Inserts an interview as an event through the Android Calendar provider. A missing permission
 * turns the call into a permission request and nothing is written. With permission, the event goes
 * into the first calendar the provider returns, and nothing happens when there is none.
 */
package com.ixvifen.familiasv2.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CalendarContract;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.api.object.Entrevistas;

import java.util.TimeZone;

public class CreateEventGoogleCalendarHelper {

    /**
     * Request code whose denial MainActivity answers with the calendar-permission message.
     */
    public static final int REQUEST_CALENDAR = 11;

    /**
     * Writes the interview into the device's first calendar. Without the calendar permission it
     * is asked for instead, and the user saves again once granted.
     */
    public static void createInterview(Context context, Entrevistas.Entrevista entrevista) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            // A non-Activity context cannot request permissions, so the call just returns.
            if (context instanceof Activity) {
                // The grant arrives in the activity's onRequestPermissionsResult under
                // REQUEST_CALENDAR; nothing here retries the insert.
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, REQUEST_CALENDAR);
            }
            return;
        }

        Long calendarId = null;
        // No selection or sort order is given, so the provider's row order decides which calendar
        // counts as first; try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                calendarId = cursor.getLong(0);
            }
        }
        if (calendarId == null) {
            return;
        }

        long start = DateHelper.getLocalDateTime(entrevista.FechaInicio).toDate().getTime();
        // Without an end time the event lasts zero milliseconds at the start.
        long end = entrevista.FechaFin != null ? DateHelper.getLocalDateTime(entrevista.FechaFin).toDate().getTime() : start;

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, entrevista.Asunto);
        values.put(CalendarContract.Events.DESCRIPTION, entrevista.Descripcion);
        values.put(CalendarContract.Events.EVENT_LOCATION, entrevista.Lugar);
        values.put(CalendarContract.Events.DTSTART, start);
        values.put(CalendarContract.Events.DTEND, end);
        // The provider requires a timezone on inserted events. Start and end are epoch millis of
        // local date-times read in the default zone, so the default zone's id matches them.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // The returned uri of the new event is not kept.
        context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
    }
}
