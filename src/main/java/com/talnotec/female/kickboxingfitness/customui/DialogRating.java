/*
 * Shows a retained dialog. onCreateView inflates the feedback layout and binds the text field and
 * star bar. onViewCreated resets the bar to 0 of 5 stars in whole steps. Submit runs
 * closeFeedback, which reads both inputs and then dismisses. The instance survives configuration
 * changes because onCreate retains it, and onDestroyView clears the dismiss message so the
 * retained dialog is not dismissed when its view is torn down.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.admodule.CustomRatingBar;

/**
 * Rating and feedback dialog. Its only action logs the chosen stars and the feedback text to
 * Firebase Analytics, then dismisses.
 */
public class DialogRating extends DialogFragment {

    @BindView(R.id.text_0140)
    public EditText edtFeedback;
    @BindView(R.id.bar_02f3)
    public CustomRatingBar mRatingBar;

    //--------------LIFE CYCLE -----------------------//

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width and wrapping height. The transparent window background replaces the
            // default one, so only the inflated layout is drawn.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_feedback, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FirebaseAnalytics.getInstance(getContext()).a(new Bundle(), "scr_rating_feedback");
        // Set on every view creation, so a recreated view starts again from zero stars.
        mRatingBar.setStars(0);
        mRatingBar.setCanChange(true);
        mRatingBar.setMax(5);
        mRatingBar.setStep(true);
    }

    @OnClick
    public void closeFeedback() {
        Bundle bundle = new Bundle();
        // The cast truncates the star value toward zero. An empty feedback field is sent as an
        // empty string.
        bundle.putInt("RATE", (int)mRatingBar.getStars());
        bundle.putString("Feedback", edtFeedback.getText().toString());
        FirebaseAnalytics.getInstance(getContext()).a(bundle, "click_submit_scr_rating_feedback");
        dismiss();
    }
}
