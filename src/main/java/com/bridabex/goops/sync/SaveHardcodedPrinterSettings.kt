/*
 * Sync step that loads a bundled asset of printer settings and parses it with the portal-settings
 * parser. It then saves the result through SettingsDataManager. When the asset read returns null,
 * nothing is parsed or saved.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.prepping.SettingsDataManager
import app.sync.SyncData
import app.sync.SyncOperation
import app.util4.ConfigFileStore
import app.util2.Utilities
import com.bridabex.goops.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Reads hardcoded_printers_settings.json and saves the printer settings it contains
 */
class SaveHardcodedPrinterSettings(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope) : SyncOperation(context, fullResponse, coroutineScope, true) {

    override suspend fun executeOperation() {
        val dataManager = SettingsDataManager(context, AppDatabase.getAppDatabase(context))
        val json = ConfigFileStore.readAssetText("hardcoded_printers_settings.json", context)
        if (json != null) {
            // There is no try/catch here, so any exception from parsing or saving reaches the
            // caller.
            val portalSettingsData = Utilities.parsePortalSettings(json)
            dataManager.saveHardcodedPrinterSettings(portalSettingsData)
        }
    }
}
