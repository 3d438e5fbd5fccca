/*
 * Callback interface handing its implementer a Joda-Time LocalDate through onDaySelected.
 */
package com.ixvifen.familiasv2.interfaces;

import org.joda.time.LocalDate;

public interface ICalendarDate {
    void onDaySelected(LocalDate date);
}
