package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeCustomFields

/**
 * Rows of the NomeCustomFields table. Synced rows replace the stored row with the same key.
 */
@Dao
abstract class NomeCustomFieldsDao : BaseDao<NomeCustomFields> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeCustomFields)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeCustomFields>)

    @Query("SELECT * FROM NomeCustomFields")
    abstract fun findAll(): List<NomeCustomFields>
}
