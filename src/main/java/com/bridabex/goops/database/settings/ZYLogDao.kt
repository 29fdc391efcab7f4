package com.bridabex.goops.database.settings

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The remote log's lines; LogRepository adds them one by one and the log viewer empties the table.
 */
@Dao
interface ZYLogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(log: ZYLog)

    @Query("DELETE FROM ZYLog")
    fun nukeTable()
}
