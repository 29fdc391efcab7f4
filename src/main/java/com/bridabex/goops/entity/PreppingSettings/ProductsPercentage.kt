/*
 * Pairs a nullable product key with a decimal percentage that starts at 0.0.
 */
package com.bridabex.goops.entity.PreppingSettings

class ProductsPercentage {
    var key: String? =null
    var percentage : Double?= 0.0
}
