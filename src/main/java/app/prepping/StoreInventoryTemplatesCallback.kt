package app.prepping

import android.util.Log
import com.bridabex.goops.database.entity.sync.Store
import com.bridabex.goops.database.interfaces.MainDao

/**
 * Callback that handles the result of loading inventory templates for a store.
 * On success, marks the store as loaded and saves it to the database.
 *
 * @param store The [Store] being updated
 * @param mainDao The [MainDao] used to persist the updated store
 */
internal class StoreInventoryTemplatesCallback(
    private val store: Store,
    private val mainDao: MainDao,
) {

    /**
     * On success, marks the store's inventory templates as loaded, sets its sync status
     * to 0 and saves it. On failure, logs the error.
     *
     * @param error A non-null error message if the attempt failed, or null on success.
     */
    fun onStoreLoaded(
        error: String?,
    ) {
        if (error != null) {
            Log.d("Error", error)
            return
        }

        // Both fields are set before the insert so the saved row carries them. On failure the
        // store is neither changed nor saved.
        store.didLoadInventoryTemplates = true
        store.syncStatus = 0
        mainDao.insertStore(store)
    }
}
