/*
 * Click handler for one language row. It records the row as the adapter's selected position and
 * redraws the list.
 */
package language;

import android.view.View;

import app.adapter.LanguageAdapter;

import com.talnotec.female.kickboxingfitness.model.LabelInfo;

/**
 * A tap on a language row makes it the one selected row; the choice is saved when the screen's
 * Done is pressed.
 */
public final class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;
    public final LabelInfo language;

    public LanguageItemClickListener(LanguageAdapter adapter, int position, LabelInfo language) {
        this.adapter = adapter;
        this.position = position;
        this.language = language;
    }

    @Override
    public void onClick(View view) {
        // Only the position is stored here; the LabelInfo is not read by this handler.
        adapter.selectedPosition = position;
        // A full refresh is needed because the previously selected row must also redraw as
        // unselected.
        adapter.notifyDataSetChanged();
    }
}
