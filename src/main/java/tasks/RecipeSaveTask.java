/*
 * Performs one database write when run, with the write chosen by kind. Kind 1 passes item, which
 * must be a Food, to the repository's recipe DAO. Other kinds do nothing.
 */
package tasks;

import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.utils.RecipeRepository;

/**
 * A food log write run on the recipe database's executor. Kind 1 stores a food.
 */
public final class RecipeSaveTask implements Runnable {
    public final int kind;
    public final RecipeRepository repository;
    public final Object item;

    public RecipeSaveTask(int kind, RecipeRepository repository, Object item) {
        this.kind = kind;
        this.repository = repository;
        this.item = item;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The insert runs on whichever thread calls run.
                repository.recipeDao.insertFood((Food) item);
                break;
            default:
                break;
        }
    }
}
