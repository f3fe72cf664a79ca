/*
 * Checks the food picker and meal screens against a real food database. It covers the search
 * activity's library and online tabs, the favourite meals page, the meal logger and the food
 * detail screen. Helpers from FoodTests seed and read the database and poll for asynchronous
 * loads, and every test starts from an emptied log. tab() turns the view pager to a page and finds
 * its fragment by type. Picks land in the activity's viewModel.foodsLiveData, which the assertions
 * read back; screens that hand results on are checked through the intents they start or return.
 */
package com.talnotec.female.kickboxingfitness.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.talnotec.female.kickboxingfitness.activity.ui.food.FoodTests.*;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.food.AddFoodActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.CancelClickListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.DoneClickListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodDetailActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodDetailClickListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodLibraryFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodSearchActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodSearchFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.food.LogMealActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.MealFavoriteFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.food.SaveEditClickListener;
import com.talnotec.female.kickboxingfitness.activity.ui.food.TimeClickListener;
import com.talnotec.female.kickboxingfitness.model.Meal;
import com.talnotec.female.kickboxingfitness.model.MealFavorite;
import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import foodserver.FoodServer;

@RunWith(RobolectricTestRunner.class)
public class FoodPagesTest {

    static <T extends Fragment> T tab(FoodSearchActivity search, int position, Class<T> type) {
        ((ViewPager) search.findViewById(R.id.view_pager_04a1)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // When no attached fragment matches, this fails with the type instead of returning null.
        throw new AssertionError("no tab " + type);
    }

    @Before
    public void emptyLog() throws Exception {
        // Without this, foods and meals from one test would show up in the next test's lists and
        // counts.
        clearFoodLog();
    }

    @Test
    public void thePickersLibraryTabListsRecentAndLikedFoodsAndPicksOne() throws Exception {
        Food almonds = food(41, "Almonds", 160, 6);
        // Almonds are liked and the soup has a url. The test expects the liked food in the library
        // list and the soup alone under recent.
        almonds.isFavorite = true;
        Food soup = food(42, "Lentil soup", 230, 6);
        soup.setUrl("food/42");
        db(() -> {
            dao().insertFood(almonds, soup);
            return null;
        });
        FoodSearchActivity search = Robolectric.buildActivity(FoodSearchActivity.class).setup().get();
        ViewPager pager = search.findViewById(R.id.view_pager_04a1);
        assertEquals("Recent & liked", pager.getAdapter().getPageTitle(2).toString());
        FoodLibraryFragment library = tab(search, 2, FoodLibraryFragment.class);
        // Both adapters fill asynchronously from the database, so the test polls until each holds
        // one row before laying the lists out.
        waitFor(() -> library.libraryAdapter.getItemCount() == 1 && library.recentAdapter.getItemCount() == 1);
        RecyclerView recent = laidOut(library.mFoodRecent);
        assertEquals("Lentil soup", ((TextView) recent.getChildAt(0).findViewById(R.id.name_text)).getText().toString());
        // Tapping the icon picks the food: id 41 becomes the first picked food, and the action bar
        // subtitle counts it.
        laidOut(library.mFoodLibList).getChildAt(0).findViewById(R.id.icon_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(41), search.viewModel.foodsLiveData.getValue().get(0).getId());
        assertEquals("1 foods picked", search.getSupportActionBar().getSubtitle().toString());

        // Tapping the row body instead opens FoodDetailActivity with OPTION 2.
        recent.getChildAt(0).findViewById(R.id.item_view).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(FoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("OPTION", 0));
    }

    @Test
    public void thePickersOnlineFoodTabFindsAFoodPicksAndStoresIt() throws Exception {
        FoodServer server = FoodServer.start(0, new File("src/main/assets/food"));
        try {
            // The server's url is committed to FOOD_SERVER_URL before the activity is built, so
            // the online tab searches this server.
            new AppSettings(RuntimeEnvironment.getApplication()).preferences.edit()
                    .putString("FOOD_SERVER_URL", server.url()).commit();
            FoodSearchActivity search = Robolectric.buildActivity(FoodSearchActivity.class).setup().get();
            ViewPager pager = search.findViewById(R.id.view_pager_04a1);
            assertEquals("Foods online", pager.getAdapter().getPageTitle(3).toString());
            FoodSearchFragment online = tab(search, 3, FoodSearchFragment.class);
            // Submitting the query starts the search. Results arrive later, so the test waits for
            // the adapter to fill.
            online.searchView.setQuery("Greek yogurt", true);
            waitFor(() -> online.searchAdapter.getItemCount() > 0);
            RecyclerView results = laidOut(online.mFoodSearch);
            assertEquals("Greek yogurt", ((TextView) results.getChildAt(0).findViewById(R.id.name_text)).getText().toString());
            results.getChildAt(0).findViewById(R.id.icon_image).performClick();
            // Picking an online food sets its selected flag and stores it. The test then observes
            // the recent-foods list until that one row appears.
            waitFor(() -> online.searchAdapter.selected[0]);
            assertEquals("Greek yogurt", search.viewModel.foodsLiveData.getValue().get(0).getName());
            List<Food>[] recent = new List[1];
            dao().getFoodRecent().observeForever(list -> recent[0] = list);
            waitFor(() -> recent[0] != null && recent[0].size() == 1);

            laidOut(online.mFoodSearch).getChildAt(0).findViewById(R.id.item_view).performClick();
            Intent[] detail = new Intent[1];
            // The detail screen starts after the tap's work completes, so the started intent is
            // polled for and kept in a one-element array the lambda can assign.
            waitFor(() -> (detail[0] = shadowOf(search).getNextStartedActivity()) != null);
            assertEquals(FoodDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        } finally {
            // The server is stopped even when an assertion fails, so no later test finds it
            // running.
            server.stop();
        }
    }

    @Test
    public void theFavouriteMealsPagePicksAFavouriteAndEditsIt() throws Exception {
        MealFavorite favorite = new MealFavorite("Power breakfast", "eggs and toast", 235, new ArrayList<>());
        // The favourite holds two foods. A separate Granola bar is inserted as a plain food, so
        // the page's own-food list has one row too.
        favorite.setFoodList(Arrays.asList(food(43, "Eggs", 155, 6), food(44, "Toast", 80, 6)));
        db(() -> {
            dao().insertFood(food(45, "Granola bar", 190, 6));
            return dao().insertMealFavorite(favorite).blockingGet();
        });
        FoodSearchActivity search = Robolectric.buildActivity(FoodSearchActivity.class).setup().get();
        MealFavoriteFragment page = new MealFavoriteFragment();
        search.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitFor(() -> page.mealAdapter.getItemCount() == 1 && page.myFoodAdapter.getItemCount() == 1);
        RecyclerView meals = laidOut(page.mMealFavList);
        assertEquals("Power breakfast", ((TextView) meals.getChildAt(0).findViewById(R.id.mainText)).getText().toString());
        // The icon toggles the whole meal: the first tap adds its two foods to the picks, and the
        // second takes both back.
        meals.getChildAt(0).findViewById(R.id.iconImage).performClick();
        assertEquals(2, search.viewModel.foodsLiveData.getValue().size());
        meals.getChildAt(0).findViewById(R.id.iconImage).performClick();
        assertEquals(0, search.viewModel.foodsLiveData.getValue().size());
        // A row that showed the pick shows its action again once the pick is taken back.
        RecyclerView.ViewHolder row = page.mealAdapter.onCreateViewHolder(meals, 0);
        page.mealAdapter.onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.iconImage).performClick();
        page.mealAdapter.onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.iconImage).performClick();
        page.mealAdapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.actionView).getVisibility());
        // The add-food link starts AddFoodActivity. Idling afterwards runs whatever the tap posted
        // before the next step.
        page.getView().findViewById(R.id.txt_add_food).performClick();
        assertEquals(AddFoodActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();

        // Tapping a favourite's row opens LogMealActivity with OPTION 3 to edit it.
        meals.getChildAt(0).performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(3, started.getIntExtra("OPTION", 0));
        ActivityController<LogMealActivity> editor = Robolectric.buildActivity(LogMealActivity.class, started).setup();
        // Turning the screen keeps the meal's foods once.
        editor.recreate();
        LogMealActivity edit = editor.get();
        // After recreate the view model must hold two foods, not the meal's foods loaded twice.
        assertEquals(2, edit.viewModel.foodsLiveData.getValue().size());
        RecyclerView foods = laidOut(edit.findViewById(R.id.recycler_view_0305));
        // Long-pressing the second food and confirming the dialog removes Toast, which leaves only
        // Eggs.
        foods.getChildAt(1).findViewById(R.id.item_view).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The save handler is called directly with the save view. It finishes the activity, and
        // the stored favourite is then watched until it holds one food.
        new SaveEditClickListener(edit).onClick(edit.findViewById(R.id.txt_save));
        assertTrue(edit.isFinishing());
        List<MealFavorite>[] saved = new List[1];
        dao().getMealFavorites().observeForever(list -> saved[0] = list);
        waitFor(() -> saved[0] != null && saved[0].get(0).foods.size() == 1);
        assertEquals("Eggs", saved[0].get(0).foods.get(0).getName());
    }

    @Test
    public void everyRowOfALongFavouriteListCanBeShownAndPicked() throws Exception {
        db(() -> {
            // 101 favourites put the last position at 100, past any screenful, so the holder is
            // created and bound by hand rather than through layout.
            for (int i = 0; i < 101; i++) {
                dao().insertMealFavorite(new MealFavorite("Meal " + i, "", 100, new ArrayList<>())).blockingGet();
            }
            return null;
        });
        FoodSearchActivity search = Robolectric.buildActivity(FoodSearchActivity.class).setup().get();
        MealFavoriteFragment page = new MealFavoriteFragment();
        search.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitFor(() -> page.mealAdapter.getItemCount() == 101);
        RecyclerView.ViewHolder row = page.mealAdapter.onCreateViewHolder(page.mMealFavList, 0);
        page.mealAdapter.onBindViewHolder(row, 100);
        row.itemView.findViewById(R.id.iconImage).performClick();
        // selected is indexed by position, so picking row 100 must reach its last slot.
        assertTrue(page.mealAdapter.selected[100]);
    }

    @Test
    public void theMealScreensNamedHandlersSetTheTimeLogTheMealAndCancel() throws Exception {
        // The same 19000 is passed to getMealNow later to read this meal back.
        Meal breakfast = new Meal(19000, 0, new ArrayList<>(Arrays.asList(food(46, "Oat porridge", 150, 6))), "08:00");
        Intent intent = new Intent().putExtra("OPTION", 1).putExtra("MEAL", new Gson().toJson(breakfast));
        LogMealActivity meal = Robolectric.buildActivity(LogMealActivity.class, intent).setup().get();
        new TimeClickListener(meal).onClick(meal.findViewById(R.id.time_text));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9:05 is set on the picker and confirmed with the positive button, and must show
        // zero-padded as 09:05.
        picker.updateTime(9, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("09:05", ((TextView) meal.findViewById(R.id.time_text)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        // The done handler saves the meal and then finishes. The test waits for finishing before
        // reading the row, which must carry the new time and the porridge's 150 calories.
        new DoneClickListener(meal).onClick(meal.findViewById(R.id.first_button));
        waitFor(meal::isFinishing);
        List<Meal> saved = (List<Meal>) db(() -> dao().getMealNow(19000).blockingGet());
        assertEquals("09:05", saved.get(0).getTime());
        assertEquals(150f, saved.get(0).getEnergy(), 0.01f);

        // A second logger built from the same intent checks that cancel finishes it without any
        // other input.
        LogMealActivity again = Robolectric.buildActivity(LogMealActivity.class, intent).setup().get();
        new CancelClickListener(again).onClick(again.findViewById(R.id.txt_cancel));
        assertTrue(again.isFinishing());
        // The handlers take one tap at a time until the main looper runs again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFoodDetailsHandlerHandsTheChangedServingBack() {
        Intent intent = new Intent().putExtra("FOOD_ITEM", new Gson().toJson(food(47, "Yogurt", 200, 6))).putExtra("OPTION", 2);
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) detail.findViewById(R.id.seek_bar)).setProgress(40);
        // The handler gets a null view, so the test relies on it not reading its argument. With 3
        // it sets a RESULT_OK result with OPTION 4 and the food JSON, then finishes.
        new FoodDetailClickListener(detail, 3).onClick(null);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals(4, result.getIntExtra("OPTION", 0));
        assertEquals(2.0f, new Gson().fromJson(result.getStringExtra("FOOD_ITEM"), Food.class).scale, 0.001f);
    }

    @Test
    public void anotherServingShowsAndKeepsItsOwnCalories() {
        // The extra arguments to food give Rice a second serving, and picking that serving must
        // show 90.0 Cal.
        Intent intent = new Intent().putExtra("FOOD_ITEM", new Gson().toJson(food(48, "Rice", 200, 4, 90, 2))).putExtra("OPTION", 2);
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Spinner servings = detail.binding.spinnerServing;
        // The listener is called directly, first with position 0 as a spinner reports on its first
        // layout, then with position 1.
        servings.getOnItemSelectedListener().onItemSelected(servings, null, 0, 0);
        servings.getOnItemSelectedListener().onItemSelected(servings, null, 1, 1);
        assertEquals("90.0 Cal", detail.binding.txtCalories.getText().toString());
        new FoodDetailClickListener(detail, 3).onClick(null);
        Food picked = new Gson().fromJson(shadowOf(detail).getResultIntent().getStringExtra("FOOD_ITEM"), Food.class);
        // The returned food's default serving must be the picked one, so its 90 calories survive
        // the Gson round trip.
        assertEquals(90.0, picked.servingOfDefaultMeasurement().getCaloriesPerServing(), 0.001);
    }
}
