/*
 * Binds each WorkoutStep of the plan in exercises to a PreviewViewHolder row, finding the step's
 * exercise in exercises.allExercises by its reps value. Every bind attaches a DragTouchListener to
 * the move handle. The three notify wrappers let the screen report changes to the step list.
 */
package app.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.PreviewActivity;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.model.WorkoutStep;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;



/**
 * Lists the steps of a PlanRepository, one row each. editMode shows the drag handle and the delete
 * icon.
 */
public final class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PlanRepository exercises;
    public final PreviewActivity activity;
    public final PreviewActivity context;
    public boolean editMode;
    public final PreviewActivity owner;

    public PreviewAdapter(PreviewActivity context, PreviewActivity activity, PreviewActivity owner, PlanRepository exercises) {
        this.exercises = exercises;
        this.activity = activity;
        this.context = context;
        AppSettings.getInstance(context);
        this.editMode = false;
        this.owner = owner;
    }

    @Override
    public final int getItemCount() {
        // The row count comes from the repository, so its step list must change before any notify
        // call.
        return exercises.getStepCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreviewViewHolder viewHolder = (PreviewViewHolder) holder;
        WorkoutStep step = exercises.getStep(position);
        // reps is the index of the step's exercise in allExercises.
        ExerciseObject exercise = (ExerciseObject) ((ArrayList) exercises.allExercises).get(step.reps);

        new RequestOptions().centerCrop().transform(new RoundedCorners(30));
        viewHolder.nameText.setText(exercise.name);
        // Shows the step's amount followed by the exercise's unit text.
        viewHolder.repsText.setText(step.seconds + "" + exercise.unit + "");

        // The thumbnail is read from the exercises assets folder, using the image name plus .jpg.
        Glide.with(viewHolder.itemView)
                .load(Uri.parse("file:///android_asset/exercises/" + exercise.image + ".jpg"))
                .into(viewHolder.thumbnail);

        // A new touch listener is attached on every bind, so a recycled row's handle always refers
        // to its current holder.
        DragTouchListener dragTouchListener = new DragTouchListener(this, viewHolder);
        viewHolder.moveHandle.setOnTouchListener(dragTouchListener);
        if (editMode) {
            viewHolder.moveHandle.setVisibility(View.VISIBLE);
            viewHolder.removeIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.moveHandle.setVisibility(View.GONE);
            viewHolder.removeIcon.setVisibility(View.GONE);
        }
    }

    public final void refresh() {
        // Rebinds every row, which is how a change of editMode reaches rows already on screen.
        notifyDataSetChanged();
    }

    public final void updateItem(int position) {
        notifyItemChanged(position);
    }

    public final void insertActions(int position, int count) {
        // Reports count new rows starting at position, once the steps are in the repository.
        notifyItemRangeInserted(position, count);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview, null);
        return new PreviewViewHolder(this, view);
    }
}
