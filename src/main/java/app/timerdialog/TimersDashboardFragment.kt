/*
 * Shows pinned timers in a grid and routes timer actions through session checks, confirmation
 * dialogs and printer checks before passing a TimerEvent to TimerViewModel. In onAttach the host
 * activity must supply the session and printer dialog interfaces. onCreateView builds the
 * ViewModel and registers the LiveData observers, and onViewCreated then builds the adapter, so
 * the adapter exists before LiveData delivers to the started view. Start and clear actions pass
 * through handleTimerActionWithSession, handlePrintTimerEvent and handleTimerEvent in that order.
 * Printing goes through printOrConnect, which calls itself again after the user connects a printer
 * from the settings dialog.
 */
package app.timerdialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.TimerListAdapter
import app.callback2.PrinterCallback
import app.callback2.SessionDialogHandler
import app.events.EventBus
import app.printer3.PrintRequest
import app.format.LabelFormats.PrinterStatus2
import app.prepping.PrinterManager.PrintGateListener
import app.prepping.OfflineDataManager
import app.prepping.RolePermissionChecker
import app.prepping.UserDefaultManager
import rx.Subscription
import app.ui.util.dpToPx
import app.util2.AppLogger
import app.util4.OneShot
import app.util4.RepositoryProvider
import app.util4.ScreenMetrics
import app.util2.Utilities
import app.viewmodel.TimerViewModel
import app.viewmodel.TimerViewModel.TimerEvent
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.printer.ConnectionSettingsFragment
import com.bridabex.goops.printer.ConnectionSettingsFragment.PrinterSettingDialogListener
import com.bridabex.goops.printer.LabelSizeDialogFragment
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.printer.SelectPrinterDialogFragment.PrinterSelectionListener
import com.bridabex.goops.printer.TBPrinterSDKInterface.PrinterStatusInterface
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import grid.GridSpacingItemDecoration
import permission.SessionTimeout

/**
 * Dashboard feature: orchestrates printer flows for pinned timers and renders the dashboard list.
 */
