package com.bridabex.goops.views.fragments

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CategoryScheduleAdapter
import app.adapters.FilterAdapter
import app.adapters.PreppingAdapter3
import app.callback2.SessionDialogHandler
import app.email.PreppingCalculationInfoDialog
import app.prepping.FloatingViewPopup
import app.prepping.PreppingConfigHelper
import app.prepping.UserDefaultManager
import app.prepping2.ErrorReportingFragment
import app.prepping2.LabelPreviewDialog
import app.preferences.AppPreferences
import com.bridabex.subops.R.id as ViewIds
import app.util2.AppLogger
import app.util4.BrandFlags
import app.util2.Utilities
import app.util4.formatTimeAmPm
import app.util4.posixLocale
import app.viewmodel.PreppingThawingViewModel
import app.viewmodel.factory.PreppingThawingViewModelFactory
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingItemsGroup
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.entity.FilterItem
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class PreppingFragment : ErrorReportingFragment(),
    View.OnClickListener,
    PreppingAdapter3.PreppingActionListener,
    CategoryScheduleAdapter.CategoryScheduleListener {

    /**
     * Chooses between two layout variants for the filter list, the toolbar title and the subtitle.
     */
    private var hasExtraPanel = false

    private var autoPrint: Boolean = false

    private var groupsAdapter: FloatingViewPopup? = null

    private var dataLoader: PreppingThawingViewModel? = null

    private var categoryItems: ArrayList<PreppingItemData>? = null
    private var activeDialog: LabelPreviewDialog? = null

    private var dataLoader2: FilterAdapter? = null

    private var thawingSchedule: PreppingThawingScheduleModel? = null
    lateinit var filterStatus: FilterItem
    private var activityType: String? = null
    private var itemsGroups: MutableList<PreppingItemsGroup>? = null
    private var filterItems: MutableList<FilterItem>? = null
    private var containersValues: HashMap<String, Double> = HashMap()
    private var preferences: SessionDialogHandler? = null
    private var bottomSheet: FloatingViewPopup? = null
    private var productsConfiguration: PreppingProductsConfiguration? = null
    private var preppingTime: Date? = null

    interface PreppingFragmentListener {

        fun onLoadingChanged(visible: Boolean)

        fun onDataChanged()

        fun onCountChanged(count: Int)

    }


    /**
     * Highlights the filter icon, focuses the search view and shows the filter options
     */
    fun initToolbar(context: Context) {
        // The icon is swapped and tinted with SRC_IN so it takes the toolbar colour.
        // resetFilterIcon undoes both steps.
        val icon = view?.findViewById<ImageView>(ViewIds.view_filter)
        icon?.setImageResource(R.drawable.ic_search_filter)
        val icon1 = view?.findViewById<ImageView>(ViewIds.view_filter)
        icon1?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(context, R.color.prepping_toolbar_icons),
            PorterDuff.Mode.SRC_IN
        )
        val search = view?.findViewById<SearchView>(ViewIds.drivers_map_search_view)
        search?.requestFocus()
        initFiltersAdapter(context)
    }

    override fun onItemPrinted(
        preppingItemData: PreppingItemData,
        preppingThawingItem: PreppingThawingItem?,
        printCount: Int?
    ) {
        // With no preferences nothing is printed. When module "3" is enabled and a session is
        // active, the print runs only from the session dialog's callback.
        preferences?.also {
            if (it.isModuleEnabled("3") && it.isSessionActive()) {
                it.showSessionDialog { printItem(preppingItemData, preppingThawingItem, printCount) }
            } else {
                printItem(preppingItemData, preppingThawingItem, printCount)
            }
        }
    }

    fun canPrintPartial(
        activity: String,
        preppingItemData: PreppingItemData?,
        preppingProductsConfiguration: PreppingProductsConfiguration?,
        defaultAllowPartial: Boolean?
    ): Boolean {
        return PreppingConfigHelper.isAllowPartial(
            activity,
            preppingItemData,
            preppingProductsConfiguration,
            defaultAllowPartial
        )
    }

    override fun refreshSchedule() {
        // This only hides the bottom sheet. No data is reloaded here.
        bottomSheet?.hideWithAnimation()
    }

    fun getShelfLifeHours(unFilteredItems: ArrayList<PreppingItemData>): List<Double> {
        // Items with no shelf life are dropped, so the result can be shorter than the input, e.g.
        // 4.0, null, 12.0 gives 4.0, 12.0.
        return unFilteredItems.mapNotNull { it.shelfLifeInHours }.toList()
    }

    override fun recordPrint(
        preppingItemData: PreppingItemData,
        preppingThawingItem: PreppingThawingItem?,
        printCount: Int?
    ) {
        Utilities.hideKeyboard(activity)

        AppLogger.logScreenEvent("Click on print label [printLabel] of ${preppingItemData.itemName}", "Prepping page", "")
        //check doesn't user start user session and show dialog for it

        preferences?.also {
            // Same session rule as onItemPrinted, but it ends in printLabel. The log text is
            // written for this branch only.
            if (it.isModuleEnabled("3") && it.isSessionActive()) {
                AppLogger.logScreenEvent("No user session running, displaying user session dialog...", "Prepping page", "")
                it.showSessionDialog { printLabel(preppingItemData, preppingThawingItem, printCount) }

            } else {
                printLabel(preppingItemData, preppingThawingItem, printCount)
            }
        }
    }

    fun refreshItems() {
        // A null setting counts as false, so category sort is the default.
        if (UserDefaultManager.isAlphabeticalSort()==true) {
            sortAlphabetically()
        } else {
            sortByCategory()
        }
    }

    fun resetFilterIcon() {
        val icon = view?.findViewById<ImageView>(ViewIds.view_filter)
        icon?.setImageResource(R.drawable.ic_search_filter_gray)
        val icon1 = view?.findViewById<ImageView>(ViewIds.view_filter)
        // Clearing the filter removes the tint added in initToolbar.
        icon1?.colorFilter = null
    }

    /**
     * Init filter adapters
     */
    fun initFiltersAdapter(context: Context) {
        // With the extra panel the filters form a horizontal row. Otherwise they form a vertical
        // list.
        if (hasExtraPanel) {
            requireView().findViewById<RecyclerView>(ViewIds.view_filter_options).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            val layoutManager = object : LinearLayoutManager(context) {}
            requireView().findViewById<RecyclerView>(ViewIds.view_filter_options).layoutManager =
                layoutManager
        }
        // A new adapter is built on each call from the current filterItems.
        dataLoader2 = FilterAdapter(requireContext(), filterItems,
            object :
                FilterAdapter.FilterClickListener {
                override fun onFilterClick(filterItem: FilterItem, parent: ViewGroup) {
                    showFilterItem(filterItem, parent)
                }
            }
        )
        requireView().findViewById<RecyclerView>(ViewIds.view_filter_options).adapter = dataLoader2
        // The dismiss button is shown whenever the filters are built.
        view?.findViewById<Button>(ViewIds.dismiss_filter_panel_btn)?.visibility = View.VISIBLE
    }

    /**
     * Fires when creating the activity
     * @param bundle - If the activity is being re-initialized after previously being shut down, then
    this Bundle contains the data it most recently supplied; otherwise it's null
     *
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Any identifier other than exactly "Prepping", including missing arguments, makes this a
        // thawing screen.
        activityType =
            if (arguments?.getString("PREPPING_IDENTIFIER") == "Prepping") getString(R.string.type_prepping) else getString(
                R.string.type_thawing
            )
        thawingSchedule =
            arguments?.getParcelable("PREPPING_THAWING_SCHEDULE_KEY")

        view?.findViewById<RelativeLayout>(ViewIds.view_recycler_parent)
            ?.setOnTouchListener { view, event -> onRecyclerTouch(view, event) }
        view?.findViewById<RelativeLayout>(ViewIds.view_recycler_parent)?.setOnClickListener(this)

        // The view model is scoped to this fragment, so it survives a configuration change with
        // the same factory.
        val factory = PreppingThawingViewModelFactory(SubWayApplication.preppingRepo)
        dataLoader = ViewModelProviders
            .of(this, factory)
            .get(PreppingThawingViewModel::class.java)

        // The title shows the schedule activity, or its type with the extra panel. Both are blank
        // when no schedule was passed.
        if (!hasExtraPanel) {
            requireView().findViewById<TextView>(ViewIds.toolbar_title).text = thawingSchedule?.activity
        } else {
            requireView().findViewById<TextView>(ViewIds.toolbar_title).text = thawingSchedule?.type
        }

        // The subtitle needs both a schedule time and a date. A missing "preppingTime" argument
        // reads as 0, which is the epoch.
        if (thawingSchedule != null && thawingSchedule?.time != null) {
            val loc = Locale.getDefault()
            val calendar = Calendar.getInstance(posixLocale(loc))
            arguments?.let {
                val time = it.getLong("preppingTime")
                preppingTime = Date(time)
                calendar.timeInMillis = time
                if (thawingSchedule != null && thawingSchedule?.date != null) {
                    // With the extra panel the subtitle leaves out the schedule type, e.g. "<date>
                    // at <time>" rather than "<type> - <date> at <time>".
                    if (hasExtraPanel) {
                        requireView().findViewById<TextView>(ViewIds.toolbar_subtitle).text =
                            "${Utilities.getDateFormat()?.format(time)}" +
                                    " ${getString(R.string.str_at)} " +
                                    formatTimeAmPm(time)
                    } else {
                        requireView().findViewById<TextView>(ViewIds.toolbar_subtitle).text =
                            "${thawingSchedule?.type} - ${Utilities.getDateFormat()?.format(time)}" +
                                    " ${getString(R.string.str_at)} " +
                                    formatTimeAmPm(time)
                    }
                }
            }
        }
        // Thawing hides the second column. Prepping changes the column weights only when editing
        // is allowed.
        if (activityType == getString(R.string.type_thawing)) {
            hideSecondColumn()
        } else {
            if (canEdit()) {
                adjustLayoutWeights()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 7189 turns on autoPrint. Other results leave it unchanged.
        if (requestCode == 7189) {
            autoPrint = true
        }
    }

    override fun schedulePrint(
        preppingItemData: PreppingItemData, preppingThawingItem: PreppingThawingItem?,
        printCount: Int?,
        viewGroup: ViewGroup
    ) {
        // When a label dialog is already visible, the tap is routed through it instead of opening
        // the popup: a disabled print button sends it to onPrintLabelClick, otherwise to
        // onItemPrinted. The dialog is then dismissed and cleared, so the next call opens the
        // popup.
        if (activeDialog != null && activeDialog?.isVisible == true) {
            if (activeDialog?.isPrintEnabled() == false) {
                onPrintLabelClick(preppingItemData, preppingThawingItem, printCount)
            } else {
                onItemPrinted(preppingItemData, preppingThawingItem, printCount)
            }
            activeDialog?.dismiss()
            activeDialog = null
            return
        }
        // The popup is hidden first and re-anchored to the new row only in the hide callback, so
        // it never shows over the previous row.
        groupsAdapter?.animateHide {
            groupsAdapter?.showBelowAnchor(viewGroup)
        }
        val reprintButton = groupsAdapter?.getFloatingView()?.findViewById<Button>(R.id.buttonReprint)
        val printOnlyButton = groupsAdapter?.getFloatingView()?.findViewById<Button>(R.id.buttonNormalPrint)
        // The listeners are replaced on every call, so both buttons act on the item from the
        // latest call.
        reprintButton?.setOnClickListener { onPrintClicked(preppingItemData, preppingThawingItem, printCount, it) }
        printOnlyButton?.setOnClickListener { onPrintItemClicked(preppingItemData, preppingThawingItem, printCount, it) }
        requireView().findViewById<RelativeLayout>(ViewIds.print_options_overlay).visibility = View.VISIBLE
    }

    override fun addToPrepping(preppingItemData: PreppingItemData) {
        AppLogger.logScreenEvent("Click on clock label [printLabel] of ${preppingItemData.itemName}", "Prepping page", "")

        //check doesn't user start user session and show dialog for it
        preferences?.also {
            if (it.isModuleEnabled("3") && it.isSessionActive()) {
                it.showSessionDialog { printLabel(preppingItemData) }

            } else {
                printLabel(preppingItemData)
            }
        }
    }

    /**
     * The key is returned only when a container value is stored for it. Otherwise the result is
     * null.
     */
    fun getPrintKey(preppingItemData: PreppingItemData): String? {
        if (containersValues[preppingItemData.inventoryItemKey] != null) {
            return preppingItemData.inventoryItemKey
        }
        return null
    }

    override fun printWithQuantity(
        item: PreppingItemData,
        preppingThawingItem: PreppingThawingItem?,
        printCount: Int?,
        quantityString: String
    ) {
        val itemName = item.itemName
        // With the print service off, the print is only recorded, with the current time and the
        // operator name. If the fragment is detached, nothing is recorded or logged.
        if (!BrandFlags.isPrintServiceEnabled()) {
            // A configuration is looked up only when a thawing item exists. Otherwise null is
            // passed on.
            val configuration = if (preppingThawingItem != null) getConfigurationFor(preppingThawingItem) else null
            val context = context
            if (context != null) {
                val operatorName = AppPreferences.getInstance(context).getOperatorName()
                SubWayApplication.saveProductPrint(
                    item, operatorName, Date(), printCount, configuration
                ) {
                    AppLogger.logScreenEvent("Printed $quantityString of $itemName ($printCount)", "Prepping page", "")
                }
            }
        } else {
            printItemWithConfiguration(
                item, preppingThawingItem, printCount,
                preppingProductsConfiguration = if (preppingThawingItem != null) getConfigurationFor(preppingThawingItem) else null
            ) {
                AppLogger.logScreenEvent("Printed $quantityString of $itemName ($printCount)", "Prepping page", "")
            }
        }
    }

    override fun onAmountEdited(
        preppingItemData: PreppingItemData,
        printedAmount: Int,
        quantity: Double,
        unit: String?,
        view: View,
        created: Boolean,
        viewGroup: ViewGroup
    ) {
        showChangeQuantityDialog(
            preppingItemData,
            quantity,
            unit,
            view,
            created,
            viewGroup
        )
    }

    override fun updateContainers(
        preppingItemData: PreppingItemData,
        quantity: Double,
        unit: String?,
        view: View,
        created: Boolean,
        viewGroup: ViewGroup
    ) {
        showChangeQuantityDialog(
            preppingItemData,
            quantity,
            unit,
            view,
            created,
            viewGroup
        )
    }

    override fun onItemRemoved(preppingItemData: PreppingItemData) {
        preferences?.also {
            if (it.isModuleEnabled("3") && it.isSessionActive()) {
                it.showSessionDialog { printLabel(preppingItemData) }

            } else {
                printLabel(preppingItemData)
            }
        }
    }

    override fun showItemTooltip(text: String, parent: View) {
        Utilities.hideKeyboard(activity)
        var animate = true
        // If the sheet is already open, animate stays false and the callback only hides it, so a
        // second tap closes the tooltip instead of reopening it.
        if (bottomSheet?.isShowing() == true) {
            animate = false
        }
        bottomSheet?.animateHide {
            if (animate) {
                bottomSheet?.getFloatingView()?.findViewById<TextView>(R.id.bottom_text_view)?.text = text
                bottomSheet?.showBelowAnchor(parent)
            }
        }
    }

    override fun onItemSelected(preppingItemData: PreppingItemData) {
        val item = findThawingItem(preppingItemData.inventoryItemKey)
        val informationDialog = PreppingCalculationInfoDialog.create(thawingSchedule, preppingTime, preppingItemData, getConfigurationFor(item))
        // The info dialog is shown only while an activity is attached.
        activity?.supportFragmentManager?.let { manager ->
            informationDialog.show(manager, PreppingCalculationInfoDialog::class.simpleName)
        }
    }

    override fun onCancel() {
        // The dialog is skipped when the fragment has no context.
        context?.let { showPremiumDialog(it) }
    }

}
