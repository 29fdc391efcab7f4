/*
 * Declares Room access to NomeMediaItemAssoc rows, read or emptied as a whole and inserted with
 * overwrite on key clash, plus the categories used by one store's media.
 */
package com.bridabex.goops.database.media.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.media.NomeMediaCategory
import com.bridabex.goops.database.media.NomeMediaItemAssoc

@Dao
abstract class NomeMediaItemAssocDao : BaseDao<NomeMediaItemAssoc> {

    @Query("SELECT * FROM NomeMediaItemAssoc")
    abstract fun findAll(): List<NomeMediaItemAssoc>

    /**
     * The inner join returns one category row per matching NomeMedia row, so a category shared by
     * three of the store's media appears three times.
     */
    @Transaction
    @Query("SELECT category.* FROM NomeMediaCategory category INNER JOIN NomeMedia media ON category.id=media.mediaCategoryId WHERE media.storeNumber=:storeNumber ")
    abstract fun getCategoryBy(storeNumber: String): List<NomeMediaCategory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeMediaItemAssoc>)

    @Query("DELETE FROM NomeMediaItemAssoc")
    abstract fun nukeTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeMediaItemAssoc)
}
