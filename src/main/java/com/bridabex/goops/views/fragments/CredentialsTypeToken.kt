/*
 * Gson TypeToken that captures AccountLoginCredentials as the type to deserialize into.
 */
package com.bridabex.goops.views.fragments

import com.google.gson.reflect.TypeToken
import com.bridabex.goops.entity.AccountLoginCredentials

class CredentialsTypeToken : TypeToken<AccountLoginCredentials>()
