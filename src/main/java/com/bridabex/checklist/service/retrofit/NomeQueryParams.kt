package com.bridabex.checklist.service.retrofit

import com.google.gson.annotations.Expose as Column

/**
 * Only epochDate is required; both inclusion flags default to true.
 */
data class NomeQueryParams(
    @field:Column(serialize = true) val epochDate: String,
    @field:Column(serialize = true) val includeRemaining: Boolean = true,
    @field:Column(serialize = true) val includeAppCreatedUsers: Boolean = true
)
