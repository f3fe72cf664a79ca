/*
 * Runs the app's main screen: a drawer-driven activity that swaps the workout plan list, reminder,
 * history and settings pages into one container and starts plan screens. It also handles ads,
 * in-app purchases, a store version check, rating prompts and Google Fit permission. onCreate
 * counts launches, shows the plan list, starts the once-per-process version check and sets up ads
 * and billing; after that the drawer, the back button and fragment callbacks drive the page swaps.
 * The static mainFragmentShown flag records whether the plan list is on screen and decides what
 * back does. pendingAction carries work across an interstitial or a child screen into onResume.
 */
package com.talnotec.female.kickboxingfitness;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import b.q.y;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.female.kickboxingfitness.activity.DietActivity;
import com.talnotec.female.kickboxingfitness.activity.PremiumActivity;
import com.talnotec.female.kickboxingfitness.activity.PreviewActivity;
import com.talnotec.female.kickboxingfitness.activity.RecommendActivity;
import com.talnotec.female.kickboxingfitness.activity.ReportActivity;
import com.talnotec.female.kickboxingfitness.activity.SplashActivity;
import com.talnotec.female.kickboxingfitness.activity.WeekActivity;
import com.talnotec.female.kickboxingfitness.billing.BillingManager;
import com.talnotec.female.kickboxingfitness.dialog.LaunchHelper;
import com.talnotec.female.kickboxingfitness.fragment.HistoryFragment;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.screen.MainFragment;
import com.talnotec.female.kickboxingfitness.fragment.ReminderFragment;
import com.talnotec.female.kickboxingfitness.screen.SettingFragment;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import app.dialogs.RatingDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import d.d.b.a.h.a.w40;

import java.util.Locale;

import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Element;

