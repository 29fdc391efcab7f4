/*
 * Holds three Boolean flags; username is fixed once constructed.
 */
package com.bridabex.goops.database.entity

class TenantLoginMethods (
    var partnerId: Boolean,
    var accessCode: Boolean,
    val username: Boolean)
