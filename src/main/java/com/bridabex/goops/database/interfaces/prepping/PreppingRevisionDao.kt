/*
 * Room access to prepping settings revisions, identified by key (the etag queries also match on
 * it) and ordered by createdDateLong. Reads cover the newest revision, single keys, date windows
 * and the revisions before a given time. Writes replace on conflict, and the sync-status update
 * and age cleanup run over all stores.
 */
package com.bridabex.goops.database.interfaces.prepping

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.entity.sync.PreppingSettingsRevision

@Dao
interface PreppingRevisionDao {

    @Query("SELECT * FROM prepping_settings_revision WHERE key IN (:keys)")
    fun fetchPreppingSettingsRevisions(keys: List<String>): List<PreppingSettingsRevision>

    /**
     * Newest revision of the store by creation time, or null when the store has none.
     */
    @Query("SELECT * FROM prepping_settings_revision WHERE storeNumber = :storeNumber ORDER BY createdDateLong DESC LIMIT 1")
    fun getLatestPreppingSettingsRevision(storeNumber: String): PreppingSettingsRevision?

    @Query("SELECT * FROM prepping_settings_revision WHERE storeNumber = :storeNumber AND key = :revisionKey")
    fun getPreppingRevision(storeNumber: String, revisionKey: String): PreppingSettingsRevision?

    @Query("SELECT * FROM prepping_settings_revision WHERE key = :etag AND storeNumber = :number")
    fun getPreppingSettingsRevisionByEtag(etag: String, number: String): PreppingSettingsRevision?

    @Query("SELECT key FROM prepping_settings_revision WHERE key = :etag AND storeNumber = :number LIMIT 1")
    fun checkIfEtagExistsInPreppingRevisions(etag: String, number: String): Int?

    @Query("SELECT * FROM prepping_settings_revision WHERE storeNumber = :storeNumber AND key in(:revisionKeys) ORDER BY createdDateLong DESC LIMIT 1")
    fun getPreppingRevisions(storeNumber: String, revisionKeys: List<String>): List<PreppingSettingsRevision?>

    /**
     * BETWEEN includes both ends, so revisions created exactly at startDate or endDate are
     * returned, newest first.
     */
    @Query("SELECT * FROM prepping_settings_revision WHERE storeNumber = :storeNumber AND createdDateLong BETWEEN :startDate AND :endDate ORDER BY createdDateLong DESC")
    fun getPreppingRevisionsBetweenDates(storeNumber: String, startDate: Long, endDate: Long): List<PreppingSettingsRevision>

    /**
     * Exact creation-time match; LIMIT 1 keeps one row if several share the timestamp.
     */
    @Query("SELECT * FROM prepping_settings_revision WHERE storeNumber = :storeNumber AND createdDateLong = :createdDateLong ORDER BY createdDateLong DESC LIMIT 1")
    fun getPreppingRevisionsCreatedDate(storeNumber: String, createdDateLong: Long): PreppingSettingsRevision?

    @Query("SELECT * FROM prepping_settings_revision WHERE storeNumber = :storeNumber AND createdDateLong = :createdDateLong ORDER BY createdDateLong DESC LIMIT 1")
    fun getPreppingRevisionscreatedDate(storeNumber: String, createdDateLong: Long): List<PreppingSettingsRevision>

    /**
     * Strictly later than createdDateLong, newest first, so a revision created at that exact time
     * is not included.
     */
    @Query("SELECT * FROM prepping_settings_revision WHERE storeNumber = :storeNumber AND createdDateLong > :createdDateLong ORDER BY createdDateLong DESC")
    fun getPreppingRevisionscreatedDateForSettings(storeNumber: String, createdDateLong: Long): List<PreppingSettingsRevision>

    @Query("SELECT * FROM prepping_settings_revision WHERE syncStatus != :syncStatus")
    fun fetchUnsyncedPreppingSettingsRevision(syncStatus: Int? = 0): List<PreppingSettingsRevision>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun createPreppingRevision(revision: PreppingSettingsRevision)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveRevisions(revisions: List<PreppingSettingsRevision>)

    @Query("UPDATE prepping_settings_revision SET syncStatus = :newSyncStatus WHERE syncStatus = :oldSync")
    fun updatePreppingSettingsRevisionSync(oldSync: Int?, newSyncStatus: Int?): Int

    /**
     * The limit is the count of the store's revisions created at or before createdDateLong, minus
     * one, applied to the list sorted oldest first. With revisions at 10, 20, 30 and 40 and
     * createdDateLong 30, the count is 3, the limit is 2, and the rows at 10 and 20 return. When
     * the count is 0 the limit is -1, which SQLite reads as no limit, so every revision of the
     * store comes back.
     */
    @Query("SELECT * FROM prepping_settings_revision WHERE storeNumber = :number ORDER BY createdDateLong LIMIT (SELECT COUNT(*) FROM prepping_settings_revision WHERE storeNumber = :number AND createdDateLong <= :createdDateLong) - 1")
    fun getOldestPreppingRevision(number: String, createdDateLong: Long): List<PreppingSettingsRevision>

    /**
     * Deletes across all stores and returns the number of rows removed.
     */
    @Query("DELETE FROM prepping_settings_revision WHERE createdDateLong < :date")
    fun deletePreppingSettingsRevisionBeforeDate(date: Long): Int

}
