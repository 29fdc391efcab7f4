/*
 * Holds a menu's names, column count, primary and secondary languages and regions, alphabetical
 * sort flag and kill-date shelf life.
 */
package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeMenu table.
 */
data class NomeMenu(
    var id: String?,
    var name: String?,
    var secName: String?,
    var nbOfColumns: Int?,
    var isRemoved: Boolean,
    var primaryLang: String?,
    var secondaryLang: String?,
    var primaryLangRegion: String?,
    var secondaryLangRegion: String?,
    var isSortedAlphabetically: Boolean?,
    var killDateShelfLife: Int?
) {
    /**
     * These two body properties are left out of equals, hashCode, toString and copy, which resets
     * them to null.
     */
    var storeNumber: String? = null
    var tenantId: String? = null
}
