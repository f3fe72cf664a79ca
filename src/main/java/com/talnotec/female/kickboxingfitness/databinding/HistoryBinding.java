/*
 * Holds the root and views of the history screen, all set once by the constructor.
 */
package com.talnotec.female.kickboxingfitness.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Root and views of the history screen (activity and tab). emptyView is the text shown when a
 * day has no workouts (textView), loadingIndicator the progress bar.
 */
public final class HistoryBinding {
    public final View root;
    public final MaterialCalendarView calendarView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final TextView emptyView;
    public final ProgressBar loadingIndicator;

    /**
     * Five views fill seven fields, so each pair of aliases is interchangeable. For example,
     * hiding emptyView also hides textView.
     */
    public HistoryBinding(View root, MaterialCalendarView calendarView, ProgressBar progressBar,
                          RecyclerView recyclerView, TextView textView) {
        this.root = root;
        this.calendarView = calendarView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.emptyView = textView;
        this.loadingIndicator = progressBar;
    }
}
