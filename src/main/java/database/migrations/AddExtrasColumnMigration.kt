/*
 * Adds the non-null text _extras column at 5 to 6; existing rows hold '{}'.
 */
package database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class AddExtrasColumnMigration : RequestMigration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) { database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_extras' TEXT NOT NULL DEFAULT '{}'") }
}
