// Stand-in for Remote Config's FirebaseRemoteConfigSettings and its builder.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public long minimumFetchInterval;

    public FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static final class Builder {
        /**
         * Defaults to 0, unlike the real 12-hour default.
         */
        public long minimumFetchInterval;
    }
}
