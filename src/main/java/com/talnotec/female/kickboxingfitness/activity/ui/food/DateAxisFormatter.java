/*
 * Turns chart axis values, counted in days since the epoch, into day labels for an MPAndroidChart
 * axis. Both constructor branches and both formatter branches do the same thing, so type does not
 * change the output.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Formats an axis value given in days since the epoch; the month is only shown on the first of a month.
 */
public final class DateAxisFormatter
extends ValueFormatter {
    public final int type;
    public final SimpleDateFormat monthDayFormat;
    public final SimpleDateFormat dayFormat;

    public DateAxisFormatter(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.monthDayFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
                this.dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
                return;
            default:
                this.monthDayFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
                this.dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
                return;
        }
    }

    @Override
    public final String getFormattedValue(float value) {
        switch (this.type) {
            case 0: {
                // The float is cut down to whole days before conversion, so 19000.7 becomes day
                // 19000, which is 19000 × 86,400,000 = 1,641,600,000,000 ms. Date then renders
                // that instant in the default time zone.
                long millis = TimeUnit.DAYS.toMillis((long) value);
                Date date = new Date(millis);
                String formatted = this.monthDayFormat.format(date);
                // The full day/month label is built first and kept only when it contains "01", as
                // in "01/Mar". Any other label falls back to the bare two-digit day.
                return !formatted.contains("01") ? this.dayFormat.format(date) : formatted;
            }
            default: {
                long millis = TimeUnit.DAYS.toMillis((long) value);
                Date date = new Date(millis);
                String formatted = this.monthDayFormat.format(date);
                return !formatted.contains("01") ? this.dayFormat.format(date) : formatted;
            }
        }
    }
}
