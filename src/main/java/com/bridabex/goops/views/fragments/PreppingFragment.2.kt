package com.bridabex.goops.views.fragments

import app.adapters.CategoryScheduleAdapter
import app.adapters.FilterAdapter
import app.adapters.PreppingAdapter3
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.prepping2.ErrorReportingFragment
import callbacks.ItemUpdateListener
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingItemsGroup
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.interfaces.MainDao
import com.bridabex.goops.entity.FilterOption
import com.bridabex.goops.entity.printer.PrinterStatus
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import filters.FilterBottomSheet
import com.bridabex.subops.R.id as ViewIds
import app.util2.AppLogger
import app.prepping.FloatingViewPopup
import app.prepping.LabelPrinter
import managers.PreppingManager
import managers.SyncManager
import managers.TestSettings
import measure.MeasureConversion
import app.preferences.AppPreferences
import printing.PrintQueue
import printjobs.LabelPrintJob
import app.callback2.PrinterStatusCallback
import session.UserSessionManager
import app.util4.BrandFlags
import app.util4.Utilities
import util.truncateToInt
import app.viewmodel.PreppingThawingViewModel
import java.util.Date

class PreppingFragment : ErrorReportingFragment(),
    View.OnClickListener,
    PreppingAdapter3.PreppingActionListener,
    CategoryScheduleAdapter.CategoryScheduleListener {

    private var bottomSheet: FilterBottomSheet? = null
    private var popup: FloatingViewPopup? = null
    private var secondaryPopup: FloatingViewPopup? = null
    private var itemUpdateListener: ItemUpdateListener? = null
    private var filterActive = false
    private var categoryMode = false
    private var locationKey: String? = null
    private var labelPrinter: LabelPrinter? = null
    private var labelCount: Int = 0
    private var productsConfiguration: PreppingProductsConfiguration? = null
    private var filterAdapter: FilterAdapter? = null
    private var viewModel: PreppingThawingViewModel? = null
    private var allowPartial = false
    private var mainDao: MainDao? = null
    private var sessionManager: UserSessionManager? = null
    private var categoryAdapter: CategoryScheduleAdapter? = null
    private var listener: PreppingFragmentListener? = null
    private var hasExtraPanel = false
    private var groups: List<PreppingItemsGroup> = ArrayList()
    private var itemGroups: ArrayList<PreppingItemsGroup> = ArrayList()
    private var activityType: String? = null
    private var expandedGroups: ArrayList<Int> = ArrayList()
    private var printStatusByKey: HashMap<String, Int> = HashMap()
    private var handler: Handler? = null

    private var isReadOnly: Boolean = false

    interface PreppingFragmentListener {
        fun onLoadingChanged(loading: Boolean)
        fun onDataChanged()
        fun onCountChanged(count: Int)
    }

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
