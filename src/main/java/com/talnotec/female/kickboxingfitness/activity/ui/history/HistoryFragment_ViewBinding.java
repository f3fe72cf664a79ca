/*
 * Connects HistoryFragment to the same four views as the activity binding and adds a required
 * banner view. Every field is looked up under source by id and cast to its declared type. The
 * layout must therefore contain all five ids with matching widget types, or construction fails
 * with an error naming the missing field.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class HistoryFragment_ViewBinding implements Unbinder {

    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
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
        target.mNoWorkoutText = Utils.castView(Utils.findRequiredView(source,
                R.id.txt_no_workout, "field 'mNoWorkoutText'"),
                R.id.txt_no_workout, "field 'mNoWorkoutText'",
                TextView.class);
        // adView is required, so any layout bound to this fragment must include the banner even if
        // other layouts omit it. The view must be an AdView or the cast fails.
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source,
                R.id.adView, "field 'mAdBanner'"),
                R.id.adView, "field 'mAdBanner'",
                AdView.class);
    }

    public void unbind() {
    }
}
