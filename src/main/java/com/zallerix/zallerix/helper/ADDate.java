/*
 * Turns epoch timestamps in milliseconds, passed as double, into relative phrases, day countdowns,
 * calendar fields and locale-formatted strings. The relative methods cut both now and the
 * timestamp to whole seconds before subtracting, then compare the gap with fixed minute, hour, day
 * and 30-day limits. One instance is created lazily by getInstance and reused.
 */
package com.zallerix.zallerix.helper;

import android.content.Context;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class ADDate {

    private static ADDate instance = null;

    public static ADDate getInstance() {
        if (instance == null) {
            instance = new ADDate();
        }
        return instance;
    }

    public String timeToDescription(Context context, double timeInMili) {
        long currentDate = new Date().getTime() / 1000;
        long timeInSecond = ((long) timeInMili) / 1000;

        // A timestamp in the future gives a negative difference, which lands in the "Just Now"
        // branch.
        long differenceInSecond = currentDate - timeInSecond;
        if (differenceInSecond < 60) {
            return "Just Now";
        } else if (differenceInSecond < 60 * 60) {
            // Counts are whole units: 90 s gives "1 Minutes Ago", and 3540 s gives "59 Minutes Ago".
            return differenceInSecond / 60 + " Minutes Ago";
        } else if (differenceInSecond < 60 * 60 * 24) {
            // Whole hours only: 5400 s (90 minutes) gives "1 Hours Ago", and 86399 s gives "23
            // Hours Ago".
            return differenceInSecond / 60 / 60 + " Hours Ago";
        } else if (differenceInSecond < 60 * 60 * 24 * 30) {
            // Covers up to 29 days; at 2,592,000 s (30 days) the gap falls through to a full date.
            return differenceInSecond / 60 / 60 / 24 + " Days Ago";
        } else {
            // The untruncated millisecond value is used, and the LONG style follows the default
            // locale.
            Date date = new Date((long) timeInMili);

            return DateFormat.getDateInstance(DateFormat.LONG).format(date);
        }

    }

    public String timeToDate(double timeInMili) {
        long currentDate = new Date().getTime();
        // Future minus now, the reverse of timeToDescription. Integer division truncates toward
        // zero and the +1 counts a started day: 36 hours ahead is 129600 s, 129600 / 86400 = 1,
        // giving "2"; one hour in the past gives 0 + 1 = "1".
        long differenceInSecond = ((long) timeInMili / 1000) - (currentDate / 1000);
        return (int) differenceInSecond / 60 / 60 / 24 + 1 + "";
    }


    public boolean timeWithIn1Hour(double timeInMili) {

        long currentDate = new Date().getTime() / 1000;
        long timeInSecond = ((long) timeInMili) / 1000;

        long differenceInSecond = currentDate - timeInSecond;
        // Uses the same one-hour limit as the "Minutes Ago" branch, so a future timestamp also
        // counts as within the hour.
        return differenceInSecond < 60 * 60;
    }

    public boolean timeWithIn1Day(double timeInMili) {

        long currentDate = new Date().getTime() / 1000;
        long timeInSecond = ((long) timeInMili) / 1000;

        long differenceInSecond = currentDate - timeInSecond;
        // The same 86400-second limit that separates "Hours Ago" from "Days Ago".
        return differenceInSecond < 60 * 60 * 24;
    }


    public int milliSecondToDate(Context context, double timeInMili) {
        Date date = new Date((long) timeInMili);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Calendar.getInstance uses the default time zone, so the day of the month can differ from
        // the UTC date near midnight.
        return cal.get(Calendar.DAY_OF_MONTH);

    }

    public int milliSecondToMonth(Context context, double timeInMili) {
        Date date = new Date((long) timeInMili);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Calendar.MONTH is zero-based, so January returns 0 and December 11.
        return cal.get(Calendar.MONTH);

    }

    public int milliSecondToYear(Context context, double timeInMili) {
        Date date = new Date((long) timeInMili);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return cal.get(Calendar.YEAR);

    }

    public String milliSecondToTime(Context context, double timeInMili) {
        Date date = new Date((long) timeInMili);

        // The context supplies the user's 12- or 24-hour preference for this format.
        return android.text.format.DateFormat.getTimeFormat(context).format(date);

    }

    public String milliSecondToFullDate(Context context, double timeInMili) {
        Date date = new Date((long) timeInMili);

        // The short numeric date pattern comes from the device's locale settings.
        return android.text.format.DateFormat.getDateFormat(context).format(date);

    }
}
