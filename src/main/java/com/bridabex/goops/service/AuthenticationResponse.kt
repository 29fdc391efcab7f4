package com.bridabex.goops.service

import ga.a_2

/**
 * results is nullable, so a response may carry only a status.
 */
data class AuthenticationResponse(
    @a_2
    val status: String,
    @a_2
    val results: AuthenticationResponseWrapper?
)
