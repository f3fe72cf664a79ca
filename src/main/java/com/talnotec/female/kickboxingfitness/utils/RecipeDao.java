/*
 * Declares every read and write on the recipe database: days of meals with their nutrition
 * targets, foods, meals and favourite meals. Observable reads return LiveData, and one-shot reads
 * return RxJava Single or Maybe. The full food list comes as a Flowable. Writes either return
 * nothing or return a Completable or Maybe.
 */
package com.talnotec.female.kickboxingfitness.utils;

import androidx.lifecycle.LiveData;

import com.talnotec.female.kickboxingfitness.model.DayMeal;
import com.talnotec.female.kickboxingfitness.model.Meal;
import com.talnotec.female.kickboxingfitness.model.MealFavorite;
import com.talnotec.female.kickboxingfitness.platform.model.Food;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface RecipeDao {

    void updateDayMeal(DayMeal... dayMeal);

    /**
     * Sets twelve values on the day row with the given id: nine target_ values, then three sc_
     * values. All arguments are positional floats, so swapping two of them compiles without error.
     */
    void updateDay(float target_calories, float target_protein, float target_carbs, float target_fat,
                   float target_fiber, float target_sugar, float target_sodium, float target_cholesterol,
                   float target_water, float sc_calories, float sc_protein, float sc_carbs, long id);

    LiveData<List<DayMeal>> getAllDayMeal();

    LiveData<DayMeal> getDayMeal(Long dayId);

    LiveData getDayMealWithFoodFood(long dayId);

    Flowable getAllFood();

    LiveData<Boolean> isFoodFavorite(long id);

    LiveData<List<Food>> getFoodFavorite();

    LiveData<List<Food>> getFoodRecent();

    LiveData<List<Food>> getMyFood();

    /**
     * With a primitive long argument Java picks this overload; a boxed Long picks getFood(Long)
     * below.
     */
    LiveData<Food> getFood(long food_id);

    /**
     * The "Now" reads are one-shot Single results alongside the LiveData versions.
     */
    Single getFoodNow(Long food_id);

    LiveData<Food> getFood(Long id);

    LiveData<List<Food>> getFoods(List<Long> ids);

    LiveData<Long> isExistsFood(long food_id);

    LiveData getMeal(long id);

    Single getMealNow(long id);

    Maybe getMealRep(long id, int type);

    Completable deleteMeal(Long id, int type);

    void deleteDayMealNow(long id, int defaultId);

    void deleteMeals(Meal... meal);

    LiveData<List<MealFavorite>> getMealFavorites();

    void deleteMealFavorite(MealFavorite mf);

    void updateMealFavorite(MealFavorite mf);

    /**
     * Sets the favourite flag of one food by its id.
     */
    void updateFavorite(long foodId, boolean isFavorite);

    Completable insertMeal(Meal meal);

    Maybe insertMealFavorite(MealFavorite mealFavorite);

    void deleteFood(Food... foods);

    void insertFood(Food... listFood);

    Completable insertNewDayMeal(List<DayMeal> dayMealList);
}
