package ui.recycler;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the recycler of a bound layout. Its uncalled copies of RecyclerView's update internals
 * reached package-private RecyclerView members and could not compile, so they are gone.
 */
public final class RecyclerUpdateHelper {
    public final RecyclerView recyclerView;

    public RecyclerUpdateHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * The layout argument is not kept. Only the recycler is stored.
     */
    public RecyclerUpdateHelper(RelativeLayout layout, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
