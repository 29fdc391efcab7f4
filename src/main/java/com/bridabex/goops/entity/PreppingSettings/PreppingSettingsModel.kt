/*
 * Top-level prepping settings: a lite flag, a day number starting at 0, and prepping, daily and
 * thawing lists that start empty.
 */
package com.bridabex.goops.entity.PreppingSettings

import java.util.ArrayList

class PreppingSettingsModel {
    var liteVersion : Boolean? = null
    var day : Int? = 0
    var preppingArray: ArrayList<PreppingArray>? = arrayListOf()
    var dailyArray : ArrayList<ProductsPercentage> ? = arrayListOf()
    var thawingArray : ArrayList<ThawingArray> ? = arrayListOf()
}
