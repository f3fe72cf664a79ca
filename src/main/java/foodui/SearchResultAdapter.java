/*
 * Shows the online food search's results as rows of name and calories, with a pick icon per row.
 * The list lives in items, and a parallel flag array marks which rows are picked. The adapter
 * never flips a flag itself when the icon is tapped. It reports the tap through FoodActions, and
 * the screen calls setFoodSelected back with the outcome, which redraws the row.
 */
package foodui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.platform.model.Serving;

import java.util.ArrayList;

/**
 * The online food search's results. A row's tap opens the food, its icon picks or unpicks it;
 * selected holds one flag per row.
 */
public final class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder> {
    public final FoodActions listener;
    /**
     * Untyped list, but every element must be a Food, since binding, find and setFoodSelected all
     * cast to Food.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Indexed by row position in onBindViewHolder and setFoodSelected, so it must be replaced with
     * an array at least as long as items whenever items change.
     */
    public boolean[] selected = new boolean[0];

    public SearchResultAdapter(FoodActions listener) {
        this.listener = listener;
    }

    /** Marks the row of the food with this id. */
    public void setFoodSelected(boolean isSelected, long id) {
        // Every row with a matching id is marked, so duplicate ids are all flipped together.
        for (int i = 0; i < items.size(); i++) {
            if (((Food) items.get(i)).getId() == id) {
                selected[i] = isSelected;
                // Redraws only the changed row, which swaps its icon.
                notifyItemChanged(i);
            }
        }
    }

    /** The listed food with this id, or null. */
    public Food find(long id) {
        // Linear scan that returns the first match.
        for (Object item : items) {
            if (((Food) item).getId() == id) {
                return (Food) item;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        Food food = (Food) items.get(position);
        // Calories shown are those of the food's default serving.
        Serving serving = food.servingOfDefaultMeasurement();
        holder.nameText.setText(food.getName());
        // Rounded to a whole number, so 152.6 calories per serving shows as "153 Cal | " followed
        // by the serving's description.
        holder.calorieText.setText(String.format("%.0f Cal | %s", serving.getCaloriesPerServing(),
                serving.getMeasurementDescription()));
        // The thumbnail is always hidden in these rows.
        holder.thumbImage.setVisibility(View.GONE);
        // The icon reflects the flag: a check when picked, an add sign otherwise.
        holder.iconImage.setImageResource(selected[position] ? R.drawable.ic_food_check : R.drawable.ic_food_add);
        holder.contentView.setOnClickListener(view -> listener.loadFood(food.getId()));
        holder.iconImage.setOnClickListener(view -> {
            // Reads the flag at the row's current adapter position at tap time, not the position
            // bound earlier, so a row that has moved reports its present state.
            if (selected[holder.getAdapterPosition()]) {
                listener.removeFood(food.getId());
            } else {
                listener.selectFood(food.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views so binding does not look them up again.
     */
    public static final class ResultViewHolder extends RecyclerView.ViewHolder {
        final View contentView;
        final TextView nameText;
        final TextView calorieText;
        final ImageView thumbImage;
        final ImageView iconImage;

        ResultViewHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.item_view);
            nameText = view.findViewById(R.id.name_text);
            calorieText = view.findViewById(R.id.calorie_text);
            thumbImage = view.findViewById(R.id.thumb_image);
            iconImage = view.findViewById(R.id.icon_image);
        }
    }
}
