/*
 * One prep-time slot's percentage share and whether it is in prep.
 */
package com.bridabex.goops.entity

class PrepDistribution {

    var prepTime: Long? = 0
    var percentage: Double? = 0.0
    var existsInPrep: Boolean? = false
}
