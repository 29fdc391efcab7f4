package com.bridabex.goops.views.fragments

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapters.CategoryScheduleAdapter
import app.adapters.PreppingAdapter3
import app.util2.Utilities
import extensions.formatSignedPercent
import extensions.observeOnce
import app.prepping.PreppingConfigHelper
import app.prepping.PreppingScheduler
import app.prepping.UserDefaultManager
import model.Category2
import app.model.Store2
import app.email.ArrowPopup
import app.database.RealmService
import app.prepping2.ErrorReportingFragment
import screens.IncrementClickListener
import app.accounts.CategoryHelper
import weather.viewmodel.WeatherViewModel
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingItemsGroup
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.goops.entity.PreppingItemDataForCounts
import com.bridabex.subops.R
import kotlin.jvm.internal.Ref

class PreppingFragment : ErrorReportingFragment(), View.OnClickListener, PreppingAdapter3.PreppingActionListener, CategoryScheduleAdapter.CategoryScheduleListener {

    private var changeQuantityDialog: ArrowPopup? = null
    private var backgroundTimer: ArrowPopup? = null
    private var eventListener: WeatherViewModel? = null
    private var productsConfiguration: PreppingProductsConfiguration? = null
    private lateinit var storeNumber: String
    private var printerStatus: Store2? = null
    // Assigned only at the end of loadPreppingData; reading it earlier, as
    // loadProductsConfiguration does, throws UninitializedPropertyAccessException.
    private lateinit var preppingItemDataMap: Map<String, PreppingItemData>
    private var itemNameView: TextView? = null
    private var countView: TextView? = null

    // DAO for thawing items
    private lateinit var preppingThawingItemDao: PreppingThawingItemDao
    private var thawingScheduleDao: PreppingThawingScheduleDao? = null
    private var allowPartial: Boolean = false
    private var categoryAdapter: CategoryScheduleAdapter? = null
    private var hasExtraPanel: Boolean = false
    private var scheduleGroups: List<PreppingItemsGroup> = emptyList()
    private var itemGroups = java.util.ArrayList<PreppingItemsGroup>()
    private var categoryGroups = java.util.ArrayList<PreppingItemsGroup>()
    private var allItems = java.util.ArrayList<PreppingItemData>()
    private var filteredItems = java.util.ArrayList<PreppingItemData>()
    private var categoryItems = java.util.ArrayList<PreppingItemData>()
    private var countItems = java.util.ArrayList<PreppingItemDataForCounts>()
    private var filteredCountItems = java.util.ArrayList<PreppingItemDataForCounts>()
    private var currentActivity: String? = null
    private var containersValues = HashMap<String, Double>()
    private var countedValues = HashMap<String, Double>()
    private var allowPartialByKey: MutableMap<String, Boolean> = mutableMapOf()
    private var countedValues2: MutableMap<String, Int?> = mutableMapOf()
    private var thawingItemsByKey: MutableMap<String, PreppingThawingItem> = mutableMapOf()
    private var printCounts = HashMap<String, Int>()
    private var isReadOnly: Boolean = false

    interface PreppingListener {
        fun onLoadingChanged(loading: Boolean)

        fun onDataChanged()

        fun onCountChanged(count: Int)
    }

