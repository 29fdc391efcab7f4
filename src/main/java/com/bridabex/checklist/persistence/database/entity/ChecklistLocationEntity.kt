/*
 * Gson-exposed location; coordinates default to 0.0, type to null, isInsideStore must be passed.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

class ChecklistLocationEntity(
    @Expose var long: Double? = 0.0,
    @Expose var lat: Double? = 0.0,
    @Expose var type: Int? = null,
    @Expose var isInsideStore: Boolean?,
)
