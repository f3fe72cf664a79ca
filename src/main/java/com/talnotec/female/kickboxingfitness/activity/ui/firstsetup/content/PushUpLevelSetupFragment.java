/*
 * Lets the user pick one of three push-up levels from a radio group and restores a level saved
 * earlier under PUSH_UP_LEVEL. The view is bound in onCreateView; onViewCreated then reads
 * settings, checks the saved button and only afterwards attaches a SetupListener to react to
 * changes.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.female.kickboxingfitness.R;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

public class PushUpLevelSetupFragment extends Fragment {
    public static final int DEFAULT_LEVEL = 0;

    public AppSettings prefs;

    public PushUpLevelSetupFragment() {
    }

    @BindView(R.id.rd_push_level)
    public RadioGroup radioGroup;


    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        prefs = new AppSettings(getContext());

        // The fallback 10 lies outside 1 to 3, so with nothing saved no button is checked.
        int savedLevel = prefs.sharedPreferences.getInt("PUSH_UP_LEVEL", 10);
        if (savedLevel > 0 && savedLevel < 4) {
            // Levels 1 to 3 map to child indexes 0 to 2; a saved level 2 checks the second radio
            // button.
            RadioButton rb = (RadioButton) radioGroup.getChildAt(savedLevel - 1);
            rb.setChecked(true);
        }
        // Attached after the restore, so checking the saved button above does not reach the
        // listener.
        radioGroup.setOnCheckedChangeListener(new SetupListener(PushUpLevelSetupFragment.this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_push_up_level_setup, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


}
