/*
 * Holds a batch of orders plus untyped POS config objects, kept as raw JsonObjects.
 */
package com.bridabex.goops.entity.delivery

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryOrdersModel(
    @Expose
    @SerializedName("orders")
    val orders: ArrayList<DeliveryOrderModel>,

    @Expose
    @SerializedName("posConfigValues")
    val posConfigValues: ArrayList<JsonObject>

) {
    /**
     * Scans the config objects on every read and returns the first orderNotificationURL string, or
     * null if no object has that key.
     */
    val orderNotificationURL: String?
        get() {
            return posConfigValues.firstOrNull { it.has("orderNotificationURL") }
                ?.get("orderNotificationURL")?.asString
        }
}
