/*
 * Shows one daily item report for a store location and lets the user page between days, edit
 * quantities on a floating number keyboard, switch location and submit the report. The launch
 * arguments carry a StoreConfig, and optionally a BriroBexReport, into a view model built in
 * onActivityCreated. That view model's LiveData then drives the item list, the totals row, the day
 * buttons, the status icon and the options menu, while each edited item flows back through
 * commitChangesToItem. Setup depends on lifecycle order: onAttach binds the host listeners,
 * onViewCreated builds the adapter and popups, and only then can onActivityCreated create the view
 * model and its observers. Pull-to-refresh asks the host to sync, and the report is reloaded when
 * a SyncCompletedEvent arrives on the event bus.
 */
package com.bridabex.goops.views.fragments.brirobex

import android.content.Context
import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.adapters.BriroBexReportAdapter
import app.adapters.LocationSpinnerAdapter
import app.events.EventBus
import inventory.core.InventoryModule
import app.printer3.SyncCompletedEvent
import app.ui.util.dpToPx
import format.NumberFormats
import app.inventory3.BriroBexItem
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import app.prepping.SyncAlarmScheduler
import app.prepping.UserDefaultManager
import app.model3.ItemStatus
import app.ui.brirobex.BriroBexPickerDialog
import app.popup.ProductionItemDetailsPopup
import app.popup.QuantityPopup
import permission.SessionTimeout
import app.util2.AppLogger
import app.util2.ProgressDialogManager
import app.util2.Utilities
import utils.formatDateUtcSharedFormat
import inventory.viewmodel.BriroBexReportViewModel
import viewmodelfactory.RetrofitDailyProductionReportViewModelFactory

import com.bridabex.goops.customviews.FloatingKeyboardView
import com.bridabex.goops.interfaces.SyncListener
import app.prepping2.ErrorReportingFragment
import com.bridabex.subops.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

/**
 * Fragment for the report screen; it also acts as the swipe refresh listener, so pulling the list
 * calls onRefresh.
 */
