/*
 * Binds ExerciseObject rows for the exercise selection screen. Each row shows the name and
 * description, a thumbnail loaded by Glide from assets by exercise id, a checkbox and a lock
 * marker. Its fields are public and are filled in from outside. activity, exercises, preferences
 * and checked must all be set before the list binds.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.SelectExerciseActivity;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import java.util.ArrayList;

public final class SelectExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SelectExerciseActivity activity;
    public SelectExerciseActivity host;
    public ArrayList exercises;
    public AppSettings preferences;
    /**
     * Indexed by ExerciseObject.index, not by adapter position. Its length must exceed the largest
     * index among the listed exercises, or binding throws ArrayIndexOutOfBoundsException.
     */
    public boolean[] checked;

    @Override
    public final int getItemCount() {
        return exercises.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectExerciseViewHolder holder = (SelectExerciseViewHolder) viewHolder;
        ExerciseObject exercise = (ExerciseObject) exercises.get(position);
        // Built and discarded; the image below is loaded without these options.
        new RequestOptions().centerCrop().transform(new RoundedCorners(30));

        holder.nameView.setText(exercise.name);
        // Thumbnail path uses the exercise id, so id 12 loads exercises/12.jpg from assets.
        Glide.with(activity).as(Drawable.class)
                .load("file:///android_asset/exercises/" + exercise.id + ".jpg")
                .into(holder.thumbView);

        CheckBox checkBox = holder.checkBox;
        checkBox.setVisibility(View.VISIBLE);
        holder.detailView.setText(exercise.description);
        // Set on every bind because holders are recycled. A reused checkbox would otherwise keep
        // the previous row's tick.
        checkBox.setChecked(checked[exercise.index]);

        // The lock shows only for lockType 1 when the user is not premium. Every other lockType,
        // and any premium user, hides it with GONE.
        if (exercise.lockType == 1 && !preferences.isPremium()) {
            holder.lockView.setVisibility(View.VISIBLE);
        } else {
            holder.lockView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewHolderPosition) {
        // Inflated with the parent but not attached; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558488, viewGroup, false);
        return new SelectExerciseViewHolder(this, view);
    }
}
