package com.bridabex.goops.nome.models

import com.google.gson.annotations.SerializedName

/**
 * The portal's answer to a token refresh: a new access token and the refresh token to use next.
 */
class TokenRefreshModel(
    @SerializedName("token") var token: String? = null,
    @SerializedName("refreshToken") var refreshToken: String? = null
)
