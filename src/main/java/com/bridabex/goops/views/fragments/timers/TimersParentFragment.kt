/*
 * Hosts either a dashboard (grid) or a history (list) child fragment in R.id.container and lets
 * the user switch between them, tinting or hiding the toggle buttons depending on isTablet. The
 * host activity is cast to three listener interfaces in onAttach, and those listeners then drive
 * its toolbar and navigation from onCreateView, onResume and the templates LiveData. A shared
 * selectedDate, always a local midnight, feeds the date label and the previous/next day buttons,
 * which act only while the history fragment is in the container; stepping back can start an
 * offline sync before filtering. Printer status arrives through an event bus subscription kept in
 * a CompositeDisposable and disposed in onDestroy.
 */
package com.bridabex.goops.views.fragments.timers

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders

import app.viewmodel.TemplateListViewModel
import app.styleable.TimersHistoryFiltersDialog
import app.prepping.OfflineDataManager
import app.prepping.StoreManager
import app.timerdialog.TimersDashboardFragment
import app.timerdialog.TimersHistoryFragment
import app.printer3.PrinterServiceStatus
import app.printer3.SyncCompletedEvent
import app.printer3.TimersRefreshedEvent
import app.ui.PrinterListener as PrinterConnectionListener
import app.util4.BrandFlags
import app.prepping2.ErrorReportingFragment
import app.util4.RepositoryProvider
import app.util2.Utilities
import app.util4.formatDayAndDate
import app.util4.formatDateYearless
import app.preferences.AppPreferences
import app.util2.AppLogger
import app.events.EventBus

import com.bridabex.goops.Loading.LoadingFragment
import com.bridabex.goops.printer.ConnectionSettingsFragment
import com.bridabex.goops.printer.LabelSizeDialogFragment
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.activities.RequestExactAlarmPermissionActivity
import com.bridabex.subops.R

import java.util.Calendar
import java.util.Date

/**
 * Implements the filter dialog callback so that the dialog opened by openFilterDialog can send
 * sort and status choices back to the list fragment.
 */
class TimersParentFragment : LoadingFragment(), TimersHistoryFiltersDialog.FilterCallback {
    /**
     * Assigned in onAttach and used by onCreateView, onResume, the LiveData observer and
     * onDestroy, so any use before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var parentListener: ErrorReportingFragment.ActionListener
    private var printerConnectionListener: PrinterConnectionListener? = null
    private var printerSettingsListener: ConnectionSettingsFragment.PrinterSettingsListener? = null
    /**
     * One-shot flag: handlePrinterStatus clears it on the first PrinterServiceStatus, so the
     * settings dialog can open at most once per fragment instance.
     */
    private var shouldShowPrinterSettings = true
    /**
     * Holds the bus subscription until onDestroy disposes it; a disposed CompositeDisposable also
     * disposes anything added to it afterwards.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Read by the grid and list click handlers so that tapping the view already shown does not
     * rebuild it.
     */
    private var isGridView = true
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructed
     * this fragment; the sync callback uses it to run its view updates there.
     */
    private val handler = Handler()
    /**
     * Read once when the instance is built; later changes to SubWayApplication.firstRunDone are
     * not seen. It selects toolbar text, button labels, and visibility versus tinting of the
     * toggle buttons.
     */
    private var isTablet = SubWayApplication.firstRunDone
    // Track if we have any timers available
    private var hasTimers = false
    /**
     * Built in onCreateView from a repository factory and scoped to this fragment.
     */
    private lateinit var timersLiveViewModel: TemplateListViewModel
    /**
     * Set in onCreate by resetSelectedDateToToday, which must happen before onViewCreated calls
     * updateDateLabel.
     */
    private lateinit var selectedDate: Date
    /**
     * May stay null, which turns off the store-update lookup in the previous-day handler and
     * always forces a sync there.
     */
    private var timeZoneId: String? = null
    /**
     * Each switch creates a new child, and these references are never cleared, so one can point at
     * a fragment that is no longer in the container.
     */
    private var gridFragment: TimersDashboardFragment? = null
    private var listFragment: TimersHistoryFragment? = null

