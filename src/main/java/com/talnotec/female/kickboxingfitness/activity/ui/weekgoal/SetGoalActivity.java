/*
 * Shows a screen where the user picks a weekly workout goal from 1 to 7 on a number picker and a
 * first day of the week from a spinner with three weekday names. Both start from the AppSettings
 * preferences "GOAL_OF_WEEK" and "FIRST_DAY_OF_WEEK". Picker changes, spinner selections and
 * button clicks go to a SetupListener, another SetupListener and a ClickRouter, each built with
 * this activity. Before creation the base context is wrapped with a stored or device language. A
 * banner ad is requested only when the ad settings and the remote "banner" flag allow it.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.weekgoal;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import com.talnotec.female.kickboxingfitness.config.RemoteConfig;
import app.dispatch.TaskDispatcher;
import com.talnotec.female.kickboxingfitness.databinding.MyWorkoutBinding;
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.content.SetupListener;
import com.talnotec.female.kickboxingfitness.utils.ClickRouter;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;


public class SetGoalActivity extends AppCompatActivity {

    public MyWorkoutBinding binding;
    public AppSettings settings;
    /**
     * Spinner position into dayNames, so 0 to 2, loaded from "FIRST_DAY_OF_WEEK"; the default 0
     * selects the Monday entry.
     */
    public int firstDayOfWeek = 0;
    /**
     * Workout days per week shown on the picker, whose range is 1 to 7; the default 5 matches the
     * preference fallback in onCreate.
     */
    public int goalOfWeek = 5;
    /**
     * Localized weekday names in the fixed order Monday, Saturday, Sunday, filled in onCreate; the
     * stored spinner position indexes this order, so reordering it changes what saved values mean.
     */
    public final String[] dayNames = new String[3];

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
        // Inflated without a parent; the root must be a RelativeLayout because it is cast to one
        // below.
        View root = getLayoutInflater().inflate(2131558459, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int missingId = 2131361882;
        if ((AdView) ViewBindings.findChildViewById(root, 2131361882) != null) {
            missingId = 2131361942;
            if ((LinearLayout) ViewBindings.findChildViewById(root, 2131361942) != null) {
                missingId = 2131361972;
                Button saveButton = (Button) ViewBindings.findChildViewById(root, 2131361972);
                if (saveButton != null) {
                    missingId = 2131362220;
                    if ((ImageView) ViewBindings.findChildViewById(root, 2131362220) != null) {
                        missingId = 2131362475;
                        NumberPicker goalPicker = (NumberPicker) ViewBindings.findChildViewById(root, 2131362475);
                        if (goalPicker != null) {
                            missingId = 2131362674;
                            Spinner daySpinner = (Spinner) ViewBindings.findChildViewById(root, 2131362674);
                            if (daySpinner != null) {
                                RelativeLayout layout = (RelativeLayout) root;
                                // The binding keeps the button as primary, the picker as secondary
                                // and the spinner as tertiary, and the code below reads them back
                                // through matching casts.
                                binding = new MyWorkoutBinding(layout, saveButton, goalPicker, daySpinner, 7);
                                setContentView(layout);
                                setTitle(getString(2131952335));
                                settings = new AppSettings(this);

                                Locale locale = Locale.getDefault();
                                SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", locale);

                                // Both reads use the same defaults as the field initializers, so a
                                // first launch shows goal 5 and the Monday entry.
                                goalOfWeek = settings.preferences.getInt("GOAL_OF_WEEK", 5);
                                firstDayOfWeek = settings.preferences.getInt("FIRST_DAY_OF_WEEK", 0);

                                ((NumberPicker) binding.secondary).setMinValue(1);
                                ((NumberPicker) binding.secondary).setMaxValue(7);
                                ((NumberPicker) binding.secondary).setValue(goalOfWeek);
                                ((NumberPicker) binding.secondary).setWrapSelectorWheel(false);

                                // Setting DAY_OF_WEEK moves the calendar within its current week,
                                // and the "EEEE" pattern formats the full localized name, e.g.
                                // "Sunday" in English.
                                Calendar cal = Calendar.getInstance(Locale.getDefault());
                                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                                dayNames[0] = dateFormat.format(cal.getTime());
                                cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                                dayNames[1] = dateFormat.format(cal.getTime());
                                cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                                dayNames[2] = dateFormat.format(cal.getTime());

                                // The selection is applied after the listener is attached, so the
                                // listener may also be called for the restored position.
                                ArrayAdapter adapter = new ArrayAdapter(this, 2131558707, dayNames);
                                ((Spinner) binding.tertiary).setAdapter(adapter);
                                ((Spinner) binding.tertiary).setOnItemSelectedListener(new SetupListener(this, 4));
                                ((Spinner) binding.tertiary).setSelection(firstDayOfWeek);

                                ((NumberPicker) binding.secondary).setOnValueChangedListener(new SetupListener(this, 2));
                                ((Button) binding.primary).setOnClickListener(new ClickRouter(this, 19));

                                // The ad view is hidden first and stays hidden unless both
                                // settings checks and the remote flag pass.
                                AdView mAdView = findViewById(R.id.ad_view);
                                mAdView.setVisibility(View.GONE);
                                if (settings.canShowAds() && settings.canLoadAds() && RemoteConfig.getInstance().getBoolean("banner")) {
                                    com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest(new TaskDispatcher(8));
                                    mAdView.a(adRequest);
                                    mAdView.setAdListener(new BannerAdListener(mAdView, 9));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup fails; the message names the resource held in missingId at
        // that point.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
