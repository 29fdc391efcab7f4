/*
 * Authentication reply parsed by Gson: status plus optional nested results.
 */
package com.bridabex.goops.service

import com.google.gson.annotations.Expose

data class AuthenticationResponse(
    @Expose
    val status: String,
    @Expose
    val results: AuthenticationResponseWrapper?
)
