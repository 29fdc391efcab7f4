package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose as Column

/**
 * Coordinates default to 0.0, not null; isInsideStore has no default.
 */
class ChecklistLocationEntity(
    @Column var long: Double? = 0.0,
    @Column var lat: Double? = 0.0,
    @Column var type: Int? = null,
    @Column var isInsideStore: Boolean?,
)
