/*
 * Each method matches one request kind of ApiClient, and onRecipeSearchCleared receives every
 * failed request.
 */
package api;

import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.platform.model.Recipe;
import com.talnotec.female.kickboxingfitness.platform.model.Response;

/**
 * Receives the answers of the food server's requests that ApiClient sends.
 */
public interface ResponseListener {
    void onRecipeListResponse(Response<Recipe> response);

    void onFoodResponse(Food response);

    /**
     * Untyped: ApiClient passes the food search results parsed as a Response of Food.
     */
    void onFoodListResponse(Response response);

    /** A request that got no answer: the shown results no longer hold. */

    void onRecipeSearchCleared();
}
