/*
 * Stores printer devices with their connection state, sync status and deletion flag. Reads match
 * by id, address, serial or default name; writes update rows in place by id or address. Deletion
 * is a soft delete that flags the row, clears its address and replaces its serial, so address
 * lookups stop finding it while getByPrid still does. getDevices caps its result at six connected,
 * undeleted rows, e.g. eight qualifying rows yield six, in no fixed order.
 */
package com.bridabex.goops.database.interfaces

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.goops.printer.OpsPrinterDevice

@Dao
abstract class OpsPrinterDeviceDao : BaseDao<OpsPrinterDevice> {

    @Query("SELECT * FROM ${OpsPrinterDevice.TABLE_NAME}")
    abstract fun getAll(): List<OpsPrinterDevice>

    /**
     * Returns rows with exactly the given sync status; no store filter applies.
     */
    @Query("SELECT * FROM ${OpsPrinterDevice.TABLE_NAME} WHERE (${OpsPrinterDevice.COLUMN_SYNC_STATUS} = :syncStatus)")
    abstract fun getAllNotSynced(syncStatus: Int): List<OpsPrinterDevice>

    @Query("SELECT * FROM ${OpsPrinterDevice.TABLE_NAME} WHERE ${OpsPrinterDevice.COLUMN_DEFAULT_NAME} = :defaultName")
    abstract fun getAllByDefaultName(defaultName: String): List<OpsPrinterDevice>

