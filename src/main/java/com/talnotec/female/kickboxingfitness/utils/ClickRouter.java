package com.talnotec.female.kickboxingfitness.utils;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.SplashActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;

import viewmodel.UserMetrics;

/**
 * The app's click handlers in one class: kind picks what a click on the view does to target.
 */
public final class ClickRouter implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 11: {
                // A tap on the splash logo ends the wait: the splash ad if one is held, else the
                // next screen.
                SplashActivity splash = (SplashActivity) target;
                if (!splash.isFinishing()) {
                    splash.showSplashAd();
                }
                break;
            }
            case 15: {
                // Next on a setup page moves one page on; on the last page the collected body
                // values and reminder are saved, the first open is over, and the notification
                // permission (request 1111) is asked before the main screen opens.
                UserFirstSetupActivity setup = (UserFirstSetupActivity) target;
                int page = setup.getCurrentPage();
                if (page < setup.pagerAdapter.getCount() - 1) {
                    setup.setCurrentPage(page + 1);
                    setup.binding.viewPager.setCurrentItem(page + 1);
                    setup.binding.txtStep.setText(setup.getString(R.string.page) + " " + (page + 2) + "/5");
                    break;
                }
                UserMetrics metrics = setup.viewModel;
                float weightKg = metrics.unitSystem ? metrics.currentWeight : metrics.currentWeight * 0.45359237f;
                float heightCm = metrics.unitSystem ? metrics.height : (metrics.height * 12 + metrics.weightUnit) * 2.54f;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) setup.settings.editor;
                editor.putFloat("CURRENT_WEIGHT", weightKg);
                editor.putFloat("CURRENT_HEIGHT", heightCm);
                editor.putBoolean("IS_FIRST_OPEN", false);
                editor.commit();
                // The first reminder: every day (all seven day bits) at the chosen time, switched on.
                ProgressStats reminder = new ProgressStats();
                reminder.name = String.format(java.util.Locale.US, "%02d:%02d", metrics.reminderHour, metrics.reminderMinute);
                reminder.total = 127;
                reminder.count = 1;
                DatabaseHelper.getInstance(setup).insertReminder(reminder);
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(setup,
                        Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(setup, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1111);
                } else {
                    setup.openNextScreen();
                }
                break;
            }
            default:
                break;
        }
    }
}
