// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter (renamed recycler.AdapterBase, holders of type
// HolderBase; e = notifyDataSetChanged, r = setHasStableIds).
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterBase extends RecyclerView.Adapter<HolderBase> {

    public final void e() {
        notifyDataSetChanged();
    }

    public final void r(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }
}
