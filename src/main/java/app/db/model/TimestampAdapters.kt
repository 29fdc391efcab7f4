package app.db.model

import cr.b_2
import ic.a_2

/**
 * Public, unlike the internal column holders in this package.
 */
class TimestampAdapters(
    private val createdAtAdapter: a_2<b_2, Double>,
    private val lastUpdatedAtAdapter: a_2<b_2, Double>
)
