/*
 * One object serves as a posted Runnable, a global-layout listener and a Comparator, with kind
 * choosing the branch in run() or compare() and target holding the screen it acts on. Kinds 0 to 4
 * and 28 cast target to SplashActivity, 11 to WorkoutActivity and 40 to AddFoodActivity.
 * onGlobalLayout only calls run(), so one instance works either posted or registered on a view
 * tree.
 */
package com.talnotec.female.kickboxingfitness.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.talnotec.female.kickboxingfitness.activity.SplashActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.AddFoodActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WorkoutActivity;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;

import java.util.Comparator;

/**
 * The app's posted and timed tasks in one class: kind picks what runs on target. As a layout
 * listener it runs the same task after each layout pass.
 */
public final class DelayedAction implements Runnable, ViewTreeObserver.OnGlobalLayoutListener, Comparator {
    /**
     * Each case casts target without a check, so its class must match the kind or run() throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Leaves target null, which fits only kinds that never read it, such as the comparator kind 8.
     */
    public DelayedAction(int kind) {
        this(null, kind);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // The loading dialog has been up for 800 ms: the splash ad held first is shown, and
                // its dismissal (FullScreenCallback kind 1) opens the next screen.
                SplashActivity splash = (SplashActivity) target;
                splash.adShown = true;
                splash.primaryAd.show(splash);
                break;
            }
            // Kinds 1 and 2 repeat kind 0 with the second and third held ad.
            case 1: {
                SplashActivity splash = (SplashActivity) target;
                splash.adShown = true;
                splash.secondaryAd.show(splash);
                break;
            }
            case 2: {
                SplashActivity splash = (SplashActivity) target;
                splash.adShown = true;
                splash.tertiaryAd.show(splash);
                break;
            }
            case 3:
            case 4: {
                // The splash wait is over (8000 ms on first open, 3000 ms without splash ads). A
                // splash that already moved on (its logo was tapped) is finishing and stays put.
                SplashActivity splash = (SplashActivity) target;
                if (!splash.isFinishing()) {
                    splash.openNextScreen();
                }
                break;
            }
            case 11: {
                // The player's step counter follows the current step (a step back changes it
                // too), once a second while the screen is open.
                WorkoutActivity player = (WorkoutActivity) target;
                if (!player.isFinishing()) {
                    player.binding.counter.setText((player.getCurrentIndex() + 1) + "/" + player.getActionCount());
                    // Reposting this same instance keeps the loop alive; the finishing check above
                    // is its only exit. Example: index 2 of 10 actions shows "3/10".
                    player.getUiHandler().postDelayed(this, 1000L);
                }
                break;
            }
            case 28:
                // 5000 ms for the three splash interstitials to load: one is shown if any did.
                ((SplashActivity) target).showSplashAd();
                break;
            case 40: {
                // The add-food form after a layout pass: while the keyboard takes the lower part of
                // the window, the banner is hidden.
                AddFoodActivity activity = (AddFoodActivity) target;
                View root = activity.getWindow().getDecorView();
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                // Example: root height 2000 with visible bottom 1200 leaves 800 hidden, above 500,
                // so the banner goes. This branch only hides it and never shows it again.
                if (root.getHeight() - visible.bottom > root.getHeight() / 4) {
                    activity.binding.adView.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onGlobalLayout() {
        // Fires on every layout pass while registered, so kind 40 re-checks the keyboard each time
        // the window is laid out again.
        run();
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 8:
                // The exercise picker's lists, by exercise name.
                return ((ExerciseObject) first).name.compareTo(((ExerciseObject) second).name);
            default:
                // Any other kind calls all elements equal, so a stable sort such as List.sort
                // keeps their order.
                return 0;
        }
    }
}
