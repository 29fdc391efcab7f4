package com.bridabex.goops.views.fragments

import app.adapters.CategoryScheduleAdapter
import app.adapters.PreppingAdapter3
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingItemsGroup
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.entity.FilterItem
import com.bridabex.goops.entity.PrintItem
import com.bridabex.subops.R
import app.prepping.PreppingScheduler
import app.prepping.UserDefaultManager
import kotlin.jvm.internal.Ref
import measures.MeasureConversion
import app.email.ArrowPopup
import com.bridabex.subops.R.id as ViewIds
import app.prepping2.ErrorReportingFragment
import app.prepping2.PreppingCountsDialog
import app.util4.PreppingStatus
import app.util2.Utilities
import utils.formatSignedPercent
import utils.observeForever
import app.viewmodel.PreppingSharingViewModel
import app.viewmodel.PreppingThawingViewModel
import java.util.Date

/**
 * Fragment for managing prepping activities and display
 */
class PreppingFragment : ErrorReportingFragment(), View.OnClickListener,
    PreppingAdapter3.PreppingActionListener,
    CategoryScheduleAdapter.CategoryScheduleListener {

    // ==================== Interfaces ====================

    /**
     * Listener for loading, data and count changes
     */
    interface PreppingFragmentListener {
        fun onLoadingChanged(show: Boolean)
        fun onDataChanged()
        fun onCountChanged(count: Int)
    }

    companion object

    // ==================== Properties ====================

    // Data related properties
    private lateinit var storeNumber: String
    private var itemsGroups: List<PreppingItemsGroup> = emptyList()
    private var filterItems: List<FilterItem> = emptyList()

    // Data models for display
    private var categoryGroups = ArrayList<PreppingItemsGroup>()
    private var allItems = ArrayList<PreppingItemData>()
    private var filteredItems = ArrayList<PreppingItemData>()

    // Adapters
    private var itemsAdapter: PreppingAdapter3? = null
    private var categoryAdapter: CategoryScheduleAdapter? = null

    // Loading/modification states
    private var isLoading = false

    // State tracking
    private var locationKey: String? = null
    private var thawingViewModel: PreppingThawingViewModel? = null
    private var thawingSchedule: PreppingThawingScheduleModel? = null
    private var dateFormatter: PreppingStatus? = null
    private var bulkChangePopup: ArrowPopup? = null

    // Printing
    private var lastPrintedValue = 0
    private var productsConfiguration: PreppingProductsConfiguration? = null
    private var printItemsMap: HashMap<String, PrintItem>? = null
    private var availableStamps = 0
    private var printCounts = HashMap<String, Int>()

    // Thawing details
    private var activityType: String? = null
    private var allowPartial = false
    private var allowPartialMap: Map<String?, Boolean> = HashMap()
    private var thawingItemsMap: MutableMap<String, PreppingThawingItem> = LinkedHashMap()
    private var containersValueMap = HashMap<String, Double>()
    private var countedValuesMap = HashMap<String, Double>()

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    private val viewModel: PreppingSharingViewModel by activityViewModels()
    private var isReadOnly = false

    // ==================== Core Data and Configuration Loading ====================

    /**
     * Rebuilds the category groups and item lists by applying the active filters
     */
    private fun rebuildGroups() {
        // Groups are copied so itemsGroups keeps the unfiltered items. An item stays only if every
        // filter accepts it, and with no filters every item stays.
        val updatedGroups = itemsGroups.map { group ->
            group.copy().apply {
                items = items.filter { item ->
                    filterItems.all { it.filterCriteria(item, it.items) }
                }
            }
        }

        // Groups are sorted by name, and those matched by EmptyGroupFilter are dropped only after
        // filtering, so groups emptied by the filters are checked as well.
        with(categoryGroups) {
            clear()
            addAll(
                ArrayList(updatedGroups.sortedWith(PreppingGroupNameComparator())).apply {
                    removeAll(EmptyGroupFilter)
                }
            )
        }

        allItems.clear()
        val flattenedItems = categoryGroups.flatMap { it.items }
        flattenedItems.sortedWith(PreppingItemNameComparator())
        allItems.addAll(ArrayList(flattenedItems))

        // Rebuilding resets filteredItems to the full item list.
        filteredItems.clear()
        filteredItems.addAll(allItems)

        // Both adapters read these lists, so both are refreshed.
        categoryAdapter?.notifyDataSetChanged()
        itemsAdapter?.notifyDataSetChanged()
    }

    /**
     * Updates the Print Quantity of a Prep Item
     */
    private fun calculatePrintCount(
        context: Context,
        printedCount: Int,
        item: PreppingItemData,
        printableQuantity: Double?
    ) {
        val previousPrintCount = item.printCount
        val newPrintCount = when (printableQuantity) {
            // Without a printable quantity the count comes from the target measure alone, with 1
            // as the fallback when calculateCount gives null.
            null -> calculateCount(item.targetMeasureCount, item.factor) ?: 1
            else -> {
                // A null item key is looked up as "", matching how null inventory keys are stored
                // in thawingItemsMap.
                val thawingItem: PreppingThawingItem? =
                    thawingItemsMap[item.inventoryItemKey ?: ""]

                // The per-item flag overrides the fragment default, which applies when there is no
                // thawing item or no entry for it.
                val allowPartial = if (thawingItem != null) {
                    allowPartialMap[thawingItem.inventoryKey] ?: this.allowPartial
                } else {
                    this.allowPartial
                }
                var convertedValue = PreppingScheduler.calculateConvertedValue(
                    allowPartial,
                    item.targetMeasureCount,
                    item.sourceMeasureCount,
                    printableQuantity,
                    item.preppingTimeData != null,
                    item.factor
                )

                // Converting to target measure
                if (activityType == context.getString(R.string.type_thawing) && convertedValue != null &&
                    !convertedValue.isNaN() && (item.sourceMeasureCount != item.targetMeasureCount ||
                            item.sourceMeasureCount == item.targetMeasureCount && item.sourceMeasureCount != 0.0) &&
                    !item.disableBottlesContainers
                ) {
                    convertedValue = PreppingScheduler.convertMeasure(
                        convertedValue,
                        item.sourceMeasureCount,
                        item.targetMeasureCount,
                        MeasureConversion.ChangeAction.UPDATE,
                        MeasureConversion.Side.TARGET,
                        allowPartial
                    ).first
                }

                // Counts already printed are subtracted, and the result is clamped at zero so
                // printing beyond the converted value never yields a negative count.
                var targetCount: Double? = convertedValue?.minus(printedCount)
                if (targetCount != null && targetCount < 0) {
                    targetCount = 0.0
                }

                // Converting back to source measure
                val targetCountSource =
                    if (activityType == context.getString(R.string.type_thawing) && targetCount != null &&
                        !targetCount.isNaN() && (item.sourceMeasureCount != item.targetMeasureCount ||
                                item.sourceMeasureCount == item.targetMeasureCount && item.sourceMeasureCount != 0.0) &&
                        !item.disableBottlesContainers
                    ) {
                        // The reverse conversion reads the source side of the pair, where the
                        // forward one reads the target side.
                        val convertMeasureResult = PreppingScheduler.convertMeasure(
                            targetCount,
                            item.sourceMeasureCount,
                            item.targetMeasureCount,
                            MeasureConversion.ChangeAction.UPDATE,
                            MeasureConversion.Side.SOURCE,
                            allowPartial
                        )
                        convertMeasureResult.second
                    } else {
                        targetCount
                    }

                val finalValue = PreppingScheduler.calculateConvertedValue(
                    allowPartial,
                    item.targetMeasureCount,
                    item.sourceMeasureCount,
                    targetCountSource,
                    item.preppingTimeData != null,
                    item.factor
                )

                // As in the null branch, 1 is used when no count can be calculated.
                calculateCount(finalValue, item.factor) ?: 1
            }
        }
        item.printCount = newPrintCount
    }

    /**
     * Reloads the thawing items of the current location and refreshes the adapters
     */
    private fun loadThawingItems() {
        context?.let {
            locationKey?.let { locKey ->
                thawingViewModel?.let { schedModel ->
                    schedModel.getItemsForSchedule(locKey, storeNumber)?.items?.let { itemsList ->
                        // Map thawing items for quick lookup
                        thawingItemsMap.clear()
                        // associateBy keeps the last item per key, so several items with null keys
                        // collapse into one entry under "".
                        thawingItemsMap.putAll(
                            itemsList.associateBy { it.inventoryKey ?: "" }
                        )
                        categoryAdapter?.notifyDataSetChanged()
                        itemsAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        // The dialog reload runs even when context, location or view model is missing and the map
        // is left as it was.
        findSchedulerFragment()?.loadPreppingItems()
    }

    /**
     * Returns the most common container percentage (as a whole percent) when it is used by
     * more than half of the items with containers enabled, otherwise 0
     */
    private fun computeMajorityPercentage(): Int {
        val enabledItems = filteredItems.filter { !it.disableBottlesContainers }
        val size = enabledItems.size
        val percentages = enabledItems.mapNotNull {
            findThawingItem(it.inventoryItemKey)?.userContainersPercentage
        }
        val mostCommon = percentages.groupingBy { it }.eachCount().maxByOrNull { it.value }
        // Integer division sets the bar: with 5 enabled items, 3 sharing 0.25 gives 3 > 2 and
        // returns 25, while 2 of 4 gives 2 > 2 and returns 0. Items without a thawing item or
        // percentage still count toward size. With no items, mostCommon is null and 0 is returned.
        return if (mostCommon != null && mostCommon.value > size / 2) {
            (mostCommon.key * 100).toInt()
        } else {
            0
        }
    }

    private fun hideBulkPanel() {
        view?.findViewById<LinearLayout?>(ViewIds.bulkPanel)?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Loads the thawing item of the given prep item and saves its printed quantity
     */
    private fun printLabel(item: PreppingItemData) {
        val location = locationKey
        val ctx = context
        if (location == null || ctx == null) return

        val prepItemKey = item.inventoryItemKey ?: ""
        // -1.0 stands for an item with no counted value.
        val countedQty = countedValuesMap[prepItemKey] ?: -1.0

        val thawingItemLiveData = PreppingScheduler.getThawingItemLiveData(
            ctx,
            item,
            location,
            countedQty
        )

        // Runs on every emission. Printing depends only on the item being in thawingItemsMap, so a
        // null emission can still print.
        observeForever(thawingItemLiveData) { currentLiveDataItem ->
            currentLiveDataItem?.let { applyThawingItem(it, item, ctx) }

            findThawingItem(item.inventoryItemKey)?.let { proceedPrint(it, item) }

            categoryAdapter?.notifyDataSetChanged()
            itemsAdapter?.notifyDataSetChanged()
        }
    }

    private fun proceedPrint(
        thawingItem: PreppingThawingItem,
        item: PreppingItemData
    ) {
        // Stamps are refreshed from the scheduler before any counter changes them.
        context?.let { ctx ->
            locationKey?.let { location ->
                PreppingScheduler.getAvailableStamps(ctx, location)?.let { availableStamps = it }
            }
        }

        val printKey = getPrintKey(item)
        val productLabel = item.itemName
        val printDetails = printKey?.let { printItemsMap?.get(it) }

        if (printKey != null && productLabel != null && printDetails != null) {
            // A key with no entry in printCounts ends the print without saving anything.
            val previousPrintCount = printCounts[printKey] ?: return
            val printCountDiff = item.printCount - previousPrintCount

            if (context != null) {
                // A counter still at 0 gives back one stamp before the new count is recorded.
                if (printCounts[printKey] == 0) {
                    availableStamps++
                }

                // The stored count only grows. With previous 2 and item count 5 it becomes 5; with
                // item count 1 it stays 2 and the item is reset to 2.
                lastPrintedValue = previousPrintCount
                if (printCountDiff >= 1) {
                    lastPrintedValue = previousPrintCount + printCountDiff
                    printCounts[printKey] = lastPrintedValue
                }
                item.printCount = lastPrintedValue
            }
            getPrintKey(item)?.let { printCounts[it] = lastPrintedValue }

            val savePrintKey = getPrintKey(item)
            val ctx = context
            if (ctx != null && savePrintKey != null) {
                locationKey?.let { location ->
                    allItems.filter { it.inventoryItemKey == item.inventoryItemKey }
                        .forEach { it.printCount = lastPrintedValue }

                    val itemRetrievalTime = Date()
                    PreppingScheduler.saveThawingItemWithCallback(
                        ctx,
                        location,
                        savePrintKey,
                        null,
                        itemRetrievalTime,
                        lastPrintedValue.toDouble(),
                        null,
                        false,
                        isUnscheduled = thawingItem.unscheduledPreppingKey != null,
                        measureUnitName = if (activityType == getString(R.string.type_thawing)) item.sourceMeasureName
                        else item.targetMeasureName,
                        item = item,
                        productsConfiguration = productsConfiguration,
                        callback = SaveCompletedItemTask(
                            thawingItem,
                            itemRetrievalTime,
                            this,
                            ctx,
                            location,
                        )
                    )
                }
            }
        } else {
            // A counter of -2 gives back a stamp. The key is then set to -3, the same value saved
            // as the quantity below.
            getPrintKey(item)?.let { key ->
                if (printCounts[key] == -2) {
                    availableStamps++
                }
                printCounts[key] = -3
            }

            val savePrintKey = getPrintKey(item)
            val ctx = context
            if (ctx != null && savePrintKey != null) {
                locationKey?.let { location ->
                    allItems.filter { it.inventoryItemKey == item.inventoryItemKey }
                        .forEach { it.printCount = lastPrintedValue }

                    val itemRetrievalTime = Date()
                    PreppingScheduler.saveThawingItemWithCallback(
                        ctx,
                        location,
                        savePrintKey,
                        null,
                        itemRetrievalTime,
                        -3.0,
                        null,
                        false,
                        isUnscheduled = thawingItem.unscheduledPreppingKey != null,
                        measureUnitName = if (activityType == getString(R.string.type_thawing)) item.sourceMeasureName
                        else item.targetMeasureName,
                        item = item,
                        productsConfiguration = productsConfiguration,
                        callback = SaveUnprintedItemTask(
                            thawingItem,
                            itemRetrievalTime,
                            ctx,
                            this,
                            location,
                        )
                    )
                }
            }
        }
    }

    /**
     * A null key finds nothing.
     */
    private fun findThawingItem(key: String?): PreppingThawingItem? = key?.let { thawingItemsMap[it] }

    private fun canEdit(): Boolean {
        return isReadOnly || UserDefaultManager.showGroupedByCategoryToggle()
    }

    /**
     * Fills and returns the view's screen x and y.
     */
    private fun locationOnScreen(view: ViewGroup): IntArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location
    }

    /**
     * Shows the bulk percentage change popup anchored to the given view
     */
    private fun showBulkPanel(anchorView: View) {
        // Does nothing when the fragment is detached.
        val context = context ?: return

        Utilities.hideKeyboard(activity)

        bulkChangePopup?.showAtAnchorWithTint(anchorView, ContextCompat.getColor(context, R.color.colorPrimary))
        val popupView = bulkChangePopup?.contentView
        val btnCancel = popupView?.findViewById<TextView?>(R.id.btn_prep_bulk_change_cancel)
        val btnApply = popupView?.findViewById<TextView?>(R.id.btn_prep_bulk_change_apply)
        val percentageText: TextView? =
            popupView?.findViewById(R.id.percentageTextView)
        val increaseButton: ImageView? =
            popupView?.findViewById<ImageView?>(R.id.incrementPercentage)
        val decreaseButton: ImageView? =
            popupView?.findViewById<ImageView?>(R.id.decrementPercentage)

        // IntRef lets the increment, decrement and apply listeners share and change one
        // whole-percent value, for example 25 shown as formatSignedPercent(0.25).
        val percentValue = Ref.IntRef()
        percentValue.element = computeMajorityPercentage()
        percentageText?.text = formatSignedPercent(percentValue.element / 100.0)
        updatePercentageText(percentValue, percentageText, this, percentValue.element)

        increaseButton?.setOnClickListener { view1 ->
            incrementPercentageClick(
                percentValue,
                percentageText,
                this,
                view1
            )
        }
        decreaseButton?.setOnClickListener { view1 ->
            decrementPercentageClick(
                percentValue,
                percentageText,
                this,
                view1
            )
        }
        btnApply?.setOnClickListener { view1 ->
            applyPercentageToAll(this, percentValue, view1)
        }
        btnCancel?.setOnClickListener { view1 -> onCancelClick(this, view1) }

        view!!.findViewById<RelativeLayout>(ViewIds.percentagePanel).visibility = View.VISIBLE
    }

    /**
     * Finds the dialog by its class simple name as tag; it is null when the dialog is not shown or
     * the activity is gone.
     */
    private fun findSchedulerFragment() = activity?.supportFragmentManager
        ?.findFragmentByTag(PreppingCountsDialog::class.simpleName) as? PreppingCountsDialog
}
