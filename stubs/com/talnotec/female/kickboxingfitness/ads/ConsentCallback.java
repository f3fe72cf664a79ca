// Stand-in for the splash screen's UMP consent callback: consent is never required, so the splash goes on to its ads and next screen.
package com.talnotec.female.kickboxingfitness.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.talnotec.female.kickboxingfitness.activity.SplashActivity;

public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity splash;

    public ConsentCallback(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        splash.loadAdsAndNavigate();
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        splash.loadAdsAndNavigate();
    }
}
