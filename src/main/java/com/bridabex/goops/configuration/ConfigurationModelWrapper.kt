/*
 * Pairs a required status string with a ConfigurationMiddleWrapper result; neither field can be
 * null.
 */
package com.bridabex.goops.configuration

class ConfigurationModelWrapper(
        var status: String,
        var result: ConfigurationMiddleWrapper
)
