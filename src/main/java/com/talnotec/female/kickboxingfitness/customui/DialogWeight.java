/*
 * Dialog for entering weight and height, with unit toggles. Unit choices are written straight to
 * AppSettings, and updateUnitButtons redraws the toggles and refills both fields from stored
 * values in the current units. Submit converts the weight to kilograms and checks it is 15..500
 * kg, then checks a centimetre height of 80..250. It then stores both, refreshes the BMI_FRAGMENT
 * fragment, queues a WeightRecord write and notifies the host before dismissing. Invalid input
 * shows a toast and keeps the dialog open.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import bmi.BmiViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.fragment.BMIFragment;
import com.talnotec.female.kickboxingfitness.utils.UserDatabase;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.UserRepository;

import com.talnotec.female.kickboxingfitness.model.WeightRecord;

import com.talnotec.female.kickboxingfitness.utils.RepositoryTask;

public class DialogWeight extends DialogFragment {

    @BindView(R.id.txt_kg)
    public TextView mKg;
    @BindView(R.id.txt_lbs)
    public TextView mLbs;
    @BindView(R.id.txt_inc)
    public TextView mInc;
    @BindView(R.id.edt_height)
    public EditText edtHeight;
    @BindView(R.id.edt_weight)
    public EditText edtWeight;
    @BindView(R.id.txt_cm)
    public TextView mCm;
    @BindView(R.id.txt_ft)
    public TextView mFt;

    /**
     * The host activity, cast in onAttach. It is null after onDetach, hence the null check before
     * onBmiChanged.
     */
    public BMIFragment.OnBmiChangedListener listener;
    public BmiViewModel bmiViewModel;
    public AppSettings preferences;

    @Override
    public void onDestroyView() {
        // Clears the dismiss message of the retained instance so the dialog is not dismissed when
        // its view is destroyed.
        if (getDialog() != null && getRetainInstance()) getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width and wrapping height, with a transparent window background in place of the
            // default one.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes; onDestroyView checks this flag.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_weight, container, false);
        ButterKnife.bind(this, view);
        // bmiViewModel is created with the views, before onViewCreated and any click, so the submit path can
        // reach its repository.
        bmiViewModel = new ViewModelProvider(getActivity()).get(BmiViewModel.class);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Shows the stored values in the stored units as soon as the view exists.
        updateUnitButtons();
    }

    @OnClick({R.id.txt_kg, R.id.txt_lbs, R.id.txt_cm, R.id.txt_inc, R.id.txt_ft, R.id.btn_enter_weight, R.id.btn_cancel_weight})
    public void  onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_kg:
                // Only the unit changes. updateUnitButtons rewrites the field from the stored
                // weight, so any unsaved typing is replaced.
                preferences.setKgUnit(true);
                updateUnitButtons();
                break;
            case R.id.txt_lbs:
                preferences.setKgUnit(false);
                updateUnitButtons();
                break;
            case R.id.txt_cm:
                // Height unit codes are 0 for centimetres, 1 for feet and 2 for inches. They match
                // the factors used on submit and the switch in updateUnitButtons.
                preferences.setHeightUnit(0);
                updateUnitButtons();
                break;
            case R.id.txt_inc:
                preferences.setHeightUnit(2);
                updateUnitButtons();
                break;
            case R.id.txt_ft:
                preferences.setHeightUnit(1);
                updateUnitButtons();
                break;
            case R.id.btn_enter_weight: {
                boolean inputValid = false;
                try {
                    // An empty field leaves inputValid false, as does text that Float.valueOf
                    // cannot parse.
                    if (!edtWeight.getText().toString().isEmpty()) {
                        float weight = Float.valueOf(edtWeight.getText().toString());
                        // Pounds are converted only for the range check: 100 lbs gives about 45.4
                        // kg, which passes 15..500.
                        if (!preferences.isKgUnit()) weight = (float) (weight * 0.453592);
                        if (weight < 15 || weight > 500) inputValid = false;
                        else inputValid = true;
                    }
                } catch (NumberFormatException ignored) {
                }
                // Weight is checked first. An invalid weight returns before height is read, and
                // the return also skips the dismiss below.
                if (!inputValid) {
                    Toast.makeText(getActivity(), "Invalid weight", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    boolean inputHeightValid = false;
                    try {
                        if (!edtHeight.getText().toString().isEmpty()) {
                            float height = Float.valueOf(edtHeight.getText().toString());
                            // Converted to centimetres for the check only: 5.5 ft is 167.6 cm and
                            // 70 in is 177.8 cm, both inside 80..250.
                            if (preferences.getHeightUnit() == 1) height = (float) (height * 30.48);
                            else if (preferences.getHeightUnit() == 2) height = (float) (height * 2.54);
                            if (height < 80 || height > 250) inputHeightValid = false;
                            else inputHeightValid = true;
                        }
                    } catch (NumberFormatException ignored) {
                    }
                    if (inputHeightValid) {
                        // The text is parsed again with a longer pound factor. The stored value is
                        // in kilograms either way.
                        float inputWeight = Float.valueOf(edtWeight.getText().toString());
                        if (!preferences.isKgUnit())
                            inputWeight = inputWeight * 0.45359236f;
                        // commit writes synchronously, so the settings are saved before the code
                        // below reads them again.
                        preferences.editor.putFloat("CURRENT_WEIGHT", inputWeight);
                        preferences.editor.commit();

                        // Passes the number as typed, in the currently selected height unit.
                        preferences.setHeight(Float.valueOf(edtHeight.getText().toString()));

                        //Update to larger View
                        BMIFragment fragment = (BMIFragment) getActivity().getSupportFragmentManager().findFragmentByTag("BMI_FRAGMENT");
                        fragment.updateBmi();

                        //Save to database
                        WeightRecord record = new WeightRecord();
                        // Whole days since the epoch, counted in UTC, so every save on the same
                        // UTC day gets the same number.
                        record.day = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
                        record.weight = preferences.getCurrentWeight();
                        // Read back from settings; 175.0 is used if nothing is stored under
                        // CURRENT_HEIGHT.
                        record.height = preferences.sharedPreferences.getFloat("CURRENT_HEIGHT", 175.0f);
                        UserRepository repository = bmiViewModel.repository;
                        // The write runs on UserDatabase's executor rather than the main thread,
                        // so the dialog dismisses without waiting for it.
                        UserDatabase.writeExecutor.execute(new RepositoryTask(1, repository, record));

                        if (listener != null) listener.onBmiChanged();
                    } else {
                        Toast.makeText(getActivity(), "Invalid height", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // falls through to dismiss once the input is saved
            case R.id.btn_cancel_weight:
                dismiss();
                break;
        }
    }

    @SuppressLint("DefaultLocale")
    public void updateUnitButtons() {
        // Recreates preferences on each call. onViewCreated calls this method first, so preferences exists
        // before any click handler reads it.
        preferences = new AppSettings(getActivity());
        if (preferences.isKgUnit()) {
            mKg.setBackgroundResource(R.color.colorWorkout);
            mLbs.setBackgroundResource(R.color.Gray);
        } else {
            mKg.setBackgroundResource(R.color.Gray);
            mLbs.setBackgroundResource(R.color.colorWorkout);
        }

        // Any other stored height unit leaves the three toggles unchanged.
        switch (preferences.getHeightUnit()) {
            case 0:
                mCm.setBackgroundResource(R.color.colorWorkout);
                mInc.setBackgroundResource(R.color.Gray);
                mFt.setBackgroundResource(R.color.Gray);
                break;
            case 1:
                mCm.setBackgroundResource(R.color.Gray);
                mInc.setBackgroundResource(R.color.Gray);
                mFt.setBackgroundResource(R.color.colorWorkout);
                break;
            case 2:
                mCm.setBackgroundResource(R.color.Gray);
                mInc.setBackgroundResource(R.color.colorWorkout);
                mFt.setBackgroundResource(R.color.Gray);
                break;
        }

        // %.1f follows the default locale, which may use a comma. Replacing it keeps the text
        // parseable by Float.valueOf on submit, so 72,5 becomes 72.5.
        String text = String.format("%.1f", preferences.getDisplayedWeight());
        text = text.replace(",", ".");
        edtWeight.setText(text);
        text = String.format("%.1f", preferences.getDisplayedHeight());
        text = text.replace(",", ".");
        edtHeight.setText(text);
    }

    /**
     * The host context must implement BMIFragment.OnBmiChangedListener, otherwise onAttach throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BMIFragment.OnBmiChangedListener)
            listener = (BMIFragment.OnBmiChangedListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so a detached host is not notified.
        listener = null;
    }
}
