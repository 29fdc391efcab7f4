/*
 * Room migration from schema 6 to 7 that adds two integer retry counters to requests; existing
 * rows start both at 0.
 */
package database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class AddAutoRetryColumnsMigration : RequestMigration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_auto_retry_max_attempts' INTEGER NOT NULL DEFAULT '0'")
        database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_auto_retry_attempts' INTEGER NOT NULL DEFAULT '0'")
    }
}
