/*
 * Declares the category lookups as SQL whose :names Room binds by parameter name, so a query may
 * use them in any order. Every query except findAll and getCategoryById keeps only non-removed
 * categories of the given store whose tenant matches ignoring case, sorted by name; a null store
 * or tenant matches nothing, since = NULL never holds.
 */
package com.bridabex.goops.database.media.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.media.NomeMediaCategory

/**
 * Categories of the media library (table NomeMediaCategory), per store and tenant. The filters
 * match the search text against the names of the media a category holds, or against the
 * category's own name.
 */
@Dao
abstract class NomeMediaCategoryDao : BaseDao<NomeMediaCategory> {

    /**
     * A category that conflicts with a stored row overwrites it rather than failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeMediaCategory>)

    @Query("SELECT * FROM NomeMediaCategory")
    abstract fun findAll(): List<NomeMediaCategory>

    /**
     * Matches by id alone, in any store and removed or not; null when no row has it.
     */
    @Query("SELECT * FROM NomeMediaCategory WHERE id = :id")
    abstract fun getCategoryById(id: String): NomeMediaCategory?

    @Query("SELECT * FROM NomeMediaCategory WHERE storeNumber = :storeNumber AND LOWER(tenantId) = LOWER(:tenantId) AND isRemoved = 0 ORDER BY name")
    abstract fun getMediaCategories(storeNumber: String?, tenantId: String?): List<NomeMediaCategory>

    /**
     * DISTINCT keeps one row per category when several link rows for the variant parent point at
     * it.
     */
    @Query("SELECT DISTINCT category.* FROM NomeMediaCategory category INNER JOIN NomeItemMediaCategoryAssoc assoc ON assoc.mediaCategoryId = category.id WHERE category.storeNumber = :storeNumber AND assoc.variantParentId = :variantParentId AND LOWER(category.tenantId) = LOWER(:tenantId) AND category.isRemoved = 0 AND assoc.isRemoved = 0 ORDER BY category.name")
    abstract fun getCategoriesForItem(storeNumber: String?, variantParentId: String?, tenantId: String?): List<NomeMediaCategory>

    /**
     * A null query turns the pattern into NULL and returns nothing, while an empty one becomes
     * '%%' and keeps every category holding a non-removed, named media.
     */
    @Query("SELECT DISTINCT category.* FROM NomeMediaCategory category INNER JOIN NomeMedia media ON media.mediaCategoryId = category.id WHERE category.storeNumber = :storeNumber AND LOWER(category.tenantId) = LOWER(:tenantId) AND category.isRemoved = 0 AND media.isRemoved = 0 AND media.name LIKE '%' || :query || '%' ORDER BY category.name")
    abstract fun filterCategoriesByItems(storeNumber: String?, query: String?, tenantId: String?): List<NomeMediaCategory>

    /**
     * Unlike the other item queries, the link is matched on assoc.itemId, not the variant parent.
     */
    @Query("SELECT DISTINCT category.* FROM NomeMediaCategory category INNER JOIN NomeMedia media ON media.mediaCategoryId = category.id INNER JOIN NomeMediaItemAssoc assoc ON assoc.mediaId = media.id WHERE category.storeNumber = :storeNumber AND assoc.itemId = :itemId AND LOWER(category.tenantId) = LOWER(:tenantId) AND category.isRemoved = 0 AND media.isRemoved = 0 AND assoc.isRemoved = 0 AND media.name LIKE '%' || :query || '%' ORDER BY category.name")
    abstract fun filterCategoriesForItem(storeNumber: String?, query: String?, itemId: String?, tenantId: String?): List<NomeMediaCategory>

    /**
     * Matches the category's own name, so a category with no media can appear; % and _ in query
     * act as wildcards.
     */
    @Query("SELECT * FROM NomeMediaCategory WHERE storeNumber = :storeNumber AND LOWER(tenantId) = LOWER(:tenantId) AND isRemoved = 0 AND name LIKE '%' || :query || '%' ORDER BY name")
    abstract fun filterCategoriesByQuery(query: String?, storeNumber: String?, tenantId: String?): List<NomeMediaCategory>

    @Query("SELECT DISTINCT category.* FROM NomeMediaCategory category INNER JOIN NomeItemMediaCategoryAssoc assoc ON assoc.mediaCategoryId = category.id WHERE category.storeNumber = :storeNumber AND assoc.variantParentId = :variantParentId AND LOWER(category.tenantId) = LOWER(:tenantId) AND category.isRemoved = 0 AND assoc.isRemoved = 0 AND category.name LIKE '%' || :query || '%' ORDER BY category.name")
    abstract fun filterCategoriesByQueryWithItem(storeNumber: String?, query: String?, variantParentId: String?, tenantId: String?): List<NomeMediaCategory>
}
