package com.bridabex.goops.database.kiosk

import com.google.gson.annotations.Expose as Column

/**
 * Sealed, so subclasses must share this module and package; isRemoved is a nullable column
 * defaulting to false.
 */
sealed class BaseEntity(
    @field:Column
    var isRemoved: Boolean? = false
)
