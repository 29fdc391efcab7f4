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
import android.graphics.PorterDuff
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import callbacks.ItemUpdateListener
import com.bridabex.goops.entity.FilterOption
import com.bridabex.goops.entity.printer.PrinterStatus
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.views.activities.SubOpsMainActivity
import filters.FilterBottomSheet
import managers.PreppingManager
import managers.SyncManager
import managers.TestSettings
import app.preferences.AppPreferences
import printing.PrintQueue
import printjobs.LabelPrintJob
import app.callback2.PrinterStatusCallback
import session.UserSessionManager
import app.util4.BrandFlags
import app.util2.Utilities
import util.truncateToInt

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

    private var bottomSheet: FilterBottomSheet? = null

    private var popup: FloatingViewPopup? = null

    private var secondaryPopup: FloatingViewPopup? = null

    private var itemUpdateListener: ItemUpdateListener? = null

    private var labelCount: Int = 0

    private var productsConfiguration: PreppingProductsConfiguration? = null

    private var sessionManager: UserSessionManager? = null

    private var listener: PreppingFragmentListener? = null

    private var groups: List<PreppingItemsGroup> = ArrayList()

    private var printStatusByKey: HashMap<String, Int> = HashMap()

    private fun onExpandToggleClick(context: Context, view: View) {
        // An empty list means everything is collapsed, so this click expands all groups and points
        // the icon at 0°. Any other state collapses all groups and turns the icon to 90°.
        if (expandedGroups.isEmpty()) {
            this.view?.findViewById<ImageView>(ViewIds.expandAllButton)?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_checklist_circle_button))
            this.view?.findViewById<ImageView>(ViewIds.expandAllButton)?.rotation = 0f
            for (i in 0..itemGroups.size) {
                expandedGroups.add(i)
            }
        } else {
            expandedGroups.clear()
            this.view?.findViewById<ImageView>(ViewIds.expandAllButton)?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_checklist_circle_button))
            this.view?.findViewById<ImageView>(ViewIds.expandAllButton)?.rotation = 90f
        }
        categoryAdapter?.notifyDataSetChanged()
    }

    private fun syncAndRefresh(context: Context) {
        // The loading flag is raised after sync is started and cleared in its callback. If handler
        // is null, the schedule update and refresh are skipped.
        SyncManager.sync(context, showLoading = true, fullSync = false, force = true) { _: Boolean?, _: String? ->
            val simpleName = PreppingFragment::class.java.simpleName
            AppLogger.d("Sync callback", simpleName, "")
            listener?.onLoadingChanged(false)
            handler?.post {
                // Only the first thawing item's schedule key is used for the status update.
                val item = thawingItems.values.firstOrNull()
                if (item != null) {
                    val scheduleKey = item.scheduleKey
                    if (scheduleKey != null) {
                        updateScheduleStatus(context, scheduleKey, productsConfiguration, scheduleItems)
                    }
                }
                refreshAfterSync()
            }
        }
        listener?.onLoadingChanged(true)
    }

    private fun calculateContainerCount(newValue: Double?, factor: Double?): Int? {
        var count: Int? = null
        // Returns null when either input is null. Otherwise the quotient goes through
        // truncateToInt, for example 7.5 / 2.0 = 3.75.
        if (factor != null) {
            if (newValue != null) {
                count = (newValue / factor).truncateToInt()
            }
        }
        return count
    }

    private fun onThawingItemLoaded(
        preppingItemData: PreppingItemData,
        context: Context,
        userContainerValue: Double,
        percentage: Double?,
        item: PreppingThawingItem?
    ) {
        if (item != null) {
            prepareThawingItem(item, preppingItemData, context)
            saveContainerValue(userContainerValue, item, preppingItemData, percentage)
        }
    }

    /**
     * A failed status check offers a retry that repeats this same call. A successful reprint never
     * calls onPrintFinished, so only first prints advance the item. In test mode with skipPrinting
     * the item is finished without looking at the printer status.
     */
    private fun printBox(box: PrintableBox, data: PreppingItemData, rePrint: Boolean, onBitmap: (Bitmap) -> Unit) {
        labelPrinter?.printLabel(box, 1, labelCount, object : PrinterStatusCallback {
            override fun onPrinterStatus(shouldPrint: Pair<Boolean, PrinterStatus>) {
                if (SubWayApplication.isTestMode && TestSettings.skipPrinting()) {
                    onPrintFinished(data)
                } else if (!shouldPrint.first) {
                    showPrintErrorDialog(activity) { printBox(box, data, rePrint, onBitmap) }
                } else if (!rePrint) {
                    onPrintFinished(data)
                }
            }

            override fun onPrinterNotConnected() {
                (activity as SubOpsMainActivity).showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.PRINT)
            }
        }, onBitmap)
    }

    private fun saveContainerValue(
        userContainerValue: Double,
        item: PreppingThawingItem,
        data: PreppingItemData,
        percentage: Double?
    ) {
        // This raw value stands unless a percentage is given and the item already has a real
        // count.
        item.userContainersValue = userContainerValue
        item.countedDateLong = Date().time
        var date: Date? = null
        if (percentage != null) {
            item.userContainersPercentage = percentage
            val countValue = item.countValue
            // 0 and -1 mean nothing has been counted yet
            if (countValue != null && countValue != 0.0 && countValue != -1.0) {
                val targetMeasureCount = data.targetMeasureCount
                val sourceMeasureCount = data.sourceMeasureCount
                val partialAllowed = isPartialAllowed(activityType, data, productsConfiguration, allowPartial)
                // The uncounted part is clamped at zero and converted from source to target
                // measure. For example, 5 entered over a count of 3 gives 2, while 2 entered over
                // 3 gives 0.
                val difference = userContainerValue - countValue
                val remaining = if (difference < 0.0) 0.0 else difference
                item.userContainersValue = PreppingManager.convertMeasure(
                    remaining, sourceMeasureCount, targetMeasureCount,
                    MeasureConversion.Mode.UPDATE, MeasureConversion.Side.TARGET, partialAllowed
                ).second
            }
        } else {
            item.userContainersPercentage = null
        }
        val context = context
        item.syncStatus = context?.let { Utilities.getSyncStatus(it, 0) }
        // Only a zero or negative entry sets -3 and a date. That date is passed to saveCount; a
        // positive entry passes none.
        if (userContainerValue > 0.0) {
            item.printedValue = 0
        } else {
            item.printedValue = -3
            date = Date()
        }
        itemUpdateListener?.onItemUpdated(item)
        val targetMeasureName = data.targetMeasureName
        // Thawing counts are saved in the source measure; every other activity type uses the
        // target measure.
        val measureName = if (activityType == getString(R.string.type_thawing)) data.sourceMeasureName else targetMeasureName
        val locationKey = this.locationKey
        // Without a location key the count is never saved, and only itemUpdateListener hears of
        // the change.
        if (locationKey != null) {
            PreppingManager.saveCount(
                requireContext(), locationKey, item.inventoryKey ?: "", null, date,
                labelCount.toDouble(), userContainerValue, false,
                isUnscheduled = item.unscheduledPreppingKey != null,
                measureName = measureName,
                itemData = data,
                configuration = productsConfiguration,
                percentage = item.userContainersPercentage
            ) {
                PreppingManager.refreshItems(this, requireContext(), locationKey)
                categoryAdapter?.notifyDataSetChanged()
                preppingAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun toggleDisplayMode() {
        // Whether categoryAdapter exists decides which list is shown next. The button then shows
        // the icon for the other mode.
        if (categoryAdapter == null) {
            showCategorizedList()
            requireView().findViewById<ImageView>(ViewIds.displayModeButton)
                .setImageResource(R.drawable.ic_display_alphabetically)
        } else {
            showAlphabeticalList()
            requireView().findViewById<ImageView>(ViewIds.displayModeButton)
                .setImageResource(R.drawable.ic_display_categorized)
        }
        if (BrandFlags.useTintedIcons()) {
            context?.let { context ->
                view?.findViewById<ImageView>(ViewIds.displayModeButton)?.setColorFilter(
                    ContextCompat.getColor(context, R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    private fun printLabelItem(e: PreppingItemData, f: PreppingThawingItem?, g: Int?) {
        Utilities.hideKeyboard(activity)
        AppLogger.d("Click on print label [printLabel] of ${e.itemName}", "Prepping page", "")
        val sessionManager = this.sessionManager
        if (sessionManager != null) {
            // With feature "3" on and no session running, printing waits until the session dialog
            // calls back. If sessionManager is null, nothing is printed.
            if (sessionManager.hasFeature("3") && sessionManager.isSessionMissing()) {
                AppLogger.d("No user session running, displaying user session dialog...", "Prepping page", "")
                sessionManager.showUserSessionDialog {
                    startPrintLabel(e, f, g)
                }
            } else {
                startPrintLabel(e, f, g)
            }
        }
    }

    private fun adjustLayoutWeights() {
        // The left panel takes over the right panel's weight, so the row keeps its total weight
        // once the right panel is gone. The left panel's params must be LinearLayout.LayoutParams
        // or the cast throws.
        if (hasExtraPanel) {
            val leftParams = requireView().findViewById<RelativeLayout>(ViewIds.leftPanel).layoutParams as LinearLayout.LayoutParams
            var rightWeight = 0f
            try {
                rightWeight = (requireView().findViewById<RelativeLayout>(ViewIds.rightPanel).layoutParams as LinearLayout.LayoutParams).weight
            } catch (e: Exception) {
                // the right panel's weight is left out when it can't be read
            }
            leftParams.weight += rightWeight
            requireView().findViewById<RelativeLayout>(ViewIds.leftPanel).layoutParams = leftParams
            requireView().findViewById<RelativeLayout>(ViewIds.rightPanel).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(ViewIds.rightPanel).visibility = View.GONE
        }
    }

    private fun onClearFilterClick(view: View) {
        bottomSheet?.dismiss()
        this.view?.findViewById<ImageView>(ViewIds.searchFilterButton)?.let {
            it.setImageResource(R.drawable.ic_search_filter_gray)
        }
        this.view?.findViewById<ImageView>(ViewIds.searchFilterButton)?.let {
            it.setColorFilter(null)
        }
        // Items are reloaded before the filter is reapplied, and the icons are updated last, after
        // the filter state is cleared.
        filterActive = false
        loadItems()
        applyFilter()
        updateFilterIcons()
    }

    private fun printLabel(
        e: PreppingItemData,
        preppingThawingItem: PreppingThawingItem? = null,
        printCount: Int? = null,
        rePrint: Boolean = false
    ) {
        val itemKey = getItemKey(e)
        val context = context
        if (itemKey != null && context != null) {
            // A status of -2 finishes the item without printing. A status of -3 does nothing at
            // all. A missing item key or context also does nothing.
            if (printStatusByKey[itemKey] != -2) {
                if (printStatusByKey[itemKey] != -3) {
                    val inventoryKey = preppingThawingItem?.inventoryKey
                    val isUnscheduled = preppingThawingItem?.unscheduledPreppingKey != null
                    val locationKey = this.locationKey
                    if (inventoryKey != null && locationKey != null) {
                        // The print status is recorded before the label is queued, and only when
                        // both keys are present.
                        PreppingManager.updatePrintStatus(context, locationKey, inventoryKey, isUnscheduled)
                    }
                    val configuration = if (preppingThawingItem != null) getConfiguration(preppingThawingItem) else null
                    if (!BrandFlags.useDirectPrinting()) {
                        val userKey = AppPreferences.getInstance(context).currentUserKey
                        if (rePrint) {
                            // A reprint keeps the item's own user key, falling back to the current
                            // user, and its original completion time as the label date. The block
                            // handed to handleExternalPrinting enqueues with no date instead.
                            // Reprints never call onPrintFinished.
                            if (preppingThawingItem != null && !handleExternalPrinting(context) {
                                    val job = LabelPrintJob(e, preppingThawingItem.userKey ?: userKey, null, printCount, preppingThawingItem, configuration)
                                    PrintQueue.getInstance()?.enqueue(job)
                                    true
                                }) {
                                val labelUserKey = preppingThawingItem.userKey ?: userKey
                                val completedTimeLong = preppingThawingItem.completedTimeLong
                                val date = if (completedTimeLong != null) Date(completedTimeLong) else null
                                val job = LabelPrintJob(e, labelUserKey, date, printCount, preppingThawingItem, configuration)
                                PrintQueue.getInstance()?.enqueue(job)
                            }
                        } else if (handleExternalPrinting(context) {
                                val job = LabelPrintJob(e, userKey, Date(), printCount, null, configuration)
                                PrintQueue.getInstance()?.enqueue(job)
                                true
                            }) {
                            onPrintFinished(e)
                        } else {
                            val job = LabelPrintJob(e, userKey, Date(), printCount, preppingThawingItem, configuration) {
                                onPrintFinished(e)
                            }
                            PrintQueue.getInstance()?.enqueue(job)
                        }
                    } else {
                        printLabelDirect(e, preppingThawingItem, printCount, rePrint, configuration)
                    }
                }
            } else {
                onPrintFinished(e)
            }
        }
    }

    private fun onBulkChangeClick(bulkChangeButton: View) {
        // In read-only mode the bulk change is applied directly, with no popup.
        if (!isReadOnly) {
            showBulkChangePopup(bulkChangeButton)
        } else {
            context?.let { applyBulkChange(it) }
        }
    }

    private fun onFilterToggleClick(view: View) {
        // The icon is picked from categoryMode before it flips, so the filled icon shows category
        // mode turning on.
        this.view?.findViewById<ImageView>(ViewIds.filterButton)?.let {
            it.setImageResource(
                if (categoryMode) R.drawable.ic_filter else R.drawable.ic_filter_filled
            )
        }
        categoryMode = !categoryMode
        // Options 0 and 1 are indexed directly, so fewer than two options skips the selection
        // change and the refilter.
        if(getDisplayFilter().items.size >= 2) {
            if (categoryMode) {
                (getDisplayFilter().items[0] as FilterOption).selected = false
                (getDisplayFilter().items[1] as FilterOption).selected = true
            } else {
                (getDisplayFilter().items[0] as FilterOption).selected = true
                (getDisplayFilter().items[1] as FilterOption).selected = false
            }
            applyFilter()
            filterAdapter?.notifyDataSetChanged()
        }
    }
}
