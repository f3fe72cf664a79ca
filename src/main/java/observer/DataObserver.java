/*
 * A single LiveData observer class. onChanged casts target and the value to the types its kind
 * expects, so each instance must be built with a matching target and kind. The calendar kinds also
 * keep the decorator they added, so the next update can remove it before drawing fresh marks. Any
 * kind not handled is ignored.
 */
package observer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.nativead.NativeAd;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodLibraryFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodSearchActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.LearnMoreActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.LogMealActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.MealFavoriteFragment;
import com.talnotec.female.kickboxingfitness.activity.ui.food.MyFoodActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.food.MyFoodAdapter;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.history.HistoryFragment;
import com.talnotec.female.kickboxingfitness.ads.AdManager;
import com.talnotec.female.kickboxingfitness.model.DayMeal;
import com.talnotec.female.kickboxingfitness.model.HistoryItem;
import com.talnotec.female.kickboxingfitness.model.Meal;
import com.talnotec.female.kickboxingfitness.model.MealFavorite;
import com.talnotec.female.kickboxingfitness.platform.model.Food;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import history.HighlightDecorator;

/**
 * The app's LiveData observers in one class: kind picks what a new value does to target.
 * Food log: kind 3 a day's totals against the nutrient rows of LearnMoreActivity, 4 the foods of the
 * meal being logged and their totals (LogMealActivity), 5 and 6 the own foods and favourite meals
 * of MyFoodActivity, 40 the day's meals of FoodActivity, 41 the picked foods' count in the
 * picker's bar (FoodSearchActivity), 82 and 83 the recent and liked foods of FoodLibraryFragment,
 * 84 and 85 the favourite meals (every row unpicked) and own foods of MealFavoriteFragment.
 * Kind 2: the value is passed to target, a callback (Function1).
 * Kind 7: the setup screen's native ad (FitnessApplication's adState) goes into its ad container;
 * no ad hides the container. Kinds 8 (HistoryActivity) and 9 (the history tab): a month's workouts
 * mark their days on the calendar.
 */
public final class DataObserver implements Observer {
    /**
     * Its type depends on kind: an activity, fragment, adapter or function.
     */
    public final Object target;
    /**
     * Fixed at construction; one observer serves one kind only.
     */
    public final int kind;
    // Kinds 8/9: the marks this observer put on the calendar, replaced when the month's list
    // changes (a cleared history leaves no marks).
    HighlightDecorator shown;

