/*
 * Every layout params object the RecyclerView asks for passes through span, which sets the child's
 * size along the orientation to an equal share of the padded space, less its margins.
 * checkLayoutParams rebuilds that share and rejects params that no longer match it, for example
 * after the item count or the list's size changes, so RecyclerView regenerates them. Scrolling is
 * off in both directions, so all items must fit into that one view.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that shares the list's width (or height, when vertical) equally among its
 * items, so a short row such as the seven weekdays fills the list without scrolling. The no-arg
 * constructor lays out horizontally.
 */
public class SpanningLinearLayoutManager extends LinearLayoutManager {

    public SpanningLinearLayoutManager() {
        this(RecyclerView.HORIZONTAL);
    }

    /**
     * The layout is not reversed, so items run left to right or top to bottom.
     */
    public SpanningLinearLayoutManager(int orientation) {
        // LinearLayoutManager keeps no reference to the context.
        super(null, orientation, false);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return span(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return span(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return span(super.generateLayoutParams(lp));
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // span works on a copy so that checking never changes the child's own params. A mismatch
        // returns false, and RecyclerView then calls generateLayoutParams, which spans again.
        RecyclerView.LayoutParams spanned = span(new RecyclerView.LayoutParams(lp));
        return super.checkLayoutParams(lp) && lp.width == spanned.width && lp.height == spanned.height;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    /**
     * The share uses integer division and the remainder goes unused. For example, 1000px over 7
     * items gives 142px each, with 6px left at the end. Margins are taken out of each share so
     * that an item and its margins fit inside it.
     */
    private RecyclerView.LayoutParams span(RecyclerView.LayoutParams lp) {
        int count = getItemCount();
        // With no items there is nothing to divide, and dividing by zero is avoided.
        if (count == 0) {
            return lp;
        }
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            int space = getWidth() - getPaddingLeft() - getPaddingRight();
            // Before the first measure the width is 0, and the params keep their own width until a
            // later check re-spans them.
            if (space > 0) {
                lp.width = space / count - lp.leftMargin - lp.rightMargin;
            }
        } else {
            int space = getHeight() - getPaddingTop() - getPaddingBottom();
            if (space > 0) {
                lp.height = space / count - lp.topMargin - lp.bottomMargin;
            }
        }
        return lp;
    }
}
