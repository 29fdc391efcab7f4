/*
 * Hands the SettingsEntity list straight to the repository's saveSettings call.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.SettingsEntity
import java.util.ArrayList

fun SettingsSaver(repo: SyncRepository, items: ArrayList<SettingsEntity>) {
	repo.saveSettings(items)
}
