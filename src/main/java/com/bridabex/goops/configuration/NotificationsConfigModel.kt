/*
 * Holds only nullable licence, enable and order flags, with no json payload.
 */
package com.bridabex.goops.configuration

class NotificationsConfigModel(
        var licensed: Boolean? = false,
        var enabled: Boolean? = false,
        var order: Int? = 0
)
