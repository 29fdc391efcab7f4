package com.bridabex.goops.entity.delivery

import com.google.gson.annotations.Expose as Column
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * One per-order result. Unlike the order models, every field here is non-null.
 */
data class DeliveryOrderStatusDetails(
    @Column
    @JsonKey("orderId")
    val orderId: String,

    @Column
    @JsonKey("status")
    val status: Int,

    @Column
    @JsonKey("statusMessage")
    val statusMessage: String
)
