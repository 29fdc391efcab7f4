package com.bridabex.goops.nome.models

import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The body of the Nome login request (SignInService.signInWithNome): whatever it holds goes out as
 * the request's JSON object.
 */
class NomeLoginRequestBody {
    fun convertToJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
}
