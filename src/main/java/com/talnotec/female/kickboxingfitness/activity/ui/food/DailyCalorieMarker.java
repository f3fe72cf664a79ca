package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.widget.TextView;

import com.talnotec.female.kickboxingfitness.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Popup label for a highlighted entry, showing its day and the calories eaten.
 */
public final class DailyCalorieMarker extends W2.g {
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
    public final TextView label;
    public final DecimalFormat calorieFormat;

    public DailyCalorieMarker(FoodActivity activity) {
        super(activity, R.layout.daily_calorie_marker);
        this.label = findViewById(R.id.text_label);
        // "####" drops the fraction, rounding half-even: 1523.6 shows as "1524".
        this.calorieFormat = new DecimalFormat("####");
    }

    @Override
    public final void a(X2.g entry, Z2.c_2 highlight) {
        // The entry's x value is a day count since the epoch
        long millis = TimeUnit.DAYS.toMillis((long) entry.getX());
        // For example, x = 2 gives 172 800 000 ms. The date is then formatted in the device's
        // default time zone.
        Date date = new Date(millis);
        String output = this.dateFormat.format(date);
        output = output + " eaten " + this.calorieFormat.format(entry.a()) + " calories";
        this.label.setText(output);
        // Measured again after each text change, so the size fits the new label.
        this.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    public f3.d_2 getOffset() {
        // The offset centers the label horizontally and places it just above the point.
        return new f3.d_2(-(this.getWidth() / 2), -this.getHeight());
    }
}
