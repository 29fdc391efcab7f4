/*
 * Passes UI requests to TenantRepository; with a null repository each call does nothing and
 * returns null.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

import listresult.TenantResult
import app.repository.TenantRepository

class TenantLookupViewModel internal constructor(private val tenantRepository: TenantRepository?) : ViewModel() {

    fun release() {
        tenantRepository?.clearTenants()
    }

    fun observeTenant(tenantId: String) = tenantRepository?.fetchTenantInfo(tenantId)

    /**
     * Errors become a TenantResult carrying the error instead of failing the stream.
     */
    fun observeAppTemplates(appName: String) = tenantRepository?.getTenants2(appName)
            ?.map { TenantResult(it) }
            ?.onErrorReturn { TenantResult(null, it) }
}
