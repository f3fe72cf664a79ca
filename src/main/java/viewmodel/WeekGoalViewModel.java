/*
 * Builds its own RecipeRepository from the application when the view model is created. It exposes
 * that repository for the tab to query for as long as the view model lives.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.talnotec.female.kickboxingfitness.utils.RecipeRepository;

/**
 * The week goal tab's data: the workout history, read through the repository's history DAO.
 */
public class WeekGoalViewModel extends AndroidViewModel {
    public final RecipeRepository repository;

    public WeekGoalViewModel(Application application) {
        super(application);
        repository = new RecipeRepository(application);
    }
}
