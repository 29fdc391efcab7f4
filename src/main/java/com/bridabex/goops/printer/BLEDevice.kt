/*
 * Room entity for a saved printer in blue_devices, keyed by its Bluetooth address; BLEDeviceDao
 * stores and updates these rows and BLEDeviceAdapter lists them.
 */
package com.bridabex.goops.printer

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * connectionStatus is the only field with a default, null. The adapter treats any value other than
 * "CONNECTED", null included, as disconnected.
 */
@Entity(tableName = "blue_devices")
data class BLEDevice(@ColumnInfo(name = "device_name") var deviceName: String?,
                     @PrimaryKey
                     @ColumnInfo(name = "device_address") var deviceAddress: String,
                     @ColumnInfo(name = "friendly_name") var friendlyName: String?,
                     @ColumnInfo(name = "label_type") var labelType: String?,
                     @ColumnInfo(name = "connection_status") var connectionStatus: String? = null,
                     @ColumnInfo(name = "printer_type") var type: String?)
