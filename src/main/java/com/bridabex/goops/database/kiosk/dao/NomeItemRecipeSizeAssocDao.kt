package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeItemRecipeSizeAssoc
import com.bridabex.goops.database.kiosk.result.PriceResult

/**
 * Rows of the NomeItemRecipeSizeAssoc table. Synced rows replace the stored row with the same key.
 */
@Dao
abstract class NomeItemRecipeSizeAssocDao : BaseDao<NomeItemRecipeSizeAssoc> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeItemRecipeSizeAssoc)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeItemRecipeSizeAssoc>)

    @Query("SELECT * FROM NomeItemRecipeSizeAssoc")
    abstract fun findAll(): List<NomeItemRecipeSizeAssoc>

    @Query("SELECT * FROM NomeItemRecipeSizeAssoc WHERE id = :id")
    abstract fun getItemRecipeSizeAssocById(id: String?): NomeItemRecipeSizeAssoc?

    /** The sizes an item variant offers, in display order. */
    @Query("SELECT * FROM NomeItemRecipeSizeAssoc WHERE itemId = :variantParentId AND (isRemoved IS NULL OR isRemoved = 0) ORDER BY displayOrder")
    abstract fun getSizes(variantParentId: String?): List<NomeItemRecipeSizeAssoc>

    /** The price of a size on a menu: the menu placement of the size when there is one, else the size's own price. */
    @Query("SELECT size.id AS id, size.itemId AS variantParentId, size.name AS name, size.caption AS caption, size.secCaption AS secCaption, COALESCE(assoc.price, size.price) AS price, COALESCE(assoc.barcode, size.barcode) AS barcode, currency.code AS currency, size.displayOrder AS displayOrder FROM NomeItemRecipeSizeAssoc size LEFT JOIN NomeMenuItemAssoc assoc ON assoc.sizeId = size.id AND assoc.menuId = :menuId AND assoc.isRemoved = 0 LEFT JOIN NomeCurrency currency ON currency.id = size.currencyId WHERE size.id = :itemRecipeSizeAssocId")
    abstract fun getPriceForRecipeSize(itemRecipeSizeAssocId: String?, menuId: String?): PriceResult

    @Query("SELECT size.id AS id, size.itemId AS variantParentId, size.name AS name, size.caption AS caption, size.secCaption AS secCaption, size.price AS price, size.barcode AS barcode, currency.code AS currency, size.displayOrder AS displayOrder FROM NomeItemRecipeSizeAssoc size LEFT JOIN NomeCurrency currency ON currency.id = size.currencyId WHERE size.id = :itemRecipeSizeAssocId")
    abstract fun getPriceForRecipeSizeNoMenu(itemRecipeSizeAssocId: String?): PriceResult
}
