/*
 * Stores font rows that each name up to four styles: regular, bold, italic and bold italic. For
 * each style a row holds a URL, a downloaded flag and an attempt count. The queries select active
 * or removed fonts, look a font up by any of its style names, and find fonts with styles still to
 * download.
 */
package com.bridabex.goops.database.kiosk.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeFonts

@Dao
abstract class NomeFontsDao : BaseDao<NomeFonts> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeFonts)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeFonts>)

    /**
     * Rows whose isRemoved is NULL fall in neither this list nor allRemovedFonts.
     */
    @Query("SELECT * FROM NomeFonts where isRemoved = 0")
    abstract fun getAllNomeFonts(): List<NomeFonts>

    @get:Query("SELECT * FROM NomeFonts where isRemoved = 1")
    abstract val allRemovedFonts: List<NomeFonts>

    /**
     * Matches the name against all four style names and returns the first active row, or null if
     * none matches.
     */
    @Query("SELECT * FROM NomeFonts where (regularFontName = :name OR boldFontName = :name OR italicFontName = :name OR boldItalicFontName = :name) and isRemoved = 0 LIMIT 1")
    abstract fun getFontByName(name: String?): NomeFonts?

    @get:Query("SELECT * FROM NomeFonts where ((regularFontURL is NOT null AND (isRegularDownloaded is Null OR isRegularDownloaded = 0)) OR (boldFontUrl is NOT null AND (isBoldDownloaded is Null OR isBoldDownloaded = 0)) OR (italicFontUrl is NOT null AND (isItalicDownloaded is Null OR isItalicDownloaded = 0)) OR (boldItalicFontURL is NOT null AND (isBoldItalicDownloaded is Null OR isBoldItalicDownloaded = 0))) AND isRemoved=0")
    abstract val allFontsNotDownloaded: List<NomeFonts>

    /**
     * AND binds tighter than OR inside each style clause. A style with a URL counts when its flag
     * is NULL whatever its attempt count, or when its flag is 0 and its attempts are below 5.
     * Regular with flag 0 and attempts 5 does not count, while flag NULL with attempts 7 does.
     */
    @get:Query("SELECT * FROM NomeFonts where ((regularFontURL is NOT null AND (isRegularDownloaded is Null OR isRegularDownloaded = 0 AND regularNumberOfAttempts < 5)) OR (boldFontUrl is NOT null AND (isBoldDownloaded is Null OR isBoldDownloaded = 0 AND boldNumberOfAttempts < 5)) OR (italicFontUrl is NOT null AND (isItalicDownloaded is Null OR isItalicDownloaded = 0 AND italicNumberOfAttempts < 5)) OR (boldItalicFontURL is NOT null AND (isBoldItalicDownloaded is Null OR isBoldItalicDownloaded = 0 AND boldItalicNumberOfAttempts < 5))) AND isRemoved=0 ")
    abstract val allFontsNotDownloadedFiveTimes: List<NomeFonts>
}
