package app.nome.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.nome.models.MediaReportEntity
import java.util.Date

/**
 * Reports of media viewed on the device (table MediaReportEntity), sent to the portal; syncStatus
 * 0 pending, 2 syncing, 1 synced. MediaReportDaoImpl runs the queries.
 */
@Dao
abstract class MediaReportDao {

    @Query("SELECT * FROM MediaReportEntity where syncStatus = :type")
    abstract fun fetchAllSyncing(type: Int? = 2): List<MediaReportEntity>

    @Query("SELECT * FROM NomeMedia media LEFT JOIN NomeMediaItemAssoc mediaAssoc ON media.id = mediaAssoc.mediaId WHERE mediaAssoc.itemId = :itemId AND mediaAssoc.variantParentId = :variantParentId AND media.isRemoved = 0 AND mediaAssoc.isRemoved = 0 AND media.storeNumber = :store ORDER BY id ASC ")
    abstract fun getMediaByItem(itemId: String?, variantParentId: String?, store: String?): List<NomeMedia>

    /** Synced reports older than date are deleted. */
    @Query("DELETE FROM `MediaReportEntity` WHERE `syncStatus`=1 AND `date`<:date")
    abstract suspend fun deleteOlderThan(date: Date)

    @Query("UPDATE MediaReportEntity set syncStatus = :after where syncStatus = :before")
    abstract fun updateSyncStatus(before: Int?, after: Int?): Int

    @Query("UPDATE MediaReportEntity set syncStatus = :after where syncStatus = :before AND `id` IN (:ids)")
    abstract fun updateSyncStatusForKeys(ids: List<String>, before: Int?, after: Int?): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(media: MediaReportEntity)

    /** The media shown for an item variant in a store. */
    fun getReports(itemId: String?, variantParentId: String?, storeNumber: String?): List<NomeMedia> =
        getMediaByItem(itemId, variantParentId, storeNumber)
}
