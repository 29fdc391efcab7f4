package app.nome.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.nome.models.PrintReportEntity

/**
 * Reports of printed labels (table PrintReportEntity), sent to the portal; syncStatus 0 pending,
 * 2 syncing, 1 synced. itemID holds the printed item variant, or the timer of a timer label;
 * nomeStoreNumber is the location within the store. Dates are epoch milliseconds.
 */
@Dao
abstract class PrintReportDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(report: PrintReportEntity)

    @Query("SELECT * FROM PrintReportEntity WHERE syncStatus = :syncStatus")
    abstract fun fetchAllSyncing(syncStatus: Int? = 2): List<PrintReportEntity>

    @Query("SELECT * FROM PrintReportEntity WHERE id = :id")
    abstract fun fetchById(id: String?): PrintReportEntity?

    /** The latest report of an item variant. */
    @Query("SELECT * FROM PrintReportEntity WHERE itemID = :itemId ORDER BY date DESC LIMIT 1")
    abstract fun fetchByItem(itemId: String?): PrintReportEntity?

    /** The latest report of a timer's label. */
    @Query("SELECT * FROM PrintReportEntity WHERE itemID = :timerId AND type = 'Timer' ORDER BY date DESC LIMIT 1")
    abstract fun findReportByTimerId(timerId: String?): PrintReportEntity?

    /** Reports of an item printed since the given time, latest first. */
    @Query("SELECT * FROM PrintReportEntity WHERE variantParentId = :variantParentId AND date >= :since ORDER BY date DESC")
    abstract fun getPrintReportsSince(since: Long, variantParentId: String?): List<PrintReportEntity>

    /** Reports printed with a parent report (its extras) since the given time, latest first. */
    @Query("SELECT * FROM PrintReportEntity WHERE parentId = :parentId AND date >= :since ORDER BY date DESC")
    abstract fun getLinkedReports(since: Long, parentId: String?): List<PrintReportEntity>

    /** Reports in the given sync state printed before the given time. */
    @Query("SELECT * FROM PrintReportEntity WHERE syncStatus = :syncStatus AND date < :date")
    abstract fun getPrintReportsOlderThan(syncStatus: Int, date: Long): List<PrintReportEntity>

    @Query("SELECT * FROM PrintReportEntity WHERE storeNumber = :storeNumber AND nomeStoreNumber = :locationNumber AND date >= :fromDate AND date < :toDate ORDER BY date")
    abstract fun fetchReportsInRange(storeNumber: String?, locationNumber: String?, fromDate: Long, toDate: Long): List<PrintReportEntity>

    @Query("SELECT * FROM PrintReportEntity WHERE storeNumber = :storeNumber AND nomeStoreNumber = :locationNumber AND date >= :fromDate AND date < :toDate ORDER BY date")
    abstract fun observeReportsInRange(storeNumber: String?, locationNumber: String?, fromDate: Long, toDate: Long): LiveData<List<PrintReportEntity>>

    @Query("SELECT * FROM PrintReportEntity WHERE storeNumber = :storeNumber AND nomeStoreNumber = :locationNumber AND date >= :fromDate AND date < :toDate ORDER BY date DESC LIMIT 1")
    abstract fun fetchLatestBetween(storeNumber: String?, locationNumber: String?, fromDate: Long, toDate: Long): PrintReportEntity?

    @Query("SELECT * FROM PrintReportEntity WHERE storeNumber = :storeNumber AND nomeStoreNumber = :locationNumber AND date < :beforeDate ORDER BY date DESC LIMIT 1")
    abstract fun fetchLatestBefore(storeNumber: String?, locationNumber: String?, beforeDate: Long): PrintReportEntity?

    @Query("UPDATE PrintReportEntity SET syncStatus = :after WHERE syncStatus = :before")
    abstract fun updateSyncStatus(before: Int?, after: Int?): Int

    @Query("UPDATE PrintReportEntity SET syncStatus = :after WHERE syncStatus = :before AND id IN (:ids)")
    abstract fun updateSyncStatusForKeys(ids: List<String>, before: Int?, after: Int?): Int
}
