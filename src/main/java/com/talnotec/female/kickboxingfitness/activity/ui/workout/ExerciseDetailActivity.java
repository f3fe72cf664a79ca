/*
 * Shows one exercise passed as the "ExerciseObject" extra: a looping video from a raw resource,
 * its name and its description. Interstitial and native ads are added when AppSettings and remote
 * flags allow. Back navigation for exercises at even positions, with the interstitial flag on,
 * goes to AdManager.showInterstitialAd with an ExerciseDetailTask instead of finishing directly.
 * onResume finishes the screen once interstitialShown is true; this class only initialises and
 * resets that flag.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

import androidx.appcompat.app.AppCompatActivity;
import com.talnotec.female.kickboxingfitness.ads.AdManager;
import com.talnotec.female.kickboxingfitness.ads.AdCallback;
import com.talnotec.female.kickboxingfitness.config.RemoteConfig;
import com.talnotec.female.kickboxingfitness.databinding.MyWorkoutBinding;
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;
import app.ui.click.LoopingPreparedListener;
import app.workout.support.ExerciseDetailTask;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;

import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;


import java.util.Locale;


public class ExerciseDetailActivity extends AppCompatActivity {
    public ExerciseObject exercise;
    /**
     * Constant 0 passed to the ExerciseDetailTask used on back; the native ad path passes 1
     * instead.
     */
    public static final int defaultFlag;
    public AppSettings settings;
    public MyWorkoutBinding binding;
    /**
     * Boxed flag, unboxed in onResume; starts false.
     */
    public Boolean interstitialShown = Boolean.FALSE;
    static {
        defaultFlag = 0;
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context context) {
        String lang = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        if (!lang.isEmpty() && lang.length() > 2) {
            lang = lang.substring(0, 2);
        } else {
            lang = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(LocaleHelper.wrap(context, lang));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is cast to RelativeLayout once every lookup has succeeded.
        View root = getLayoutInflater().inflate(2131558434, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int missingId = 2131361912;
        missing:
        {
            if (ViewBindings.findChildViewById(root, 2131361912) != null) {
                missingId = 2131362036;
                View content = ViewBindings.findChildViewById(root, 2131362036);
                if (content != null) {
                    // The nested content view has its own ids; a failure inside it is reported by
                    // the throw after this block, using missingContentId and the content view's
                    // resources.
                    int missingContentId = 2131362164;
                    FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(content, 2131362164);
                    if (contentFrame != null) {
                        missingContentId = 2131362840;
                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(content, 2131362840);
                        if (descriptionText != null) {
                            missingContentId = 2131362883;
                            TextView nameText = (TextView) ViewBindings.findChildViewById(content, 2131362883);
                            if (nameText != null) {
                                NestedScrollView scrollView = (NestedScrollView) content;
                                // Inner binding: frame, description text as secondary and name
                                // text as tertiary; the outer binding holds it as primary.
                                MyWorkoutBinding detailContent = new MyWorkoutBinding(contentFrame, descriptionText, nameText, 8);
                                missingId = 2131362229;
                                if (ViewBindings.findChildViewById(root, 2131362229) != null) {
                                    missingId = 2131362288;
                                    FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(root, 2131362288);
                                    if (adFrame != null) {
                                        missingId = 2131362292;
                                        if (ViewBindings.findChildViewById(root, 2131362292) != null) {
                                            missingId = 2131362763;
                                            if (ViewBindings.findChildViewById(root, 2131362763) != null) {
                                                missingId = 2131362764;
                                                if (ViewBindings.findChildViewById(root, 2131362764) != null) {
                                                    missingId = 2131362963;
                                                    CustomVideoView videoView = (CustomVideoView) ViewBindings.findChildViewById(root, 2131362963);
                                                    if (videoView != null) {
                                                        RelativeLayout layout = (RelativeLayout) root;
                                                        // Outer binding: detail content as primary, ad frame
                                                        // as secondary and video view as tertiary.
                                                        binding = new MyWorkoutBinding(layout, detailContent, adFrame, videoView, 4);
                                                        setContentView(layout);
                                                        // The toolbar is looked up after setContentView so
                                                        // it exists; the up arrow is handled in
                                                        // onOptionsItemSelected.
                                                        setSupportActionBar((Toolbar) this.findViewById(2131362763));
                                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                        settings = new AppSettings(this);
                                                        // Without extras the views stay empty and exercise
                                                        // stays null.
                                                        Bundle extras = getIntent().getExtras();
                                                        if (extras != null) {
                                                            // Any failure, such as a missing parcelable making
                                                            // exercise null, is printed, and the steps after it,
                                                            // including text, ads and loadNativeAd, are skipped.
                                                            try {
                                                                exercise = extras.getParcelable("ExerciseObject");
                                                                // The video is the raw resource named by the
                                                                // exercise's video field (e.g. "ex_jab").
                                                                int videoId = this.getResources().getIdentifier(exercise.video, "raw", this.getPackageName());
                                                                // getIdentifier returns 0 when no raw resource has
                                                                // that name, which gives a URI ending in "/0".
                                                                Uri videoURI = Uri.parse("android.resource://" + this.getPackageName() + "/" + videoId);
                                                                ((CustomVideoView) binding.tertiary).setVideoURI(videoURI);
                                                                ((CustomVideoView) binding.tertiary).setOnPreparedListener(new LoopingPreparedListener(4));
                                                                ((CustomVideoView) binding.tertiary).start();
                                                                ((TextView) ((MyWorkoutBinding) binding.primary).tertiary).setText(exercise.name);
                                                                // The same name fills both the title and the name
                                                                // text.
                                                                setTitle(exercise.name);
                                                                ((TextView) ((MyWorkoutBinding) binding.primary).secondary).setText(exercise.description);
                                                                // Loaded during creation; showing happens in
                                                                // onBackPressed under the same remote flag.
                                                                if (settings.canShowAds() && settings.canLoadAds() && RemoteConfig.getInstance().getBoolean("inter_exercise_detail")) {
                                                                    AdManager.getInstance().loadInterstitialAd(this,
                                                                            "ca-app-pub-0000000000000000/0000000004",
                                                                            "ca-app-pub-0000000000000000/0000000005",
                                                                            "ca-app-pub-0000000000000000/0000000006",
                                                                            new AdCallback(25));
                                                                }
                                                                loadNativeAd();
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Leaving the labelled block skips the content-level throw, so a
                                // missing view at root level is reported by the final throw with
                                // missingId.
                                break missing;
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(missingContentId)));
                }
            }
        }
        // Also reached directly when the first root view or the content view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        // For example, position 4 gives 4 % 2 == 0 and goes to the interstitial, while position 3
        // takes the normal back path.
        if (settings.canShowAds()) {
            if (RemoteConfig.getInstance().getBoolean("inter_exercise_detail") && this.exercise.position % 2 == 0) {
                AdManager.getInstance().showInterstitialAd(this, new ExerciseDetailTask(this, defaultFlag));
            } else
                super.onBackPressed();
        } else
            super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Once the flag is set, returning here finishes the screen through the superclass's back
        // handling, which skips this class's ad check.
        if (interstitialShown) {
            interstitialShown = false;
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow goes through onBackPressed, so it follows the same ad rules, and the method
        // returns true.
        if (id == android.R.id.home)
            onBackPressed();
        else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * A loaded ad is handed to an ExerciseDetailTask built with flag 1; when any check fails, the
     * ad frame is set to GONE so it takes no space.
     */
    public final void loadNativeAd() {
        if (settings.canShowAds() && settings.canLoadAds() && RemoteConfig.getInstance().getBoolean("native_exercise_detail")) {
            AdManager.getInstance().loadNativeAd(
                    this,
                    "ca-app-pub-0000000000000000/0000000001",
                    "ca-app-pub-0000000000000000/0000000002",
                    "ca-app-pub-0000000000000000/0000000003",
                    new ExerciseDetailTask(this, 1));
        } else {
            ((FrameLayout) binding.secondary).setVisibility(View.GONE);
        }
    }
}
