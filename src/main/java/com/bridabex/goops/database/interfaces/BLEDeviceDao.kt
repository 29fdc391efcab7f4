/*
 * Room queries on the blue_devices table, keyed by device address. They list, look up and delete
 * saved printers and change a printer's connection status; other insert and update helpers come
 * from BaseDao.
 */
package com.bridabex.goops.database.interfaces

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.goops.printer.BLEDevice

@Dao
abstract class BLEDeviceDao : BaseDao<BLEDevice> {

    @Query("SELECT * FROM blue_devices")
    abstract fun getAll(): List<BLEDevice>

    @Query("DELETE FROM blue_devices WHERE device_address = :address")
    abstract fun deleteDevice(address: String)

    /**
     * Returns null when no row has this address. The address is the primary key, so at most one
     * row matches.
     */
    @Query("SELECT * FROM blue_devices WHERE device_address = :address")
    abstract fun getBySerial(address: String): BLEDevice?

    @Query("UPDATE blue_devices SET connection_status = :connectionStatus WHERE device_address = :address")
    abstract fun updateDevice(address: String, connectionStatus: String)

}
