/*
 * Keeps max and progress in the underlying ProgressBar multiplied by SCALE and divides them again
 * when they are read. This makes the int setProgress and getMax work in whole steps, while the
 * float setProgress keeps a hundredth of a step.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar counted in workout steps that also takes a fractional step, so the bar
 * can move within a step: with max 10, setProgress(3.5f) fills 35%. getMax and getProgress return
 * whole steps.
 */
public class StepProgressBar extends ProgressBar {
    private static final int SCALE = 100;

    public StepProgressBar(Context context) {
        this(context, null);
    }

    public StepProgressBar(Context context, AttributeSet attrs) {
        // Passing progressBarStyleHorizontal as the default style attribute gives the bar its
        // horizontal look without a style in the layout.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // A restored state would pass a scaled value through setProgress; the screen sets the
        // progress itself.
        setSaveEnabled(false);
    }

    @Override
    public synchronized void setMax(int max) {
        // For example, max 10 is stored as 1000. A max above 21474836 overflows int when
        // multiplied.
        super.setMax(max * SCALE);
    }

    @Override
    public synchronized int getMax() {
        // Integer division returns whole steps.
        return super.getMax() / SCALE;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress * SCALE);
    }

    public synchronized void setProgress(float progress) {
        // The value is rounded to the nearest hundredth, so 3.456f is stored as 346.
        super.setProgress(Math.round(progress * SCALE));
    }

    @Override
    public synchronized int getProgress() {
        // Partial steps are dropped, so a stored 346 reads back as 3.
        return super.getProgress() / SCALE;
    }
}
