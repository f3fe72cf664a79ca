// Stand-in for Play services' availability check: the services are missing, so Google sign-in is never offered.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    // INSTANCE
    public static final GoogleApiAvailabilityLight e = new GoogleApiAvailabilityLight();

    // isGooglePlayServicesAvailable
    public int d(Context context, int minApkVersion) {
        // Fixed here; the real check inspects the device.
        return ConnectionResult.SERVICE_MISSING;
    }
}
