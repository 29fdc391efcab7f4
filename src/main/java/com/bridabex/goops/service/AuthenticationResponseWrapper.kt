/*
 * Nested authentication result holding one nullable, mutable string field, st.
 */
package com.bridabex.goops.service

import com.google.gson.annotations.Expose

data class AuthenticationResponseWrapper(
    @Expose
    var st: String?
)
