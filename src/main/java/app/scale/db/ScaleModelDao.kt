/*
 * Room DAO that reads ScaleModel rows, either the whole table or one row by id.
 */
package app.scale.db

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.goops.database.BaseDao
import com.bridabex.goops.scale.entities.ScaleModel

@Dao
abstract class ScaleModelDao : BaseDao<ScaleModel> {

    @Query("SELECT * FROM ScaleModel")
    abstract fun getAll(): List<ScaleModel>?

    @Query("SELECT * FROM ScaleModel WHERE id = :id LIMIT 1")
    abstract fun findById(id: String): ScaleModel?

}