class BriroBexReportFragment : ErrorReportingFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach from the host activity, so it is ready in every later lifecycle callback.
     */
    private lateinit var parentListener: ErrorReportingFragment.ActionListener
    /**
     * Also taken from the host activity in onAttach; used to start a sync on pull-to-refresh and
     * after a successful submission.
     */
    private lateinit var syncListener: SyncListener

    /**
     * Created in onViewCreated; anything that touches it must run after that.
     */
    private lateinit var adapter: BriroBexReportAdapter

    /**
     * Both popups stay null when the fragment has no activity at view creation; every use goes
     * through a safe call, and the adapter receives the same possibly-null references.
     */
    private var layoutHelper: ProductionItemDetailsPopup? = null
    private var keyboardHelper: QuantityPopup? = null

    /**
     * Holds the event bus subscription; cleared in onDestroyView, and because clear() leaves the
     * container usable, a recreated view can add a new subscription to it.
     */
    private var pendingRequests = CompositeDisposable()
    /**
     * Null until onActivityCreated builds it, and it stays null when the store config argument or
     * InventoryModule.module is missing. All uses are safe calls, so in that case the screen
     * simply shows no report data.
     */
    private var viewModel: BriroBexReportViewModel? = null

    //This is for the store picker spinner, to prevent it from getting triggered unnecessarily
    private var spinnerTouched = false

    /**
     * Turns on the options menu, so onCreateOptionsMenu runs and can be run again through
     * invalidateOptionsMenu.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_daily_production_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //We register to the bus to reload our state when refreshing is finished
        registerToBus()

        // Pull-to-refresh only responds when UserDefaultManager.pullToSync is set; the refresh
        // listener is attached either way.
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_daily_production)?.isEnabled = UserDefaultManager.pullToSync
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_daily_production).setOnRefreshListener(this)

        // Pushes this screen's title, module name and icon to the host; the icon is only set when
        // a context is available.
        parentListener.onTitleChanged()
        parentListener.onNameChanged(view.context.getString(R.string.inventory_management_module_name))
        context?.let { parentListener.onIconChanged(ContextCompat.getDrawable(it, R.drawable.ic_daily_production)) }

        //We set up our keyboard and a popup to organize the edit mode

        view.findViewById<FloatingKeyboardView>(R.id.keyboard_daily_production_report)
                .keyboard = Keyboard(context, R.xml.floating_numbers_keyboard)

        // Both popups need the activity and are anchored to layout_daily_production_root;
        // QuantityPopup also gets the floating keyboard view it drives.
        val parentActivity = activity
        parentActivity?.let {
            layoutHelper = ProductionItemDetailsPopup(it, view.findViewById(R.id.layout_daily_production_root))

            keyboardHelper = QuantityPopup(it, view.findViewById(R.id.layout_daily_production_root),
                    view.findViewById(R.id.keyboard_daily_production_report))
        }

        // Tapping the bare root area closes the details popup and the quantity keyboard.
        view.findViewById<RelativeLayout>(R.id.layout_daily_production_root).setOnClickListener { onKeyboardAreaClick(it) }

        //If the user clicks anywhere there we hide the popups

        //We configure our recycler view
        val viewManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter gets the RecyclerView, its layout manager and both popups. Through its
        // listener, each changed item goes straight to the view model, a reset clears focus from
        // the search box, and a dismissal hides the soft keyboard.
        adapter = BriroBexReportAdapter(view.findViewById(R.id.recycler_daily_production_items),
                viewManager, layoutHelper, keyboardHelper, object : BriroBexReportAdapter.AdapterListener {
            override fun onValueChanged(position: Int, briroBexNomeItem: BriroBexItem) {
                viewModel?.commitChangesToItem(briroBexNomeItem)
            }

            override fun onReset() {
                view.findViewById<SearchView>(R.id.search_daily_production_items)?.clearFocus()
            }

            override fun onDismissed() {
                Utilities.hideKeyboard(activity)
            }
        })

        // The RecyclerView uses the same layout manager instance that was handed to the adapter.
        view.findViewById<RecyclerView>(R.id.recycler_daily_production_items).apply {
            layoutManager = viewManager
            adapter = this@BriroBexReportFragment.adapter
        }

        // The side menu's reports button lists the reports of every location in this screen's place.
        view.findViewById<RelativeLayout>(R.id.layout_side_menu_reports).setOnClickListener {
            // Replaces whatever fills this fragment's container (its own id) with
            // BriroBexReportsFragment and adds the step to the back stack, so Back returns here.
            parentFragmentManager.beginTransaction().replace(id, BriroBexReportsFragment()).addToBackStack(null).commit()
        }

        view.findViewById<RelativeLayout>(R.id.layout_previous_day)
                ?.setOnClickListener { onPreviousDayClick(it) }

        view.findViewById<RelativeLayout>(R.id.layout_next_day)
                ?.setOnClickListener { onNextDayClick(it) }

        view.findViewById<ImageView>(R.id.image_daily_production_report_status)
                ?.setOnClickListener { onStatusImageClick(it) }

        view.findViewById<SearchView>(R.id.search_daily_production_items)
                ?.setOnSearchClickListener { onSearchOpened(it) }

        // The filter follows every keystroke; a null text becomes "", which empties the filter.
        // Submitting returns true, so the event is consumed and nothing else happens.
        view.findViewById<SearchView>(R.id.search_daily_production_items)
                ?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String?): Boolean {
                        adapter.filter = newText ?: ""
                        return true
                    }

                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return true
                    }
                })
    }

    /**
     * Relies on the view already existing for viewLifecycleOwner. selectedReport is null when the
     * fragment was built with newInstance.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing store config, or a missing InventoryModule.module, ends setup here with no
        // view model and no observers.
        val storeConfig = (arguments?.getSerializable("ARG_DAILY_PRODUCTION_REPORT_STORE_CONFIG") as? StoreConfig)
                ?: return
        val selectedReport = arguments?.getParcelable<BriroBexReport>(
                "ARG_DAILY_PRODUCTION_REPORT_KEY")
        val inventoryModule = InventoryModule.module ?: return

        // The viewModels delegate keeps one view model per fragment and reuses it when the view is
        // recreated; the factory only runs when no view model exists yet.
        val vm: BriroBexReportViewModel by viewModels(
                factoryProducer = { RetrofitDailyProductionReportViewModelFactory(inventoryModule, storeConfig, selectedReport) }
        )

        viewModel = vm

        // editable drives the header sizes, the keyboard area, the side menu, the adapter footer
        // and the options menu.
        vm.editable.observe(viewLifecycleOwner) { onEditModeChanged(it) }

        // Must run after viewModel is assigned, because setupLocationSpinner returns at once while
        // it is null.
        setupLocationSpinner()

        // Captured by the observer lambda. The first non-null report is passed with true, so the
        // spinner moves to that report's location once; later reports, such as after day
        // navigation, pass false and leave the spinner alone.
        var locationSpinnerNotInitialized = true
        // Removing earlier observers first keeps a repeated call from stacking a second observer
        // on the same owner.
        vm.selectedBriroBexReport.removeObservers(viewLifecycleOwner)
        vm.selectedBriroBexReport.observe(viewLifecycleOwner) {
            observeSelectedReport(vm, it, locationSpinnerNotInitialized)
            if (it != null) {
                locationSpinnerNotInitialized = false
            }
        }

        vm.loading.removeObservers(viewLifecycleOwner)
        vm.loading.observe(viewLifecycleOwner) { observeLoadingHistoricalData(it) }
    }

    /**
     * Rebuilt whenever invalidateOptionsMenu is called, which happens on every report change and
     * edit mode change.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is cleared and all three actions are hidden first, so each branch only has to
        // reveal what it needs.
        menu.clear()

        inflater.inflate(R.menu.menu_daily_production_report, menu)
        val reviewMenuItem = menu.findItem(R.id.action_review_daily_production_report)
        val editMenuItem = menu.findItem(R.id.action_edit_daily_production_report)
        val submitMenuItem = menu.findItem(R.id.action_submit_daily_production_report)
        reviewMenuItem.isVisible = false
        editMenuItem.isVisible = false
        submitMenuItem.isVisible = false

        //Submitted and empty reports get no review, edit or submit actions
        val isSubmittedReport = viewModel?.isReportSubmitted() ?: false
        if (!isSubmittedReport) {
            val isEmptyReport = (viewModel?.isReportEmpty()) ?: false
            if (isEmptyReport) {
                parentListener.onPrintStarted()
                return
            }

            viewModel?.editable?.value?.let { editable ->
                if (editable) {
                    //We show the review button
                    parentListener.onDismissRequested()
                    // The action views are expected to be TextViews; if one is not, the item is
                    // still visible but gets no text or click handler.
                    reviewMenuItem.isVisible = true

                    (reviewMenuItem.actionView as? TextView)?.text = getString(R.string.daily_production_report_action_review)
                    (reviewMenuItem.actionView as? TextView)?.setOnClickListener { onReviewClick(it) }
                } else {
                    parentListener.onDismissRequested()
                    editMenuItem.isVisible = true

                    //We can now set up the text for it
                    (editMenuItem.actionView as? TextView)?.text = getString(R.string.edit_action)

                    //The menu button triggers the edit mode, so we have to manage the click here
                    (editMenuItem.actionView as? TextView)?.setOnClickListener { onEditClick(it) }

                    //We also show the option to submit the report
                    submitMenuItem.isVisible = true

                    (submitMenuItem.actionView as? TextView)?.text = getString(R.string.daily_production_report_action_submit)
                    (submitMenuItem.actionView as? TextView)?.setOnClickListener { onSubmitClick(it) }
                }
            }
        } else {
            parentListener.onPrintStarted()
        }
    }

    /**
     * Both casts throw ClassCastException when the host activity lacks the interface, so this
     * fragment can only be attached to an activity implementing ActionListener and SyncListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentListener = try {
            activity as ErrorReportingFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement MvvmFragmentListener")
        }

        syncListener = try {
            activity as SyncListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement syncListener")
        }
    }

    /**
     * The spinner is stopped right away. The data reload happens later, when the bus delivers the
     * SyncCompletedEvent.
     */
    override fun onRefresh() {
        // The same indicator is also switched off at the end of observeSelectedReport. Besides the
        // host sync, SyncAlarmScheduler.resyncIfStale is asked to resync.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_daily_production)?.isRefreshing = false

        //We fire a sync when the user pulls to refresh
        syncListener.triggerSync(true)
        SyncAlarmScheduler.resyncIfStale()
    }

    override fun onPause() {
        super.onPause()

        // The host gets onShowDetails when the screen pauses and onHideDetails when it resumes.
        parentListener.onShowDetails()
    }

    override fun onResume() {
        super.onResume()

        // Re-sent on every resume, so coming back through the back stack restores the host's
        // level, search text and title.
        parentListener.onLevelChanged(19)
        parentListener.onSearchChanged(getString(R.string.daily_production_report_picker_reports))

        parentListener.onTitleChanged()
        parentListener.onHideDetails()
    }

    override fun onDestroyView() {
        // Bus subscriptions made in onViewCreated are released with the view.
        pendingRequests.clear()
        super.onDestroyView()
    }

    /**
     * Assigning filter to itself goes through the adapter's property setter, so the current filter
     * is applied again when the search box opens.
     */
    private fun onSearchOpened(view: View) {
        adapter.filter = adapter.filter
    }

    /**
     * Only a report whose status is Modified can be reset; a tap with any other status, or with no
     * report, does nothing. The reset itself runs only on the dialog's positive button.
     */
    private fun onStatusImageClick(statusImage: View) {
        //We show a confirmation dialog to reset the current report
        if (viewModel?.selectedBriroBexReport?.value?.status == ItemStatus.Modified) {
            context?.let {
                AlertDialog.Builder(it, R.style.MaterialAlertDialogStyle)
                        .setTitle(getString(R.string.daily_production_report_reset_title))
                        .setMessage(getString(R.string.daily_production_report_reset_message))
                        .setPositiveButton(getString(R.string.reset)) { _, _ ->
                            viewModel?.resetBriroBexReport()
                        }
                        .setNegativeButton(getString(R.string.cancel), null)
                        .create()
                        .show()
            }
        }
    }

