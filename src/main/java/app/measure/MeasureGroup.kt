package app.measure

import app.model.Reading2

/**
 * The product measures that belong to a cart item's product.
 */
class MeasureGroup(val items: List<MeasureItem>) {

    companion object {
        /**
         * One group holding every measure of the reading's product (Device rows whose productId
         * is the product's id). A reading without a product gives an empty group.
         */
        @JvmStatic
        fun forReading(reading: Reading2): List<MeasureGroup> {
            val measures = reading.getOwner()?.loadStockEntries() ?: emptyList()
            return listOf(MeasureGroup(measures.map { MeasureItem(MeasureItem.Info(it)) }))
        }
    }
}
