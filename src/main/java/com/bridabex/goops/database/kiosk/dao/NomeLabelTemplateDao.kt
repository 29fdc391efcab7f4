/*
 * Room access to label templates and the download of their content. Templates with contentIsPath =
 * 1 and a jsonUrl count as needing download. The pending and count queries split them by
 * isLabelDownloaded, where null or 0 means not yet done, and one of them also caps
 * numberOfAttempts. Other queries find a template by id, by lowercased name, or through the extra,
 * item or timer template that uses it.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeLabelTemplate

@Dao
abstract class NomeLabelTemplateDao : BaseDao<NomeLabelTemplate> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeLabelTemplate)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeLabelTemplate>)

    @Query("SELECT * FROM NomeLabelTemplate")
    abstract fun findAll(): List<NomeLabelTemplate>

    /**
     * Returns pending downloads with fewer than five attempts or none recorded. A template at 4
     * attempts is returned; one at 5 is not.
     */
    @Query("SELECT * FROM NomeLabelTemplate where contentIsPath = 1 AND (numberOfAttempts < 5 OR numberOfAttempts is Null) AND jsonUrl is NOT null AND (isLabelDownloaded is Null OR isLabelDownloaded = 0)")
    abstract fun getAllLabelsNotDownloadedFiveTimes(): List<NomeLabelTemplate>

    @Query("SELECT * FROM NomeLabelTemplate where contentIsPath = 1 AND jsonUrl is NOT null AND (isLabelDownloaded is Null OR isLabelDownloaded = 0)")
    abstract fun getAllLabelsNotDownloaded(): List<NomeLabelTemplate>

    /**
     * Counts templates with downloadable content, whether downloaded or not. Together with
     * getNumberOfLabelsNotDownloaded it gives done = total − pending: 10 total and 3 pending gives
     * 7 done.
     */
    @Query("SELECT COUNT(*) FROM NomeLabelTemplate WHERE contentIsPath = 1 AND jsonUrl is NOT null")
    abstract fun getTotalNumberOfLabelsToDownload(): Int

    @Query("SELECT COUNT(*) FROM NomeLabelTemplate WHERE contentIsPath = 1 AND jsonUrl is NOT null AND (isLabelDownloaded is Null OR isLabelDownloaded = 0)")
    abstract fun getNumberOfLabelsNotDownloaded(): Int

    /**
     * Reads only four columns, so the returned templates carry nothing from the row's other
     * columns.
     */
    @Query("SELECT id, jsonUrl, isRemoved, commissionRFID FROM NomeLabelTemplate")
    abstract fun getIdAndUrlForAll(): List<NomeLabelTemplate>

    /**
     * Returns null when the extra does not exist or is removed.
     */
    @Transaction
    @Query("SELECT labelTemplate.* FROM NomeLabelTemplate labelTemplate INNER JOIN NomeExtra extra ON labelTemplate.id = extra.labelTemplateId WHERE extra.id=:extraId AND extra.isRemoved=0 GROUP BY labelTemplate.id")
    abstract fun getExtraLabelTemplate(extraId: String?): NomeLabelTemplate?

    @Transaction
    @Query("SELECT labelTemplate.* FROM NomeLabelTemplate labelTemplate INNER JOIN NomeItem item ON labelTemplate.id = item.labelTemplateId WHERE item.id=:itemId AND item.variantParentId=:variantParentId AND item.isRemoved=0 GROUP BY labelTemplate.id")
    abstract fun getItemLabelTemplate(itemId: String?, variantParentId: String?): NomeLabelTemplate?

    @Query("SELECT DISTINCT NomeLabelTemplate.id, NomeLabelTemplate.name, NomeLabelTemplate.size, NomeLabelTemplate.commissionRFID,  NomeLabelTemplate.json, NomeLabelTemplate.jsonUrl, NomeLabelTemplate.contentIsPath, NomeLabelTemplate.jsonIsPath, NomeLabelTemplate.isLabelDownloaded, NomeLabelTemplate.isRemoved, NomeLabelTemplate.numberOfAttempts FROM NomeLabelTemplate INNER JOIN timerTemplate ON NomeLabelTemplate.id=timerTemplate.labelTemplateId ORDER BY NomeLabelTemplate.name")
    abstract fun getAllLabelsAssignedToTimers(): List<NomeLabelTemplate>

    @Transaction
    @Query("SELECT * FROM NomeLabelTemplate WHERE id=:labelId")
    abstract fun getLabelTemplateById(labelId: String?): NomeLabelTemplate

    /**
     * Compares the stored name in lower case with the argument exactly as given, so the caller
     * must pass it lowercased: "Small" never matches.
     */
    @Transaction
    @Query("SELECT * FROM NomeLabelTemplate WHERE lower(name)=:labelName")
    abstract fun getLabelTemplateByName(labelName: String): NomeLabelTemplate?
}
