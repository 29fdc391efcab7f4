package com.bridabex.goops.entity

import app.model.Client
import ga.a_2
import java.io.Serializable

data class TenantGoOps constructor(
    @a_2 var id: Int = 0,
    @a_2 var key: String = "",
    @a_2 var imageName: String = "",
    @a_2 var name: String = ""
) : Serializable {
    /**
     * imageName is always empty when built from a Client.
     */
    constructor(tenant: Client) : this(
        id = tenant.getId4(),
        key = tenant.key,
        name = tenant.name,
        imageName = ""
    )
}
