/*
 * Shows a sortable, filterable list of past timers and prints a label for a timer when its row is
 * tapped. The view model supplies three LiveData values: the list, the active sort column with its
 * direction, and the enabled status filters. The fragment observes them and sends back only
 * sortBy, setEnabledStatuses and setStartTime calls. A row tap goes through checkPrintPermission
 * and then printTimerLabel. That either posts a PrintRequest on the event bus or starts
 * printBoxWithConnectionCheck, a chain of printer callbacks that ends in a label-fit check and the
 * print call.
 */
package app.timerdialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapters.TimerHistoryAdapter
import app.callback2.PrinterCallback
import app.events.EventBus
import app.format.LabelFormats
import app.prepping.PrinterManager
import app.prepping.RolePermissionChecker
import app.printer3.PrintRequest
import app.util2.AppLogger
import app.util4.BrandFlags
import app.util4.RepositoryProvider
import app.viewmodel.TimerHistoryViewModel

import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.printer.ConnectionSettingsFragment
import com.bridabex.goops.printer.LabelSizeDialogFragment
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.printer.SelectPrinterDialogFragment
import com.bridabex.goops.printer.TBPrinterSDKInterface
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R

import permission.SessionTimeout

import java.util.Date

/**
 * Acts as the adapter's row click listener, so every tap arrives in onTimerClick. The two printer
 * listeners come from the hosting activity in onAttach and are cleared in onDestroy.
 */
class TimersHistoryFragment : Fragment(), TimerHistoryAdapter.OnTimerClickListener {
    /**
     * Replaced by a new PopupWindow each time the status filter opens. The field is kept so a
     * popup already showing can be dismissed first, and so the filter callback can close the
     * current one.
     */
    var filterPopupWindow = PopupWindow()
    /**
     * Assigned in onCreateView, before observeViewModel runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit  var timerListViewModel : TimerHistoryViewModel
    /**
     * Header cells bound in onViewCreated. All uses go through ?., so a cell that findViewById did
     * not find is skipped without error.
     */
    private var timerNameLayout: LinearLayout? = null
    private var timerEmployeeLayout: LinearLayout? = null
    private var filterStatusLayout: LinearLayout? = null

    /**
     * Created in setupRecyclerView during onViewCreated. The list observer is registered earlier,
     * in onCreateView, but LiveData only delivers to viewLifecycleOwner once it is STARTED, so
     * submitItems always meets an initialized adapter.
     */
    private lateinit var adapter: TimerHistoryAdapter
    /**
     * Both listeners are the hosting activity itself, cast in onAttach; they are null only after
     * onDestroy.
     */
    private var printerSettingsListener: ConnectionSettingsFragment.PrinterSettingsListener? = null
    private var printerSelectionListener: SelectPrinterDialogFragment.PrinterSelectionListener? = null
    // UI references
    private var timerStartTimeTextView: TextView? = null
    private var timerEndTimeTextView: TextView? = null
    private var timerRemainingTextView: TextView? = null
    private var timerTypeTextView: TextView? = null
    private var timerNameTextView: TextView? = null
    private var timerEmployeeTextView: TextView? = null
    private var timerStatusTextView: TextView? = null

    /**
     * Arrow icons beside the sortable headers. The sort observer resets them all and then sets the
     * arrow for the active column.
     */
    private var sortingStartImageView: ImageView? = null
    private var sortingEndImageView: ImageView? = null
    private var sortingRemainingImageView: ImageView? = null
    private var sortingTimerTypeImageView: ImageView? = null
    private var sortingTimerNameImageView: ImageView? = null
    private var sortingEmployeeImageView: ImageView? = null
    private var filterStatusImageView: ImageView? = null

    /**
     * Clickable header cells; each sends its own column key to sortBy.
     */
    private var timerStartTimeLayout: LinearLayout? = null
    private var timerEndTimeLayout: LinearLayout? = null
    private var timerRemainingLayout: LinearLayout? = null
    private var timerTypeLayout: LinearLayout? = null

    /**
     * Read once, when the fragment instance is created, from the application's first-run flag.
     * onViewCreated adds the header row only when it is true, so a later change to the flag does
     * not affect an existing instance.
     */
    private var showHeader: Boolean = SubWayApplication.firstRunDone

