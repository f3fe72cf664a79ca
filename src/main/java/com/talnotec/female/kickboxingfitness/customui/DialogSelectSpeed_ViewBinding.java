/*
 * Binds DialogSelectSpeed's picker and video view by id. It gives the cancel and OK buttons
 * separate debounced listeners, and both end in the dialog's onClick, which tells them apart by
 * view id. findRequiredView throws when an id is missing from the source view, so the bound layout
 * must contain all four ids.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;

public class DialogSelectSpeed_ViewBinding implements Unbinder {
    public View cancelButton;
    public View okButton;

    public DialogSelectSpeed_ViewBinding(DialogSelectSpeed target, View source) {
        target.mSpeedNpk = Utils.castView(
                Utils.findRequiredView(source, R.id.npk_speed, "field 'mSpeedNpk'"),
                R.id.npk_speed, "field 'mSpeedNpk'", NumberPicker.class);

        target.mVideoView = Utils.castView(
                Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"),
                R.id.videoView, "field 'mVideoView'", CustomVideoView.class);


        cancelButton = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        cancelButton.setOnClickListener(new CancelClickListener(target));

        okButton = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        // Both listeners pass the clicked view through, so onClick sees btn_ok here.
        okButton.setOnClickListener(new OkClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
