/*
 * Passes the Store list directly to the repository's saveStores method.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.Store
import java.util.ArrayList

fun StoreSaver(repo: SyncRepository, items: ArrayList<Store>) {
	repo.saveStores(items)
}