    /**
     * Moves every row from oldSync to newSyncStatus at once and returns the count changed.
     */
    @Query("UPDATE ${OpsPrinterDevice.TABLE_NAME} SET ${OpsPrinterDevice.COLUMN_SYNC_STATUS} = :newSyncStatus WHERE ${OpsPrinterDevice.COLUMN_SYNC_STATUS} = :oldSync")
    abstract fun updatePrinterSyncState(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * Has no LIMIT; if several rows share an address, Room returns only the first row.
     */
    @Query("SELECT * FROM ${OpsPrinterDevice.TABLE_NAME} WHERE ${OpsPrinterDevice.COLUMN_CONNECTION_ADDRESS} = :deviceAddress")
    abstract fun getDeviceByAddress(deviceAddress: String?) : OpsPrinterDevice?

    @Query("SELECT * FROM ${OpsPrinterDevice.TABLE_NAME} WHERE (${OpsPrinterDevice.COLUMN_ID} = :prid AND ${OpsPrinterDevice.COLUMN_DELETED_DATE} = 0) LIMIT 1;")
    abstract fun getDeviceById(prid: Int?) : OpsPrinterDevice?

    @Query("SELECT * FROM ${OpsPrinterDevice.TABLE_NAME} WHERE (${OpsPrinterDevice.COLUMN_CONNECTION_STATUS} = :connectionStatus AND ${OpsPrinterDevice.COLUMN_DELETED_DATE} = 0) LIMIT 6;")
    abstract fun getDevices(connectionStatus: String = "CONNECTED") : List<OpsPrinterDevice>

    /**
     * Unlike getDeviceById, this also finds soft-deleted rows, since it does not check the deleted
     * column.
     */
    @Query("SELECT * FROM ${OpsPrinterDevice.TABLE_NAME} WHERE (${OpsPrinterDevice.COLUMN_ID} = :prid) LIMIT 1")
    abstract fun getByPrid(prid: Int?): OpsPrinterDevice?

    @Query("SELECT * FROM ${OpsPrinterDevice.TABLE_NAME} WHERE (${OpsPrinterDevice.COLUMN_ID} = :prid AND ${OpsPrinterDevice.COLUMN_CONNECTION_STATUS} = :connectionStatus) LIMIT 1")
    abstract fun getByPrid(prid: Int?, connectionStatus: String): OpsPrinterDevice?

    @Query("SELECT * FROM ${OpsPrinterDevice.TABLE_NAME} WHERE ${OpsPrinterDevice.COLUMN_SERIAL_NUMBER} = :address LIMIT 1")
    abstract fun getBySerial(address: String?): OpsPrinterDevice?


    @Query("UPDATE ${OpsPrinterDevice.TABLE_NAME} SET " +
            "${OpsPrinterDevice.COLUMN_CONNECTION_ADDRESS} = :address, " +
            "${OpsPrinterDevice.COLUMN_CONNECTION_STATUS} = :connectionStatus, " +
            "${OpsPrinterDevice.COLUMN_UPDATED_MILLISECONDS} = :updatedDateLong, " +
                    "${OpsPrinterDevice.COLUMN_SYNC_STATUS} = :syncStatus " +
                    "WHERE ${OpsPrinterDevice.COLUMN_ID} = :prid")
    /**
     * Overwrites address, connection status, timestamp and sync status of the row with this prid;
     * a null prid matches no row.
     */
    abstract fun updateDevice(prid: Int?, address: String?, connectionStatus: String, updatedDateLong: Long, syncStatus: Int)

    @Query("UPDATE ${OpsPrinterDevice.TABLE_NAME} SET " +
            "${OpsPrinterDevice.COLUMN_CONNECTION_STATUS} = :connectionStatus, " +
            "${OpsPrinterDevice.COLUMN_UPDATED_MILLISECONDS} = :updatedDateLong, " +
            "${OpsPrinterDevice.COLUMN_SYNC_STATUS} = :syncStatus " +
            "WHERE ${OpsPrinterDevice.COLUMN_CONNECTION_ADDRESS} = :address")
    /**
     * Keyed on address, so every row sharing it is updated; the address itself stays unchanged.
     */
    abstract fun updateDevice(address: String?, connectionStatus: String, updatedDateLong: Long, syncStatus: Int)

    /**
     * Soft delete by prid: marks the row deleted, blanks its address so address-keyed queries skip
     * it, stores deletedName in the serial column and records the timestamp and sync status.
     */
    @Query("UPDATE ${OpsPrinterDevice.TABLE_NAME} SET " +
            "${OpsPrinterDevice.COLUMN_DELETED_DATE} = 1, " +
            "${OpsPrinterDevice.COLUMN_CONNECTION_ADDRESS} = \"\", " +
            "${OpsPrinterDevice.COLUMN_UPDATED_MILLISECONDS} = :updatedDateLong, " +
            "${OpsPrinterDevice.COLUMN_SYNC_STATUS} = :syncStatus, " +
            "${OpsPrinterDevice.COLUMN_SERIAL_NUMBER} = :deletedName " +
            "WHERE ${OpsPrinterDevice.COLUMN_ID} = :prid")
    abstract fun deleteDevice(prid: Int?, address: String?, updatedDateLong: Long, syncStatus: Int, deletedName: String)

    @Query("UPDATE ${OpsPrinterDevice.TABLE_NAME} SET " +
            "${OpsPrinterDevice.COLUMN_DELETED_DATE} = 1, " +
            "${OpsPrinterDevice.COLUMN_CONNECTION_ADDRESS} = \"\", " +
            "${OpsPrinterDevice.COLUMN_UPDATED_MILLISECONDS} = :updatedDateLong, " +
            "${OpsPrinterDevice.COLUMN_SYNC_STATUS} = :syncStatus, " +
            "${OpsPrinterDevice.COLUMN_SERIAL_NUMBER} = :deletedName " +
            "WHERE ${OpsPrinterDevice.COLUMN_CONNECTION_ADDRESS} = :address")
    /**
     * Same soft delete keyed on address, so every row with that address is marked deleted.
     */
    abstract fun deleteDevice(address: String?, updatedDateLong: Long, syncStatus: Int, deletedName: String)

    /**
     * Flips every connected row to disconnected and leaves timestamp and sync status as they were.
     */
    @Query("UPDATE ${OpsPrinterDevice.TABLE_NAME} SET " +
            "${OpsPrinterDevice.COLUMN_CONNECTION_STATUS} = \"${OpsPrinterDevice.CONNECTION_DISCONNECTED}\" " +
            "WHERE ${OpsPrinterDevice.COLUMN_CONNECTION_STATUS} = \"${OpsPrinterDevice.CONNECTION_CONNECTED}\"")
    abstract fun disconnectConnectedDevices()

}
