/*
 * Manages the links between report images and template histories, and finds the images used by one
 * history alone.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.ReportImageEntities

@Dao
abstract class ReportImageTemplateHistoryDao : BaseDao<ReportImageEntities.ReportImageTemplateHistoryAssoc> {

    @Query("DELETE FROM ReportImageTemplateHistoryAssoc WHERE templateHistoryId=:templateHistoryId")
    abstract fun deleteByTemplateHistoryId(templateHistoryId: Int)

    /**
     * The NOT IN subquery drops images linked to any other history. With image A linked to
     * histories 3 and 5 and B linked only to 3, calling with 3 returns just B. Call this before
     * deleteByTemplateHistoryId, which removes the links this join needs.
     */
    @Query("SELECT reportImages.* FROM ReportImageEntity reportImages INNER JOIN reportImageTemplateHistoryAssoc reportImageAssoc ON reportImages.imageHash=reportImageAssoc.reportImageId AND reportImageAssoc.templateHistoryId =:templateHistoryId AND reportImages.imageHash NOT IN (SELECT reportImages.imageHash FROM ReportImageEntity reportImages INNER JOIN reportImageTemplateHistoryAssoc reportImageAssoc ON reportImages.imageHash=reportImageAssoc.reportImageId AND reportImageAssoc.templateHistoryId <>:templateHistoryId )")
    abstract fun getReportImagesToDelete(templateHistoryId: Int): List<ReportImageEntities.ReportImageEntity>
}
