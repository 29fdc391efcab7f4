package com.bridabex.goops.views.fragments

import android.view.View
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.goops.entity.FilterItem
import com.bridabex.goops.entity.FilterOption
import com.bridabex.goops.entity.FilterOptionWithValue
import com.bridabex.subops.R
import app.adapters.CategoryScheduleAdapter
import app.adapters.PreppingAdapter3
import app.prepping.PreppingScheduler
import app.prepping2.ErrorReportingFragment
import java.util.ArrayList

class PreppingFragment : ErrorReportingFragment(), View.OnClickListener, PreppingAdapter3.PreppingActionListener, CategoryScheduleAdapter.CategoryScheduleListener {

    private lateinit var productsConfiguration: PreppingProductsConfiguration
    private lateinit var thawingScheduleDao: PreppingThawingScheduleDao

    private var hasExtraPanel = false
    private lateinit var allItems: ArrayList<PreppingItemData>
    private var countsByKey: HashMap<String, Int> = hashMapOf()
    private lateinit var filterItems: List<FilterItem>

    interface PreppingFragmentListener {
        fun onCountChanged(count: Int)
        fun onLoadingChanged(isLoading: Boolean)
        fun onDataChanged()
    }

    private fun setupFilters() {
        val filterProdLabel = getString(R.string.products)
        val filterProdAction = { unFilteredItem: PreppingItemData, options: List<FilterOption> ->
            when {
                options[0].isSelected -> true
                // Items without an inventoryItemKey are looked up under the empty key.
                options[1].isSelected -> containersValues[unFilteredItem.inventoryItemKey ?: ""] != null
                else -> false
            }
        }
        val filterProd = FilterItem(filterProdLabel, filterProdAction)
        // Each lambda reads options by position, so the insertion order here must match the
        // indices used in the filter action.
        filterProd.items.add(0, FilterOption(getString(R.string.all)))
        filterProd.items.add(1, FilterOption(getString(R.string.this_session_only), true, true))

        val filterPrintedLabel = getString(R.string.printed)
        val filterPrintedAction = { unFilteredItem: PreppingItemData?, options: List<FilterOption> ->
            if (unFilteredItem == null) {
                false
            }
            else {
                val itemCount = containersValues[unFilteredItem.inventoryItemKey ?: ""]
                val countedItem = countedValues[unFilteredItem.inventoryItemKey ?: ""]
                // Precedence for the expected quantity: the user's count, then the schedule's
                // manual value, then the containers value, else 1.0. For example, no count, manual
                // 4 and containers 2 give 4.0.
                var actualValue: Double = when {
                    countedItem != null -> countedItem.toDouble()
                    thawingSchedule?.manualProducts?.get(unFilteredItem.inventoryItemKey ?: "") != null -> thawingSchedule?.manualProducts?.get(unFilteredItem.inventoryItemKey ?: "")?.toDouble() ?: 1.0
                    itemCount != null -> itemCount.toDouble()
                    else -> 1.0
                }
                val itemPrinting = findThawingItem(unFilteredItem.inventoryItemKey)
                // An item counts as printed once it was printed or nothing is left beyond its counted value
                val unprinted = itemPrinting?.isPrinted != true && actualValue - (itemPrinting?.countValue ?: 0.0) > 0

                when {
                    options[0].isSelected -> true
                    // When "Yes" is selected but the item is unprinted, this branch does not match
                    // and evaluation falls through to the "No" check.
                    options[1].isSelected && !unprinted -> true
                    options[2].isSelected -> unprinted
                    else -> false
                }
            }
        }
        val filterPrinted = FilterItem(filterPrintedLabel, filterPrintedAction)
        filterPrinted.items.add(0, FilterOption(getString(R.string.all), true, true))
        filterPrinted.items.add(1, FilterOption(getString(R.string.yes)))
        filterPrinted.items.add(2, FilterOption(getString(R.string.no)))

        val filterLblLabel = getString(R.string.label_printing)
        val filterLblAction = PreppingItemFilter
        val filterLbl = FilterItem(filterLblLabel, filterLblAction)
        filterLbl.items.add(0, FilterOption(getString(R.string.all), true, true))
        filterLbl.items.add(1, FilterOption(getString(R.string.yes)))
        filterLbl.items.add(2, FilterOption(getString(R.string.no)))

        val filterQtyLabel = getString(R.string.quantity)
        val filterQtyAction = { unFilteredItem: PreppingItemData?, options: List<FilterOption> ->
            if (unFilteredItem == null) {
                false
            }
            else {
                val itemUserCount = countedValues[unFilteredItem.inventoryItemKey ?: ""]
                val itemManualCount = thawingSchedule?.manualProducts?.get(unFilteredItem.inventoryItemKey ?: "")
                val itemCount = containersValues[unFilteredItem.inventoryItemKey ?: ""]
                val itemPrinting = findThawingItem(unFilteredItem.inventoryItemKey)
                // Falls back to allowPartial when this item has no expandedState entry.
                val value = PreppingScheduler.buildItemValue(unFilteredItem.activity, unFilteredItem, itemPrinting, itemCount, itemManualCount?.toInt(), expandedState[unFilteredItem.inventoryItemKey] ?: allowPartial)

                when {
                    options[0].isSelected -> true
                    //suggested
                    options[1].isSelected && itemManualCount == null && itemUserCount != itemCount -> true
                        //fixed
                    options[2].isSelected && itemManualCount != null && (itemUserCount == null || itemUserCount == itemManualCount.toDouble()) -> true
                    //modified
                    options[3].isSelected -> {
                        // Modified: only when the user's count differs from its baseline (the
                        // manual value if set, otherwise the containers value) and the built value
                        // no longer matches the original suggestion.
                        itemUserCount != null && (if (itemManualCount == null) itemUserCount != itemCount else itemManualCount.toDouble() != itemUserCount)
                                && findThawingItem(unFilteredItem.inventoryItemKey)?.userContainersValue != -1.0
                                && !value.matchesOriginalSuggestion
                    }
                    else -> false
                }
            }
        }
        val filterQty = FilterItem(filterQtyLabel, filterQtyAction)
        filterQty.items.add(0, FilterOption(getString(R.string.all), true, true))
        filterQty.items.add(1, FilterOption(getString(R.string.suggested)))
        filterQty.items.add(2, FilterOption(getString(R.string.fixed)))
        filterQty.items.add(3, FilterOption(getString(R.string.modified)))

        filterOptions = FilterItem(getString(R.string.status)) { unFilteredItem: PreppingItemData?, options: List<FilterOption> ->
            if (unFilteredItem == null) {
                false
            }
            else {
                val itemPrinting = findThawingItem(unFilteredItem.inventoryItemKey)
                // Items with no thawing entry are treated as pending.
                val completed = itemPrinting?.isCompleted ?: false
                when {
                    options[0].isSelected -> true
                    options[1].isSelected && !completed -> true
                    options[2].isSelected -> completed
                    else -> false
                }
            }
        }
        filterOptions.items.add(0, FilterOption(getString(R.string.all), true, true))
        filterOptions.items.add(1, FilterOption(getString(R.string.pending)))
        filterOptions.items.add(2, FilterOption(getString(R.string.completed)))

        val filterCountingLabel = getString(R.string.on_hand)
        val filterCountingAction = { unFilteredItem: PreppingItemData?, options: List<FilterOption> ->
            if (unFilteredItem == null) {
                false
            }
            else {
                val itemPrinting = findThawingItem(unFilteredItem.inventoryItemKey)
                // Items with no thawing entry are treated as not counted.
                val counted = itemPrinting?.isCounted ?: false
                when {
                    options[0].isSelected -> true
                    options[1].isSelected && counted -> true
                    options[2].isSelected -> !counted
                    else -> false
                }
            }
        }
        val filterCounting = FilterItem(filterCountingLabel, filterCountingAction)
        filterCounting.items.add(0, FilterOption(getString(R.string.all), true, true))
        filterCounting.items.add(1, FilterOption(getString(R.string.counted)))
        filterCounting.items.add(2, FilterOption(getString(R.string.not_counted)))


        val filterShelfLifeLabel = getString(R.string.shelf_life)
        val filterShelfLifeAction = { unFilteredItem: PreppingItemData, options: List<FilterOption> ->

            val selected = options.filter { it.isSelected }
            if (selected.isEmpty()) {
                true
            }
            else {
                // Matches only when every selected option carries an hour value
                val forMultiple: List<FilterOption>? = selected.takeIf { list -> list.all { it is FilterOptionWithValue } }
                // For example, with 12 and 24 selected, an item whose shelfLifeInHours is 24.0
                // matches.
                forMultiple?.map { ((it as FilterOptionWithValue).value as Number).toDouble() }?.contains(unFilteredItem.shelfLifeInHours) ?: false
            }
        }
        val filterShelfLife = FilterItem(filterShelfLifeLabel, filterShelfLifeAction).apply {
            allowMultiple = true
            allowAtLeastOneSelection = false
            // Shelf-life options come from allItems, so allItems must be assigned before
            // setupFilters runs or the lateinit read throws.
            for (hr in getShelfLifeHours(allItems)) {
                items.add(FilterOptionWithValue(hr.toString(), hr))
            }
        }

        // Quantity and on-hand filters are included only when canEdit() is false. The extra panel
        // only changes the order.
        filterItems = if (!hasExtraPanel) {
            if (!canEdit())
                listOf(filterQty, filterLbl, filterPrinted, filterProd, filterShelfLife, filterCounting, filterOptions)
            else
                listOf(filterLbl, filterPrinted, filterProd, filterShelfLife, filterOptions)
        }
        else {
            if (!canEdit())
                listOf(filterProd, filterPrinted, filterLbl, filterQty, filterOptions, filterCounting, filterShelfLife)
            else
                listOf(filterProd, filterPrinted, filterLbl, filterOptions, filterShelfLife)
        }
        // Without an attached context the adapter is not built, although filterItems is already
        // assigned.
        context?.let { initFiltersAdapter(it) }
    }

}
