/*
 * Sets up the diet screen in onCreate and keeps its done-day count in line with the stored
 * preferences. The adapter draws the rows, and showProgress recounts the same preference keys;
 * onRestart repeats both after returning from a day or a reset. The menu either confirms a reset
 * through FoodDialogClickListener kind 1 or goes back.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodDialogClickListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.DietListAdapter;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

/**
 * The 30-day diet: a row per day (DietListAdapter type 1, done days marked), the plan's progress, the
 * banner and the shopping list button. Reset in the menu clears every day after asking.
 */
public class DietActivity extends AppCompatActivity {
    public RecyclerView mMealRc;
    public ImageView mBanner;
    public ProgressBar mProgressDiet;
    public TextView mProgressTxt;
    public AdView mAdBanner;

    public AppSettings prefs;
    public DietListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet);
        // The view fields are assigned nowhere else in this class, so this bind has to come before
        // they are used below.
        ButterKnife.bind(this);
        prefs = new AppSettings(this);
        setTitle(R.string.diet_plan);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The banner image is loaded from the app's assets with Glide; the ad banner is simply
        // hidden on this screen.
        Glide.with(this).load(Uri.parse("file:///android_asset/demo/diet_banner.jpg")).into(mBanner);
        mAdBanner.setVisibility(View.GONE);
        adapter = new DietListAdapter(this);
        mMealRc.setLayoutManager(new LinearLayoutManager(this));
        mMealRc.setNestedScrollingEnabled(false);
        mMealRc.setAdapter(adapter);
        showProgress();
    }

    /** Done days out of the 30, read back from the same IS_DONE_DIET<n> keys the rows show. */
    public void showProgress() {
        // Example: with days 1, 2 and 5 marked done, done is 3 and the bar shows 3 of 30; a
        // missing key counts as not done.
        int done = 0;
        for (int day = 1; day <= 30; day++) {
            if (prefs.sharedPreferences.getBoolean("IS_DONE_DIET" + day, false)) {
                done++;
            }
        }
        mProgressDiet.setMax(30);
        mProgressDiet.setProgress(done);
        mProgressTxt.setText(getString(R.string.diet_progress, done, 30));
    }

    /** Back from a day (or after a reset): the rows and the progress show what is stored now. */
    @Override
    public void onRestart() {
        super.onRestart();
        // Every row is redrawn because any day may have changed while another screen was on top.
        adapter.notifyDataSetChanged();
        showProgress();
    }

    /** The shopping list button. */
    public void onClick() {
        startActivity(new Intent(this, ShoppingListActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_diet, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reset) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.diet_reset_ask)
                    .setPositiveButton(android.R.string.ok, new FoodDialogClickListener(this, 1))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            // Up in the action bar behaves like the back key and closes this screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
