/*
 * Wraps a mutable list of database Tenant records under the tenants property.
 */
package com.bridabex.goops.entity

import com.bridabex.goops.database.entity.Tenant
import java.util.ArrayList

class TenantWrapper(
    var tenants: ArrayList<Tenant>
)
