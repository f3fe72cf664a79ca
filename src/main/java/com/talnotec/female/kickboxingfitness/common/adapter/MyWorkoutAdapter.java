/*
 * Shows the user's custom workout plans as rows, each with a name, a progress bar and the days
 * left, and turns taps on a row into actions of the hosting screen. Rows read the plans held in
 * workouts and each plan's progress from AppSettings. Context and settings are filled in
 * onCreateViewHolder, so binding depends on RecyclerView creating a holder before it binds one.
 * Taps on edit, delete or the row body all reach the holder's onClick, which looks up the plan at
 * the tapped position and casts the listener to MyWorkoutActivity to show a delete dialog or start
 * another activity.
 */
package com.talnotec.female.kickboxingfitness.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.RestTimeActivity;
import com.talnotec.female.kickboxingfitness.activity.CustomMyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.MyWorkoutActivity;
import com.talnotec.female.kickboxingfitness.activity.PreviewActivity;
import com.talnotec.female.kickboxingfitness.activity.WeekActivity;

import dialog.DeleteConfirmListener;

import java.util.ArrayList;

import com.talnotec.female.kickboxingfitness.model.WorkoutDay;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

public final class MyWorkoutAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Raw list whose elements are cast to CategoryObject in binding and in clicks; its size is the
     * row count.
     */
    public ArrayList workouts = new ArrayList<>();

    public AppSettings settings;
    /**
     * Null until assigned; while it is null, every tap branch returns without doing anything.
     */
    public WorkoutActionListener workoutListener;

    @Override
    public final int getItemCount() {
        return workouts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Binding reads context and settings, so they are assigned here and not in a constructor.
        // Each new row replaces them.
        context = viewGroup.getContext();
        settings = new AppSettings(context);
        @SuppressLint({"InflateParams"}) View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_workout_item_layout, null);
        return new MyWorkoutViewHolder(itemView);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyWorkoutViewHolder holder = (MyWorkoutViewHolder) viewHolder;
        CategoryObject workoutPlan = (CategoryObject) this.workouts.get(position);
        // Progress is the stored count for this plan id, used as completed days. With totalDays 30
        // and progress 12, the bar shows 12 of 30 and the label ends in ": 18".
        int progress = this.settings.getProgress(workoutPlan.id);
        holder.mWorkoutName.setText(workoutPlan.name);
        holder.mProgress.setMax(workoutPlan.totalDays);
        holder.mProgress.setProgress(progress);
        holder.mProgressCount.setText(this.context.getString(R.string.txt_day_left) + ": " + (workoutPlan.totalDays - progress));
    }

    @SuppressLint("NonConstantResourceId")
    public class MyWorkoutViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_my_workout_name)
        public TextView mWorkoutName;
        @BindView(R.id.txt_plan_progress)
        public TextView mProgressCount;
        @BindView(R.id.plan_progressBar)
        public ProgressBar mProgress;

        /**
         * One handler serves three views; the switch on view id picks the action. The plan is
         * looked up by the current adapter position, not the position at bind time.
         */
        @OnClick({R.id.img_edit, R.id.img_delete, R.id.container})
        public void onClick(View view) {
            // During a pending removal or layout the holder has no position; returning here avoids
            // get(-1).
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            CategoryObject plan = (CategoryObject) MyWorkoutAdapter.this.workouts.get(getAdapterPosition());
            switch (view.getId()) {
                case R.id.img_delete:
                    WorkoutActionListener deleteListener = MyWorkoutAdapter.this.workoutListener;
                    if (deleteListener != null) {
                        // The listener must be a MyWorkoutActivity or this cast throws
                        // ClassCastException; the edit and open branches make the same cast.
                        MyWorkoutActivity myWorkoutActivity = (MyWorkoutActivity) deleteListener;
                        int customWorkoutId = plan.id;
                        AlertDialog.Builder builder = new AlertDialog.Builder(myWorkoutActivity);
                        builder.setMessage(myWorkoutActivity.getString(R.string.txt_delete_confirm));
                        // A null listener on the cancel button only dismisses the dialog; only OK
                        // hands the plan id to DeleteConfirmListener.
                        builder.setNegativeButton(myWorkoutActivity.getString(android.R.string.cancel), null);
                        builder.setPositiveButton(myWorkoutActivity.getString(android.R.string.ok), new DeleteConfirmListener(myWorkoutActivity, customWorkoutId, 1));
                        builder.show();
                        return;
                    }
                    return;
                case R.id.img_edit:
                    WorkoutActionListener editListener = MyWorkoutAdapter.this.workoutListener;
                    if (editListener != null) {
                        MyWorkoutActivity myWorkoutActivity = (MyWorkoutActivity) editListener;
                        myWorkoutActivity.mNeedsReload = true;
                        Intent intent = new Intent(myWorkoutActivity, CustomMyWorkoutActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("CUSTOM_ID", plan.id);
                        intent.putExtras(bundle);
                        myWorkoutActivity.startActivity(intent);
                        return;
                    }
                    return;
                case R.id.container:
                    WorkoutActionListener openListener = MyWorkoutAdapter.this.workoutListener;
                    if (openListener != null) {
                        MyWorkoutActivity myWorkoutActivity = (MyWorkoutActivity) openListener;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PLAN", plan);
                        Intent intent;
                        // Plans of several days go to the week screen with the plan attached. A
                        // one-day plan skips that screen and opens its only day directly. A plan
                        // with zero or negative totalDays opens nothing.
                        if (plan.totalDays > 1) {
                            intent = new Intent(myWorkoutActivity, WeekActivity.class);
                        } else if (plan.totalDays == 1) {
                            // A single day without exercises is a rest day
                            int size = ((WorkoutDay) myWorkoutActivity.mAppHelper.getDays(plan.daysData).get(0)).exercises.size();
                            myWorkoutActivity.mNeedsReload = true;
                            if (size == 0) {
                                // Rest days get DAY_NUMBER 1 while the preview gets 0, so the two
                                // screens receive different values for the same single day.
                                bundle.putInt("DAY_NUMBER", 1);
                                intent = new Intent(myWorkoutActivity, RestTimeActivity.class);
                            } else {
                                intent = new Intent(myWorkoutActivity, PreviewActivity.class);
                                bundle.putInt("DAY_NUMBER", 0);
                            }
                        } else {
                            return;
                        }
                        intent.putExtras(bundle);
                        myWorkoutActivity.startActivity(intent);
                        return;
                    }
                    return;
                default:
            }
        }

        public MyWorkoutViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Marker interface with no methods; click handling relies on the concrete listener being a
     * MyWorkoutActivity.
     */
    public interface WorkoutActionListener {
    }

    /**
     * MyWorkoutActivity.
     */
    public interface OnWorkoutSelectedListener extends WorkoutActionListener {
    }
}
