/*
 * Declares the Room queries and replacing inserts for the NomeMenuStyle table, where a conflicting
 * stored row is overwritten.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeMenuStyle

@Dao
abstract class NomeMenuStyleDao : BaseDao<NomeMenuStyle> {

    @Query("SELECT * FROM NomeMenuStyle")
    abstract fun findAll(): List<NomeMenuStyle>

    /**
     * Null when no row has this id or its row has isRemoved set; findAll returns removed rows too.
     */
    @Transaction
    @Query("SELECT * FROM NomeMenuStyle WHERE isRemoved = 0 AND id = :id")
    abstract fun getStyle(id: String): NomeMenuStyle?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeMenuStyle>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeMenuStyle)
}
