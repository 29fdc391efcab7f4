/*
 * Adds the _download_on_enqueue flag to requests at 4 to 5; existing rows get 1.
 */
package database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class AddDownloadOnEnqueueMigration : RequestMigration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) { database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_download_on_enqueue' INTEGER NOT NULL DEFAULT 1") }
}
