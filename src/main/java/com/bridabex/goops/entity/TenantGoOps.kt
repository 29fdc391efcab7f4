/*
 * Holds a tenant's id, key, image name and name in a form that Gson can expose and Java can
 * serialize.
 */
package com.bridabex.goops.entity

import app.model.Client
import com.google.gson.annotations.Expose
import java.io.Serializable

data class TenantGoOps constructor(
    @Expose var id: Int = 0,
    @Expose var key: String = "",
    @Expose var imageName: String = "",
    @Expose var name: String = ""
) : Serializable {
    /**
     * Builds the tenant from a Client's id, key and name, and sets imageName to an empty string.
     */
    constructor(tenant: Client) : this(
        id = tenant.getId2(),
        key = tenant.key,
        name = tenant.name,
        imageName = ""
    )
}