    init {
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each cast failure is rethrown with a message naming the required interface; the host
        // activity must implement all three or the attach fails.
        parentListener = try {
            activity as ErrorReportingFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$activity must implement MvvmFragmentListener"
            )
        }
        printerConnectionListener = try {
            activity as PrinterConnectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$activity must implement PrinterConnectionListener"
            )
        }
        printerSettingsListener = try {
            activity as ConnectionSettingsFragment.PrinterSettingsListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$activity must implement PrinterSettingsListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so selectedDate is ready for the first updateDateLabel call
        // in onViewCreated.
        resetSelectedDateToToday()
        timeZoneId = StoreManager.getTimeZoneId(context)
        context?.let {
            Utilities.refresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val parent =
            buildLayout(inflater, R.layout.fragment_parent_timers, R.color.white)
        parentListener.onTitleChanged()
        val factory = RepositoryProvider.createTimerAssignmentUseCase(requireContext())
        // ViewModelProviders.of(this, factory) ties the ViewModel to this fragment, so it survives
        // configuration changes along with it.
        timersLiveViewModel = ViewModelProviders.of(this, factory).get(TemplateListViewModel::class.java)
        observeTimers()
        showContent()
        return parent
    }

    // Observe timers to update the parent navigation
    private fun observeTimers() {
        // A null or empty list gives hasTimers false and calls onPrintStarted; a list with at
        // least one timer calls onSubmitPressed instead.
        timersLiveViewModel.templates.observe(viewLifecycleOwner) { timers ->
            hasTimers = !timers.isNullOrEmpty()
            updateParentNavigation()
        }
    }

    /**
     * Also called from onResume, so navigation shows the last known hasTimers value before the
     * LiveData emits again.
     */
    private fun updateParentNavigation() {
        if (hasTimers) {
            parentListener.onSubmitPressed()
        } else {
            parentListener.onPrintStarted()
        }
    }

    // Filter dialog implementation
    override fun onFiltersApplied(order: String, criteria: Set<String>, statusCode: String?) {
        // Apply sort
        if (statusCode != null) {
            // Sorting runs only when a status code comes back; if no list fragment was ever
            // created, the safe calls make this a no-op.
            listFragment?.timerListViewModel?.sortBy(statusCode, order)
        }

        // Apply criteria
        if (criteria != null && criteria.isNotEmpty()) {
            // An empty set leaves the enabled statuses as they were instead of clearing them.
            listFragment?.timerListViewModel?.setEnabledStatuses(criteria)
        }
    }

    /**
     * Passes this fragment as the callback. When no activity is attached, the transaction is null
     * and the dialog is not shown.
     */
    private fun openFilterDialog() {
        val fm = activity?.supportFragmentManager
        val transaction = fm?.beginTransaction()
        val dialog: DialogFragment = TimersHistoryFiltersDialog.newInstance(this)
        if (transaction != null) {
            dialog.show(transaction, TimersHistoryFiltersDialog::class.java.simpleName)
        }
    }

    /**
     * Events are subscribed on the io scheduler and observed on the main thread, so onBusEvent may
     * touch views. Because onViewCreated calls this, each recreated view adds another subscription
     * to the same composite.
     */
    private fun registerToBus() {
        val eventBus = EventBus.getInstance()
        if (eventBus != null) {
            disposables.add(
                eventBus.events
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { `object` -> onBusEvent(`object`) }
            )
        }
    }

    /**
     * Only PrinterServiceStatus is handled, and in kiosk mode even that is ignored; every other
     * event type falls through silently.
     */
    private fun onBusEvent(event: Any?) {
        when (event) {
            is PrinterServiceStatus -> {
                if (Utilities.isKioskMode()) {
                    return
                }

                handlePrinterStatus(event)
            }
        }
    }

    /**
     * For example, if the first status says the printer is disconnected, the settings dialog opens
     * in PRINT mode and the flag clears. If the first status says it is connected, no dialog
     * opens, yet the flag still clears, so a later disconnection opens nothing.
     */
    private fun handlePrinterStatus(status: PrinterServiceStatus) {
        if (shouldShowPrinterSettings) {
            if (!status.isPrinterConnected()) {
                printerSettingsListener?.showPrinterSettingsDialog(
                    PrinterDialogParentFragment.Mode.PRINT
                )
            }
            shouldShowPrinterSettings = false
        }
    }

    /**
     * Notifies the activity while the listener references are still set, then drops the references
     * and ends the bus subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        parentListener.onPrintStarted()
        printerConnectionListener?.onPrinterConnected()
        printerConnectionListener = null
        printerSettingsListener = null
        disposables.dispose()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * The toolbar is reapplied on every resume. A tablet gets the timers title and the add_timer
     * label; a phone gets an empty title and the shorter add label.
     */
    override fun onResume() {
        super.onResume()
        parentListener.onTitleChanged()

        // Update the parent navigation for the current timers
        updateParentNavigation()

        // The top bar title is only shown on tablets
        parentListener.onCodeEntered(
            if (isTablet) getString(R.string.timers) else ""
        )

        parentListener.onSearchChanged(
            getString(R.string.history)
        )

        parentListener.onLabelChanged(
            getString(if (isTablet) R.string.add_timer else R.string.add)
        )
        parentListener.onCountChanged(16)
        context?.let {
            parentListener.onIconChanged(
                ContextCompat.getDrawable(it, R.drawable.ic_timers_toolbar)
            )
        }
        parentListener.onNoteAdded()
        // Forces a background sync with no loading UI on every resume; its callback only logs.
        OfflineDataManager.runAutoSync(
            requireContext(),
            forceSync = true,
            show_loading = false
        ) { _, _ ->
            AppLogger.logScreenEvent(
                "Sync callback",
                TimersParentFragment::class.java.simpleName,
                ""
            )
        }
    }

    /**
     * Sends the print request to the child fragment that matches the mode; any other mode, or a
     * child that was never created, does nothing.
     */
    fun onPrintLabelRequested(
        mode: LabelSizeDialogFragment.MODE,
        printableBox: PrintableBox
    ) {
        if (mode == LabelSizeDialogFragment.MODE.TIMERS_DASHBOARD) {
            gridFragment?.printOrConnect(printableBox)
        } else if (mode == LabelSizeDialogFragment.MODE.TIMERS_LIST) {
            listFragment?.printBoxWithConnectionCheck(printableBox)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        registerToBus()
        // With the printer service enabled the activity gets onPrinterDisconnected; otherwise it
        // is asked to subscribe its printer listener.
        if (BrandFlags.isPrinterServiceEnabled()) {
            printerConnectionListener?.onPrinterDisconnected()
        } else {
            printerConnectionListener?.subscribePrinterListener()
        }

        // Initialize UI components
        updateDateLabel()

        // Set default view to grid
        showGridView()

        // Timers are started from this screen; their alarms are exact only with the user's grant.
        RequestExactAlarmPermissionActivity.requestExactAlarmPermission(requireContext().applicationContext,
            getString(R.string.exact_alarm_permission_prompt), null, null)

        requireView().findViewById<View>(R.id.filterImageView)?.setOnClickListener { view ->
            AppLogger.logScreenEvent(
                "Click on filter view [filterImageView] - opening filter screen...",
                TimersParentFragment::class.java.simpleName,
                ""
            )
            openFilterDialog()
        }
        requireView().findViewById<View>(R.id.gridImageView)?.setOnClickListener { view ->
            if (!isGridView) {
                AppLogger.logScreenEvent(
                    "Click on Grid view [gridImageView] - Switching to Grid view...",
                    TimersParentFragment::class.java.simpleName,
                    ""
                )
                showGridView()
            }
        }

        // On tablets this runs only when switching away from grid; on phones every tap rebuilds
        // the list fragment, but showListView hides this button on phones once the list is shown.
        requireView().findViewById<View>(R.id.listImageView).setOnClickListener { view ->
            if (isGridView || !isTablet) {
                AppLogger.logScreenEvent(
                    "Click on List view [listImageView] - Switching to List view...",
                    TimersParentFragment::class.java.simpleName,
                    ""
                )
                showListView()
            }
        }

        requireView().findViewById<View>(R.id.layoutPreviousDay)?.setOnClickListener { view ->
            val fragment = childFragmentManager.findFragmentById(R.id.container)
            // Day navigation works only when the container holds the history fragment; in grid
            // view the tap is ignored.
            if (fragment is TimersHistoryFragment) {
                AppLogger.logScreenEvent(
                    "Click on previous day [layoutPreviousDay]",
                    TimersParentFragment::class.java.simpleName,
                    ""
                )

                // Calculate previous day
                val calendar = Calendar.getInstance()
                calendar.time = selectedDate
                // selectedDate moves back one day before the sync decision, so the check uses the
                // new date.
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                selectedDate = calendar.time
                val context = context
                if (context != null) {
                    val selectedDateClone = selectedDate
                    val timerZoneId = timeZoneId
                    val storeLastUpdatedAt: Date? = if (timerZoneId != null) AppPreferences.getInstance(context).getStoreUpdatedDate(timerZoneId) else null
                    var storeCutoff: Date? = null
                    if (storeLastUpdatedAt != null) {
                        val c = Calendar.getInstance()
                        c.time = storeLastUpdatedAt
                        // The cutoff is the store update time plus one day. If the store was
                        // updated on day D at 14:00, the cutoff is D+1 at 14:00: stepping to D+1
                        // midnight falls before it and syncs, while D+2 midnight filters directly.
                        c.add(Calendar.DAY_OF_WEEK, 1)
                        storeCutoff = c.time
                    }
                    // A missing store date or missing time zone also leaves the cutoff null, which
                    // forces a sync.
                    val needsSync = storeCutoff == null || selectedDateClone.compareTo(storeCutoff) < 0 || storeLastUpdatedAt == null
                    if (needsSync) {
                        // The callback reads selectedDate when it runs, not the captured clone, so
                        // if the user steps again before the sync finishes, the newer date is
                        // filtered.
                        OfflineDataManager.runAutoSync(context, selectedDateClone, true) { _, _ ->
                            handler.post {
                                fragment.filterByDate(selectedDate)
                                updateDateLabel()
                                EventBus.getInstance()?.post(TimersRefreshedEvent())
                            }
                        }
                        val bus = EventBus.getInstance()
                        // Posted right after the sync is started, not from its completion
                        // callback.
                        bus?.post(SyncCompletedEvent())
                    } else {
                        fragment.filterByDate(selectedDate)
                        updateDateLabel()
                    }
                }
            }
        }

        // Unlike the previous-day handler, this one never syncs; it just filters the history
        // fragment to the next date.
        requireView().findViewById<View>(R.id.layoutNextDay)?.setOnClickListener { view ->
            // Only the list view supports day navigation
            val fragment = childFragmentManager.findFragmentById(R.id.container)
            if (fragment is TimersHistoryFragment) {
                AppLogger.logScreenEvent(
                    "Click on next day [layoutNextDay]",
                    TimersParentFragment::class.java.simpleName,
                    ""
                )

                // Calculate next day
                val calendar = Calendar.getInstance()
                calendar.time = selectedDate
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                selectedDate = calendar.time
                fragment.filterByDate(selectedDate)
                updateDateLabel()
            }
        }
    }

    /**
     * Every call resets selectedDate to today and hides the day controls, so a return to grid view
     * discards any date the list had moved to.
     */
    private fun showGridView() {
        // On phones, show only the button that switches to the other view
        if (!isTablet) {
            requireView().findViewById<View>(R.id.gridImageView).setVisibility(View.INVISIBLE)
            requireView().findViewById<View>(R.id.listImageView).setVisibility(View.VISIBLE)

            requireView().findViewById<View>(R.id.filterImageView)?.setVisibility(View.INVISIBLE)
        }
        isGridView = true

        // Reset date to today when switching to grid view
        resetSelectedDateToToday()
        updateDateLabel()

        // Hide date controls for grid view
        requireView().findViewById<View>(R.id.layoutPreviousDay)?.setVisibility(View.INVISIBLE)
        requireView().findViewById<View>(R.id.layoutNextDay)?.setVisibility(View.INVISIBLE)

        // Update colors for the buttons (tablet only)
        if (isTablet) {
            context?.let {
                val selectedColor =
                    ContextCompat.getColor(it, R.color.timers_navigation_bar_button_selected)
                val unselectedColor = ContextCompat.getColor(
                    it,
                    R.color.timers_navigation_bar_button_not_selected
                )
                requireView().findViewById<ImageView>(R.id.gridImageView)?.colorFilter =
                    PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
                requireView().findViewById<ImageView>(R.id.listImageView).colorFilter =
                    PorterDuffColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN)
            }
        }

        // Get the current fragment in the container
        val currentFragment = childFragmentManager.findFragmentById(R.id.container)

        // Create new grid fragment
        gridFragment = TimersDashboardFragment()

        // Replace or add the grid fragment
        if (currentFragment == null) {
            // An empty container gets a plain add and commit. Otherwise replace uses
            // commitAllowingStateLoss, which does not throw after state is saved, but the change
            // can be lost on restore.
            childFragmentManager.beginTransaction()
                .add(R.id.container, gridFragment!!)
                .commit()
        } else {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, gridFragment!!)
                .commitAllowingStateLoss()
        }
    }

    /**
     * selectedDate is not reset and the label is not updated here, so the list opens on the date
     * set by the last showGridView call.
     */
    private fun showListView() {
        if (!isTablet) {
            requireView().findViewById<View>(R.id.listImageView).setVisibility(View.INVISIBLE)
            requireView().findViewById<View>(R.id.gridImageView).setVisibility(View.VISIBLE)

            requireView().findViewById<View>(R.id.filterImageView)?.setVisibility(View.VISIBLE)
        }
        isGridView = false

        // Show date controls for list view
        requireView().findViewById<View>(R.id.layoutPreviousDay)?.setVisibility(View.VISIBLE)
        requireView().findViewById<View>(R.id.layoutNextDay)?.setVisibility(View.VISIBLE)

        // Update colors for the buttons (tablet only)
        if (isTablet) {
            context?.let {
                val selectedColor =
                    ContextCompat.getColor(it, R.color.timers_navigation_bar_button_selected)
                val unselectedColor = ContextCompat.getColor(
                    it,
                    R.color.timers_navigation_bar_button_not_selected
                )
                requireView().findViewById<ImageView>(R.id.gridImageView)?.colorFilter =
                    PorterDuffColorFilter(unselectedColor, PorterDuff.Mode.SRC_IN)
                requireView().findViewById<ImageView>(R.id.listImageView).colorFilter =
                    PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
            }
        }

        // Get the current fragment in the container
        val currentFragment = childFragmentManager.findFragmentById(R.id.container)

        // Create new list fragment
        listFragment = TimersHistoryFragment()

        // Replace or add the list fragment
        if (currentFragment == null) {
            // Same add-or-replace choice as in showGridView, with the same commit behaviour.
            childFragmentManager.beginTransaction()
                .add(R.id.container, listFragment!!)
                .commit()
        } else {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, listFragment!!)
                .commitAllowingStateLoss()
        }
    }

    // Reset selectedDate to today at midnight
    private fun resetSelectedDateToToday() {
        // Produces local midnight in the default time zone by the same steps updateDateLabel uses,
        // so the two Dates compare exactly equal.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.clear(Calendar.AM_PM)
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        selectedDate = calendar.time
    }

    /**
     * Builds today, yesterday and tomorrow at local midnight from one Calendar, moving it minus
     * one and then plus two days, and picks a label by comparing selectedDate to each.
     */
    private fun updateDateLabel() {
        val calendar = Calendar.getInstance()

        // Get today's date with time set to midnight
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.clear(Calendar.AM_PM)
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        val today = calendar.time

        // Get yesterday's date with time set to midnight
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val yesterday = calendar.time

        // Get tomorrow's date with time set to midnight
        calendar.add(Calendar.DAY_OF_YEAR, 2)
        val tomorrow = calendar.time

        // Find the date label text view
        val dateLabelTextView = requireView().findViewById<TextView>(R.id.dateTextView)

        val displayText: String
        // The when relies on Date equality down to the millisecond. Because selectedDate only ever
        // moves in whole DAY_OF_YEAR steps from midnight, it matches exactly. For example, today
        // gives the today string plus the date, one step back gives yesterday, and two steps back
        // falls to the yearless format.
        displayText = when (selectedDate) {
            today -> {
                val todayText = getString(R.string.today)
                formatDayAndDate(selectedDate, todayText)
            }

            yesterday -> {
                val yesterdayText = getString(R.string.yesterday)
                formatDayAndDate(selectedDate, yesterdayText)
            }

            tomorrow -> {
                val tomorrowText = getString(R.string.tomorrow)
                formatDayAndDate(selectedDate, tomorrowText)
            }

            else -> {
                formatDateYearless(selectedDate)
            }
        }
        dateLabelTextView.text = displayText
    }
}
