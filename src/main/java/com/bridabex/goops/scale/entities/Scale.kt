package com.bridabex.goops.scale.entities

/**
 * A scale the store has paired, keyed by its device address.
 */
data class Scale(
    var deviceAddress: String,
    var deviceName: String,
    var friendlyName: String,
    var connectionStatus: String,
    var scaleTypeId: String,
    var connectionType: String,
    var baudRate: Int? = null,
    var uomId: String,
    var isDefault: Boolean? = null
)
