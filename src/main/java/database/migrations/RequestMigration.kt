/*
 * Base for the requests-table migrations, passing its start and end schema versions straight to
 * Room's Migration.
 */
package database.migrations

import androidx.room.migration.Migration

abstract class RequestMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion)
