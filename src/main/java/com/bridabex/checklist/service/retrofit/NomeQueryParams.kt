/*
 * Request body for the Nome query: a required epoch date plus two flags that both default to true.
 */
package com.bridabex.checklist.service.retrofit

import com.google.gson.annotations.Expose

data class NomeQueryParams(
    @field:Expose(serialize = true) val epochDate: String,
    @field:Expose(serialize = true) val includeRemaining: Boolean = true,
    @field:Expose(serialize = true) val includeAppCreatedUsers: Boolean = true
)
