/*
 * Stores log entries, pages through them one local day at a time, and finds cutoff points for
 * pruning by time or by day.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao

/**
 * The print server's log. Days are the local dates of createdDate, newest first.
 */
@Dao
abstract class RemotePrintingLogDao : BaseDao<RemotePrintingLog> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: RemotePrintingLog)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard RemotePrintingLog>)

    /**
     * Only strictly older entries go; an entry whose createdDate equals timeInMillis is kept.
     */
    @Query("DELETE FROM RemotePrintingLog WHERE createdDate < :timeInMillis")
    abstract fun deleteItemsOlderThanDate(timeInMillis: Long)

    @Transaction
    @Query("SELECT * FROM RemotePrintingLog")
    abstract fun getAll(): List<RemotePrintingLog>

    /**
     * createdDate/1000 is integer division to whole seconds (e.g. 1999 ms gives 1 s), which SQLite
     * turns into a local YYYY-MM-DD string. Grouping then yields each day once.
     */
    @Transaction
    @Query("SELECT date(createdDate/1000, 'unixepoch', 'localtime') as tmpDate FROM RemotePrintingLog GROUP BY tmpDate ORDER BY tmpDate DESC")
    abstract fun getAllAvailableDates(): List<String>

    @Transaction
    @Query("SELECT COUNT(*) FROM RemotePrintingLog")
    abstract fun getCount(): Int

    /**
     * The date argument must use that same YYYY-MM-DD local form, or nothing matches.
     */
    @Transaction
    @Query("SELECT * FROM RemotePrintingLog WHERE date(createdDate/1000, 'unixepoch', 'localtime') = :date")
    abstract fun getItemsByDate(date: String): List<RemotePrintingLog>

    /**
     * Pages within one day, newest first; limit 20 with offset 40 gives that day's 41st to 60th
     * newest entries.
     */
    @Transaction
    @Query("SELECT * FROM RemotePrintingLog WHERE date(createdDate/1000, 'unixepoch', 'localtime') = :date ORDER BY createdDate DESC LIMIT :limit OFFSET :offset")
    abstract fun getItemsByDateAndOffset(date: String, offset: Int, limit: Int): List<RemotePrintingLog>

    /**
     * Returns the day at zero-based index position in the newest-first day list. For example,
     * position 7 gives the eighth newest day, or null when there are seven days or fewer.
     */
    @Transaction
    @Query("SELECT date(createdDate/1000, 'unixepoch', 'localtime') as tmpDate FROM RemotePrintingLog GROUP BY tmpDate ORDER BY tmpDate DESC LIMIT 1 OFFSET :position")
    abstract fun getObsoleteDate(position: Int): String?

    @Query("DELETE FROM RemotePrintingLog")
    abstract fun nukeTable()
}
