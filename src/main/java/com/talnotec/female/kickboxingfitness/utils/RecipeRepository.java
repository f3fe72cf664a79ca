/*
 * Hands each write to a Room DAO as a lambda on the matching database's write executor, so callers
 * never wait on disk work. The constructor chosen decides which DAO is set and leaves the other
 * field null. Because of that, the history methods only work on an instance built with an
 * Application, and the food, favorite and day-total methods only work on one built without
 * arguments.
 */
package com.talnotec.female.kickboxingfitness.utils;

import android.app.Application;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.model.HistoryItem;
import com.talnotec.female.kickboxingfitness.model.MealFavorite;
import com.talnotec.female.kickboxingfitness.platform.model.Food;

/**
 * Room access for the view models. Made with an Application it serves the workout history
 * (dao is the HistoryDao); made without one it serves the food log (dao is the RecipeDao). Writes
 * run on the database's write executor, never on the calling thread.
 */
public class RecipeRepository {
    public Object dao;
    public RecipeDao recipeDao;
    public HistoryDao historyDao;

    public RecipeRepository() {
        recipeDao = RecipeDatabase.getDatabase(FitnessApplication.appContext).recipeDao();
        dao = recipeDao;
    }

    public RecipeRepository(Application application) {
        historyDao = HistoryDatabase.getDatabase(application).historyDao();
        dao = historyDao;
    }

    /**
     * Returns at once and the insert runs later on the history executor, so a read made right
     * after this call may not see the row yet.
     */
    public void saveHistoryToDatabase(HistoryItem item) {
        HistoryDatabase.databaseWriteExecutor.execute(() -> historyDao.insertHistory(item));
    }

    public void clearHistory() {
        HistoryDatabase.databaseWriteExecutor.execute(() -> historyDao.deleteAllHistoryItem());
    }

    /**
     * Stores a day's nutrient totals on that day's DayMeal row (date is the day).
     */
    public void saveTotals(float carbs, float protein, float fat, float calories, float fiber, float potassium,
                           float vitaminA, float vitaminC, float calcium, float iron, float saturatedFat,
                           float sodium, long date) {
        RecipeDatabase.databaseWriteExecutor.execute(() -> recipeDao.updateDay(carbs, protein, calories, fat, fiber,
                potassium, vitaminA, vitaminC, calcium, iron, saturatedFat, sodium, date));
    }

    public void updateFavorite(long foodId, boolean favorite) {
        RecipeDatabase.databaseWriteExecutor.execute(() -> recipeDao.updateFavorite(foodId, favorite));
    }

    public void deleteFood(Food food) {
        RecipeDatabase.databaseWriteExecutor.execute(() -> recipeDao.deleteFood(food));
    }

    public void deleteMealFavorite(MealFavorite mealFavorite) {
        RecipeDatabase.databaseWriteExecutor.execute(() -> recipeDao.deleteMealFavorite(mealFavorite));
    }

    public void saveFavorite(MealFavorite mealFavorite) {
        RecipeDatabase.databaseWriteExecutor.execute(() -> recipeDao.updateMealFavorite(mealFavorite));
    }

    /** Adds a food, or replaces the stored one of the same id. */
    public void insertFood(Food food) {
        RecipeDatabase.databaseWriteExecutor.execute(() -> recipeDao.insertFood(food));
    }

    public void insertMealFavorite(MealFavorite mealFavorite) {
        // blockingGet makes the executor thread wait until the insert finishes, so the write
        // completes inside this task and any error surfaces there rather than to the caller.
        RecipeDatabase.databaseWriteExecutor.execute(() -> recipeDao.insertMealFavorite(mealFavorite).blockingGet());
    }
}
