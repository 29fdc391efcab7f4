/*
 * Adds the integer _identifier column to requests at 3 to 4, defaulting existing rows to 0.
 */
package database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class AddIdentifierColumnMigration : RequestMigration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) { database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_identifier' INTEGER NOT NULL DEFAULT 0") }
}
