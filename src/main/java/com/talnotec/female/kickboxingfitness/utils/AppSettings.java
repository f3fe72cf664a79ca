/*
 * Reads and writes the app's settings: purchase and ad flags, rating, language, plan progress,
 * player options, body measures, diet, food server and sync. Getters fall back to built-in
 * defaults when a key is absent. Setters write with apply, while resetProgress commits at once.
 * Code can make a fresh instance or use the shared one from getInstance.
 */
package com.talnotec.female.kickboxingfitness.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * The app's settings, all kept in the default shared preferences file, so a value written through
 * any instance (or straight through PreferenceManager) is read back by every other one.
 * preferences, sharedPreferences and prefs are the same SharedPreferences; editor is one editor
 * on it that callers commit themselves.
 */
public class AppSettings {
    /**
     * Keys of the two purchase flags that isAdEnabled combines.
     */
    private static final String PREMIUM_MEMBER = "PREMIUM_MEMBER";
    private static final String IS_SHOW_ADS = "IS_SHOW_ADS";

    /**
     * Kept across calls so getInstance hands out one object per application context.
     */
    private static AppSettings instance;

    private final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public AppSettings(Context context) {
        Context appContext = context.getApplicationContext();
        // Keeps the application context when there is one, so the shared instance holds no
        // activity; if getApplicationContext returns null, the given context is used.
        this.context = appContext != null ? appContext : context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.sharedPreferences = preferences;
        this.prefs = preferences;
        // One editor made here and shared; values put through it stay pending until a caller
        // commits or applies it.
        this.editor = preferences.edit();
    }

    /**
     * One shared instance per application; a new application (as in each Robolectric test) gets a
     * new one.
     */
    public static synchronized AppSettings getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The stored instance is replaced when the caller's application context differs from the
        // one it was built with; a null application context keeps the existing instance.
        if (instance == null || (appContext != null && instance.context != appContext)) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getPreferencesName(Context context) {
        // This is the file name the default preferences use: the package name followed by
        // "_preferences".
        return context.getPackageName() + "_preferences";
    }

    // Purchase state: written only by the billing flow.

    public boolean isPremium() {
        return preferences.getBoolean(PREMIUM_MEMBER, false);
    }

    public void setPremium(boolean premium) {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // following read sees it.
        preferences.edit().putBoolean(PREMIUM_MEMBER, premium).apply();
    }

    public void setAdsEnabled(boolean enabled) {
        preferences.edit().putBoolean(IS_SHOW_ADS, enabled).apply();
    }

    /**
     * Ads are shown unless premium was bought or the remove-ads purchase turned IS_SHOW_ADS off.
     */
    public boolean isAdEnabled() {
        // Premium wins: with PREMIUM_MEMBER true no ads show even if IS_SHOW_ADS is true; without
        // premium, ads show until IS_SHOW_ADS is set false.
        return !isPremium() && preferences.getBoolean(IS_SHOW_ADS, true);
    }

    /**
     * This and the next four methods answer the same as isAdEnabled.
     */
    public boolean isAdsEnabled() {
        return isAdEnabled();
    }

    public boolean adsEnabled() {
        return isAdEnabled();
    }

    public boolean canShowAds() {
        return isAdEnabled();
    }

    public boolean showAds() {
        return isAdEnabled();
    }

    public boolean shouldShowAds() {
        return isAdEnabled();
    }

    /**
     * Ad requests may be made once the splash has run (OK_SPLASH, which it sets on every launch).
     */
    public boolean isAdAllowed() {
        // A missing OK_SPLASH counts as allowed.
        return preferences.getBoolean("OK_SPLASH", true);
    }

    /**
     * This and the methods down to isNativeAdEnabled answer as isAdAllowed does, reading only
     * OK_SPLASH.
     */
    public boolean isAdsAllowed() {
        return isAdAllowed();
    }

    public boolean canLoadAds() {
        return isAdAllowed();
    }

    public boolean canRequestAds() {
        return isAdAllowed();
    }

    public boolean isConsentGiven() {
        return isAdAllowed();
    }

    public boolean isConsentReady() {
        return isAdAllowed();
    }

