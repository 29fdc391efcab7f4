/*
 * Saves the recipe-to-group-tag association list given at construction through the matching kiosk
 * DAO in one call.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeRecipeGroupTagAssoc
import kotlinx.coroutines.CoroutineScope

class SaveRecipeGroupTagAssocsTask(private val kioskDataManager: KioskDataManager, private val assocs: ArrayList<NomeRecipeGroupTagAssoc>) {
    /**
     * Suspending, so it must be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit {
        kioskDataManager.recipeGroupTagAssocDao().insertAll(assocs)
    }
}
