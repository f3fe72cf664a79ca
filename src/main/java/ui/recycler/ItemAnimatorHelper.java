/*
 * Keeps a reference to a RecyclerView; the two-argument constructor accepts a NestedScrollView but
 * stores only the recycler.
 */
package ui.recycler;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimatorHelper {

    public final RecyclerView recyclerView;

    public ItemAnimatorHelper(NestedScrollView scrollView, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public ItemAnimatorHelper (RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
