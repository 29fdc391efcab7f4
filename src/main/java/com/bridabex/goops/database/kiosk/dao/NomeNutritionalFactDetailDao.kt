package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeNutritionalFactDetail

/**
 * Rows of the NomeNutritionalFactDetail table. Synced rows replace the stored row with the same key.
 */
@Dao
abstract class NomeNutritionalFactDetailDao : BaseDao<NomeNutritionalFactDetail> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeNutritionalFactDetail)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeNutritionalFactDetail>)

    @Query("SELECT * FROM NomeNutritionalFactDetail")
    abstract fun findAll(): List<NomeNutritionalFactDetail>

    /** The nutrients with the given ids; ids are compared in lower case. */
    @Query("SELECT * FROM NomeNutritionalFactDetail WHERE LOWER(id) IN (:ids)")
    abstract fun getDailyValuesByIDs(ids: List<String>): List<NomeNutritionalFactDetail>
}
