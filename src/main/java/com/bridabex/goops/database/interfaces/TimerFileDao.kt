/*
 * Reads a single timer file by id, on top of BaseDao's writes.
 */
package com.bridabex.goops.database.interfaces

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.goops.database.entity.TimerFile

@Dao
abstract class TimerFileDao : BaseDao<TimerFile> {
    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM " + TimerFile.TABLE_NAME + " WHERE " + TimerFile.COLUMN_ID + " = :id LIMIT 1")
    abstract fun get(id: String?): TimerFile?
}
