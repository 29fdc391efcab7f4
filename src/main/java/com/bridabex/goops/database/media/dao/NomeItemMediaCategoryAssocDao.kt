/*
 * Stores the link rows between an item's variant parent and a media category that the category
 * queries join on; both insert paths overwrite a conflicting row instead of failing.
 */
package com.bridabex.goops.database.media.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.media.NomeItemMediaCategoryAssoc

@Dao
abstract class NomeItemMediaCategoryAssocDao : BaseDao<NomeItemMediaCategoryAssoc> {

    @Query("SELECT * FROM NomeItemMediaCategoryAssoc")
    abstract fun findAll(): List<NomeItemMediaCategoryAssoc>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeItemMediaCategoryAssoc>)

    /**
     * Deletes every row, removed or not.
     */
    @Query("DELETE FROM NomeItemMediaCategoryAssoc")
    abstract fun nukeTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeItemMediaCategoryAssoc)
}
