package app.repository

import com.bridabex.goops.database.entity.TenantInfo
import com.bridabex.goops.entity.ApiTenantResponseWrapper

/**
 * Unwraps a single-tenant response to its result; fetchTenantInfo passes it to map.
 */
internal object TenantInfoExtractor : (ApiTenantResponseWrapper<TenantInfo>) -> TenantInfo {
    public override operator fun invoke(tenant: ApiTenantResponseWrapper<TenantInfo>): TenantInfo {
        return tenant.result
    }
}
