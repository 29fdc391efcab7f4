/*
 * Turns one EPC's local sync status and its ATMA sync status into a localized label, reading the
 * strings through the application context.
 */
package com.bridabex.goops.entity

import com.bridabex.goops.subventory.SubWayApplication.getAppContext
import com.bridabex.subops.R

class EPCDataDisplayGrouped(
    val epc: String? = null,
    val atmaSyncStatus: Int?,
    val syncStatus: Int? = 0
) {
    // Sync status 1 without an ATMA result is still processing; 0 and 2 are queued.
    // Otherwise the ATMA status (0..4) decides the text.
    fun getDisplayStatus(): String {
        // Sync status 1 with an ATMA result falls through to the ATMA mapping below.
        if (syncStatus == 1)
        {
            if (atmaSyncStatus == null) {
                return getAppContext().getString(R.string.epc_sync_status_processing)
            }
        }
        
        // Queued overrides any ATMA status, so syncStatus 2 with atmaSyncStatus 0 shows queued.
        when(syncStatus)
        {
            0, 2 ->{
                return getAppContext().getString(R.string.epc_sync_status_queued)
            }
        }

        when (atmaSyncStatus) {
            0 -> return getAppContext().getString(R.string.atma_sync_status_added)
            1 -> return getAppContext().getString(R.string.atma_sync_status_already_exists)
            2 -> return getAppContext().getString(R.string.atma_sync_status_failed)
            3 -> return getAppContext().getString(R.string.atma_sync_status_invalid_item)
            4 -> return getAppContext().getString(R.string.atma_sync_status_missing_master_data)
        }
        // Reached when no status matches, for example syncStatus 3 with atmaSyncStatus null.
        return ""
    }


}
