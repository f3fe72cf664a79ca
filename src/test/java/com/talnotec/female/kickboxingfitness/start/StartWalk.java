package com.talnotec.female.kickboxingfitness.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.SplashActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks the start path as a user does: the launcher intent, then every screen the code starts
 * (by the intents it hands to startActivity), tapping and picking on each. With an output folder
 * it prints each screen's class and visible texts and draws it into a PNG there.
 */
final class StartWalk {
    final File screensDir;
    int shot;
    final List<String> log = new ArrayList<>();

    StartWalk(File screensDir) {
        this.screensDir = screensDir;
    }

    static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        return intent;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Lets background work (Glide, Room) post back and the main looper run it.
    static void settle() {
        for (int i = 0; i < 20; i++) {
            idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
        // Time for a pager's page change to scroll into place.
        idleFor(1000);
        settle();
    }

    // What a user's scroll does: the picker takes the value and tells its listener.
    static void pick(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        NumberPicker.OnValueChangeListener listener = shadowOf(picker).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(picker, old, value);
        }
    }

    /** The texts a user sees on the screen, in view order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, root, out);
        return out;
    }

    private static void collect(View root, View view, List<String> out) {
        // Pages a pager keeps beside the shown one are laid out off the screen.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || at[0] >= root.getWidth() || at[0] + view.getWidth() <= 0
                || at[1] >= root.getHeight() || at[1] + view.getHeight() <= 0) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(root, group.getChildAt(i), out);
            }
        }
    }

    void screen(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        // Drawing also finishes a pager's page scroll (computeScroll runs while drawing).
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String line = activity.getClass().getName() + (name == null ? "" : " [" + name + "]") + ": " + texts(root);
        log.add(line);
        if (screensDir == null) {
            return;
        }
        System.out.println(line);
        screensDir.mkdirs();
        String file = String.format("%02d_%s%s.png", ++shot, activity.getClass().getSimpleName(),
                name == null ? "" : "_" + name.replaceAll("[^A-Za-z0-9]+", "_"));
        try (FileOutputStream out = new FileOutputStream(new File(screensDir, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static Fragment currentTab(FitnessActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** First open: splash, language, intro pages, the five setup pages; returns the main screen. */
    FitnessActivity firstOpen() {
        SplashActivity splash = open(launcherIntent());
        screen(splash, null);
        // Consent answers, then the first-open wait of 8 s ends in the language screen.
        idleFor(8000);
        Activity language = open(nextStarted(splash));
        screen(language, null);
        RecyclerView rows = language.findViewById(R.id.rcLanguage);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        screen(language, "English picked");
        click(language, R.id.imgDone);

        Activity boarding = open(nextStarted(language));
        int pages = 0;
        while (!boarding.isFinishing()) {
            screen(boarding, "intro " + (++pages));
            click(boarding, R.id.tvNext);
        }

        UserFirstSetupActivity setup = open(nextStarted(boarding));
        click(setup, R.id.lnFemale);
        screen(setup, "gender");
        click(setup, R.id.btn_next);
        pick(setup.findViewById(R.id.npYearOld), 28);
        settle();
        screen(setup, "age");
        click(setup, R.id.btn_next);
        pick(setup.findViewById(R.id.first_picker_02a5), 165);
        pick(setup.findViewById(R.id.third_picker), 58);
        settle();
        screen(setup, "height and weight");
        click(setup, R.id.btn_next);
        ViewGroup levels = setup.findViewById(R.id.rd_push_level);
        levels.getChildAt(1).performClick();
        settle();
        screen(setup, "push-up level");
        click(setup, R.id.btn_next);
        pick(setup.findViewById(R.id.first_picker_02a9), 7);
        pick(setup.findViewById(R.id.second_picker_02aa), 30);
        settle();
        screen(setup, "reminder time");
        click(setup, R.id.btn_next);
        // The notification permission is asked; the user allows it.
        String[] asked = shadowOf(setup).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        setup.onRequestPermissionsResult(shadowOf(setup).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        return open(nextStarted(setup));
    }

    /** Opens each tab of the main screen in turn, ending on the home tab. */
    void tabs(FitnessActivity main) {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        int[] ids = {R.id.navigation_home, R.id.navigation_week_goal, R.id.navigation_settings, R.id.navigation_home};
        for (int id : ids) {
            tabs.setSelectedItemId(id);
            settle();
            screen(main, String.valueOf(main.getTitle()));
        }
    }

    /** A later open: from the launcher straight to the main screen. */
    FitnessActivity laterOpen() {
        SplashActivity splash = open(launcherIntent());
        screen(splash, "later open");
        idleFor(5000);
        return open(nextStarted(splash));
    }

    static boolean granted(String permission) {
        return RuntimeEnvironment.getApplication().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    static final String NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS;
}
