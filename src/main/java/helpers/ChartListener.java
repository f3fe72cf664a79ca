/*
 * Observes the report's LiveData and draws the result into ReportActivity's binding. Each update
 * rebuilds the chart or text from scratch, with nothing kept between calls. The weight kind turns
 * each record into one point and shows the last one as the current weight. The totals kind sums
 * calories and seconds. Any other kind groups durations by day into a bar chart scrolled to the
 * newest day.
 */
package helpers;

import android.graphics.Color;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.report.ReportActivity;
import com.talnotec.female.kickboxingfitness.model.HistoryItem;
import com.talnotec.female.kickboxingfitness.model.UserObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * The report's LiveData observers, by kind (its own class: its kinds 0-2 are taken in the app's
 * other observer family). 0: the weight records (x days since the epoch, y in the shown unit) as
 * the weight line and the latest weight; 1: all workouts as the totals; 2: the last 120 days'
 * workouts as one bar of minutes per day.
 */
public final class ChartListener implements Observer {
    /**
     * Supplies the settings, strings and bound views every branch writes to.
     */
    public final ReportActivity activity;
    /**
     * Picks the branch in onChanged: 0, 1, or anything else for the bar chart.
     */
    public final int kind;

    public ChartListener(ReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                // The unit is read once per update, so every point uses the same one: kilograms if
                // metric, pounds otherwise.
                boolean metric = activity.settings.isMetric();
                ArrayList<Entry> entries = new ArrayList<>();
                for (UserObject user : (List<UserObject>) value) {
                    // x is the record's date value as stored; y is the weight in the chosen unit.
                    entries.add(new Entry(user.getDate(), metric ? user.getWeight() : user.getLbs()));
                }
                LineDataSet dataSet = new LineDataSet(entries, activity.getString(R.string.txt_report_weight));
                dataSet.setColor(Color.rgb(216, 27, 96));
                LineChart chart = (LineChart) activity.binding.lineChart;
                chart.setData(new ChartData(dataSet));
                chart.invalidate();
                // An empty list leaves the previous current-weight text as it was.
                if (!entries.isEmpty()) {
                    ((TextView) activity.binding.infoText).setText(activity.getString(R.string.txt_report_current)
                            + String.format(Locale.getDefault(), " %.1f", entries.get(entries.size() - 1).getY())
                            + activity.settings.getWeightUnit());
                }
                break;
            }
            case 1: {
                // Both totals are plain ints summed over every item in the list.
                int calories = 0;
                int seconds = 0;
                List<HistoryItem> items = (List<HistoryItem>) value;
                for (HistoryItem item : items) {
                    calories += item.getCalories();
                    seconds += item.getDuration();
                }
                ((TextView) activity.binding.captionText).setText(items.size() + " " + activity.getString(R.string.txt_report_workouts));
                ((TextView) activity.binding.detailText).setText(calories + " " + activity.getString(R.string.kcal));
                ((TextView) activity.binding.noteText).setText(seconds / 60 + " " + activity.getString(R.string.txt_report_minutes));
                break;
            }
            default: {
                // A TreeMap keeps days in ascending order, which the bars need, and merges
                // workouts on the same day; 600 s and 300 s on one day become 900 s.
                TreeMap<Long, Integer> secondsByDay = new TreeMap<>();
                for (HistoryItem item : (List<HistoryItem>) value) {
                    Integer seconds = secondsByDay.get(item.getDate());
                    secondsByDay.put(item.getDate(), (seconds == null ? 0 : seconds) + item.getDuration());
                }
                ArrayList<Entry> entries = new ArrayList<>();
                for (Long day : secondsByDay.keySet()) {
                    // Each bar is that day's seconds as fractional minutes, so 900 s gives 15.0.
                    entries.add(new Entry(day, secondsByDay.get(day) / 60f));
                }
                DataSet dataSet = new DataSet(entries, activity.getString(R.string.txt_report_minutes));
                dataSet.setColor(Color.rgb(38, 166, 154));
                ArrayList<DataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                BarChart chart = (BarChart) activity.binding.barChart;
                chart.setData(new BarData(dataSets));
                // At most 10 x units, that is 10 days, are visible at once; the rest is reached by
                // scrolling.
                chart.setVisibleXRangeMaximum(10f);
                if (!entries.isEmpty()) {
                    // Scrolls to the newest day; skipped for an empty list, which has no maximum
                    // to move to.
                    chart.moveViewToX(chart.getXChartMax());
                }
                chart.invalidate();
                break;
            }
        }
    }
}
