/*
 * Passes the Status list directly to the repository's saveStatuses method.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.Status
import java.util.ArrayList

fun StatusSaver(repo: SyncRepository, items: ArrayList<Status>) {
	repo.saveStatuses(items)
}
