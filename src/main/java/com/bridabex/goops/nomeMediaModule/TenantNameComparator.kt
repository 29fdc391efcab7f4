/*
 * Sorts tenants by name in natural, case-sensitive string order, unlike the category comparators.
 */
package com.bridabex.goops.nomeMediaModule

import com.bridabex.goops.database.entity.Tenant
import java.util.Comparator

class TenantNameComparator : Comparator<Tenant> {

    override fun compare(o1: Tenant, o2: Tenant): Int {
        return compareValues(o1.name, o2.name)
    }
}
