/*
 * Ad callback for the workout screen whose kind picks its job: kind 1 finishes the activity when
 * an ad closes, and kind 0 hands a loaded native ad to the app-wide dataStore. Every other pairing
 * of kind and event does nothing.
 */
package app.workout.support;

import androidx.lifecycle.MutableLiveData;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WorkoutActivity;

import com.talnotec.female.kickboxingfitness.ads.AdCallback;

// The kind value selects which of the screen's ad events this callback reacts to.
public final class WorkoutFinishTask extends AdCallback {
    public final WorkoutActivity activity;
    public final int kind;

    public WorkoutFinishTask(WorkoutActivity activity, int kind) {
        super(25);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        switch (this.kind) {
            case 1:
                this.activity.finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        switch (this.kind) {
            case 0:
                ((MutableLiveData) ((FitnessApplication) this.activity.getApplicationContext()).dataStore.nativeAd).setValue(nativeAd);
                return;
            default:
                return;
        }
    }
}
