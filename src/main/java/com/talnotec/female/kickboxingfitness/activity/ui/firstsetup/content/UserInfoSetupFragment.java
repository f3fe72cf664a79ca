/*
 * Builds the unit, weight and height pickers, fills them with defaults for the current unit system
 * and copies those defaults into the shared UserMetrics. The view model is fetched in onCreate,
 * settings in onViewCreated, and applyUnitDefaults runs only after both exist because it writes to
 * each. SetupListener instances then handle the unit switch and every picker change, so picker
 * values after setup reach the view model only through them.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.female.kickboxingfitness.R;

import viewmodel.UserMetrics;


import com.talnotec.female.kickboxingfitness.utils.AppSettings;

/**
 * Collects weight and height in metric or imperial units and mirrors the current values into the
 * setup's UserMetrics.
 */
public class UserInfoSetupFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    public UserMetrics viewModel;

    public AppSettings prefs;
    /**
     * Chooses which branch applyUnitDefaults runs; it starts true, so the first screen is metric,
     * and nothing in this class changes it.
     */
    public boolean metric = true;

    @BindView(R.id.rgUnit)
    public RadioGroup rgUnit;

    @BindView(R.id.npWeight1)
    public NumberPicker npWeight;

    @BindView(R.id.npHeight1)
    public NumberPicker npHeight1;

    @BindView(R.id.npHeight2)
    public NumberPicker npHeight2;

    /**
     * The binding class looks up each of these three text views by its own id.
     */
    @BindView(R.id.txt_weight_unit)
    public TextView tvWeightUnit,
            tvHeightUnit1,
            tvHeightUnit2;

    public UserInfoSetupFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here, before onViewCreated, because applyUnitDefaults writes into it during view
        // setup.
        viewModel = new ViewModelProvider(getActivity()).get(UserMetrics.class);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        prefs = new AppSettings(requireContext());
        // Hidden first; applyUnitDefaults then makes these INVISIBLE in metric mode, keeping their
        // space, or VISIBLE in imperial mode.
        npHeight2.setVisibility(View.GONE);
        tvHeightUnit2.setVisibility(View.GONE);
        applyUnitDefaults();
        // Listeners are attached after the defaults have set every range and value.
        rgUnit.setOnCheckedChangeListener(new SetupListener(this, 3));
        npHeight1.setOnValueChangedListener(new SetupListener(this, 5));
        npHeight2.setOnValueChangedListener(new SetupListener(this, 6));
        npWeight.setOnValueChangedListener(new SetupListener(this, 7));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_info_setup, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Resets pickers, unit labels, the stored unit flag and the view model to the defaults of the
     * system chosen by metric, replacing any value picked before.
     */
    public final void applyUnitDefaults() {
        if (metric) {
            // Each range is set before its value so the value falls inside it: height 70 to 230 cm
            // starting at 170, weight 30 to 250 kg starting at 65.
            npHeight1.setMinValue(70);
            npHeight1.setMaxValue(230);
            npHeight1.setValue(170);

            npWeight.setMinValue(30);
            npWeight.setMaxValue(250);
            npWeight.setValue(65);
            prefs.setMetric(true);
            tvWeightUnit.setText("KG");
            tvHeightUnit1.setText("CM");
            npHeight2.setVisibility(View.INVISIBLE);
            tvHeightUnit2.setVisibility(View.INVISIBLE);

            // The view model gets the same numbers as the pickers; heightInches is not touched in
            // this branch, so a value left by an earlier imperial pass stays.
            viewModel.currentWeight = 65;
            viewModel.height = 170;
            viewModel.unitSystem = true;

        } else {
            // Imperial defaults are weight 66 to 500 lb starting at 154, and height 0 to 8 ft plus
            // 0 to 11 in, starting at 5 ft 6 in.
            prefs.setMetric(false);
            npWeight.setMinValue(66);
            npWeight.setMaxValue(500);
            npWeight.setValue(154);

            npHeight1.setMinValue(0);
            npHeight1.setMaxValue(8);
            npHeight1.setValue(5);

            npHeight2.setMinValue(0);
            npHeight2.setMaxValue(11);
            npHeight2.setValue(6);

            tvWeightUnit.setText("LB");
            tvHeightUnit1.setText("Ft");
            tvHeightUnit2.setText("Inc");
            npHeight2.setVisibility(View.VISIBLE);
            tvHeightUnit2.setVisibility(View.VISIBLE);

            // imperial height is split into feet and inches
            viewModel.currentWeight = 154;
            // height therefore holds centimetres or feet depending on unitSystem, so anything
            // reading it must check that flag first.
            viewModel.height = 5;
            viewModel.heightInches = 6;
            viewModel.unitSystem = false;
        }
    }
}
