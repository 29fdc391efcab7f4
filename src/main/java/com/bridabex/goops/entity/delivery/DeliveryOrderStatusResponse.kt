/*
 * Wraps an overall status code and message around a per-order list of DeliveryOrderStatusDetails
 * under the data key.
 */
package com.bridabex.goops.entity.delivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryOrderStatusResponse(
    @Expose
    @SerializedName("status")
    val status: Int,

    @Expose
    @SerializedName("statusMessage")
    val statusMessage: String,

    @Expose
    @SerializedName("data")
    val data: List<DeliveryOrderStatusDetails>
)
