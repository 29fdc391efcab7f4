/*
 * Saves the recipe-to-ingredient association list given at construction through the matching kiosk
 * DAO in one call.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeRecipeIngredientAssoc
import kotlinx.coroutines.CoroutineScope

class SaveRecipeIngredientAssocsTask(private val kioskDataManager: KioskDataManager, private val assocs: ArrayList<NomeRecipeIngredientAssoc>) {
    /**
     * The whole list goes to insertAll at once, not one item at a time.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit {
        kioskDataManager.recipeIngredientAssocDao().insertAll(assocs)
    }
}
