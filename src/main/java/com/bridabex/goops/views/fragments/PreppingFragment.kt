package com.bridabex.goops.views.fragments

import app.adapters.CategoryScheduleAdapter
import app.adapters.FilterAdapter
import app.adapters.PreppingAdapter3
import app.util2.AppLogger
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.bridabex.goops.customviews.KeyboardDismissingRecyclerView
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingItemsGroup
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.interfaces.MainDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao
import com.bridabex.goops.entity.FilterItem
import com.bridabex.goops.entity.PreppingItemDataForCounts
import com.bridabex.goops.entity.PrintDate
import com.bridabex.goops.entity.PrintItem
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import disposables.DisposableContainer
import app.prepping.FloatingViewPopup
import helpers.MeasureCalculator
import helpers.PreppingDataHelper
import helpers.SPUtils
import app.ui.PrinterListener
import math.roundValue
import measure.MeasureConversion
import permission.PermissionRequester
import app.email.ArrowPopup
import printing.PrinterConnection
import com.bridabex.subops.R.id as ViewIds
import app.prepping2.ErrorReportingFragment
import app.prepping2.LabelPreviewDialog
import app.prepping2.PreppingCountsDialog
import app.callback2.SessionDialogHandler
import settings.AppSettings
import tasks.CheckTask
import app.prepping.LabelPrinter
import app.util4.StickyHeaderDecoration
import utils.observeOnce
import app.viewmodel.PreppingSharingViewModel
import app.viewmodel.PreppingThawingViewModel
import java.util.Date

