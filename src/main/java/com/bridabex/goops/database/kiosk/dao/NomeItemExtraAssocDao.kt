/*
 * Stores and lists NomeItemExtraAssoc rows. findAll applies no filter, and both insert paths
 * replace a row whose key clashes with the new one.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeItemExtraAssoc

@Dao
abstract class NomeItemExtraAssocDao : BaseDao<NomeItemExtraAssoc> {

    @Query("SELECT * FROM NomeItemExtraAssoc")
    abstract fun findAll(): List<NomeItemExtraAssoc>

    /**
     * An empty list writes nothing; a list that holds one key twice keeps the last copy written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeItemExtraAssoc>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeItemExtraAssoc)
}
