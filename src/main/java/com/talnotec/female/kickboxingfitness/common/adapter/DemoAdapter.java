/*
 * Lists the exercises of the WorkoutSession's current day for the preview screen. Each row's
 * DayExercise comes from session.days at session.dayIndex, and its name, unit and image come from
 * the repository list by actionId. Reordering and removal change the day's list in place and then
 * notify RecyclerView, and delete and edit clicks call back into PreviewActivity when that is the
 * context.
 */
package com.talnotec.female.kickboxingfitness.common.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.PreviewActivity;
import com.talnotec.female.kickboxingfitness.customui.DialogEditWorkout;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutDay;
import com.talnotec.female.kickboxingfitness.utils.WorkoutSession;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The exercises of the session's current day in the older preview. In edit mode a row opens the
 * step editor, a long press drags it (DragSwipeCallback) and its bin removes it.
 */
public class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.DemoViewHolder> {
    public final Context context;
    public final DemoAdapterListener listener;
    public final DialogEditWorkout.EditWorkoutListener editListener;
    public final WorkoutSession session;
    public final ArrayList<ExerciseObject> exercises;
    public boolean editMode = false;

    public DemoAdapter(Context context, DemoAdapterListener listener, DialogEditWorkout.EditWorkoutListener editListener, WorkoutSession session) {
        this.context = context;
        this.listener = listener;
        this.editListener = editListener;
        this.session = session;
        // Read once here; the actionId of every day exercise is an index into this list.
        this.exercises = session.repository.getExercises();
    }

    public ArrayList<WorkoutDay.DayExercise> dayExercises() {
        // Read on every call, so a change of session.dayIndex shows at the next bind once refresh
        // is called.
        return session.days.get(session.dayIndex).exercises;
    }

    @Override
    public int getItemCount() {
        // The count comes from the session and must equal the size of dayExercises(), or binding
        // reads past the list.
        return session.getExerciseCount();
    }

    @Override
    public DemoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DemoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(DemoViewHolder holder, int position) {
        WorkoutDay.DayExercise exercise = dayExercises().get(position);
        ExerciseObject info = exercises.get(exercise.actionId);
        holder.mExerciseName.setText(info.name);
        // Time and unit are joined with no space, e.g. time 30 and unit "s" give "30s".
        holder.time.setText(exercise.time + info.unit);
        // Images are read from assets/exercises as the exercise's image name plus ".jpg".
        Glide.with(context).load(Uri.parse("file:///android_asset/exercises/" + info.image + ".jpg")).into(holder.image);
        // Changing editMode only shows on rebinding, so it needs refresh to reach rows already on
        // screen.
        holder.move.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    public void moveItem(int from, int to) {
        // The entries are swapped in the day list itself, so the new order stays in the session.
        Collections.swap(dayExercises(), from, to);
        notifyItemMoved(from, to);
    }

    public void addItems(int position, int count) {
        // Only notifies; the caller must already have inserted count entries at position in the
        // day list.
        notifyItemRangeInserted(position, count);
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public class DemoViewHolder extends PreviewAdapter$MyViewHolder implements View.OnClickListener {
        public final TextView time;
        public final ImageView image, move, delete;

        public DemoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            time = view.findViewById(R.id.txt_exercise_time);
            image = view.findViewById(R.id.img_exercise);
            move = view.findViewById(R.id.img_move);
            delete = view.findViewById(R.id.img_delete);
            view.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is no longer bound, e.g. while it is being removed;
            // outside edit mode every click is ignored.
            if (position == RecyclerView.NO_POSITION || !editMode) {
                return;
            }
            if (view == delete) {
                // The entry leaves the list before the summary is updated, so updateSummary counts
                // the shorter list.
                dayExercises().remove(position);
                notifyItemRemoved(position);
                if (context instanceof PreviewActivity) {
                    ((PreviewActivity) context).updateSummary();
                }
                return;
            }
            if (context instanceof PreviewActivity) {
                ((PreviewActivity) context).selectedPosition = position;
            }
            WorkoutDay.DayExercise exercise = dayExercises().get(position);
            // The cast expects the context to be an AppCompatActivity.
            DialogEditWorkout.newInstance(exercise.clone(), exercises.get(exercise.actionId).name)
                    .show(((AppCompatActivity) context).getSupportFragmentManager(), "EditWorkout");
        }
    }

    /**
     * The screen that shows the list.
     */
    public interface DemoAdapterListener {
    }
}
