/*
 * Sets up shared objects once when the process starts: Firebase first, then the static context and
 * instance, the plan repository, the database helper and the ad holder. Other code reaches them
 * either through the statics or by casting its application context.
 */
package com.talnotec.female.kickboxingfitness;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.FirebaseApp;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;
import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

/**
 * The application. It holds the one plan repository and the workout database helper that the
 * screens reach through their application context, and the application context itself for code
 * that has no other context.
 */
public class FitnessApplication extends Application {
    public static final int DEFAULT_MODE = 0;
    public static int version = 1;

    public static Context appContext;
    public static FitnessApplication state;

    public PlanRepository repository;

    public DatabaseHelper dbHelper;

    public AdState dataStore;

    // Set when a screen sends the user out of the app on purpose (the share sheet).
    public boolean leavingApp;

    /**
     * Ads loaded once and shown on later screens. The ad stand-ins load nothing, so these stay
     * empty.
     */
    public static class AdState {
        public final MutableLiveData adState = new MutableLiveData();
        // The player clears and loads it, the done screen shows it.
        public final MutableLiveData nativeAd = new MutableLiveData();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        appContext = getApplicationContext();
        // state is null until onCreate runs, so getInstance() without a context returns null
        // before then.
        state = this;
        repository = new PlanRepository(this);
        dbHelper = DatabaseHelper.getInstance(this);
        dataStore = new AdState();
    }

    public static FitnessApplication getInstance(Context context) {
        // Works from any context of this app because getApplicationContext returns the app's
        // Application object; the cast fails if that object is not a FitnessApplication.
        return (FitnessApplication) context.getApplicationContext();
    }

    public static FitnessApplication getInstance() {
        return state;
    }
}
