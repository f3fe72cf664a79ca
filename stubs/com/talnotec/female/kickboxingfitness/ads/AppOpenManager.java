// Stand-in for the app's app-open ad manager; no app-open ad is ever shown.
package com.talnotec.female.kickboxingfitness.ads;

public final class AppOpenManager {
    private static AppOpenManager instance;
    public boolean resumeEnabled;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }
}
