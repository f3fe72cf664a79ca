/*
 * Runs the start screen. It initializes remote config and the consent check, prepares ads, and
 * then opens language selection on the first launch or the main fitness screen on later launches.
 * onCreate stores the splash flags, loads the logo and background, parses the XML defaults into
 * the remote-config defaults cache, applies a fetch interval, starts a fetch, and requests a
 * consent update. loadAdsAndNavigate chooses one of three timed paths from the IS_FIRST_OPEN flag
 * and the ad settings, posting DelayedAction tasks on the two handlers. showSplashAd shows the
 * first loaded interstitial in priority order, or moves on when there is none. Both handlers are
 * emptied in onDestroy.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.talnotec.female.kickboxingfitness.ads.AdFlags;
import com.talnotec.female.kickboxingfitness.ads.AdManager;

import com.talnotec.female.kickboxingfitness.config.ConfigFetchListener;


import com.talnotec.female.kickboxingfitness.utils.ClickRouter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import com.talnotec.female.kickboxingfitness.config.RemoteConfig;

import continuation.ResultContinuation;

import data.ConfigCallable;

import executor.SameThreadExecutor;


import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import com.talnotec.female.kickboxingfitness.ads.AdCallback;

import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;


import com.talnotec.female.kickboxingfitness.ads.AdInitListener;
import com.talnotec.female.kickboxingfitness.ads.AdLoadListener;
import com.talnotec.female.kickboxingfitness.ads.ConsentCallback;
import com.talnotec.female.kickboxingfitness.utils.DelayedAction;
import com.talnotec.female.kickboxingfitness.ads.FullScreenCallback;

public class SplashActivity extends AppCompatActivity {

    public final Handler mainHandler = new Handler();
    /**
     * A separate handler from mainHandler; onDestroy empties both, so pending work on either does
     * not run after the activity is gone.
     */
    public final Handler adHandler = new Handler();
    /**
     * showSplashAd tries these in the order primary, secondary, tertiary and uses the first one
     * that is non-null.
     */
    public InterstitialAd primaryAd;
    public InterstitialAd secondaryAd;
    public InterstitialAd tertiaryAd;
    /**
     * Makes onResume ignore its first call, which is the normal start, and react only to later
     * resumes.
     */
    public boolean firstResume = true;
    /**
     * Once true, hasSplashAd reports false and onResume no longer tries to show an ad.
     */
    public boolean adShown = false;

    public ImageView logoView;
    public ImageView backgroundView;
    public TextView loadingText;
    public static final int INITIAL_STATE;
    public FullScreenCallback fullScreenCallback;
    public AppSettings prefs;
    public KProgressHUD loadingDialog;

    public int countdownSeconds = 5;
    public int retryCount = 0;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * The dialog is dismissed and its reference dropped only while it is showing; a HUD that is
     * not showing stays referenced. Any exception is printed and swallowed, so the caller goes on
     * with navigation either way.
     */
    public final void dismissLoadingDialog() {
        try {
            KProgressHUD dialog = loadingDialog;
            if (dialog != null) {
                Dialog hudDialog = dialog.mProgressDialog;
                if (hudDialog != null && hudDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with adShown false and only tertiaryAd loaded, this returns true. After an ad has
     * been shown, it returns false even when ads are still held.
     */
    public final boolean hasSplashAd() {
        if (adShown) {
            return false;
        }
        return primaryAd != null || secondaryAd != null || tertiaryAd != null;
    }

    public final void loadAdsAndNavigate() {
        // IS_FIRST_OPEN defaults to true when the key is absent, so a fresh install preloads both
        // ad groups. The splash ad group is loaded only when ads are also allowed.
        if (this.prefs.isAdEnabled() && prefs.preferences.getBoolean("IS_FIRST_OPEN", true)) {
            AdManager.getInstance().loadAds(this,
                    "YOUR_AD_UNIT_ID_1",
                    "YOUR_AD_UNIT_ID_2",
                    "YOUR_AD_UNIT_ID_3", new AdInitListener(this, 1));
            AdManager.getInstance().loadAds(this,
                    "YOUR_AD_UNIT_ID_4",
                    "YOUR_AD_UNIT_ID_5",
                    "YOUR_AD_UNIT_ID_6", new AdInitListener(this, 0));
            if (prefs.isAdEnabled() && prefs.isAdAllowed()) {
                AdManager.getInstance().loadSplashAds(this,
                        "YOUR_AD_UNIT_ID_7",
                        "YOUR_AD_UNIT_ID_8",
                        "YOUR_AD_UNIT_ID_9", new AdCallback(25));
            }
        }

        // The flag is read again to pick the path. A first open posts DelayedAction 3 on
        // mainHandler after 8000 ms. On later opens with ads enabled, ads allowed and
        // "inter_splash" true, three interstitials load with one shared request and DelayedAction
        // 28 is posted on adHandler after 5000 ms. Otherwise DelayedAction 4 is posted on
        // mainHandler after 3000 ms.
        boolean isFirstOpen = prefs.preferences.getBoolean("IS_FIRST_OPEN", true);
        if (isFirstOpen) {
            mainHandler.postDelayed(new DelayedAction(this, 3), 8000L);
        } else if (this.prefs.isAdEnabled() && prefs.isAdAllowed() && RemoteConfig.getInstance().getBoolean( "inter_splash")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID_7", adRequest, new AdLoadListener(this, 0));
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID_8", adRequest, new AdLoadListener(this, 1));
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID_9", adRequest, new AdLoadListener(this, 2));
            adHandler.postDelayed(new DelayedAction(this, 28), 5000L);
        } else {
            mainHandler.postDelayed(new DelayedAction(this, 4), 3000L);
        }
    }

    /**
     * Builds a spinning, non-cancelable HUD labelled "Loading ad..." with 50% dim. Nothing is
     * built when the activity is finishing. Exceptions are printed so that a failed dialog does
     * not stop the ad flow.
     */
    public final void showLoadingDialog() {
        try {
            if (!isFinishing()) {
                KProgressHUD loading = KProgressHUD.create(this);
                loading.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                KProgressHUD.ProgressDialog hudDialog = loading.mProgressDialog;
                hudDialog.mLabel = "Loading ad...";
                // The label text view may not exist yet; in that case only mLabel is set.
                TextView labelView = hudDialog.mLabelText;
                if (labelView != null) {
                    labelView.setText("Loading ad...");
                    hudDialog.mLabelText.setVisibility(View.VISIBLE);
                }
                loading.mProgressDialog.setCancelable(false);
                loading.mProgressDialog.setOnCancelListener(null);
                loading.mAnimateSpeed = 1;
                loading.mDimAmount = 0.5f;
                if (loading.mProgressDialog == null || !loading.mProgressDialog.isShowing()) {
                    loading.mProgressDialog.show();
                }
                // Kept so that dismissLoadingDialog can find and close this HUD later.
                this.loadingDialog = loading;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with primaryAd null and secondaryAd loaded, the secondary ad gets the shared
     * callback and the loading dialog, and DelayedAction 1 is posted after 800 ms. The code passed
     * to DelayedAction tells which of the three ads the delayed step refers to.
     */
    public final void showSplashAd() {
        if (hasSplashAd()) {
            Log.d("SplashActivity", "show splash inter ad in activity: ");
            if (primaryAd != null) {
                showLoadingDialog();
                primaryAd.setFullScreenContentCallback(fullScreenCallback);
                // This handler is created here, not taken from the fields, so onDestroy does not
                // clear the post.
                new Handler().postDelayed(new DelayedAction(this, 0), 800L);
            } else {
                final InterstitialAd secondAd = this.secondaryAd;
                if (secondAd != null) {
                    secondAd.setFullScreenContentCallback(fullScreenCallback);
                    showLoadingDialog();
                    new Handler().postDelayed(new DelayedAction(this, 1), 800L);
                } else {
                    final InterstitialAd thirdAd = this.tertiaryAd;
                    if (thirdAd != null) {
                        thirdAd.setFullScreenContentCallback(fullScreenCallback);
                        showLoadingDialog();
                        new Handler().postDelayed(new DelayedAction(this, 2), 800L);
                    } else {
                        openNextScreen();
                    }
                }
            }
        } else {
            openNextScreen();
        }
    }

    /**
     * Both branches call finish, so back navigation from the next screen does not return to the
     * splash.
     */
    public final void openNextScreen() {
        boolean isFirstOpen = prefs.preferences.getBoolean("IS_FIRST_OPEN", true);
        if (isFirstOpen) {
            startActivity(new Intent(this, LanguageFirstOpenActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, FitnessActivity.class));
            finish();
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        String language = AppSettings.getPreferences(context).getString("ST_LANGUAGE", "");
        // Same language rule as elsewhere: a value longer than two characters is cut to its first
        // two, and anything else falls back to the device default.
        if (!language.isEmpty() && language.length() > 2) {
            language = language.substring(0, 2);
        } else {
            language = Locale.getDefault().getLanguage();
        }
        Context wrapContext = LocaleHelper.wrapContext(context, language);
        super.attachBaseContext(wrapContext);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558461, null, false);
        // every required child view has to be in the layout
        for (int id : new int[]{2131362246, 2131362267, 2131362738, 2131362808}) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        setContentView(view);
        // Keeps the display on through the timed waits and ad loading.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // One callback instance is shared by whichever of the three interstitials is shown.
        fullScreenCallback = new FullScreenCallback(this,1);
        FirebaseAnalytics.getInstance(this).a(new Bundle(), "SplashScreen");

        prefs = new AppSettings(this);
        SharedPreferences.Editor editor = prefs.editor;
        // commit writes synchronously, so both flags are stored as true before the rest of startup
        // runs, on every launch.
        editor.putBoolean("OK_SPLASH", true);
        editor.commit();
        prefs.editor.putBoolean("IS_SHOW_RATE", true).commit();

        logoView = findViewById(2131362246);
        logoView.setOnClickListener(new ClickRouter(this,11));
        backgroundView = findViewById(2131362267);
        loadingText = findViewById(2131362808);

        Animation loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_text_anim);
        // fillAfter keeps the animation's final state on the text after it ends.
        loadingAnimation.setFillAfter(true);
        new RequestOptions().centerCrop().transform(new RoundedCorners(1));

        // Glide requests made with the application context are not tied to this activity's
        // lifecycle.
        RequestManager logoManager = Glide.with(this.getApplicationContext());
        RequestBuilder logoRequest = logoManager.as(Drawable.class);
        logoRequest.load(Integer.valueOf(R.drawable.martial_kick)).into(logoView);
        RequestManager backgroundManager = Glide.with(this.getApplicationContext());
        RequestBuilder backgroundRequest = backgroundManager.as(Drawable.class);
        backgroundRequest.load(Integer.valueOf(R.drawable.bg_splash)).into(backgroundView);

        loadingText.startAnimation(loadingAnimation);
        RemoteConfig remoteConfig = RemoteConfig.getInstance();

        // read the remote config defaults: <entry><key>..</key><value>..</value></entry>
        Context configContext = remoteConfig.context;
        // Example: an entry with key "a" and value "b" adds a=b. A later entry with the same key
        // overwrites the earlier one, because HashMap.put replaces the value.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.frc_defaults);
                String tag = null;
                String key = null;
                String value = null;
                for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry lacking a key or a value is logged and skipped. Both are
                            // reset at every entry end, so a half-filled entry cannot leak into
                            // the next one.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag at each end tag makes whitespace text between elements
                        // get no key or value assignment.
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        switch (tag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            ConfigContainer.Builder snapshotBuilder = ConfigContainer.newBuilder();
            // The parsed map becomes the JSON body of a config snapshot stored in the defaults
            // cache. The continuation runs on the thread that completes the put.
            snapshotBuilder.builderConfigsJson = new JSONObject(defaults);
            ConfigContainer snapshot = snapshotBuilder.build();
            remoteConfig.defaultsCache.put(snapshot).onSuccessTask(SameThreadExecutor.INSTANCE, new ResultContinuation(1));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 600 seconds means a fetch may hit the server at most once every ten minutes; a cached
        // result is used in between.
        long fetchInterval = 600L;
        if (fetchInterval < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                    + fetchInterval + " is an invalid argument");
        }
        settingsBuilder.minimumFetchInterval = fetchInterval;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder);
        // The settings are applied on remote config's own executor, away from this thread.
        Tasks.call(remoteConfig.executor, new ConfigCallable(2, remoteConfig, settings));
        // The fetch starts right away, and its completion is handled by ConfigFetchListener.
        remoteConfig.fetchConfig().addOnCompleteListener(new ConfigFetchListener(remoteConfig));

        ConsentDebugSettings.Builder consentRequestParametersBuilder = new ConsentDebugSettings.Builder(this);
        // The debug settings make the consent SDK treat the registered test device as located in
        // the EEA.
        consentRequestParametersBuilder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
        consentRequestParametersBuilder.addTestDeviceHashedId("0E8BE4E5F8ED429942ED41C90AA9B61D");
        ConsentDebugSettings debugSettings = consentRequestParametersBuilder.build();

        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        builder.setConsentDebugSettings(debugSettings);
        ConsentRequestParameters params = builder.build();
        // Separate ConsentCallback instances receive the success and the failure outcome of the
        // consent update.
        zza.zza(this).zzb().requestConsentInfoUpdate(this, params, new ConsentCallback(this), new ConsentCallback(this));

        // The global ad flag mirrors the stored setting on every launch, so code outside this
        // activity sees the current value.
        AdFlags.getInstance().adsDisabled = !prefs.isAdEnabled();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending work on both handlers is dropped here, so a left splash opens nothing.
        adHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // the first resume is the normal start; later ones return from an ad
        if (firstResume) {
            firstResume = false;
            return;
        }
        // A resume after an ad has already been shown does nothing here.
        if (!adShown) {
            showSplashAd();
        }
    }
}
