// Placeholder for the food row click of DietAdapter type 2 (food area; gaps.md puts the name in the ClickRouter
// family), which no file of the first commit holds: type only, so that DietAdapter, whose reminder rows (type 0) the
// reminder list needs, compiles. Nothing in the build makes a type 2 DietAdapter. Replace it with the real kind.
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.view.View;

public final class FoodItemClickListener2 implements View.OnClickListener {
    public FoodItemClickListener2(Object adapter, int position, Object food, int kind) {
    }

    @Override
    public void onClick(View view) {
        throw new UnsupportedOperationException("placeholder");
    }
}
