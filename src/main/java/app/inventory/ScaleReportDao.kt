/*
 * Queries and updates rows of daily_production_report, most of them scoped by tenant, store and
 * product number. Date filters compare report_date_as_long against Date arguments, so Room needs a
 * Date type converter to bind them. Suspending methods give one-shot results, while the two
 * LiveData methods give observable results that Room emits again when the table changes. Several
 * queries skip rows in the empty status, taking ItemStatus.Empty.value as a default argument so
 * callers need not pass it.
 */
package app.inventory

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.inventory.entity.BriroBexReportEntity
import app.inventory.entity.ReportOccurrence
import app.model3.ItemStatus
import java.util.Date

@Dao
abstract class ScaleReportDao : SuspendDao<BriroBexReportEntity> {
    /**
     * All four filters are ANDed, so a matching key under another tenant, store or product still
     * yields null.
     */
    @Query("Select * from daily_production_report where store_no = :storeNumber and tenant_id = :tenantId and product_no = :locationNumber and daily_production_report_key = :key")
    abstract suspend fun getByKey(
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
        key: String,
    ): BriroBexReportEntity?

    @Query("Select * from daily_production_report where tenant_id = :tenantId and store_no = :storeNumber and product_no = :locationNumber and report_date_as_long = :reportDate")
    abstract suspend fun getByReportDate(
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
        reportDate: java.util.Date,
    ): BriroBexReportEntity?

    @Query("Select * from daily_production_report where tenant_id = :tenantId and store_no = :storeNumber and product_no = :locationNumber and report_date_as_long = :reportDate")
    abstract fun getLiveByReportDate(
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
        reportDate: java.util.Date,
    ): LiveData<BriroBexReportEntity>

    /**
     * BETWEEN includes both ends, so reports dated exactly startDate or endDate are returned.
     */
    @Query(
        "SELECT * FROM daily_production_report " +
            "WHERE tenant_id = :tenantId " +
            "AND store_no = :storeNumber " +
            "AND product_no = :locationNumber " +
            "AND report_date_as_long BETWEEN :startDate AND :endDate " +
            "AND dly_prd_reprt_sts_typ_id != :reportStatusEmpty",
    )
    abstract fun getBriroBexReportsForStoreBetweenDates(
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
        startDate: Date,
        endDate: Date,
        reportStatusEmpty: Int = ItemStatus.Empty.value,
    ): LiveData<List<BriroBexReportEntity>>

    @Query("SELECT * from daily_production_report_key WHERE daily_production_report_key=:inventoryKey")
    abstract suspend fun getListByInventoryKey(inventoryKey: String): List<BriroBexReportEntity>

    /**
     * Uses <=, so a report dated exactly beforeDate is included, and empty-status reports are not
     * filtered out here.
     */
    @Query("SELECT * FROM daily_production_report " +
            "WHERE tenant_id = :tenantId " +
            "AND store_no = :storeNumber " +
            "AND product_no = :locationNumber " +
            "AND report_date_as_long <= :beforeDate")
    abstract suspend fun getReportsBefore(
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
        beforeDate: Date
    ): List<BriroBexReportEntity>

    /**
     * Not scoped by tenant or store: returns every report row whose status is neither 3 nor 4,
     * read as ReportOccurrence.
     */
    @Query("SELECT * FROM daily_production_report WHERE dly_prd_reprt_sts_typ_id != 3 AND dly_prd_reprt_sts_typ_id != 4")
    abstract suspend fun getAllReports(): List<ReportOccurrence>?

    @Query(
        "SELECT * FROM daily_production_report " +
                "WHERE tenant_id = :tenantId " +
                "AND store_no = :storeNumber " +
                "AND product_no = :locationNumber " +
                "AND report_date_as_long IN (:reportDates)"
    )
    /**
     * Matching is exact equality on the stored value, so only dates equal to a stored report date
     * match; an empty reportDates list returns no rows.
     */
    abstract suspend fun getReportsForDates(
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
        reportDates: List<Date>
    ): List<BriroBexReportEntity>


    /**
     * When no row matches all four filters the update changes nothing and raises no error.
     */
    @Query(
        "UPDATE daily_production_report " +
                "SET dly_prd_reprt_sts_typ_id = :status " +
                "WHERE tenant_id = :tenantId " +
                "AND store_no = :storeNumber " +
                "AND product_no = :locationNumber " +
                "AND daily_production_report_key = :key"
    )
    abstract suspend fun updateStatus(
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
        key: String,
        status: Int
    )

    /**
     * Picks the most recent non-empty report on or before earliestReportDate: with non-empty
     * reports on days 10, 12 and 15 and earliestReportDate on day 13, the rows sort as 12, 10 and
     * LIMIT keeps day 12; null if none qualifies.
     */
    @Query(
        "SELECT * FROM daily_production_report " +
            "WHERE tenant_id = :tenantId " +
            "AND store_no = :storeNumber " +
            "AND product_no = :locationNumber " +
            "AND report_date_as_long <= :earliestReportDate " +
            "AND dly_prd_reprt_sts_typ_id != :statusEmpty " +
            "ORDER BY report_date_as_long DESC LIMIT 1",
    )
    abstract suspend fun getLatestNonEmptyBriroBexReportForStore(
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
        earliestReportDate: Date,
        statusEmpty: Int = ItemStatus.Empty.value,
    ): BriroBexReportEntity?
}
