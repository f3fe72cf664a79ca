package ui.recycler;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import animation.ItemBounds;
import recycling.ItemAnimations;
import recycling.ItemHolder;

public final class ItemAnimatorHelper {

    public final RecyclerView recyclerView;

    public ItemAnimatorHelper(NestedScrollView scrollView, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public ItemAnimatorHelper (RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Without pre-layout bounds, or when the top-left corner is unchanged, the holder is animated
     * as an add. Otherwise it moves from the old corner. The holder is made non-recyclable first,
     * and W runs only when the animator reports true.
     */
    public void animateAppearance(ItemHolder holder, ItemBounds preLayoutInfo, ItemBounds postLayoutInfo) {
        RecyclerView recyclerView = this.recyclerView;
        // Throws NullPointerException at once if the recycler is null.
        recyclerView.getClass();
        holder.setIsRecyclable(false);
        ItemAnimations animator = (ItemAnimations) recyclerView.g0;
        boolean animated;
        if (preLayoutInfo != null) {
            int left = preLayoutInfo.left;
            int newLeft = postLayoutInfo.left;
            if (left != newLeft || preLayoutInfo.top != postLayoutInfo.top) {
                animated = animator.animateMove(holder, left, preLayoutInfo.top, newLeft, postLayoutInfo.top);
            } else {
                animator.animateAdd(holder);
                animated = true;
            }
        } else {
            animator.animateAdd(holder);
            animated = true;
        }
        if (animated) {
            recyclerView.W();
        }
    }

    /**
     * The holder is unscrapped and made non-recyclable before animating. If it is removed or has
     * not moved, a remove animation runs; otherwise a move runs. A null postLayoutInfo falls back
     * to the view's current left and top.
     */
    public void animatePersistence(ItemHolder holder, ItemBounds preLayoutInfo, ItemBounds postLayoutInfo) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.b.unscrapView(holder);
        recyclerView.f(holder);
        holder.setIsRecyclable(false);
        ItemAnimations animator = (ItemAnimations) recyclerView.g0;
        int i = preLayoutInfo.left;
        int i2 = preLayoutInfo.top;
        View view = holder.itemView;
        int left = postLayoutInfo == null ? view.getLeft() : postLayoutInfo.left;
        int top = postLayoutInfo == null ? view.getTop() : postLayoutInfo.top;
        boolean animated;
        if (holder.isRemoved() || (i == left && i2 == top)) {
            animator.animateRemove(holder);
            animated = true;
        } else {
            // Places the view at its target corner, keeping its width and height, before the move
            // from the old corner is animated.
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            animated = animator.animateMove(holder, i, i2, left, top);
        }
        if (animated) {
            recyclerView.W();
        }
    }
}
