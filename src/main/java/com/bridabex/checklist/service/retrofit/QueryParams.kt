package com.bridabex.checklist.service.retrofit

import com.google.gson.JsonArray

import com.google.gson.annotations.Expose as Column

data class QueryParams(
    @field:Column(serialize = true) val identityKey: String,
    @field:Column(serialize = true) val epochDate: String,
    @field:Column(serialize = true) val includeRemaining: Boolean = true,
    @field:Column(serialize = true) val criteriaArray: JsonArray
)
