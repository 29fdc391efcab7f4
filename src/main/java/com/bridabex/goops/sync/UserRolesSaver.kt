package com.bridabex.goops.sync

import android.content.Context
import app.prepping.StoreManager
import app.prepping.SyncRepository
import app.prepping.TenantGoOpsLoader
import com.bridabex.goops.nome.models.UsersRoles
import java.util.ArrayList

// Returns null when the store number, the tenant or its key is missing.
fun UserRolesSaver(context: Context, repo: SyncRepository, items: ArrayList<UsersRoles>): Unit? {
	// Checked first; without a store number the tenant is never loaded.
	val storeNumber =
		StoreManager.getStoreNumber(context) ?: return null
	val tenantGoOps =
		TenantGoOpsLoader.loadTenantGoOps(context) ?: return null
	val csk = tenantGoOps.key ?: return null
	repo.saveUserRoles(items, storeNumber, csk)
	// A non-null result tells callers the save ran; null means it was skipped.
	return Unit
}
