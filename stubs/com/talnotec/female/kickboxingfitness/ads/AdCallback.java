// Stand-in for the app's ad callback glue around AdMob: AdManager calls it at once, as no ad ever loads.
package com.talnotec.female.kickboxingfitness.ads;

import android.content.Intent;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;

/**
 * Subclasses override what they react to. A show ends with onAdClosed then onAdFinished; a
 * native load ends with onNativeAdLoaded(null). Kind 25 is the plain callback; kind 1 is the
 * setup screen's ad before the main screen, which opens when the ad is over.
 */
public class AdCallback {
    public final Object target;
    public final int kind;

    public AdCallback(int kind) {
        this(null, kind);
    }

    public AdCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onAdClosed() {
    }

    public void onAdFinished() {
        switch (kind) {
            case 1: {
                UserFirstSetupActivity setup = (UserFirstSetupActivity) target;
                setup.startActivity(new Intent(setup, FitnessActivity.class));
                setup.finish();
                break;
            }
            default:
                break;
        }
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }
}
