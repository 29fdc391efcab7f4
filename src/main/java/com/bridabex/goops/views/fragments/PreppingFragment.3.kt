package com.bridabex.goops.views.fragments

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import app.adapters.CategoryScheduleAdapter
import app.adapters.PreppingAdapter3
import app.email.ArrowPopup
import app.prepping.FloatingViewPopup
import app.prepping.PreppingConfigHelper
import app.prepping.PreppingScheduler
import app.prepping.UserDefaultManager
import app.prepping2.ErrorReportingFragment
import app.prepping2.LabelPreviewDialog
import com.bridabex.subops.R.id as ViewIds
import app.util2.AppLogger
import app.util2.Utilities
import app.util4.addMinutes
import app.util4.hasPrintingLabel
import app.util4.observeValue
import app.viewmodel.PreppingThawingViewModel
import api.weather.WeatherIcons
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.subops.R
import java.net.ConnectException
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import permission.PermissionRequester
import listresult.PreppingThawingListResult
import app.prepping.WeatherUiState

/**
 * Prepping and thawing screen built from the schedule, the stored thawing items and the product
 * configurations.
 */
class PreppingFragment : ErrorReportingFragment(), View.OnClickListener,
    PreppingAdapter3.PreppingActionListener, CategoryScheduleAdapter.CategoryScheduleListener {
    
    interface PreppingFragmentListener {
        fun onDataChanged()
        fun onCountChanged(count: Int)
        fun onLoadingChanged(isLoading: Boolean)
    }
    
    private var thawingScheduleDao: PreppingThawingScheduleDao? = null
    private var thawingItemDao: PreppingThawingItemDao? = null
    private var activeDialog: LabelPreviewDialog? = null
    private var countFormatter: PermissionRequester? = null
    private var countView: TextView? = null
    private var itemsByKey: Map<String, PreppingItemData>? = null
    private var productsConfiguration: PreppingProductsConfiguration? = null
    private var lastPrintedCount = 0
    private var thawingItemsByKey: MutableMap<String, PreppingThawingItem> = LinkedHashMap()
    private var configurationsByKey: Map<String, PreppingProductsConfiguration>? = null
    private var containersValues: HashMap<String, Double> = HashMap()
    private var hasExtraPanel = false
    private var locationKey: String? = null
    private var thawingSchedule: PreppingThawingScheduleModel? = null
    private var dataLoader: PreppingThawingViewModel? = null
    private var categoryMode = false
    private var filterActive = false
    private var groupsAdapter: FloatingViewPopup? = null
    private var backgroundTimer: ArrowPopup? = null
    private var changeQuantityDialog: ArrowPopup? = null
    private var activityType: String? = null
    private var countsByKey: HashMap<String, Int> = HashMap()
    private var countedValues: HashMap<String, Double> = HashMap()
    private var printCounts: HashMap<String, Int> = HashMap()
    private var allItems: ArrayList<PreppingItemData> = ArrayList()
    private var inventoryCounts: Map<String, Map<String, Int>> = HashMap()

    companion object {
        
    }
    
    private fun hideLoadingViews(errorMessage: String) {
        view?.findViewById<ProgressBar>(ViewIds.weatherProgressBar)?.visibility = View.GONE
        view?.findViewById<TextView>(ViewIds.weatherText)?.visibility = View.GONE
        view?.findViewById<ImageView>(ViewIds.weatherIcon)?.visibility = View.GONE
    }

    private fun displayPreppingThawingData(result: PreppingThawingListResult) {
        // The percentage becomes a ratio; zero leaves every scheduled amount unchanged.
        val extraRatio = (UserDefaultManager.getPreppingExtraPercentage() / 100).toDouble()
        AppLogger.logScreenEvent("Displaying prepping/thawing data", "Prepping", "")
        if (result.error == null) {
            countsByKey = thawingSchedule?.manualProducts?.let { HashMap(it) } ?: HashMap()
            // scheduled amounts raised by the extra percentage unless set manually
            val targetCounts: Map<String, Double> = thawingSchedule?.products?.mapValues { entry ->
                var count = entry.value.toDouble()
                // Extra is added only to products without a manual count, e.g. scheduled 20 with
                // ratio 0.1 gives 22.0; a zero ratio leaves the amount as scheduled.
                if (countsByKey[entry.key] == null && extraRatio != 0.0) {
                    count += count * extraRatio
                }
                // A manual count replaces the computed amount, and otherwise single-unit mode
                // forces 1.0, which discards the extra.
                val manualCount = countsByKey[entry.key]
                if (manualCount != null) {
                    count = manualCount.toDouble()
                } else if (isSingleUnitMode()) {
                    count = 1.0
                }
                count
            } ?: HashMap()
            // Target amounts are copied so later edits don't touch the map built from the
            // schedule.
            containersValues = HashMap(targetCounts)
            val items = result.items
            if (items != null) {
                // Items without an inventory key share the "" key, and a later item with the same
                // key replaces an earlier one.
                thawingItemsByKey = items.associateBy { it.inventoryKey ?: "" }.toMutableMap()
                val userValues = HashMap<String, Double>()
                for (item in items) {
                    val inventoryKey = item.inventoryKey
                    // -1.0 marks an item with no user value and is skipped; a null value is stored
                    // as 0.0.
                    if (inventoryKey != null && item.userContainersValue != -1.0) {
                        userValues[inventoryKey] = item.userContainersValue ?: 0.0
                    }
                }
                // Earlier counted values are kept unless this result carries at least one user
                // value.
                if (userValues.isNotEmpty()) {
                    countedValues = userValues
                }
            }
            val fragmentContext = context
            val key = locationKey
            val thawingItems = result.items
            if (fragmentContext != null && key != null) {
                val schedule = dataLoader?.getSchedule(key)
                loadPreppingData(key, activityType, fragmentContext)
                // Existing thawing items only need their product configurations; otherwise new
                // items are built from every loaded prepping item.
                if (!thawingItems.isNullOrEmpty()) {
                    val configKeys = thawingItems.mapNotNull { it.configKey }
                    loadProductConfigs(fragmentContext, configKeys).observeValue { configs ->
                        onConfigsLoaded(fragmentContext, key, schedule, configs)
                    }
                } else {
                    // Whether a schedule exists is recorded on every created item.
                    val noSchedule = schedule == null
                    loadItemsAndThen {
                        for (prepping in allItems) {
                            var containers = 0.0
                            var userContainers = -1.0
                            val printKey = getPrintKey(prepping)
                            if (printKey != null) {
                                // A user value wins: containers then stay 0.0, and without one
                                // userContainers stays -1.0.
                                val userValue = countedValues[printKey]
                                if (userValue != null) {
                                    userContainers = userValue
                                } else {
                                    containersValues[printKey]?.let { containers = it }
                                }
                                // 0 marks an item that prints a label, -2 one that doesn't.
                                val printed = if (prepping.hasPrintingLabel()) 0 else -2
                                // Thawing counts in the source measure, every other activity in
                                // the target measure.
                                val measureName = if (activityType == getString(R.string.type_thawing)) {
                                    prepping.sourceMeasureName
                                } else {
                                    prepping.targetMeasureName
                                }
                                val newItem = PreppingScheduler.createThawingItem(
                                    fragmentContext,
                                    key,
                                    printKey,
                                    containers,
                                    printed.toDouble(),
                                    userContainers,
                                    noSchedule,
                                    measureName
                                )
                                thawingItemsByKey[newItem.inventoryKey ?: ""] = newItem
                            }
                        }
                        // Entries under the empty key are dropped so only keyed items are
                        // inserted.
                        thawingItemsByKey = thawingItemsByKey.filter { it.key.isNotEmpty() }.toMutableMap()
                        val newItems = thawingItemsByKey.values.toMutableList()
                        // The insert runs off the main thread, and the view is refreshed only
                        // after it completes.
                        Utilities.runAsync(
                            { thawingItemDao?.insertAll(newItems) },
                            { refreshView() }
                        )
                    }
                }
            }
        } else if (result.error is ConnectException) {
            showError(getString(R.string.str_error))
        } else {
            showError(getString(R.string.str_error))
        }
    }

    private fun onInfoLoaded(weatherState: WeatherUiState?) {
        showInfoBanner(weatherState)
    }

    private fun onConfigsLoaded(
        context: Context,
        key: String,
        scheduleData: PreppingThawingSchedule?,
        list: List<PreppingProductsConfiguration>?
    ) {
        if (!list.isNullOrEmpty()) {
            // Configurations are replaced only when the list is non-empty; a null key maps to "".
            configurationsByKey = list.filterNotNull().associateBy { it.key ?: "" }
        }
        // Items are reloaded before refreshing so the view uses the new configurations.
        loadItemsAndThen { refreshView() }
    }

    /**
     * Returns false so the touch is not consumed and still reaches the views below.
     */
    private fun onTouchOutside(view: View, event: MotionEvent): Boolean {
        changeQuantityDialog?.dismiss()
        backgroundTimer?.dismiss()
        groupsAdapter?.hide()

        requireView().findViewById<RelativeLayout>(ViewIds.touchOverlay).visibility = View.GONE

        return false
    }

    private fun showInfoBanner(weatherState: WeatherUiState?) {
        val weatherIcon: Int?

        // Hide loading, show content
        view?.findViewById<ProgressBar>(ViewIds.weatherProgressBar)?.visibility = View.GONE
        view?.findViewById<TextView>(ViewIds.weatherText)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(ViewIds.weatherIcon)?.visibility = View.VISIBLE

        val conditions = weatherState?.data?.conditions
        if (!conditions.isNullOrEmpty()) {
            view?.findViewById<TextView>(ViewIds.weatherText)?.let {
                // Only the first reported condition is shown.
                it.text = conditions[0].name?.let { name -> name.replaceFirstChar(Char::titlecase) }
            }
            // The icon is set only when the code maps to a resource, so otherwise the previous
            // image stays.
            weatherIcon = conditions[0].icon?.let { WeatherIcons.getIconRes(it)?.toInt() }
            weatherIcon?.let {
                view?.findViewById<ImageView>(ViewIds.weatherIcon)?.setImageResource(it)
            }
        }
    }

    private fun onSearchClearClick(view: View) {
        requireView().findViewById<SearchView>(ViewIds.searchView).onActionViewCollapsed()
        clearSearch()
    }

    private fun loadProductConfigs(
        context: Context,
        preppingThawingKeysList: List<String>,
    ): LiveData<List<PreppingProductsConfiguration>> {
        return PreppingConfigHelper.fetchProductsConfigurationsLiveData(
            context,
            preppingThawingKeysList
        )
    }

    private fun onSearchToggleClick(view: View, v: View?) {
        changeQuantityDialog?.dismiss()

        this.view?.findViewById<SearchView>(ViewIds.searchView)?.setIconifiedByDefault(true)
        this.view?.findViewById<SearchView>(ViewIds.searchView)?.isFocusable = true
        this.view?.findViewById<SearchView>(ViewIds.searchView)?.isIconified = false
        if (filterActive) {
            hideFilterPanel()
        } else {
            showFilterPanel(view.context)
        }
        // The flag flips after the panel change, so it records the state just applied.
        filterActive = !filterActive
    }

    private fun applyThawingItem(
        item: PreppingThawingItem,
        preppingData: PreppingItemData,
        context: Context,
    ) {
        thawingItemsByKey[item.inventoryKey.orEmpty()] = item
        // A missing containers value counts as 1.0.
        containersValues[item.inventoryKey.orEmpty()] = item.containersValue ?: 1.0

        item.inventoryKey?.let {
            // Completed items with printed value -2 are stored as -3, other completed items keep
            // their printed value or -1; items not completed store their printed value, or -1 when
            // there is none.
            printCounts[it] = when {
                item.isCompletedFromPrintingOrPrepping -> {
                    if (item.printedValue == -2) -3
                    else (item.printedValue ?: -1)
                }
                item.printedValue != null -> item.printedValue!!
                else -> -1
            }

            // -1.0 means no counted value, so the previous entry is left as it was.
            if (item.containersValue != -1.0) {
                countedValues[it] = item.containersValue?.toDouble() ?: 0.0
            }
        }

        updatePreppingItem(context, preppingData, thawingItemsByKey)
        refreshView()
    }

    private fun refreshExpiry(preppingData: PreppingItemData, thawingItem: PreppingThawingItem?) {
        // The stored item is looked up by the prepping key, not taken from the thawingItem
        // argument.
        val item = thawingItemsByKey[preppingData.inventoryItemKey]

        var date: Date? = null
        if (item != null && item.completedTimeLong != null) {
            date = item.completedTimeLong?.toLong()?.let { Date(it) }
        }
        var durationInHours = preppingData.shelfLifeInHours ?: 0.0
        // Inventory counts replace the shelf life with their total, e.g. {a=2, b=3} gives 5.0
        // hours.
        if (inventoryCounts[preppingData.inventoryItemKey.orEmpty()] != null) {
            durationInHours = inventoryCounts[preppingData.inventoryItemKey.orEmpty()]!!
                .values.sumOf { it.toDouble() }
        }

        if (date != null) {
            // Hours are truncated before conversion, so 1.5 hours adds 60 minutes.
            date = date.addMinutes(durationInHours.toInt() * 60)
        }
        // A completion time still in the future after adding the shelf life offers print options;
        // a missing or past time records the item as printed and closes the dialog.
        if (date != null && date.after(Date())) {
            if (activeDialog != null) {
                activeDialog!!.showPrintOptions {
                    onPrintRequested(
                        preppingData,
                        item,
                        lastPrintedCount,
                        view as ViewGroup
                    )
                }
            }
        } else {
            onItemPrinted(preppingData, thawingItem, lastPrintedCount)
            if (activeDialog != null) activeDialog!!.dismiss()
        }
    }
}
