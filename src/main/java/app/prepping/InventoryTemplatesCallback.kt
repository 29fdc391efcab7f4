package app.prepping

import android.content.Context
import android.util.Log

/**
 * Callback for [PreppingScheduler.uploadPreppingSettings]. On success, marks the inventory
 * templates as loaded for the current store; on failure, marks them as not loaded and logs
 * the error message.
 *
 * @param context The [Context] used to resolve the store number and update the loading state.
 * @see PostSettingsAction
 */
internal class InventoryTemplatesCallback(private val context: Context) {

    /**
     * Updates the per-store template loading state via [PreppingScheduler.setStoreTemplateLoaded]
     * when a store number is available.
     *
     * @param error A non-null error message if the upload failed, or null on success.
     */
    fun onInventoryTemplatesPosted(error: String?) {
        // With no store number, nothing is recorded and an upload error is not even logged.
        val storeNumber = StoreManager.getStoreNumber(context)
        if (storeNumber != null) {
            if (error != null) {
                // A failed upload marks this store's templates as not loaded, so the loaded flag
                // never stays true after an error.
                PreppingScheduler.setStoreTemplateLoaded(context, storeNumber, false)
                Log.d("", "Error creating Inventory Templates: $error")
            } else {
                PreppingScheduler.setStoreTemplateLoaded(context, storeNumber, true)
            }
        }
    }
}
