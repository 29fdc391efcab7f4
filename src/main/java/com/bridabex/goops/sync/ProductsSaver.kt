/*
 * Hands the ProductEntity list straight to the repository's saveProducts call.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.ProductEntity
import java.util.ArrayList

fun ProductsSaver(repo: SyncRepository, items: ArrayList<ProductEntity>) {
	repo.saveProducts(items)
}
