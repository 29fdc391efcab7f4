/*
 * Holds SQLDelight adapters that convert one UUID column to String and two Date columns to Double.
 */
package app.db.model

import java.util.UUID
import java.util.Date
import com.squareup.sqldelight.ColumnAdapter

internal class IdTimestampColumns(
    private val idAdapter: ColumnAdapter<UUID, String>,
    private val createdAtAdapter: ColumnAdapter<Date, Double>,
    private val lastUpdatedAtAdapter: ColumnAdapter<Date, Double>
)
