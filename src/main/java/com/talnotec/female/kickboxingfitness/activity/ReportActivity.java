/*
 * Shows workout totals over every stored workout record and a weight line chart, with lowest,
 * highest, latest and target weight labels. onCreate sums the workout records once and configures
 * the chart axes. refreshWeightChart then reads the weights from the database and rebuilds the
 * data set and the four weight labels. onDataChanged, the BMIFragment listener callback, runs
 * refreshWeightChart again so new weights appear without recreating the screen. When the metric
 * setting is off, every displayed weight is converted to pounds.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import b.q.y;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.fragment.BMIFragment;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.talnotec.female.kickboxingfitness.activity.ui.food.DateAxisFormatter;
import com.talnotec.female.kickboxingfitness.model.WeightRecord;
import com.talnotec.female.kickboxingfitness.model.WorkoutRecord;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ReportActivity extends AppCompatActivity implements BMIFragment.OnDataChangedListener {
    public LineChart weightChart;
    public TextView txtChartY, txtGoodWeight, txtRecentWeight, txtLowestWeight, txtHighestWeight;

    public List<WorkoutRecord> workoutRecords;
    public List<WeightRecord> weightRecords;
    public DatabaseHelper database;
    public AppSettings prefs;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_old);

        prefs = new AppSettings(this);
        database = DatabaseHelper.getInstance(this, "workout.db");

        txtChartY = (TextView) findViewById(R.id.txt_chart_y);
        txtHighestWeight = (TextView) findViewById(R.id.txt_highest_weight);
        txtLowestWeight = (TextView) findViewById(R.id.txt_lowest_weight);
        txtGoodWeight = (TextView) findViewById(R.id.txt_good_weight);
        txtRecentWeight = (TextView) findViewById(R.id.txt_recent_weight);

        TextView txtTotalMinute = (TextView) findViewById(R.id.txt_minute);
        TextView txtThisWeekWorkoutN = (TextView) findViewById(R.id.txt_workout_n);
        TextView txtTotalCalories = (TextView) findViewById(R.id.txt_calories);
        TextView txtTotalSecond = (TextView) findViewById(R.id.txt_seconds);

        workoutRecords = database.getWorkoutRecords();

        Date today = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(today);

        // Days since the start of the locale's week: Wednesday (4) with Sunday first (1) gives 3,
        // so subtracting lands on Sunday and adding 6 lands on Saturday.
        int dayOfWeek = (c.get(Calendar.DAY_OF_WEEK) - c.getFirstDayOfWeek() + 7) % 7;
        c.add(Calendar.DAY_OF_MONTH, -dayOfWeek);
        Date weekStart = c.getTime();
        c.add(Calendar.DAY_OF_MONTH, 6);
        Date weekEnd = c.getTime();

        int totalTime = 0;
        int totalCalories = 0;
        int totalWorkoutN = 0;
        // Adds up time, calories and count over every record returned, with no date filter.
        for (WorkoutRecord record : workoutRecords) {
            totalTime += record.getWorkout().getWorkoutTime();
            totalCalories += record.calories;
            totalWorkoutN += 1;
        }

        // Time is treated as seconds: 3725 gives 1 h, 2 min, 5 s, shown as "01:02:05s".
        int hours = totalTime / 3600;
        int minutes = (totalTime % 3600) / 60;
        int seconds = totalTime % 60;

        String timeStr = String.format("%02d:%02d:%02ds", hours, minutes, seconds);
        txtTotalMinute.setText(timeStr);
        txtTotalCalories.setText(String.format("%d", totalCalories));
        txtThisWeekWorkoutN.setText(totalWorkoutN + "");

        weightChart = (LineChart) findViewById(R.id.line_chart);
        weightChart.getDescription().setEnabled(false);
        weightChart.setTouchEnabled(true);

        // Enable scaling and dragging
        weightChart.setDragDecelerationFrictionCoef(0.9f);
        weightChart.setDragEnabled(true);
        weightChart.setScaleEnabled(false);
        weightChart.setDrawGridBackground(false);
        weightChart.setHighlightPerDragEnabled(false);

        // Set an alternative background color
        weightChart.setBackgroundColor(Color.WHITE);

        weightChart.setViewPortOffsets(10, 10, 10, 10);

        weightChart.invalidate();

        com.github.mikephil.charting.components.XAxis xAxis = weightChart.getXAxis();
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(Color.RED);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
        // This later call replaces the red set above, so the x labels end up black.
        xAxis.setTextColor(getResources().getColor(R.color.Black));
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // X values are each record's date day number, which DateAxisFormatter turns into labels.
        xAxis.setValueFormatter(new DateAxisFormatter(0));

        YAxis leftAxis = weightChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setYOffset(-9f);
        leftAxis.setTextColor(getResources().getColor(R.color.Black));

        YAxis rightAxis = weightChart.getAxisRight();
        rightAxis.setEnabled(false);

        refreshWeightChart();
        setupBannerAd();
    }

    public final void refreshWeightChart() {
        // Clears values from an earlier call so onDataChanged redraws from scratch.
        if (weightChart.getData() != null) {
            weightChart.clearValues();
        }

        txtChartY.setText(prefs.getWeightUnit());

        weightRecords = database.getWeightRecords();

        // Add dummy data
        if (weightRecords.size() == 0) {
            // With no stored weights, one record of 65 at 175 dated today is added so at least one
            // point exists; the get(size - 1) calls below rely on that.
            WeightRecord record = new WeightRecord();
            Calendar c = Calendar.getInstance();
            record.date = (int) TimeUnit.MILLISECONDS.toDays(c.getTimeInMillis());
            record.weight = 65f;
            record.height = 175f;
            weightRecords.add(record);
        }

        ArrayList<Entry> values = new ArrayList<>();
        // Starting values that real weights replace: weights 60 and 62 end as highest 62 and
        // lowest 60.
        float highestWeight = 0;
        float lowestWeight = 1000;
        for (int index = 0; index < weightRecords.size(); index++) {
            // Check unit system
            float weight = weightRecords.get(index).weight;
            if (!prefs.isMetric()) {
                // 2.20462 converts kilograms to pounds, so 65 becomes about 143.3.
                weight = weightRecords.get(index).weight * 2.20462f;
            }

            if (weight > highestWeight) {
                highestWeight = weight;
            }
            if (weight < lowestWeight) {
                lowestWeight = weight;
            }

            float date = weightRecords.get(index).date;
            values.add(new Entry(date, weight));
        }

        LineDataSet weightSet;
        weightSet = new LineDataSet(values, "");

        weightSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        weightSet.setColor(getResources().getColor(R.color.colorWorkout));
        weightSet.setValueTextColor(getResources().getColor(R.color.Red));
        weightSet.setLineWidth(2f);
        weightSet.setDrawCircles(true);
        weightSet.setDrawValues(true);
        weightSet.setFillAlpha(100);
        weightSet.setFillColor(getResources().getColor(R.color.Red));
        weightSet.setHighLightColor(getResources().getColor(R.color.DarkGreen));
        weightSet.setDrawCircleHole(true);

        ChartData lineData = new LineData(weightSet);

        for (Object item : lineData.getDataSets()) {
            DataSet dataSet = (DataSet) item;
            dataSet.setValueTextColor(Color.RED);
        }

        for (Object item : lineData.getDataSets()) {
            DataSet dataSet = (DataSet) item;
            dataSet.setValueTextSize(9f);
        }

        weightChart.setData(lineData);
        // At most 20 x units are visible at once, and the view scrolls to the last record in list
        // order.
        weightChart.setVisibleXRangeMaximum(20.0f);
        weightChart.moveViewToX(weightRecords.get(weightRecords.size() - 1).date);

        // CURRENT_HEIGHT (default 175) is divided by 100 to get metres, and goodWeight is the
        // weight for a BMI of 22.9. At 1.75 m that is 3.0625 × 22.9 ≈ 70.1, or about 154.6 when
        // converted to pounds.
        float height = prefs.preferences.getFloat("CURRENT_HEIGHT", 175) / 100f;
        float goodWeight = height * height * 22.9f;
        // The latest weight is the last list entry, so it depends on the order getWeightRecords
        // returns.
        float currentWeight = weightRecords.get(weightRecords.size() - 1).weight;

        if (!prefs.isMetric()) {
            currentWeight = weightRecords.get(weightRecords.size() - 1).weight * 2.20462f;
            goodWeight = goodWeight * 2.20462f;
        }

        // Each resource string is formatted with a float and then the unit label, so its
        // placeholders must accept them in that order.
        txtGoodWeight.setText(String.format(getString(R.string.txt_good_weight), goodWeight, prefs.getWeightUnit()));
        txtRecentWeight.setText(String.format(getString(R.string.txt_recent_weight), currentWeight, prefs.getWeightUnit()));
        txtLowestWeight.setText(String.format(getString(R.string.txt_lowest_weight), lowestWeight, prefs.getWeightUnit()));
        txtHighestWeight.setText(String.format(getString(R.string.txt_highest_weight), highestWeight, prefs.getWeightUnit()));
    }

    @Override
    public void onDataChanged() {
        refreshWeightChart();
    }

    public void setupBannerAd() {
        adView = (AdView) findViewById(R.id.adView);
        // The banner stays gone unless ads are enabled, the device is online and the listener's
        // d() runs.
        adView.setVisibility(View.GONE);
        if (prefs.isAdsEnabled() && prefs.isOnline()) {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.a().a();
            adView.a(adRequest);
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void d() {
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Only the incoming uiMode survives; every other field is taken from the base context's
        // configuration.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context context) {
        // A saved language longer than two characters is cut to its first two ("de_DE" gives
        // "de"). An empty or two-character value uses the device language before y.b is called.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String lang = prefs.getString("ST_LANGUAGE", "");
        context = y.b(context, (lang.isEmpty() || lang.length() <= 2) ? Locale.getDefault().getLanguage() : lang.substring(0, 2));
        super.attachBaseContext(context);
    }
}
