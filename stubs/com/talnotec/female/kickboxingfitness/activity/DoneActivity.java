// Placeholder for the other version's result screen activity/DoneActivity (only its ButterKnife binding is in the
// first commit), which no issue has written yet: only what the shared CheckedChangeListener (kind 0) calls.
// Replace this file with the real screen.
package com.talnotec.female.kickboxingfitness.activity;

import android.widget.CompoundButton;

public class DoneActivity extends appcompat.AppCompatActivity {
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    }
}
