/*
 * Carries the customer's first and last name and the shipping method, nested under an order's
 * settings key; each may be null.
 */
package com.bridabex.goops.entity.delivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryOrderSettingsModel(
    @Expose
    @SerializedName("customerFirstName")
    val customerFirstName: String?,

    @Expose
    @SerializedName("customerLastName")
    val customerLastName: String?,

    @Expose
    @SerializedName("shippingMethod")
    val shippingMethod: String?
)
