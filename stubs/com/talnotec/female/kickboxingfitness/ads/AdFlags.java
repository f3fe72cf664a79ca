// Stand-in for the app's shared ad flags of the ad glue.
package com.talnotec.female.kickboxingfitness.ads;

public final class AdFlags {
    private static AdFlags instance;
    public boolean adsDisabled;

    public static synchronized AdFlags getInstance() {
        if (instance == null) {
            instance = new AdFlags();
        }
        return instance;
    }
}
