/*
 * Callbacks from recipe rows; RecipeAdapter calls onRecipeIdSelected on each tap.
 */
package adapter;

/**
 * What a recipe row reports to the screen that lists it.
 */
public interface RecipeItemListener {
    void onRecipeIdSelected(long id);

    void onRecipeFavoriteChanged(long id);

    void onRecipeDateChanged(long date);
}
