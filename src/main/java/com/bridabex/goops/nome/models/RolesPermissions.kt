/*
 * Links a role, given by the JSON "roleKey" field, to a module and a permission id. permissionId
 * stays 0 when the field is missing.
 */
package com.bridabex.goops.nome.models

import com.google.gson.annotations.SerializedName

class RolesPermissions : BaseDates() {
    @SerializedName("key")
    lateinit var id: String
    lateinit var moduleId: String
    var permissionId: Int = 0
    @SerializedName("roleKey")
    lateinit var roleId: String
    var storeNumber: String? = null
    var tenantId: String? = null
}