/**
 * Acts as the listener for drawer items, plan choices, setting actions and billing
 * acknowledgements, so the fragments and the billing manager call back into this activity.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        MainFragment.PlanListener, SettingFragment.SettingListener, BillingManager.BillingListener {

    /**
     * Both flags are static, so they outlive any one instance: firstLaunch keeps the version check
     * to one run per process, and mainFragmentShown is shared by every instance.
     */
    public static boolean firstLaunch = true, mainFragmentShown;
    public BillingManager billing;
    public AppSettings prefs;
    /**
     * Holds the last plan passed to onPlanChosen, which startPlanActivity reads; it stays null
     * until a plan is picked.
     */
    public CategoryObject plan = null;
    public TextToSpeech tts;

    public InterstitialAd interstitialAd;
    /**
     * Counts returns to the plan list through the drawer or the back button. An interstitial is
     * tried only on even counts: the first return (1) skips it and the second (2) may show it.
     */
    public int adCounter = 0;
    public VersionCheckTask versionTask;
    /**
     * 0 means nothing is waiting. 1 means start the chosen plan on the next onResume. 2 means
     * refresh the plan list on the next onResume after a plan screen.
     */
    public int pendingAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Use the toolbar as the action bar.
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        b.a.k.c_2 toggle = new b.a.k.c_2(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Sync the drawer indicator with the drawer state.
        toggle.a(toggle.b_4.isDrawerOpen(Gravity.START) ? 1.0F : 0.0F);
        if (toggle.e) {
            DrawerArrowDrawable arrowDrawable = toggle.c;
            int contentDescription = toggle.b_4.isDrawerOpen(Gravity.START) ? toggle.g : toggle.f;
            if (!toggle.i && !toggle.a.b()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.i = true;
            }
            toggle.a.a(arrowDrawable, contentDescription);
        }

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);

        pendingAction = 0;
        prefs = AppSettings.getInstance(this);
        // Count app launches.
        prefs.editor.putInt("OPEN_COUNT", prefs.getOpenCount() + 1);
        // Each onCreate of this activity adds one to OPEN_COUNT; openStoreListing and
        // onBackPressed compare this count against fixed limits.
        prefs.editor.commit();
        // The plan list is always the first page, so the flag starts true and back does not try to
        // return to it.
        mainFragmentShown = true;
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        FitnessApplication app = FitnessApplication.getInstance(this);
        MainFragment mainFrag = MainFragment.newInstance(app.repository.loadPlans());
        // The MAIN_FRAGMENT tag is how onResume later finds this page to refresh it.
        t.replace(R.id.content_main_layout, mainFrag, "MAIN_FRAGMENT");
        t.commit();
        // firstLaunch is static, so a new instance of this activity in the same process skips the
        // check.
        if (firstLaunch) {
            firstLaunch = false;
            // Cancelling any running task before starting a new one keeps at most one check alive.
            if (versionTask != null && versionTask.getStatus() == AsyncTask.Status.RUNNING) {
                versionTask.cancel(true);
                versionTask = null;
            }
            versionTask = new VersionCheckTask();
            versionTask.execute();
        }

        new LaunchHelper();

        // Ads.
        if (prefs.isAdsEnabled() && prefs.canRequestAds()) {
            w40.a().a(this, "ca-app-pub-0000000000000000~0000000000");
        }
        // Called whether or not ads are on. It always creates an InterstitialAd, so interstitialAd
        // is non-null after onCreate, but it configures the ad only when ads may be requested.
        loadInterstitialAd();

        // Init billing.
        billing = new BillingManager(this, this, !prefs.isAdsEnabled());
        billing.setup();
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (versionTask != null && versionTask.getStatus() == AsyncTask.Status.RUNNING) {
            versionTask.cancel(true);
            versionTask = null;
        }
        // billingClient is touched only when the manager reports ready; billing itself is always
        // set by onCreate before this runs.
        if (billing.isReady()) {
            if (billing.billingClient.b())
                billing.billingClient.a();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh check runs before the plan-start check. When pendingAction is 1,
        // startPlanActivity sets it to 2, and the refresh then waits for the resume after the plan
        // screen closes.
        if (pendingAction == 2) {
            pendingAction = 0;
            // Any exception while finding or refreshing the page is printed and dropped, so the
            // resume carries on.
            try {
                MainFragment mainFrag = (MainFragment) getSupportFragmentManager().findFragmentByTag("MAIN_FRAGMENT");
                if (mainFrag != null)
                    mainFrag.refresh();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        if (pendingAction == 1) {
            pendingAction = 0;
            startPlanActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Speech shuts down on every pause, so a voice test from setVoiceLanguage ends when the
        // activity leaves the foreground. The version task is cancelled too, and because
        // firstLaunch is already false it does not run again on return.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (versionTask != null && versionTask.getStatus() == AsyncTask.Status.RUNNING) {
            versionTask.cancel(true);
            versionTask = null;
        }
    }

    @Override
    public void showRateDialog() {
        new RatingDialog().show(getSupportFragmentManager(), "rate");
    }

    @Override
    public void setVoiceLanguage(String lang) {
        // Each call builds a new engine. The language and the test sentence are applied only once
        // initialisation reports SUCCESS, and QUEUE_ADD plays the sentence after anything already
        // queued.
        tts = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                tts.setLanguage(new Locale(lang));
                String speechString = "This is test voice!";
                tts.speak(speechString, TextToSpeech.QUEUE_ADD, null);
            }
        });
    }

    public void openStoreListing() {
        prefs.markStoreVisited();
        // The visit is marked first, but the store opens only while OPEN_COUNT is 40 or less; at
        // 41 the call only records the visit.
        if (prefs.getOpenCount() <=  40) {
            Uri uri = Uri.parse(new StringBuilder("market://details?id=").append(getPackageName()).toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            // The market scheme needs a store app to handle it; without one, the same listing
            // opens as a web page.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(getPackageName()).toString())));
            }
        }
    }

    public final void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Update New Version!");
        builder.setNegativeButton(getString(android.R.string.cancel), null);
        // OK sends the user to the store listing, subject to the open-count limit there.
        builder.setPositiveButton(getString(android.R.string.ok), (dialog, whichButton) -> openStoreListing());
        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The remove-ads item shows only when ads are on; when prefs is still null the item stays
        // hidden.
        if (prefs != null && prefs.isAdsEnabled())
            menu.findItem(R.id.action_remove_ads).setVisible(true);
        else
            menu.findItem(R.id.action_remove_ads).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_remove_ads) {
            // The purchase starts only once billing reports ready; otherwise a short toast is
            // shown.
            if (billing.isReady()) {
                billing.purchase("hazard.remove.ads");
            } else {
                Toast.makeText(this, "BillingClient not ready!", Toast.LENGTH_SHORT).show();
            }
        }
        if (id == R.id.action_premium) {
            startActivity(new Intent(this, PremiumActivity.class));
        }
        // The super call still runs for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // This runs before the branches below, so the workout, reminder and history pages all
        // start from a container with no settings page left in it.
        if (id == R.id.nav_workout || id == R.id.nav_reminder || id == R.id.nav_history) {
            removeSettings();
        }
        if (id == R.id.nav_remove_ads) {
            if (billing.isReady()) {
                billing.purchase("hazard.remove.ads");
            } else {
                Toast.makeText(this, "BillingClient not ready!", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_restart_progress) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.txt_restart_progress));
            builder.setNegativeButton(getString(android.R.string.cancel), null);
            builder.setPositiveButton(getString(android.R.string.ok), (dialog, whichButton) -> {
                // Progress is reset before restartApp relaunches from the splash screen.
                prefs.resetProgress();
                restartApp();
            });
            builder.show();
        } else if (id == R.id.nav_workout) {
            // If the plan list is already showing, the tap does nothing except close the drawer,
            // and adCounter does not advance.
            if (!mainFragmentShown) {
                adCounter++;
                if (interstitialAd != null && interstitialAd.a()
                        && adCounter % 2 == 0)
                    interstitialAd.a.c();
                // This is the same sequence as in onBackPressed. Both paths add to adCounter, so
                // the every-second-return cadence spans drawer and back returns.
                mainFragmentShown = true;
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                FitnessApplication app = FitnessApplication.getInstance(this);
                MainFragment mainFrag = MainFragment.newInstance(app.repository.loadPlans());
                t.replace(R.id.content_main_layout, mainFrag, "MAIN_FRAGMENT");
                t.commit();
            }
        } else if (id == R.id.nav_reminder) {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            ReminderFragment reminderFrag = new ReminderFragment();
            t.replace(R.id.content_main_layout, reminderFrag, null);
            t.commit();
            // Clearing the flag makes the next back press return to the plan list instead of
            // leaving.
            mainFragmentShown = false;

        } else if (id == R.id.nav_history) {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            HistoryFragment historyFrag = new HistoryFragment();
            t.replace(R.id.content_main_layout, historyFrag, null);
            t.commit();
            mainFragmentShown = false;

        } else if (id == R.id.nav_setting) {
            // Settings go through the framework fragment manager, not the support one. onActivityResult
            // and onGoogleFitConnected look it up there by "SETTING_FRAGMENT", so the manager and the
            // tag must stay matched. The page shown through the support one leaves, or it would show
            // under the settings.
            androidx.fragment.app.Fragment shown = getSupportFragmentManager().findFragmentById(R.id.content_main_layout);
            if (shown != null) {
                getSupportFragmentManager().beginTransaction().remove(shown).commit();
            }
            getFragmentManager().beginTransaction()
                    .replace(R.id.content_main_layout, new SettingFragment(), "SETTING_FRAGMENT")
                    .commit();
            mainFragmentShown = false;

        } else if (id == R.id.nav_rate) {
            showRateDialog();

        } else if (id == R.id.nav_share) {
            shareApp();

        } else if (id == R.id.nav_report) {
            Intent intent = new Intent(this, ReportActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_recommended) {
            Intent intent = new Intent(this, RecommendActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_diet) {
            Intent intent = new Intent(this, DietActivity.class);
            startActivity(intent);
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Every item closes the drawer, including those that open another screen or a dialog.
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * As an inner class, each task holds this activity so it can read the package name and show
     * the update dialog.
     */
    @SuppressLint("StaticFieldLeak")
    public class VersionCheckTask extends AsyncTask<Void, Void, String> {
        public VersionCheckTask(){
        }
        @Override
        public String doInBackground(Void... voids) {
            String newVersion = null;
            try {
                String urlOfAppFromPlayStore = "https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it";
                Connection connection = new HttpConnection();
                connection.url(urlOfAppFromPlayStore);
                // Fetches the store page with a 30-second timeout and takes the own text of the
                // eighth element matching the selector. Fewer matches, a network error or any
                // other exception leave newVersion null.
                Element element = connection.timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com").get().select(".hAyfc .htlgb").get(7);
                if (element != null) {
                    newVersion = element.ownText();
                }
            } catch (Exception ignored) {

            }
            return newVersion;
        }


        @Override
        public void onPostExecute(String newVersion) {
            super.onPostExecute(newVersion);

            if (newVersion != null && !newVersion.isEmpty()) {
                // A version with two or more dots is cut at its last dot so it can parse as a
                // float. For example, 1.2.3 becomes 1.2, which is below 1.22 and shows nothing;
                // 1.30 has one dot and parses as 1.3, which shows the update dialog.
                if (countChar(newVersion, '.') >= 2) {
                    newVersion = newVersion.substring(0, newVersion.lastIndexOf('.'));
                }
                // Text that still does not parse, such as text with letters, is dropped without a
                // dialog.
                try {
                    float playStoreVers = Float.valueOf(newVersion);
                    float currentVers = Float.valueOf("1.22");
                    if (playStoreVers > currentVers) {
                        showUpdateDialog();
                    }
                } catch (Exception ignored) {

                }
            }
            Log.d("HAHA", "Current version 1.22play store version " + newVersion);
        }
    }

    /**
     * Counts exact matches of c; an empty string gives 0.
     */
    public int countChar(String str, char c) {
        int count = 0;

        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == c)
                count++;
        }
        return count;
    }

    public void shareApp() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, link);
            // The chooser lets the user pick the target app; any failure to start it is only
            // printed.
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        // Without this branch the ad object exists but has no unit id or request.
        if (prefs.isAdsEnabled() && prefs.canRequestAds()) {
            interstitialAd.a(getString(R.string.ad_interstitial_unit_id));
            interstitialAd.a.a(new AdRequest.Builder().build().a);
            interstitialAd.a(new com.google.android.gms.ads.AdListener() {
                @Override
                public void a() {
                    // Load the next interstitial.
                    interstitialAd.a.a(new AdRequest.Builder().build().a);
                }
            });
        }
    }

    @Override
    public void onPremiumAcknowledged(boolean acknowledgedSuccessfully) {
        Log.d("HAHA", "acknowledgedPurchasePremium " + acknowledgedSuccessfully);
        // The premium flag follows the acknowledgement result both ways, so a failed
        // acknowledgement clears it.
        if (acknowledgedSuccessfully)
            prefs.setPremium(true);
        else
            prefs.setPremium(false);
    }

    @Override
    public void onRemoveAdsAcknowledged(boolean acknowledgedSuccessfully) {
        Log.d("HAHA", "acknowledgedPurchaseRemoveAd " + acknowledgedSuccessfully);
        // A successful remove-ads acknowledgement turns ads off and a failed one turns them on;
        // the menu item's visibility follows the next time onCreateOptionsMenu builds the menu.
        if (acknowledgedSuccessfully)
            prefs.setAdsEnabled(false);
        else
            prefs.setAdsEnabled(true);

    }

    @Override
    public void showDeleteDataDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.txt_delete_all_data) + "?");
        builder.setNegativeButton(getString(android.R.string.cancel), null);
        // OK empties the workout and user_status tables; nothing here refreshes the page or
        // restarts the app.
        builder.setPositiveButton(getString(android.R.string.ok), (dialog, whichButton) -> {
            FitnessApplication app = FitnessApplication.getInstance(this);
            app.dbHelper.database.execSQL("DELETE FROM workout");

            app = (FitnessApplication) getApplicationContext();
            app.dbHelper.database.execSQL("DELETE FROM user_status");
        });
        builder.show();
    }


    @Override
    public void restartApp() {
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, this one included, so the
        // splash screen starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void startPlanActivity() {
        // pendingAction is set to 2 before the null check, so the plan list refreshes on the next
        // resume even when no plan was chosen.
        pendingAction = 2;
        if (plan == null) return;
        // Type 1 opens the week view with the plan, and type 2 opens the preview at day 0; any
        // other type starts nothing.
        if (plan.type == 1) {
            Intent intent = new Intent(this, WeekActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PLAN", plan);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (plan.type == 2) {
            Intent intent = new Intent(this, PreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PLAN", plan);
            bundle.putInt("DAY", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onPlanChosen(CategoryObject plan) {
        this.plan = plan;
        // With ads on and interstitialAd.a() true, the plan start is deferred: pendingAction 1
        // makes the next onResume call startPlanActivity after interstitialAd.a.c() has run.
        // Otherwise the plan screen starts at once.
        if (prefs.isAdsEnabled() && interstitialAd != null && interstitialAd.a()) {
            pendingAction = 1;
            interstitialAd.a.c();
        } else {
            startPlanActivity();
        }
    }

    // The settings sit in the framework fragment manager, which the pages' support-manager replace does not reach.
    public void removeSettings() {
        android.app.Fragment setting = getFragmentManager().findFragmentByTag("SETTING_FRAGMENT");
        if (setting != null) {
            getFragmentManager().beginTransaction().remove(setting).commit();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first returns any other page to the plan list. Only when the plan list is showing
        // does it try the rating prompt, then the drawer, then leaving.
        if (!mainFragmentShown) {
            mainFragmentShown = true;
            removeSettings();
            adCounter++;
            if (interstitialAd != null && interstitialAd.a()
                    && adCounter % 2 == 0)
                interstitialAd.a.c();
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            FitnessApplication app = FitnessApplication.getInstance(this);
            MainFragment mainFrag = MainFragment.newInstance(app.repository.loadPlans());
            t.replace(R.id.content_main_layout, mainFrag, "MAIN_FRAGMENT");
            t.commit();
        } else if (prefs.getOpenCount() >= 2 && !prefs.sharedPreferences.getBoolean("IS_RATED", false)
                && prefs.canShowRateDialog()) {
            prefs.setCanShowRateDialog(false);
            new RatingDialog().show(getSupportFragmentManager(), "Rate");
        } else if (prefs.getOpenCount() == 20 && prefs.canShowRateDialog()) {
            prefs.setCanShowRateDialog(false);
            new RatingDialog().show(getSupportFragmentManager(), "Rate");
        } else if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /* Google Fit */

    @Override
    public void syncGoogleFit() {
        // When the Fit switch is on, permission for the listed data types is checked; when it is
        // off, only a toast is shown.
        if (prefs.isSyncGoogleFit()) {
            com.google.android.gms.fitness.FitnessOptions.Builder optionsBuilder = com.google.android.gms.fitness.FitnessOptions.builder();
            optionsBuilder.addDataType(DataType.m, com.google.android.gms.fitness.FitnessOptions.ACCESS_WRITE);
            optionsBuilder.addDataType(DataType.m, com.google.android.gms.fitness.FitnessOptions.ACCESS_READ);
            optionsBuilder.addDataType(DataType.p, com.google.android.gms.fitness.FitnessOptions.ACCESS_WRITE);
            com.google.android.gms.fitness.FitnessOptions fitnessOptions = optionsBuilder.build();
            boolean oAuthPermissionsApproved = GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this),
                    fitnessOptions);

            if (oAuthPermissionsApproved) {
                onGoogleFitConnected();
            } else {
                // Sync stays off until the permission result arrives in onActivityResult under
                // request code 888.
                prefs.setSyncGoogleFit(false);
                GoogleSignIn.requestPermissions(this, 888,
                        GoogleSignIn.getLastSignedInAccount(this),
                        fitnessOptions);
            }
        } else {
            Toast.makeText(this, "Disconnected to Google Fit successfully!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 888 is handled. A cancel or refusal turns sync off and unchecks the switch
        // if the settings page is present.
        if (requestCode == 888) {
            if (resultCode == Activity.RESULT_OK) {
                onGoogleFitConnected();
            } else {
                prefs.setSyncGoogleFit(false);
                SettingFragment fitFragment = (SettingFragment) getFragmentManager().findFragmentByTag("SETTING_FRAGMENT");
                if (fitFragment != null) {
                    SwitchPreference fitPreference = (SwitchPreference) fitFragment.findPreference("SYNC_GOOGLE_FIT");
                    fitPreference.setChecked(false);
                }
            }
        }
    }

    /**
     * Called both when permission already exists and after a granted request. It saves sync as on
     * and checks the SYNC_GOOGLE_FIT switch if the settings page is attached.
     */
    public final void onGoogleFitConnected() {
        Toast.makeText(this, "Connected to Google Fit successfully!", Toast.LENGTH_SHORT).show();
        prefs.setSyncGoogleFit(true);
        SettingFragment fitFragment = (SettingFragment) getFragmentManager().findFragmentByTag("SETTING_FRAGMENT");
        if (fitFragment != null) {
            SwitchPreference fitPreference = (SwitchPreference) fitFragment.findPreference("SYNC_GOOGLE_FIT");
            fitPreference.setChecked(true);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String languageCode = sharedPrefs.getString("ST_LANGUAGE", "");
        // Only the first two characters of a longer saved code are used, so en_US gives en. An
        // empty code, or any code of two characters or fewer such as en, falls back to the device
        // language.
        if (languageCode.isEmpty() || languageCode.length() <= 2)
            languageCode = Locale.getDefault().getLanguage();
        else
            languageCode = languageCode.substring(0, 2);
        Context context = y.b(newBase, languageCode);
        super.attachBaseContext(context);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the override's uiMode and copies every other field from the base context's
        // current configuration, which attachBaseContext set up.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

}
