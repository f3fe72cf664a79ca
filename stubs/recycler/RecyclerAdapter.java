// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter (renamed recycler.RecyclerAdapter, holders of
// type recycler.ViewHolder; e = notifyDataSetChanged).
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    public final void e() {
        notifyDataSetChanged();
    }
}
