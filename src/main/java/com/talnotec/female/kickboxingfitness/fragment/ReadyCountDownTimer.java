/*
 * Runs a three-second count-in on a ReadyFragment by writing into its fields. The constructor
 * shows 3 and has the listener speak the start line. Each tick updates the number, and onFinish
 * hides the count-in and calls resumeExercise.
 */
package com.talnotec.female.kickboxingfitness.fragment;

import android.os.CountDownTimer;
import android.view.View;

/**
 * The exercise's count-in: 3, 2, 1 over the video, the start announced, then the exercise runs
 * (a timed one counts down its seconds, a counted one counts its reps from 0).
 */
public final class ReadyCountDownTimer extends CountDownTimer {
    public static final int SECONDS = 3;
    public final ReadyFragment fragment;

    public ReadyCountDownTimer(ReadyFragment fragment) {
        // Three seconds in total, ticking once a second.
        super(SECONDS * 1000, 1000);
        this.fragment = fragment;
        // A unit containing "s" marks a timed exercise; it picks both the reset below and the
        // spoken template.
        boolean timed = fragment.exercise.unit.contains("s");
        if (!timed) {
            fragment.remainingSeconds = 0;
        }
        fragment.mCountDownText.setText("" + SECONDS);
        // "Begin! %s in %d seconds" for a timed exercise, "Begin! %s %d times" for a counted one.
        String template = (String) fragment.messageTemplates.get(timed ? 4 : 3);
        if (fragment.listener instanceof ReadyFragment.ReadyListener) {
            ((ReadyFragment.ReadyListener) fragment.listener).speak(String.format(template, fragment.exercise.name, fragment.action.count));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds the time left up: at 2400 ms, (2400 + 999) / 1000 is 3, so elapsed is 0 and 3
        // stays shown; at 1500 ms it shows 2.
        fragment.elapsedSeconds = SECONDS - (int) ((millisUntilFinished + 999) / 1000);
        fragment.mCountDownText.setText("" + (SECONDS - fragment.elapsedSeconds));
    }

    @Override
    public void onFinish() {
        // Cleared before resumeExercise, so the fragment no longer holds a finished timer.
        fragment.countDownTimer = null;
        fragment.mReadyCountLayout.setVisibility(View.GONE);
        fragment.resumeExercise();
    }
}
