/*
 * Outcome of an EPC operation: failure, cancel and restart flags, error details, response and
 * etag.
 */
package com.bridabex.goops.nome.models

data class EPCResult(
    val failed: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: Int? = null,
    val canceled: Boolean = false,
    val shouldRestart: Boolean = false,
    var epcResponse: EPCResponse? = null,
    var etag: String? = null
)
