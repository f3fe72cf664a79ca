// Stand-in for Remote Config's defaults cache: it keeps the snapshot SplashActivity puts in.
package com.talnotec.female.kickboxingfitness.config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import cache.ConfigSnapshot;

public final class ConfigCache {
    private ConfigSnapshot snapshot;

    public synchronized Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
        this.snapshot = snapshot;
        return Tasks.forResult(snapshot);
    }

    synchronized String getString(String key) {
        if (snapshot == null || !snapshot.values.has(key)) {
            return null;
        }
        return snapshot.values.optString(key);
    }
}
