/*
 * Checks the exercise picker and the exercise detail screen through Robolectric. openPicker starts
 * SelectExerciseActivity with PARENT 0 and idles the looper. rows lays out its list so view
 * holders exist for the positions that are read, and name reads a row's title. Menu clicks filter
 * by category and onQueryTextChange is called directly to search. Row clicks either add an
 * exercise to the result or start another activity, which the tests read back from the shadow
 * activity.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.premium.PremiumActivity;
import com.talnotec.female.kickboxingfitness.model.ExerciseObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** The exercise picker (by category, by search, locked exercises) and the exercise detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ExercisePickerTest {

    private static SelectExerciseActivity openPicker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectExerciseActivity.class);
        intent.putExtra("PARENT", 0);
        SelectExerciseActivity picker = Robolectric.buildActivity(SelectExerciseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /**
     * The list is laid out again after every filter or search, because the adapter's rows change
     * and holders exist only after layout.
     */
    private static RecyclerView rows(SelectExerciseActivity picker) {
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title_view_0443)).getText().toString();
    }

    @Test
    public void exercisesAreBrowsedByCategoryAndFoundByName() {
        SelectExerciseActivity picker = openPicker();
        // The full catalog of 60 exercises shows before any filter.
        assertEquals(60, rows(picker).getAdapter().getItemCount());

        shadowOf(picker).clickMenuItem(R.id.menu_kick);
        RecyclerView kicks = rows(picker);
        assertEquals(13, kicks.getAdapter().getItemCount());
        assertEquals("Alternating Knee Strikes", name(kicks, 0));
        assertEquals("Switch Kick", name(kicks, 12));
        shadowOf(picker).clickMenuItem(R.id.menu_warm);
        assertEquals(8, rows(picker).getAdapter().getItemCount());

        // Search runs over every exercise, in catalog order.
        picker.onQueryTextChange("JAB");
        RecyclerView found = rows(picker);
        // The upper-case query still matches, so matching ignores case, and Jab comes first.
        assertEquals(7, found.getAdapter().getItemCount());
        assertEquals("Jab", name(found, 0));
    }

    @Test
    public void aLockedExerciseOffersPremiumAndIsNotPicked() {
        SelectExerciseActivity picker = openPicker();
        RecyclerView list = rows(picker);
        // Back Kick, third by name, is for members.
        View locked = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, locked.findViewById(R.id.lock_view).getVisibility());
        // A locked row starts PremiumActivity for a result with request code 1111 instead of being
        // picked.
        locked.performClick();
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(PremiumActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1111, request.requestCode);

        // Row 0 is picked, and back returns the picks as ADD_ACTIONS. The locked row clicked above
        // is absent, leaving only id 19.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.onBackPressed();
        ArrayList<Integer> picked = shadowOf(picker).getResultIntent().getIntegerArrayListExtra("ADD_ACTIONS");
        assertEquals(1, picked.size());
        assertEquals(19, (int) picked.get(0));
    }

    @Test
    public void theDetailShowsTheExercise() {
        SelectExerciseActivity picker = openPicker();
        // The second row's detail view starts ExerciseDetailActivity, and the started intent is
        // reused to build that activity.
        rows(picker).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_01ba).performClick();
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(ExerciseDetailActivity.class.getName(), started.getComponent().getClassName());

        ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, started).setup().get();
        // Entry 28 of the repository's full list is the exercise shown, so the detail's title and
        // description are checked against it.
        ExerciseObject armCircles = (ExerciseObject) ((FitnessApplication) RuntimeEnvironment.getApplication()).repository.getAllExercises().get(28);
        assertEquals("Arm Circles", detail.getTitle().toString());
        assertEquals("Arm Circles", ((TextView) detail.findViewById(R.id.title_view_0443)).getText().toString());
        assertEquals(armCircles.description, ((TextView) detail.findViewById(R.id.description_text)).getText().toString());
        assertTrue(armCircles.description.length() > 20);
        assertEquals(View.GONE, detail.findViewById(R.id.ad_container).getVisibility());
        // Back leaves (after the interstitial, which never loads).
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }
}
