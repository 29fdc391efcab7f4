/*
 * Saves the recipe-to-recipe association list given at construction through the matching kiosk DAO
 * in one call.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeRecipeRecipeAssoc
import kotlinx.coroutines.CoroutineScope

class SaveRecipeRecipeAssocsTask(private val kioskDataManager: KioskDataManager, private val assocs: ArrayList<NomeRecipeRecipeAssoc>) {
    /**
     * Callers invoke the task object directly, as task(scope), inside a coroutine.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit {
        kioskDataManager.recipeRecipeAssocDao().insertAll(assocs)
    }
}
