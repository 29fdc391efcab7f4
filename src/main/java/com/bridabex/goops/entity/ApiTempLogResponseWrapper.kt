/*
 * Pairs a nullable status string with a required, mutable TempLogResultWrapper result.
 */
package com.bridabex.goops.entity

data class ApiTempLogResponseWrapper(
    var status: String? = null,
    var result: TempLogResultWrapper
)
