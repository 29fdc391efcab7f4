package app.db.model

import cr.b_2
import ic.a_2

/**
 * The adapters are private, so only this class can read them.
 */
internal class TimestampColumns(
    private val createdAtAdapter: a_2<b_2, Double>,
    private val lastUpdatedAtAdapter: a_2<b_2, Double>
)
