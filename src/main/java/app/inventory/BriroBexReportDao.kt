/*
 * Reads and deletes daily_production_report_item rows by report key; the read blocks the calling
 * thread while the delete suspends, and single-row writes come from SuspendDao.
 */
package app.inventory

import androidx.room.Dao
import androidx.room.Query
import app.inventory.entity.BriroBexItemEntity

@Dao
abstract class BriroBexReportDao : SuspendDao<BriroBexItemEntity> {
    @Query("SELECT * FROM daily_production_report_item WHERE daily_production_report_key= :briroBexReportKey")
    abstract fun getListByKey(briroBexReportKey: String): List<BriroBexItemEntity>?

    @Query("DELETE FROM daily_production_report_item WHERE daily_production_report_key = :briroBexReportKey")
    abstract suspend fun deleteByKey(briroBexReportKey: String)
}
