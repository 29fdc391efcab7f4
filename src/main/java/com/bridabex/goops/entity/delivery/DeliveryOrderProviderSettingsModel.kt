package com.bridabex.goops.entity.delivery

import json.Column
import json.JsonKey

/**
 * Provider data nested under providerSettings. The icon may be absent.
 */
data class DeliveryOrderProviderSettingsModel(
    @Column
    @JsonKey("icon")
    val icon: String?
)
