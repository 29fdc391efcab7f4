/*
 * Holds just licence and enable flags, both nullable and false by default.
 */
package com.bridabex.goops.configuration

class QuickGuideModel(
        var licensed: Boolean? = false,
        var enabled: Boolean? = false
)
