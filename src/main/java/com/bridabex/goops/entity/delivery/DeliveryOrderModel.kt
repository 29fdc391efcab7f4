/*
 * Holds one delivery order parsed from JSON, with each property bound to its JSON key by
 * SerializedName. Every property is nullable, so a missing key gives null instead of an error.
 * Customer details sit in the nested settings object, and provider details sit in
 * providerSettings.
 */
package com.bridabex.goops.entity.delivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * totalPrice and the time fields stay as raw strings and are never parsed here.
 */
data class DeliveryOrderModel(
    @Expose
    @SerializedName("orderId")
    val orderId: String?,

    @Expose
    @SerializedName("confirmationNumber")
    val confirmationNumber: String?,

    @Expose
    @SerializedName("pickupDeliveryTime")
    val pickupDeliveryTime: String?,

    @Expose
    @SerializedName("settings")
    val settings: DeliveryOrderSettingsModel?,

    @Expose
    @SerializedName("totalPrice")
    val totalPrice: String?,

    @Expose
    @SerializedName("orderNum")
    val orderNum: String?,

    @Expose
    @SerializedName("providerName")
    val providerName: String?,

    @Expose
    @SerializedName("htmlPath")
    val htmlPath: String?,

    @Expose
    @SerializedName("pdfPath")
    val pdfPath: String?,

    @Expose
    @SerializedName("providerSettings")
    val providerSettings: DeliveryOrderProviderSettingsModel?,

    @Expose
    @SerializedName("receivedTime")
    val receivedTime: String?
)
