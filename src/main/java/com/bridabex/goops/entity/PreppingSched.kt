/*
 * A mutable record of one scheduled activity, with its day, date, product list and manual product
 * counts.
 */
package com.bridabex.goops.entity

import app.model.Product3
import java.util.Date
import java.util.HashMap

class PreppingSched {

    var id: String? = null
    var scheduleId: String? = null
    var activity: String? = null
    var day: Int? = 0
    var date: Date? = null
    var products: ArrayList<Product3>? = arrayListOf()
    /**
     * This is never null, unlike the other fields, and starts as an empty map.
     */
    var manualProducts: HashMap<String, Int> = hashMapOf()
    var liteVersion: Boolean? = null

}
