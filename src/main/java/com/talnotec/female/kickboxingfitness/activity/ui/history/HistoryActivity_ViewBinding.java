/*
 * Connects HistoryActivity to four required views: the calendar, the history list, a progress bar
 * and the no-workout text. Each view is found under source and cast to the field's declared type.
 * A missing id or a wrong widget type fails immediately, with an error naming the field. No click
 * handlers are wired here.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class HistoryActivity_ViewBinding implements Unbinder {

    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        // The calendar must be a MaterialCalendarView. A plain view under calendarView would fail
        // the cast rather than bind.
        target.calendarView = Utils.castView(Utils.findRequiredView(source,
                R.id.calendarView, "field 'calendarView'"),
                R.id.calendarView, "field 'calendarView'",
                MaterialCalendarView.class);
        target.mHistoryRc = Utils.castView(Utils.findRequiredView(source,
                R.id.rc_history, "field 'mHistoryRc'"),
                R.id.rc_history, "field 'mHistoryRc'",
                RecyclerView.class);
        target.mProgressHistory = Utils.castView(Utils.findRequiredView(source,
                R.id.progressBarHistory, "field 'mProgressHistory'"),
                R.id.progressBarHistory, "field 'mProgressHistory'",
                ProgressBar.class);
        // txt_no_workout is bound as a TextView, so the layout must declare a TextView, or a
        // subclass of it, at that id.
        target.mNoWorkoutText = Utils.castView(Utils.findRequiredView(source,
                R.id.txt_no_workout, "field 'mNoWorkoutText'"),
                R.id.txt_no_workout, "field 'mNoWorkoutText'",
                TextView.class);
    }

    public void unbind() {
    }
}
