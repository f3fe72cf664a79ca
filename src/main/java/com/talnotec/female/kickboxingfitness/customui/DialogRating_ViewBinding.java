/*
 * Performs by hand the lookups ButterKnife.bind would make for DialogRating. findRequiredView
 * throws, naming the field or method, when an id is absent from the source view, and castView
 * throws when the found view has the wrong type. The submit button gets a debounced listener that
 * ends in closeFeedback.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.admodule.CustomRatingBar;

public class DialogRating_ViewBinding implements Unbinder {
    public View submitButton;

    public DialogRating_ViewBinding(DialogRating target, View source) {
        target.edtFeedback = Utils.castView(
                Utils.findRequiredView(source, R.id.text_0140, "field 'edtFeedback'"),
                R.id.text_0140, "field 'edtFeedback'", EditText.class);

        target.mRatingBar = Utils.castView(
                Utils.findRequiredView(source, R.id.bar_02f3, "field 'mRatingBar'"),
                R.id.bar_02f3, "field 'mRatingBar'", CustomRatingBar.class);

        submitButton = Utils.findRequiredView(source, R.id.button_00a1, "method 'closeFeedback'");
        submitButton.setOnClickListener(new CloseFeedbackListener(target));
    }

    /**
     * Nothing to release: no listener is detached and no field is cleared.
     */
    @Override
    public void unbind() {
    }
}
