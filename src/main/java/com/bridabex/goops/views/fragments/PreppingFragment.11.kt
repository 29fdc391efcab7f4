package com.bridabex.goops.views.fragments

import app.adapters.CategoryScheduleAdapter
import app.adapters.PreppingAdapter3
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.customviews.KeyboardDismissingRecyclerView
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingItemsGroup
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.entity.PreppingGroupItemsAssociation
import com.bridabex.goops.entity.PreppingItemDataForCounts
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import app.prepping.FloatingViewPopup
import app.prepping.StoreManager
import app.prepping.UserDefaultManager
import extensions.setOnClick
import forecast.WeatherUiState
import com.squareup.picasso.Callback as PicassoCallback
import location.LocationProvider
import app.util2.AppLogger
import app.email.ArrowPopup
import app.ui.PrinterListener
import com.bridabex.subops.R.id as ViewIds
import app.prepping2.ErrorReportingFragment
import app.prepping2.PreppingCountsDialog
import app.util4.AlertDialogs
import app.util4.BrandFlags
import app.util4.PreppingStatus
import weather.viewmodel.WeatherViewModel
import java.util.Calendar
import java.util.Date

/**
 * Prepping list screen. It handles its own clicks, the actions from the prepping list adapter, and
 * the category schedule callbacks.
 */
@Suppress("UNUSED_PARAMETER")
class PreppingFragment: ErrorReportingFragment(), View.OnClickListener, PreppingAdapter3.PreppingActionListener, CategoryScheduleAdapter.CategoryScheduleListener {

    private var presenter: PicassoCallback? = null
    private var dialogReference: ArrowPopup? = null
    private var changeQuantityDialog: ArrowPopup? = null
    private var tooltipPopup: FloatingViewPopup? = null
    private var groupsAdapter: FloatingViewPopup? = null
    private var eventListener: WeatherViewModel? = null
    private var thawingSchedule: PreppingThawingScheduleModel? = null
    private var locationKey: String? = null
    private var productsConfiguration: PreppingProductsConfiguration? = null
    private lateinit var storeNumber: String
    private var dataSync: PrinterListener? = null
    private var controller: PreppingCountsDialog? = null
    private var autoPrint = false
    private var rootView: View? = null
    private lateinit var parentListener: ErrorReportingFragment.ParentListener
    private var categoryAdapter: CategoryScheduleAdapter? = null
    private var weatherFetching = false
    private var itemGroups: ArrayList<PreppingItemsGroup> = ArrayList()
    private var countItems: ArrayList<PreppingItemDataForCounts>? = null
    private var filteredCountItems: ArrayList<PreppingItemDataForCounts>? = null
    private var activityType: String? = ""
    private var containersValues: HashMap<String, Double>? = null
    private val allowAllByKey: MutableMap<String, Boolean> = HashMap()
    private var isReadOnly = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On tablets the printer is reported as disconnected right away. Other devices run a
        // printer check instead.
        if (SubWayApplication.isTablet) {
            dataSync?.onPrinterDisconnected()
        } else {
            dataSync?.checkPrinter()
        }

        run {
            val prepping_recycler = requireView().findViewById<KeyboardDismissingRecyclerView>(ViewIds.preppingRecyclerView)
            if (prepping_recycler != null) {
                // A vertical list that is not reversed, so items run top to bottom in adapter
                // order.
                prepping_recycler.setLayoutManager(
                    LinearLayoutManager(
                        this.context,
                        RecyclerView.VERTICAL,
                        false
                    )
                )
            }
        }

        val empty = requireView().findViewById<RelativeLayout>(ViewIds.touchLayout)
        if (empty != null) {
            empty.setOnTouchListener { view, event ->
                this.onTouchOutside(
                    view,
                    event
                )
            }
        }

