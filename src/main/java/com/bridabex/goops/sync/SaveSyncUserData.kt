/*
 * Persists user role data from a sync response as one sync operation. Modules, permissions, roles
 * and role permissions are saved one after another, each only when present. Roles and role
 * permissions get the store number and tenant key first. A non-empty etag is stored last. Any
 * exception sets the sync data complete instead of rethrowing.
 */
package com.bridabex.goops.sync

import android.content.Context
import android.text.TextUtils
import app.preferences.AppPreferences
import app.prepping.StoreManager
import app.prepping.SyncRepository
import app.prepping.TenantGoOpsLoader
import app.prepping.UserDefaultManager
import app.sync.SyncData
import app.sync.SyncOperation
import app.util2.AppLogger
import com.bridabex.goops.entity.TenantGoOps
import com.bridabex.goops.nome.models.RolesData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class SaveSyncUserData(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope) : SyncOperation(context, fullResponse, coroutineScope) {

    /**
     * Separate from the coroutineScope passed to the constructor, so these saves are not tied to
     * that scope's cancellation; each async call overrides Main with dispatcher.
     */
    private val scope2 = CoroutineScope(Dispatchers.Main)

    override suspend fun executeOperation() {
        saveData(
            context,
            syncData.getRoles(),
            syncData.getSyncLabel()
        )
    }


    /**
     *  Saves the user sync data returned from the API
     */
    private suspend fun saveData(context: Context, results: RolesData?, etag: String?) {
        try {
            val stTitle = SaveSyncUserData::class.java.simpleName
            AppLogger.logScreenEvent("Saving User Data returned from the API...", stTitle,"")
            val syncRepository = SyncRepository(context)
            // Without a store number or tenant key, nothing is saved and the etag is left
            // unchanged.
            val storeNumber = StoreManager.getStoreNumber(context) ?: return
            val tenantGoOps: TenantGoOps? = TenantGoOpsLoader.loadTenantGoOps(context)
            if(tenantGoOps?.key == null) return
            val tenantId = tenantGoOps.key

            results?.modules?.let {
                AppLogger.logFormatted("Saving list of Modules - it contains ${it.size} element(s)")
                // Awaiting each save before starting the next keeps the four saves strictly
                // sequential.
                scope2.async(dispatcher) { syncRepository.saveModules(it) }.await()
            }

            results?.permissions?.let {
                AppLogger.logFormatted("Saving list of Permissions - it contains ${it.size} element(s)")
                scope2.async(dispatcher) { syncRepository.savePermissions(it) }.await()
            }

            results?.roles?.let {
                AppLogger.logFormatted("Saving list of Roles - it contains ${it.size} status(es)")
                // Mutates the response's role objects in place, so the saved rows carry the store
                // and tenant.
                it.forEach { role ->
                    role.storeNumber = storeNumber

                    // add the tenantId to each role
                    role.tenantId = tenantId
                }
                scope2.async(dispatcher) { syncRepository.saveRoles(it) }.await()
            }

            results?.rolePermissions?.let {
                AppLogger.logFormatted("Saving list of Role Permissions - it contains ${it.size} file(s)")
                it.forEach { rolePermissions ->
                    rolePermissions.storeNumber = storeNumber
                    rolePermissions.tenantId = tenantId
                }
                scope2.async(dispatcher) { syncRepository.saveRolesPermissions(it) }.await()
            }

            // save the etag
            if (etag != null && !TextUtils.isEmpty(etag)) {
                // This reads the store number from UserDefaultManager, not the local one from
                // StoreManager, and shadows it.
                val storeNumber = UserDefaultManager.storeNumber
                AppPreferences.getInstance(context).setStoreEtagAlt(
                    etag,
                    storeNumber
                )
            }
        } catch (ex: Exception) {

            // If a later save fails, lists saved before it stay saved and the etag is not stored.
            ex.printStackTrace()

            // mark the sync data as complete
            syncData.setComplete(true)
            AppLogger.logFormatted("Error in saving user sync data")
        }
    }


}
