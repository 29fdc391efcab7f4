/*
 * Wraps the provider's icon string, nested under an order's providerSettings key.
 */
package com.bridabex.goops.entity.delivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryOrderProviderSettingsModel(
    @Expose
    @SerializedName("icon")
    val icon: String?
)
