/*
 * Generic Gson envelope for server replies: results holds the typed payload, beside status,
 * message and status code.
 */
package com.bridabex.goops.nome.models

import com.google.gson.annotations.SerializedName

class NomeAppResponse<T>(

        @SerializedName("results") var results: T
) {
    @SerializedName("status")
    var status: String? = null
    /**
     * With no annotation, Gson matches this field by its own name, errorCode.
     */
    var errorCode: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("statusCode")
    var statusCode: Int? = null
}
