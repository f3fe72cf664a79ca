/*
 * Shows an age picker from 6 to 50, starting at 20, and hands changes to a SetupListener built
 * around the app settings. The picker is bound in onCreateView and configured in onViewCreated,
 * where the settings object is created.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.female.kickboxingfitness.R;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

public class UserYearOldFragment extends Fragment {
    @BindView(R.id.npYearOld)
    public NumberPicker npYearOld;


    public UserYearOldFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_year_old, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppSettings prefs = new AppSettings(requireContext());
        // The range is set before the value so 20 falls inside it.
        npYearOld.setMinValue(6);
        npYearOld.setMaxValue(50);
        npYearOld.setValue(20);
        // Unlike the other setup fragments, this listener receives the AppSettings instance rather
        // than the fragment.
        npYearOld.setOnValueChangedListener(new SetupListener(prefs, 0));
    }

}
