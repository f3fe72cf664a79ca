package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.HolderBase;

/**
 * Language row. The constructor leaves every field null; LanguageAdapter assigns them.
 */
public final class LanguageViewHolder extends HolderBase {
    public TextView labelText;
    public ImageView iconView;
    public ImageView checkIcon;

    public LanguageViewHolder(View view) {
        super(view);
    }
}
