/*
 * Only hands the row's view to RecyclerView.ViewHolder; labelText, iconView and checkIcon stay
 * empty slots until the adapter looks up the views.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Language row. The constructor leaves every field null; LanguageAdapter assigns them.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public TextView labelText;
    public ImageView iconView;
    public ImageView checkIcon;

    public LanguageViewHolder(View view) {
        super(view);
    }
}
