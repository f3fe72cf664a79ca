// Stands in for the ItemTouchHelper.Callback of the preview list (renamed dialogs.FoodAdapter): steps are dragged
// up or down from their handle and the day's step list follows.
package dialogs;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.model.WorkoutPlan;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.PreviewAdapter;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

public class FoodAdapter extends ItemTouchHelper.Callback {
    private final PreviewAdapter adapter;

    public FoodAdapter(PreviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    // Drags start from the handle only
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        PlanRepository holder = adapter.exercises;
        Collections.swap(((WorkoutPlan) ((ArrayList) holder.plans).get(holder.dayIndex)).steps, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
