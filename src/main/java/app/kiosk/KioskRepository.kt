/*
 * Serves kiosk menu, item, recipe, price, label-template and nutritional data by delegating to
 * DAOs obtained from AppDatabase. Most methods pass the call straight through, and some swap a
 * null DAO result for an empty list or zero. Three lookups are memoised in per-instance HashMaps
 * keyed by possibly-null ids: nutritional panels, recipe ingredients and recipe-in-recipe lists.
 * Nothing in the class removes cache entries, so once a key has been read, later database changes
 * for it stay invisible to that repository instance.
 */
package app.kiosk

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeItemLabelTemplate
import com.bridabex.goops.database.kiosk.NomeItemRecipeSizeAssoc
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.NomeMenu
import com.bridabex.goops.database.kiosk.NomeMenuItemAssoc
import com.bridabex.goops.database.kiosk.NomeNutritionalPanel
import com.bridabex.goops.database.kiosk.NomeRecipe
import com.bridabex.goops.database.kiosk.result.CategoryResult
import com.bridabex.goops.database.kiosk.result.ItemRecipeResult
import com.bridabex.goops.database.kiosk.result.ItemResult
import com.bridabex.goops.database.kiosk.result.LabelSizeResult
import com.bridabex.goops.database.kiosk.result.NomeExtraResult
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.database.kiosk.result.RecipeIngredientResult
import com.bridabex.goops.database.kiosk.result.RecipeRecipeResult

class KioskRepository(private val appDatabase: AppDatabase) {

    /**
     * Recipe-in-recipe lists by recipe id; only getRecipeRecipes writes to it, and only when
     * maxCombination exceeds 1.
     */
    private val recipeRecipeCache = hashMapOf<String?, List<RecipeRecipeResult>>()
    /**
     * Ingredient lists by recipe id, filled by getRecipeIngredients2 on a miss.
     */
    private val ingredientCache = hashMapOf<String?, List<RecipeIngredientResult>>()
    /**
     * Panels by id; unlike the list caches, a hit returns the stored object itself rather than a
     * copy.
     */
    private val nutritionalPanelCache = hashMapOf<String?, NomeNutritionalPanel>()



    /**
     * A null DAO result becomes an empty list, so callers never see null here.
     */
    fun getExtras2(variantParentId: String?): List<NomeExtraResult> {
        return appDatabase.nomeExtraDao().getExtras(variantParentId) ?: ArrayList()
    }



    fun getMenuItemPrice(selectedMenuId: String?, itemId: String?, variantParentId: String?): NomeMenuItemAssoc? {
        return appDatabase.nomeMenuItemAssocDao().getNomeItemPrice(selectedMenuId, itemId, variantParentId)
    }

    /**
     * A null count from the DAO is reported as 0.
     */
    fun getItemRecipeCount2(variantParentId: String?): Int {
        return appDatabase.nomeItemRecipeAssocDao().getItemRecipeCount(variantParentId) ?: 0
    }

    fun getRecipeSizes(variantParentId: String?): List<NomeItemRecipeSizeAssoc> {
        return appDatabase.nomeItemRecipeSizeAssocDao().getSizes(variantParentId)
    }

    fun getLabelSizes2(labelTemplateId: String): List<LabelSizeResult> {
        return appDatabase.nomeLabelSizesAssoc().getLabelSizes(labelTemplateId)
    }

    fun getItemLabelTemplate2(itemId: String?, variantParentId: String?): NomeLabelTemplate? {
        return appDatabase.nomeLabelTemplateDao().getItemLabelTemplate(itemId, variantParentId)
    }

    fun getLabelTemplateById2(labelTemplateId: String): NomeLabelTemplate {
        return appDatabase.nomeLabelTemplateDao().getLabelTemplateById(labelTemplateId)
    }

    fun getItemLabelTemplates(
        itemId: String, variantParentId: String
    ): List<NomeItemLabelTemplate> {
        return appDatabase.nomeItemLabelTemplateDao().getNomeItemLabelTemplate(itemId, variantParentId)
    }
    fun getItemLabelTemplatesExceptMain(
        itemId: String, variantParentId: String, mainLabelTemplateId: String?
    ): List<NomeItemLabelTemplate> {
        return appDatabase.nomeItemLabelTemplateDao().getNomeItemLabelTemplatesExceptMain(
            itemId, variantParentId, mainLabelTemplateId
        )
    }

    fun getPrices2(variantParentId: String?): List<PriceResult> {
        return appDatabase.nomeMenuItemPriceDao().getPrices(variantParentId) ?: ArrayList()
    }

