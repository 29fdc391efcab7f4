/*
 * Room DAO that looks up one ScaleModelType by id and returns null when no row matches.
 */
package app.scale.db

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.goops.database.BaseDao
import com.bridabex.goops.scale.entities.ScaleModelType

@Dao
    abstract class ScaleModelTypeDao : BaseDao<ScaleModelType> {
    @Query("SELECT * FROM ScaleModelType WHERE id = :id LIMIT 1")
    abstract fun findById(id: String): ScaleModelType?
}
