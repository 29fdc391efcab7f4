package com.bridabex.goops.nome.models

/**
 * A permission that roles are granted through rolesPermissions.
 */
class Permissions : BaseDates() {
    var permissionId: Long = 0
    var name: String? = null
}
