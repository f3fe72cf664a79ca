/*
 * Lets the user choose a reminder time with an hour picker (0 to 23, starting at 20) and a minute
 * picker (0 to 59, starting at 0). It shares the activity's UserMetrics view model with the other
 * setup fragments and hands both formatting and change handling of each picker to SetupListener
 * instances, one pair per picker.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.female.kickboxingfitness.R;

import viewmodel.UserMetrics;


public class ReminderFirstSetupFragment extends Fragment {
    public UserMetrics viewModel;

    @BindView(R.id.npkHour)
    public NumberPicker npkHour;

    @BindView(R.id.npkMinute)
    public NumberPicker npkMinute;

    public static final int DEFAULT_VALUE = 0;

    public ReminderFirstSetupFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reminder_first_setup, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {

        // Scoped to the host activity, so fragments in the same activity receive the same
        // UserMetrics instance.
        viewModel = new ViewModelProvider(getActivity()).get(UserMetrics.class);

        npkHour.setMinValue(0);
        npkHour.setMaxValue(23);
        // The hour range is set first so that 20 lies inside it when assigned.
        npkHour.setValue(20);
        npkMinute.setValue(0);

        // Each picker gets one SetupListener as its label formatter and a separate one as its
        // change listener, both built with the same mode value.
        npkHour.setFormatter(new SetupListener(this, 8));
        npkMinute.setFormatter(new SetupListener(this, 9));

        // Setting the minute range after its value keeps 0, which lies within 0 to 59.
        npkMinute.setMinValue(0);
        npkMinute.setMaxValue(59);


        npkHour.setOnValueChangedListener(new SetupListener(this, 8));
        npkMinute.setOnValueChangedListener(new SetupListener(this, 9));

    }

}
