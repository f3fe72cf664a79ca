package com.talnotec.female.kickboxingfitness.utils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talnotec.female.kickboxingfitness.activity.ui.premium.PremiumActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WeekActivity;

import app.adapter.WeekAdapter;
import app.adapter.WeekViewHolder;

/**
 * The app's click handlers in one class: kind picks what a click on the view does to target.
 */
public final class ClickRouter implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 23: {
                // Start on the week view: the next day of the plan.
                WeekActivity week = (WeekActivity) target;
                week.startDay(week.completedDays);
                break;
            }
            case 28: {
                // A day of the week view: the next day opens as Start does; any other day is for
                // premium members, and others get the premium screen.
                WeekViewHolder holder = (WeekViewHolder) target;
                WeekAdapter adapter = holder.adapter;
                int cell = 0;
                while (adapter.dayTextIds[cell] != view.getId()) {
                    cell++;
                }
                int day = holder.getAdapterPosition() * 7 + cell;
                WeekActivity week = adapter.activity;
                if (day == week.completedDays || week.prefs.isPremium()) {
                    week.startDay(day);
                } else {
                    Toast.makeText(week, "Please join Premium member", Toast.LENGTH_SHORT).show();
                    week.startActivity(new Intent(week, PremiumActivity.class));
                }
                break;
            }
            default:
                break;
        }
    }
}
