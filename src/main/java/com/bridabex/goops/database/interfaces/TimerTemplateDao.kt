/*
 * Room queries over the timer_template table, each scoped to a store number that defaults at call
 * time to StoreManager's value, with an empty string bound when none is available. Three LiveData
 * lists split the store's templates by isPinned and by whether they can run now, and a portal flag
 * can narrow them to user-defined rows. One-shot reads fetch by id or by sync status, and two
 * updates bulk-toggle built-in templates and move rows between sync states.
 */
package com.bridabex.goops.database.interfaces

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.util4.toInt
import app.prepping.StoreManager
import app.prepping.UserDefaultManager
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Date

@Dao
abstract class TimerTemplateDao : BaseDao<TimerTemplate> {
    /**
     * Toggles only the built-in rows (isUserDefined = 0) of one store, stamps the given date and
     * writes syncStatus 0, the default status that getUnsyncedTimerTemplates leaves out.
     */
    @Query("""
        UPDATE timer_template 
        SET isEnabled = :enabled, updateDateTime = :updateDate, syncStatus = 0 
        WHERE storeNumber = :storeNumber AND isUserDefined = 0
    """)
    abstract fun updateTimerTemplatesIsEnabled(enabled: Int, storeNumber: String, updateDate: Date)

    /**
     * A row is listed when it repeats weekly, or when it is one-off and enabled. The CASE term
     * passes every row when readTimersFromPortal is 0; when it is 1 the term becomes
     * isUserDefined, so only rows with isUserDefined = 1 remain. Enabled rows sort first, then by
     * name.
     */
    @Query("""
        SELECT * FROM timer_template 
        WHERE storeNumber = :storeNumber AND isPinned = 1 AND (
            isRepeatingEveryWeek = 1 OR (isEnabled = 1 AND isRepeatingEveryWeek = 0)
        )
        AND (1 = (CASE WHEN (1 = 1 AND :readTimersFromPortal = 1) THEN isUserDefined ELSE 1 END))
        ORDER BY isEnabled DESC, name
    """)
    abstract fun getPinnedTimerTemplates(storeNumber: String = StoreManager.getStoreNumber(SubWayApplication.appContext) ?: "",
                                     readTimersFromPortal: Int = UserDefaultManager.readTimersFromPortal.toInt()): LiveData<List<TimerTemplate>>

    /**
     * Uses the same portal rule as the pinned list but keeps every unpinned row, enabled or not.
     */
    @Query("""
        SELECT * FROM timer_template
        WHERE storeNumber = :storeNumber AND isPinned = 0
        AND (1 = (CASE WHEN (1 = 1 AND :readTimersFromPortal = 1) THEN isUserDefined ELSE 1 END))
        ORDER BY name
    """)
    abstract fun getNonPinnedTimerTemplates(storeNumber: String = StoreManager.getStoreNumber(SubWayApplication.appContext) ?: "",
                                        readTimersFromPortal: Int = UserDefaultManager.readTimersFromPortal.toInt()): LiveData<List<TimerTemplate>>

    /**
     * Applies the same run filter and portal rule as getPinnedTimerTemplates, but to unpinned rows
     * and sorted by name only.
     */
    @Query("""
        SELECT * FROM timer_template 
        WHERE storeNumber = :storeNumber AND isPinned = 0 AND (
            isRepeatingEveryWeek = 1 OR (isEnabled = 1 AND isRepeatingEveryWeek = 0)
        )
        AND (1 = (CASE WHEN (1 = 1 AND :readTimersFromPortal = 1) THEN isUserDefined ELSE 1 END))
        ORDER BY name
    """)
    abstract fun getStartableTimerTemplates(storeNumber: String = StoreManager.getStoreNumber(SubWayApplication.appContext) ?: "",
                                        readTimersFromPortal: Int = UserDefaultManager.readTimersFromPortal.toInt()): LiveData<List<TimerTemplate>>

    /**
     * brandTemplateId is one String, so the IN list holds a single value and matches only an id
     * equal to the whole string.
     */
    @Query("SELECT * FROM timer_template WHERE storeNumber = :storeNumber AND id IN (:brandTemplateId)")
    abstract fun getTemplateForBrandTemplate(brandTemplateId: String,
                                             storeNumber: String = StoreManager.getStoreNumber(SubWayApplication.appContext) ?: ""): List<TimerTemplate>

    @Query("SELECT * FROM timer_template WHERE storeNumber = :storeNumber AND id = :id")
    abstract fun get(id: String,
                     storeNumber: String = StoreManager.getStoreNumber(SubWayApplication.appContext) ?: ""): TimerTemplate

    @Query("SELECT * FROM timer_template WHERE syncStatus != :syncStatus AND storeNumber = :storeNumber")
    abstract fun getUnsyncedTimerTemplates(syncStatus: Int? = 0,
                                           storeNumber: String = StoreManager.getStoreNumber(SubWayApplication.appContext) ?: ""): List<TimerTemplate>

    /**
     * Not limited to a store: every row with status oldSync moves to newSyncStatus, for example 1
     * to 0, and the number of changed rows is returned. A null oldSync compares as NULL in SQL and
     * changes nothing.
     */
    @Query("UPDATE timer_template SET syncStatus = :newSyncStatus WHERE syncStatus = :oldSync")
    abstract fun updateTimerTemplateArraySync(oldSync: Int?, newSyncStatus: Int?): Int

    @Query("SELECT * FROM timer_template WHERE id = :customTimerTemplateId AND storeNumber = :storeNumber")
    abstract fun getCustomTimerTemplate(storeNumber: String = StoreManager.getStoreNumber(SubWayApplication.appContext) ?: "",
                                        customTimerTemplateId: String = TimerTemplate.customTimerTemplateId): TimerTemplate
}
