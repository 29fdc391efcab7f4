/*
 * Adds _enqueue_action to requests at 2 to 3; existing rows get the integer value of Fetch2's
 * EnqueueAction.REPLACE_EXISTING.
 */
package database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

import com.tonyodev.fetch2.EnqueueAction

class AddEnqueueActionColumnMigration : RequestMigration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) { database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_enqueue_action' INTEGER NOT NULL DEFAULT ${EnqueueAction.REPLACE_EXISTING.value}") }
}
