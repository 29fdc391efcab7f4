/*
 * Room maps each abstract query to its SQL, and NomeBatchDaoImpl supplies the method bodies.
 */
package app.nome.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.nome.models.NomeBatchEntity

/**
 * Print batches of the menus (table NomeBatch).
 */
@Dao
abstract class BatchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(batches: List<NomeBatchEntity>)

    @Query("SELECT * FROM NomeBatch")
    abstract fun getAll(): List<NomeBatchEntity>

    /**
     * A NULL isRemoved counts as present, so only batches explicitly marked removed are left out.
     */
    @Query("SELECT * FROM NomeBatch WHERE menuId = :menuId AND (isRemoved IS NULL OR isRemoved = 0)")
    abstract fun findByMenuId(menuId: String?): List<NomeBatchEntity>
}
