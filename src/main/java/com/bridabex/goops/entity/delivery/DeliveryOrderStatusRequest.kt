package com.bridabex.goops.entity.delivery

import json.Column
import json.JsonKey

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
