/*
 * Firebase value listener for one workout's entry under the user's history. When the entry is
 * missing it writes the local workout there; an existing entry is left untouched.
 */
package listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.talnotec.female.kickboxingfitness.model.HistoryItem;

/**
 * Listens on one workout's node of the signed-in user's history (UiCallback kind 1, which passes
 * kind 25): a node without a value gets the local workout, so the account keeps every workout.
 */
public final class HistoryListener implements ValueEventListener {
    public final int kind;
    public final DatabaseReference reference;
    public final HistoryItem item;

    public HistoryListener(int kind, DatabaseReference reference, HistoryItem item) {
        this.kind = kind;
        this.reference = reference;
        this.item = item;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Only an absent value triggers the write, so a remote entry is never overwritten.
        if (snapshot.node.node.getValue() == null) {
            // The item is written as a child of reference keyed by its own id, so reference must
            // be the history's parent node.
            reference.child(String.valueOf(item.getId())).setValue(item);
        }
    }

    /**
     * Cancellation is ignored; the local workout is simply not copied.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }
}
