/*
 * Handles a tenant lookup result by keeping only the tenants whose tenantId appears in names, then
 * hands the kept tenants to the fragment through setTenants with true.
 */
package com.bridabex.goops.nomeMediaModule

import com.bridabex.goops.database.entity.Tenant
import listresult.TenantResult
import java.util.Locale

internal class TenantNameFilterCallback(
    private val names: List<String>,
    private val fragment: MediaModuleMainFragment
) : (TenantResult) -> Unit {

    /**
     * Keeps only the tenants whose id matches one of the given names, ignoring case
     */
    override fun invoke(result: TenantResult) {
        // A result with null items ends the callback without updating the fragment.
        val tenants = result.items ?: return
        val filteredTenants = ArrayList<Tenant>()
        for (tenant in tenants) {
            // Both sides are lowercased with Locale.US, so the match does not depend on the device
            // locale.
            val listed = names.any { tenantKey ->
                val key1 = tenantKey.lowercase(Locale.US)
                val key2 = tenant.tenantId.lowercase(Locale.US)
                key1 == key2
            }
            if (listed) {
                filteredTenants.add(tenant)
            }
        }
        fragment.setTenants(filteredTenants, true)
    }
}
