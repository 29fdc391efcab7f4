/*
 * Request body with an identity key, an epoch date and criteria as a raw Gson JsonArray; keeping
 * includeRemaining's default needs criteriaArray passed by name.
 */
package com.bridabex.checklist.service.retrofit

import com.google.gson.JsonArray

import com.google.gson.annotations.Expose

data class QueryParams(
    @field:Expose(serialize = true) val identityKey: String,
    @field:Expose(serialize = true) val epochDate: String,
    @field:Expose(serialize = true) val includeRemaining: Boolean = true,
    @field:Expose(serialize = true) val criteriaArray: JsonArray
)