//------------------ UI ------------------

    private fun applyEditMode(editable: Boolean) {
        // Rebuilds the menu so that the review or edit and submit actions match the new mode.
        activity?.invalidateOptionsMenu()

        if (editable) {
            // In edit mode the fixed headers grow from 14sp to 18sp. The three auto-size headers
            // then fit their text between 13sp and 18sp in 1sp steps, against 13sp to 14sp outside
            // edit mode.
            requireView().findViewById<TextView>(R.id.text_header_item_name).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            requireView().findViewById<TextView>(R.id.text_header_made).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(requireView().findViewById(R.id.text_header_morning_left), 13, 18, 1, TypedValue.COMPLEX_UNIT_SP)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(requireView().findViewById(R.id.text_header_bad_labels), 13, 18, 1, TypedValue.COMPLEX_UNIT_SP)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(requireView().findViewById(R.id.text_header_evening_left), 13, 18, 1, TypedValue.COMPLEX_UNIT_SP)

            requireView().findViewById<TextView>(R.id.text_header_carry_over).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            requireView().findViewById<TextView>(R.id.text_header_throw_away).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

            //The sidemenu buttons get hidden to make way for the keyboard
            requireView().findViewById<RelativeLayout>(R.id.layout_side_menu_reports).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.layout_side_menu_navigation).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.layout_side_menu_summary).visibility = View.GONE

            //We use the entire screnn for the transparent keyboard area
            requireView().findViewById<ConstraintLayout>(R.id.layout_keyboard_area).layoutParams.height = 0
        } else {
            // Leaving edit mode closes the quantity keyboard with an empty completion callback.
            keyboardHelper?.dismissWithKeyboard { }

            requireView().findViewById<TextView>(R.id.text_header_item_name).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            requireView().findViewById<TextView>(R.id.text_header_made).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(requireView().findViewById(R.id.text_header_morning_left), 13, 14, 1, TypedValue.COMPLEX_UNIT_SP)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(requireView().findViewById(R.id.text_header_bad_labels), 13, 14, 1, TypedValue.COMPLEX_UNIT_SP)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(requireView().findViewById(R.id.text_header_evening_left), 13, 14, 1, TypedValue.COMPLEX_UNIT_SP)

            requireView().findViewById<TextView>(R.id.text_header_carry_over).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            requireView().findViewById<TextView>(R.id.text_header_throw_away).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

            //The sidemenu buttons are shown again
            requireView().findViewById<RelativeLayout>(R.id.layout_side_menu_reports).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.layout_side_menu_navigation).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.layout_side_menu_summary).visibility = View.VISIBLE

            //The keyboard area gets its regular height back
            requireView().findViewById<ConstraintLayout>(R.id.layout_keyboard_area).layoutParams.height = 60.dpToPx()
        }

        // The adapter footer is only enabled in edit mode.
        adapter.footerEnabled = editable
    }

    /**
     * Each total is a sum over the current items. A null per-item value counts as 0, and a missing
     * list gives 0; for example, made values of 3 and 5 show "8". Remaining value uses the
     * currency format, and the rest use the integer format.
     */
    private fun updateTotals() {
        val vm = viewModel ?: return

        requireView().findViewById<TextView>(R.id.text_total_made).text = NumberFormats.integerFormat
                .format(vm.briroBexItems.value
                        ?.sumOf { it.made } ?: 0)

        // The carried-over total is only shown when it is positive, prefixed with "+": items
        // carrying 2 and 0 show "+2". An all-zero total is hidden with INVISIBLE, which keeps its
        // space in the layout.
        if ((vm.briroBexItems.value
                        ?.sumOf { it.carriedOverFromPreviousDay } ?: 0) > 0) {
            requireView().findViewById<TextView>(R.id.text_total_carried_over).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.text_total_carried_over).text = "+${NumberFormats.integerFormat
                    .format(vm.briroBexItems.value?.sumOf { it.carriedOverFromPreviousDay })}"
        } else {
            requireView().findViewById<TextView>(R.id.text_total_carried_over).visibility = View.INVISIBLE
        }

        requireView().findViewById<TextView>(R.id.text_total_bad_labels).text = NumberFormats.integerFormat
                .format(vm.briroBexItems.value
                        ?.sumOf { it.getEffectiveBadLabels() } ?: 0)

        requireView().findViewById<TextView>(R.id.text_total_evening_left).text = NumberFormats.integerFormat
                .format(vm.briroBexItems.value
                        ?.sumOf { it.eveningLeft ?: 0 } ?: 0)

        requireView().findViewById<TextView>(R.id.text_total_morning_left).text = NumberFormats.integerFormat
                .format(vm.briroBexItems.value
                        ?.sumOf { it.morningLeft ?: 0 } ?: 0)

        requireView().findViewById<TextView>(R.id.text_total_out_of_stock).text = NumberFormats.integerFormat
                .format(vm.briroBexItems.value
                        ?.sumOf { it.remainingAfterMorning ?: 0 } ?: 0)

        requireView().findViewById<TextView>(R.id.text_total_remaining_value).text = NumberFormats.currencyFormat
                .format(vm.briroBexItems.value
                        ?.sumOf { it.remainingValue ?: 0.0 } ?: 0.0)

        requireView().findViewById<TextView>(R.id.text_total_carry_over).text = NumberFormats.integerFormat
                .format(vm.briroBexItems.value
                        ?.sumOf { it.carryOver ?: 0 } ?: 0)

        requireView().findViewById<TextView>(R.id.text_total_throw_away).text = NumberFormats.integerFormat
                .format(vm.briroBexItems.value
                        ?.sumOf { it.throwAway ?: 0 } ?: 0)
    }

    /**
     * Without store configs the location row is hidden and no listeners are attached. Otherwise
     * the spinner lists vm.storeConfigs, with the footer text handed to LocationSpinnerAdapter.
     */
    private fun setupLocationSpinner() {
        val vm = viewModel ?: return
        if (!vm.hasStoreConfigs()) {
            //Not multiple store config support
            requireView().findViewById<LinearLayout>(R.id.layout_location_selector).visibility = View.GONE
            return
        }

        val activity = activity ?: return
        requireView().findViewById<Spinner>(R.id.spinner_location_selector).adapter = LocationSpinnerAdapter(activity, vm.storeConfigs, getString(R.string.daily_production_report_location_selector_footer))
        requireView().findViewById<Spinner>(R.id.spinner_location_selector).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // spinnerTouched absorbs selection callbacks that come without a touch, such as
                // the one after the adapter is set. Such a callback only arms the flag, so the
                // next selection acts.
                if (spinnerTouched) {
                    // With 3 configs, positions 0 to 2 drop the item observers and switch to that
                    // config. Position 3 or higher puts the spinner back on the current config and
                    // opens the report picker.
                    if (position < vm.storeConfigs.size) {
                        //We switch to the selected sublocation
                        observeLiveData()
                        vm.switchSubLocation(vm.storeConfigs[position])
                    } else {
                        //We open the daily production reports picker so the user can pick another location
                        spinnerTouched = false
                        requireView().findViewById<Spinner>(R.id.spinner_location_selector).setSelection(vm.storeConfigs.indexOf(vm.storeConfig))

                        val picker = BriroBexPickerDialog.create()
                        picker.show(activity.supportFragmentManager, BriroBexPickerDialog::class.simpleName)
                    }
                } else {
                    spinnerTouched = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        // Returns false so the spinner still handles the touch and opens normally.
        requireView().findViewById<Spinner>(R.id.spinner_location_selector).setOnTouchListener { _, _ ->
            spinnerTouched = true
            false
        }
        requireView().findViewById<Spinner>(R.id.spinner_location_selector)
                .setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        // The item popovers are closed whenever the spinner gains focus.
                        adapter.dismissPopovers()
                    }
                }

        // A tap anywhere on the location row opens the spinner.
        requireView().findViewById<LinearLayout>(R.id.layout_location_selector).setOnClickListener {
            requireView().findViewById<Spinner>(R.id.spinner_location_selector)
                    .performClick()
        }

        requireView().findViewById<LinearLayout>(R.id.layout_location_selector).visibility = View.VISIBLE
    }

