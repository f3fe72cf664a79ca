// Stand-in for the splash screen's Remote Config fetch listener: the fetch brings nothing new, so there is nothing to activate.
package com.talnotec.female.kickboxingfitness.config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ConfigFetchListener implements OnCompleteListener<Boolean> {
    public final RemoteConfig remoteConfig;

    public ConfigFetchListener(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
    }
}
