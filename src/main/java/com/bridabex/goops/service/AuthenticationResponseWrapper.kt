package com.bridabex.goops.service

import ga.a_2

/**
 * st is a nullable var, so it may be absent or reassigned.
 */
data class AuthenticationResponseWrapper(
    @a_2
    var st: String?
)
