package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;

import s2.b_2;

/**
 * Forwards any click to the dialog's closeFeedback and ignores the view argument.
 */
final class CloseFeedbackListener
        extends b_2 {

    private final DialogRating rating;

    CloseFeedbackListener(DialogRating rating) {
        this.rating = rating;
    }

    @Override
    public final void a(View view) {
        this.rating.closeFeedback();
    }
}