    /**
     * Both constructors build the same observer and differ only in argument order.
     */
    public DataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public DataObserver(int kind, Object target) {
        this(target, kind);
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2:
                // The value goes to a callback (the done screen's native ad: UiCallback kind 3).
                ((kotlin.jvm.functions.Function1) target).invoke(value);
                break;
            case 3: {
                LearnMoreActivity activity = (LearnMoreActivity) target;
                DayMeal day = (DayMeal) value;
                // A day with nothing logged yet arrives as null and leaves the rows unchanged.
                if (day == null) {
                    break;
                }
                // The order must match the adapter's rows: energy goes to row 0 and vitamin C to
                // row 11.
                float[] amounts = {day.getDay_energy(), day.getDay_carbon(), day.getDay_protein(), day.getDay_fat(),
                        day.getDay_fiber(), day.getDay_saturated_fat(), day.getDay_sodium(), day.getDay_potassium(),
                        day.getDay_calcium(), day.getDay_iron(), day.getDay_vitamin_a(), day.getDay_vitamin_c()};
                for (int i = 0; i < amounts.length; i++) {
                    activity.adapter.updateAmount(amounts[i], i);
                }
                break;
            }
            case 4: {
                LogMealActivity activity = (LogMealActivity) target;
                List<Food> foods = (List<Food>) value;
                // The adapter gets its own copy, not the observed list itself.
                activity.adapter.items = new ArrayList<>(foods);
                activity.adapter.notifyDataSetChanged();
                // Totals are reset first; otherwise each update would add on top of the last one.
                activity.setTotalEnergy(0f);
                activity.setTotalCarbs(0f);
                activity.setTotalProtein(0f);
                activity.setTotalFat(0f);
                for (Food food : foods) {
                    // Each food adds its scaled values, so foods of 120 and 80 calories give 200,
                    // shown as "200 Cal".
                    activity.setTotalEnergy(activity.getTotalEnergy() + (float) food.scaledCaloriesPerServing());
                    activity.setTotalCarbs(activity.getTotalCarbs() + (float) food.scaledCarbs());
                    activity.setTotalProtein(activity.getTotalProtein() + (float) food.scaledProtein());
                    activity.setTotalFat(activity.getTotalFat() + (float) food.scaledFats());
                }
                activity.binding.infoText.setText(String.format("%.0f Cal", activity.getTotalEnergy()));
                // meal_macros takes carbs, protein and fat in that order.
                activity.binding.secondInfoText.setText(activity.getString(R.string.meal_macros,
                        activity.getTotalCarbs(), activity.getTotalProtein(), activity.getTotalFat()));
                break;
            }
            case 5:
                ((MyFoodActivity) target).myFoodAdapter.setItems((List<Food>) value);
                break;
            case 6:
                ((MyFoodAdapter) target).setItems((List<MealFavorite>) value);
                break;
            case 7: {
                UserFirstSetupActivity setup = (UserFirstSetupActivity) target;
                FrameLayout container = setup.binding.adContainer;
                // A null value means no ad, so the container is hidden rather than left empty.
                if (value == null) {
                    container.setVisibility(View.GONE);
                } else {
                    AdManager.getInstance().showNativeAd(setup, (NativeAd) value, R.layout.ad_native_step, container);
                }
                break;
            }
            case 8: {
                HistoryActivity activity = (HistoryActivity) target;
                // The first result, even an empty one, ends the loading spinner.
                activity.binding.progressBar.setVisibility(View.GONE);
                // The old marks are removed before new ones are added; otherwise days from an
                // earlier list would stay highlighted.
                if (shown != null) {
                    activity.binding.calendarView.removeDecorator(shown);
                }
                shown = new HighlightDecorator(activity, workoutDays((List<HistoryItem>) value));
                activity.binding.calendarView.addDecorator(shown);
                break;
            }
            case 9: {
                HistoryFragment fragment = (HistoryFragment) target;
                // The same as kind 8, applied to the fragment's calendar.
                fragment.binding.progressBar.setVisibility(View.GONE);
                if (shown != null) {
                    fragment.binding.calendarView.removeDecorator(shown);
                }
                shown = new HighlightDecorator(fragment, workoutDays((List<HistoryItem>) value));
                fragment.binding.calendarView.addDecorator(shown);
                break;
            }
            case 40:
                ((FoodActivity) target).showMeals((List<Meal>) value);
                break;
            case 41: {
                FoodSearchActivity activity = (FoodSearchActivity) target;
                // The app bar may not exist yet; the subtitle is then skipped.
                if (activity.getAppBar() != null) {
                    // Only the list's size is shown, for example 3 foods picked.
                    activity.getAppBar().setSubtitle(activity.getString(R.string.foods_picked, ((List) value).size()));
                }
                break;
            }
            case 82:
                ((FoodLibraryFragment) target).recentAdapter.setFoods((List<Food>) value);
                break;
            case 83:
                ((FoodLibraryFragment) target).libraryAdapter.setFoods((List<Food>) value);
                break;
            case 84: {
                MealFavoriteFragment.FavoriteMealAdapter adapter = ((MealFavoriteFragment) target).mealAdapter;
                adapter.items.clear();
                adapter.items.addAll((List<MealFavorite>) value);
                // A fresh array sized to the new list leaves every row unpicked.
                adapter.selected = new boolean[adapter.items.size()];
                adapter.notifyDataSetChanged();
                break;
            }
            case 85:
                ((MealFavoriteFragment) target).myFoodAdapter.setFoods((List<Food>) value);
                break;
            default:
                break;
        }
    }

    /**
     * Converts each workout's start time in milliseconds to its calendar day. Several workouts on
     * one day give repeated days. A null list gives no days, so every mark is cleared.
     */
    private static ArrayList<CalendarDay> workoutDays(List<HistoryItem> items) {
        ArrayList<CalendarDay> days = new ArrayList<>();
        if (items != null) {
            for (HistoryItem item : items) {
                days.add(CalendarDay.from(new Date(item.getStartTime())));
            }
        }
        return days;
    }
}
