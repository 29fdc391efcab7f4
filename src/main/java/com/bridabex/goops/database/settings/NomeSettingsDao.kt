/*
 * Declares Room access to NomeSettings rows: the whole table as the all property, one value by id,
 * and inserts that overwrite a row with the same key; getSettingValue returns null both for an
 * unknown id and for a stored NULL value.
 */
package com.bridabex.goops.database.settings

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bridabex.goops.database.interfaces.BaseDao
import com.bridabex.goops.database.kiosk.NomeSettings

@Dao
abstract class NomeSettingsDao : BaseDao<NomeSettings> {

    @get:Query("SELECT * FROM NomeSettings")
    abstract val all: List<NomeSettings>?

    @Query("SELECT value FROM NomeSettings WHERE id = :id LIMIT 1")
    abstract fun getSettingValue(id: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertAll(objs: List<@JvmWildcard NomeSettings>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: NomeSettings)
}
