/*
 * Holds SQLDelight column adapters for two UUID columns stored as strings and two Date columns
 * stored as doubles.
 */
package app.db.model

import java.util.UUID
import java.util.Date
import com.squareup.sqldelight.ColumnAdapter

internal class IdRoleTimestampColumns(
    private val idAdapter: ColumnAdapter<UUID, String>,
    private val roleIdAdapter: ColumnAdapter<UUID, String>,
    private val createdAtAdapter: ColumnAdapter<Date, Double>,
    private val lastUpdatedAtAdapter: ColumnAdapter<Date, Double>
)
