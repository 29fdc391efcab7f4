package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeGroupTag

/**
 * Rows of the NomeGroupTag table. Synced rows replace the stored row with the same key.
 */
@Dao
abstract class NomeGroupTagDao : BaseDao<NomeGroupTag> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeGroupTag)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeGroupTag>)

    @Query("SELECT * FROM NomeGroupTag")
    abstract fun findAll(): List<NomeGroupTag>
}
