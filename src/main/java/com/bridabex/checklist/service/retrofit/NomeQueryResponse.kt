package com.bridabex.checklist.service.retrofit

import com.google.gson.annotations.Expose as Column

data class NomeQueryResponse(
    @field:Column val status: String,
    @field:Column val results: NomeSyncWrapper,
    @field:Column val statusCode: Int
)
