/*
 * Lists exercises in a picker. Tapping a row toggles it in or out of the hosting activity's
 * addedActions and the adapter's selected array; tapping the detail icon opens that exercise's
 * detail screen. Premium rows show an overlay and refuse both actions until AppSettings reports
 * premium, sending the user to the premium screen instead. Checkbox state is kept in selected,
 * indexed by exercise id, and reapplied on every bind so recycled rows do not carry another
 * exercise's check mark. The listener is cast to SelectExerciseActivity, and clicks change its
 * list, action bar title and exercise lookup directly.
 */
package com.talnotec.female.kickboxingfitness.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.premium.PremiumActivity;
import com.talnotec.female.kickboxingfitness.activity.ExerciseDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.SelectExerciseActivity;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import com.talnotec.female.kickboxingfitness.model.ExerciseObject;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

public final class SelectAdapter extends RecyclerView.Adapter {

    public AppSettings settings;
    public Context context;
    public ArrayList exercises;
    public SelectActionListener listener;
    /**
     * Indexed by exercise id, not by list position, so every id shown must be in 0..129 or binding
     * and clicking throw ArrayIndexOutOfBoundsException.
     */
    public boolean[] selected = new boolean[130];

    @Override
    public final int getItemCount() {
        return this.exercises.size();
    }

    public SelectAdapter(Context context, SelectActionListener listener) {
        this.context = context;
        this.exercises = new ArrayList<>();
        this.listener = listener;
        for (int i = 0; i < 130; i++) {
            this.selected[i] = false;
        }
        this.settings = new AppSettings(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params.
        return new SelectViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_select_exericse_item_layout, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectViewHolder holder = (SelectViewHolder) viewHolder;
        ExerciseObject exerciseObject = (ExerciseObject) this.exercises.get(position);
        // The options are built but never applied
        new RequestOptions().centerCrop().transform(new RoundedCorners(30));
        holder.mExerciseName.setText(exerciseObject.name);
        Glide.with(this.context).load(Uri.parse("file:///android_asset/exercises/" + exerciseObject.image + ".jpg")).into(holder.mDemoExercise);
        holder.mCbExercise.setVisibility(View.VISIBLE);
        holder.mType.setText(exerciseObject.type);
        // Check state comes from selected, not from whatever the reused view last showed.
        holder.mCbExercise.setChecked(this.selected[exerciseObject.id]);
        // Both branches set visibility because a recycled row may still show the overlay from a
        // previous exercise.
        if (exerciseObject.premium == 1 && !settings.isPremium()) {
            holder.lnPremium.setVisibility(View.VISIBLE);
        } else {
            holder.lnPremium.setVisibility(View.GONE);
        }
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_exercise)
        public ImageView mDemoExercise;
        @BindView(R.id.txt_my_workout_name)
        public TextView mExerciseName;
        @BindView(R.id.txt_exercise_type)
        public TextView mType;
        @BindView(R.id.ln_premium)
        public View lnPremium;
        @BindView(R.id.cb_exercise)
        public CheckBox mCbExercise;

        @OnClick({R.id.container, R.id.img_detail})
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ExerciseObject exerciseObject = (ExerciseObject) exercises.get(position);
            // Locked exercises stop here for both the row and the detail icon. The premium screen
            // is started for result with request code 1111 when a listener exists; otherwise only
            // the toast appears.
            if (exerciseObject.premium == 1 && !settings.isPremium()) {
                Toast.makeText(context, "Please join premium member!", Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    SelectExerciseActivity actionActivity = (SelectExerciseActivity) listener;
                    actionActivity.startActivityForResult(new Intent(actionActivity, PremiumActivity.class), 1111);
                }
                return;
            }
            switch (view.getId()) {
                case R.id.container:
                    // The checkbox is read before it is flipped below: unchecked means this tap
                    // adds the id, checked means it removes it.
                    if (!this.mCbExercise.isChecked()) {
                        SelectActionListener actionListener = SelectAdapter.this.listener;
                        if (actionListener != null) {
                            int exerciseId = exerciseObject.id;
                            SelectExerciseActivity selectExerciseActivity = (SelectExerciseActivity) actionListener;
                            selectExerciseActivity.addedActions.add(exerciseId);
                            androidx.appcompat.app.ActionBar titleBar = selectExerciseActivity.actionBar;
                            if (titleBar != null) {
                                // The title shows the new count; for example, three picked
                                // exercises give "3 " followed by the txt_exercise string.
                                titleBar.setTitle("" + selectExerciseActivity.addedActions.size() + " " + selectExerciseActivity.getString(R.string.txt_exercise));
                            }

                        }

                    } else {
                        SelectActionListener actionListener = SelectAdapter.this.listener;
                        if (actionListener != null) {
                            int exerciseId = exerciseObject.id;
                            SelectExerciseActivity selectExerciseActivity = (SelectExerciseActivity) actionListener;
                            // indexOf finds the first entry of this id, and remove then takes that
                            // int position. Only one entry is dropped, and an absent id (index -1)
                            // removes nothing.
                            int index = selectExerciseActivity.addedActions.indexOf(exerciseId);
                            if (index >= 0) {
                                selectExerciseActivity.addedActions.remove(index);
                            }
                            androidx.appcompat.app.ActionBar titleBar = selectExerciseActivity.actionBar;
                            if (titleBar != null) {
                                titleBar.setTitle("" + selectExerciseActivity.addedActions.size() + " " + selectExerciseActivity.getString(R.string.txt_exercise));
                            }

                        }
                    }
                    // Flip and record run whether or not a listener is set; storing into selected
                    // lets a later rebind restore the check mark.
                    this.mCbExercise.setChecked(!this.mCbExercise.isChecked());
                    SelectAdapter.this.selected[exerciseObject.id] = this.mCbExercise.isChecked();
                    return;
                case R.id.img_detail:
                    SelectActionListener detailListener = SelectAdapter.this.listener;
                    if (detailListener != null) {
                        int exerciseId = exerciseObject.id;
                        SelectExerciseActivity selectExerciseActivity = (SelectExerciseActivity) detailListener;
                        Intent intent = new Intent(selectExerciseActivity, ExerciseDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // allExercises is read at the exercise id, so each exercise must sit at
                        // the index equal to its id.
                        bundle.putParcelable("ExerciseObject", (Parcelable) selectExerciseActivity.allExercises.get(exerciseId));
                        intent.putExtras(bundle);
                        selectExerciseActivity.startActivity(intent);
                        return;
                    }
                    return;
                default:
            }
        }

        public SelectViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs after bind because mType is null until ButterKnife fills it; every row of this
            // adapter shows the type text.
            mType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marker interface with no methods; the click code requires the concrete listener to be a
     * SelectExerciseActivity.
     */
    public interface SelectActionListener {
    }

    /**
     * The older picker, SelectExerciseActivity.
     */
    public interface SelectItemListener extends SelectActionListener {
    }

}
