package com.bridabex.goops.service

import ga.a_2

/**
 * Both fields carry serialize = true, so shop number and token are sent.
 */
data class AuthenticationRequest(
    @a_2(serialize = true)
    val shopNumber: String,
    @a_2(serialize = true)
    val token: String
)
