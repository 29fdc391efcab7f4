package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeNutritionalFact

/**
 * Rows of the NomeNutritionalFact table. Synced rows replace the stored row with the same key.
 */
@Dao
abstract class NomeNutritionalFactDao : BaseDao<NomeNutritionalFact> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeNutritionalFact)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeNutritionalFact>)

    @Query("SELECT * FROM NomeNutritionalFact")
    abstract fun findAll(): List<NomeNutritionalFact>
}
