/*
 * Batch access to updatable_entity rows: lookup by a list of ids, paging by limit and offset, and
 * a bulk insert that replaces rows whose key already exists.
 */
package com.bridabex.goops.database.interfaces

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.entity.UpdatableEntity

interface UpdatableDao {
    @Query("SELECT * FROM updatable_entity WHERE id IN (:ids)")
    fun findInIds(ids: List<String>): List<UpdatableEntity>

    @Query("SELECT * FROM updatable_entity LIMIT :limit OFFSET :offset")
    fun findLimitOffset(limit: Int, offset: Int): List<UpdatableEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllEntities(entity: List<UpdatableEntity>)
}
