/*
 * Room queries that join label sizes to their association rows, giving the sizes tied to one label
 * template id or to any of several. Each row becomes a LabelSizeResult carrying the size fields
 * and the association's mainSize flag. Inserts replace a stored row with a conflicting key.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeLabelSizeAssoc
import com.bridabex.goops.database.kiosk.result.LabelSizeResult

@Dao
abstract class NomeLabelSizesAssocDao : BaseDao<NomeLabelSizeAssoc> {

    @Query("SELECT * FROM NomeLabelSizeAssoc")
    abstract fun findAll(): List<NomeLabelSizeAssoc>

    /**
     * Only associations with isRemoved=0 count. GROUP BY labelSizeId gives one row per size even
     * when several association rows link it, and SQLite then takes mainSize from one of those
     * rows. A null id matches nothing, since = NULL is never true.
     */
    @Transaction
    @Query("SELECT labelSize.Id as id, labelSize.width as width, labelSize.height as height, labelSize.displayWidth as displayWidth, labelSize.displayHeight as displayHeight, labelSize.displayWidthMm as displayWidthMm, labelSize.displayHeightMm as displayHeightMm, labelSize.labelType as labelType, labelSize.labelName as labelName, labelSize.labelNameMm as labelNameMm, labelSize.isRfid as isRfid,sizeAssoc.mainSize as mainSize FROM NomeLabelSizes labelSize INNER JOIN NomeLabelSizeAssoc sizeAssoc ON labelSize.id = sizeAssoc.labelSizeId WHERE sizeAssoc.labelTemplateId=:kioskLabelDeviceId AND sizeAssoc.isRemoved=0 GROUP BY sizeAssoc.labelSizeId")
    abstract fun getLabelSizes(kioskLabelDeviceId: String?): List<LabelSizeResult>

    /**
     * Same as getLabelSizes, but over a list of template ids, so a size linked to several of them
     * still appears once. An empty list matches no rows.
     */
    @Transaction
    @Query("SELECT labelSize.Id as id, labelSize.width as width, labelSize.height as height, labelSize.displayWidth as displayWidth, labelSize.displayHeight as displayHeight, labelSize.displayWidthMm as displayWidthMm, labelSize.displayHeightMm as displayHeightMm, labelSize.labelType as labelType, labelSize.labelName as labelName, labelSize.labelNameMm as labelNameMm, labelSize.isRfid as isRfid, sizeAssoc.mainSize as mainSize FROM NomeLabelSizes labelSize INNER JOIN NomeLabelSizeAssoc sizeAssoc ON labelSize.id = sizeAssoc.labelSizeId WHERE sizeAssoc.labelTemplateId in (:kioskLabelDeviceIds)  AND sizeAssoc.isRemoved=0 GROUP BY sizeAssoc.labelSizeId")
    abstract fun getLabelSizesByIds(kioskLabelDeviceIds: ArrayList<String>): List<LabelSizeResult>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeLabelSizeAssoc>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeLabelSizeAssoc)
}
