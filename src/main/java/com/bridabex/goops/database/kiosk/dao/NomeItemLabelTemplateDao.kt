/*
 * Looks up the label templates tied to an item key and a variant parent, skipping rows flagged
 * removed. Inserts overwrite a row with a clashing key. The except-main lookup narrows the same
 * search by leaving out one template key.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeItemLabelTemplate

@Dao
abstract class NomeItemLabelTemplateDao : BaseDao<NomeItemLabelTemplate> {

    @Query("SELECT * FROM `NomeItemLabelTemplate`")
    abstract fun getAll(): List<NomeItemLabelTemplate>

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite yields them.
     */
    @Query("SELECT * FROM `NomeItemLabelTemplate` WHERE `itemKey`=:itemKey  AND `variantParentId`=:variantParentId AND `isRemoved`=0")
    abstract fun getNomeItemLabelTemplate(itemKey: String, variantParentId: String): List<NomeItemLabelTemplate>

    /**
     * A null mainTemplateKey switches the key test off and returns every live template, ordered by
     * sortOrder. With key K, rows whose labelTemplateKey is K are dropped. Rows whose
     * labelTemplateKey is NULL are dropped too, because NULL != K is not true.
     */
    @Query("SELECT * FROM `NomeItemLabelTemplate` WHERE `itemKey`=:itemKey AND `variantParentId`=:variantParentId  AND (:mainTemplateKey IS NULL OR `labelTemplateKey`!=:mainTemplateKey) AND `isRemoved`=0 ORDER by `sortOrder`")
    abstract fun getNomeItemLabelTemplatesExceptMain(itemKey: String, variantParentId: String, mainTemplateKey: String?): List<NomeItemLabelTemplate>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeItemLabelTemplate>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeItemLabelTemplate)
}
