package com.bridabex.checklist.service.retrofit

import com.google.gson.annotations.Expose as Column

/**
 * The payload is under result, in the singular, and no statusCode is carried.
 */
data class QueryResponse(
    @field:Column val status: String,
    @field:Column val result: SyncWrapper
)
