package com.bridabex.goops.nome.models

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every portal reply: results holds the payload; statusCode and errorCode tell how
 * the portal handled the request.
 */
class PortalResponse<T>(
        @SerializedName("results") var results: T? = null
) {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("errorCode")
    var errorCode: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("statusCode")
    var statusCode: Int? = null
}
