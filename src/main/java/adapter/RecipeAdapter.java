/*
 * Shows recipes as rows of name and description, with one selected flag per position kept in a
 * separate boolean array. Binding reads the flag to set the row's selected state. A tap flips the
 * flag, rebinds that row and passes the recipe's id to the listener. The owner fills both the
 * recipes list and the flag array, and the holder reaches both through its adapter field.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.platform.model.Recipe;

import java.util.ArrayList;

/**
 * Recipes found online, one row each; a tap marks the row and asks the listener for that recipe.
 */
public class RecipeAdapter extends RecyclerView.Adapter<RecipeAdapter.RecipeViewHolder> {
    public final RecipeItemListener listener;
    public final ArrayList<Recipe> recipes = new ArrayList<>();
    /**
     * Starts empty. onBindViewHolder treats any position past its end as unselected, but onClick
     * indexes it directly, so the owner sizes it to the recipes before rows can be tapped.
     */
    public boolean[] selectedStates = new boolean[0];

    public RecipeAdapter(RecipeItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipe, parent, false);
        return new RecipeViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeViewHolder holder, int position) {
        Recipe recipe = recipes.get(position);
        holder.nameText.setText(recipe.name);
        holder.descriptionText.setText(recipe.description);
        holder.itemView.setSelected(position < selectedStates.length && selectedStates[position]);
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }

    public static class RecipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final RecipeAdapter adapter;
        public final TextView nameText;
        public final TextView descriptionText;

        public RecipeViewHolder(RecipeAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            nameText = view.findViewById(R.id.name_text);
            descriptionText = view.findViewById(R.id.calorie_text);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives NO_POSITION while the row is being removed or the data
            // awaits a layout, so such taps are dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Toggling means a second tap on the same row clears it. notifyItemChanged then
            // rebinds only that row to show the new state.
            adapter.selectedStates[position] = !adapter.selectedStates[position];
            adapter.notifyItemChanged(position);
            adapter.listener.onRecipeIdSelected(adapter.recipes.get(position).id);
        }
    }
}
