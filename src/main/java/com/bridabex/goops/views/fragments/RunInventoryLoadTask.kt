/*
 * Hands one inventory key, its configuration and the configuration map to
 * PreppingScheduler.applyInventoryCounts, together with the fragment's three DAOs and store
 * number.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import app.prepping.PreppingScheduler
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration

internal class RunInventoryLoadTask(
    private val context: Context?,
    private val fragment: PreppingFragment,
    private val inventoryKey: String,
    private val configuration: PreppingProductsConfiguration,
    private val map: Map<String, PreppingProductsConfiguration>
) : () -> Unit {
    override fun invoke() {
        // The context is captured at construction, so a null context there turns every invoke into
        // a no-op.
        if (context == null) return
        PreppingScheduler.applyInventoryCounts(
            fragment.mainDao,
            fragment.preppingThawingItemDao,
            fragment.preppingThawingScheduleDao,
            fragment.storeNumber,
            inventoryKey,
            context,
            configuration,
            map
        )
    }
}
