/*
 * Applies a LiveData list to one of three screens. Type 0 rebuilds the calorie bar chart of the
 * food screen, type 1 refills the sectioned history list of the history activity, and any other
 * value refills that of the history fragment. day, counted in days since the epoch, anchors the
 * chart's right edge and titles the history section. Each branch casts target to its own screen
 * class, so target and type must agree.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryFragment;
import com.talnotec.female.kickboxingfitness.model.DayMeal;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapter.CategoryHistoryAdapter;

/**
 * Observes a list result for a given day; {@code type} selects the chart or one of the history screens.
 */
public final class FoodDataObserver
implements Observer {
    public final int type;
    public final Object target;
    public final long day;

    public FoodDataObserver(Object target, long day, int type) {
        this.type = type;
        this.target = target;
        this.day = day;
    }

    @Override
    public final void onChanged(Object object) {
        List list = (List) object;
        switch (this.type) {
            case 0: {
                FoodActivity activity = (FoodActivity) target;
                ArrayList entries = new ArrayList<>();
                // Each DayMeal becomes one bar, with its date as x and its day energy as y. A null
                // or empty list yields a single zero-height bar at day, so the chart still has a
                // data set to lay out.
                if (list != null && list.size() > 0) {
                    for (DayMeal dayMeal : (List<DayMeal>) list) {
                        float date = dayMeal.getDate();
                        float dayEnergy = dayMeal.getDay_energy();
                        entries.add(new BarEntry(date, dayEnergy));
                    }
                } else {
                    entries.add(new BarEntry(day, 0.0F));
                }
                DataSet dataSet = new BarDataSet(entries, "Day Calories");
                dataSet.setValues(entries);
                dataSet.notifyDataSetChanged();
                dataSet.setColor(activity.getResources().getColor(2131099869));
                dataSet.setValueTextColor(activity.getResources().getColor(2131099747));
                ArrayList dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                BarData barData = new BarData(dataSets);
                barData.setValueTextSize(10.0F);
                barData.setBarWidth(0.9F);
                com.github.mikephil.charting.components.XAxis xAxis = ((BarChart) activity.binding.barChart).getXAxis();
                // The axis ends one day past day, so a 0.9-wide bar centred on day is not clipped
                // at the right edge. For example, day 19000 gives a maximum of 19001.
                float axisMaximum = day + 1L;
                xAxis.setAxisMaximum(axisMaximum);
                ((BarChart) activity.binding.barChart).setData(barData);
                ((BarChart) activity.binding.barChart).setVisibleXRangeMaximum(10.0F);
                // After the visible range is capped at ten days, scrolling to the chart's largest
                // x brings the newest days into view.
                BarChart chart = (BarChart) activity.binding.barChart;
                chart.moveViewToX(chart.getXChartMax());
                return;
            }
            case 1: {
                HistoryActivity activity = (HistoryActivity) target;
                // The progress bar is hidden for both outcomes, before the list is checked.
                activity.binding.progressBar.setVisibility(View.GONE);
                // A non-null list, even an empty one, replaces all sections with a single section
                // titled with the date. Only null clears the list and shows the empty view.
                if (list != null) {
                    activity.binding.emptyView.setVisibility(View.GONE);
                    activity.adapter.removeAllSections();
                    // The day count is converted back to milliseconds for dateFormat, so day 1
                    // becomes 86,400,000 ms.
                    long millis = TimeUnit.DAYS.toMillis(day);
                    SectionedRecyclerViewAdapter adapter = activity.adapter;
                    String title = activity.dateFormat.format(millis);
                    adapter.addSection(new CategoryHistoryAdapter(title, list, activity));
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.adapter.removeAllSections();
                    activity.adapter.notifyDataSetChanged();
                    activity.binding.emptyView.setVisibility(View.VISIBLE);
                    Log.d("HAHA", "Get history on date = null");
                }
                return;
            }
            default: {
                HistoryFragment fragment = (HistoryFragment) target;
                // Same flow as the activity branch, using the fragment's views, adapter and date
                // format.
                fragment.binding.progressBar.setVisibility(View.GONE);
                if (list != null) {
                    fragment.binding.emptyView.setVisibility(View.GONE);
                    fragment.adapter.removeAllSections();
                    long millis = TimeUnit.DAYS.toMillis(day);
                    SectionedRecyclerViewAdapter adapter = fragment.adapter;
                    String title = fragment.dateFormat.format(millis);
                    adapter.addSection(new CategoryHistoryAdapter(title, list, fragment));
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    fragment.adapter.removeAllSections();
                    fragment.adapter.notifyDataSetChanged();
                    fragment.binding.emptyView.setVisibility(View.VISIBLE);
                    Log.d("HAHA", "Get history on date = null");
                }
                return;
            }
        }
    }
}
