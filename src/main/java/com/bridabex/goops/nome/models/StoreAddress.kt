/*
 * Postal address of a store, nested in StoreDetails. Every field is optional and defaults to null.
 */
package com.bridabex.goops.nome.models

data class StoreAddress(
    var address1: String? = null,
    var address2: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zipCode: String? = null,
    var country: String? = null,
    var countryISOCode: String? = null
)
