/*
 * Holds a product's print and partial-use settings, all nullable, so a partial copy can be merged
 * into an existing one through update.
 */
package com.bridabex.goops.entity.PreppingProductsConfiguration

import com.google.gson.annotations.SerializedName

class ProductConfigData {


    var allowPartial: Boolean? = null

    /**
     * Gson reads and writes this property under the JSON key c.
     */
    @SerializedName("c")
    var printCountPerLabel: String? = null


    var printLabelPrepping: String? = null
    var printLabelThawing: String? = null

    /**
     * Copies only non-null fields from new, so a null there keeps the current value and no field
     * can be cleared back to null this way.
     */
    fun update(new: ProductConfigData) {
        new.allowPartial?.let { allowPartial = it }
        new.printLabelPrepping?.let { printLabelPrepping = it }
        new.printLabelThawing?.let { printLabelThawing = it }
        new.printCountPerLabel?.let { printCountPerLabel = it }
    }

}
