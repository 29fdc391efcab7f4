/*
 * One prepping entry with id, time and schedule id strings, plus product percentage and manual
 * product lists that start empty rather than null.
 */
package com.bridabex.goops.entity.PreppingSettings

import java.util.ArrayList

class PreppingArray {
    var preppingId: String? = null
    var preppingTime: String? = null
    var scheduleId:String? = null

    var productsArray : ArrayList<ProductsPercentage>? = arrayListOf()
    var manualProducts : ArrayList<ManualPercentages>? = arrayListOf()
}
