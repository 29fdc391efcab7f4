package app.db.model

import cf.c_2
import cr.b_2
import ic.a_2

/**
 * This holder has no own id column, only role and user ids.
 */
internal class RoleUserTimestampColumns(
    private val roleIdAdapter: a_2<c_2, String>,
    private val userIdAdapter: a_2<c_2, String>,
    private val createdAtAdapter: a_2<b_2, Double>,
    private val lastUpdatedAtAdapter: a_2<b_2, Double>
)
