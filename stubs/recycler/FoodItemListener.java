// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter (renamed recycler.FoodItemListener, holders of type BaseViewHolder).
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FoodItemListener extends RecyclerView.Adapter<BaseViewHolder> {
}
