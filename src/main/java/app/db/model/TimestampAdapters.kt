/*
 * Pairs two SQLDelight adapters that store Date timestamps as Double values.
 */
package app.db.model

import java.util.Date
import com.squareup.sqldelight.ColumnAdapter

class TimestampAdapters(
    private val createdAtAdapter: ColumnAdapter<Date, Double>,
    private val lastUpdatedAtAdapter: ColumnAdapter<Date, Double>
)
