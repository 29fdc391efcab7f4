/*
 * Groups the role, module, permission and role-permission lists read from the JSON arrays named in
 * the annotations. A missing array leaves its list null.
 */
package com.bridabex.goops.nome.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RolesData(
    @SerializedName("rolesArray")
    var roles: ArrayList<Roles>? = null,
    @SerializedName("modulesArray")
    var modules: ArrayList<Modules>? = null,
    @SerializedName("permissionsArray")
    var permissions: ArrayList<Permissions>? = null,
    @SerializedName("rolePermissionsArray")
    var rolePermissions: ArrayList<RolesPermissions>? = null
)
