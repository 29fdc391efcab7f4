package com.bridabex.goops.database.entity

/**
 * The login settings object of a tenant lookup (TenantInfo.loginSettings). Gson fills it from the
 * response; no screen reads a field of it, so it declares none.
 */
class LoginSettings
