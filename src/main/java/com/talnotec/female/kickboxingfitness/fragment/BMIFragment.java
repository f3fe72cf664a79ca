/*
 * Shows the user's BMI card. onCreateView finds the three text views, wires Edit to open
 * DialogWeight, then calls updateBmi, which reads height and weight from AppSettings each time and
 * writes the value, its range and the displayed weight. updateBmi can be called again after the
 * weight changes, but only once the view exists, since it writes to the fields set in
 * onCreateView.
 */
package com.talnotec.female.kickboxingfitness.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.customui.DialogWeight;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import java.util.Locale;

/**
 * The BMI card of the report: BMI from the stored weight and height, its range, and Edit, which
 * opens the weight dialog.
 */
public class BMIFragment extends Fragment {
    public TextView txtBmi;
    public TextView txtBmiState;
    public TextView txtWeight;

    /**
     * Callback for a changed weight; OnDataChangedListener routes it to onDataChanged by default,
     * so its implementers need only that one method.
     */
    public interface OnBmiChangedListener {
        void onBmiChanged();
    }

    /**
     * The report's name for the same listener: a new weight redraws its data.
     */
    public interface OnDataChangedListener extends OnBmiChangedListener {
        void onDataChanged();

        @Override
        default void onBmiChanged() {
            onDataChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bmi, container, false);
        txtBmi = view.findViewById(R.id.txt_bmi);
        txtBmiState = view.findViewById(R.id.txt_bmi_state);
        txtWeight = view.findViewById(R.id.txt_bmi_weight);
        view.findViewById(R.id.btn_edit_bmi).setOnClickListener(v -> new DialogWeight().show(getParentFragmentManager(), "DIALOG_WEIGHT"));
        // Runs after the three fields are set; called earlier, updateBmi would write to null
        // views.
        updateBmi();
        return view;
    }

    /**
     * BMI is weight in kg over height in metres squared; 60 kg at 165 cm is 22.0.
     */
    public void updateBmi() {
        AppSettings prefs = new AppSettings(requireContext());
        // Height is stored in cm with 175 as the default when unset; dividing by 100 gives metres,
        // so 165 becomes 1.65.
        float height = prefs.sharedPreferences.getFloat("CURRENT_HEIGHT", 175.0f) / 100f;
        // Float division never throws: a height of 0 gives Infinity, which prints as Infinity and
        // lands in the obese range below.
        float bmi = prefs.getCurrentWeight() / (height * height);
        // Locale.US keeps a dot as the decimal separator; 60 kg at 1.65 m is 22.04, shown as 22.0.
        txtBmi.setText(String.format(Locale.US, "%.1f", bmi));
        int state;
        // Each bound belongs to the higher range: 18.5 is normal, 25.0 over and 30.0 obese.
        if (bmi < 18.5f) {
            state = R.string.txt_bmi_under;
        } else if (bmi < 25f) {
            state = R.string.txt_bmi_normal;
        } else if (bmi < 30f) {
            state = R.string.txt_bmi_over;
        } else {
            state = R.string.txt_bmi_obese;
        }
        txtBmiState.setText(state);
        // The shown weight comes from getDisplayedWeight with its unit label, while the BMI above
        // uses getCurrentWeight.
        txtWeight.setText(String.format(Locale.US, "%.1f %s", prefs.getDisplayedWeight(), prefs.getWeightUnit()));
    }
}