//------------------ Regular ------------------

    private fun clearSearch() {
        // Setting the query with submit true also fires the query text listener, which resets the
        // adapter filter to "".
        val searchView = view?.findViewById<SearchView>(R.id.search_daily_production_items)
        searchView?.setQuery("", true)
        searchView?.clearFocus()

        //We leave the edit mode
        viewModel?.setEditMode(false)
    }

    /**
     * Bound to reportLocked in observeSelectedReport. The emitted value is applied as is to the
     * enabled state of the next-day container, button and icon.
     */
    private fun observeNextDayAvailable(isNextDayAvailable: Boolean) {
        requireView().findViewById<RelativeLayout>(R.id.layout_next_day).isEnabled = isNextDayAvailable
        requireView().findViewById<Button>(R.id.button_next_day).isEnabled = isNextDayAvailable
        requireView().findViewById<ImageView>(R.id.image_next_day).isEnabled = isNextDayAvailable
    }

    /**
     * Bound to previousDayLocked; the value is applied as is to the previous-day container, icon
     * and button.
     */
    private fun observePreviousDayAvailable(isPreviousDayAvailable: Boolean) {
        requireView().findViewById<RelativeLayout>(R.id.layout_previous_day).isEnabled = isPreviousDayAvailable
        requireView().findViewById<ImageView>(R.id.image_previous_day).isEnabled = isPreviousDayAvailable
        requireView().findViewById<Button>(R.id.button_previous_day).isEnabled = isPreviousDayAvailable
    }

    private fun observeLoadingHistoricalData(loading: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progress_historical_data).visibility =
                if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Removes the observers of briroBexItems, previousDayLocked and reportLocked. It runs before
     * each day, location or reload change, so the next report can register fresh observers without
     * duplicates.
     */
    private fun observeLiveData() {
        viewModel?.briroBexItems?.removeObservers(viewLifecycleOwner)
        viewModel?.previousDayLocked?.removeObservers(viewLifecycleOwner)
        viewModel?.reportLocked?.removeObservers(viewLifecycleOwner)
    }

    /**
     * Runs for each emission of selectedBriroBexReport. It rebinds the per-report observers and
     * resets the date, status icon, empty placeholder, spinner, edit mode and menu for the new
     * report.
     */
    private fun observeSelectedReport(vm: BriroBexReportViewModel, selectedReport: BriroBexReport?, locationSpinnerNotInitialized: Boolean) {
        requireView().findViewById<TextView>(R.id.text_report_date).text = selectedReport?.reportDate?.formatDateUtcSharedFormat()
                ?: ""

        observeLiveData()

        // Items are shown sorted by name. On every emission, each shown item is committed back to
        // the view model and the totals are recomputed.
        vm.briroBexItems.observe(viewLifecycleOwner) { items ->
            adapter.items = items.sortedBy { it.name }

            adapter.items.forEach {
                vm.commitChangesToItem(it)
            }

            //We update the totals as well
            updateTotals()

            //If the report is empty but has items, we reload the same day
            if (vm.isEmptyReportWithItems(selectedReport, items)) {
                // Observers are dropped before reloading, and the reloaded report's emission
                // registers them again.
                observeLiveData()
                vm.reloadSameDay()
            }
        }

        vm.previousDayLocked.observe(viewLifecycleOwner) { observePreviousDayAvailable(it) }
        vm.reportLocked.observe(viewLifecycleOwner) { observeNextDayAvailable(it) }

        // The status icon comes from the report; a null report clears it.
        requireView().findViewById<ImageView>(R.id.image_daily_production_report_status).let {
            it.setImageDrawable(selectedReport?.getStatusDrawable(it.context))
        }

        // An Empty status shows the placeholder and hides the list as INVISIBLE; any other status
        // removes the placeholder and shows the list.
        if (selectedReport?.status == ItemStatus.Empty) {
            requireView().findViewById<TextView>(R.id.text_empty_report).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.layout_empty_report).visibility = View.VISIBLE

            requireView().findViewById<RecyclerView>(R.id.recycler_daily_production_items).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.layout_empty_report).visibility = View.GONE

            requireView().findViewById<RecyclerView>(R.id.recycler_daily_production_items).visibility = View.VISIBLE
        }

        // The flag is disarmed so that this programmatic selection does not switch location. The
        // target is the first config whose locationNumber matches the report's.
        if (selectedReport != null && locationSpinnerNotInitialized) {
            spinnerTouched = false
            requireView().findViewById<Spinner>(R.id.spinner_location_selector).setSelection(
                    vm.storeConfigs.indexOf(vm.storeConfigs
                            .firstOrNull { it.locationNumber == selectedReport.locationNumber })
            )
        }

        // Edit mode follows isReportEditable again on every report emission.
        if (vm.isReportEditable()) {
            vm.setEditMode(true)
        } else {
            vm.setEditMode(false)
        }

        activity?.invalidateOptionsMenu()

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_daily_production)?.isRefreshing = false
    }

    /**
     * A progress dialog covers the request. The operator name, or "" when there is none, is sent
     * as the session key, with the current time as the completion date. The three callbacks handle
     * success, failure and queued, and each first dismisses the progress dialog. Retry in the
     * failure and queued dialogs calls submitReport again with the same context, showing a new
     * progress dialog and taking a new date.
     */
    private fun submitReport(context: Context) {
        ProgressDialogManager.getInstance().show(parentFragmentManager,
                getString(R.string.daily_production_report_submit_progress))

        val sessionKey = SessionTimeout(context).getOperatorName() ?: ""
        val completeDate = Date()

        viewModel?.submitReport(sessionKey, completeDate,
                {
                    //We show the success screen
                    ProgressDialogManager.getInstance().dismiss()

                    Toast.makeText(context, R.string.daily_production_report_submit_success, Toast.LENGTH_LONG)
                            .show()

                    //We trigger a sync
                    syncListener.triggerSync(false)
                },
                {
                    //We show the failure screen, which allows us to try again
                    ProgressDialogManager.getInstance().dismiss()

                    AlertDialog.Builder(context, R.style.MaterialAlertDialogStyle)
                            .setTitle(getString(R.string.str_error))
                            .setMessage(getString(R.string.daily_production_report_submit_failed_message))
                            .setPositiveButton(getString(R.string.retry)) { _, _ ->
                                submitReport(context)
                            }
                            .setNegativeButton(getString(R.string.cancel), null)
                            .create()
                            .show()
                },
                {
                    //We show that the report was queued
                    ProgressDialogManager.getInstance().dismiss()

                    AlertDialog.Builder(context, R.style.MaterialAlertDialogStyle)
                            .setTitle(getString(R.string.daily_production_report_queued_title))
                            .setMessage(getString(R.string.daily_production_report_queued_message))
                            .setPositiveButton(getString(R.string.retry)) { _, _ ->
                                submitReport(context)
                            }
                            .setNegativeButton(getString(R.string.ok), null)
                            .create()
                            .show()
                })
    }

    /**
     * Submission only proceeds outside edit mode; a null editable value is ignored too.
     * allItemsEditable decides whether the report counts as complete: if so, a confirmation dialog
     * is shown, and if not, a warning is shown instead.
     */
    private fun onSubmitRequested() {
        if (viewModel?.editable?.value == false) {
            context?.let { context ->
                val isComplete = viewModel?.allItemsEditable() ?: false
                if (isComplete) {
                    //The report is complete, so we can submit it
                    AlertDialog.Builder(context, R.style.MaterialAlertDialogStyle)
                            .setTitle(getString(R.string.daily_production_report_submit_title))
                            .setMessage(getString(R.string.daily_production_report_submit_message))
                            .setPositiveButton(getString(R.string.submit)) { _, _ ->
                                submitReport(context)
                            }
                            .setNegativeButton(getString(R.string.cancel), null)
                            .create()
                            .show()
                } else {
                    //The report is still incomplete, so we have to warn the user
                    AlertDialog.Builder(context, R.style.MaterialAlertDialogStyle)
                            .setTitle(getString(R.string.daily_production_report_incomplete_title))
                            .setMessage(getString(R.string.daily_production_report_incomplete_message))
                            .setPositiveButton(getString(R.string.ok), null)
                            .create()
                            .show()
                }
            }
        }
    }

