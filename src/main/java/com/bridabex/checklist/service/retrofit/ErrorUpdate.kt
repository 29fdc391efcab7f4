/*
 * Pairs a numeric error code with its message text.
 */
package com.bridabex.checklist.service.retrofit

data class ErrorUpdate(
    val code: Int,
    val message: String
)