class PreppingFragment : ErrorReportingFragment(), View.OnClickListener,
    PreppingAdapter3.PreppingActionListener, CategoryScheduleAdapter.CategoryScheduleListener {

    interface PreppingFragmentListener {
        fun onLoadingChanged(isLoading: Boolean)
        fun onDataChanged()
        fun onCountChanged(count: Int)
    }

    private var sessionHandler: SessionDialogHandler? = null
    private var quantityPopup: ArrowPopup? = null
    private var detailsPopup: ArrowPopup? = null
    private var groupsPopup: FloatingViewPopup? = null
    private var actionsPopup: FloatingViewPopup? = null
    private var thawingViewModel: PreppingThawingViewModel? = null
    private var permissionRequester: PermissionRequester? = null
    private var thawingSchedule: PreppingThawingScheduleModel? = null
    private var preppingTime: Date? = null
    private var filterActive = false
    private var labelPrinter: LabelPrinter? = null
    private var categoryMode = false
    private var storeNumber: String? = null
    private var dataHelper: PreppingDataHelper? = null
    private var printSlots = 0
    private var defaultConfiguration: PreppingProductsConfiguration? = null
    private var locationKey: String? = null
    private var configurationsByKey: Map<String, PreppingProductsConfiguration>? = null
    private var printerConnection: PrinterConnection? = null
    private var printItemsByKey: HashMap<String, PrintItem>? = null
    private var itemsByKey: Map<String, PreppingItemData>? = null
    private var lastPrintedCount = 0
    private var itemNameView: TextView? = null
    private var countView: TextView? = null
    private var filterAdapter: FilterAdapter? = null
    private var itemDecoration: StickyHeaderDecoration? = null
    private var printerListener: PrinterListener? = null
    private var countsDialog: PreppingCountsDialog? = null
    private var checkTask: CheckTask? = null
    private var autoPrint = false
    private var labelPreviewDialog: LabelPreviewDialog? = null
    private var contentView: View? = null
    private var initialized = false
    lateinit var filterItem: FilterItem
    private var thawingItemDao: PreppingThawingItemDao? = null
    private var thawingScheduleDao: PreppingThawingScheduleDao? = null
    private var unscheduledDao: UnscheduledPreppingDao? = null
    private var allowPartial = false
    private var mainDao: MainDao? = null
    private var appSettings: AppSettings? = null
    private var baseCallback: ErrorReportingFragment.Callback? = null
    private var itemsAdapter: PreppingAdapter3? = null
    private var categoryAdapter: CategoryScheduleAdapter? = null
    private var callback: PreppingFragmentListener? = null

    init {
        setRetainInstance(true)
    }

    /**
     * Read once when the fragment is constructed, so later changes to firstRunDone are not seen.
     */
    private var hasExtraPanel = SubWayApplication.firstRunDone
    private var itemsGroups: List<PreppingItemsGroup> = ArrayList()
    private var itemGroups = ArrayList<PreppingItemsGroup>()
    private var categoryGroups = ArrayList<PreppingItemsGroup>()
    private var allItems = ArrayList<PreppingItemData>()
    private var filteredItems = ArrayList<PreppingItemData>()
    private var categoryItems = ArrayList<PreppingItemData>()
    private var countItems = ArrayList<PreppingItemDataForCounts>()
    private var filteredCountItems = ArrayList<PreppingItemDataForCounts>()
    private var activityType = ""
    private var searchQuery = ""
    private var containersValues = HashMap<String, Double>()
    private var countsByKey = HashMap<String, Int>()
    private var countedValues = HashMap<String, Double>()
    private var allowPartialByKey: MutableMap<String, Boolean> = LinkedHashMap()
    private var countedValues2: MutableMap<String, Int> = LinkedHashMap()
    private var thawingItemsByKey: MutableMap<String, PreppingThawingItem> = LinkedHashMap()
    private var expandedGroups = ArrayList<Int>()
    private var sortAlphabetically = true
    private var printCounts = HashMap<String, Int>()
    private var inventoryCounts: MutableMap<String, Map<String, Int>> = LinkedHashMap()
    private var filterItems: List<FilterItem> = emptyList()
    private var handler = Handler()
    private var disposables = DisposableContainer()
    private val viewModel by activityViewModels<PreppingSharingViewModel>()
    /**
     * Captured at construction, so a later licence change needs a new fragment instance.
     */
    private var isReadOnly = LicensingInfo.prepOnlyLicense

    private fun onItemsLoaded(ctx: Context, onSuccess: () -> Unit, items: List<PreppingThawingItem>?) {
        // Print items are refreshed before onSuccess, so the callback sees the new print state.
        refreshPrintItems(ctx, items)
        onSuccess()
    }

    private fun openPrintDialog(
        labelTitle: String,
        count: Int,
        bitmap: Bitmap?,
        labelDetails: String,
        onPrint: () -> Unit
    ) {
        // newInstance may return null. Then no listener is set and nothing is shown.
        val dialog = LabelPreviewDialog.newInstance(labelTitle, count.toString(), labelDetails, bitmap)
        labelPreviewDialog = dialog
        dialog?.setOnPrintListener { onPrint() }
        // fragmentManager is null when the fragment is detached. The dialog is still stored but
        // never shown.
        val manager = fragmentManager
        if (manager != null) {
            labelPreviewDialog?.show(manager, null)
        }
    }

    private fun refreshPrintItems(ctx: Context, data: List<PreppingThawingItem>?) {
        // With null data nothing changes, including printItemsByKey and the adapters.
        if (data == null) return

        // Null inventory keys all map to "". When keys repeat, associateBy keeps the last item.
        val map = data.associateBy { it.inventoryKey ?: "" }
        // The map is rebuilt on every call, so items without a key or label have no entry
        // afterwards.
        printItemsByKey = HashMap()

        for (preppingItem in allItems) {
            val printItem = PrintItem()
            val description = preppingItem.printingLabel
            val key = getPrintKey(preppingItem)

            if (key != null) {
                // Items without a printing label are only marked in printCounts
                if (description == null || description.replace(" ", "").isEmpty()) {
                    // An existing -3 is kept as it is. Any other value, or no entry, becomes -2.
                    // Items without a label get no PrintItem and skip updateItemState and the
                    // counted-value step below.
                    val current = printCounts[key]
                    if (current != null) {
                        if (current == -3) {
                            continue
                        }
                        printCounts[key] = -2
                        continue
                    }
                    printCounts[key] = -2
                    continue
                }

                preppingItem.inventoryItemKey?.let { itemKey -> printItem.itemKey = itemKey }

                // Label format: "name->offset,..." where the offset part is optional
                val baseAndRest = description.split(",")
                // Example: "Chicken->2,extra" gives itemName "Chicken" and extraNameOffset 2.
                // Without "->", the name is the text before the first comma. A non-integer after
                // "->" makes toInt throw.
                val parts = baseAndRest[0].split("->")

                if (parts.size > 1) {
                    printItem.itemName = parts[0]
                    printItem.extraNameOffset = parts[1].toInt()
                } else {
                    printItem.itemName = baseAndRest[0]
                }

                printItem.dates = ArrayList<PrintDate>()

                // Thawing activity takes thawingTimeData. Every other activity type takes
                // preppingTimeData.
                val dateEntries = if (activityType == ctx.getString(R.string.type_thawing))
                    preppingItem.thawingTimeData
                else
                    preppingItem.preppingTimeData

                if (dateEntries != null) {
                    for (entry in dateEntries) {
                        // The "printCount" entry sets the item's printCount and is never added as
                        // a print date.
                        if (entry.first == "printCount") {
                            preppingItem.printCount = entry.second.toInt()
                            continue
                        }
                        val d = PrintDate()
                        d.dateTitle = entry.first
                        d.dateOffset = entry.second
                        printItem.dates?.add(d)
                    }
                }

                printItem.barcode = preppingItem.printBarcode
                printItemsByKey?.put(key, printItem)
            }

            // Stays 0.0 unless a container value exists for the key.
            var measuredValue: Double? = 0.0
            updateItemState(preppingItem)

            if (key != null) {
                // Items that already have a counted value are skipped, so the thawing count below
                // never overwrites them.
                if (countedValues[key] != null) {
                    containersValues[key]
                    continue
                }
                if (containersValues[key] != null) {
                    measuredValue = containersValues[key]
                }

                val inventoryItemKey = preppingItem.inventoryItemKey
                if (inventoryItemKey != null) {
                    // The lookup uses the item's inventoryItemKey against the map built from the
                    // thawing items' inventoryKey.
                    val thawingItem = map[inventoryItemKey]
                    if (thawingItem != null) {
                        val count = thawingItem.countValue
                        if (count != null) {
                            // countValue is a Double, and toInt truncates toward zero, so 2.7 is
                            // applied as 2.
                            applyCountedValue(ctx, count.toInt(), preppingItem, measuredValue)
                        }
                    }
                }
            }
        }

        // Both adapters are notified because either one may be the active adapter. updateTotals
        // runs after the counts above are applied.
        categoryAdapter?.notifyDataSetChanged()
        itemsAdapter?.notifyDataSetChanged()
        updateTotals()
    }

    private fun showPrinterNotReady(context: Context?, onRetry: () -> Unit) {
        if (context == null) return

        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.warning))
        builder.setMessage(context.getString(R.string.printer_not_ready))
        // The dialog cannot be cancelled, so the user must choose Cancel or Retry.
        builder.setCancelable(false)
        builder.setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton(context.getString(R.string.retry)) { dialog, _ ->
            dialog.dismiss()
            onRetry()
        }
        builder.show()
    }

    private fun onRecyclerTouch(v: View, event: MotionEvent): Boolean {
        quantityPopup?.dismiss()
        detailsPopup?.dismiss()
        actionsPopup?.dismiss()
        // Returning false lets the RecyclerView still handle the touch. Only the quantity, details
        // and actions popups are closed.
        return false
    }

    private fun calculatePercentageCount(
        percentage: Int,
        preppingItemData: PreppingItemData
    ): Double? {
        val percentageInterval = containersValues[preppingItemData.inventoryItemKey]
        var alertCount: Double? = null
        val percentageCount = if (percentageInterval != null)
            // Example: a container value of 10.0 at 20 percent gives 2.0, so the total is
            // roundValue(12.0). A thawing countValue of 5.0 lowers that to 7.0, and a result below
            // zero becomes 0.0 before the measure conversion.
            percentageInterval * (percentage / 100.0)
        else
            null

        if (percentageCount != null && percentageInterval != null) {
            var totalCount = roundValue(percentageInterval + percentageCount)
            val inventoryItemKey = preppingItemData.inventoryItemKey
            if (inventoryItemKey != null) {
                val item = findThawingItem(inventoryItemKey)
                if (item != null) {
                    alertCount = item.countValue
                }
            }

            if (alertCount != null && alertCount != 0.0) {
                totalCount -= alertCount
            }

            val adjustedCount = if (totalCount < 0.0) 0.0 else totalCount

            val targetMeasure = preppingItemData.targetMeasureCount
            val sourceMeasure = preppingItemData.sourceMeasureCount
            val evenMeasure = allowsPartial(
                activityType,
                preppingItemData,
                defaultConfiguration,
                allowPartial
            )

            val projectedCount = MeasureCalculator.convertMeasure(
                adjustedCount,
                sourceMeasure,
                targetMeasure,
                MeasureConversion.Mode.UPDATE,
                MeasureConversion.Target.TARGET,
                evenMeasure
            ).second

            // Side effect: the converted value is stored through updateContainerValue with the
            // fraction (0.2 for 20).
            updateContainerValue(projectedCount, preppingItemData, percentage / 100.0)
            return projectedCount
        }
        // This is only reached when the item has no container value, so it always returns null
        // here.
        return percentageInterval
    }

    private fun onSecondaryButtonClick(
        data: PreppingItemData,
        item: PreppingThawingItem?,
        position: Int?,
        view: View
    ) {
        handleItemAction(data, item, position)
        actionsPopup?.dismiss()
    }

    private fun sortAlphabetically() {
        // The preference is saved even if the fragment has no context and returns early.
        SPUtils.setSortAlphabetically(true)
        AppLogger.logEvent("Sorting alphabetically", "Prepping page", "")
        val ctx = context ?: return

        if (hasExtraPanel) {
            view?.findViewById<ImageView>(ViewIds.expandToggleButton)?.visibility = View.INVISIBLE
        }
        sortAlphabetically = true
        // The list adapter is only created when none exists. Clearing categoryAdapter makes the
        // next sortByCategory build a new one.
        if (itemsAdapter == null) {
            categoryAdapter = null
            view?.findViewById<KeyboardDismissingRecyclerView>(ViewIds.preppingRecyclerView)?.removeAllViews()

            // Both adapters are given the same maps (counts, containers, print counts), so values
            // survive switching modes.
            itemsAdapter = PreppingAdapter3(
                ctx,
                filteredItems,
                this,
                thawingItemsByKey,
                allowPartialByKey,
                countedValues2,
                labelPrinter,
                activityType,
                thawingSchedule,
                printCounts,
                containersValues,
                inventoryCounts,
                hasExtraPanel
            )
        }

        // The lists are rebuilt before the adapter is attached, so the first bind sees current
        // data.
        rebuildItemLists()
        view?.findViewById<KeyboardDismissingRecyclerView>(ViewIds.preppingRecyclerView)?.adapter = itemsAdapter
    }

    private fun onPrimaryButtonClick(
        data: PreppingItemData,
        item: PreppingThawingItem?,
        position: Int?,
        view: View
    ) {
        onItemActionSelected(data, item, position)
        actionsPopup?.dismiss()
    }

    private fun sortByCategory() {
        SPUtils.setSortAlphabetically(false)
        AppLogger.logEvent("Sorting categories", "Prepping page", "")
        val ctx = context ?: return

        sortAlphabetically = false
        // Switching to categories clears category mode and any active filter, and resets both
        // filter icons.
        categoryMode = false
        view?.findViewById<ImageView>(ViewIds.filterButton)?.setImageResource(R.drawable.ic_filter)
        filterActive = false

        if (hasExtraPanel) {
            view?.findViewById<ImageView>(ViewIds.expandToggleButton)?.visibility = View.VISIBLE
        }
        view?.findViewById<ImageView>(ViewIds.searchFilterButton)
            ?.setImageResource(R.drawable.ic_search_filter_gray)

        if (categoryAdapter == null) {
            itemsAdapter = null
            // The sticky header decoration belongs to the alphabetical list and is removed before
            // the category adapter is attached.
            itemDecoration?.let { decoration ->
                view?.findViewById<KeyboardDismissingRecyclerView>(ViewIds.preppingRecyclerView)
                    ?.removeItemDecoration(decoration)
            }
            view?.findViewById<KeyboardDismissingRecyclerView>(ViewIds.preppingRecyclerView)?.removeAllViews()

            categoryAdapter = CategoryScheduleAdapter(
                ctx,
                categoryGroups,
                this,
                thawingItemsByKey,
                allowPartialByKey,
                countedValues2,
                expandedGroups,
                labelPrinter,
                activityType,
                thawingSchedule,
                printCounts,
                containersValues,
                inventoryCounts,
                hasExtraPanel
            )

            // The expand toggle listener is attached only when the category adapter is created,
            // not on every switch.
            view?.findViewById<ImageView>(ViewIds.expandToggleButton)
                ?.setOnClickListener { clicked -> onExpandToggleClick(ctx, clicked) }
        }

        rebuildItemLists()
        view?.findViewById<KeyboardDismissingRecyclerView>(ViewIds.preppingRecyclerView)?.adapter = categoryAdapter
    }

    private fun updateContainerValue(
        userContainerValue: Double,
        preppingItemData: PreppingItemData,
        percentage: Double?
    ) {
        val item = findThawingItem(preppingItemData.inventoryItemKey)
        // An existing thawing item is updated in place. Otherwise one is created asynchronously
        // and handled once it arrives.
        if (item != null) {
            updateThawingItem(this, userContainerValue, item, preppingItemData, percentage)
        } else {
            val ctx = context
            val store = storeNumber
            // Without a context or store number, no thawing item is created and the value is
            // dropped.
            if (ctx != null && store != null) {
                observeOnce(
                    MeasureCalculator.createThawingItem(ctx, preppingItemData, store, userContainerValue)
                ) { createdItem ->
                    onThawingItemCreated(preppingItemData, ctx, userContainerValue, percentage, createdItem)
                }
            }
        }
    }
}
