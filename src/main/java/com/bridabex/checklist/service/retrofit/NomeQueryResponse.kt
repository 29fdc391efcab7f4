/*
 * Response envelope for the Nome query, carrying status text, a numeric status code and the synced
 * results.
 */
package com.bridabex.checklist.service.retrofit

import com.google.gson.annotations.Expose

data class NomeQueryResponse(
    @field:Expose val status: String,
    @field:Expose val results: NomeSyncWrapper,
    @field:Expose val statusCode: Int
)
