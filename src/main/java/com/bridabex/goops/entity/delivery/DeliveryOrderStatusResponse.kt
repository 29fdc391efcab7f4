package com.bridabex.goops.entity.delivery

import com.google.gson.annotations.Expose as Column
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Overall status and message, with the per-order entries in data.
 */
data class DeliveryOrderStatusResponse(
    @Column
    @JsonKey("status")
    val status: Int,

    @Column
    @JsonKey("statusMessage")
    val statusMessage: String,

    @Column
    @JsonKey("data")
    val data: List<DeliveryOrderStatusDetails>
)
