/*
 * Lets a first-time user pick the app language before the intro. onCreate fills LanguageAdapter
 * with the language rows and marks the row whose code matches the saved setting. finishLanguage
 * saves the pick and moves on. The screen itself is shown in the saved language, or in the device
 * language before any choice.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.language;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LanguageAdapter;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.onboarding.BoardingActivity;
import com.talnotec.female.kickboxingfitness.model.LabelInfo;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.Locale;

/**
 * First-open language choice. The chosen code is saved as ST_LANGUAGE, which every screen's
 * attachBaseContext applies; Done goes on to the intro pages.
 */
public class LanguageFirstOpenActivity extends AppCompatActivity {
    public RecyclerView rcLanguage;
    public FrameLayout layoutAdNative;
    public ShimmerFrameLayout shimmerFrameLayout;

    public LanguageAdapter adapter;
    public AppSettings prefs;

    @Override
    public void attachBaseContext(Context context) {
        String language = AppSettings.getPreferences(context).getString("ST_LANGUAGE", "");
        // Any stored code of two characters or fewer, e.g. "" or "en", falls back to the device
        // language; "de_DE" gives "de".
        if (!language.isEmpty() && language.length() > 2) {
            language = language.substring(0, 2);
        } else {
            language = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(LocaleHelper.wrapContext(context, language));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_first_open);
        ButterKnife.bind(this);
        prefs = new AppSettings(this);

        // Codes keep the region, since a stored code of two letters or fewer reads as "device
        // language" in attachBaseContext.
        ArrayList<LabelInfo> languages = new ArrayList<>();
        languages.add(new LabelInfo(R.drawable.flag_en, "English", "en_US"));
        languages.add(new LabelInfo(R.drawable.flag_es, "Español", "es_ES"));
        languages.add(new LabelInfo(R.drawable.flag_fr, "Français", "fr_FR"));
        languages.add(new LabelInfo(R.drawable.flag_de, "Deutsch", "de_DE"));
        languages.add(new LabelInfo(R.drawable.flag_pt, "Português", "pt_BR"));
        languages.add(new LabelInfo(R.drawable.flag_it, "Italiano", "it_IT"));

        adapter = new LanguageAdapter();
        // The adapter is configured through its fields before it is attached to the list.
        adapter.languages = languages;
        adapter.activity = this;
        // -1 means no row is selected, and it stays so when the saved code matches no row.
        adapter.selectedPosition = -1;
        String saved = prefs.getLanguage();
        for (int i = 0; i < languages.size(); i++) {
            // Codes are compared exactly, region included, so a saved "en_GB" matches no row.
            if (languages.get(i).subtitle.equals(saved)) {
                adapter.selectedPosition = i;
            }
        }
        rcLanguage.setLayoutManager(new LinearLayoutManager(this));
        rcLanguage.setAdapter(adapter);

        // No native ad ever loads here, so its placeholder goes away.
        shimmerFrameLayout.stopShimmer();
        layoutAdNative.setVisibility(View.GONE);
    }

    /**
     * With no row picked, ST_LANGUAGE stays as it was and the device language goes on being used.
     */
    public void finishLanguage() {
        String code = adapter.getSelectedCode();
        if (!code.isEmpty()) {
            prefs.editor.putString("ST_LANGUAGE", code);
            // commit writes synchronously, so the next screen's attachBaseContext already reads
            // the new code.
            prefs.editor.commit();
        }
        startActivity(new Intent(this, BoardingActivity.class));
        // Removes this screen, so Back from the intro does not return to the language choice.
        finish();
    }
}