//------------------ Listeners ------------------

    private fun onEditModeChanged(editable: Boolean?) {
        // A null value is ignored. Totals are recomputed only when leaving edit mode, so they pick
        // up the values entered while editing.
        editable?.let {
            applyEditMode(it)
            if (!editable) {
                updateTotals()
            }
        }
    }

    private fun onPreviousDayClick(previousButton: View) {
        // Observers are dropped before the day changes, and the new report's emission rebinds
        // them.
        observeLiveData()

        viewModel?.goToPreviousDay()

        //We disable the navigation until the availability of the new day is known
        requireView().findViewById<RelativeLayout>(R.id.layout_previous_day).isEnabled = false
        requireView().findViewById<ImageView>(R.id.image_previous_day).isEnabled = false
        requireView().findViewById<Button>(R.id.button_previous_day).isEnabled = false

        layoutHelper?.hideWithAnimation()
        keyboardHelper?.dismissWithKeyboard()
    }

    private fun onNextDayClick(nextButton: View) {
        observeLiveData()

        // Only the next-day container is disabled here; observeNextDayAvailable sets the
        // container, button and icon once reportLocked emits.
        viewModel?.goToNextDay()

        //We disable the navigation until the availability of the new day is known
        requireView().findViewById<RelativeLayout>(R.id.layout_next_day).isEnabled = false

        // Both popups are closed so that none stays open over an item of the previous day.
        layoutHelper?.hideWithAnimation()
        keyboardHelper?.dismissWithKeyboard()
    }

    private fun onKeyboardAreaClick(keyboardSectionView: View) {
        layoutHelper?.hideWithAnimation()
        keyboardHelper?.dismissWithKeyboard()
    }

    private fun onSubmitClick(submitButtonView: View) {
        onSubmitRequested()
    }

    private fun onEditClick(editButtonView: View) {
        viewModel?.setEditMode(true)
    }

    private fun onReviewClick(reviewButtonView: View) {
        // clearSearch empties the filter and also leaves edit mode, so review brings back the edit
        // and submit actions.
        clearSearch()
    }

