// Stand-in for Firebase Remote Config: it serves the defaults SplashActivity loads from res/xml/frc_defaults.xml; a fetch brings nothing new.
package com.talnotec.female.kickboxingfitness.config;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import executor.SameThreadExecutor;

public final class RemoteConfig {
    // The values Remote Config reads as true; anything else, or a missing key, is false.
    private static final Pattern TRUE_VALUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static RemoteConfig instance;

    public final Context context;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final Executor executor = SameThreadExecutor.INSTANCE;
    public FirebaseRemoteConfigSettings configSettings;
    private final FirebaseApp app;

    private RemoteConfig(FirebaseApp app) {
        this.app = app;
        this.context = app.getApplicationContext();
    }

    // One instance per FirebaseApp, so a new app process starts without old defaults.
    public static synchronized RemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new RemoteConfig(app);
        }
        return instance;
    }

    // Obfuscated names of getInstance.
    public static RemoteConfig d() {
        return getInstance();
    }

    public static RemoteConfig e() {
        return getInstance();
    }

    public boolean getBoolean(String key) {
        String value = defaultsCache.getString(key);
        return value != null && TRUE_VALUE.matcher(value).matches();
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public boolean isFeatureEnabled(String key) {
        return getBoolean(key);
    }

    // Obfuscated name of getBoolean.
    public boolean c(String key) {
        return getBoolean(key);
    }

    // There is no server: the fetch succeeds and activates nothing new.
    public Task<Boolean> fetchConfig() {
        return Tasks.forResult(false);
    }
}
