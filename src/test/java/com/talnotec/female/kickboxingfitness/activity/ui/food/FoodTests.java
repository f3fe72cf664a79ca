/*
 * Gives the food log tests one way to reach the Room recipe database, to run database work off the
 * main thread, to build Food objects with known servings, and to find and lay out views. A test
 * usually empties the tables with clearFoodLog, writes foods through db and dao, then drives the
 * UI and calls waitFor or await. Those two pump the Robolectric main looper, so that work posted
 * by background threads reaches the views. waitFor is the one polling loop that await builds on.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.platform.model.Serving;
import com.talnotec.female.kickboxingfitness.utils.RecipeDao;
import com.talnotec.female.kickboxingfitness.utils.RecipeDatabase;

import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the food log tests share: the recipe database, made foods, waiting for its background work. */
public final class FoodTests {

    /**
     * Goes through RecipeDatabase.getDatabase on the Robolectric application, the same lookup
     * clearFoodLog uses.
     */
    public static RecipeDao dao() {
        return RecipeDatabase.getDatabase(RuntimeEnvironment.getApplication()).recipeDao();
    }

    /** Runs database work off the main thread (Room refuses it there) and returns its result. */
    public static <T> T db(Callable<T> work) throws Exception {
        // get blocks the test thread until the work ends. After 10 seconds it throws
        // TimeoutException, and an exception thrown inside the work comes out wrapped in
        // ExecutionException, so the test fails either way.
        return Executors.newSingleThreadExecutor().submit(work).get(10, TimeUnit.SECONDS);
    }

    public static void clearFoodLog() throws Exception {
        // Wipes every table, not only foods. It runs through db because clearAllTables is database
        // work that Room rejects on the main thread.
        db(() -> {
            RecipeDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
            return null;
        });
    }

    /** Runs the main looper until the condition holds, while the database and network threads work. */
    public static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds with a 10 ms sleep each, so roughly five seconds plus idling time
        // before the test fails.
        for (int i = 0; i < 500; i++) {
            // Idling first runs whatever background threads have posted to the main looper, so the
            // condition sees their effects before it is tested.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /**
     * Returns the first emitted value that is non-null and passes ready. Each new emission
     * overwrites the box, so an earlier value that failed ready is simply replaced. Example: with
     * ready = list -> list.size() == 2, an empty list keeps the wait going until a two-item list
     * arrives.
     */
    static <T> T await(LiveData<T> data, java.util.function.Predicate<T> ready) {
        // A one-slot array lets the observer lambda store the value, because a captured local
        // would have to be final.
        Object[] box = new Object[1];
        data.observeForever(value -> box[0] = value);
        waitFor(() -> box[0] != null && ready.test((T) box[0]));
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }

    /** A food with one serving per given calories/protein pair, the first the default. */
    public static Food food(long id, String name, double... caloriesAndProtein) {
        Food food = new Food();
        food.setId(id);
        food.setName(name);
        ArrayList<Serving> servings = new ArrayList<>();
        for (int i = 0; i < caloriesAndProtein.length; i += 2) {
            Serving serving = new Serving();
            serving.measurementDescription = i == 0 ? "1 cup" : "100 g";
            serving.numberOfUnits = BigDecimal.ONE;
            serving.gramWeight = i == 0 ? 240 : 100;
            serving.calories = BigDecimal.valueOf(caloriesAndProtein[i]);
            serving.protein = BigDecimal.valueOf(caloriesAndProtein[i + 1]);
            serving.carbohydrate = BigDecimal.valueOf(caloriesAndProtein[i] / 10);
            serving.fat = BigDecimal.valueOf(2);
            servings.add(serving);
        }
        food.setServings(servings);
        return food;
    }

    /** Lays the list out so its rows exist as child views. */
    public static RecyclerView laidOut(RecyclerView list) {
        // Without measure and layout, Robolectric leaves the list with no size and no child rows.
        // The width is fixed at 1080 px and the laid-out height is at least 1920 px, so rows that
        // fit in that area get views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
        return list;
    }

    /**
     * Searches depth-first in pre-order. It returns root itself if it matches, otherwise the first
     * match in child order, or null when nothing matches. Example: if a list's first row holds a
     * Button, find(list, Button.class) returns that row's button, not one from a later row.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Holds only static helpers, so no instances are made.
     */
    private FoodTests() {
    }
}