    /**
     * Non-cancelable notice whose OK button only dismisses it. It is reached from the status check
     * when the tray is not READY, and nothing is shown if the fragment is detached and context is
     * null.
     */
    private fun showPrinterNotReadyDialog() {
        context?.let { ctx ->
            val builder = AlertDialog.Builder(ctx)
            builder.setTitle(getString(R.string.warning))
            builder.setMessage(getString(R.string.printer_not_ready))
            builder.setCancelable(false)
            builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
        }
    }

    /**
     * Shown when validateLabelFit blocks the box. Print anyway runs allowedAction and Cancel
     * closes the dialog. The neutral edit button prints nothing: it hands the same box to the
     * activity's printer selection dialog in PRINT mode.
     */
    private fun showPrintWarningDialog(box: PrintableBox, allowedAction: () -> Unit) {
        context?.let { ctx ->
            val alertDialog = AlertDialog.Builder(ctx).create()

            alertDialog.setTitle(getString(R.string.printing_warning_title))
            alertDialog.setMessage(getString(R.string.printing_warning_message))
            // Back press and outside touches cannot close it, so the user must pick one of the
            // three buttons.
            alertDialog.setCancelable(false)

            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                SubWayApplication.getAppContext().getString(R.string.print_anyway)
            ) { _, _ ->
                allowedAction() // user chose to print anyway
            }

            alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                SubWayApplication.getAppContext().getString(R.string.cancel)
            ) { _, _ ->
                alertDialog.cancel()
            }

            alertDialog.setButton(
                AlertDialog.BUTTON_NEUTRAL,
                ctx.getString(R.string.edit_action)
            ) { _, _ ->
                printerSelectionListener?.openSelectPrinterDialog(LabelSizeDialogFragment.MODE.PRINT, box)
            }

