package app.repository

import com.bridabex.goops.database.entity.Tenant
import com.bridabex.goops.entity.ApiTenantResponseWrapper
import com.bridabex.goops.entity.TenantWrapper

/**
 * Unwraps a list response to the tenants inside its result; fetchTenantsFromApi passes it to map.
 */
internal object TenantListExtractor :
    (ApiTenantResponseWrapper<TenantWrapper>) -> List<Tenant> {
    override fun invoke(tenant: ApiTenantResponseWrapper<TenantWrapper>): List<Tenant> {
        val recipes: TenantWrapper = tenant.result
        return recipes.tenants
    }

}
