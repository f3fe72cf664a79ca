/*
 * Bottom sheet dialog whose only control is a close button. It styles itself as BottomSheetDialog
 * in onCreate and inflates dialog_sound_layout, and DialogSoundShowListener is attached to run
 * when the dialog is shown. It takes the activity-scoped WorkoutViewModel once the view exists,
 * and every dismissal sets that model's dialog-shown flag to false.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talnotec.female.kickboxingfitness.R;

import listener.DialogSoundShowListener;

import viewmodel.WorkoutViewModel;
import androidx.lifecycle.ViewModelProvider;

public class DialogSound extends BottomSheetDialogFragment {

    public static final int DEFAULT_VALUE = 0;
    public WorkoutViewModel viewModel;

    //---------------- LIFE CYCLE --------------------------------//

    @Override
    public void onDestroyView() {
        // For a retained instance, clears the dismiss message so destroying the view does not
        // dismiss the dialog.
        if (getDialog() != null && getRetainInstance()) getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        Dialog dialog = super.onCreateDialog(savedInstance);
        // The show listener receives this fragment so it can reach it once the dialog window
        // appears.
        dialog.setOnShowListener(new DialogSoundShowListener(this));
        return dialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sound_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Relies on viewModel having been set in onViewCreated.
        viewModel.setDialogShown(Boolean.FALSE);
    }

    @OnClick
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close) dismiss();
    }
}
