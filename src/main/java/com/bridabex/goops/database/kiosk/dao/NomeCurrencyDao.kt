package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeCurrency

/**
 * Rows of the NomeCurrency table. Synced rows replace the stored row with the same key.
 */
@Dao
abstract class NomeCurrencyDao : BaseDao<NomeCurrency> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeCurrency)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeCurrency>)

    @Query("SELECT * FROM NomeCurrency")
    abstract fun findAll(): List<NomeCurrency>
}
