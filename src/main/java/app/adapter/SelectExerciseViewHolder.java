/*
 * Looks up an exercise-selection row's views once and makes the description view visible. Two
 * views send clicks through ClickRouter mode 27. Each router receives this holder, which keeps the
 * owning adapter in its adapter field.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.utils.ClickRouter;

public final class SelectExerciseViewHolder extends RecyclerView.ViewHolder {
    public final SelectExerciseAdapter adapter;
    public final ImageView thumbView;
    public final TextView nameView;
    public final TextView detailView;
    public final CheckBox checkBox;
    public final View lockView;

    public SelectExerciseViewHolder(SelectExerciseAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.thumbView = view.findViewById(2131362238);
        this.nameView = view.findViewById(2131362883);
        this.detailView = view.findViewById(2131362843);
        this.checkBox = view.findViewById(2131361999);
        this.lockView = view.findViewById(2131362329);
        this.detailView.setVisibility(View.VISIBLE);
        // Both views share router mode 27, so a tap on either one gets the same handling.
        view.findViewById(2131362031).setOnClickListener(new ClickRouter(this, 27));
        view.findViewById(2131362234).setOnClickListener(new ClickRouter(this, 27));
    }
}
