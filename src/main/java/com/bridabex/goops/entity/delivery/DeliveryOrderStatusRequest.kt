/*
 * Request body for order statuses: employeeName is sent under the JSON key name, and all orderIds
 * travel as one string.
 */
package com.bridabex.goops.entity.delivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryOrderStatusRequest(
    @Expose
    @SerializedName("name")
    val employeeName: String,
    @Expose
    @SerializedName("orderIds")
    val orderIds: String
)
