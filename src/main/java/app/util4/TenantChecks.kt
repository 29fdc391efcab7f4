/*
 * Tells a tenant's kind by comparing its key, ignoring case, with the tenant id kept in string
 * resources. A null tenant or a null key never matches.
 */
package app.util4

import com.bridabex.goops.entity.TenantGoOps
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

fun TenantGoOps?.is7Eleven(): Boolean {
    return SubWayApplication.getAppContext().getString(R.string.seven_eleven_tenant_id).equals(this?.key, ignoreCase = true)

}

fun TenantGoOps?.isBlaze(): Boolean {
    return SubWayApplication.getAppContext().getString(R.string.blaze_tenant_id).equals(this?.key, ignoreCase = true)
}

fun TenantGoOps?.isSubway(): Boolean {
    return SubWayApplication.getAppContext().getString(R.string.subway_tenant_id).equals(this?.key, ignoreCase = true)
}
