/*
 * Adds the nullable text _tag column to requests at 1 to 2; existing rows get NULL.
 */
package database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class AddTagColumnMigration : RequestMigration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) { database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_tag' TEXT NULL DEFAULT NULL") }
}
