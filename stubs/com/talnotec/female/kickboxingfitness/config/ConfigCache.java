// Stand-in for Remote Config's defaults cache: it keeps the snapshot SplashActivity puts in.
package com.talnotec.female.kickboxingfitness.config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ConfigCache {
    private ConfigContainer snapshot;

    public synchronized Task<ConfigContainer> put(ConfigContainer snapshot) {
        this.snapshot = snapshot;
        return Tasks.forResult(snapshot);
    }

    synchronized String getString(String key) {
        if (snapshot == null || !snapshot.configsJson.has(key)) {
            return null;
        }
        return snapshot.configsJson.optString(key);
    }
}
