/*
 * Wraps a nullable tenant list and an optional private error, with value equality, hashing and
 * printing over both.
 */
package listresult

import com.bridabex.goops.database.entity.Tenant

class TenantResult(
    var items: List<Tenant>?,
    private val error: Throwable? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TenantResult) return false

        if (items != other.items) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0; the 31 multiplier makes swapped values hash differently.
        var result = items.hashCode()
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "TenantList(tenantList=$items, error=$error)"
    }
}
