/*
 * Sealed base class carrying a nullable removal flag, false by default.
 */
package com.bridabex.goops.database.kiosk

import com.google.gson.annotations.Expose

sealed class BaseEntity(
    @field:Expose
    var isRemoved: Boolean? = false
)
