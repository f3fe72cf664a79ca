/*
 * Drives the food log screens through their views as a user would, then checks both the screen
 * texts and the rows the DAO stores. Each test starts from a cleared log and opens FoodActivity,
 * waiting for its four meal rows. A screen that a click would start is built by hand from the
 * intent Robolectric captured, so it receives the same extras. The FoodTests helpers run database
 * work through db, while waitFor and await poll until a condition holds, because data reaches the
 * screens and the DAO asynchronously.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.await;
import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.clearFoodLog;
import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.dao;
import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.db;
import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.find;
import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.food;
import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.laidOut;
import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;
import com.talnotec.female.kickboxingfitness.model.DayMeal;
import com.talnotec.female.kickboxingfitness.model.Meal;
import com.talnotec.female.kickboxingfitness.model.MealFavorite;
import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoodLogTest {

    @Before
    public void emptyLog() throws Exception {
        // Clearing before every test keeps totals such as 0/2000 Cal independent of the order the
        // tests run in.
        clearFoodLog();
    }

    private static FoodActivity openLog() {
        // setup takes the activity through create, start and resume. The meal rows arrive later,
        // so the helper waits for all four, Breakfast to Dinner.
        FoodActivity log = Robolectric.buildActivity(FoodActivity.class).setup().get();
        waitFor(() -> log.adapter.getItemCount() == 4);
        return log;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens a meal row of the log and the log-meal screen it starts. */
    private static LogMealActivity openMeal(FoodActivity log, int row) {
        // A RecyclerView has no child views until it is measured and laid out, so rows are fetched
        // through laidOut. The row number is the meal's index, 0 for Breakfast and 3 for Dinner.
        RecyclerView meals = laidOut(log.findViewById(R.id.meal_list));
        meals.getChildAt(row).performClick();
        // Robolectric records the intent instead of starting the screen, so the test checks its
        // target and builds LogMealActivity from that same intent.
        Intent started = shadowOf(log).getNextStartedActivity();
        assertEquals(LogMealActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(LogMealActivity.class, started).setup().get();
    }

    /** The foods picked in the food search screen, as it returns them to request 1212. */
    private static void pickFoods(LogMealActivity meal, Food... foods) {
        // The add item starts the search screen for a result. The test answers it with RESULT_OK
        // and the foods as a Gson JSON list under FOOD_LIST.
        meal.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        ShadowActivity.IntentForResult search = shadowOf(meal).getNextStartedActivityForResult();
        assertEquals(FoodSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        Intent picked = new Intent().putExtra("FOOD_LIST", new Gson().toJson(Arrays.asList(foods)));
        shadowOf(meal).receiveResult(search.intent, Activity.RESULT_OK, picked);
        // The result reaches the meal screen through the main looper, so the looper is idled
        // before callers read the adapter.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFoodCardOpensTodaysLog() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The food card must start FoodActivity; the log checked below is a separate instance
        // built by openLog.
        main.findViewById(R.id.ln_food).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FoodActivity.class.getName(), started.getComponent().getClassName());

        FoodActivity log = openLog();
        RecyclerView meals = laidOut(log.findViewById(R.id.meal_list));
        assertEquals("Breakfast", ((TextView) meals.getChildAt(0).findViewById(R.id.mainText)).getText().toString());
        assertEquals("Dinner", ((TextView) meals.getChildAt(3).findViewById(R.id.mainText)).getText().toString());
        // With nothing logged and no target saved, the text shows 0 against the default target of
        // 2000.
        assertEquals("0/2000 Cal", text(log, R.id.calorie_text));
    }

    @Test
    public void aCalorieTargetIsSavedAndShown() {
        FoodActivity log = openLog();
        // Tapping the target opens a dialog whose number picker starts at the stored target.
        log.findViewById(R.id.txt_target).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2000, log.caloriePicker.getValue());
        log.caloriePicker.setValue(1800);
        // The positive button saves 1800 to AppSettings and redraws the calorie text and the bar,
        // whose maximum follows the target.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1800, new AppSettings(log).getTargetCalories());
        assertEquals("0/1800 Cal", text(log, R.id.calorie_text));
        assertEquals(1800, ((ProgressBar) log.findViewById(R.id.calorie_progress)).getMax());
    }

    @Test
    public void aLoggedMealGivesTheDayItsCaloriesAndBar() throws Exception {
        FoodActivity log = openLog();
        LogMealActivity meal = openMeal(log, 0);
        assertEquals("Breakfast", meal.getTitle().toString());
        // food takes id, name, calories and protein, as the asserts show: 150 + 105 = 255 Cal and
        // 5 + 1 = 6 g protein.
        pickFoods(meal, food(1, "Oat porridge", 150, 5), food(2, "Banana", 105, 1));
        assertEquals(2, meal.adapter.getItemCount());
        assertEquals("255 Cal", text(meal, R.id.info_text));

        // first_button logs the meal and closes the screen; the log and its chart pick up the
        // saved meal later, hence the waits.
        meal.findViewById(R.id.first_button).performClick();
        waitFor(meal::isFinishing);

        waitFor(() -> text(log, R.id.calorie_text).equals("255/2000 Cal"));
        RecyclerView meals = laidOut(log.findViewById(R.id.meal_list));
        // Every food name is followed by a comma and a space, including the last one.
        assertEquals("Oat porridge, Banana, ", ((TextView) meals.getChildAt(0).findViewById(R.id.sub1Text)).getText().toString());
        BarChart chart = log.findViewById(R.id.bar_chart);
        // The chart entry at x = today must carry the day's 255 calories.
        waitFor(() -> chart.getData() != null && chart.getData().getDataSets().get(0).getEntryForX(log.today) != null
                && chart.getData().getDataSets().get(0).getEntryForX(log.today).getY() == 255f);
        // The day summary row is written too, and its protein is the sum 5 + 1 = 6.
        DayMeal day = await(dao().getDayMeal(log.today), d -> d.getDay_energy() > 0);
        assertEquals(6.0f, day.getDay_protein(), 0.01f);
    }

    @Test
    public void editingAMealChangesItsTimeAndPortions() throws Exception {
        FoodActivity log = openLog();
        // A meal with index 1, matching row 1 opened below, is inserted directly into the database
        // with one 300 Cal food.
        Meal lunch = new Meal(log.today, 1, new ArrayList<>(Arrays.asList(food(3, "Rice bowl", 300, 8))), "12:30");
        db(() -> dao().insertMeal(lunch).blockingGet());
        // The open log must notice the insert on its own, because no screen action reloads it.
        waitFor(() -> log.totalCalories == 300f);

        LogMealActivity meal = openMeal(log, 1);
        meal.findViewById(R.id.time_text).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the picker as a user would, and the positive button then writes 13:15
        // into time_text.
        picker.updateTime(13, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("13:15", text(meal, R.id.time_text));
        RecyclerView foods = laidOut(meal.findViewById(R.id.recycler_view_0305));
        // One tap on the food's icon raises its scale from 1 to 1.5, so 300 Cal becomes 450.
        foods.getChildAt(0).findViewById(R.id.icon_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("450 Cal", text(meal, R.id.info_text));
        laidOut(foods).getChildAt(0).findViewById(R.id.item_view).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(meal).getNextStartedActivityForResult();
        assertEquals(FoodDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        // The detail screen receives the food as JSON, and the new scale travels with it.
        assertEquals(1.5f, new Gson().fromJson(detail.intent.getStringExtra("FOOD_ITEM"), Food.class).scale, 0.001f);

        meal.findViewById(R.id.first_button).performClick();
        waitFor(meal::isFinishing);
        // db returns a plain Object, hence the cast. The saved meal carries both the new time and
        // the scaled energy.
        List<Meal> saved = (List<Meal>) db(() -> dao().getMealNow(log.today).blockingGet());
        assertEquals("13:15", saved.get(0).getTime());
        assertEquals(450f, saved.get(0).getEnergy(), 0.01f);
        waitFor(() -> log.totalCalories == 450f);
    }

    @Test
    public void aMealDeletedFromItsOptionsLeavesTheDayTotal() throws Exception {
        FoodActivity log = openLog();
        // Two meals, 120 Cal in row 0 and 200 Cal in row 3, give a day total of 320.
        db(() -> dao().insertMeal(new Meal(log.today, 0, new ArrayList<>(Arrays.asList(food(4, "Toast", 120, 4))), "07:30")).blockingGet());
        db(() -> dao().insertMeal(new Meal(log.today, 3, new ArrayList<>(Arrays.asList(food(5, "Soup", 200, 9))), "19:30")).blockingGet());
        waitFor(() -> log.totalCalories == 320f);

        RecyclerView meals = laidOut(log.findViewById(R.id.meal_list));
        // The thumbnail of row 3 opens that meal's options, and item 1 must be Delete.
        meals.getChildAt(3).findViewById(R.id.thumbImage).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = options.getListView();
        assertEquals("Delete", items.getAdapter().getItem(1));
        items.performItemClick(items.getChildAt(1), 1, 1);

        // Deleting row 3 leaves 320 − 200 = 120, and the day summary keeps only the toast's 4 g of
        // protein.
        waitFor(() -> log.totalCalories == 120f);
        DayMeal day = await(dao().getDayMeal(log.today), d -> d.getDay_energy() == 120f);
        assertEquals(4f, day.getDay_protein(), 0.01f);
    }

    @Test
    public void aMealIsSavedAsAFavouriteAndItsChangesAskBeforeLeaving() throws Exception {
        FoodActivity log = openLog();
        LogMealActivity meal = openMeal(log, 2);
        // Saving a favourite with no foods is refused with a toast.
        meal.findViewById(R.id.second_button_00b5).performClick();
        assertEquals("Add a food first", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Apple and Walnuts make 95 + 185 = 280 Cal, the energy the favourite is stored with.
        pickFoods(meal, food(6, "Apple", 95, 0.5), food(7, "Walnuts", 185, 4.3));
        meal.findViewById(R.id.second_button_00b5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog named = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = find(named.getWindow().getDecorView(), EditText.class);
        // The name field starts with the meal's name, Snack for row 2.
        assertEquals("Snack", name.getText().toString());
        name.setText("");
        // An empty name keeps the dialog open; the next press, with a name filled in, closes it.
        named.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(named.isShowing());
        name.setText("Afternoon snack");
        named.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(named.isShowing());

        List<MealFavorite> favorites = await(dao().getMealFavorites(), list -> !list.isEmpty());
        assertEquals("Afternoon snack", favorites.get(0).name);
        assertEquals(280f, favorites.get(0).energy, 0.01f);

        // The picked foods are not logged yet: back asks first, and discard leaves without saving.
        meal.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(meal.isFinishing());
        // The neutral button discards: the screen closes and no meal is written for today.
        ask.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(meal.isFinishing());
        assertTrue(((List) db(() -> dao().getMealNow(log.today).blockingGet())).isEmpty());
    }

    @Test
    public void aFavouriteIsEditedFromMyFoods() throws Exception {
        // The favourite is built empty, and setFoodList adds Eggs (155) and Toast (80) afterwards.
        MealFavorite favorite = new MealFavorite("Power breakfast", "", 0, new ArrayList<>());
        favorite.setFoodList(Arrays.asList(food(8, "Eggs", 155, 13), food(9, "Toast", 80, 3)));
        db(() -> dao().insertMealFavorite(favorite).blockingGet());
        MyFoodActivity mine = Robolectric.buildActivity(MyFoodActivity.class).setup().get();
        RecyclerView favorites = mine.findViewById(R.id.meal_list);
        waitFor(() -> favorites.getAdapter().getItemCount() == 1);
        laidOut(favorites).getChildAt(0).findViewById(R.id.item_view).performClick();
        Intent started = shadowOf(mine).getNextStartedActivity();
        // My foods opens a favourite with OPTION 3, the edit mode of LogMealActivity.
        assertEquals(3, started.getIntExtra("OPTION", 0));

        LogMealActivity edit = Robolectric.buildActivity(LogMealActivity.class, started).setup().get();
        assertEquals("Edit Power breakfast", edit.getTitle().toString());
        // In edit mode the log button is hidden, so a favourite cannot be logged from here.
        assertEquals(android.view.View.GONE, edit.findViewById(R.id.first_button).getVisibility());
        RecyclerView foods = laidOut(edit.findViewById(R.id.recycler_view_0305));
        // A long press on row 1 asks before removing Toast, and the positive button confirms.
        foods.getChildAt(1).findViewById(R.id.item_view).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, edit.adapter.getItemCount());
        // txt_save finishes the screen at once, but the update lands later. The wait shows the
        // energy recomputed from Eggs alone: 155.
        edit.findViewById(R.id.txt_save).performClick();
        assertTrue(edit.isFinishing());
        List<MealFavorite> saved = await(dao().getMealFavorites(), list -> list.get(0).foods.size() == 1);
        assertEquals(155f, saved.get(0).energy, 0.01f);
    }

    @Test
    public void theDaysNutrientsShowAgainstTheirTargets() throws Exception {
        // A day row keyed by 19000 is inserted, then updateDay fills in its totals. The asserts
        // read 1540 back as energy, 62 as protein and 1800 as entry 6.
        DayMeal day = new DayMeal(19000);
        db(() -> {
            dao().insertNewDayMeal(Arrays.asList(day)).blockingAwait();
            dao().updateDay(180, 62, 1540, 48, 21, 2300, 600, 70, 900, 12, 15, 1800, 19000);
            return null;
        });
        // The date is passed as a long extra under DATE, matching the key inserted above.
        LearnMoreActivity learn = Robolectric.buildActivity(LearnMoreActivity.class,
                new Intent().putExtra("DATE", 19000L)).setup().get();
        // The list fills asynchronously; once the first entry reaches 1540, the day has been
        // loaded.
        waitFor(() -> ((com.talnotec.female.kickboxingfitness.model.FoodEntry) learn.foodList.get(0)).amount == 1540f);
        RecyclerView rows = laidOut(learn.findViewById(R.id.recycler_view_0304));
        // Twelve nutrient rows are shown, with energy first and protein third.
        assertEquals(12, rows.getAdapter().getItemCount());
        assertEquals("Energy 1540.0 Cal", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Protein 62.0 g", ((TextView) rows.getChildAt(2).findViewById(R.id.name)).getText().toString());
        assertTrue(((TextView) rows.getChildAt(2).findViewById(R.id.detail)).getText().toString().startsWith("Per 100 g:\nChicken"));
        assertEquals(1800f, learn.foodList.get(6).amount, 0.01f);
    }
}
