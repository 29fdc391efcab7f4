/*
 * Declares the Room queries for NomeCategory rows and their placement on menus. Writes replace any
 * stored row that has the same key. The CategoryResult queries join each category to its optional
 * menu style and to its menu association. They return the style columns and the association's
 * display order alongside the category columns. Most menu queries also join through items or
 * config presets and their own menu associations, then group by category id. As a result a
 * category appears once, and only when something live in it is on the same menu.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeCategory
import com.bridabex.goops.database.kiosk.result.CategoryResult

/**
 * Room generates the implementation of these abstract members.
 */
@Dao
abstract class NomeCategoryDao : BaseDao<NomeCategory> {

    /**
     * REPLACE: when a row with the same key already exists, it is deleted and the new row
     * inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeCategory>)

    /**
     * Same conflict rule as insertAll, for a single row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeCategory)

    /**
     * Returns every row, including removed ones.
     */
    @Query("SELECT * FROM NomeCategory")
    abstract fun findAll(): List<NomeCategory>

    /**
     * Returns the categories on menu idMenu that hold at least one non-removed item also placed on
     * that menu. The LEFT JOIN keeps categories that have no style; their style columns come back
     * null. The inner joins drop any category with no qualifying item. A category with three
     * matching items yields three joined rows, which GROUP BY collapses to one. Results are
     * ordered by the association's order, ascending. `order` is quoted because ORDER is an SQL
     * keyword.
     */
    @Transaction
    @Query("SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId INNER JOIN NomeItem item ON category.id=item.categoryId INNER JOIN NomeMenuItemAssoc itemMenuAssoc ON item.id = itemMenuAssoc.itemId AND item.variantParentId = itemMenuAssoc.variantParentId WHERE menuCategoryAssoc.menuId=:idMenu AND item.isRemoved = 0 AND category.isRemoved=0 AND menuCategoryAssoc.isRemoved=0 AND itemMenuAssoc.isRemoved= 0 AND itemMenuAssoc.menuId=:idMenu GROUP BY category.id ORDER BY menuCategoryAssoc.`order` ASC")
    abstract fun getCategories(idMenu: String): List<CategoryResult>

    /**
     * Looks up a category by id alone, with no removed or menu filter. Returns null when no row
     * has that id.
     */
    @Transaction
    @Query("SELECT * FROM NomeCategory WHERE id = :categoryId")
    abstract fun getCategoryEntityById(categoryId: String): NomeCategory?

    @Query("SELECT * FROM NomeCategory WHERE isRemoved = 0")
    abstract fun getAllNotRemoved(): List<NomeCategory>

    /**
     * Fetches one category's placement on one menu. There are no item joins, so the category is
     * returned even when it holds no items. Returns null when the category is removed or is not
     * associated with that menu.
     */
    @Transaction
    @Query("SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId WHERE category.id=:categoryId AND category.isRemoved=0 AND menuCategoryAssoc.isRemoved =0 AND menuCategoryAssoc.menuId=:menuId")
    abstract fun getCategoryById(categoryId: String, menuId: String): CategoryResult?

    @Transaction
    @Query("SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId INNER JOIN NomeItem item ON category.id=item.categoryId  INNER JOIN NomeMenuItemAssoc itemMenuAssoc ON item.id = itemMenuAssoc.itemId AND item.variantParentId = itemMenuAssoc.variantParentId WHERE menuCategoryAssoc.menuId=:idMenu  AND category.name LIKE:text  AND item.isRemoved = 0 AND category.isRemoved=0   AND menuCategoryAssoc.isRemoved=0 AND itemMenuAssoc.isRemoved= 0 AND itemMenuAssoc.menuId=:idMenu GROUP BY category.id ORDER BY menuCategoryAssoc.`order` ASC")
    abstract fun filterCategoriesByQuery(idMenu: String, text: String): List<CategoryResult>

    /**
     * Returns the categories on the menu that hold an item whose variant parent has a custom field
     * named customFieldName with a value LIKE plu. The pattern is used exactly as given, so a
     * caller wanting a partial match must supply its own % wildcards.
     */
    @Transaction
    @Query("SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId INNER JOIN NomeItem item ON category.id=item.categoryId  INNER JOIN NomeMenuItemAssoc itemMenuAssoc ON item.id = itemMenuAssoc.itemId AND item.variantParentId = itemMenuAssoc.variantParentId  INNER JOIN NomeCustomFields nomeCustomFields ON nomeCustomFields.variantParentId = item.variantParentId WHERE menuCategoryAssoc.menuId=:idMenu  AND nomeCustomFields.value LIKE:plu AND nomeCustomFields.name = :customFieldName AND item.isRemoved = 0 AND category.isRemoved=0   AND menuCategoryAssoc.isRemoved=0  AND itemMenuAssoc.isRemoved= 0 AND itemMenuAssoc.menuId=:idMenu  GROUP BY category.id ORDER BY menuCategoryAssoc.`order` ASC")
    abstract fun filterCategoriesByPLU(idMenu: String, plu: String, customFieldName: String): List<CategoryResult>

