/*
 * Callbacks from a search result row back to the screen that hosts it.
 */
package foodui;

import com.talnotec.female.kickboxingfitness.platform.model.Food;

/**
 * What a row of the online food search reports to its screen, by the food's id.
 */
public interface FoodActions {
    void loadFood(long id);

    void selectFood(long id);

    void removeFood(long id);

    /**
     * Unlike the others, this takes the whole food, not an id.
     */
    void saveFood(Food item);
}
