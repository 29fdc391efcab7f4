package app.db.model

import cf.c_2
import cr.b_2
import ic.a_2

/**
 * The two id adapters share one type, and so do the two timestamp adapters.
 */
internal class IdRoleTimestampColumns(
    private val idAdapter: a_2<c_2, String>,
    private val roleIdAdapter: a_2<c_2, String>,
    private val createdAtAdapter: a_2<b_2, Double>,
    private val lastUpdatedAtAdapter: a_2<b_2, Double>
)
