/*
 * Hosts tabbed pages for the shopping-list items held by the plan repository. attachBaseContext
 * wraps the context in the stored language before any view is inflated. applyOverrideConfiguration
 * copies the base configuration while keeping the caller's uiMode. onCreate loads the done and
 * pending item lists into fields, builds a TabPagerAdapter, links the tab layout to the pager, and
 * restores the last page from the "PAGER_SAVED" preference. A PageChangeListener is then
 * registered on the pager.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

import java.util.ArrayList;
import java.util.Locale;

import com.talnotec.female.kickboxingfitness.utils.LocaleHelper;

import paging.PageChangeListener;

import ui.TabPagerAdapter;

public class ShoppingListActivity extends AppCompatActivity
{
    public AppSettings prefs;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public PlanRepository repository;
    /**
     * Filled in onCreate by loadItems(true); pendingItems below comes from loadItems(false).
     */
    public ArrayList doneItems;
    public ArrayList pendingItems;

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        // The override takes every setting from the base context's current configuration except
        // uiMode, which keeps the value it arrived with. A null configuration is passed on
        // untouched.
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // A stored value longer than two characters, such as "pt-BR", is cut to "pt". An empty
        // value or one of two characters or fewer uses the device's default language instead.
        String language = AppSettings.getPreferences(context).getString("ST_LANGUAGE", "");
        if (!language.isEmpty() && language.length() > 2) {
            language = language.substring(0, 2);
        } else {
            language = Locale.getDefault().getLanguage();
        }
        Context wrapContext = LocaleHelper.wrapContext(context, language);
        // The locale-wrapped context becomes the base context, so resources inflated later use the
        // chosen language.
        super.attachBaseContext(wrapContext);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558460, null, false);
        // every required child view has to be in the layout
        for (int id : new int[]{2131362710, 2131362978}) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        setContentView(view);
        prefs = new AppSettings(this);
        repository = ((FitnessApplication) getApplicationContext()).repository;
        viewPager = findViewById(2131362978);
        tabLayout = findViewById(2131362710);
        doneItems = repository.loadItems(true);
        pendingItems = repository.loadItems(false);
        viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(),0));
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
        // before this call.
        tabLayout.setupWithViewPager(viewPager);
        // The saved index defaults to 0 when the preference is absent. The true argument requests
        // a smooth scroll to that page.
        viewPager.setCurrentItem(prefs.preferences.getInt("PAGER_SAVED", 0), true);
        // register the page listener on the pager's listener list
        PageChangeListener listener = new PageChangeListener(this,1);
        viewPager.addOnPageChangeListener(listener);
    }
}
