package com.talnotec.female.kickboxingfitness.utils;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.SplashActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.ActivityFinishTask;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.premium.PremiumActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.weekgoal.WeekGoalFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.DoneActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.PreviewActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WeekActivity;
import com.talnotec.female.kickboxingfitness.ads.AdManager;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;

import app.adapter.WeekAdapter;
import app.adapter.WeekViewHolder;
import app.adapter.WorkoutSectionAdapter;
import app.adapter.WorkoutSectionViewHolder;

import viewmodel.UserMetrics;

/**
 * The app's click handlers in one class: kind picks what a click on the view does to target.
 */
public final class ClickRouter implements View.OnClickListener {
    public final Object target;
    public final int kind;
    // The row's holder, for the list rows that give their kind first.
    public final Object extra;

    public ClickRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.extra = null;
    }

    public ClickRouter(int kind, Object target, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // The week goal tab's history row opens the workout history.
                WeekGoalFragment weekGoal = (WeekGoalFragment) target;
                weekGoal.startActivity(new Intent(weekGoal.requireContext(), HistoryActivity.class));
                break;
            }
            case 6: {
                // A plan row of the home tab: a plan of days opens its week, a single workout its
                // one day (DAY_NUMBER 0), as ItemClickListener does for the week goal's rows.
                WorkoutSectionAdapter section = (WorkoutSectionAdapter) target;
                int row = ((WorkoutSectionViewHolder) extra).getAdapterPosition();
                CategoryObject plan = (CategoryObject) section.items.get(section.fragment.adapter.getPositionInSection(row));
                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                Intent intent;
                if (plan.type == 1) {
                    intent = new Intent(section.fragment.requireContext(), WeekActivity.class);
                } else if (plan.type == 2) {
                    intent = new Intent(section.fragment.requireContext(), PreviewActivity.class);
                    bundle.putInt("DAY_NUMBER", 0);
                } else {
                    break;
                }
                intent.putExtras(bundle);
                section.fragment.startActivity(intent);
                break;
            }
            case 11: {
                // A tap on the splash logo ends the wait: the splash ad if one is held, else the
                // next screen.
                SplashActivity splash = (SplashActivity) target;
                if (!splash.isFinishing()) {
                    splash.showSplashAd();
                }
                break;
            }
            case 15: {
                // Next on a setup page moves one page on; on the last page the collected body
                // values and reminder are saved, the first open is over, and the notification
                // permission (request 1111) is asked before the main screen opens.
                UserFirstSetupActivity setup = (UserFirstSetupActivity) target;
                int page = setup.getCurrentPage();
                if (page < setup.pagerAdapter.getCount() - 1) {
                    setup.setCurrentPage(page + 1);
                    setup.binding.viewPager.setCurrentItem(page + 1);
                    setup.binding.txtStep.setText(setup.getString(R.string.page) + " " + (page + 2) + "/5");
                    break;
                }
                UserMetrics metrics = setup.viewModel;
                float weightKg = metrics.unitSystem ? metrics.currentWeight : metrics.currentWeight * 0.45359237f;
                float heightCm = metrics.unitSystem ? metrics.height : (metrics.height * 12 + metrics.weightUnit) * 2.54f;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) setup.settings.editor;
                editor.putFloat("CURRENT_WEIGHT", weightKg);
                editor.putFloat("CURRENT_HEIGHT", heightCm);
                editor.putBoolean("IS_FIRST_OPEN", false);
                editor.commit();
                // The first reminder: every day (all seven day bits) at the chosen time, switched on.
                ProgressStats reminder = new ProgressStats();
                reminder.name = String.format(java.util.Locale.US, "%02d:%02d", metrics.reminderHour, metrics.reminderMinute);
                reminder.total = 127;
                reminder.count = 1;
                DatabaseHelper.getInstance(setup).insertReminder(reminder);
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(setup,
                        Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(setup, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1111);
                } else {
                    setup.openNextScreen();
                }
                break;
            }
            case 20:
                // Share on the done screen: its own onClick offers the app's link.
                ((DoneActivity) target).onClick(view);
                break;
            case 22: {
                // Start (or the resume label) on the day preview: the player opens after the start
                // ad (ActivityFinishTask), at the saved step of a part-done day, read again here
                // because a quit player may have saved one since the preview opened.
                PreviewActivity preview = (PreviewActivity) target;
                preview.updateProgressViews();
                boolean partDone = preview.currentProgress > 0 && preview.currentProgress < preview.workoutData.getStepCount();
                preview.intentExtras.putInt("START", partDone ? preview.currentProgress : 0);
                AdManager.getInstance().showAd(preview, new ActivityFinishTask(preview, 2));
                break;
            }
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
