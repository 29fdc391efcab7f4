/*
 * Saves the ingredient list given at construction through the kiosk ingredient DAO in a single
 * call.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeIngredient
import kotlinx.coroutines.CoroutineScope

class SaveIngredientsTask(private val kioskDataManager: KioskDataManager, private val ingredients: ArrayList<NomeIngredient>) {
    /**
     * The whole list goes to insertAll at once, not one item at a time.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit {
        kioskDataManager.ingredientDao().insertAll(ingredients)
    }
}
