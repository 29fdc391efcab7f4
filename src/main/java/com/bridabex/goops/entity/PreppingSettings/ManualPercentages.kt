/*
 * Pairs a nullable string key with a whole-number value that starts at 0 rather than null.
 */
package com.bridabex.goops.entity.PreppingSettings

class ManualPercentages {
    var key: String? = null
    var value: Int? = 0
}