    private fun hideSecondColumn() {
        if (hasExtraPanel) {
            // Give the second column's weight to the first one before hiding it
            val params = requireView().findViewById<View>(R.id.firstColumnLayout).layoutParams as LinearLayout.LayoutParams
            val params1 = requireView().findViewById<View>(R.id.secondColumnLayout).layoutParams as LinearLayout.LayoutParams
            // The first column takes over the hidden column's weight so it fills the row; without
            // the extra panel the column is only hidden.
            params.weight += params1.weight
            requireView().findViewById<View>(R.id.firstColumnLayout).layoutParams = params
            requireView().findViewById<View>(R.id.secondColumnLayout).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.secondColumnLayout).visibility = View.GONE
        }
    }

    // Steps by 5 and stops increasing once the value reaches 100; decreaseBulkPercentage mirrors
    // this at -100.
    private fun increaseBulkPercentage(percentage: Ref.IntRef, percentageView: TextView?, clicked: View?) {
        var value = percentage.element
        if (value < 100) {
            value += 5
            updatePercentageText(percentage, percentageView, this, value)
        }
    }

    private fun decreaseBulkPercentage(percentage: Ref.IntRef, percentageView: TextView?, clicked: View?) {
        var value = percentage.element
        if (value > -100) {
            value -= 5
            updatePercentageText(percentage, percentageView, this, value)
        }
    }

    private fun loadProductsConfiguration(context: Context, callback: () -> Unit) {
        val data = PreppingConfigHelper.getProductsConfigurationLiveData(context)
        if (data != null) {
            data.observeOnce(this) { configuration ->
                productsConfiguration = configuration
                val configurations = thawingItemsByKey.values
                    .associateWith { configurationForThawingItem(it) }
                    .toMutableMap()
                val partialAllowed = configurations.map { (thawingItem, itemConfiguration) ->
                    thawingItem to isPartialAllowed(
                        currentActivity,
                        preppingItemDataMap[thawingItem.inventoryKey],
                        itemConfiguration,
                        allowPartial
                    )
                }.toMap()
                val configuredCounts = configurations.map { (thawingItem, itemConfiguration) ->
                    thawingItem to PreppingConfigHelper.getConfiguredCount(
                        preppingItemDataMap[thawingItem.inventoryKey],
                        itemConfiguration
                    )
                }.toMap()
                // Re-keyed by inventory key; thawing items with a null key collapse to "", keeping
                // the last one.
                countedValues2 = configuredCounts.map { (thawingItem, count) ->
                    (thawingItem.inventoryKey ?: "") to count
                }.toMap().toMutableMap()
                allowPartialByKey = partialAllowed.map { (thawingItem, allowed) ->
                    (thawingItem.inventoryKey ?: "") to allowed
                }.toMap().toMutableMap()
                // Refresh before the callback so it sees the new counts and partial flags; with no
                // live data the callback runs at once and both maps stay unchanged.
                refreshItems()
                callback()
            }
        } else {
            callback()
        }
    }

    private fun applyBulkPercentage(percentage: Ref.IntRef, clicked: View?) {
        // Items with containers disabled keep their counts; the dialog closes once the rest are
        // recalculated.
        val items = filteredItems.filter { !it.disableBottlesContainers }
        for (item in items) {
            calculatePercentageCount(percentage.element, item)
        }
        backgroundTimer?.dismiss()
    }

    private fun dismissBulkPercentageDialog(clicked: View?) {
        backgroundTimer?.dismiss()
    }

    private fun updatePercentageText(
        current: Ref.IntRef,
        percentageTextView: TextView?,
        fragment: PreppingFragment,
        newValue: Int
    ) {
        current.element = newValue
        // The percentage is kept as a whole number and divided by 100 before formatting, so 15 is
        // formatted as 0.15.
        percentageTextView?.text = (newValue / 100.0).formatSignedPercent()
        percentageTextView?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
    }

    private fun loadPreppingData(scheduleKey: String, groupType: String, context: Context) {
        val scheduler = PreppingScheduler
        printCounts = scheduler.getPrintCounts(context, scheduleKey)
        val thawingItems = scheduler.getThawingItems(preppingThawingItemDao, context, scheduleKey, storeNumber)
        if (thawingItems != null) {
            for (item in thawingItems) {
                // Items without an inventory key all share the "" entry, so the last one wins.
                containersValues[item.inventoryKey ?: ""] = item.containersValue ?: 1.0
                val inventoryKey = item.inventoryKey
                if (inventoryKey != null) {
                    // Completed items printed with -2 are stored as -3
                    val printed = if (item.isCompletedFromPrintingOrPrepping) {
                        // A completed item printed with -2 is recorded as -3; a missing printed
                        // value becomes -1 either way.
                        if (item.printedValue == -2) -3 else item.printedValue ?: -1
                    } else {
                        item.printedValue ?: -1
                    }
                    printCounts[inventoryKey] = printed
                    // A containers value of -1.0 means not counted and leaves countedValues
                    // untouched; null is counted as 0.0, while containersValues above defaults
                    // null to 1.0.
                    if (item.containersValue != -1.0) {
                        countedValues[inventoryKey] = item.containersValue ?: 0.0
                    }
                }
            }
        }
        scheduleGroups = PreppingScheduler.getItemGroups(context, groupType)
        itemGroups.clear()
        // With no printerStatus there are no groups, and every list built below comes out empty.
        val groups = printerStatus?.let { store ->
            scheduler.getScheduledGroups(context, store, groupType, containersValues).sortedBy { it.groupName }
        }
        if (groups != null) {
            for (group in groups) {
                // groupName holds a category key at this point; it is swapped for the localized
                // name here, so the display order from sortedBy above follows the keys, not the
                // localized names.
                val categoryName = RealmService.getInstance().findFirst("key", group.groupName, Category2::class.java)
                group.groupKey = categoryName.key
                group.groupName = CategoryHelper.getLocalizedName(context, categoryName)
            }
        }
        if (groups != null) {
            itemGroups.addAll(groups)
        }
        allItems = itemGroups.flatMapTo(java.util.ArrayList()) { it.items }
        filteredItems.addAll(allItems)
        categoryGroups = itemGroups
        // A copy, so later clearing of itemGroups does not empty categoryGroups.
        categoryGroups = java.util.ArrayList(itemGroups)
        categoryItems.addAll(allItems.filter { it.targetMeasureName != null })
        // Count rows are built only for items that have a target measure, while filteredCountItems
        // below takes every item.
        countItems = java.util.ArrayList(categoryItems.map { data ->
            PreppingItemDataForCounts(
                data.itemName, data.inventoryItemKey, data.sourceMeasureName, data.targetMeasureName,
                data.sourceMeasureCount, data.targetMeasureCount, data.factor, data.preppingTimeData != null,
                data.disableBottlesContainers, data.imageName
            )
        })
        filteredCountItems = java.util.ArrayList(allItems.map { data ->
            PreppingItemDataForCounts(
                data.itemName, data.inventoryItemKey, data.sourceMeasureName, data.targetMeasureName,
                data.sourceMeasureCount, data.targetMeasureCount, data.factor, data.preppingTimeData != null,
                data.disableBottlesContainers, data.imageName
            )
        })
        // Items with a null key map to ""; with duplicate keys the last item wins.
        preppingItemDataMap = categoryGroups.flatMap { it.items }.associateBy { it.inventoryItemKey ?: "" }
    }

    private fun showChangeQuantityDialog(
        preppingItemData: PreppingItemData,
        quantity: Double?,
        title: String,
        view: View,
        isCambros: Boolean,
        viewGroup: ViewGroup
    ) {
        // The fragment may be detached; with no context nothing is shown.
        val context = context
        if (context != null) {
            val dialog = ArrowPopup(context, R.layout.dialog_change_quantity_new, false)
            // Kept in a field because contentView is read through it below and the dialog must
            // stay reachable after this call.
            changeQuantityDialog = dialog
            dialog.show(view, ContextCompat.getColor(context, R.color.black))
            val contentView = changeQuantityDialog?.contentView
            val utilities = Utilities
            utilities.hideKeyboard(activity)
            countView = contentView?.findViewById(R.id.quantityTextView)
            itemNameView = contentView?.findViewById(R.id.itemNameTextView)
            val incrementQuantity = contentView?.findViewById<ImageView>(R.id.incrementQuantity)
            val decrementQuantity = contentView?.findViewById<ImageView>(R.id.decrementQuantity)
            val percentageTextView = contentView?.findViewById<TextView>(R.id.percentageTextView)
            val incrementPercentage = contentView?.findViewById<ImageView>(R.id.incrementPercentage)
            val decrementPercentage = contentView?.findViewById<ImageView>(R.id.decrementPercentage)
            // Only the icons change here; the percentage click listeners below are attached
            // regardless.
            if (isReadOnly || UserDefaultManager.isPercentageDisabled()) {
                incrementPercentage?.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.button_timers_plus_disabled)
                )
                decrementPercentage?.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.button_timers_minus_disabled)
                )
            }
            // One IntRef shared by all the dialog's listeners, so each click works from the latest
            // value; it starts at 0.
            val percentage = Ref.IntRef()
            percentageTextView?.text = (percentage.element / 100.0).formatSignedPercent()
            val item = findThawingItem(preppingItemData.inventoryItemKey)
            incrementQuantity?.setOnClickListener(
                IncrementClickListener(this, preppingItemData, item, isCambros, percentage, percentageTextView)
            )
            decrementQuantity?.setOnClickListener {
                onDecrementQuantityClicked(preppingItemData, item, isCambros, percentage, percentageTextView, it)
            }
            percentageTextView?.text = percentage.element.toDouble().formatSignedPercent()
            val thawingItem = findThawingItem(preppingItemData.inventoryItemKey)
            if (thawingItem != null) {
                val userContainersPercentage = thawingItem.userContainersPercentage
                if (userContainersPercentage != null) {
                    // The stored percentage is a fraction, e.g. 0.25 becomes 25; toInt truncates,
                    // so 0.257 also gives 25.
                    applyDialogPercentage(percentage, percentageTextView, this, (userContainersPercentage * 100).toInt())
                }
            }
            incrementPercentage?.setOnClickListener {
                onIncrementPercentageClicked(percentage, preppingItemData, isCambros, context, percentageTextView, it)
            }
            decrementPercentage?.setOnClickListener {
                onDecrementPercentageClicked(percentage, preppingItemData, isCambros, context, percentageTextView, it)
            }
            itemNameView?.text = title
            if (quantity != null) {
                countView?.text = utilities.formatQuantity(quantity)
            }
            // The quantity layout is made visible only after the popup is shown and its views are
            // wired.
            changeQuantityLayout.visibility = View.VISIBLE
        }
    }

}