    /**
     * Matches through config presets instead of items. A category qualifies when it holds a
     * non-removed preset whose name is LIKE name, whose locationNumber equals locNumber, and whose
     * variant parent has a live association with the menu.
     */
    @Transaction
    @Query("SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId INNER JOIN NomeConfigPreset configPreset ON category.id=configPreset.categoryId  INNER JOIN NomeMenuItemAssoc itemMenuAssoc ON configPreset.variantParentId = itemMenuAssoc.variantParentId  WHERE menuCategoryAssoc.menuId=:idMenu  AND configPreset.name LIKE:name AND configPreset.locationNumber=:locNumber AND configPreset.isRemoved = 0 AND category.isRemoved=0  AND menuCategoryAssoc.isRemoved=0  AND itemMenuAssoc.isRemoved= 0 AND itemMenuAssoc.menuId=:idMenu  GROUP BY category.id ORDER BY menuCategoryAssoc.`order` ASC")
    abstract fun filterCategoriesByConfigPresets(idMenu: String, name: String, locNumber: String): List<CategoryResult>

    /**
     * Same joins and filters as getCategories, narrowed to items whose variantParentName is LIKE
     * the given pattern.
     */
    @Transaction
    @Query("SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId INNER JOIN NomeItem item ON category.id=item.categoryId  INNER JOIN NomeMenuItemAssoc itemMenuAssoc ON item.id = itemMenuAssoc.itemId AND item.variantParentId = itemMenuAssoc.variantParentId WHERE menuCategoryAssoc.menuId=:idMenu  AND item.variantParentName LIKE:itemVariantParentName  AND item.isRemoved = 0 AND category.isRemoved=0   AND menuCategoryAssoc.isRemoved=0  AND itemMenuAssoc.isRemoved= 0 AND itemMenuAssoc.menuId=:idMenu  GROUP BY category.id ORDER BY menuCategoryAssoc.`order` ASC")
    abstract fun filterCategoriesByItems(idMenu: String, itemVariantParentName: String): List<CategoryResult>

    /**
     * Matches on the category's secName, using the LIKE pattern passed in.
     */
    @Transaction
    @Query("SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId INNER JOIN NomeItem item ON category.id=item.categoryId  INNER JOIN NomeMenuItemAssoc itemMenuAssoc ON item.id = itemMenuAssoc.itemId WHERE menuCategoryAssoc.menuId=:idMenu  AND category.secName LIKE:text  AND item.isRemoved = 0 AND category.isRemoved=0   AND menuCategoryAssoc.isRemoved=0 AND itemMenuAssoc.isRemoved= 0 AND itemMenuAssoc.menuId=:idMenu GROUP BY category.id ORDER BY menuCategoryAssoc.`order` ASC")
    abstract fun filterCategoriesByQuerySecLanguage(idMenu: String, text: String): List<CategoryResult>

    /**
     * Matches on the items' secVariantParentName, with the same joins and filters as
     * filterCategoriesByItems.
     */
    @Transaction
    @Query("SELECT category.*,menuStyle.bgColor AS bgColor,menuStyle.txtColor AS txtColor,menuStyle.isBold AS isBold,menuStyle.isItalic AS isItalic,menuStyle.isUnderline AS isUnderline,menuCategoryAssoc.'order' AS 'order' FROM NomeCategory category LEFT JOIN NomeMenuStyle menuStyle ON category.menuStyleId=menuStyle.id INNER JOIN NomeMenuCategoryAssoc menuCategoryAssoc ON category.id=menuCategoryAssoc.categoryId INNER JOIN NomeItem item ON category.id=item.categoryId  INNER JOIN NomeMenuItemAssoc itemMenuAssoc ON item.id = itemMenuAssoc.itemId AND item.variantParentId = itemMenuAssoc.variantParentId WHERE menuCategoryAssoc.menuId=:idMenu  AND item.secVariantParentName LIKE:itemVariantSecName  AND item.isRemoved = 0 AND category.isRemoved=0   AND menuCategoryAssoc.isRemoved=0  AND itemMenuAssoc.isRemoved= 0 AND itemMenuAssoc.menuId=:idMenu GROUP BY category.id ORDER BY menuCategoryAssoc.`order` ASC")
    abstract fun filterCategoriesByItemsSecLanguage(idMenu: String, itemVariantSecName: String): List<CategoryResult>
}
