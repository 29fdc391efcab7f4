package com.bridabex.goops.database.entity.sync.kiosk

/**
 * A row of the NomeStore table.
 */
data class NomeStore(
    var id: String?,
    var name: String?,
    var description: String?,
    var storeNumber: String?,
    var phoneNumber: String?,
    var addressLine1: String?,
    var addressLine2: String?,
    var city: String?,
    var state: String?,
    var zipCode: String?,
    var country: String?,
    var phoneNumberCountryCode: String?,
    var countryISOCode: String?,
    var email: String?,
    var storeTypeId: Int?,
    var storeType: String?,
    var isRemoved: Boolean?,
    var opsStoreNumber: String?
)