    public boolean isBannerEnabled() {
        return isAdAllowed();
    }

    public boolean bannerEnabled() {
        return isAdAllowed();
    }

    public boolean isBannerAdEnabled() {
        return isAdAllowed();
    }

    public boolean isInterstitialEnabled() {
        return isAdAllowed();
    }

    public boolean isNativeAdEnabled() {
        return isAdAllowed();
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, the device counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Rating

    public int getOpenCount() {
        return preferences.getInt("OPEN_COUNT", 0);
    }

    public boolean canShowRateDialog() {
        return preferences.getBoolean("IS_SHOW_RATE", true);
    }

    public void setCanShowRateDialog(boolean canShow) {
        preferences.edit().putBoolean("IS_SHOW_RATE", canShow).apply();
    }

    public void markStoreVisited() {
        preferences.edit().putBoolean("IS_RATED", true).apply();
    }

    // Language: ST_LANGUAGE holds a locale code such as "en_US", or "" for the device language.

    public String getLanguage() {
        return preferences.getString("ST_LANGUAGE", "");
    }

    public String getLocaleCode() {
        return preferences.getString("ST_LANGUAGE", "");
    }

    /**
     * The two-letter language the app runs in (the voice language).
     */
    public String getDifficulty() {
        return LocaleHelper.getLanguageCode(context);
    }

    // Plan progress: completed days per plan id, and the step reached inside a day.

    public int getProgress(int planId) {
        // Example: plan 4 is stored under PROGRESS_4, and a plan never started reads 0.
        return preferences.getInt("PROGRESS_" + planId, 0);
    }

    public void setProgress(int planId, int days) {
        preferences.edit().putInt("PROGRESS_" + planId, days).apply();
    }

    /**
     * Same key PreviewActivity reads: plan 4, day 2 is "CURRENT_PROGRESS_4DAY_2".
     */
    public void saveProgress(int planId, int day, int index) {
        preferences.edit().putInt("CURRENT_PROGRESS_" + planId + "DAY_" + day, index).apply();
    }

    public int getCurrentDay() {
        return preferences.getInt("CURRENT_DAY", 0);
    }

    public void setCurrentDay(int day) {
        preferences.edit().putInt("CURRENT_DAY", day).apply();
    }

    /**
     * Clears every plan's completed days, step positions, finished-day marks and last-workout
     * times.
     */
    public void resetProgress() {
        SharedPreferences.Editor edit = preferences.edit();
        // Loops over a copy of the keys taken before any removal; removals are staged in one
        // editor and written together by the commit below.
        for (String key : new ArrayList<>(preferences.getAll().keySet())) {
            if (key.startsWith("PROGRESS_") || key.startsWith("CURRENT_PROGRESS_")
                    || key.startsWith("SAVE_PROGRESS_PERCENT_") || key.startsWith("LAST_WORKOUT_")) {
                edit.remove(key);
            }
        }
        edit.remove("CURRENT_DAY");
        // commit returns only after the write, so the cleared progress is in place before the
        // caller goes on.
        edit.commit();
    }

    // Workout player

    public int getRestTime() {
        // The rest time is kept as a string; it reads 20 seconds when unset, and text that is not
        // a whole number makes parseInt throw.
        return Integer.parseInt(preferences.getString("REST_TIME", "20"));
    }

    public boolean isVoiceEnabled() {
        return preferences.getBoolean("VOICE_ON", true);
    }

    public boolean isMusicEnabled() {
        return preferences.getBoolean("MUSIC_ON", true);
    }

    public float getMusicVolume() {
        return preferences.getFloat("MUSIC_VOLUME", 0.5f);
    }

    public boolean isAutoNext() {
        return preferences.getBoolean("IS_AUTO_NEXT", false);
    }

    public float getExerciseSpeed() {
        return preferences.getFloat("EXERCISE_SPEED", 1.0f);
    }

    // Body: weight is stored in kilograms, height in centimetres.

    public float getCurrentWeight() {
        // In kilograms; 65 when never set.
        return preferences.getFloat("CURRENT_WEIGHT", 65f);
    }

    public boolean isKgUnit() {
        return preferences.getBoolean("WEIGHT_UNIT_KG", true);
    }

    public void setKgUnit(boolean kg) {
        preferences.edit().putBoolean("WEIGHT_UNIT_KG", kg).apply();
    }

    /**
     * 0 centimetres, 1 feet, 2 inches.
     */
    public int getHeightUnit() {
        return preferences.getInt("HEIGHT_UNIT", 0);
    }

    public void setHeightUnit(int unit) {
        preferences.edit().putInt("HEIGHT_UNIT", unit).apply();
    }

    public boolean isMetric() {
        return isKgUnit();
    }

    /**
     * Metric is kilograms and centimetres, imperial pounds and feet.
     */
    public void setMetric(boolean metric) {
        // One call sets both units: true gives kilograms and centimetres (height unit 0), false
        // gives pounds and feet (height unit 1), so inches are never chosen here.
        preferences.edit().putBoolean("WEIGHT_UNIT_KG", metric).putInt("HEIGHT_UNIT", metric ? 0 : 1).apply();
    }

    public String getWeightUnit() {
        return isKgUnit() ? "kg" : "lbs";
    }

    public float getDisplayedWeight() {
        float weight = getCurrentWeight();
        // There are 0.45359236 kg in a pound, so 65 kg shows as about 143.3 lbs.
        return isKgUnit() ? weight : weight / 0.45359236f;
    }

    public float getDisplayedHeight() {
        // Height is kept in centimetres and is 175 when unset; 175 cm shows as about 5.74 feet or
        // 68.9 inches.
        float height = preferences.getFloat("CURRENT_HEIGHT", 175f);
        switch (getHeightUnit()) {
            case 1:
                return height / 30.48f;
            case 2:
                return height / 2.54f;
            default:
                return height;
        }
    }

    /**
     * Takes the height in the current height unit.
     */
    public void setHeight(Float height) {
        // Works as the reverse of getDisplayedHeight: in feet, 5.5 is stored as 167.64 cm; in
        // inches, 66 is stored as 167.64 cm; in centimetres the value is stored as given. A null
        // height throws on unboxing.
        float centimetres = height;
        switch (getHeightUnit()) {
            case 1:
                centimetres = height * 30.48f;
                break;
            case 2:
                centimetres = height * 2.54f;
                break;
        }
        preferences.edit().putFloat("CURRENT_HEIGHT", centimetres).apply();
    }

    /**
     * USER_GENDER is stored as the string "0" for male or "1" for female.
     */
    public int getGender() {
        // Reads female (1) when unset; a stored value that is not a number makes parseInt throw.
        return Integer.parseInt(preferences.getString("USER_GENDER", "1"));
    }

    // Diet and food

    public void setDietDone(int day, boolean done) {
        // One flag per day, such as IS_DONE_DIET3 for day 3.
        preferences.edit().putBoolean("IS_DONE_DIET" + day, done).apply();
    }

    public boolean isShoppingChecked(int index) {
        return preferences.getBoolean("SHOPPING_OK_" + index, false);
    }

    public int getTargetCalories() {
        return preferences.getInt("TARGET_CALORIES", 2000);
    }

    /**
     * Base URL of the food and recipe search server; the default is the local stand-in
     * (stubs/foodserver) on 127.0.0.1.
     */
    public String getFoodServerUrl() {
        // A FOOD_SERVER_URL preference, when present, overrides the address from the string
        // resources.
        return preferences.getString("FOOD_SERVER_URL", context.getString(com.talnotec.female.kickboxingfitness.R.string.food_server_url));
    }

    // Google Fit / Health sync

    public boolean isSyncGoogleFit() {
        return preferences.getBoolean("SYNC_GOOGLE_FIT", false);
    }

    public void setSyncGoogleFit(boolean sync) {
        preferences.edit().putBoolean("SYNC_GOOGLE_FIT", sync).apply();
    }

    /**
     * A plan's flag read back from the signed-in account's "programs" node, kept as PROGRAM_<id>.
     */
    public void setFlag(int planId, boolean value) {
        // Example: plan 4's flag is stored under PROGRAM_4.
        preferences.edit().putBoolean("PROGRAM_" + planId, value).apply();
    }
}
