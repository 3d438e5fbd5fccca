/*
 * Custom layout that holds a date in a Calendar and renders it either as separate day and month
 * labels or as a short dd/MM/yy string in the default message label. The stored calendar is shared
 * by every getter, which serialise it with Joda-Time as a full ISO timestamp or as a
 * year-month-day string. setDateColor recolours the day and month labels to signal an error.
 */
package com.ixvifen.familiasv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.utils.DateHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class TextViewTime extends RelativeLayout {


    /**
     * Set by setTime and setTimeTask; null means no date, and most getters then return null or an
     * empty string.
     */
    Calendar mCalendar;

    public TextViewTime(Context context) {
        super(context);
        configView(context);
    }

    public TextViewTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        configView(context);
    }

    public TextViewTime(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configView(context);
    }

    private void configView(Context context) {
        View.inflate(context, R.layout.textview_time, this);
    }

    /**
     * Swaps the default message for the formatted day and month view even when date is null; in
     * that case the labels keep their previous text.
     */
    public void setTime(GregorianCalendar date) {
        this.mCalendar = date;
        this.findViewById(R.id.tv_default_message).setVisibility(GONE);
        this.findViewById(R.id.rl_formatted_time).setVisibility(VISIBLE);

        if (this.mCalendar != null){
            int day = this.mCalendar.get(Calendar.DAY_OF_MONTH);
            TextView textDay = this.findViewById(R.id.tv_day);
            // The day is not padded, so the 5th shows as "5".
            textDay.setText(""+day);

            // Calendar.MONTH is zero-based (January is 0), and that index is passed on to
            // DateHelper unchanged.
            int month = this.mCalendar.get(Calendar.MONTH);
            TextView tvMonth = this.findViewById(R.id.tv_month);
            tvMonth.setText(DateHelper.getMonthNameLower(month, getContext()));
        }
    }


    /**
     * Writes into the default message label without changing visibility; a null date clears that
     * text to an empty string.
     */
    public void setTimeTask(GregorianCalendar date){

        this.mCalendar = date;

        String time = "";

       if (mCalendar != null) {
           // Two-digit fields, so the 5th of March shows as "05/03/" followed by the last two
           // digits of the year.
           SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
           dateFormat.setCalendar(date);

           time = dateFormat.format(date.getTime());
       }

        final TextView textTime = this.findViewById(R.id.tv_default_message);
        textTime.setText(time);
    }

    /**
     * Joda-Time's DateTime treats a null instant as the current time, so with no date set this
     * returns the present moment instead of null.
     */
    public String getTime() {
        DateTime dateTime = new DateTime(mCalendar);
        DateTimeFormatter fmt = ISODateTimeFormat.dateTime();
        String results = fmt.print(dateTime);
        return results;
    }

    /**
     * Same ISO format as getTime, but returns null when no date is set.
     */
    public String getTimeTask() {
        String results = null;
        if (mCalendar != null) {
            DateTime dateTime = new DateTime(mCalendar);
            DateTimeFormatter fmt = ISODateTimeFormat.dateTime();
            results = fmt.print(dateTime);
        }

        return results;
    }

    /**
     * Returns an empty string rather than null when no date is set.
     */
    public String getDate(){
        String date = "";
        if (mCalendar != null) {
            DateTime dateTime = new DateTime(mCalendar);
            date = dateTime.toString(DateTimeFormat.forPattern("YYYY-MM-dd"));
        }
        return date;
    }

    /**
     * A true flag switches both day and month labels to the error colour, and false restores the
     * normal text colour.
     */
    public void setDateColor(boolean error){
        int color = ContextCompat.getColor(getContext(), error ? R.color.rosa_error : R.color.new_absence_text_color);
        ((TextView) this.findViewById(R.id.tv_day)).setTextColor(color);
        ((TextView) this.findViewById(R.id.tv_month)).setTextColor(color);
    }

}
