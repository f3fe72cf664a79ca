/*
 * Hands debounced clicks on the rating dialog's submit button to DialogRating.closeFeedback.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CloseFeedbackListener
        extends DebouncingOnClickListener {

    private final DialogRating rating;

    CloseFeedbackListener(DialogRating rating) {
        this.rating = rating;
    }

    @Override
    public final void doClick(View view) {
        // The clicked view is dropped, since closeFeedback takes no argument.
        this.rating.closeFeedback();
    }
}
