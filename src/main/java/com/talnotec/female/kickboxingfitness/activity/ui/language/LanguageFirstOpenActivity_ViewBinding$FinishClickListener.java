/*
 * Forwards taps on the language screen's done view to the stored activity's finishLanguage; the
 * debouncing base class drops a tap that arrives while an earlier one is still pending.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.language;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LanguageFirstOpenActivity_ViewBinding$FinishClickListener extends DebouncingOnClickListener {
    public final LanguageFirstOpenActivity activity;

    public LanguageFirstOpenActivity_ViewBinding$FinishClickListener(LanguageFirstOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.finishLanguage();
    }
}
