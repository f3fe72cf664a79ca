// Stand-in for Play services' version constant.
package com.google.android.gms.common;

public final class GooglePlayServicesUtilLight {
    // GOOGLE_PLAY_SERVICES_VERSION_CODE
    public static final int a_2 = 12451000;
}
