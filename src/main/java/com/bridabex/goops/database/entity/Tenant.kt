/*
 * Identifies a tenant by tenantId without regard to case. equals and hashCode both lowercase the
 * id with Locale.US, so "ABC" and "abc" match whatever their name or loginType. toString shows the
 * name.
 */
package com.bridabex.goops.database.entity

import java.util.Locale

public class Tenant(var tenantId: String, var name: String, var loginType: Int) {

    override fun equals(other: Any?): Boolean {
        (other as? Tenant)?.let {
            return tenantId.lowercase(Locale.US) == other.tenantId.lowercase(Locale.US)
        }
        return false
    }

    override fun hashCode(): Int {
        return tenantId.lowercase(Locale.US).hashCode()
    }

    override fun toString(): String {
        return name
    }
}
