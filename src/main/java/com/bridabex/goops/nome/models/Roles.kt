/*
 * Describes a role. Gson maps the JSON "key" field to roleId, and reading roleId throws if that
 * key was missing.
 */
package com.bridabex.goops.nome.models

import com.google.gson.annotations.SerializedName

class Roles : BaseDates() {
    var description: String? = null
    var name: String? = null
    @SerializedName("key")
    lateinit var roleId: String
    var storeNumber: String? = null
    var tenantId: String? = null
    var isDefault: Boolean? = false
}
