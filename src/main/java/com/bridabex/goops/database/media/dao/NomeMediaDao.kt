/*
 * Declares the media lookups as SQL bound by parameter name. Most listings keep only non-removed
 * media of the store, but findAll, getAllMediaIn and getMediaItem return removed rows too, and no
 * query here filters by tenant.
 */
package com.bridabex.goops.database.media.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.media.NomeMedia

/**
 * Media files of the media library (table NomeMedia). Removed media are never listed. A media is
 * linked to items through NomeMediaItemAssoc (by variant parent).
 */
@Dao
abstract class NomeMediaDao : BaseDao<NomeMedia> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeMedia>)

    @Query("SELECT * FROM NomeMedia")
    abstract fun findAll(): List<NomeMedia>

    /**
     * Has no ORDER BY, so rows come in no fixed order.
     */
    @Query("SELECT * FROM NomeMedia WHERE storeNumber = :storeNumber AND isRemoved = 0")
    abstract fun getAllMedia(storeNumber: String?): List<NomeMedia>

    /**
     * Returns the store's media among ids whether removed or not; an id with no row is simply
     * absent.
     */
    @Query("SELECT * FROM NomeMedia WHERE storeNumber = :storeNumber AND id IN (:ids)")
    abstract fun getAllMediaIn(storeNumber: String?, ids: List<String>): List<NomeMedia>

    @Query("SELECT * FROM NomeMedia WHERE id = :id")
    abstract fun getMediaItem(id: String?): NomeMedia?

    /** The file size of a media, used to tell a complete download from a partial one. */
    @Query("SELECT length FROM NomeMedia WHERE id = :id")
    abstract fun getMediaItemLength(id: String?): Long?

    /** The tenants (brands) the store has media of. */
    @Query("SELECT DISTINCT tenantId FROM NomeMedia WHERE storeNumber = :storeNumber AND isRemoved = 0 AND tenantId IS NOT NULL")
    abstract fun getMediaBrands(storeNumber: String?): List<String>

    /**
     * Media with a null mediaCategoryId never match, since = NULL does not hold even for a null
     * categoryId.
     */
    @Query("SELECT * FROM NomeMedia WHERE storeNumber = :storeNumber AND mediaCategoryId = :categoryId AND isRemoved = 0 ORDER BY name")
    abstract fun getMediaByCategory(storeNumber: String?, categoryId: String?): List<NomeMedia>

    /**
     * LIKE here ignores ASCII case, as SQLite does by default; a null query returns nothing and an
     * empty one the whole category.
     */
    @Query("SELECT * FROM NomeMedia WHERE storeNumber = :storeNumber AND mediaCategoryId = :categoryId AND isRemoved = 0 AND name LIKE '%' || :query || '%' ORDER BY name")
    abstract fun searchItems(storeNumber: String?, categoryId: String?, query: String?): List<NomeMedia>

    /**
     * No DISTINCT: a media linked to the variant parent by two non-removed link rows is listed
     * twice.
     */
    @Query("SELECT media.* FROM NomeMedia media INNER JOIN NomeMediaItemAssoc assoc ON assoc.mediaId = media.id WHERE media.storeNumber = :storeNumber AND media.mediaCategoryId = :categoryId AND assoc.variantParentId = :variantParentId AND media.isRemoved = 0 AND assoc.isRemoved = 0 ORDER BY media.name")
    abstract fun getMediaByCategoryForItem(storeNumber: String?, categoryId: String?, variantParentId: String?): List<NomeMedia>

    /**
     * getMediaByCategoryForItem narrowed by the name match of searchItems.
     */
    @Query("SELECT media.* FROM NomeMedia media INNER JOIN NomeMediaItemAssoc assoc ON assoc.mediaId = media.id WHERE media.storeNumber = :storeNumber AND media.mediaCategoryId = :categoryId AND assoc.variantParentId = :variantParentId AND media.isRemoved = 0 AND assoc.isRemoved = 0 AND media.name LIKE '%' || :query || '%' ORDER BY media.name")
    abstract fun searchMediaByCategoryForItem(storeNumber: String?, categoryId: String?, variantParentId: String?, query: String?): List<NomeMedia>
}
