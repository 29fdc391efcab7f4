/*
 * Room queries returning the label sizes of one store that are in use. Each joins sizes to their
 * live association rows. Three of them also follow the association's label template to extras,
 * menu-placed items or timer templates, and keep only the sizes reached through a live row there.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeLabelSizes

@Dao
abstract class NomeLabelSizesDao : BaseDao<NomeLabelSizes> {

    /**
     * The join only filters: a size with no live association row is not returned, and GROUP BY
     * folds several association rows into one. Null arguments match nothing.
     */
    @Transaction
    @Query("SELECT * FROM NomeLabelSizes labelSizes INNER JOIN NomeLabelSizeAssoc labelSizesAssoc ON labelSizes.id = labelSizesAssoc.labelSizeId WHERE labelSizesAssoc.isRemoved = 0 AND labelSizes.storeNumber = :storeNumber AND labelSizes.id = :labelSizeId GROUP BY labelSizesAssoc.labelSizeId")
    abstract fun getLabelSize(labelSizeId: String?, storeNumber: String?): NomeLabelSizes?

    @Transaction
    @Query("SELECT * FROM NomeLabelSizes labelSizes INNER JOIN NomeLabelSizeAssoc labelSizesAssoc ON labelSizes.id = labelSizesAssoc.labelSizeId WHERE labelSizesAssoc.isRemoved = 0 AND labelSizes.storeNumber = :storeNumber GROUP BY labelSizesAssoc.labelSizeId")
    abstract fun getLabelSizes(storeNumber: String): List<NomeLabelSizes>

    /**
     * Although written as LEFT JOINs, the WHERE tests on nomeExtra and nomeItemExtraAssoc drop
     * sizes without a matching row, since NULL = 0 is not true. A size is kept only when some live
     * extra uses its template and that extra has a live item link.
     */
    @Transaction
    @Query("SELECT labelSizes.* FROM NomeLabelSizes labelSizes LEFT JOIN NomeLabelSizeAssoc labelSizesAssoc ON labelSizes.id = labelSizesAssoc.labelSizeId LEFT JOIN NomeExtra nomeExtra ON labelSizesAssoc.labelTemplateId = nomeExtra.labelTemplateId LEFT JOIN NomeItemExtraAssoc nomeItemExtraAssoc on nomeItemExtraAssoc.extraId = nomeExtra.id WHERE labelSizesAssoc.isRemoved = 0 AND labelSizes.storeNumber = :storeNumber AND nomeExtra.isRemoved =0  AND nomeItemExtraAssoc.isRemoved= 0 GROUP BY labelSizes.id ")
    abstract fun getLabelSizesForAddons(storeNumber: String): List<NomeLabelSizes>

    /**
     * Same pattern for items: a size is kept only when a live item on its template has at least
     * one live menu placement.
     */
    @Transaction
    @Query("SELECT labelSizes.* FROM NomeLabelSizes labelSizes LEFT JOIN NomeLabelSizeAssoc labelSizesAssoc ON labelSizes.id = labelSizesAssoc.labelSizeId LEFT JOIN NomeITEM nomeItem ON labelSizesAssoc.labelTemplateId = nomeItem.labelTemplateId LEFT JOIN NomeMenuItemAssoc nomeMenuItemAssoc on nomeItem.id = nomeMenuItemAssoc.itemId WHERE labelSizesAssoc.isRemoved = 0 AND labelSizes.storeNumber = :storeNumber AND nomeItem.isRemoved =0  AND nomeMenuItemAssoc.isRemoved = 0 GROUP BY labelSizes.id ")
    abstract fun getLabelSizesForItems(storeNumber: String): List<NomeLabelSizes>

    /**
     * Same pattern for timers, with no second link: one live timer template on the size's template
     * is enough.
     */
    @Transaction
    @Query("SELECT labelSizes.* FROM NomeLabelSizes labelSizes LEFT JOIN NomeLabelSizeAssoc labelSizesAssoc ON labelSizes.id = labelSizesAssoc.labelSizeId LEFT JOIN TimerTemplate timerTemplate ON labelSizesAssoc.labelTemplateId = timerTemplate.labelTemplateId WHERE labelSizesAssoc.isRemoved = 0 AND labelSizes.storeNumber = :storeNumber AND timerTemplate.isRemoved =0 GROUP BY labelSizes.id ")
    abstract fun getLabelSizesForTimers(storeNumber: String): List<NomeLabelSizes>

    @Query("SELECT * FROM NomeLabelSizes")
    abstract fun findAll(): List<NomeLabelSizes>
}
