/*
 * Upsert and delete for one entity, both suspending, shared by the DAOs that extend it.
 */
package app.inventory

import androidx.room.Delete
import androidx.room.Upsert

interface SuspendCrudDao<T> {
    @Upsert
    suspend fun upsert(entity: T)

    @Delete
    suspend fun delete(entity: T)
}
