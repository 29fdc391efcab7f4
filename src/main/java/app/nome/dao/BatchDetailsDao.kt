/*
 * Declares the batch-detail queries that Room backs, plus two plain wrappers that forward to them
 * under shorter names.
 */
package app.nome.dao

import androidx.room.Dao
import androidx.room.Query
import com.bridabex.goops.database.BaseDao
import com.bridabex.goops.nome.models.NomeBatchDetailsEntity

/**
 * Items of the print batches (table NomeBatchDetails). NomeBatchDetailsDaoImpl runs the queries.
 */
@Dao
abstract class BatchDetailsDao : BaseDao<NomeBatchDetailsEntity> {

    @Query("SELECT * FROM NomeBatchDetails")
    abstract fun getAllBatchDetails(): List<NomeBatchDetailsEntity>

    /**
     * Returns one row or null. Both ids are compared with =, so a null itemId or variantParentId
     * matches nothing. Unlike BatchDao.findByMenuId, a NULL isRemoved is excluded here.
     */
    @Query("SELECT * FROM NomeBatchDetails WHERE itemId=:itemId AND variantParentId=:variantParentId AND isRemoved=0")
    abstract fun findByItemAndVariant(itemId: String?, variantParentId: String?): NomeBatchDetailsEntity?

    @Query("SELECT * FROM NomeBatchDetails WHERE batchId = :batchId AND isRemoved = 0")
    abstract fun findByBatchId(batchId: String?): List<NomeBatchDetailsEntity>

    fun getAll(): List<NomeBatchDetailsEntity> = getAllBatchDetails()

    fun findByItemId(itemId: String?, variantParentId: String?): NomeBatchDetailsEntity? =
        findByItemAndVariant(itemId, variantParentId)
}
