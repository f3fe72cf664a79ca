/*
 * Keeps an in-memory list of chosen foods in LiveData and forwards favourite changes and daily
 * nutrient totals to a RecipeRepository. The constructor wires the repository to the DAO from
 * RecipeDatabase and starts the list empty. addFood and removeFood change that same list object,
 * then set it again so observers are notified. updateTotals works on the meals passed to it, not
 * on this list.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.food;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talnotec.female.kickboxingfitness.model.Meal;
import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.platform.model.Serving;
import com.talnotec.female.kickboxingfitness.utils.RecipeDatabase;
import com.talnotec.female.kickboxingfitness.utils.RecipeRepository;

import java.util.ArrayList;
import java.util.List;

public class NutritionViewModel extends AndroidViewModel {

    public final RecipeRepository repository;

    /**
     * Set to an empty list in the constructor; addFood and removeFood read it without a null
     * check.
     */
    public final MutableLiveData<List<Food>> foodsLiveData;

    public NutritionViewModel(@NonNull Application application) {
        super(application);
        repository = new RecipeRepository();
        repository.recipeDao = RecipeDatabase.getDatabase(application).recipeDao();
        foodsLiveData = new MutableLiveData<>();
        foodsLiveData.setValue(new ArrayList<>());
    }

    /**
     * Each added food starts at scale 1.0, one default serving, and the same food can be added
     * twice. setValue must be called on the main thread.
     */
    public final void addFood(Food food){
        List<Food> foodList = foodsLiveData.getValue();
        food.scale = 1.0F;
        foodList.add(food);
        foodsLiveData.setValue(foodList);
    }

    /**
     * Matches by id and removes only the first match. Observers are notified even when nothing
     * matched.
     */
    public final void removeFood(Food food){
        List<Food> foodList = foodsLiveData.getValue();
        for (int i = 0; i<foodList.size(); i++){
            if (food.getId().equals(foodList.get(i).getId())) {
                foodList.remove(i);
                break;
            }
        }
        foodsLiveData.setValue(foodList);
    }

    /** Marks the food as a favourite, storing it if it was not stored yet. */
    public final void setFoodAsFavorite(Food food) {
        food.isFavorite = true;
        repository.insertFood(food);
    }

    /**
     * Only the stored favourite flag is cleared, by id; the isFavorite field of the object passed
     * in is left unchanged.
     */
    public final void dislikeFood(Food food) {
        repository.updateFavorite(food.getId(), false);
    }

    public final void updateTotals(List<Meal> meals, long loggedDate){
        float totalCarb = 0;
        float totalFat = 0;
        float totalProtein = 0;
        float totalCalories = 0;

        float totalFiber = 0;
        float totalPotassium = 0;
        float totalVitaminA = 0;
        float totalVitaminC = 0;
        float totalCalcium = 0;
        float totalIron = 0;
        float totalSaturatedFat = 0;
        float totalSodium = 0;


        // For each food, the serving at defaultServingIndex is multiplied by its scale, so 20 of
        // carbohydrate at scale 1.5 adds 30. Null nutrients add nothing, and an empty meal list
        // saves all zeros.
        for (Meal meal: meals){
            for (Food food: meal.getFoodList()){
                Serving serving = (Serving) food.getServings().get(food.defaultServingIndex);
                float scale = food.scale;
                if(serving.getCarbohydrate() != null) totalCarb += (serving.getCarbohydrate()*scale);
                if(serving.getProtein() != null) totalProtein += (serving.getProtein()*scale);
                if(serving.getFat() != null) totalFat += (serving.getFat()*scale);
                if(serving.getCalories() != null) totalCalories += (serving.getCalories()*scale);

                if(serving.getFiber() != null) totalFiber += (serving.getFiber()*scale);
                if(serving.getPotassium() != null) totalPotassium += (serving.getPotassium()*scale);
                if(serving.getVitaminA() != null) totalVitaminA += (serving.getVitaminA()*scale);
                if(serving.getVitaminC() != null) totalVitaminC += (serving.getVitaminC()*scale);
                if(serving.getCalcium() != null) totalCalcium += (serving.getCalcium()*scale);
                if(serving.getIron() != null) totalIron += (serving.getIron()*scale);
                if(serving.getSaturatedFat() != null) totalSaturatedFat += (serving.getSaturatedFat()*scale);
                if(serving.getSodium() != null) totalSodium += (serving.getSodium()*scale);
            }
        }
        // All twelve totals are saved together under loggedDate.
        repository.saveTotals(totalCarb,totalProtein,totalFat,totalCalories,totalFiber,totalPotassium,totalVitaminA,totalVitaminC,totalCalcium,totalIron,totalSaturatedFat,totalSodium, loggedDate);
    }
}
