/*
 * Looks up and deletes report images by imageHash. A lookup returns the first matching row or
 * null, and a null hash matches nothing.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.ReportImageEntities

@Dao
abstract class ReportImageDao : BaseDao<ReportImageEntities.ReportImageEntity> {

    @Query("DELETE FROM ReportImageEntity WHERE imageHash=:imageHash")
    abstract fun deleteImageByHash(imageHash: String)

    @Query("SELECT * FROM ReportImageEntity WHERE imageHash=:imageHash")
    abstract fun getImageByHash(imageHash: String?): ReportImageEntities.ReportImageEntity?
}
