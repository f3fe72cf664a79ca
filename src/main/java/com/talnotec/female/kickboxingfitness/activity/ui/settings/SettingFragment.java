/*
 * Builds the settings screen from R.xml.settings_preferences and wires the rows that do more than
 * store a value. A language change recreates the activity, the reminder row navigates to the
 * reminder screen, the account row opens a sign-in or sign-out dialog depending on the current
 * Firebase user, and the sync switch hands off to a separate sheet. updateSettings refreshes the
 * account summary and the switch from the current user and stored sync flag, and can be called
 * again whenever either changes.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.settings;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import app.dialogs.SignOutDialog;
import app.dialogs.UserUpdateDialog;
import app.fitness.SyncSettingsFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

/**
 * Settings tab: language, the reminder list, voice, sound, music, rest time, exercise speed, the
 * signed-in account and the Health Connect sync switch (SYNC_FIT). Each value is a plain preference under the key the
 * other screens read.
 */
public class SettingFragment extends PreferenceFragmentCompat {
    public AppSettings appSettings;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey);
        // Created here and not at construction because requireContext only works once the fragment
        // is attached.
        appSettings = new AppSettings(requireContext());

        // A new language is applied by recreating the screen once the value is stored.
        findPreference("ST_LANGUAGE").setOnPreferenceChangeListener((preference, value) -> {
            getListView().post(() -> requireActivity().recreate());
            return true;
        });
        findPreference("REMINDER").setOnPreferenceClickListener(preference -> {
            NavHostFragment.findNavController(this).navigate(R.id.navigation_reminder);
            return true;
        });
        // Signed out: the sign-in sheet; signed in: the sign-out question.
        findPreference("ACCOUNT").setOnPreferenceClickListener(preference -> {
            if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                // The dialogs go on the activity's fragment manager under fixed tags, outliving
                // this fragment's own child fragments.
                new UserUpdateDialog().show(requireActivity().getSupportFragmentManager(), "USER_UPDATE");
            } else {
                new SignOutDialog().show(requireActivity().getSupportFragmentManager(), "SIGN_OUT");
            }
            return true;
        });
        // The switch opens the sync sheet, whose own switch turns the sync on or off.
        SwitchPreference sync = findPreference("SYNC_FIT");
        sync.setOnPreferenceChangeListener((preference, value) -> {
            new SyncSettingsFragment().show(requireActivity().getSupportFragmentManager(), "SYNC_SETTINGS");
            // Returning false rejects the change, so the switch and its stored value stay as they
            // were until updateSettings reads SYNC_GOOGLE_FIT again.
            return false;
        });
        // Sets the account row and the switch once at creation; later changes need another call to
        // updateSettings or setUser.
        updateSettings(FirebaseAuth.getInstance().getCurrentUser());
    }

    /**
     * Shows who is signed in; null shows the signed-out state.
     */
    public void setUser(FirebaseUser user) {
        Preference account = findPreference("ACCOUNT");
        if (user == null) {
            account.setSummary(R.string.not_signed_in);
        } else {
            // The summary shows the user's UID through the signed_in_as format string.
            account.setSummary(getString(R.string.signed_in_as, user.getUid()));
        }
    }

    /**
     * Brings the account row and the sync switch in line with the user and SYNC_GOOGLE_FIT.
     */
    public void updateSettings(FirebaseUser user) {
        setUser(user);
        ((SwitchPreference) findPreference("SYNC_FIT")).setChecked(appSettings.isSyncGoogleFit());
    }
}
