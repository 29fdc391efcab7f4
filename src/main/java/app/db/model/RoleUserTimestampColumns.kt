/*
 * Holds SQLDelight adapters for a role id and a user id, each a UUID stored as String, plus two
 * Date-to-Double timestamps.
 */
package app.db.model

import java.util.UUID
import java.util.Date
import com.squareup.sqldelight.ColumnAdapter

internal class RoleUserTimestampColumns(
    private val roleIdAdapter: ColumnAdapter<UUID, String>,
    private val userIdAdapter: ColumnAdapter<UUID, String>,
    private val createdAtAdapter: ColumnAdapter<Date, Double>,
    private val lastUpdatedAtAdapter: ColumnAdapter<Date, Double>
)
