package com.talnotec.female.kickboxingfitness.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.female.kickboxingfitness.R;

public class WeekGoalFragment_ViewBinding implements Unbinder {
    public View minuteView;
    public View weekView;
    public View setGoalView;

    /**
     * Both txt_minute and ln_week call goHistory, and txt_set_goal calls setGoal. Only txt_minute
     * also fills a fragment field (mMinutes).
     */
    public WeekGoalFragment_ViewBinding(final WeekGoalFragment fragment, View view) {
        fragment.rcWeekGoal = s2.c_2.a(s2.c_2.b(view, R.id.rc_week_goal, "field 'rcWeekGoal'"), R.id.rc_week_goal, "field 'rcWeekGoal'", RecyclerView.class);
        fragment.tvGoalProgress = s2.c_2.a(s2.c_2.b(view, R.id.txt_goal_progress, "field 'tvGoalProgress'"), R.id.txt_goal_progress, "field 'tvGoalProgress'", TextView.class);
        // One lookup serves mMinutes and its click listener, so both refer to the same view.
        View view2 = s2.c_2.b(view, R.id.txt_minute, "field 'mMinutes' and method 'goHistory'");
        fragment.mMinutes = s2.c_2.a(view2, R.id.txt_minute, "field 'mMinutes'", TextView.class);
        this.minuteView = view2;
        view2.setOnClickListener(new s2.b_2() {
            @Override // s2.b_2
            public final void a(View view3) {
                fragment.goHistory();
            }
        });
        fragment.mWorkouts = s2.c_2.a(s2.c_2.b(view, R.id.txt_workout_n, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
        fragment.mCalories = s2.c_2.a(s2.c_2.b(view, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
        (this.weekView = s2.c_2.b(view, R.id.ln_week, "method 'goHistory'")).setOnClickListener(new s2.b_2() {
            @Override // s2.b_2
            public final void a(View view3) {
                fragment.goHistory();
            }
        });
        (this.setGoalView = s2.c_2.b(view, R.id.txt_set_goal, "method 'setGoal'")).setOnClickListener(new s2.b_2() {
            @Override // s2.b_2
            public final void a(View view3) {
                fragment.setGoal();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
