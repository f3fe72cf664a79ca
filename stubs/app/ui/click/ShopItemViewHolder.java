// PLACEHOLDER for app/ui/click/ShopItemViewHolder.java (the shopping row of DietAdapter type 1, diet area, not yet in
// the build): only its type, so that the food log's use of DietAdapter (type 2) compiles. Nothing creates it.
// Delete this file when ShopItemViewHolder.java joins.
package app.ui.click;

import android.view.View;
import android.widget.CheckBox;

import recycler.BaseViewHolder;

public final class ShopItemViewHolder extends BaseViewHolder {
    public CheckBox checkBox;

    public ShopItemViewHolder(DietAdapter adapter, View view) {
        super(view);
        throw new UnsupportedOperationException("placeholder: the shopping list is not in the build");
    }
}
