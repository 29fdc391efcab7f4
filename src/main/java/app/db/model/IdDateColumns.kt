package app.db.model

import cf.c_2
import cr.b_2
import ic.a_2

/**
 * The date adapters have the same type as the timestamp adapters in the other column holders.
 */
internal class IdDateColumns(
    private val idAdapter: a_2<c_2, String>,
    private val createdDateAdapter: a_2<b_2, Double>,
    private val updatedDateAdapter: a_2<b_2, Double>
)
