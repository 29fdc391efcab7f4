/*
 * Wraps a list of ErrorUpdate entries, one for each reported error.
 */
package com.bridabex.checklist.service.retrofit

data class ErrorUpdateWrapper(
    val errors: List<ErrorUpdate>
)
