// Placeholder for the 30-day diet screen activity/DietActivity, which no file of the first commit holds and no
// issue has written yet: only what the shared dialog listener FoodDialogClickListener (kind 1) touches. Replace
// this file with the real screen.
package com.talnotec.female.kickboxingfitness.activity;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

public class DietActivity extends i.j {
    public AppSettings prefs;

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
