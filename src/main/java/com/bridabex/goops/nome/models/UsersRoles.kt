package com.bridabex.goops.nome.models

/**
 * Assigns a role to a user in a store. The key is derived from the user, role, store and tenant,
 * so assigning the same role again replaces the stored row.
 */
class UsersRoles : BaseDates() {
    lateinit var key: String
    lateinit var userKey: String
    lateinit var roleKey: String
    var tenantId: String? = null
    var storeNumber: String? = null
    var syncStatus: Int? = null
    var userKeyDash: String? = null
}
