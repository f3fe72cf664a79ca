/*
 * Loads the old settings screen from XML and wires its preferences to the host activity, which
 * must implement SettingListener. Change listeners return true so the new value is stored, and
 * they post the host call to the view so it runs afterwards; click listeners call the host at
 * once.
 */
package com.talnotec.female.kickboxingfitness.screen;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

/**
 * Settings of the drawer main screen: language (applied by restarting the app), the voice test,
 * Google Fit sync, rating and deleting all data. The host does the work through SettingListener;
 * a switch or list reaches it after its new value is stored.
 */
public class SettingFragment extends PreferenceFragment {
    public SettingListener listener;

    public interface SettingListener {
        void showRateDialog();

        void setVoiceLanguage(String lang);

        void showDeleteDataDialog();

        void restartApp();

        void syncGoogleFit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.setting_old);
        getActivity().setTitle(R.string.mn_setting);
        // The cast throws ClassCastException when the activity does not implement SettingListener.
        listener = (SettingListener) getActivity();
        findPreference("ST_LANGUAGE").setOnPreferenceChangeListener((preference, value) -> {
            // post delays the restart until this listener has returned true and the preference has
            // saved the new language.
            getView().post(() -> listener.restartApp());
            return true;
        });
        findPreference("SYNC_GOOGLE_FIT").setOnPreferenceChangeListener((preference, value) -> {
            getView().post(() -> listener.syncGoogleFit());
            return true;
        });
        findPreference("VOICE_TEST").setOnPreferenceClickListener(preference -> {
            // Passes the app's current two-letter language code, read through getDifficulty.
            listener.setVoiceLanguage(new AppSettings(getActivity()).getDifficulty());
            return true;
        });
        findPreference("RATE_US").setOnPreferenceClickListener(preference -> {
            listener.showRateDialog();
            return true;
        });
        findPreference("DELETE_DATA").setOnPreferenceClickListener(preference -> {
            listener.showDeleteDataDialog();
            return true;
        });
    }
}
