package ui.recycler;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import recycling.AdapterUpdate;
import recycling.ItemHolder;
import recycling.ItemLayoutParams;
import recycling.ViewCache;

/**
 * Applies adapter change notices to the recycler's attached children and cached holders, so that
 * each holder's recorded position stays in step with the data.
 */
public final class RecyclerUpdateHelper {
    public final RecyclerView recyclerView;

    public RecyclerUpdateHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Routes one update by its command code: 1 add, 2 remove, 4 update, 8 move. Any other code is
     * dropped without effect.
     */
    public void dispatchUpdate(AdapterUpdate updateOp) {
        int command = updateOp.command;
        RecyclerView recyclerView = this.recyclerView;
        switch (command) {
            case 2:
                recyclerView.F.onItemsRemoved(updateOp.positionStart, updateOp.itemCount);
                return;
            case 8:
                recyclerView.F.onItemsMoved(updateOp.positionStart, updateOp.itemCount);
                return;
            case 4:
                recyclerView.F.onItemsUpdated(updateOp.positionStart, updateOp.itemCount);
                return;
            case 1:
                recyclerView.F.onItemsAdded(updateOp.positionStart, updateOp.itemCount);
                return;
            default:
                return;
        }
    }

    /**
     * Scans every child, including hidden ones, for a holder at this position that is not marked
     * removed. A match whose view is not hidden ends the scan at once.
     */
    public ItemHolder findViewHolderAtPosition(int position) {
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.e.getUnfilteredChildCount();
        ItemHolder found = null;
        for (int index = 0; index < childCount; index++) {
            ItemHolder holder = RecyclerView.L(recyclerView.e.getUnfilteredChildAt(index));
            if (holder != null && !holder.isRemoved() && holder.position == position) {
                if (!((ArrayList) recyclerView.e.hiddenViews).contains(holder.itemView)) {
                    found = holder;
                    break;
                }
                // A hidden match is kept, but the scan goes on in case a visible holder claims the
                // same position.
                found = holder;
            }
        }
        // A holder whose view is hidden is not reported.
        if (found != null && ((ArrayList) recyclerView.e.hiddenViews).contains(found.itemView)) {
            return null;
        }
        return found;
    }

    /**
     * Marks holders in the half-open range [positionStart, positionStart + itemCount) as changed.
     * A null payload sets flag 1024, which stops further payloads from being queued. A payload is
     * added only while 1024 is unset.
     */
    public void markRangeChanged(int positionStart, int itemCount, Preference payload) {
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.e.getUnfilteredChildCount();
        // Exclusive end: a start of 3 with a count of 2 gives 5, so positions 3 and 4 are hit.
        int positionEnd = itemCount + positionStart;
        for (int index = 0; index < childCount; index++) {
            View child = recyclerView.e.getUnfilteredChildAt(index);
            ItemHolder holder = RecyclerView.L(child);
            if (holder != null && !holder.shouldIgnore()) {
                int position = holder.position;
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2);
                    if (payload == null) {
                        holder.addFlags(1024);
                    } else if ((holder.flags & 1024) == 0) {
                        if (holder.payloads == null) {
                            // The list is created on first use. The unmodifiable view wraps that
                            // same list, so later adds show through it.
                            holder.unmodifiablePayloads = Collections.unmodifiableList(holder.payloads = new ArrayList());
                        }
                        holder.payloads.add(payload);
                    }
                    ((ItemLayoutParams) child.getLayoutParams()).dirty = true;
                }
            }
        }
        ViewCache recycleBin = recyclerView.b;
        ArrayList scrapViews = recycleBin.cachedViews;
        // Walks backward so that, if recycleCachedViewAt drops the entry, the indices still to be
        // visited do not shift.
        for (int size = scrapViews.size() - 1; size >= 0; size--) {
            ItemHolder scrapView = (ItemHolder) scrapViews.get(size);
            if (scrapView != null) {
                int position = scrapView.position;
                if (position >= positionStart && position < positionEnd) {
                    scrapView.addFlags(2);
                    recycleBin.recycleCachedViewAt(size);
                }
            }
        }
        recyclerView.C0 = true;
    }

    /**
     * Shifts every holder at or after positionStart by itemCount. For example, inserting 2 items
     * at 5 moves a holder at 7 to 9 and leaves a holder at 4 alone.
     */
    public void offsetPositionRecordsForInsert(int positionStart, int itemCount) {
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.e.getUnfilteredChildCount();
        for (int index = 0; index < childCount; index++) {
            ItemHolder holder = RecyclerView.L(recyclerView.e.getUnfilteredChildAt(index));
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
                recyclerView.y0.structureChanged = true;
            }
        }
        ArrayList arrayList = recyclerView.b.cachedViews;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            ItemHolder cached = (ItemHolder) arrayList.get(index);
            if (cached != null && cached.position >= positionStart) {
                cached.offsetPosition(itemCount, true);
            }
        }
        recyclerView.requestLayout();
        recyclerView.B0 = true;
    }

    /**
     * The holder at from jumps to to, and those in between shift one step toward from. For a move
     * from 2 to 5, holder 2 becomes 5 and holders 3..5 become 2..4. For a move from 5 to 2, holder
     * 5 becomes 2 and holders 2..4 become 3..5.
     */
    public void offsetPositionRecordsForMove(int from, int to) {
        RecyclerView recyclerView = this.recyclerView;
        int childCount = recyclerView.e.getUnfilteredChildCount();
        // Stays -1 unless from >= to, so it matches inBetweenOffset.
        int cacheOffset = -1;
        int start;
        int end;
        int inBetweenOffset;
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int index = 0; index < childCount; index++) {
            ItemHolder holder = RecyclerView.L(recyclerView.e.getUnfilteredChildAt(index));
            if (holder != null) {
                int position = holder.position;
                if (position >= start && position <= end) {
                    // Checked first so that the moved holder gets the full distance rather than a
                    // single step.
                    if (position == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(inBetweenOffset, false);
                    }
                    recyclerView.y0.structureChanged = true;
                }
            }
        }
        ViewCache recycleBin = recyclerView.b;
        // Throws NullPointerException here if the cache is null, before any cached holder is
        // touched.
        recycleBin.getClass();
        int cacheStart;
        int cacheEnd;
        if (from < to) {
            cacheStart = from;
            cacheEnd = to;
        } else {
            cacheEnd = from;
            cacheStart = to;
            cacheOffset = 1;
        }
        ArrayList arrayList = recycleBin.cachedViews;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            ItemHolder cached = (ItemHolder) arrayList.get(index);
            if (cached != null) {
                int position = cached.position;
                if (position >= cacheStart && position <= cacheEnd) {
                    if (position == from) {
                        cached.offsetPosition(to - from, false);
                    } else {
                        cached.offsetPosition(cacheOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.B0 = true;
    }

    /**
     * The layout argument is not kept. Only the recycler is stored.
     */
    public RecyclerUpdateHelper(RelativeLayout layout, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
