// Stand-in for Remote Config's background jobs; kind 2 stores the config settings.
package data;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.talnotec.female.kickboxingfitness.config.RemoteConfig;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable<Void> {
    public final int kind;
    public final RemoteConfig remoteConfig;
    public final FirebaseRemoteConfigSettings settings;

    public ConfigCallable(int kind, RemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    // Kind 2, the only one used: setConfigSettings.
    @Override
    public Void call() {
        remoteConfig.configSettings = settings;
        return null;
    }
}
