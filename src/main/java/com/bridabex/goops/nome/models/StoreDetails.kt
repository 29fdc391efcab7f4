/*
 * Identifies a store by location id and store number, with contact details and a nested
 * StoreAddress. Every field is optional.
 */
package com.bridabex.goops.nome.models

data class StoreDetails(
    var locationId: Int? = null,
    var description: String? = null,
    var phoneNumber: String? = null,
    var storeNumber: String? = null,
    var name: String? = null,
    var email: String? = null,
    var address: StoreAddress? = null
)
