/*
 * Groups the SQLDelight column adapters that map a UUID id to String and two dates to Double.
 */
package app.db.model

import java.util.UUID
import java.util.Date
import com.squareup.sqldelight.ColumnAdapter

internal class IdDateColumns(
    private val idAdapter: ColumnAdapter<UUID, String>,
    private val createdDateAdapter: ColumnAdapter<Date, Double>,
    private val updatedDateAdapter: ColumnAdapter<Date, Double>
)
