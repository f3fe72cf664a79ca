/*
 * Binds WeekGoalFragment's RecyclerView and three text fields from the inflated layout and
 * attaches debouncing click listeners. The minutes label and the week row both call goHistory, and
 * the set-goal label calls setGoal. The views that carry listeners are kept in this object's
 * fields. Any missing id makes findRequiredView throw during construction.
 */
package com.talnotec.female.kickboxingfitness.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class WeekGoalFragment_ViewBinding implements Unbinder {
    public View minuteView;
    public View weekView;
    public View setGoalView;

    public WeekGoalFragment_ViewBinding(final WeekGoalFragment fragment, View view) {
        fragment.rcWeekGoal = Utils.castView(Utils.findRequiredView(view, R.id.rc_week_goal, "field 'rcWeekGoal'"), R.id.rc_week_goal, "field 'rcWeekGoal'", RecyclerView.class);
        fragment.tvGoalProgress = Utils.castView(Utils.findRequiredView(view, R.id.txt_goal_progress, "field 'tvGoalProgress'"), R.id.txt_goal_progress, "field 'tvGoalProgress'", TextView.class);
        // One lookup serves both the mMinutes field and the goHistory listener, so the description
        // names both.
        View view2 = Utils.findRequiredView(view, R.id.txt_minute, "field 'mMinutes' and method 'goHistory'");
        fragment.mMinutes = Utils.castView(view2, R.id.txt_minute, "field 'mMinutes'", TextView.class);
        this.minuteView = view2;
        // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
        // double tap opens HistoryActivity once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // DebouncingOnClickListener
            public final void doClick(View view3) {
                fragment.goHistory();
            }
        });
        fragment.mWorkouts = Utils.castView(Utils.findRequiredView(view, R.id.txt_workout_n, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
        fragment.mCalories = Utils.castView(Utils.findRequiredView(view, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
        (this.weekView = Utils.findRequiredView(view, R.id.ln_week, "method 'goHistory'")).setOnClickListener(new DebouncingOnClickListener() {
            // The week row has no fragment field; it is looked up only to route its clicks to
            // goHistory, like the minutes label.
            @Override // DebouncingOnClickListener
            public final void doClick(View view3) {
                fragment.goHistory();
            }
        });
        (this.setGoalView = Utils.findRequiredView(view, R.id.txt_set_goal, "method 'setGoal'")).setOnClickListener(new DebouncingOnClickListener() {
            // setGoal starts SetGoalActivity for a result, which returns to the fragment's
            // onActivityResult.
            @Override // DebouncingOnClickListener
            public final void doClick(View view3) {
                fragment.setGoal();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
