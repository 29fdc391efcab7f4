/*
 * Fetches queued print commands one at a time by status, and stores commands so that a new one
 * replaces any stored command with the same key.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao

@Dao
abstract class PrintQueueCommandDao : BaseDao<PrintQueueCommand> {

    /**
     * The query has no ORDER BY, so among several matches SQLite picks which one comes back. Null
     * means no command has that status.
     */
    @Transaction
    @Query("SELECT * FROM PrintQueueCommand WHERE status = :status LIMIT 1")
    abstract fun getFirstCommandWithStatus(status: Int): PrintQueueCommand?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard PrintQueueCommand>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: PrintQueueCommand)
}
