/*
 * Reacts to sharing events for the fragment. A refresh event reloads the thawing records for the
 * fragment's prepping date and redraws both adapters, and a sync event opens printer setup.
 */
package com.bridabex.goops.views.fragments

import kotlinx.coroutines.flow.FlowCollector
import app.viewmodel.PreppingSharingViewModel

internal class ThawingStateCollector<T>(private val fragment: PreppingFragment) : FlowCollector<T> {
    /**
     * Every emitted value is cast to a sharing event, so a flow of any other type throws here.
     */
    override suspend fun emit(value: T) = emit(value as PreppingSharingViewModel.SharingEvent)

    private suspend fun emit(event: PreppingSharingViewModel.SharingEvent) {
        when (event) {
            is PreppingSharingViewModel.RefreshEvent -> {
                val date = fragment.preppingDate

                // A detached fragment or an unset date skips the reload and leaves the current
                // records in place.
                if (fragment.context == null || date == null)
                    return

                fragment.scheduleRepository?.getItemsForSchedule(date, fragment.storeNumber)?.items?.let {
                    // Clearing happens only once the repository returns items, so a null result
                    // keeps the old map.
                    fragment.thawingItemsByKey.clear()
                    fragment.thawingItemsByKey.putAll(it.associateBy { thawingItem -> thawingItem.inventoryKey ?: "" })
                    fragment.groupsAdapter2?.notifyDataSetChanged()
                    fragment.itemsAdapter2?.notifyDataSetChanged()
                }
            }
            is PreppingSharingViewModel.SyncEvent -> fragment.context?.let { fragment.showPrinterSetup(it) }
        }
    }
}
