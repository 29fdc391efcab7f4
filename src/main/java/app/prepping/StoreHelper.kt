/*
 * Builds a record of one label print, tagged with the store number and the current time, and
 * writes it to the Firebase Realtime Database.
 */
package app.prepping

import android.content.Context
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.entity.LabelPrintLoggingModel
import com.bridabex.goops.subventory.SubWayApplication

class StoreHelper(private val context: Context) {

    fun logLabelPrint(
        menuItem: String,
        assignedCategory: String?,
        labelTemplate: String?,
        quantity: Int?,
        categoryName: String?,
        itemCode: String?,
        selectedVariant: NomeItem?,
        selectedAddOns: ArrayList<NomeExtra>?
    ) {
        // Read once, so the record's timestamp field and its database key hold the same
        // millisecond value.
        val timeStamp = System.currentTimeMillis()
        val storeId = StoreManager.getStoreNumber(context)
        val logEntry = LabelPrintLoggingModel(
            timestamp = timeStamp,
            menuItem = menuItem,
            assignedCategory = assignedCategory,
            labelTemplate = labelTemplate,
            quantity = quantity,
            storeId = storeId,
            categoryName = categoryName,
            itemCode = itemCode,
            selectedVariant = selectedVariant,
            selectedAddOns = selectedAddOns
        )

        // Stored under print_logs, organized by store ID and timestamp
        if (storeId != null) {
            // With no store number nothing is written. setValue replaces whatever already sits at
            // print_logs/<storeId>/<timestamp>, so two prints for one store in the same
            // millisecond keep only the last.
            SubWayApplication.getFirebaseDatabase().child("print_logs")
                .child(storeId)
                .child(timeStamp.toString()) // Use timestamp as the key
                .setValue(logEntry)
        }
    }

}
