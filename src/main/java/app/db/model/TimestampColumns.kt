/*
 * Holds two SQLDelight adapters that store Date timestamp columns as Double values.
 */
package app.db.model

import java.util.Date
import com.squareup.sqldelight.ColumnAdapter

internal class TimestampColumns(
    private val createdAtAdapter: ColumnAdapter<Date, Double>,
    private val lastUpdatedAtAdapter: ColumnAdapter<Date, Double>
)
