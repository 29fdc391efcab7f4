package com.bridabex.goops.entity.delivery

import com.google.gson.annotations.Expose as Column
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is nullable, so any key may be missing from the payload. Prices and times stay as
 * raw strings and are never parsed here.
 */
data class DeliveryOrderModel(
    @Column
    @JsonKey("orderId")
    val orderId: String?,

    @Column
    @JsonKey("confirmationNumber")
    val confirmationNumber: String?,

    @Column
    @JsonKey("pickupDeliveryTime")
    val pickupDeliveryTime: String?,

    @Column
    @JsonKey("settings")
    val settings: DeliveryOrderSettingsModel?,

    @Column
    @JsonKey("totalPrice")
    val totalPrice: String?,

    @Column
    @JsonKey("orderNum")
    val orderNum: String?,

    @Column
    @JsonKey("providerName")
    val providerName: String?,

    @Column
    @JsonKey("htmlPath")
    val htmlPath: String?,

    @Column
    @JsonKey("pdfPath")
    val pdfPath: String?,

    @Column
    @JsonKey("providerSettings")
    val providerSettings: DeliveryOrderProviderSettingsModel?,

    @Column
    @JsonKey("receivedTime")
    val receivedTime: String?
)
