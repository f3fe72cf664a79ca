/*
 * Keeps a reference to a RecyclerView; the two-argument constructor accepts a RelativeLayout but
 * stores only the recycler.
 */
package ui.recycler;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerWrapper {
    public final RecyclerView recyclerView;

    public RecyclerWrapper(RelativeLayout frameLayout, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerWrapper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
