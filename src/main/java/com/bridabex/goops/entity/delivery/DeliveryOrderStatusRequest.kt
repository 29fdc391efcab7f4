package com.bridabex.goops.entity.delivery

import com.google.gson.annotations.Expose as Column
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The JSON key "name" maps to employeeName. orderIds is a single string, not a list.
 */
data class DeliveryOrderStatusRequest(
    @Column
    @JsonKey("name")
    val employeeName: String,
    @Column
    @JsonKey("orderIds")
    val orderIds: String
)
