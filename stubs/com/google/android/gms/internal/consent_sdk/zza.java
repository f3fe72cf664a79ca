// Stand-in for UMP's obfuscated entry point: zza(context).zzb() is the consent information.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public final class zza {
    private final ConsentInformation consentInformation = new ConsentInformation();

    private zza() {
    }

    public static zza zza(Context context) {
        return new zza();
    }

    public ConsentInformation zzb() {
        return consentInformation;
    }
}
