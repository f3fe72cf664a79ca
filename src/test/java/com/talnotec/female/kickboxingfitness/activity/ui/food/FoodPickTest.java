/*
 * Tests how foods are found, inspected and created: the search screen's two tabs, the detail and
 * nutrient screens, My foods, the add-food form, and online search answered by a local FoodServer.
 * Screens are built with the extras their callers send, FOOD_ITEM as Gson JSON and OPTION as the
 * mode. Outcomes are read from Robolectric's record of started activities and results, and from
 * the DAO. Each test first runs clearFoodLog, and waitFor and await poll for data that arrives
 * asynchronously.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.await;
import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.clearFoodLog;
import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.dao;
import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.db;
import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.food;
import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.laidOut;
import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import foodserver.FoodServer;

@RunWith(RobolectricTestRunner.class)
public class FoodPickTest {

    @Before
    public void emptyLog() throws Exception {
        clearFoodLog();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static FoodDetailActivity openDetail(Food food, int option) {
        Intent intent = new Intent().putExtra("FOOD_ITEM", new Gson().toJson(food)).putExtra("OPTION", option);
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        // Idling lets work posted while the screen was being created finish before the caller
        // reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    @Test
    public void foodsPickedInTheSearchScreenGoBackToTheMeal() throws Exception {
        db(() -> {
            // db runs the block as a callable, so a void DAO call is followed by return null.
            dao().insertFood(food(11, "Protein shake", 180, 25), food(12, "Rice cake", 35, 1));
            return null;
        });
        FoodSearchActivity search = Robolectric.buildActivity(FoodSearchActivity.class).setup().get();
        ViewPager pager = search.findViewById(R.id.view_pager_04a1);
        assertEquals("Favorites & my foods", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("Recipes online", pager.getAdapter().getPageTitle(1).toString());
        // Fragment 0 is the first tab. Its lists fill asynchronously, so the test waits for both
        // foods.
        FoodListFragment tab = (FoodListFragment) search.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> tab.myFoodAdapter.getItemCount() == 2);
        RecyclerView foods = laidOut(tab.getView().findViewById(R.id.food_list));
        assertEquals("Protein shake", text(foods.getChildAt(0), R.id.name_text));
        // The icon picks the food, and the action bar subtitle counts the picks.
        foods.getChildAt(0).findViewById(R.id.icon_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 foods picked", search.getSupportActionBar().getSubtitle().toString());

        // btnNext returns the picks with RESULT_OK as a JSON list under FOOD_LIST, the same extra
        // pickFoods in FoodLogTest sends to the meal screen.
        search.onOptionsItemSelected(new RoboMenuItem(R.id.btnNext));
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The TypeToken keeps the List<Food> element type so Gson can decode the list.
        List<Food> picked = new Gson().fromJson(shadowOf(search).getResultIntent().getStringExtra("FOOD_LIST"),
                new TypeToken<List<Food>>() {}.getType());
        assertEquals(1, picked.size());
        // Only Protein shake, id 11, was picked.
        assertEquals(Long.valueOf(11), picked.get(0).getId());
    }

    @Test
    public void aFavouriteMealPicksAllItsFoods() throws Exception {
        com.talnotec.female.kickboxingfitness.model.MealFavorite favorite =
                new com.talnotec.female.kickboxingfitness.model.MealFavorite("Power breakfast", "", 0, new java.util.ArrayList<>());
        favorite.setFoodList(java.util.Arrays.asList(food(13, "Eggs", 155, 13), food(14, "Toast", 80, 3)));
        db(() -> dao().insertMealFavorite(favorite).blockingGet());
        FoodSearchActivity search = Robolectric.buildActivity(FoodSearchActivity.class).setup().get();
        FoodListFragment tab = (FoodListFragment) search.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> tab.favoriteAdapter.getItemCount() == 1);
        RecyclerView meals = laidOut(tab.getView().findViewById(R.id.meal_list));
        assertEquals("Power breakfast", text(meals.getChildAt(0), R.id.name_text));
        // Tapping a favourite meal picks all its foods at once, here two.
        meals.getChildAt(0).findViewById(R.id.item_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, search.viewModel.foodsLiveData.getValue().size());
        // A second tap takes the favourite's foods out again.
        meals.getChildAt(0).findViewById(R.id.item_view).performClick();
        assertEquals(0, search.viewModel.foodsLiveData.getValue().size());
    }

    @Test
    public void theFoodDetailScalesServingsShowsMacrosAndLogs() {
        // OPTION 3 shows txt_save; OPTION 2, checked at the end of the test, hides it.
        FoodDetailActivity detail = openDetail(food(21, "Yogurt", 200, 10, 80, 6), 3);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_save).getVisibility());
        assertEquals("1.0", text(detail.getWindow().getDecorView(), R.id.text_view_0468));
        ((SeekBar) detail.findViewById(R.id.seek_bar)).setProgress(40);
        // Progress 40 reads as 2.0 servings, which doubles the 200 Cal serving to 400.
        assertEquals("2.0", text(detail.getWindow().getDecorView(), R.id.text_view_0468));
        assertEquals("400.0 Cal", text(detail.getWindow().getDecorView(), R.id.text_view_03fd));

        ((Spinner) detail.findViewById(R.id.spinner_0376)).setSelection(1);
        // The spinner's second choice changes the amount shown to 100 and recomputes the macro
        // figures.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100", text(detail.getWindow().getDecorView(), R.id.text_view_0430));
        assertEquals("12.0 g", text(detail.getWindow().getDecorView(), R.id.text_view_044e));
        assertEquals("16.0 g", text(detail.getWindow().getDecorView(), R.id.text_view_0403));

        detail.findViewById(R.id.image_view_01bf).performClick();
        // The favourite icon stores the flag for id 21, and await polls until it is true.
        assertTrue(await(dao().isFoodFavorite(21), favorite -> favorite));
        detail.findViewById(R.id.txt_save).performClick();
        assertTrue(detail.isFinishing());
        // Saving closes the screen with LOGFOOD set to 1 in the result intent.
        assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("LOGFOOD", -1));
        assertEquals(View.GONE, openDetail(food(22, "Tea", 2, 0), 2).findViewById(R.id.txt_save).getVisibility());
    }

    @Test
    public void theNutrientTableListsTheServingsNutrients() {
        Food yogurt = food(23, "Plain yogurt", 150, 8.5);
        // A scale of 2 doubles the amounts in the table: 150 becomes 300 Cal in row 0, and 8.5
        // becomes 17.0 g in row 10.
        yogurt.scale = 2f;
        FoodDetailActivity detail = openDetail(yogurt, 2);
        // text_view_044c starts NutritionActivity, which is then built from that intent and titled
        // with the food's name.
        detail.findViewById(R.id.text_view_044c).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(NutritionActivity.class.getName(), started.getComponent().getClassName());

        NutritionActivity table = Robolectric.buildActivity(NutritionActivity.class, started).setup().get();
        assertEquals("Plain yogurt", table.getTitle().toString());
        LinearLayout rows = table.findViewById(R.id.nutrient_table);
        assertEquals(15, rows.getChildCount());
        assertEquals("Calories", text(rows.getChildAt(0), R.id.name_text));
        assertEquals("300.0 Cal", text(rows.getChildAt(0), R.id.calorie_text));
        assertEquals("17.0 g", text(rows.getChildAt(10), R.id.calorie_text));
        assertEquals("-", text(rows.getChildAt(14), R.id.calorie_text));
    }

    @Test
    public void myFoodsDeletesAFoodAfterAsking() throws Exception {
        db(() -> {
            dao().insertFood(food(31, "Granola bar", 190, 4));
            return null;
        });
        MyFoodActivity mine = Robolectric.buildActivity(MyFoodActivity.class).setup().get();
        waitFor(() -> mine.myFoodAdapter.getItemCount() == 1);
        RecyclerView foods = laidOut(mine.findViewById(R.id.food_list));
        // A My foods row shows calories and the serving, separated by a bar.
        assertEquals("190 Cal | 1 cup", text(foods.getChildAt(0), R.id.calorie_text));
        foods.getChildAt(0).findViewById(R.id.icon_image).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the delete. The removal reaches the adapter and the DAO
        // later, so both are polled.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> mine.myFoodAdapter.getItemCount() == 0);
        assertTrue(await(dao().getMyFood(), list -> true).isEmpty());

        mine.findViewById(R.id.action_text).performClick();
        assertEquals(AddFoodActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFoodMadeByTheUserIsSavedWithItsNutrients() throws Exception {
        AddFoodActivity add = Robolectric.buildActivity(AddFoodActivity.class).setup().get();
        // The extra nutrient fields start hidden.
        assertEquals(View.GONE, add.findViewById(R.id.layout_extra).getVisibility());
        ((EditText) add.findViewById(R.id.edt_calories)).setText("250");
        // Calories alone are refused: the toast asks for a name as well, and the screen stays
        // open.
        add.findViewById(R.id.txt_save).performClick();
        assertEquals("Give the food a name and its calories", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.edt_name)).setText("Protein pancake");
        ((EditText) add.findViewById(R.id.edt_protein)).setText("18.5");
        // The check box reveals layout_extra, which holds fields such as iron.
        add.findViewById(R.id.check_box_00de).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.layout_extra).getVisibility());
        ((EditText) add.findViewById(R.id.edt_iron)).setText("2");
        add.findViewById(R.id.txt_save).performClick();
        assertTrue(add.isFinishing());

        List<Food> mine = await(dao().getMyFood(), list -> !list.isEmpty());
        assertEquals("Protein pancake", mine.get(0).getName());
        // The entered nutrients are stored on the food's first serving.
        assertEquals(250.0, mine.get(0).getServings().get(0).getCalories(), 0.001);
        assertEquals(18.5, mine.get(0).getServings().get(0).getProtein(), 0.001);
        assertEquals(2.0, mine.get(0).getServings().get(0).getIron(), 0.001);

        // Editing it (OPTION 3, as My foods opens it) keeps its id.
        AddFoodActivity edit = Robolectric.buildActivity(AddFoodActivity.class, new Intent()
                .putExtra("OPTION", 3).putExtra("FOOD_ITEM", new Gson().toJson(mine.get(0)))).setup().get();
        // OPTION 3 opens the form filled in from the FOOD_ITEM JSON.
        assertEquals("18.5", ((EditText) edit.findViewById(R.id.edt_protein)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_calories)).setText("230");
        // Saving replaces the stored row instead of adding one, so the list still holds a single
        // food.
        edit.findViewById(R.id.txt_save).performClick();
        List<Food> edited = await(dao().getMyFood(), list -> list.get(0).getServings().get(0).getCalories() == 230.0);
        assertEquals(1, edited.size());
        assertEquals(mine.get(0).getId(), edited.get(0).getId());
    }

    @Test
    public void onlineSearchesAreAnsweredByTheLocalFoodServer() throws Exception {
        // Port 0 lets the system choose a free port. The server answers from the food assets
        // folder, and url() gives its address.
        FoodServer server = FoodServer.start(0, new File("src/main/assets/food"));
        try {
            AppSettings settings = new AppSettings(org.robolectric.RuntimeEnvironment.getApplication());
            // commit writes the address synchronously, so it is stored before any screen below
            // reads FOOD_SERVER_URL.
            settings.preferences.edit().putString("FOOD_SERVER_URL", server.url()).commit();

            FoodDetailActivity detail = openDetail(food(41, "Greek yogurt", 100, 17), 2);
            // text_view_046c opens a bottom sheet whose result_list is filled from the server's
            // answer.
            detail.findViewById(R.id.text_view_046c).performClick();
            BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
            LinearLayout results = sheet.findViewById(R.id.result_list);
            waitFor(() -> results.getChildCount() > 0);
            assertEquals("Greek yogurt", text(results.getChildAt(0), R.id.name_text));
            assertEquals("100 Cal | 1 container", text(results.getChildAt(0), R.id.calorie_text));

            FoodSearchActivity search = Robolectric.buildActivity(FoodSearchActivity.class).setup().get();
            ViewPager pager = search.findViewById(R.id.view_pager_04a1);
            // Selecting tab 1 and idling makes the pager create the recipe fragment, which is the
            // second fragment in the manager.
            pager.setCurrentItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            RecipeSearchFragment recipes = (RecipeSearchFragment) search.getSupportFragmentManager().getFragments().get(1);
            ((SearchView) recipes.getView().findViewById(R.id.at_recipe_search)).setQuery("salad", true);
            // setQuery with submit set to true sends the search, and the single match for salad
            // arrives asynchronously.
            waitFor(() -> recipes.recipeAdapter.getItemCount() == 1);
            assertEquals("Tuna chickpea salad", recipes.recipeAdapter.recipes.get(0).name);
        } finally {
            // finally stops the server even when an assert fails, which frees its port.
            server.stop();
        }
    }
}