        val context = this.context
        if (context != null) {
            val clear = requireView().findViewById<ImageView?>(ViewIds.sortIcon)
            if (clear != null) {
                // The sort icon starts as the alphabetical drawable, and a click on it goes to
                // onSearchClearClick. Both happen only when a context is attached.
                clear.setImageDrawable(context.getDrawable(R.drawable.ic_display_alphabetically))
            }

            run {
                val clear1 = requireView().findViewById<ImageView>(ViewIds.sortIcon)
                if (clear1 != null) {
                    clear1.setOnClickListener { view: View? ->
                        this.onSearchClearClick(
                            view
                        )
                    }
                }
            }
        }

        run {
            val toggle = requireView().findViewById<ImageView>(ViewIds.searchFilterIcon)
            toggle?.setOnClickListener { toggle1: View? ->
                this.onSearchToggleClick(
                    view,
                    toggle1
                )
            }
        }

        run {
            val bulk = requireView().findViewById<Button>(ViewIds.bulkChangeButton)
            bulk.setOnClickListener { view: View ->
                this.onBulkChangeClick(
                    view
                )
            }
        }

        run {
            val filterToggle = requireView().findViewById<ImageView>(ViewIds.filterIcon)
            if (filterToggle != null) {
                // isReadOnly is read only once, here. Changing it later does not update this alpha
                // of 0.65 or 1.
                filterToggle.alpha = if (isReadOnly) 0.65f else 1f
            }
            filterToggle?.setOnClickListener { view: View ->
                this.onFilterToggleClick(
                    view
                )
            }

            if (filterToggle != null) {
                if (UserDefaultManager.getDefaultTimeoutSeconds()) {
                    // INVISIBLE rather than GONE, so the icon keeps its space and the toolbar
                    // layout does not shift.
                    filterToggle.visibility = View.INVISIBLE
                } else {
                    filterToggle.visibility = View.VISIBLE
                }
            }
        }

        run {
            val clear = requireView().findViewById<RelativeLayout>(ViewIds.clearFilterLayout)
            clear?.setOnClickListener { view: View ->
                this.onClearFilterClick(
                    view
                )
            }
        }

        if (!BrandFlags.isGoopsEnabled) {
            val imageView = requireView().findViewById<ImageView>(ViewIds.toolbarIcon)
            if (imageView != null) {
                // SRC_IN keeps the icon's shape and replaces its colour with the toolbar colour.
                // This applies only when the Goops brand flag is off.
                imageView.colorFilter =
                    PorterDuffColorFilter(
                        ContextCompat.getColor(view.context, R.color.prepping_toolbar_icons),
                        PorterDuff.Mode.SRC_IN
                    )
            }
        }

