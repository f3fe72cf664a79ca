/*
 * Shared user actions for the drawer main-screen tests. Each action (a click, a drawer item, a
 * dialog confirm) is followed by settle, which defers to Care.settle so queued work has run before
 * the caller checks anything. db returns the DatabaseHelper for workout.db, row lays a list out at
 * a fixed size so its view holders exist, and waitFor polls a condition.
 */
package com.talnotec.female.kickboxingfitness.oldmain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talnotec.female.kickboxingfitness.MainActivity;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.care.Care;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** What the drawer main screen tests do as a user. */
final class Old {
    private Old() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static DatabaseHelper db() {
        return DatabaseHelper.getInstance(app(), "workout.db");
    }

    static void settle() {
        Care.settle();
    }

    static void waitFor(BooleanSupplier done) {
        // Runs at most 100 settle rounds, stopping as soon as the condition holds, and fails the
        // test if it still does not.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void click(View view) {
        view.performClick();
        settle();
    }

    static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        settle();
    }

    static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static View row(RecyclerView list, int position) {
        // 360 px matches the 360dp mdpi width in DrawerTest's qualifiers. An exact height of 4000
        // px binds rows far below the visible screen too.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void confirm() {
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
