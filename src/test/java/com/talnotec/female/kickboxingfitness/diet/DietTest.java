/*
 * Exercises the diet screens by building their activities directly. Covered are the 30-day diet
 * list with its meal detail, the weekly shopping list, tips and their language fallback, the
 * nutrition history with random and picked menus, and the explore plan list. State passes between
 * screens through the default SharedPreferences (done days, shopping ticks, chosen diet, pager
 * page, language) and through the nutrition history in workout.db. Several tests rebuild or resume
 * a screen to prove that state was kept. The private helpers settle the main looper, force a
 * 1080-pixel-wide layout so list rows exist, accept the latest AlertDialog, and build the next
 * started activity from its own intent.
 */
package com.talnotec.female.kickboxingfitness.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.click.DietFragment;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.DietActivity;
import com.talnotec.female.kickboxingfitness.activity.ExploreDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.FoodDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.MealDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.NutritionActivity;
import com.talnotec.female.kickboxingfitness.activity.NutritionFoodActivity;
import com.talnotec.female.kickboxingfitness.common.adapter.NutritionHistoryAdapter;
import com.talnotec.female.kickboxingfitness.activity.SelectFoodActivity;
import com.talnotec.female.kickboxingfitness.activity.ShoppingListActivity;
import com.talnotec.female.kickboxingfitness.activity.TipActivity;
import com.talnotec.female.kickboxingfitness.activity.TipDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WeekActivity;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.model.NutritionDay;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DietTest {

    /**
     * The same default preferences the screens write to, read through the test application so
     * assertions see the stored values.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        // Runs every task queued on the main looper before the caller goes on, such as posted
        // clicks, dialog results and adapter updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures the list at exactly 1080 px wide with unlimited height, then lays it out at its
     * measured height or 1920 px, whichever is larger. The RecyclerView then binds its rows and
     * getChildAt has children to return. Calling it again after data changes rebinds the rows.
     */
    private static RecyclerView laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
        return (RecyclerView) list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Presses the positive button of the most recent dialog, which must be an androidx
     * AlertDialog, then settles so its result is applied.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Checks that the activity just started by from is of the expected class. It then builds that
     * class through create, start and resume from the same intent, so the extras arrive as the app
     * would send them.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void aDietDayIsMarkedDoneFromItsMealsAndTheResetClearsIt() {
        ActivityController<DietActivity> controller = Robolectric.buildActivity(DietActivity.class).setup();
        DietActivity diet = controller.get();
        RecyclerView days = laidOut(diet.findViewById(R.id.rc_diet));
        // All 30 days are laid out at once. Day 2 at child 1 starts with its done icon invisible.
        assertEquals(30, days.getChildCount());
        assertEquals("Day 2", text(days.getChildAt(1), R.id.day_text));
        assertEquals(View.INVISIBLE, days.getChildAt(1).findViewById(R.id.done_icon).getVisibility());

        // Opening day 2 shows four meals. Each meal's content is one dash-prefixed line per item.
        days.getChildAt(1).findViewById(R.id.day_layout).performClick();
        MealDetailActivity meals = next(diet, MealDetailActivity.class);
        RecyclerView list = laidOut(meals.findViewById(R.id.rc_meal));
        assertEquals(4, list.getChildCount());
        assertEquals("Breakfast", text(list.getChildAt(0), R.id.title_043c));
        assertEquals("-Greek yogurt with honey\n-Sliced apple\n", text(list.getChildAt(0), R.id.content_045d));
        // Done asks for confirmation. Accepting stores IS_DONE_DIET2 true and finishes the meal
        // screen.
        meals.findViewById(R.id.btn_done).performClick();
        confirm();
        assertTrue(prefs().getBoolean("IS_DONE_DIET2", false));
        assertTrue(meals.isFinishing());

        // Cycling the diet screen back to resumed makes it reread the done flags. The list is laid
        // out again to rebind, after which day 2 shows its icon and progress reads 1/30 days.
        controller.pause().stop().restart().start().resume();
        laidOut(days);
        assertEquals(View.VISIBLE, days.getChildAt(1).findViewById(R.id.done_icon).getVisibility());
        assertEquals("1/30 days", text(diet.getWindow().getDecorView(), R.id.txt_plan_progress));

        // Reset goes through the same confirmation and clears the flag, so progress drops back to
        // 0/30 days.
        diet.onOptionsItemSelected(new RoboMenuItem(R.id.action_reset));
        confirm();
        assertFalse(prefs().getBoolean("IS_DONE_DIET2", false));
        assertEquals("0/30 days", text(diet.getWindow().getDecorView(), R.id.txt_plan_progress));

        diet.findViewById(R.id.btn_shopping_list).performClick();
        idle();
        assertEquals(ShoppingListActivity.class.getName(), shadowOf(diet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shoppingItemsAreCheckedPerWeekAndTheDietAndTheWeekAreKept() {
        ShoppingListActivity shopping = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        idle();
        ViewPager pager = shopping.findViewById(R.id.view_pager_04a2);
        // Four weekly pages, titled from Week 1. Fragment 0 of the manager is the first week's
        // DietFragment.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Week 2", pager.getAdapter().getPageTitle(1).toString());
        DietFragment week = (DietFragment) shopping.getSupportFragmentManager().getFragments().get(0);
        RecyclerView items = laidOut(week.getView().findViewById(R.id.recycler_view_0226));
        CheckBox eggs = items.getChildAt(1).findViewById(R.id.check_box_00d3);
        assertEquals("Eggs", eggs.getText().toString());
        // A tick is written to preferences at once under SHOPPING_OK_1, with no separate save
        // step.
        eggs.performClick();
        assertTrue(prefs().getBoolean("SHOPPING_OK_1", false));
        assertTrue(eggs.isChecked());

        ((RadioButton) week.getView().findViewById(R.id.vegetarian_button)).setChecked(true);
        assertFalse(prefs().getBoolean("STANDARD_DIET", true));
        laidOut(items);
        assertEquals("Tofu", ((CheckBox) items.getChildAt(0).findViewById(R.id.check_box_00d3)).getText().toString());

        // Paging to 2 stores PAGER_SAVED = 2, and a freshly built ShoppingListActivity opens on
        // that page.
        pager.setCurrentItem(2);
        idle();
        assertEquals(2, prefs().getInt("PAGER_SAVED", 0));
        ShoppingListActivity again = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        assertEquals(2, ((ViewPager) again.findViewById(R.id.view_pager_04a2)).getCurrentItem());
    }

    @Test
    public void aTickOnOneDietShowsOnlyOnThatDietsList() {
        ShoppingListActivity shopping = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        idle();
        DietFragment week = (DietFragment) shopping.getSupportFragmentManager().getFragments().get(0);
        // A tick made on the standard list must not show on the vegetarian list's first row. After
        // a rebuild on the vegetarian diet, the row is still unticked. Switching back to standard
        // shows the tick kept, so ticks are stored per diet and survive a new activity.
        RecyclerView items = laidOut(week.getView().findViewById(R.id.recycler_view_0226));
        ((CheckBox) items.getChildAt(0).findViewById(R.id.check_box_00d3)).performClick();
        ((RadioButton) week.getView().findViewById(R.id.vegetarian_button)).setChecked(true);
        laidOut(items);
        assertEquals("Tofu", ((CheckBox) items.getChildAt(0).findViewById(R.id.check_box_00d3)).getText().toString());
        assertFalse(((CheckBox) items.getChildAt(0).findViewById(R.id.check_box_00d3)).isChecked());

        ShoppingListActivity again = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        idle();
        week = (DietFragment) again.getSupportFragmentManager().getFragments().get(0);
        items = laidOut(week.getView().findViewById(R.id.recycler_view_0226));
        assertFalse(((CheckBox) items.getChildAt(0).findViewById(R.id.check_box_00d3)).isChecked());
        ((RadioButton) week.getView().findViewById(R.id.standard_button)).setChecked(true);
        laidOut(items);
        assertTrue(((CheckBox) items.getChildAt(0).findViewById(R.id.check_box_00d3)).isChecked());
    }

    @Test
    public void aTipOpensWithItsText() {
        // With FROM set to diet, the tips list holds five cards. Tapping card 1 opens
        // TipDetailActivity with the same title and the tip's full text.
        TipActivity tips = Robolectric.buildActivity(TipActivity.class, new Intent().putExtra("FROM", "diet")).setup().get();
        RecyclerView list = laidOut(tips.findViewById(R.id.rv));
        assertEquals(5, list.getChildCount());
        assertEquals("Eat protein after training", text(list.getChildAt(1), R.id.tipTitle));
        list.getChildAt(1).findViewById(R.id.cardView).performClick();
        TipDetailActivity tip = next(tips, TipDetailActivity.class);
        assertEquals("Eat protein after training", text(tip.getWindow().getDecorView(), R.id.txt_tip_title));
        assertTrue(text(tip.getWindow().getDecorView(), R.id.txt_tip_content).startsWith("A meal with protein"));
    }

    @Test
    public void tipsFollowTheAppLanguageAndFallBackToEnglish() {
        // ST_LANGUAGE is read when TipActivity is built. With es_ES, item 4 comes in Spanish. With
        // de_DE it comes in English, the fallback this test relies on.
        prefs().edit().putString("ST_LANGUAGE", "es_ES").commit();
        TipActivity spanish = Robolectric.buildActivity(TipActivity.class, new Intent().putExtra("FROM", "diet")).setup().get();
        assertEquals("Duerme bien", ((com.talnotec.female.kickboxingfitness.model.FoodItem) spanish.tipAdapter.items.get(4)).title);
        prefs().edit().putString("ST_LANGUAGE", "de_DE").commit();
        TipActivity german = Robolectric.buildActivity(TipActivity.class, new Intent().putExtra("FROM", "diet")).setup().get();
        assertEquals("Sleep well", ((com.talnotec.female.kickboxingfitness.model.FoodItem) german.tipAdapter.items.get(4)).title);
    }

    @Test
    public void anOldDietDayTakesTheRandomOrAPickedMenuAndIsMarkedDone() {
        ActivityController<NutritionActivity> controller = Robolectric.buildActivity(NutritionActivity.class, new Intent().putExtra("FROM", "diet")).setup();
        NutritionActivity history = controller.get();
        RecyclerView days = laidOut(history.findViewById(R.id.rc_nutrition_history));
        // Opened from the diet, the history's first row is today, with no menu yet shown as --
        // foods.
        assertEquals("Today", text(days.getChildAt(0), R.id.txt_nutrition_day));
        assertEquals("-- foods", text(days.getChildAt(0), R.id.txt_nutrition_food_number));
        days.getChildAt(0).findViewById(R.id.container).performClick();
        idle();
        NutritionFoodActivity day = next(history, NutritionFoodActivity.class);
        // A day without a saved menu hides finish and offers a random menu of five foods.
        assertEquals(View.GONE, day.findViewById(R.id.btn_finish).getVisibility());
        assertEquals(5, day.foodAdapter.getItemCount());

        // Using the offered menu saves all five foods to the nutrition history in workout.db and
        // reveals finish.
        day.findViewById(R.id.txt_use_menu).performClick();
        NutritionDay saved = DatabaseHelper.getInstance(day, "workout.db").getNutritionHistory().get(0);
        assertEquals(5, saved.getFoodCount());
        assertEquals(View.VISIBLE, day.findViewById(R.id.btn_finish).getVisibility());

        day.findViewById(R.id.txt_custom_menu).performClick();
        SelectFoodActivity select = next(day, SelectFoodActivity.class);
        RecyclerView foods = laidOut(select.findViewById(R.id.rc_select_food));
        // The picker list has 46 rows including category headers: the Calcium header is row 0 and
        // Milk is row 1. selected[0] belongs to Milk, so the flags count foods, not header rows.
        assertEquals(46, select.foodAdapter.getItemCount());
        assertEquals("Calcium", text(foods.getChildAt(0), R.id.txt_nutri_category));
        assertEquals("Milk", text(foods.getChildAt(1), R.id.txt_food_name));
        // Milk may already be in the random menu, so its flag is read first and the tap must flip
        // it.
        boolean milk = select.selected[0];
        foods.getChildAt(1).findViewById(R.id.container).performClick();
        idle();
        assertEquals(!milk, select.selected[0]);
        select.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The picker's own result intent is delivered by hand. Example: if milk was in the five
        // foods the menu drops to 4, otherwise it grows to 6.
        shadowOf(day).receiveResult(shadowOf(day).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals(milk ? 4 : 6, day.foodAdapter.getItemCount());

        RecyclerView menu = laidOut(day.findViewById(R.id.rc_nutrition_food));
        // The detail icon on menu row 0 opens FoodDetailActivity named after foods.get(0).
        menu.getChildAt(0).findViewById(R.id.img_detail).performClick();
        idle();
        FoodDetailActivity food = next(day, FoodDetailActivity.class);
        assertEquals(day.foodAdapter.foods.get(0).name, text(food.getWindow().getDecorView(), R.id.txt_food_name));

        day.findViewById(R.id.btn_finish).performClick();
        assertTrue(day.isFinishing());
        // Finishing closes the day screen. Pausing and resuming the history lets it reload, and
        // status 1 must appear both in its history list and in the database.
        controller.pause().resume();
        laidOut(days);
        assertEquals(1, history.history.get(0).status);
        List<NutritionDay> stored = DatabaseHelper.getInstance(day, "workout.db").getNutritionHistory();
        assertEquals(1, stored.get(0).status);
    }

    @Test
    public void anOldDietDayFromDaysAgoIsNamedByItsOwnDateWestOfUtc() {
        // The default zone is moved west of UTC for this test and always restored in finally, so
        // later tests keep their zone. The row for epoch day 20000 must show that same calendar
        // day as MMMM dd, yyyy in the default locale. In a western zone, midnight UTC of that day
        // falls on the evening before.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            // The adapter is built with null, filled through its days list, and its holder is
            // created on a bare FrameLayout, so only binding is exercised.
            NutritionHistoryAdapter adapter = new NutritionHistoryAdapter(null);
            NutritionDay old = new NutritionDay();
            old.epochDay = 20_000;
            adapter.days.add(old);
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(row, 0);
            assertEquals(java.time.LocalDate.ofEpochDay(20_000).format(java.time.format.DateTimeFormatter.ofPattern("MMMM dd, yyyy", java.util.Locale.getDefault())),
                    text(row.itemView, R.id.txt_nutrition_day));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void everyRandomMenuHoldsCalciumProteinAndAVitamin() {
        NutritionDay today = new NutritionDay();
        // The day number is taken from UTC millis as a count of whole days.
        today.day = java.util.concurrent.TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
        NutritionFoodActivity day = Robolectric.buildActivity(NutritionFoodActivity.class, new Intent().putExtra("NUTRITION", today)).setup().get();
        // Each of 40 random menus is parsed into the selection and must be accepted by
        // saveSelectedMenu. Repeating the draw gives many different menus the chance to fail.
        for (int i = 0; i < 40; i++) {
            day.parseFoodIds(day.generateRandomMenu());
            assertTrue(day.saveSelectedMenu());
        }
    }

    @Test
    public void anExplorePlanOpensItsWeek() {
        ExploreDetailActivity explore = Robolectric.buildActivity(ExploreDetailActivity.class, new Intent().putExtra("LEVEL", 0)).setup().get();
        RecyclerView plans = laidOut(explore.findViewById(R.id.rc_detail_explore));
        // LEVEL 0 lists every plan from the repository, one row each.
        List<CategoryObject> all = com.talnotec.female.kickboxingfitness.FitnessApplication.getInstance(explore).repository.loadPlans();
        assertEquals(all.size(), plans.getChildCount());
        int row = 0;
        // Finds the first plan of type 1. It runs past the end and throws
        // IndexOutOfBoundsException if no plan has that type.
        while (all.get(row).type != 1) {
            row++;
        }
        assertEquals(all.get(row).name, text(plans.getChildAt(row), R.id.recentTitle));
        // Tapping that row must start WeekActivity with the same plan under PLAN.
        plans.getChildAt(row).findViewById(R.id.cardView).performClick();
        Intent week = shadowOf(explore).getNextStartedActivity();
        assertEquals(WeekActivity.class.getName(), week.getComponent().getClassName());
        assertEquals(all.get(row).id, ((CategoryObject) week.getParcelableExtra("PLAN")).id);
    }
}
