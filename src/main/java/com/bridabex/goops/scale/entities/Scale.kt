package com.bridabex.goops.scale.entities

import scale.ScaleDevice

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
) {
    /** Whether the scale is the one the scale manager is connected to. */
    val isConnected: Boolean
        get() = connectionStatus == "CONNECTED"

    /** The scale as the scale manager connects to it. */
    val scaleDevice: ScaleDevice
        get() = ScaleDevice(deviceAddress, deviceName, friendlyName, connectionStatus, scaleTypeId, connectionType, baudRate, uomId, isDefault)

    companion object {
        /** A scale found by a scan, with the text fields it lacks left empty. */
        fun fromScaleDevice(device: ScaleDevice): Scale = Scale(
            device.getDeviceAddress(), device.getDeviceName() ?: "", device.getFriendlyName() ?: "",
            device.getConnectionStatus() ?: "", device.getScaleTypeId() ?: "", device.getConnectionType() ?: "",
            device.getBaudRate(), device.getUomId() ?: "", device.getIsDefault()
        )
    }
}
