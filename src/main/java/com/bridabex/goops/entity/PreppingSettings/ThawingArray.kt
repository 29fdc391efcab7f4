/*
 * Same shape as PreppingArray for thawing: id, time and schedule id strings, plus product
 * percentage and manual product lists that start empty.
 */
package com.bridabex.goops.entity.PreppingSettings

import java.util.ArrayList

class ThawingArray {
    var thawingId: String? = null
    var thawingTime: String? = null
    var scheduleId:String?=null
    var productsArray : ArrayList<ProductsPercentage>? = arrayListOf()
    var manualProducts : ArrayList<ManualPercentages>? = arrayListOf()
}
