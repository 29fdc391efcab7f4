/*
 * Works out the quantity shown for a product measure. Exclude-area rules come first when they are
 * enabled. Otherwise it uses the given display unit, and without one the measure's conversion
 * rate.
 */
package app.prepping

import app.accounts.ExcludeAreaHelper
import app.model.Device
import app.model.Product3
import app.model.UnitConversion
import placement.LocationLabel

object ProductMeasureConverter {

    fun toDisplayQuantity(
        productMeasure: Device,
        displayUnitOfMeasure: UnitConversion? = null
    ): Double? {
        val product = productMeasure.findInfo()

        // If exclude area rules are enabled for this product, honor them first
        if (ExcludeAreaHelper.isEnabled(product)) {
            val type = ExcludeAreaHelper.getTypeOf(productMeasure)
            if (type != null) {
                val state = getProductQuantity(product)
                val markup = product.loadType()?.getMarkup()
                // Inner returns the product quantity unchanged, and Case multiplies it by the
                // markup: quantity 6 and markup 4 give 24. Any other label, or a missing quantity
                // or markup, falls through to the default.
                if (state != null && markup != null) {
                    if (type == LocationLabel.Inner) return state
                    if (type == LocationLabel.Case) return state * markup
                }
            }
        }

        // Default fallback behavior
        return if (displayUnitOfMeasure != null) {
            ExcludeAreaHelper.toDoubleOrNull(displayUnitOfMeasure)
        } else {
            ExcludeAreaHelper.getConversionRate(productMeasure)
        }
    }

    /**
     * Prefers getMinPrice when it is non-null and non-zero, then getTargetStock when it is
     * non-zero. Zero counts as absent, so a type with both values at zero gives null.
     */
    fun getProductQuantity(product: Product3?): Double? {
        val type = product?.loadType() ?: return null
        val sizeValues = type.getMinPrice()
        if (sizeValues != null && sizeValues != 0.0) return sizeValues
        val minValue = type.getTargetStock()
        if (minValue != 0.0) return minValue
        return null
    }



}
