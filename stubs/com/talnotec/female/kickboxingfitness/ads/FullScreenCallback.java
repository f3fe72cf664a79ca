// Stand-in for the app's full-screen ad callbacks; no full-screen ad is ever shown, so only the splash kind does anything if called.
package com.talnotec.female.kickboxingfitness.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.talnotec.female.kickboxingfitness.activity.SplashActivity;

/**
 * Kind 1: SplashActivity's splash ad. Kinds 0, 2, 4 (target the food AdLoadCallback) and 3
 * (PreviewActivity) need nothing: those screens go on from their own onResume.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final Object target;
    public final int kind;

    public FullScreenCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 1:
                SplashActivity splash = (SplashActivity) target;
                splash.dismissLoadingDialog();
                splash.openNextScreen();
                break;
            default:
                break;
        }
    }
}
