package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeMenuItemPrice
import com.bridabex.goops.database.kiosk.result.PriceResult

/**
 * Rows of the NomeMenuItemPrice table. Synced rows replace the stored row with the same key.
 */
@Dao
abstract class NomeMenuItemPriceDao : BaseDao<NomeMenuItemPrice> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeMenuItemPrice)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeMenuItemPrice>)

    @Query("SELECT * FROM NomeMenuItemPrice")
    abstract fun findAll(): List<NomeMenuItemPrice>

    /** The prices of an item on every menu, in display order, with their currency code. */
    @Query("SELECT price.id AS id, price.itemId AS variantParentId, price.name AS name, price.secName AS secName, price.price AS price, price.barcode AS barcode, currency.code AS currency, price.displayOrder AS displayOrder FROM NomeMenuItemPrice price LEFT JOIN NomeCurrency currency ON currency.id = price.currencyId WHERE price.itemId = :variantParentId AND (price.isRemoved IS NULL OR price.isRemoved = 0) ORDER BY price.displayOrder")
    abstract fun getPrices(variantParentId: String?): List<PriceResult>

    /** The prices of an item on one menu, in display order, with their currency code. */
    @Query("SELECT price.id AS id, price.itemId AS variantParentId, price.name AS name, price.secName AS secName, price.price AS price, price.barcode AS barcode, currency.code AS currency, price.displayOrder AS displayOrder FROM NomeMenuItemPrice price LEFT JOIN NomeCurrency currency ON currency.id = price.currencyId WHERE price.itemId = :variantParentId AND price.menuId = :menuId AND (price.isRemoved IS NULL OR price.isRemoved = 0) ORDER BY price.displayOrder")
    abstract fun getPrices(variantParentId: String?, menuId: String?): List<PriceResult>
}
