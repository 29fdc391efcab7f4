package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.EPC
import com.bridabex.goops.entity.EPCDataDisplay

/**
 * EPC codes printed on labels (table EPC). syncStatus follows the upload to the EPC service
 * (0 pending, 2 syncing, 1 synced), deviceSyncStatus the push to the portal, atmaSyncStatus the
 * state the service reports back.
 */
@Dao
abstract class EPCDao : BaseDao<EPC> {

    /** The EPCs printed between the two times, with the names and expiry of their print report. */
    @Query("SELECT epc.id AS id, report.itemName AS productName, report.variantParentName AS variantParentName, epc.date AS printDate, report.expiryDate AS expiryDate, epc.atmaSyncStatus AS atmaSyncStatus, epc.syncStatus AS syncStatus, epc.reportId AS reportId, epc.gtin AS gtin FROM EPC epc INNER JOIN PrintReportEntity report ON report.id = epc.reportId WHERE epc.isRemoved = 0 AND epc.date >= :startTime AND epc.date <= :endTime ORDER BY epc.date DESC")
    abstract fun getEpcDataDisplay(startTime: Long, endTime: Long): List<EPCDataDisplay>

    @Query("SELECT * FROM EPC WHERE id IN (:ids)")
    abstract fun fetchAllEpc(ids: List<String>): List<EPC>

    @Query("SELECT * FROM EPC WHERE syncStatus = :syncStatus")
    abstract fun fetchAllSyncing(syncStatus: Int = 2): List<EPC>

    @Query("SELECT * FROM EPC WHERE deviceSyncStatus = :syncStatus")
    abstract fun fetchAllDeviceSyncing(syncStatus: Int = 2): List<EPC>

    /** Returns the number of rows moved from oldStatus to newStatus. */
    @Query("UPDATE EPC SET syncStatus = :newStatus WHERE syncStatus = :oldStatus")
    abstract fun updateEPCStatus(oldStatus: Int, newStatus: Int): Int

    /** Stores the service's status of the given EPCs and marks them for the next push. */
    @Query("UPDATE EPC SET atmaSyncStatus = :atmaSyncStatus, deviceSyncStatus = :uploadStatus WHERE id IN (:token)")
    abstract fun updateAtmaStatus(atmaSyncStatus: Int, uploadStatus: Int, token: List<String>)

    @Query("UPDATE EPC SET deviceSyncStatus = :newStatus WHERE deviceSyncStatus = :oldStatus")
    abstract fun updateDevicePushStatus(oldStatus: Int, newStatus: Int): Int

    @Query("UPDATE EPC SET deviceSyncStatus = :newStatus WHERE deviceSyncStatus = :oldStatus AND reportId IN (:reportIds)")
    abstract fun updateDevicePushStatus(reportIds: List<String>, oldStatus: Int, newStatus: Int): Int

    @Query("UPDATE EPC SET requestId = :requestId WHERE id IN (:ids)")
    abstract fun updateRequestID(ids: List<String>, requestId: String)
}
