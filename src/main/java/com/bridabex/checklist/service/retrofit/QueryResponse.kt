package com.bridabex.checklist.service.retrofit

import serialization.Column

/**
 * The payload is under result, in the singular, and no statusCode is carried.
 */
data class QueryResponse(
    @field:Column val status: String,
    @field:Column val result: SyncWrapper
)
