package com.bridabex.goops.entity.delivery

import com.google.gson.annotations.Expose as Column
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Provider data nested under providerSettings. The icon may be absent.
 */
data class DeliveryOrderProviderSettingsModel(
    @Column
    @JsonKey("icon")
    val icon: String?
)
