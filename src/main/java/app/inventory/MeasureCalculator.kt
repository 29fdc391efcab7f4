package app.inventory

import android.content.Context
import app.database.RealmService
import app.model.Product3

object MeasureCalculator {

    /**
     * Products that have no product measure assigned (no Device row carries their id).
     */
    @JvmStatic
    fun getUnassignedProducts(context: Context): List<Product3> =
        RealmService.getInstance().findAll(Product3::class.java).filter { it.loadStockEntries().isEmpty() }
}
