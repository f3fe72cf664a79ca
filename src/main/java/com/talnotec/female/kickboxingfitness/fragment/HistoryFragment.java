/*
 * Shows a calendar that marks the days with finished workouts, a list of workouts for the chosen
 * day or month, and their total time and calories. onViewCreated loads all records from the
 * workout database once. After that each query filters that in-memory list in getWorkoutsBetween,
 * which also refills the shared totals. Picking a day or changing the month cancels any
 * LoadWorkoutsTask still running and starts a new one, whose onPostExecute pushes the result into
 * WorkoutAdapter and the summary labels. The ad banner is set up only when two settings checks
 * pass.
 */
package com.talnotec.female.kickboxingfitness.fragment;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.shared.helper.BuilderHelper;
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;
import com.talnotec.female.kickboxingfitness.model.WorkoutRecord;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;


import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.model.HistoryWorkoutObject;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import com.google.android.gms.ads.AdRequest;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class HistoryFragment extends Fragment {
    public MaterialCalendarView calendarView;
    public RecyclerView mHistoryRc;
    public TextView mMonth;
    public TextView mDuration;
    public TextView mCalories;
    public ProgressBar mLoadingPrg;
    public AdView mAdBanner;
    public WorkoutAdapter adapter;
    /**
     * All records from the database in reversed order; loaded in onViewCreated and only read after
     * that.
     */
    public List<WorkoutRecord> workouts;
    public DatabaseHelper workoutDatabase;
    /**
     * Totals written by getWorkoutsBetween and read by LoadWorkoutsTask.onPostExecute, so the
     * latest query decides what is shown.
     */
    public int totalDuration;
    public int totalCalories;
    /**
     * Each new query cancels this task if it is still running and replaces it.
     */
    public LoadWorkoutsTask loadTask;
    public AppSettings adConfig;
    /**
     * Row time as day, short month name and 24-hour time; month label as full month name and year,
     * both in the device locale.
     */
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_history_old, viewGroup, false);
        // ButterKnife fills the view fields through HistoryFragment_ViewBinding, so they are set
        // once this returns and onViewCreated can use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.workoutDatabase = DatabaseHelper.getInstance(getContext(), "workout.db");
        this.workouts = this.workoutDatabase.getWorkoutRecords();
        // Reverses the database order, which also sets the order of the rows in the list.
        Collections.reverse(this.workouts);
        this.mHistoryRc.setNestedScrollingEnabled(false);
        List<CalendarDay> workoutDays = new ArrayList<>();
        for (WorkoutRecord history : this.workouts) {
            // timestamp is taken as milliseconds since the epoch, which is what the Date
            // constructor expects.
            Date date = new Date(history.timestamp);
            try {
                // Date counts years from 1900 and months from 0. The day marks are built with full
                // years and 0-based months, as the calendar counts them.
                int year = date.getYear() + 1900;
                int month = date.getMonth() + 1;
                int day = date.getDate();
                // A record that fails these bounds or throws shows a toast and is left unmarked,
                // and the loop moves on to the next record.
                if (year < 3000 && month > 0 && month <= 12 && day > 0 && day < 32) {
                    workoutDays.add(CalendarDay.from(year, month - 1, day));
                } else {
                    Toast.makeText(getContext(), "Invalid date", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(getContext(), "Invalid date", Toast.LENGTH_SHORT).show();
            }
        }
        HighlightDecorator highlightDecorator = new HighlightDecorator(workoutDays);
        this.calendarView.setCurrentDate(CalendarDay.today(), true);
        this.calendarView.setDateSelected(CalendarDay.today(), true);
        this.calendarView.addDecorator(highlightDecorator);
        this.calendarView.setOnMonthChangedListener((materialCalendarView, date) -> {
            // Same as loadTask != null and RUNNING: only a running task is cancelled, and a
            // finished one is simply replaced.
            if (!(this.loadTask == null || this.loadTask.getStatus() != AsyncTask.Status.RUNNING)) {
                this.loadTask.cancel(true);
                this.loadTask = null;
            }
            this.loadTask = new LoadWorkoutsTask();
            // Number of days of the shown month
            Calendar monthCalendar = Calendar.getInstance();
            // The month's own length is used, for example 28 or 29 for February, so the query
            // spans day 1 to the last day.
            monthCalendar.set(Calendar.YEAR, date.getYear());
            monthCalendar.set(Calendar.MONTH, date.getMonth());
            monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
            this.loadTask.execute(1, monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), date.getMonth(), date.getYear());
        });
        this.calendarView.setOnDateChangedListener((widget, date, selected) -> {
            if (!(this.loadTask == null || this.loadTask.getStatus() != AsyncTask.Status.RUNNING)) {
                this.loadTask.cancel(true);
                this.loadTask = null;
            }
            this.loadTask = new LoadWorkoutsTask();
            // A single day: first and last day are equal, so getWorkoutsBetween covers 00:00:00 to
            // 23:59:59 of that day.
            this.loadTask.execute(date.getDay(), date.getDay(), date.getMonth(), date.getYear());
        });
        this.adapter = new WorkoutAdapter();
        this.mHistoryRc.setAdapter(this.adapter);
        // A grid with one column, laid out as a vertical list.
        this.mHistoryRc.setLayoutManager(new GridLayoutManager(getContext(), 1));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.custom_divider));
        this.mHistoryRc.addItemDecoration(dividerItemDecoration);
        this.mHistoryRc.setNestedScrollingEnabled(false);
        Calendar today = Calendar.getInstance();
        if (!(this.loadTask == null || this.loadTask.getStatus() != AsyncTask.Status.RUNNING)) {
            this.loadTask.cancel(true);
            this.loadTask = null;
        }
        this.loadTask = new LoadWorkoutsTask();
        // The first load shows the current month, from the 1st to its last day, before any
        // listener fires.
        this.loadTask.execute(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH), today.get(Calendar.YEAR));

        this.adConfig = new AppSettings(getContext());
        // Starts hidden; the banner gets an AdRequest and a BannerAdListener only when both
        // settings checks pass.
        this.mAdBanner.setVisibility(View.GONE);
        if (adConfig.canShowAds() && adConfig.isBannerAdEnabled()) {
            AdRequest adRequest = BuilderHelper.createAdRequest();
            mAdBanner.a(adRequest);
            mAdBanner.setAdListener(new BannerAdListener(this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a running load so that its onPostExecute does not run after the views are gone.
        if (this.loadTask != null && this.loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.loadTask.cancel(true);
            this.loadTask = null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets the host activity's title when the fragment is created.
        getActivity().setTitle(R.string.mn_history);
    }

    /**
     * Returns workouts from firstDay to lastDay of the 0-based month in the year, inclusive. It also
     * resets and refills totalDuration and totalCalories as a side effect.
     */
    public List<WorkoutRecord> getWorkoutsBetween(int firstDay, int lastDay, int month, int year) {
        List<WorkoutRecord> result = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        start.set(Calendar.YEAR, year);
        start.set(Calendar.MONTH, month);
        start.set(Calendar.DAY_OF_MONTH, firstDay);
        // The start is midnight of firstDay and the end below is 23:59:59 of lastDay, so both days
        // are fully included.
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        Calendar end = Calendar.getInstance();
        end.set(Calendar.YEAR, year);
        end.set(Calendar.MONTH, month);
        end.set(Calendar.DAY_OF_MONTH, lastDay);
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        // Totals are reset before the loop, so they hold only the sums for this range.
        totalDuration = 0;
        totalCalories = 0;
        for (WorkoutRecord workout : this.workouts) {
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(workout.timestamp);
            // Calendar.compareTo compares instants in milliseconds, so a record exactly at start
            // or end still counts.
            if (time.compareTo(start) >= 0 && time.compareTo(end) <= 0) {
                // For example, two records in range with 600 and 900 give totalDuration 1500, and
                // both calorie values are added.
                totalDuration += workout.getWorkoutObject().getWorkoutTime();
                totalCalories += workout.calories;
                result.add(workout);
            }
        }
        return result;
    }

    // Marks the days that have a finished workout
    public class HighlightDecorator implements DayViewDecorator {
        /**
         * A HashSet turns each shouldDecorate call, which the calendar makes for every shown day,
         * into a lookup by CalendarDay equality.
         */
        public final HashSet<CalendarDay> highlightedDays;

        public HighlightDecorator(List<CalendarDay> list) {
            this.highlightedDays = new HashSet<>(list);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return this.highlightedDays.contains(day);
        }

        @Override
        public void decorate(DayViewFacade dayViewFacade) {
            // Every matched day gets the same finished background.
            dayViewFacade.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_finish));
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadWorkoutsTask extends AsyncTask<Integer, Void, Void> {
        /**
         * Holds only the year and month for the month label; its day is set to 1.
         */
        public Calendar calendar;
        /**
         * Result of doInBackground, handed to the adapter in onPostExecute.
         */
        public List<WorkoutRecord> workouts;

        private LoadWorkoutsTask() {
            this.calendar = Calendar.getInstance();
            this.workouts = new ArrayList<>();
        }

        // days: first day, last day, month (0-based), year
        @Override
        public Void doInBackground(Integer... days) {
            // Year and month are kept only for the month label set in onPostExecute. The day goes
            // to the 1st first, so a 31st cannot roll the month over.
            this.calendar.set(Calendar.DAY_OF_MONTH, 1);
            this.calendar.set(Calendar.YEAR, days[3]);
            this.calendar.set(Calendar.MONTH, days[2]);
            // Runs on a background thread and writes the fragment's totals, which onPostExecute
            // then reads.
            this.workouts = getWorkoutsBetween(days[0], days[1], days[2], days[3]);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Replaces the adapter's list in place, then redraws every row.
            adapter.workouts.clear();
            adapter.workouts.addAll(this.workouts);
            adapter.notifyDataSetChanged();
            // totalDuration 3725 gives 1 hour, (3725 % 3600) / 60 = 2 minutes and 3725 % 60 = 5
            // seconds, shown as 01:02:05s.
            int hours = totalDuration / 3600;
            int minutes = (totalDuration % 3600) / 60;
            mDuration.setText(String.format("%02d:%02d:%02ds", hours, minutes, totalDuration % 60));
            // %4d pads to four characters, so 85 shows as "  85 kcal".
            mCalories.setText(String.format("%4d kcal", totalCalories));
            mMonth.setText(monthFormat.format(new Date(this.calendar.getTimeInMillis())));
            mHistoryRc.setVisibility(View.VISIBLE);
            mLoadingPrg.setVisibility(View.GONE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Hides the list and shows the progress bar until onPostExecute swaps them back.
            mHistoryRc.setVisibility(View.GONE);
            mLoadingPrg.setVisibility(View.VISIBLE);
        }
    }

    public class WorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Rows shown; filled only by LoadWorkoutsTask.onPostExecute.
         */
        public List<WorkoutRecord> workouts;

        public class WorkoutViewHolder extends RecyclerView.ViewHolder {
            public TextView caloriesText;
            public TextView durationText;
            public TextView planNameText;
            public TextView timeText;

            public WorkoutViewHolder(View itemView) {
                super(itemView);
                this.timeText = itemView.findViewById(R.id.txt_time);
                this.durationText = itemView.findViewById(R.id.txt_duration);
                this.planNameText = itemView.findViewById(R.id.txt_plan_name);
                this.caloriesText = itemView.findViewById(R.id.txt_calories);
            }
        }

        public WorkoutAdapter() {
            this.workouts = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return this.workouts.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches rows itself.
            return new WorkoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item_layout, parent, false));
        }

        @Override
        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            WorkoutViewHolder holder = (WorkoutViewHolder) viewHolder;
            if (position != -1) {
                WorkoutRecord workout = this.workouts.get(position);
                HistoryWorkoutObject object = workout.getWorkoutObject();
                // The row time comes from the workout object's start, not from the record
                // timestamp that the filter uses.
                holder.timeText.setText(dateTimeFormat.format(new Date(object.start)));
                // Shows only the minutes and seconds within the hour: 3725 gives 125 / 60 = 02 and
                // 3725 % 60 = 05, so 02:05.
                holder.durationText.setText(String.format("%02d:%02d", (workout.getWorkoutObject().getWorkoutTime() % 3600) / 60, workout.getWorkoutObject().getWorkoutTime() % 60));
                holder.caloriesText.setText(String.format("%d kcal", workout.calories));
                // Types 1 and 3 add the day, as in plan name - DAY 4; type 2 shows the plan name
                // alone; any other type leaves the name text as it was.
                switch (object.type) {
                    case 1:
                        holder.planNameText.setText(object.namePlan + " - DAY " + object.day);
                        return;
                    case 2:
                        holder.planNameText.setText(object.namePlan);
                        return;
                    case 3:
                        holder.planNameText.setText(object.namePlan + " - DAY " + object.day);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
