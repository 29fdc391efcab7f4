package resolver

import com.bridabex.goops.database.kiosk.result.ItemRecipeResult
import com.bridabex.goops.database.kiosk.result.ItemResult
import com.bridabex.goops.database.kiosk.result.RecipeIngredientResult
import com.bridabex.goops.database.kiosk.result.RecipeItem
import com.bridabex.goops.database.kiosk.result.RecipeRecipeResult
import com.bridabex.goops.database.kiosk.result.RecipeSizeResult

/**
 * The key a recipe tree row stands for. With selectionKey an item's assigned recipe gives its
 * assignment id (the id a node records as selected); otherwise it gives the recipe's id, which
 * nodes compare with their parent recipe.
 */
object RecipeKeyResolver {
    fun resolveKey(recipeItem: RecipeItem?, selectionKey: Boolean): Any? = when (recipeItem) {
        is ItemRecipeResult -> if (selectionKey) recipeItem.itemAssignedRecipeId else recipeItem.recipe?.id
        is RecipeRecipeResult -> recipeItem.recipe?.id
        is RecipeIngredientResult -> recipeItem.ingredient?.id
        is RecipeSizeResult -> recipeItem.size.id
        is ItemResult -> recipeItem.item?.id
        else -> null
    }
}
