package app.workout.support;

import android.view.View;
import android.widget.FrameLayout;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.ExerciseDetailActivity;

import com.talnotec.female.kickboxingfitness.ads.AdManager;
import com.talnotec.female.kickboxingfitness.ads.AdCallback;

// The kind value selects which of the screen's ad events this callback reacts to.
public final class ExerciseDetailTask extends AdCallback {
    public final ExerciseDetailActivity activity;
    public final int kind;

    public ExerciseDetailTask(ExerciseDetailActivity activity, int kind) {
        super(25);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Only kind 0 finishes the screen when an ad closes. Any other kind ignores the close.
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        // Only kind 1 reacts to native ads.
        switch (this.kind) {
            case 1:
                // A loaded ad is shown in the small native layout. With no ad, the container is
                // set to GONE so no empty slot stays on screen.
                if (nativeAd != null) {
                    AdManager.getInstance().showNativeAd(this.activity, nativeAd, R.layout.item_native_ad_small, (FrameLayout) this.activity.binding.secondary);
                    return;
                } else {
                    ((FrameLayout) this.activity.binding.secondary).setVisibility(View.GONE);
                    return;
                }
            default:
                return;
        }
    }
}
