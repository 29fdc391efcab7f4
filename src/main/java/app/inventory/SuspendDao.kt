/*
 * Single-row writes shared by the DAOs above; insert blocks and silently skips conflicting rows,
 * while upsert replaces them.
 */
package app.inventory

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface SuspendDao<T> {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: T)

    @Delete
    suspend fun delete(entity: T)
}