        val searchView = requireView().findViewById<SearchView>(ViewIds.searchView)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView, because filtering
                // already happens on each text change.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Non-empty text is stored and the current views are refreshed. Empty text clears
                // the query and reloads the whole item list instead.
                if (!TextUtils.isEmpty(newText)) {
                    searchQuery = newText
                    this@PreppingFragment.refreshViews()
                } else {
                    searchQuery = ""
                    reloadItemsList()
                }
                return true
            }
        })

        // Add a close listener
        searchView?.setOnCloseListener(object : SearchView.OnCloseListener, android.widget.SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                // Reset the filter icon
                val toggle = this@PreppingFragment.requireView()
                    .findViewById<ImageView>(ViewIds.searchFilterIcon)
                if (toggle != null) {
                    toggle.setImageResource(R.drawable.ic_search_filter_gray)
                }
                isFilterActive = false
                this@PreppingFragment.refreshItems()
                // Returning false keeps the SearchView's default close behaviour of clearing the
                // text and collapsing.
                return false
            }
        })


        presenter = object : PicassoCallback {
            override fun onSuccess() {
            }

            // The error message is shown only while the fragment is added and visible. Otherwise
            // the error is dropped without any message.
            override fun onError(e: Exception) {
                val activity = this@PreppingFragment.activity
                if (activity != null) {
                    val fragment: Fragment = this@PreppingFragment
                    if (fragment.isAdded() && fragment.isVisible()) {
                        val title = fragment.getString(R.string.missing_tutorial)
                        val message = fragment.getString(R.string.no_tutorials_message)
                        AlertDialogs.showMessage(activity, title, message)
                    }
                }
            }
        }
        val prepping_recycler = requireView().findViewById<KeyboardDismissingRecyclerView>(ViewIds.preppingRecyclerView)
        if (prepping_recycler != null) {
            prepping_recycler.setOnClickListener(this)
        }
        parentListener.onTitleChanged()


        val activity = getActivity()
        if (activity != null) {
            val main = requireView().findViewById<RelativeLayout>(ViewIds.root)
            // Both floating popups are anchored to the root layout. They are created only when an
            // activity is attached, so they stay null otherwise.
            tooltipPopup = FloatingViewPopup(
                activity,
                R.layout.view_tooltip,
                main
            )
            // change quantity dialog
            changeQuantityDialog = ArrowPopup(
                activity,
                R.layout.dialog_bulk_change_quantity,
                false
            )
            val main2 = requireView().findViewById<RelativeLayout>(ViewIds.root)
            groupsAdapter = FloatingViewPopup(
                activity,
                R.layout.prepping_print_options_layout,
                main2
            )
        }
        val rel_search = requireView().findViewById<RelativeLayout?>(ViewIds.root)
        rel_search?.requestFocus()


        val enableSearch = requireView().findViewById<RelativeLayout>(ViewIds.searchLayout)
        enableSearch?.setOnClickListener(this)

        val enableBulkChangeByQuantity =
            requireView().findViewById<LinearLayout>(ViewIds.bulkChangeLayout)
        enableBulkChangeByQuantity?.setOnClickListener(this)

        val preppingFooterTimestamp =
            requireView().findViewById<RelativeLayout>(ViewIds.footerTimestampLayout)
        preppingFooterTimestamp?.setOnClickListener(this)


        val coord = LocationProvider.getInstance().getLastLocation()
        var latitude: Number? = null
        var longitude: Number? = null
        // A last location counts only if it exists and is not marked failed. Otherwise the store's
        // coordinates are used, and weather loads only when both values are present.
        if (coord != null && !coord.isFailed) {
            latitude = coord.latitude
            longitude = coord.longitude
        } else {
            // Fall back to the store's coordinates
            val info = StoreManager.findStoreGoOps(this.context)
            latitude = info?.latitude
            longitude = info?.longitude
        }
        if (latitude != null && longitude != null) {
            eventListener?.loadWeather(latitude.toDouble(), longitude.toDouble())
            val activity = getActivity()
            if (activity != null) {
                // The observers use the activity as lifecycle owner, so they stay active for the
                // activity's lifetime rather than this view's.
                eventListener?.getErrorLiveData()?.observe(
                    activity,
                    Observer { error: String ->
                        this.hideLoadingViews(
                            error
                        )
                    })

                eventListener?.getWeatherLiveData()?.observe(
                    activity,
                    Observer { info: WeatherUiState ->
                        this.onInfoLoaded(
                            info
                        )
                    })
            }
        }

        val openWeatherDialog = requireView().findViewById<LinearLayout>(ViewIds.weatherLayout)
        openWeatherDialog?.setOnClick {
            // Any open search filter popup is closed before weather is shown.
            val dialog : ArrowPopup? = searchFilter
            dialog?.dismiss()

            AppLogger.logScreenEvent("Opening weather dialog", "Prepping page", "")
            var y = 0

            // y is the weather layout's top on screen, or 0 while weather is still being fetched.
            // Example: coords = [40, 312] gives y = 312.
            if (!isWeatherFetching()) {
                val coords = IntArray(2)
                requireView().findViewById<LinearLayout>(ViewIds.weatherLayout)
                    .getLocationOnScreen(coords)
                y = coords[1]
            }
            listener?.onCountChanged(y)
        }

        lifecycleScope.launchWhenStarted {
            fragmentViewModel.events.collect { event ->
                when (event) {
                    is FloatingViewEvent.OpenIngredientsView -> {
                        // When the view deselects on removal, the ingredient change is requested
                        // by the ingredient id as a string. Otherwise the item is selected by
                        // event.id. How-tos open in both cases.
                        if (event.view.deselectWhenRemoved) onRequestIngredientChange(event.data.ingredientId.toString())
                        else selectIngred(event.id)
                        openHowTos(event.data)
                    }

                    is FloatingViewEvent.OpenThawingView -> {
                        thawingAdapter.bindThawingItem(
                            data = event.data,
                            item = event.thawingItem,
                            updated = event.updated,
                            container = event.x,
                            timestamp = event.textView,
                            capacity = event.isCheckbox
                        )
                    }

                    is FloatingViewEvent.OpenAdhocSheet -> {
                        showAdHocSheet(event.item, event.type)
                    }
                    else -> {}
                }
            }
        }

    }

    override fun onSaveRequested() {
        dialogReference?.dismiss()
    }

    override fun showTooltip(text: String, parent: View) {
        // State is read before dismissing, because dismissing changes isShowing. A second call on
        // a visible tooltip therefore only closes it.
        var shouldShow = true
        // A tooltip that is already showing is only closed, not shown again
        if (tooltipPopup?.isShowing() == true) {
            shouldShow = false
        }
        // The new tooltip is shown from the dismiss callback, so it appears only after the old one
        // is gone.
        tooltipPopup?.dismissWithCallback {
            if (shouldShow) {
                tooltipPopup?.show(text, parent)
            }
        }
    }

    override fun hideTooltip() {
        tooltipPopup?.dismiss()
    }

    fun isWeatherFetching(): Boolean {
        return weatherFetching
    }

    fun showCountsDialog(forceShow: Boolean) {
        // An auto-print flag absorbs exactly one non-forced call: it is cleared and nothing is
        // shown. A forced call always shows the dialog and also clears the flag.
        if (autoPrint && !forceShow) {
            autoPrint = false
            return
        }
        autoPrint = false
        val associations = ArrayList<PreppingGroupItemsAssociation>()
        // One association per item per group. An item listed in two groups yields two entries.
        for (group in itemGroups) {
            for (data in group.items) {
                associations.add(PreppingGroupItemsAssociation(data.inventoryItemKey, group.groupName))
            }
        }
        // The dialog gets a copy, so later changes to allowAllByKey do not reach it.
        val allowMap = HashMap<String, Boolean>()
        for ((key, value) in allowAllByKey) {
            allowMap[key] = value
        }
        val supportFragmentManager = activity?.supportFragmentManager
        controller = PreppingCountsDialog.newInstance(
            locationKey,
            storeNumber,
            activityType,
            countItems,
            filteredCountItems,
            associations,
            containersValues,
            allowMap,
            title = "${thawingSchedule?.type} - ${thawingSchedule?.time}"
        )
        controller?.showsDialog
        // The dialog is shown only while attached to an activity. Its class name is used as the
        // tag.
        if (supportFragmentManager != null) {
            controller?.show(supportFragmentManager, PreppingCountsDialog::class.simpleName)
        }
    }

    override fun onItemClicked(preppingItemData: PreppingItemData) {
        showItemDetails(preppingItemData)
    }

    private fun onDialogClick(dialog: DialogInterface?, which: Int) {
    }

    companion object {

        fun create2(
            scheduleKey: String,
            thawingSchedule: PreppingThawingScheduleModel,
            preppingStatus: PreppingStatus,
            preppingCalendar: Calendar?
        ): PreppingFragment {
            val fragment = PreppingFragment()

            // Pass prepping variables to the fragment
            val bundle = Bundle()
            bundle.putString("PREPPING_IDENTIFIER", scheduleKey)
            bundle.putParcelable(
                "PREPPING_THAWING_SCHEDULE_KEY",
                thawingSchedule
            )
            // Unlike the bundle values, the status is set as a field and is not part of the
            // arguments.
            fragment.thawingStatus = preppingStatus
            bundle.putLong(
                "preppingTime",
                if (preppingCalendar != null) preppingCalendar.getTimeInMillis() else Date().getTime()
            )

            fragment.setArguments(bundle)
            return fragment
        }
    }

    interface PreppingFragmentListener {
        fun onLoadingChanged(value: Boolean)

        fun onDataChanged()

        /**
         * y is the weather layout's on-screen top, or 0 while weather is being fetched.
         */
        fun onCountChanged(y: Int)
    }
}
