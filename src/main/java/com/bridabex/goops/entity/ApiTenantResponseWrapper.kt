/*
 * Pairs a nullable status string with a mutable result of any type T.
 */
package com.bridabex.goops.entity

class ApiTenantResponseWrapper<T>(
    var status: String?,
    var result: T
)
