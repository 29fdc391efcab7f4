package com.bridabex.goops.entity.delivery

import com.google.gson.annotations.Expose as Column
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Customer name and shipping method are all nullable, so callers must handle absence.
 */
data class DeliveryOrderSettingsModel(
    @Column
    @JsonKey("customerFirstName")
    val customerFirstName: String?,

    @Column
    @JsonKey("customerLastName")
    val customerLastName: String?,

    @Column
    @JsonKey("shippingMethod")
    val shippingMethod: String?
)
