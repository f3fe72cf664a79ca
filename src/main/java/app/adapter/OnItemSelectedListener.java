/*
 * Callback that receives the HistoryItem of a tapped history row.
 */
package app.adapter;

import com.talnotec.female.kickboxingfitness.model.HistoryItem;

public interface OnItemSelectedListener {
    void onItemSelected(HistoryItem item);
}
