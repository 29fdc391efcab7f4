package com.bridabex.checklist.service.retrofit

import serialization.Column

data class NomeQueryResponse(
    @field:Column val status: String,
    @field:Column val results: NomeSyncWrapper,
    @field:Column val statusCode: Int
)
