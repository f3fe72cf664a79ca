/*
 * Chart popup for one bar. The chart calls refreshContent with the highlighted entry, which turns
 * the entry's x day count into a short date, rounds its y calories, sets the label and re-measures
 * the view. getOffset then positions the popup from the new size. FoodActivity creates it once and
 * installs it as the bar chart's marker.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.talnotec.female.kickboxingfitness.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Popup label for a highlighted entry, showing its day and the calories eaten.
 */
public final class DailyCalorieMarker extends MarkerView {
    /**
     * The pattern gives the day, then the abbreviated month in the device locale, for example
     * "05/Mar".
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
    public final TextView label;
    public final DecimalFormat calorieFormat;

    /**
     * FoodActivity serves as the context that inflates the marker layout.
     */
    public DailyCalorieMarker(FoodActivity activity) {
        super(activity, R.layout.daily_calorie_marker);
        this.label = findViewById(R.id.text_label);
        // "####" drops the fraction, rounding half-even: 1523.6 shows as "1524".
        this.calorieFormat = new DecimalFormat("####");
    }

    @Override
    public final void refreshContent(Entry entry, Highlight highlight) {
        // The entry's x value is a day count since the epoch
        long millis = TimeUnit.DAYS.toMillis((long) entry.getX());
        // For example, x = 2 gives 172 800 000 ms. The date is then formatted in the device's
        // default time zone.
        Date date = new Date(millis);
        String output = this.dateFormat.format(date);
        // For example, x = 0 and y = 1523.6 give "01/Jan eaten 1524 calories" in a UTC time zone.
        output = output + " eaten " + this.calorieFormat.format(entry.getY()) + " calories";
        this.label.setText(output);
        // Measured again after each text change, so the size fits the new label.
        this.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    public MPPointF getOffset() {
        // The offset centers the label horizontally and places it just above the point.
        return new MPPointF(-(this.getWidth() / 2), -this.getHeight());
    }
}
