/*
 * Response envelope whose payload field is named result, unlike the results field in
 * NomeQueryResponse.
 */
package com.bridabex.checklist.service.retrofit

import com.google.gson.annotations.Expose

data class QueryResponse(
    @field:Expose val status: String,
    @field:Expose val result: SyncWrapper
)
