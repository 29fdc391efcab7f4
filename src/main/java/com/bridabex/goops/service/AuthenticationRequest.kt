/*
 * Gson payload carrying a shop number and token for authentication.
 */
package com.bridabex.goops.service

import com.google.gson.annotations.Expose

data class AuthenticationRequest(
    @Expose(serialize = true)
    val shopNumber: String,
    @Expose(serialize = true)
    val token: String
)