class TimersDashboardFragment : Fragment(),
    TimerListAdapter.TimerActionListener {

    /**
     * Built in setupRecyclerView from onViewCreated, and read by the timers observer and
     * handleTimerEvent, so neither may run before the view is created.
     */
    private lateinit var adapter: TimerListAdapter
    /**
     * Assigned in onCreateView before observeViewModel runs, and scoped to this fragment through
     * ViewModelProvider(this, ...).
     */
    private lateinit var timerDashboardViewModel: TimerViewModel
    /**
     * Read once from SubWayApplication.firstRunDone when the fragment is constructed. When it is
     * false, setupRecyclerView fixes the grid at two columns instead of deriving the count from
     * the screen width.
     */
    private var isTablet = SubWayApplication.firstRunDone
    /**
     * Holds the subscription to the adapter's timerChanges stream so that onDestroy can
     * unsubscribe it.
     */
    private var subscription: Subscription? = null
    /**
     * The host activity, cast in onAttach and cleared in onDestroy. While it is null,
     * handleTimerActionWithSession does nothing at all.
     */
    private var userSessionListener: SessionDialogHandler? = null
    private var printerConnectionHelper: SessionTimeout? = null
    /**
     * Both printer listeners are the host activity, cast in onAttach and cleared in onDestroy. The
     * safe calls on them skip the dialogs when they are null.
     */
    private var printerSelectionListener: PrinterSelectionListener? = null
    private var printerSettingsListener: ConnectionSettingsFragment.PrinterSettingsListener? = null

    /**
     * Handles clear event.
     */
    private fun onClearEvent(event: OneShot<TimerEvent>?) {
        // The event is handled only when consume() yields one. A clear request with approved =
        // false is confirmed first, then sent again as a copy with approved = true through the
        // session path, which ends at the ViewModel.
        event?.consume()?.let { requestedEvent ->
            if (requestedEvent is TimerEvent.Cancel) {
                confirmClear(requestedEvent.approved) {
                    handleTimerActionWithSession(requestedEvent.copy(approved = true))
                }
            }
        }
    }

    /**
     * Handles unpin event.
     */
    private fun onUnpinEvent(event: OneShot<TimerEvent>?) {
        // Only a SetPin event with value = false, meaning an unpin request, opens the prompt. The
        // message text depends on whether a timer is running, and the template name is inserted
        // into it. Only the Yes button sends SetPin(false) to the ViewModel; No just closes the
        // dialog.
        event?.consume()?.let { requestedEvent ->
            if (requestedEvent is TimerEvent.SetPin && !requestedEvent.value) {
                AlertDialog.Builder(requireContext(), R.style.MaterialAlertDialogStyle)
                    .setTitle(getString(R.string.timer_unpin_prompt_title))
                    .setMessage(
                        getString(
                            if (requestedEvent.timerInfo.timer != null) {
                                R.string.timer_unpin_prompt_message
                            } else {
                                R.string.timer_unpin_prompt_message_with_no_timer
                            }, requestedEvent.timerInfo.timerTemplate.templateName
                        )
                    )
                    .setPositiveButton(getString(R.string.yes)) { _, _ ->
                        timerDashboardViewModel.handleEvent(
                            TimerEvent.SetPin(requestedEvent.timerInfo, value = false)
                        )
                    }
                    .setNegativeButton(getString(R.string.no), null)
                    .create()
                    .show()
            }
        }
    }

    /**
     * Runs the print action when the app helper allows it, otherwise shows the print warning.
     */
    private fun ensurePrinterConnected(printableBox: PrintableBox, printAction: () -> Unit) {
        // The label printer decides whether the label fits. If it fits, the print runs at once;
        // otherwise the warning dialog offers to print anyway, cancel, or pick another printer.
        SubWayApplication.labelPrinter
            .validateLabelFit(printableBox, object : PrintGateListener {
                override fun onAllowed() {
                    printAction()
                }

                override fun onBlocked() {
                    showPrintWarning(printableBox, printAction)
                }
            })
    }

    /**
     * Handles timer event.
     */
    private fun handleTimerEvent(timerEvent: TimerEvent) {
        // For a restart, the timer id, when it is not null, is recorded in the adapter's
        // restartedTimerIds before the ViewModel sees the event.
        if (timerEvent is TimerEvent.RestartPinned)
            timerEvent.timerInfo.getId()?.let { adapter.restartedTimerIds.add(it) }

        // A Cancel event is held back only when module "12" is enabled and a fresh SessionTimeout
        // reports the session expired. In that case it reaches the ViewModel through the
        // activity's runWhenSessionReady callback, which the safe cast skips unless the host is
        // SubOpsMainActivity. Every other event goes straight to the ViewModel.
        if (timerEvent is TimerEvent.Cancel && RolePermissionChecker.isModuleEnabled(
                requireContext(),
                "12"
            ) && SessionTimeout(requireContext()).isExpired()
        ) {
            (requireActivity() as? SubOpsMainActivity)?.runWhenSessionReady {
                timerDashboardViewModel.handleEvent(timerEvent)
            }
        } else {
            timerDashboardViewModel.handleEvent(timerEvent)
        }
    }

    /**
     * Handles print timer event.
     */
    private fun handlePrintTimerEvent(timerEvent: TimerEvent) {
        // Only RestartPinned with printLabelByDefault set checks the printer first. Both status
        // callbacks continue with handleTimerEvent, so the timer restarts whether or not a printer
        // is connected; the check only comes before it.
        if (timerEvent is TimerEvent.RestartPinned) {
            if (timerEvent.timerInfo.printLabelByDefault) {
                val printBox =
                    SubWayApplication.cacheLabelStore.buildTimerBox(timerEvent.timerInfo, false)
                SubWayApplication
                    .labelPrinter
                    .checkPrinterStatus(
                        printBox,
                        "Timer",
                        object : PrinterStatusInterface {
                            override fun onPrinterNotConnected() {
                                handleTimerEvent(timerEvent)
                            }

                            override fun onSuccess() {
                                handleTimerEvent(timerEvent)
                            }
                        }
                    )
            } else {
                handleTimerEvent(timerEvent)
            }
        } else {
            handleTimerEvent(timerEvent)
        }
    }

    /**
     * Handles timer action with session.
     */
    private fun handleTimerActionWithSession(timerEvent: TimerEvent) {
        // When module "12" is enabled and the session is active, the action runs only from the
        // session dialog's callback. In every other case it runs at once.
        userSessionListener?.let {
            if (it.isModuleEnabled("12")) {
                if (it.isSessionActive()) {
                    it.showSessionDialog {
                        handlePrintTimerEvent(timerEvent)
                    }
                } else {
                    handlePrintTimerEvent(timerEvent)
                }
            } else {
                handlePrintTimerEvent(timerEvent)
            }
        }
    }

    /**
     * Handles refresh for the current UI state.
     */
    private fun onRefresh(view: View) {
        // Sync runs without the loading indicator. Whatever the result, the callback turns off the
        // pull-to-refresh spinner, and view.post queues that change on the view's message queue.
        AppLogger.logScreenEvent(
            "Refreshing timers...",
            "Timer Dashboard",
            "",
        )
        OfflineDataManager.runAutoSync(
            requireContext(),
            show_loading = false,
            callback = { showToast, _ ->
                AppLogger.logScreenEvent(
                    "Sync callback",
                    TimersDashboardFragment::class.java.simpleName,
                    "",
                )
                view.post {
                    view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                }
            })
    }

    /**
     * Confirms clear.
     */
    private fun confirmClear(approved: Boolean, callback: () -> Unit) {
        // An already approved request skips the dialog and runs the callback at once. Otherwise
        // the callback runs only when the user taps Yes.
        if (approved) {
            callback()
            return
        }
        AlertDialog.Builder(requireContext(), R.style.MaterialAlertDialogStyle)
            .setTitle(getString(R.string.timer_action_clear_title))
            .setMessage(getString(R.string.timer_action_clear_prompt))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                AppLogger.logScreenEvent("Clearing timer...", "Timer Dashboard", "")
                callback()
            }
            .setNegativeButton(getString(R.string.no), null)
            .create()
            .show()
    }

    /**
     * Sets up recycler view.
     */
    private fun setupRecyclerView() {
        // Integer division gives the column count. For example, a 1080 px wide screen with 250 dp
        // = 500 px gives 1080 / 500 = 2 columns. The same count is passed to the spacing
        // decoration so the gaps match the grid.
        var columns = ScreenMetrics.screenWidthPx(requireContext()) / 250.dpToPx()
        if (isTablet.not()) columns = 2
        val screenFillLayoutManager = GridLayoutManager(context, columns)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.timersRecyclerView)
        recyclerView.layoutManager = screenFillLayoutManager
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(columns, 10.dpToPx(), false)
        )
        adapter = TimerListAdapter(requireActivity())
        adapter.listener = this
        recyclerView.adapter = adapter
        // A tap on a card's progress area reverses the remaining-time display if a timer is
        // running. If no timer is running, it starts one by sending RestartPinned through the
        // session and print path.
        subscription = adapter.timerChanges.subscribe { timerInfo ->
            AppLogger.logScreenEvent(
                "Click on progress [timerProgress] at ${timerInfo.getName()}",
                "Timers Dashboard",
                "Timer ID is ${timerInfo.getId()}"
            )
            if (timerInfo.timer != null) {
                timerDashboardViewModel.handleEvent(TimerEvent.FlipRemaining(timerInfo))
            } else {
                AppLogger.logScreenEvent(
                    "Starting timer ${timerInfo.getName()}",
                    "Timers Dashboard",
                    "Timer ID is ${timerInfo.getId()}"
                )
                handleTimerActionWithSession(TimerEvent.RestartPinned(timerInfo))
            }
        }
    }

    /**
     * Shows printer not ready dialog.
     */
    private fun showPrinterNotReadyDialog() {
        context?.let {
            // The dialog cannot be cancelled, so the user must tap OK to close it. Nothing is
            // shown while the fragment has no context.
            val dialog = AlertDialog.Builder(it)
            dialog.setTitle(getString(R.string.warning))
            dialog.setMessage(getString(R.string.printer_not_ready))
            dialog.setCancelable(false)
            dialog.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Shows print warning.
     */
    private fun showPrintWarning(printableBox: PrintableBox, printAction: () -> Unit) {
        context?.let {
            // The dialog cannot be cancelled and has three buttons. Print anyway runs the action
            // without another fit check. Cancel closes the dialog. Edit opens printer selection in
            // PRINT mode for the same box.
            val printWarningDialog: AlertDialog = AlertDialog.Builder(it).create()
            printWarningDialog.setTitle(getString(R.string.printing_warning_title))
            printWarningDialog.setMessage(getString(R.string.printing_warning_message))
            printWarningDialog.setCancelable(false)
            printWarningDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                SubWayApplication.getAppContext().getString(R.string.print_anyway),
            ) { _, _ ->
                printAction()
            }
            printWarningDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                SubWayApplication.getAppContext().getString(R.string.cancel),
            ) { _, _ -> printWarningDialog.cancel() }
            printWarningDialog.setButton(
                AlertDialog.BUTTON_NEUTRAL,
                it.getString(R.string.edit_action),
            ) { dialogInterface, _ ->
                printerSelectionListener?.openSelectPrinterDialog(
                    LabelSizeDialogFragment.MODE.PRINT,
                    printableBox
                )
            }
            printWarningDialog.show()
        }
    }

    /**
     * Observes view model.
     */
    private fun observeViewModel() {
        // The empty-state text is shown only when the list is empty, and the adapter always
        // receives the new list, including an empty one. A null list is ignored.
        timerDashboardViewModel.getTimers().observe(viewLifecycleOwner) { timers ->
            timers?.let {
                requireView().findViewById<TextView>(R.id.emptyTimersTextView).visibility =
                    if (timers.isNotEmpty()) View.GONE else View.VISIBLE
                adapter.updateItems(it)
            }
        }
        timerDashboardViewModel.getCancelEvents().observe(viewLifecycleOwner) { event ->
            onClearEvent(event)
        }
        timerDashboardViewModel.getPinRequests().observe(viewLifecycleOwner) { event ->
            onUnpinEvent(event)
        }
        // With a running timer, a preview label is rendered first (box flag true, current millis
        // as the id), and the edit dialog opens from the preview callback; its print action calls
        // onEditTimer. Without a timer, the template dialog opens as pinned with the template ids.
        // Either dialog is skipped when fragmentManager is null.
        timerDashboardViewModel.getSelectedTimer().observe(viewLifecycleOwner) { oneShot ->
            oneShot?.consume()?.let { timerInfo ->
                if (timerInfo.timer != null) {
                    val printableBox = SubWayApplication.cacheLabelStore.buildTimerBox(timerInfo, true)
                    SubWayApplication.cacheLabelStore.printTimer(printableBox, System.currentTimeMillis().toString(), timerPreviewLabelCallback = { previewBitmap ->
                        TimerDialogFragment
                            .newEditInstance(timerInfo.timer, previewBitmap, timerInfo) {
                                onEditTimer(timerInfo)
                            }
                            .show(fragmentManager ?: return@printTimer, TimerDialogFragment::class.simpleName)
                    })
                } else {
                    TimerTemplateDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("templateId", timerInfo.timerTemplate.id)
                            putBoolean("isPinned", true)
                            putString("brandTemplateId", timerInfo.timerTemplate.brandTemplateId)
                        }
                    }.show(fragmentManager ?: return@let, TimerTemplateDialogFragment::class.simpleName)
                }
            }
        }
    }

    /**
     * Updates printer status.
     */
    fun updatePrinterStatus(printableBox: PrintableBox, opsPrinterDevice: OpsPrinterDevice) {
        // The connection status is copied only when the device addresses match. If the box has no
        // device, its address reads as null, so nothing is copied unless the incoming address is
        // null too.
        if (printableBox.printerDevice?.deviceAddress == opsPrinterDevice.deviceAddress) {
            printableBox.printerDevice?.connectionStatus = opsPrinterDevice.connectionStatus
        }
    }

    /**
     * When pinning is allowed, the print request goes to EventBus as a PrintRequest. Otherwise the
     * fragment prints through printOrConnect, but only if the host is SubOpsMainActivity, using a
     * box built with flag false.
     */
    override fun onEditTimer(timerInfo: TimerInfo) {
        AppLogger.logScreenEvent(
            "Click on print label [printLabelImageView] at ${timerInfo.getName()}",
            "Timers Dashboard",
            ""
        )

        if (timerDashboardViewModel.isPinningAllowed()) {
            EventBus.getInstance()?.post(PrintRequest(timerInfo))
        } else {
            if (activity is SubOpsMainActivity) {
                printOrConnect(
                    SubWayApplication.cacheLabelStore.buildTimerBox(timerInfo, false)
                )
            }
        }
    }

    /**
     * Logs the click and asks the ViewModel to edit the timer. It does not go through the session
     * or printer checks.
     */
    override fun onPinToggled(timerInfo: TimerInfo) {
        AppLogger.logScreenEvent(
            "Click on Edit Timer [editButton] at ${timerInfo.getName()}",
            "Timers Dashboard",
            "Timer ID is ${timerInfo.getId()}"
        )
        timerDashboardViewModel.handleEvent(TimerEvent.EditTimer(timerInfo))
    }

    override fun onTimerOpened(timerInfo: TimerInfo) {
        // Does nothing when no timer is running. Otherwise it sends Cancel with the timer's id
        // through the session path, which leads to the clear confirmation.
        timerInfo.timer?.let {
            AppLogger.logScreenEvent(
                "Click on Cancel Timer [timerClearImageView] at ${timerInfo.getName()}",
                "Timers Dashboard",
                "Timer ID is ${timerInfo.getId()}"
            )
            handleTimerActionWithSession(TimerEvent.Cancel(it.id))
        }
    }

    /**
     * Logs the click and sends FlipPinRequest to the ViewModel. Any unpin confirmation comes back
     * through getPinRequests.
     */
    override fun onTimerDeleted(timerInfo: TimerInfo) {
        AppLogger.logScreenEvent(
            "Click on Pin timer [pinImageView] at ${timerInfo.getName()}",
            "Timers Dashboard",
            "Timer ID is ${timerInfo.getId()}"
        )
        timerDashboardViewModel.handleEvent(TimerEvent.FlipPinRequest(timerInfo))
    }

    /**
     * Prints with manager.
     */
    fun printWithManager(printableBox: PrintableBox) {
        // Prints only when the host is SubOpsMainActivity, using the current time in millis as the
        // id string.
        if (activity is SubOpsMainActivity) {
            SubWayApplication
                .cacheLabelStore
                .printTimer(printableBox, System.currentTimeMillis().toString())
        }
    }

    /**
     * Handles print or connect or printer workflows.
     */
    fun printOrConnect(printableBox: PrintableBox) {
        // When pinning is allowed, printing goes to EventBus, but only if the box's entity is a
        // TimerInfo. Otherwise the tray is prepared, the printer status is checked, the tray must
        // be READY, and the label must fit before printWithManager runs.
        if (timerDashboardViewModel.isPinningAllowed()) {
            ((printableBox.entity) as? TimerInfo)?.let { timerInfo ->
                EventBus.getInstance()?.post(PrintRequest(timerInfo))
            }
        } else {
            SubWayApplication.labelPrinter
                .prepareTrayForPrint(
                    printableBox,
                    object : PrinterCallback {
                        override fun onPrinterNotConnected() {
                            // Connecting from the settings dialog copies the new status into the
                            // box and restarts the whole flow. Cancelling leaves the print undone.
                            printerSettingsListener?.showPrinterSettingsDialog(
                                PrinterDialogParentFragment.Mode.PRINT,
                                object : PrinterSettingDialogListener {
                                    override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
                                        updatePrinterStatus(printableBox, opsPrinterDevice)
                                        printOrConnect(printableBox)
                                    }

                                    override fun onPrintDialogCancelClicked() {
                                        // NO OP
                                    }
                                }
                            )
                        }

                        override fun onSuccess() {
                            SubWayApplication.labelPrinter?.checkPrinterStatus(
                                printableBox,
                                "Timer",
                                object : PrinterStatusInterface {

                                    override fun onPrinterNotConnected() {
                                        printerSettingsListener?.showPrinterSettingsDialog(
                                            PrinterDialogParentFragment.Mode.PRINT,
                                            object : PrinterSettingDialogListener {
                                                override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
                                                    updatePrinterStatus(printableBox, opsPrinterDevice)
                                                    printOrConnect(printableBox)
                                                }

                                                override fun onPrintDialogCancelClicked() {
                                                    // NO OP
                                                }
                                            }
                                        )
                                    }

                                    override fun onSuccess() {
                                        // Any tray status other than READY, including a missing
                                        // tray, shows the not-ready dialog instead of printing.
                                        if (printableBox.tray?.status == PrinterStatus2.READY) {
                                            ensurePrinterConnected(printableBox) {
                                                printWithManager(printableBox)
                                            }
                                        } else {
                                            showPrinterNotReadyDialog()
                                        }
                                    }
                                }
                            )
                        }

                        override fun onFailure() {
                            // A failed tray preparation opens printer selection in
                            // TIMERS_DASHBOARD mode instead of the settings dialog.
                            printerSelectionListener?.openSelectPrinterDialog(
                                LabelSizeDialogFragment.MODE.TIMERS_DASHBOARD,
                                printableBox
                            )
                        }
                    }
                )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement all three interfaces. A failed cast is thrown again as
        // ClassCastException with a message naming the host, which stops the attach.
        userSessionListener = try {
            activity as SessionDialogHandler
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement UserSessionListener")
        }
        printerSettingsListener = try {
            activity as ConnectionSettingsFragment.PrinterSettingsListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement PrinterSettingsListener")
        }

        printerSelectionListener = try {
            activity as PrinterSelectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement PrinterSelectionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, where requireContext() already works because onAttach has run.
        printerConnectionHelper = SessionTimeout(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Pull-to-refresh is enabled only when UserDefaultManager.pullToSync is set; the refresh
        // listener is attached either way.
        val view = inflater.inflate(R.layout.fragment_timers_dashboard, container, false)
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = UserDefaultManager.pullToSync
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener { onRefresh(view) }
        // The ViewModel must exist before observeViewModel runs, because the observers read it.
        // They are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        timerDashboardViewModel = ViewModelProvider(
            this,
            RepositoryProvider.createChecklistQueryUseCase(requireContext())
        )[TimerViewModel::class.java]
        observeViewModel()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the host activity references and stops the timerChanges subscription made in
        // setupRecyclerView.
        userSessionListener = null
        printerSettingsListener = null
        printerSelectionListener = null
        subscription?.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so requireView() and the ViewModel are both available to
        // setupRecyclerView.
        setupRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
