/*
 * Reports one order's status code and message, keyed by orderId; unlike the order model, every
 * field is non-null.
 */
package com.bridabex.goops.entity.delivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryOrderStatusDetails(
    @Expose
    @SerializedName("orderId")
    val orderId: String,

    @Expose
    @SerializedName("status")
    val status: Int,

    @Expose
    @SerializedName("statusMessage")
    val statusMessage: String
)
