/*
 * Holds store details in a form that Gson can expose and Java can serialize, and can be built
 * directly from a Store2 record.
 */
package com.bridabex.goops.entity

import app.model.Store2
import com.google.gson.annotations.Expose
import java.io.Serializable

data class StoreGoOps(
    @Expose var id: Int = 0,
    @Expose var number: String? = null,
    @Expose var numberStripped: String? = null,
    @Expose var timeZone: String? = null,
    @Expose var firstName: String? = null,
    @Expose var lastName: String? = null,
    @Expose var email: String? = null,
    @Expose var phone: String? = null,
    @Expose var address1: String? = null,
    @Expose var city: String? = null,
    @Expose var state: String? = null,
    @Expose var latitude: Double? = null,
    @Expose var longitude: Double? = null
) : Serializable {
    /**
     * Fills all thirteen properties from the matching Store2 fetch calls, so the value a property
     * holds is set by this mapping rather than by its name.
     */
    constructor(store: Store2) : this(
        id = store.fetchStoreId(),
        number = store.fetchName(),
        numberStripped = store.fetchShortName(),
        timeZone = store.fetchStreet(),
        firstName = store.fetchImageUrl(),
        lastName = store.fetchLogo(),
        email = store.fetchWebsite(),
        phone = store.fetchPhoneNumber(),
        address1 = store.fetchHours(),
        city = store.fetchCurrency(),
        state = store.fetchDisplayName(),
        latitude = store.fetchLatitude(),
        longitude = store.fetchLongitude()
    )
}
