/*
 * Carries only an optional brand string, which stays null unless set.
 */
package com.bridabex.goops.configuration

class ConfigurationMiddleWrapper(
        var brand: String? = null
)