            alertDialog.show()
        }
    }


    /**
     * Both observers are tied to viewLifecycleOwner, so they are removed when the view is
     * destroyed and registered again each time onCreateView runs.
     */
    private fun observeViewModel() {
        timerListViewModel.getHistoryItems().observe(viewLifecycleOwner) { data ->
            if (data.isNullOrEmpty()) {
                // Show empty message
                view?.findViewById<TextView>(R.id.tvNoTimers)?.visibility = View.VISIBLE
                view?.findViewById<RecyclerView>(R.id.timersListRecyclerView)?.visibility = View.GONE
            } else {
                adapter.submitItems(data)
                // Show list, hide empty message
                view?.findViewById<TextView>(R.id.tvNoTimers)?.visibility = View.GONE
                view?.findViewById<RecyclerView>(R.id.timersListRecyclerView)?.visibility = View.VISIBLE
            }
        }

        // Observe sort state for UI updates
        timerListViewModel.getSortState().observe(viewLifecycleOwner) { sort ->
            context?.let {ctx ->
                timerStartTimeTextView?.setTextColor(ContextCompat.getColor(ctx, R.color.timers_list_filter_text_not_selected))
                timerEndTimeTextView?.setTextColor(ContextCompat.getColor(ctx, R.color.timers_list_filter_text_not_selected))
                timerRemainingTextView?.setTextColor(ContextCompat.getColor(ctx, R.color.timers_list_filter_text_not_selected))
                timerTypeTextView?.setTextColor(ContextCompat.getColor(ctx, R.color.timers_list_filter_text_not_selected))
                timerNameTextView?.setTextColor(ContextCompat.getColor(ctx, R.color.timers_list_filter_text_not_selected))
                timerEmployeeTextView?.setTextColor(ContextCompat.getColor(ctx, R.color.timers_list_filter_text_not_selected))
            }
            // Reset step before highlighting: start and end time go back to sorting_down, and the
            // other four columns go back to sorting_up.
            var imageSource = R.drawable.sorting_down
            sortingStartImageView?.setImageResource(R.drawable.sorting_down)
            sortingEndImageView?.setImageResource(R.drawable.sorting_down)
            sortingRemainingImageView?.setImageResource(R.drawable.sorting_up)

            sortingTimerTypeImageView?.setImageResource(R.drawable.sorting_up)
            sortingTimerNameImageView?.setImageResource(R.drawable.sorting_up)
            sortingEmployeeImageView?.setImageResource(R.drawable.sorting_up)
            // Every arrow, the filter icon included, gets the selected tint during the reset. The
            // active column is therefore marked by its text color and arrow direction, not by the
            // tint.
            sortingStartImageView?.let{ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected)))}
            sortingEndImageView?.let{ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected)))}
            sortingRemainingImageView?.let{ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected)))}
            sortingTimerTypeImageView?.let{ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected)))}
            sortingTimerNameImageView?.let{ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected)))}
            sortingEmployeeImageView?.let{ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected)))}
            filterStatusImageView?.let{ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected)))}
            // sort is a pair of column key and boolean. When the boolean is false the active arrow
            // is sorting_up, otherwise sorting_down. Example: Pair("endTime", false) gives the
            // end-time cell sorting_up and the selected text color, while start time stays
            // sorting_down and the rest stay sorting_up. A null sort or an unknown key leaves
            // every header in its reset state.
            if (sort != null) {
                if (!sort.second) imageSource = R.drawable.sorting_up
                when (sort.first) {
                    "startTime" -> {
                        sortingStartImageView?.let{ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected)))}
                        sortingStartImageView?.setImageResource(imageSource)
                        timerStartTimeTextView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected))
                    }
                    "endTime" -> {
                        sortingEndImageView?.let{ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected)))}
                        sortingEndImageView?.setImageResource(imageSource)
                        timerEndTimeTextView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected))
                    }
                    "templateName" -> {
                        sortingTimerTypeImageView?.let{ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected)))}
                        sortingTimerTypeImageView?.setImageResource(imageSource)
                        timerTypeTextView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected))
                    }
                    "timerName" -> {
                        sortingTimerNameImageView?.let{ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected)))}
                        sortingTimerNameImageView?.setImageResource(imageSource)
                        timerNameTextView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected))
                    }
                    "remainingTime" -> {
                        sortingRemainingImageView?.let{ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected)))}
                        sortingRemainingImageView?.setImageResource(imageSource)
                        timerRemainingTextView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected))
                    }
                    "employee" -> {
                        sortingEmployeeImageView?.let{ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected)))}
                        sortingEmployeeImageView?.setImageResource(imageSource)
                        timerEmployeeTextView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected))
                    }
                }
            }
        }
    }

    /**
     * Each header passes a fixed column key to sortBy. These strings must match the keys the sort
     * observer switches on; otherwise the list still sorts, but no header is highlighted.
     */
    private fun setClickListeners() {
        timerStartTimeLayout?.setOnClickListener { timerListViewModel.sortBy("startTime") }
        timerEndTimeLayout?.setOnClickListener { timerListViewModel.sortBy("endTime") }
        timerRemainingLayout?.setOnClickListener { timerListViewModel.sortBy("remainingTime") }
        timerTypeLayout?.setOnClickListener { timerListViewModel.sortBy("templateName") }
        timerNameLayout?.setOnClickListener { timerListViewModel.sortBy("timerName") }
        timerEmployeeLayout?.setOnClickListener { timerListViewModel.sortBy("employee") }
        // The status cell opens the filter popup anchored below itself instead of sorting.
        filterStatusLayout?.setOnClickListener { showFilterOptionsPopup(it) }
    }

    /**
     * Asks the label printer whether the box fits its label. allowedAction runs at once when the
     * box is allowed, and only after the user picks Print anyway when it is blocked.
     */
    private fun printBox(
        box: PrintableBox,
        allowedAction: () -> Unit
    ) {
        SubWayApplication.labelPrinter
            .validateLabelFit(
                box,
                object : PrinterManager.PrintGateListener {
                    override fun onAllowed() {
                        allowedAction()
                    }

                    override fun onBlocked() {
                        showPrintWarningDialog(box) { allowedAction() }
                    }
                }
            )
    }

    /**
     * Runs b directly unless all three checks pass: the module checked as "12" is enabled, the
     * session has expired, and the view model says this timer needs an employee label. In that
     * case b is passed to the activity's session dialog as its callback. If the host is not
     * SubOpsMainActivity, the safe cast gives null and b does not run.
     */
    private fun checkPrintPermission(info: TimerInfo, b: () -> Unit) {
        // The && chain stops at the first false check, so the SessionTimeout is built only when
        // the module is enabled.
        if (RolePermissionChecker.isModuleEnabled(requireContext(), "12") &&
            SessionTimeout(requireContext()).isExpired() &&
            timerListViewModel.shouldPrintEmployeeLabel(info)
        ) {
            val activity = requireActivity()
            (activity as? SubOpsMainActivity)?.showSessionDialog(
                callback = b
            )
        } else{
            b()
        }

    }

    /**
     * Logs the tap first, then takes one of two print paths.
     */
    private fun printTimerLabel(info: TimerInfo) {
        AppLogger.logScreenEvent(
            "Click on print label [printLabelImageView] at ${info.getName()}",
            "Timers Dashboard",
            ""
        )
        // In kiosk mode the timer is posted as a PrintRequest. If EventBus.getInstance() returns
        // null, the request is dropped without a message.
        if (timerListViewModel.isKioskMode()) {
            EventBus.getInstance()?.post(PrintRequest(info))
        }
        else {
            // Outside kiosk mode, a box is built from the timer with buildTimerBox(info, false)
            // and sent through the connection check. activity?.let skips this when the fragment is
            // detached.
            activity?.let { printBoxWithConnectionCheck(SubWayApplication.cacheLabelStore.buildTimerBox(info, false)) }
        }
    }


    /**
     * Last step of the print chain. The current millisecond clock, as a decimal string, is passed
     * with the box.
     */
    private fun sendToPrintManager(printableBox: PrintableBox) {
        SubWayApplication.cacheLabelStore.printTimer(printableBox, System.currentTimeMillis().toString())
    }

    /**
     * Builds the popup from dialog_options with one row per status, pre-checked from the view
     * model's current selection.
     */
    private fun showFilterOptionsPopup(anchor: View) {
        // Dismiss existing popup if showing
        if (filterPopupWindow.isShowing) {
            filterPopupWindow.dismiss()
        }

        // Create a new popup window
        filterPopupWindow = PopupWindow()

        // Inflate the layout for the popup
        val popupView = layoutInflater.inflate(R.layout.dialog_options, null)

        // Dynamically create filter options
        val currentEnabledFilters = timerListViewModel.getEnabledStatuses().value?: setOf()
        // Labels are localized strings, with English fallbacks used only when context is null. The
        // selected strings reach setEnabledStatuses as shown, so the view model receives the
        // displayed labels.
        val options = listOf(
            context?.getString(R.string.active) ?: "Active",
            context?.getString(R.string.cancelled) ?: "Cancelled",
            context?.getString(R.string.completed) ?: "Completed"
        )
        // Create and set adapter
        val adapter = FilterOptionsAdapter(options, currentEnabledFilters, object : FilterChangeListener {
            // Updates the filter icon and status label, stores a HashSet copy of the selection,
            // then closes the popup. An empty selection switches to the outline icon and the
            // not-selected text color.
            override fun onFiltersChanged(selectedOptions: Set<String>) {
                if(selectedOptions.isNotEmpty()){
                    AppLogger.logFormatted("Enabled timers history filters: ")
                    selectedOptions.forEach {
                        AppLogger.logFormatted(it)
                    }
                }
                filterStatusImageView?.let{ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.timers_list_filter_text_selected)))}
                filterStatusImageView?.setImageResource(if (selectedOptions.isNotEmpty()) R.drawable.ic_filter_filled else R.drawable.ic_filter)
                timerStatusTextView?.setTextColor(ContextCompat.getColor(requireContext(), if(selectedOptions.isEmpty()) R.color.timers_list_filter_text_not_selected else R.color.timers_list_filter_text_selected))
                // Get the final list of enabled options (checked items)
                val enabledOptions = HashSet<String>(selectedOptions)
                // A copy is stored, so later changes to the adapter's own set do not reach the
                // view model.
                timerListViewModel.setEnabledStatuses(enabledOptions)

                filterPopupWindow.dismiss()

            }
        })
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        popupView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        popupView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Configure the popup window
        filterPopupWindow.setBackgroundDrawable(BitmapDrawable(resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        filterPopupWindow.contentView = popupView
        filterPopupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        filterPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        filterPopupWindow.isOutsideTouchable = true
        filterPopupWindow.isTouchable = true
        filterPopupWindow.showAsDropDown(anchor)
    }

    /**
     * Creates the adapter with this fragment as its click listener and attaches it with a vertical
     * layout manager. findViewById?. skips the setup if the list view is absent.
     */
    private fun setupRecyclerView() {
        adapter = TimerHistoryAdapter(requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.timersListRecyclerView)?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.timersListRecyclerView)?.adapter = adapter
    }


    /**
     * The permission gate wraps the print, so a label is printed only once checkPrintPermission
     * lets the lambda run.
     */
    override fun onTimerClick(info: TimerInfo) {
        checkPrintPermission(info, { printTimerLabel(info) })
    }

    /**
     * Copies the connection status onto the box's printer only when the device addresses match. A
     * box with no printer, or with a different address, is left unchanged, so the retry that
     * follows runs with its old status.
     */
    fun updatePrinterConnection(printableBox: PrintableBox, opsPrinterDevice: OpsPrinterDevice) {
        printableBox.printerDevice?.let {
            if (it.deviceAddress == opsPrinterDevice.deviceAddress) {
                it.connectionStatus = opsPrinterDevice.connectionStatus
            }
        }
    }


    /**
     * Both casts are checked here, so an activity lacking either interface fails with a
     * ClassCastException naming it at attach time, not at the first print.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        printerSettingsListener = try {
            activity as ConnectionSettingsFragment.PrinterSettingsListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement PrinterSettingsListener")
        }

        printerSelectionListener = try {
            activity as SelectPrinterDialogFragment.PrinterSelectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement PrinterSelectionListener")
        }
    }
    /**
     * The view model is scoped to this fragment and built through a factory from
     * RepositoryProvider. Observers are registered before the view is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate and return the layout
        val view = inflater.inflate(R.layout.fragment_timers_history, container, false)
        timerListViewModel = ViewModelProvider(
            this,
            RepositoryProvider.createChecklistDeleteUseCase(requireContext())
        ).get(TimerHistoryViewModel::class.java)
        observeViewModel()
        return view
    }

    /**
     * Clearing the listeners drops the fragment's references to the activity. Printer callbacks
     * that arrive later find null and open no dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        printerSettingsListener = null
        printerSelectionListener = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header row is added to includeLinearLayout before the lookups below, so its views
        // can be found only when showHeader was true. The order matters: bind views, then build
        // the list, then attach click listeners that use the bound layouts.
        val container: ViewGroup = view.findViewById(R.id.includeLinearLayout)

        if (showHeader) {
            container.addView(View.inflate(context, R.layout.item_timer_history_header, null))
        }

        // Bind UI widgets with view.findViewById
        timerStartTimeTextView = view.findViewById(R.id.timerStartTimeTextView)
        timerEndTimeTextView = view.findViewById(R.id.timerEndTimeTextView)
        timerRemainingTextView = view.findViewById(R.id.timerRemainingTextView)
        timerTypeTextView = view.findViewById(R.id.timerTypeTextView)
        timerNameTextView = view.findViewById(R.id.timerNameTextView)
        timerEmployeeTextView = view.findViewById(R.id.timeremployeeTextView)
        timerStatusTextView = view.findViewById(R.id.timerStatusTextView)

        sortingStartImageView = view.findViewById(R.id.sortingStartImageView)
        sortingEndImageView = view.findViewById(R.id.sortingEndImageView)
        sortingRemainingImageView = view.findViewById(R.id.sortingRemainingImageView)
        sortingTimerTypeImageView = view.findViewById(R.id.sortingTimerTypeImageView)
        sortingTimerNameImageView = view.findViewById(R.id.sortingTimerNameImageView)
        sortingEmployeeImageView = view.findViewById(R.id.sortingEmployeeImageView)
        filterStatusImageView = view.findViewById(R.id.filterStatus)

        timerStartTimeLayout = view.findViewById(R.id.timerStartTimeLayout)
        timerEndTimeLayout = view.findViewById(R.id.timerEndTimeLayout)
        timerRemainingLayout = view.findViewById(R.id.timerRemainingLayout)
        timerTypeLayout = view.findViewById(R.id.timerTypeLayout)
        timerNameLayout = view.findViewById(R.id.timerNameLayout)
        timerEmployeeLayout = view.findViewById(R.id.timerEmployeeLayout)
        filterStatusLayout = view.findViewById(R.id.filterStatusLayout)
        // Setup RecyclerView
        setupRecyclerView()
        // Set listeners
        setClickListeners()

    }

    /**
     * Checks that the printer is connected before printing; if not, the printer
     * dialog is shown, otherwise the label is printed directly.
     *
     * @param printableBox the object from which the label is printed.
     */
    fun printBoxWithConnectionCheck(printableBox: PrintableBox) {
        // When the brand flag is on, printing is handed to the event bus, but only for boxes whose
        // entity is a TimerInfo; any other entity prints nothing.
        if (BrandFlags.isSubopsEnabled()) {
            val entity = printableBox.entity
            if (entity is TimerInfo) {
                EventBus.getInstance()?.post(PrintRequest(entity))
            }
        }
        else {
            // Otherwise tray preparation runs first. Not connected opens the settings dialog,
            // success moves on to the status check, and failure opens printer selection.
            SubWayApplication.labelPrinter.prepareTrayForPrint(printableBox, object : PrinterCallback {
                override fun onPrinterNotConnected() {
                    if(printerSettingsListener!=null)
                        printerSettingsListener!!.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.PRINT, object : ConnectionSettingsFragment.PrinterSettingDialogListener {
                            // Connect updates the box's printer status and restarts this whole
                            // method, so each check runs again. Cancel does nothing, which ends
                            // the attempt.
                            override fun onPrintDialogConnectClicked(device: OpsPrinterDevice) {
                                updatePrinterConnection(printableBox, device)
                                printBoxWithConnectionCheck(printableBox)
                            }

                            override fun onPrintDialogCancelClicked() {
                            }
                        })
                }

                override fun onSuccess() {
                    // A second connection check after the tray is prepared. Its not-connected
                    // branch uses the same retry-through-settings path as above.
                    SubWayApplication.labelPrinter?.checkPrinterStatus(printableBox, "Timer", object: TBPrinterSDKInterface.PrinterStatusInterface {
                        override fun onPrinterNotConnected() {
                            if(printerSettingsListener!=null)
                                printerSettingsListener!!.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.PRINT, object : ConnectionSettingsFragment.PrinterSettingDialogListener {
                                    override fun onPrintDialogConnectClicked(device: OpsPrinterDevice) {
                                        updatePrinterConnection(printableBox, device)
                                        printBoxWithConnectionCheck(printableBox)
                                    }

                                    override fun onPrintDialogCancelClicked() {
                                    }
                                })
                        }

                        override fun onSuccess() {
                            // Only a READY tray goes on to the label-fit check and the print call;
                            // any other status, null included, shows the not-ready notice.
                            if(printableBox.tray?.status == LabelFormats.PrinterStatus2.READY){
                                printBox(printableBox, { ->
                                    sendToPrintManager(printableBox)
                                })
                            }
                            else{
                                showPrinterNotReadyDialog()
                            }
                        }


                    })
                }

                // Tray preparation failed, so the user picks a printer in TIMERS_LIST mode with
                // this box.
                override fun onFailure() {
                        printerSelectionListener?.openSelectPrinterDialog(
                            LabelSizeDialogFragment.MODE.TIMERS_LIST,
                            printableBox
                        )
                }


            })
        }
    }

    /**
     * Forwards the date only while the fragment is attached; the view model applies it as the new
     * start time.
     */
    fun filterByDate(date: Date) {
        if(context!=null){
            timerListViewModel.setStartTime(date)
        }

    }

    /**
     * Only defers to the superclass. The view fields keep their old references until the next
     * onViewCreated binds them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
