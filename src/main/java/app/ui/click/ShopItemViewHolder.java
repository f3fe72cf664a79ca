/*
 * A shopping-list row holding one checkbox. A tap flips the stored state for the row's key and
 * commits it. It then sets the checkbox from the stored value, so after the tap the view shows
 * what is saved.
 */
package app.ui.click;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.model.CountedStringList;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

public final class ShopItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final DietAdapter adapter;
    public final CheckBox checkBox;

    public ShopItemViewHolder(DietAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        checkBox = view.findViewById(2131362003);
        // Set once here; the position is read at click time, so a recycled holder needs no new
        // listener.
        checkBox.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // While the holder has no bound position no key can be built.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (v.getId() == 2131362003) {
            // This is the same key DietAdapter binds with: count 3 and position 7 give 307, stored
            // as SHOPPING_OK_307.
            int index = ((CountedStringList) adapter.items).count * 100 + getAdapterPosition();
            AppSettings settings = ((DietFragment) adapter.owner).preferences;
            // The new state is the opposite of the stored value, not of the checkbox's own toggled
            // state.
            boolean newState = !settings.isShoppingChecked(index);
            settings.getClass();
            SharedPreferences.Editor editor = settings.editor;
            editor.putBoolean("SHOPPING_OK_" + index, newState);
            editor.commit();
            boolean checked = ((DietFragment) adapter.owner).preferences.isShoppingChecked(index);
            checkBox.setChecked(checked);
        }
    }
}
