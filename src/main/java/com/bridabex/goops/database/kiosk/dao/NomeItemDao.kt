/*
 * Queries NomeItem rows, mostly live ones (isRemoved=0). Many queries join a menu style for
 * colours and font flags, and NomeMenuItemAssoc for the item's placement on a menu. The joins
 * match on id together with variantParentId, which the queries treat as an item's identity.
 * Category and search queries group by variantParentId, so each variant parent appears once.
 * Inserts overwrite rows with clashing keys.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.result.ImageResult
import com.bridabex.goops.database.kiosk.result.ItemResult
import com.bridabex.goops.database.kiosk.result.NomeItemNames

@Dao
abstract class NomeItemDao : BaseDao<NomeItem> {

    /**
     * Includes rows flagged removed.
     */
    @Query("SELECT * FROM NomeItem")
    abstract fun findAll(): List<NomeItem>

    /**
     * Returns one page of rows and has no ORDER BY. For example, limit 100 with offset 200 skips
     * 200 rows and returns up to 100 more, in the order SQLite scans the table.
     */
    @Query("SELECT * FROM NomeItem LIMIT :limit OFFSET :offset")
    abstract fun findAllLimitOffset(limit: Int, offset: Int): List<NomeItem>

    /**
     * No style or menu columns are joined here; only item columns fill each ItemResult.
     */
    @Transaction
    @Query("SELECT item.* from NomeItem item WHERE item.isRemoved=0")
    abstract fun getAllItems(): List<ItemResult>

    @Query("SELECT * FROM NomeItem WHERE isRemoved = 0")
    abstract fun getAllNotRemoved(): List<NomeItem>

    /**
     * The LEFT JOIN to NomeMenuItemAssoc carries the menu filter in its ON clause. An item with no
     * placement on that menu then has a NULL menuItemAssoc.isRemoved, which fails the WHERE test,
     * so the item is left out. GROUP BY variantParentId returns one row per variant parent, with
     * column values from one of that parent's rows, ordered by the backquoted `order` column.
     */
    @Transaction
    @Query("SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline  from NomeItem item  LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id LEFT JOIN NomeMenuItemAssoc menuItemAssoc ON menuItemAssoc.itemId=item.id AND menuItemAssoc.variantParentId=item.variantParentId  AND menuItemAssoc.menuId=:menuId WHERE item.variantParentId IS NOT NULL AND item.isRemoved=0 AND menuItemAssoc.isRemoved=0 GROUP BY item.variantParentId ORDER BY item.`order`")
    abstract fun getAllVariantsForMenu(menuId: String): List<ItemResult>

    /**
     * Each ImageResult id is the variantParentId, not the item id, so images come out keyed per
     * variant parent.
     */
    @Transaction
    @Query("SELECT variantParentId as id ,imageUrl FROM NomeItem WHERE isRemoved=0")
    abstract fun getImages(): List<ImageResult>

    /**
     * Both parts of the key must match. A null argument is compared with = and matches no row, so
     * the result is null.
     */
    @Transaction
    @Query("SELECT item.* from NomeItem item WHERE item.id=:itemId AND item.variantParentId=:itemVariantParentId AND item.isRemoved=0")
    abstract fun getItemById(itemId: String?, itemVariantParentId: String?): NomeItem?

    @Transaction
    @Query("SELECT item.variantParentName AS primaryName, item.secVariantParentName AS secondaryName, item.labelTemplateId AS labelTemplateID, item.displayName as recipeName, item.secDisplayName as secondaryRecipeName, item.isIngredient as isIngredient from NomeItem item LEFT JOIN NomeMenuItemAssoc menuItemAssoc on item.id = menuItemAssoc.itemId AND item.variantParentId= menuItemAssoc.variantParentId AND menuItemAssoc.menuId=:menuId WHERE item.id = :id AND item.variantParentId=:variantParentId AND item.isRemoved = 0 and menuItemAssoc.isRemoved=0")
    abstract fun getItemPrimarySecondaryName(id: String?, variantParentId: String?, menuId: String?): NomeItemNames?

    @Transaction
    @Query("SELECT item.* from NomeItem item WHERE item.isRemoved=0 AND item.imageUrl NOT NULL AND item.imageUrl!=''")
    abstract fun getItemWithImages(): List<ItemResult>

    /**
     * The INNER JOIN keeps only items placed on a menu, and the WHERE narrows the placements to
     * menu id. GROUP BY variantParentId yields one row per variant parent, and its section,
     * position and positionSecondary come from one of that parent's matched placements.
     */
    @Transaction
    @Query("SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuItemAssoc.section As section, menuItemAssoc.position As position, menuItemAssoc.positionSecondary as positionSecondary  from NomeItem item  LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id  INNER JOIN NomeMenuItemAssoc menuItemAssoc ON item.id =menuItemAssoc.itemId AND item.variantParentId=menuItemAssoc.variantParentId WHERE item.categoryId=:categoryId AND item.isRemoved=0 AND menuItemAssoc.isRemoved=0 AND menuItemAssoc.menuId=:id GROUP BY item.variantParentId")
    abstract fun getItems(categoryId: String, id: String): List<ItemResult>

    /**
     * NomeCustomFields is joined with no ON clause, so the WHERE ties it to the item by
     * variantParentId. It picks the field named columnName whose value matches the LIKE pattern
     * plu. The caller supplies any wildcards; for example, '%123%' matches '01234'.
     */
    @Transaction
    @Query("SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline, menuItemAssoc.position, menuItemAssoc.section  from NomeItem item LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id INNER JOIN NomeMenuItemAssoc menuItemAssoc ON item.id =menuItemAssoc.itemId AND item.variantParentId=menuItemAssoc.variantParentId INNER JOIN NomeCustomFields nomeCustomFields WHERE item.categoryId=:categoryId AND item.variantParentId = nomeCustomFields.variantParentId AND nomeCustomFields.name = :columnName AND nomeCustomFields.value LIKE:plu AND item.isRemoved=0 AND nomeCustomFields.isRemoved = 0  AND menuItemAssoc.isRemoved=0  AND menuItemAssoc.menuId=:menuId GROUP BY item.variantParentId")
    abstract fun getItemsByPLU(categoryId: String, plu: String, menuId: String, columnName: String): List<ItemResult>

    /**
     * Each entry in ids must be id and variantParentId joined with nothing between them; for
     * example, id 'A1' with variantParentId 'V9' gives 'A1V9'. A row with a null variantParentId
     * produces a NULL key and never matches.
     */
    @Query("SELECT * FROM NomeItem WHERE (id || variantParentId) IN (:ids)")
    abstract fun getNomeItemsFromIds(ids: List<String>): List<NomeItem>

    /**
     * Returns removed rows as variantParentId plus imageUrl, the same shape getImages returns for
     * live rows.
     */
    @Transaction
    @Query("SELECT variantParentId as id,imageUrl FROM NomeItem WHERE isRemoved=1")
    abstract fun getRemovedItems(): List<ImageResult>

    /**
     * Returns every live row sharing the given parent, in no set order.
     */
    @Query("SELECT * from NomeItem WHERE variantParentId IS NOT NULL AND variantParentId=:variantParentId AND isRemoved=0")
    abstract fun getVariantList(variantParentId: String): List<NomeItem>

    /**
     * This association join has no menu filter, so an item placed on several menus yields several
     * joined rows, which GROUP BY item.id folds into one. An item with no association row fails
     * the isRemoved test and is dropped.
     */
    @Transaction
    @Query("SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline  from NomeItem item  LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id LEFT JOIN NomeMenuItemAssoc menuItemAssoc ON menuItemAssoc.itemId=item.id AND menuItemAssoc.variantParentId=item.variantParentId WHERE item.variantParentId IS NOT NULL AND item.variantParentId=:variantParentId AND item.isRemoved=0 AND menuItemAssoc.isRemoved=0 GROUP BY item.id ORDER BY item.`order`")
    abstract fun getVariants(variantParentId: String?): List<ItemResult>

    /**
     * REPLACE deletes any row with a clashing key before writing the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeItem>)

    /**
     * itemName is a LIKE pattern on the primary variant parent name. SQLite LIKE ignores ASCII
     * case, so 'bur%' matches 'Burger'.
     */
    @Transaction
    @Query("SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline, menuItemAssoc.position, menuItemAssoc.section  from NomeItem item LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id INNER JOIN NomeMenuItemAssoc menuItemAssoc ON item.id =menuItemAssoc.itemId AND item.variantParentId=menuItemAssoc.variantParentId  WHERE item.categoryId=:categoryId AND item.variantParentName LIKE:itemName AND item.isRemoved=0  AND menuItemAssoc.isRemoved=0  AND menuItemAssoc.menuId=:menuId GROUP BY item.variantParentId")
    abstract fun searchItem(categoryId: String, itemName: String, menuId: String): List<ItemResult>

    /**
     * Works like searchItem, but the pattern is tested against secVariantParentName.
     */
    @Transaction
    @Query("SELECT item.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline, menuItemAssoc.position, menuItemAssoc.section  from NomeItem item LEFT JOIN nomeMenuStyle menuStyle ON item.menuStyleId = menuStyle.id INNER JOIN NomeMenuItemAssoc menuItemAssoc ON item.id =menuItemAssoc.itemId AND item.variantParentId=menuItemAssoc.variantParentId  WHERE item.categoryId=:categoryId AND item.secVariantParentName LIKE:secVariantParentName AND item.isRemoved=0  AND menuItemAssoc.isRemoved=0  AND menuItemAssoc.menuId=:menuId GROUP BY item.variantParentId")
    abstract fun searchItemSecLanguage(categoryId: String, secVariantParentName: String, menuId: String): List<ItemResult>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeItem)

    /**
     * Matches on id alone. If several variant rows share that id, Room returns the first row of
     * the result.
     */
    @Transaction
    @Query("SELECT item.* from NomeItem item WHERE item.id=:itemId AND item.isRemoved=0")
    abstract fun getItemById(itemId: String): NomeItem?
}
