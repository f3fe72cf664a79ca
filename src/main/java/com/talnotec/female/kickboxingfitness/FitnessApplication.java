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
    public PlanRepository dataRepository;
    public PlanRepository planRepository;
    public PlanRepository dataManager;
    public PlanRepository appHelper;
    public PlanRepository database;

    public DatabaseHelper dbHelper;
    public DatabaseHelper settingsHelper;

    public AdState dataStore;
    public AdState adHolder;

    // Set when a screen sends the user out of the app on purpose (the share sheet).
    public boolean leavingApp;

    /**
     * Ads loaded once and shown on later screens. The ad stand-ins load nothing, so these stay
     * empty.
     */
    public static class AdState {
        public final MutableLiveData adState = new MutableLiveData();
        public final MutableLiveData nativeAd = new MutableLiveData();
        // One native ad under both names: the player clears and loads it, the done screen shows it.
        public final MutableLiveData nativeAdData = nativeAd;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        appContext = getApplicationContext();
        state = this;
        PlanRepository plans = new PlanRepository(this);
        repository = plans;
        dataRepository = plans;
        planRepository = plans;
        dataManager = plans;
        appHelper = plans;
        database = plans;
        dbHelper = DatabaseHelper.getInstance(this);
        settingsHelper = dbHelper;
        AdState ads = new AdState();
        dataStore = ads;
        adHolder = ads;
    }

    public static FitnessApplication getInstance(Context context) {
        return (FitnessApplication) context.getApplicationContext();
    }

    public static FitnessApplication getInstance() {
        return state;
    }

    public static FitnessApplication get(Context context) {
        return getInstance(context);
    }

    public static FitnessApplication from(Context context) {
        return getInstance(context);
    }

    public static FitnessApplication a(Context context) {
        return getInstance(context);
    }
}
