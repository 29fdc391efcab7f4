/*
 * Holds three nullable codes for an account, location and location number.
 */
package com.bridabex.goops.entity

data class AccountLoginCredentials(
    val accountCode: String?,
    val locationCode: String?,
    val locationNumber: String?
)