    /**
     * Uses the same DAO query name as getPrices2, but the two-argument overload also passes
     * menuId; a null DAO result again becomes an empty list.
     */
    fun getPricesForMenu(variantParentId: String?, menuId: String?): List<PriceResult> {
        return appDatabase.nomeMenuItemPriceDao().getPrices(variantParentId, menuId) ?: ArrayList()
    }

    fun getNutritionalPanel2(nutritionalPanelId: String?): NomeNutritionalPanel {

        // A null lookup result is treated as a miss, so an id whose stored panel is null goes to
        // the database on each call.
        val nutritionalPanel = nutritionalPanelCache[nutritionalPanelId]
        if (nutritionalPanel != null) {
            return nutritionalPanel
        } else {
            val searchNP = appDatabase.nomeNutritionalPanelDao()
                .getNutritionalPanel(nutritionalPanelId)
            // Whatever the DAO returned is stored under the id, and a null id is a valid key.
            nutritionalPanelCache[nutritionalPanelId] = searchNP
            return searchNP
        }
    }


    fun getPriceForRecipeSize2(
        itemRecipeSizeAssocId: String?, menuId: String?
    ): PriceResult {
        return appDatabase.nomeItemRecipeSizeAssocDao().getPriceForRecipeSize(
            itemRecipeSizeAssocId, menuId
        )
    }

    fun getPriceForRecipeSizeNoMenu2(
        itemRecipeSizeAssocId: String?
    ): PriceResult {
        return appDatabase.nomeItemRecipeSizeAssocDao().getPriceForRecipeSizeNoMenu(
            itemRecipeSizeAssocId
        )
    }

    fun getRecipe(recipeId: String?): NomeRecipe? {
        return appDatabase.nomeRecipeDao().getRecipeById(recipeId)
    }

    fun getRecipeIngredients2(recipeId: String?): List<RecipeIngredientResult> {
        // A hit returns a new ArrayList of each cached element's copy(), so adding or removing
        // entries, or reassigning fields on the result, does not alter what later callers get from
        // the cache.
        val cachedIngredient = ingredientCache[recipeId]
        if (cachedIngredient != null) {
            val copyList =
                cachedIngredient.map { item ->
                    item.copy()
                } // copy the recipe result list
            return ArrayList(copyList)
        } else { // search database
            val searchList = appDatabase.nomeRecipeDao().getRecipeIngredients(recipeId)
            // The cache keeps its own ArrayList, but on this first call its elements are the same
            // objects as those in the returned list.
            ingredientCache[recipeId] = ArrayList(searchList)
            return searchList
        }
    }

    fun getRecipeRecipes(maxCombination: Int, recipeId: String?): List<RecipeRecipeResult> {
        // bypass cache

        if (maxCombination <= 1) {

            // With maxCombination at 1 or less, the cache is neither read nor written. For
            // example, maxCombination 1 queries the database on every call, while with 2 the
            // second call for the same recipe id is served from the cache.
            val searchList = appDatabase.nomeRecipeDao().getRecipeRecipe(recipeId)

            return searchList
        }

        val cachedRecipeRecipe = recipeRecipeCache[recipeId]
        if (cachedRecipeRecipe != null) {
            val copyList =
                cachedRecipeRecipe.map { item -> item.copy() } // copy the recipe result list
            // As with ingredients, a hit returns a fresh list of element copies.
            return ArrayList(copyList)
        } else { // search database
            val searchList = appDatabase.nomeRecipeDao().getRecipeRecipe(recipeId)
            recipeRecipeCache[recipeId] = ArrayList(searchList)
            return searchList
        }
    }

    fun getRecipesForItem(variantParentId: String?): List<ItemRecipeResult> {
        return appDatabase.nomeRecipeDao().getRecipeForItem(variantParentId)
    }

    /** The store's menus, then a menu's categories (those with items on it) and a category's items on that menu. */
    fun getMenus(storeNumber: String): List<NomeMenu> = appDatabase.nomeMenuDao().getMenus(storeNumber)

    fun getCategories(menuId: String): List<CategoryResult> = appDatabase.nomeCategoryDao().getCategories(menuId)

    fun getItems(categoryId: String, menuId: String): List<ItemResult> = appDatabase.nomeItemDao().getItems(categoryId, menuId)

    fun getVariants2(variantParentId: String?): List<ItemResult> {
        return appDatabase.nomeItemDao().getVariants(variantParentId)
    }


}