//------------------ Events ------------------

    private fun registerToBus() {
        // When no bus instance exists, nothing subscribes, and finished syncs will not reload this
        // screen. Events are delivered on the main thread, so onBusEvent can touch the view model
        // safely.
        val bus = EventBus.getInstance()
        if (bus != null) {
            pendingRequests.add(bus
                    .events
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { event -> onBusEvent(event) })
        }
    }

    /**
     * A SyncCompletedEvent on the bus marks the end of a refresh. Any other event is ignored.
     */
    private fun onBusEvent(event: Any) {
        //When refreshing is finished we reload the same day
        if (event is SyncCompletedEvent) {
            AppLogger.logScreenEvent("Finished refreshing...", BriroBexReportFragment::class.java.simpleName, "")
            // Logs the event, then reloads the currently shown day.
            viewModel?.reloadSameDay()
        }
    }

//------------------ Factories ------------------

    companion object {
        /**
         * The argument key must match the one read in onActivityCreated. Without a report
         * argument, the view model factory receives a null selectedReport.
         */
        fun newInstance(storeConfig: StoreConfig): BriroBexReportFragment {
            val fragment = BriroBexReportFragment()
            val args = Bundle()
            args.putSerializable("ARG_DAILY_PRODUCTION_REPORT_STORE_CONFIG", storeConfig)
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores both arguments, so the view model opens on the given report instead of receiving
         * null.
         */
        fun newInstanceForReport(storeConfig: StoreConfig, briroBexReport: BriroBexReport): BriroBexReportFragment {
            val fragment = BriroBexReportFragment()
            val args = Bundle()
            args.putSerializable("ARG_DAILY_PRODUCTION_REPORT_STORE_CONFIG", storeConfig)
            args.putParcelable("ARG_DAILY_PRODUCTION_REPORT_KEY", briroBexReport)
            fragment.arguments = args
            return fragment
        }
    }
}
