/*
 * Presents a dialog for setting a timer's name, duration and notify and print options, saves the
 * timer through a view model and can print its label at start. onCreateView builds the view model
 * from the "templateId" or "timerId" argument and observes its LiveData, and those observers write
 * template defaults, name, duration and button states into the views; bindClickListeners sends
 * user input back to the view model. Holding a step button sets one of four held flags, and a
 * self-reposting Runnable on the main handler repeats that step until the finger lifts or the view
 * model disables the button. Submitting saves the timer; when print-at-start applies, the label
 * may pass through a fill-at-print-time dialog and then printTimerLabel, which either posts a
 * print request or checks tray, printer status and label fit, calling the host activity's printer
 * dialogs when a check fails. The host activity must implement three listener interfaces, and
 * onAttach enforces this.
 */
package app.timerdialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.events.EventBus
import app.printer3.PrintRequest
import app.prepping.UserDefaultManager
import app.prepping.PrinterManager
import app.prepping.RolePermissionChecker
import app.prepping2.FillAtPrintTimeFragment
import app.prepping2.LabelPreviewDialog
import app.format.LabelFormats
import app.ui.util.setOnClick
import app.util2.AppLogger
import app.util4.BrandFlags
import app.util4.RepositoryProvider
import app.util2.Utilities
import app.util4.formatTimeAmPm
import app.viewmodel.TimerDialogViewModel
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PrintingBehavior
import com.bridabex.goops.database.entity.Timer
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.database.entity.isPrintAtStart
import com.bridabex.goops.entity.EventFillAtPrintTime
import com.bridabex.goops.entity.EventResumePrinting
import com.bridabex.goops.entity.FillAtPrintTimeModel
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.entity.TimersPrintingEvent
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import app.callback2.PrinterCallback
import app.callback2.SessionDialogHandler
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
import java.util.Calendar
import java.util.Date
import java.util.UUID

class TimerDialogFragment : DialogFragment() {

    /**
     * Created in onCreateView, so code that runs from onViewCreated onward can use it without an
     * initialization check.
     */
    private lateinit var timerViewModel: TimerDialogViewModel

    /**
     * Set from the host activity in onAttach; a failed cast throws there.
     */
    private var userSessionListener: SessionDialogHandler? = null

    /**
     * Label preview image, set by newEditInstance or by createTimer's preview callback; while it
     * is non-null, the preview button shows it instead of building a new one.
     */
    private var previewBitmap: Bitmap? = null
    /**
     * Set only by newEditInstance, so it is null for template instances; the preview print action
     * and the edit-mode switch values depend on it.
     */
    private var timerInfo: TimerInfo? = null

    /**
     * Print-option views cached in onCreateView; the template observer disables, greys and checks
     * the radios.
     */
    private var printLabelLayout: ConstraintLayout? = null
    private var printAtStartAtEndRadioGroup: RadioGroup? = null
    private var printAtStartRadio: RadioButton? = null
    private var printAtEndRadio: RadioButton? = null
    /**
     * Run by the preview dialog's print action, and only when timerInfo is set.
     */
    private var printTimerLabelCallback: (() -> Unit)? = null

    /**
     * Both printer listeners come from the host activity in onAttach and are cleared in onDestroy,
     * after which their safe calls do nothing.
     */
    private var printerSettingsListener: ConnectionSettingsFragment.PrinterSettingsListener? = null
    private var printerSelectionListener: SelectPrinterDialogFragment.PrinterSelectionListener? = null

    /**
     * Current fill-at-print-time dialog, kept so its print listener can close it and
     * getLabelDialog can return it.
     */
    private var labelDialog: FillAtPrintTimeFragment? = null
    /**
     * Blocks a second submitTimer run; nothing in this class resets it, so one instance submits at
     * most once.
     */
    private var submitting: Boolean = false
    /**
     * Held flags: each is set by a long press and cleared by touch up or cancel, or when the view
     * model disallows that button.
     */
    private var incrementMinuteHeld: Boolean = false
    private var decrementMinuteHeld: Boolean = false
    private var decrementHourHeld: Boolean = false
    private var incrementHourHeld: Boolean = false
    /**
     * Read once at construction; when true the dialog wraps its content, otherwise it fills the
     * screen.
     */
    private val compactLayout = SubWayApplication.firstRunDone
    private var timerTitle = ""
    /**
     * Set by the duration observer to now plus the duration; createTimer copies it into preview
     * timers. Until the observer fires it holds the construction time.
     */
    private var endDate = Date()
    /**
     * Repeat period for held buttons; 50 ms gives about 20 steps per second.
     */
    private val pollIntervalMs = 50L
    /**
     * Main-looper handler, so repeated steps run on the UI thread like the LiveData observers.
     */
    private val handler = Handler(Looper.getMainLooper())

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        // Called from onViewCreated, so requireView cannot fail here.
        val view = requireView()

        // Every edit goes to the view model; setText from the display-name observer also fires
        // this watcher.
        view.findViewById<EditText>(R.id.timer_dialog_name)?.let { nameEditText ->
            nameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val input = s.toString()
                    timerViewModel.setDisplayName(input)
                }
            })
        }

        // The switch moves for every role, but only full-access roles change the view-model value.
        view.findViewById<SwitchCompat>(R.id.notifyOnAllDevicesCheckBox).setOnCheckedChangeListener { _, isChecked ->
            if (RolePermissionChecker.hasFullAccess()) {
                AppLogger.logScreenEvent("${if (isChecked) "Enable" else "Disable"} notify on all devices [notifyOnAllDevicesCheckBox]", "Timer Dialog", "")
                timerViewModel.setNotifyOnAllDevices(isChecked)
            }
        }

        // Same gate as the notify switch, for the print-label default.
        view.findViewById<SwitchCompat>(R.id.printLabelCheckBox).setOnCheckedChangeListener { _, isChecked ->
            if (RolePermissionChecker.hasFullAccess()) {
                AppLogger.logScreenEvent("${if (isChecked) "Enable" else "Disable"} print label [printLabelCheckBox]", "Timer Dialog", "")
                timerViewModel.setPrintLabelByDefault(isChecked)
            }
        }

        // A single tap steps once; the long-press and touch listeners below add the repeat.
        view.findViewById<Button>(R.id.timer_dialog_incrementHourButton).setOnClickListener {
            timerViewModel.incrementHours()
        }

        view.findViewById<Button>(R.id.timer_dialog_decrementMinuteButton).setOnClickListener {
            timerViewModel.decrementMinutes()
        }

        view.findViewById<Button>(R.id.timer_dialog_incrementMinuteButton).setOnClickListener {
            timerViewModel.incrementMinutes()
        }

        view.findViewById<Button>(R.id.timer_dialog_decrementHourButton).setOnClickListener {
            timerViewModel.decrementHours()
        }

        // Returning false leaves the long press unconsumed, so the platform also delivers a normal
        // click on release, which adds one more step.
        view.findViewById<Button>(R.id.timer_dialog_decrementMinuteButton).setOnLongClickListener {
            decrementMinuteHeld = true
            // Starts a repeat chain; its first run comes on the next looper pass.
            handler.post(PrintLoop())
            false
        }

        // Only clears the held flag, so the running loop stops at its next run; returning false
        // keeps the button's normal press handling.
        view.findViewById<Button>(R.id.timer_dialog_decrementMinuteButton).setOnTouchListener { v, event ->
            if ((event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) && decrementMinuteHeld) {
                decrementMinuteHeld = false
            }
            false
        }

        // Same long-press and release pattern as the minute-decrement button.
        view.findViewById<Button>(R.id.timer_dialog_incrementMinuteButton).setOnLongClickListener {
            incrementMinuteHeld = true
            handler.post(PrintLoop())
            false
        }

        view.findViewById<Button>(R.id.timer_dialog_incrementMinuteButton).setOnTouchListener { v, event ->
            if ((event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) && incrementMinuteHeld) {
                incrementMinuteHeld = false
            }
            false
        }

        // Same long-press and release pattern for the hour-decrement button.
        view.findViewById<Button>(R.id.timer_dialog_decrementHourButton).setOnLongClickListener {
            decrementHourHeld = true
            handler.post(PrintLoop())
            false
        }

        view.findViewById<Button>(R.id.timer_dialog_decrementHourButton).setOnTouchListener { v, event ->
            if ((event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) && decrementHourHeld) {
                decrementHourHeld = false
            }
            false
        }

        // Same long-press and release pattern for the hour-increment button.
        view.findViewById<Button>(R.id.timer_dialog_incrementHourButton).setOnLongClickListener {
            incrementHourHeld = true
            handler.post(PrintLoop())
            false
        }

        view.findViewById<Button>(R.id.timer_dialog_incrementHourButton).setOnTouchListener { v, event ->
            if ((event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) && incrementHourHeld) {
                incrementHourHeld = false
            }
            false
        }

        view.findViewById<Button>(R.id.timer_dialog_startTimerButton).setOnClickListener {
            // When that module check passes and the session has expired, submitTimer is handed to
            // the host's session dialog instead of running now.
            if (RolePermissionChecker.isModuleEnabled(requireContext(), "12")
                    && SessionTimeout(requireContext()).isExpired()
            ) {
                (requireActivity() as? SubOpsMainActivity)?.showSessionDialog { submitTimer() }
                return@setOnClickListener
            }
            submitTimer()
        }

        // Closes without saving; nothing reaches the view model.
        view.findViewById<Button>(R.id.timer_dialog_cancelTimerButton).setOnClickListener {
            AppLogger.logScreenEvent("Click on Cancel button [cancelButton]", "Timer Dialog", "")
            dismiss()
        }
    }

    // Repeats the held button's step until it is released.
    private inner class PrintLoop : Runnable {
        /**
         * Flags are checked in a fixed order, so only the first set one is stepped. Each run posts
         * a fresh instance 50 ms later while a flag holds, and stops reposting once all are false.
         */
        override fun run() {
            if (incrementMinuteHeld) {
                timerViewModel.incrementMinutes()
                handler.postDelayed(PrintLoop(), pollIntervalMs)
            } else if (decrementMinuteHeld) {
                timerViewModel.decrementMinutes()
                handler.postDelayed(PrintLoop(), pollIntervalMs)
            } else if (decrementHourHeld) {
                timerViewModel.decrementHours()
                handler.postDelayed(PrintLoop(), pollIntervalMs)
            } else if (incrementHourHeld) {
                timerViewModel.incrementHours()
                handler.postDelayed(PrintLoop(), pollIntervalMs)
            }
        }
    }

    // --- Print helper ---
    private fun connectAndPrint(printableBox: PrintableBox, callback: () -> Unit) {
        // Asks the label printer whether the label fits. An allowed label runs the callback
        // directly; a blocked one shows the warning, whose "print anyway" runs the same callback.
        SubWayApplication.labelPrinter.validateLabelFit(printableBox, object : PrinterManager.PrintGateListener {
            override fun onAllowed() {
                callback.invoke()
            }
            override fun onBlocked() {
                showPrintWarningDialog(printableBox, callback)
            }
        })
    }

    // --- Creation ---
    private fun createTimer(template: TimerTemplate) {
        // Builds a timer only for the preview, with a new id, now as start and the observer's end
        // time; this method does not save it.
        val timer = Timer().apply {
            id = UUID.randomUUID().toString()
            startDate = Date()
            this.endDate = this@TimerDialogFragment.endDate
        }

        // Runs only while attached and when the template has a brand template id; it copies the
        // menu item and item keys from the association rows so the label can show the item.
        context?.let { ctx ->
            val db = AppDatabase.getAppDatabase(ctx)
            val brandTemplateId = template.brandTemplateId
            if (brandTemplateId != null) {
                val templateMenuItemAssoc = db.brandTimerNomeItemAssocDao().getBrandTimer(brandTemplateId)
                timer.menuItemId = templateMenuItemAssoc?.variantParentId

                val timerItemAssoc = db.timerAssignedItemAssocDao().getTimerItemAssocByTimer(brandTemplateId)
                timer.itemKey = timerItemAssoc?.itemKey
                timer.sizeKey = timerItemAssoc?.sizeKey
                timer.itemVariantParentKey = timerItemAssoc?.variantParentId
            }
        }

        val timerInfo = TimerInfo(timer, template)
        val printableBox = SubWayApplication.cacheLabelStore.buildTimerBox(timerInfo, true)

        // The first printTimer call may report an event. A fill-at-print-time event opens the fill
        // dialog; once that returns a box, the label is printed again for a preview only.
        // Otherwise the preview callback below receives the bitmap.
        SubWayApplication.cacheLabelStore.printTimer(
            printableBox = printableBox,
            dateTime = System.currentTimeMillis().toString(),
            event = { timertploevent ->
                showFillAtPrintTimeDialog(timertploevent, true) { boxed ->
                    if (activity != null) {
                        (activity as? SubOpsMainActivity)?.let {
                            // A null box means the event was neither fill-at-print-time nor resume
                            // printing, so no preview is requested.
                            if (boxed != null) {
                                SubWayApplication.cacheLabelStore.printTimer(
                                    printableBox = printableBox,
                                    dateTime = System.currentTimeMillis().toString(),
                                    timerPreviewLabelCallback = { previewImage ->
                                        if (previewImage != null) {
                                            previewBitmap = previewImage
                                            showPreviewDialog(template)
                                        }
                                    },
                                )
                            }
                        }
                    }
                }
            },
            timerPreviewLabelCallback = {bitmap ->
                if (bitmap != null) {
                    // Cached, so later taps on the preview button reuse it instead of rebuilding
                    // the timer.
                    this.previewBitmap = bitmap
                    showPreviewDialog(template)
                }
            }
        )
    }

    /**
     * Shows the cached bitmap in a child dialog; its print action logs and calls
     * printTimerLabelCallback only when timerInfo is set, and always closes the preview.
     */
    private fun showPreviewDialog(template: TimerTemplate) {
        LabelPreviewDialog.newInstance(template.templateName, previewBitmap).apply {
            printCallback = {
                timerInfo?.apply {
                    AppLogger.logScreenEvent("Click on print label [labelPreviewImageView] at ${getName()}", "Timers Dashboard", "")
                    printTimerLabelCallback?.invoke()
                }
                dismiss()
            }
        }.show(childFragmentManager, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // FLAG_NOT_TOUCH_MODAL passes touches outside the window to windows behind it, and
        // WATCH_OUTSIDE_TOUCH still reports them to this dialog.
        dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        // Any touch on the decor view hides the keyboard; returning false lets the touch continue.
        dialog?.window?.decorView?.setOnTouchListener { v, event ->
            Utilities.hideSoftKeyboard(requireContext(), view)
            false
        }
        // Bound here because the view model, created in onCreateView, already exists.
        bindClickListeners()
    }

    /**
     * Prints only when the box holds a TimerInfo, but always closes the dialog.
     */
    fun printAndDismiss(printableBox: PrintableBox) {
        if (printableBox.entity is TimerInfo) {
            SubWayApplication.cacheLabelStore.printTimer(printableBox, System.currentTimeMillis().toString(), null)
        }
        dismiss()
    }

    /**
     * Takes one of two paths. When isPrintEnabled is true, a PrintRequest goes on the event bus
     * and the dialog closes without printer checks. Otherwise the tray is prepared: failure opens
     * printer selection in TIMERS mode, no connection opens printer settings, and success leads to
     * the status check below.
     */
    fun printTimerLabel(printableBox: PrintableBox) {
        if (timerViewModel.isPrintEnabled()) {
            val entity = printableBox.entity
            if (entity is TimerInfo) {
                EventBus.getInstance()?.post(PrintRequest(entity))
            }
            dismiss()
        } else {
            SubWayApplication.labelPrinter.prepareTrayForPrint(
                printableBox = printableBox,
                callback = object : PrinterCallback {
                    override fun onFailure() {
                        printerSelectionListener?.openSelectPrinterDialog(LabelSizeDialogFragment.MODE.TIMERS, printableBox)
                    }
                    override fun onPrinterNotConnected() {
                        printerSettingsListener?.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.PRINT, object : ConnectionSettingsFragment.PrinterSettingDialogListener {
                            override fun onPrintDialogCancelClicked() {
                                dismiss()
                            }
                            // If the connected device has the same address, its status is copied
                            // into the box, and then the whole method runs again; cancel closes
                            // this dialog.
                            override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
                                updatePrinterDevice(printableBox, opsPrinterDevice)
                                printTimerLabel(printableBox)
                            }
                        })
                    }
                    override fun onSuccess() {
                        // Reads the switch again through resolvePrintLabel; the printer status is
                        // checked only when printing is on and the behavior is AtStart, otherwise
                        // the dialog closes without printing.
                        if (timerViewModel.resolvePrintLabel(requireView().findViewById<SwitchCompat>(R.id.printLabelCheckBox).isChecked)
                            && timerViewModel.getPrintingBehavior() == PrintingBehavior.AtStart
                        ) {
                            SubWayApplication.labelPrinter?.checkPrinterStatus(printableBox, "Timer",
                                object : TBPrinterSDKInterface.PrinterStatusInterface {
                                override fun onPrinterNotConnected() {
                                    printerSettingsListener?.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.PRINT, object : ConnectionSettingsFragment.PrinterSettingDialogListener {
                                        override fun onPrintDialogCancelClicked() {
                                            dismiss()
                                        }
                                        override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
                                            updatePrinterDevice(printableBox, opsPrinterDevice)
                                            printTimerLabel(printableBox)
                                        }
                                    })
                                }

                                override fun onSuccess() {
                                    // Only a READY tray goes on to the fit check; any other status
                                    // shows the not-ready alert, whose OK button also closes this
                                    // dialog.
                                    if (printableBox.tray?.status == LabelFormats.PrinterStatus2.READY) {
                                        connectAndPrint(printableBox) {
                                            printAndDismiss(printableBox)
                                        }
                                    } else {
                                        showPrinterNotReadyDialog()
                                    }
                                }
                            })
                        } else {
                            dismiss()
                        }
                    }
                }
            )
        }
    }

    private fun submitTimer() {
        // For a double tap, the first call sets the flag and the second returns here.
        if (submitting) return
        submitting = true

        // Sync the display name field into the view model before creating the timer.
        // If blank, use the field's hint (the template's localized name) as a fallback.
        val timerNameEditText = requireView().findViewById<EditText>(R.id.timer_dialog_name)
        var timerDisplayName = timerNameEditText?.text.toString()
        if (timerDisplayName.isBlank()) {
            timerDisplayName = requireView().findViewById<EditText>(R.id.timer_dialog_name)?.hint.toString()
        }
        // The name is pushed explicitly because a blank field falls back to the hint, which the
        // text watcher never sees.
        timerViewModel.setDisplayName(timerDisplayName)

        // The template's end message is copied only for a logged-in user with that flag on.
        if (BrandFlags.isUserLoggedIn() && UserDefaultManager.isSubtempOn) {
            timerViewModel.setEndMessage(timerViewModel.getTemplate().value?.endActionMessageLocalized)
        }

        // The switch value passes through resolvePrintLabel; only print enabled together with
        // AtStart takes the print path, and every other case saves the timer and closes.
        val printLabelChecked = timerViewModel.resolvePrintLabel(
            requireView().findViewById<SwitchCompat>(R.id.printLabelCheckBox).isChecked
        )

        if (printLabelChecked &&
            (timerViewModel.getPrintingBehavior() == PrintingBehavior.AtStart)
        ) {
            // Saved with shouldPrint = false, and the returned info builds the label box printed
            // here.
            val timerInfoToPrint = timerViewModel.saveTimer(shouldPrint = false)
            val box = SubWayApplication.cacheLabelStore.buildTimerBox(timerInfoToPrint, false)
            // A non-null event routes through the fill dialog, whose box falls back to the one
            // built here when it returns null.
            val event = timerViewModel.createPrintingEvent(box)
            if (event != null) {
                showFillAtPrintTimeDialog(event, false) { boxed ->
                    val target = boxed ?: box
                    printTimerLabel(target)
                }
            } else {
                // The entity is set so that the TimerInfo checks in printTimerLabel and
                // printAndDismiss pass.
                box.entity = timerInfoToPrint
                printTimerLabel(box)
            }
        } else {
            timerViewModel.saveTimer()
            dismiss()
        }
    }

    private fun showFillAtPrintTimeDialog(
        labelTemplateCallbackEvent: TimersPrintingEvent,
        updateExistingTimer: Boolean,
        callback: ((PrintableBox?) -> Unit)?,
    ) {
        // Has three outcomes: a fill-at-print-time event opens the fill dialog, resume printing
        // returns its box at once, and any other event returns null.
        if (labelTemplateCallbackEvent is EventFillAtPrintTime) {
            val data = labelTemplateCallbackEvent.printableBox.timersData
            val customData = labelTemplateCallbackEvent.printableBox.labelCustomData
            val fillTimerLabelDataCallback = object : FillAtPrintTimeFragment.OnPrintListener {
                // Stores the template the user filled on the event's box, marks the timer data as
                // filled at print time, passes the box on and closes the fill dialog.
                override fun onPrintData(model: LabelTemplateModel?) {
                    labelTemplateCallbackEvent.printableBox.labelTemplate = model
                    data?.fromFillAtPrintTime = true
                    callback?.invoke(labelTemplateCallbackEvent.printableBox)
                    labelDialog?.dismiss()
                }
            }
            val menuModels = arrayListOf<FillAtPrintTimeModel>().apply {
                // A missing maxCombinations counts as 1. For example, 3 gives the variant parent
                // name, while 1 or null gives the recipe display name, then the item's display
                // name. A null result becomes "".
                val itemName = if ((data?.nomeItemAssociated?.maxCombinations ?: 1) > 1) {
                    data?.nomeItemAssociated?.variantParentName
                } else {
                    customData.itemRecipeResult?.itemAssignedDisplayName ?: data?.nomeItemAssociated?.displayName
                }
                add(FillAtPrintTimeModel(
                    data?.nomeItemAssociated?.id,
                    data?.nomeItemAssociated,
                    itemName ?: "",
                    labelTemplateCallbackEvent.printableBox.labelTemplate
                ))
            }
            // The print button text is passed only for a new timer; update mode gets null.
            labelDialog = FillAtPrintTimeFragment.newInstance(true, menuModels, updateExistingTimer,
                if (!updateExistingTimer) getString(R.string.print) else null
            )?.apply {
                setOnPrintListener(fillTimerLabelDataCallback)
            }
            // Shown in the parent fragment manager, so it is not a child of this dialog.
            labelDialog?.show(parentFragmentManager, FillAtPrintTimeFragment::class.simpleName)
        } else if (labelTemplateCallbackEvent is EventResumePrinting) {
            callback?.invoke(labelTemplateCallbackEvent.printableBox)
        } else {
            callback?.invoke(null)
        }
    }

    /**
     * The alert cannot be cancelled by touching outside it. "Print anyway" runs the callback,
     * cancel closes this fragment and the alert, and edit opens printer selection in PRINT mode.
     */
    private fun showPrintWarningDialog(printableBox: PrintableBox, callback: () -> Unit) {
        context?.let {
            val c = AlertDialog.Builder(it).create()
            c.setTitle(getString(R.string.printing_warning_title))
            c.setMessage(getString(R.string.printing_warning_message))
            c.setCancelable(false)
            c.setButton(DialogInterface.BUTTON_POSITIVE, SubWayApplication.appContext.getString(R.string.print_anyway)) { _: DialogInterface?, _: Int -> callback.invoke() }
            c.setButton(DialogInterface.BUTTON_NEGATIVE, SubWayApplication.appContext.getString(R.string.cancel)) { _: DialogInterface?, _: Int ->
                dismiss()
                c.cancel()
            }
            c.setButton(DialogInterface.BUTTON_NEUTRAL, it.getString(R.string.edit_action)) { _: DialogInterface?, _: Int -> printerSelectionListener?.openSelectPrinterDialog(LabelSizeDialogFragment.MODE.PRINT, printableBox) }
            c.show()
        }
    }

    /**
     * Its only button closes both the alert and this dialog, so a printer that is not ready ends
     * the flow.
     */
    private fun showPrinterNotReadyDialog() {
        context?.let {
            val a = AlertDialog.Builder(it)
            a.setTitle(getString(R.string.warning))
            a.setMessage(getString(R.string.printer_not_ready))
            a.setCancelable(false)
            a.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                dismiss()
            }
            a.show()
        }
    }

    private fun observeViewModel() {
        // Observers use the fragment as lifecycle owner and are registered from onCreateView.
        timerViewModel.getTemplate().observe(this) { template ->
            if (template != null) {
                val view = requireView()
                // The hint is the fallback name that submitTimer uses when the field is blank.
                view.findViewById<EditText>(R.id.timer_dialog_name)?.hint = template.templateNameLocalized

                // Edit mode is recognised only by a "timerId" argument, which newEditInstance
                // sets.
                val isEditingExistingTimer = arguments?.getString("timerId") != null

                val notifySwitch = view.findViewById<SwitchCompat>(R.id.notifyOnAllDevicesCheckBox)
                // A null allowEditing flag counts as allowed.
                notifySwitch.isEnabled = (template.allowEditingNotifyOnAllDevices == null || template.allowEditingNotifyOnAllDevices == true)
                // The print switch and radios are always disabled and greyed; they show the
                // template's choice but cannot change it.
                view.findViewById<SwitchCompat>(R.id.printLabelCheckBox).isEnabled = false
                view.findViewById<SwitchCompat>(R.id.printLabelCheckBox).alpha = 0.5f
                printAtStartRadio?.isEnabled = false
                printAtEndRadio?.isEnabled = false
                printAtStartAtEndRadioGroup?.alpha = 0.5f

                if (template.isPrintAtStart()) {
                    printAtStartAtEndRadioGroup?.check(R.id.radio_print_at_start)
                } else {
                    printAtStartAtEndRadioGroup?.check(R.id.radio_print_at_end)
                }

                // A new timer takes its print and notify values from the template defaults. An
                // edited timer takes notify from timerInfo (false when that is null), hides the
                // print controls and keeps the preview button's space with INVISIBLE.
                if (!isEditingExistingTimer) {
                    view.findViewById<LinearLayout>(R.id.btnPreview)?.visibility =
                        if (timerViewModel.resolvePrintLabel(template.printLabelByDefault)) View.VISIBLE else View.GONE

                    view.findViewById<SwitchCompat>(R.id.printLabelCheckBox).isChecked =
                        timerViewModel.resolvePrintLabel(template.printLabelByDefault)

                    view.findViewById<SwitchCompat>(R.id.notifyOnAllDevicesCheckBox).isChecked = template.notifyOnAllDevices
                } else {
                    view.findViewById<SwitchCompat>(R.id.notifyOnAllDevicesCheckBox).isChecked = timerInfo?.timer?.notifyOnAllDevices ?: false
                    view.findViewById<TextView>(R.id.timer_dialog_printLabelText).visibility = View.INVISIBLE
                    view.findViewById<SwitchCompat>(R.id.printLabelCheckBox).visibility = View.INVISIBLE
                    printAtStartAtEndRadioGroup?.visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.btnPreview)?.visibility =
                        if (timerViewModel.resolvePrintLabel(timerInfo?.printLabelByDefault)) View.VISIBLE else View.INVISIBLE
                    view.findViewById<SwitchCompat>(R.id.printLabelCheckBox).isChecked =
                        timerViewModel.resolvePrintLabel(timerInfo?.printLabelByDefault)
                }

                timerTitle = if (isEditingExistingTimer) getString(R.string.timer_dialog_title_edit) else getString(R.string.timer_dialog_title_new_, template.templateNameLocalized)
                view.findViewById<TextView>(R.id.timer_dialog_titleText)?.text = timerTitle
                view.findViewById<Button>(R.id.timer_dialog_startTimerButton).text = getString(if (isEditingExistingTimer) R.string.update else R.string.start)
                // The preview button uses the same session gate as Start, plus
                // isPrintLabelRequired; the cached bitmap is reused, otherwise createTimer builds
                // one.
                view.findViewById<LinearLayout>(R.id.btnPreview)?.setOnClick {
                    if (RolePermissionChecker.isModuleEnabled(requireContext(), "12")
                        && SessionTimeout(requireContext()).isExpired()
                        && timerViewModel.isPrintLabelRequired()
                    ) {
                        (requireActivity() as? SubOpsMainActivity)?.showSessionDialog {
                            if (previewBitmap != null) {
                                showPreviewDialog(template)
                            } else {
                                createTimer(template)
                            }
                        }
                    } else {
                        if (previewBitmap != null) {
                            showPreviewDialog(template)
                        } else {
                            createTimer(template)
                        }
                    }
                }
            }
        }

        timerViewModel.getDisplayName().observe(this) { displayName ->
            displayName?.let {
                // Writing the text fires the name watcher again with the same value.
                view?.findViewById<EditText>(R.id.timer_dialog_name)?.setText(displayName)
            }
        }

        timerViewModel.getDurationSeconds().observe(this) { durationSeconds ->
            durationSeconds?.let {
                // Splits the seconds for display; for example, 3725 gives hours 1 and minutes 2,
                // and the 5 leftover seconds are not shown.
                val minutes = durationSeconds % 3600 / 60
                val hours = durationSeconds / 3600
                requireView().findViewById<TextView>(R.id.timerHoursTextView).text = hours.toString()
                requireView().findViewById<TextView>(R.id.timerMinutesTextView).text = minutes.toString()
                val calendar = Calendar.getInstance()
                // The end time is now plus the duration at the moment of the last change, not at
                // submit time.
                calendar.add(Calendar.SECOND, durationSeconds)
                endDate = calendar.time
                requireView().findViewById<TextView>(R.id.timerExpiresText).text = getString(R.string.timer_completes_at_, formatTimeAmPm(endDate.time))
            }
        }

        timerViewModel.getButtonStates().observe(this) { buttonStates ->
            buttonStates?.let {
                // Disabling a button also clears its held flag, so a held repeat stops at the
                // limit the view model sets.
                requireView().findViewById<Button>(R.id.timer_dialog_incrementHourButton).isEnabled = it.incrementHourAllowed
                if (!it.incrementHourAllowed) {
                    incrementHourHeld = false
                }
                requireView().findViewById<Button>(R.id.timer_dialog_decrementHourButton).isEnabled = it.decrementHourAllowed
                if (!it.decrementHourAllowed) {
                    decrementHourHeld = false
                }
                requireView().findViewById<Button>(R.id.timer_dialog_incrementMinuteButton).isEnabled = it.incrementMinuteAllowed
                if (!it.incrementMinuteAllowed) {
                    incrementMinuteHeld = false
                }
                requireView().findViewById<Button>(R.id.timer_dialog_decrementMinuteButton).isEnabled = it.decrementMinuteAllowed
                if (!it.decrementMinuteAllowed) {
                    decrementMinuteHeld = false
                }
            }
        }
    }

    fun updatePrinterDevice(printableBox: PrintableBox, opsPrinterDevice: OpsPrinterDevice) {
        // Copies only the connection status, and only when the addresses match; a different device
        // leaves the box unchanged.
        if(printableBox.printerDevice?.deviceAddress == opsPrinterDevice.deviceAddress) {
            printableBox.printerDevice?.connectionStatus = opsPrinterDevice.connectionStatus
        }
    }

    fun getLabelDialog(): FillAtPrintTimeFragment? {
        // Null before any fill dialog opens and again after onDestroy.
        return labelDialog
    }

    /**
     * The non-compact layout fills the screen, uses the fast animation and sets no dim; the
     * compact one wraps content. Both drop the title.
     */
    fun configureDialogWindow(dialog: Dialog): Dialog {
        var layoutParams = dialog.getWindow()?.attributes
        if(!compactLayout) {
            layoutParams?.windowAnimations = R.style.FastDialogAnimation
            dialog.window?.setAttributes(layoutParams)
            dialog.window?.setLayout(
                (ViewGroup.LayoutParams.MATCH_PARENT),
                (ViewGroup.LayoutParams.MATCH_PARENT)
            )
            // Called from onCreateDialog, before the fragment's view becomes the dialog's content,
            // which requestFeature requires.
            dialog.getWindow()?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.getWindow()?.setDimAmount(0f)
        } else {
            dialog.getWindow()?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.getWindow()?.setLayout(
                (ViewGroup.LayoutParams.WRAP_CONTENT),
                (ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }

        return dialog
    }

    /**
     * Each cast failure is rethrown with a message naming the interface the activity lacks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            userSessionListener = getActivity() as SessionDialogHandler
        } catch (e: ClassCastException) {
            throw ClassCastException("${getActivity().toString()} must implement UserSessionListener")
        }
        try {
            printerSettingsListener = getActivity() as ConnectionSettingsFragment.PrinterSettingsListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${getActivity().toString()} must implement PrinterSettingsListener")
        }
        try {
            printerSelectionListener = getActivity() as SelectPrinterDialogFragment.PrinterSelectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${getActivity().toString()} must implement PrinterSelectionListener")
        }
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState)
        // The window is set up as soon as the dialog exists, before any content is added.
        return configureDialogWindow(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the layout that every view lookup in this class reads from.
        val view = requireActivity().layoutInflater.inflate(R.layout.fragment_dialog_timer, container)

        val templateId = arguments?.getString("templateId")
        val timerId = arguments?.getString("timerId")

        // The factory gets both ids; each newInstance method sets only one of them, so the other
        // is null.
        val factory = RepositoryProvider.createBrandTimerUseCase(requireContext()).apply {
            setTimerId(timerId)
            setBrandId(templateId)
        }
        printLabelLayout = view.findViewById(R.id.printLabelLayout)
        printAtStartAtEndRadioGroup = view.findViewById(R.id.printAtStartAtEndRadioGroup)
        printAtStartRadio = view.findViewById(R.id.radio_print_at_start)
        printAtEndRadio = view.findViewById(R.id.radio_print_at_end)

        // Scoped to this fragment, so the same view model is returned while the fragment lives.
        timerViewModel = ViewModelProvider(this, factory).get(TimerDialogViewModel::class.java)
        observeViewModel()

        return view
    }

    /**
     * Clears the listeners taken from the activity and the fill-dialog reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        printerSettingsListener = null
        labelDialog = null
        printerSelectionListener = null
    }

    override fun onStart() {
        super.onStart()
        // Applies the full-screen size again on each start for the non-compact layout.
        if(!compactLayout) {
            val dialog: Dialog? = dialog
            dialog?.getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    companion object {
        /**
         * Only the timer id goes into the arguments. The bitmap, info and callback are plain
         * fields, so a fragment recreated by the system gets them as null.
         */
        fun newEditInstance(
            editedTimer: Timer,
            bitmap: Bitmap?,
            timerInfo: TimerInfo?,
            printTimerLabelCallback: () -> Unit
        ): TimerDialogFragment {
            val fragment = TimerDialogFragment()
            val b = Bundle()
            b.putSerializable("timerId", editedTimer.id)
            fragment.arguments = b
            fragment.previewBitmap = bitmap
            fragment.timerInfo = timerInfo
            fragment.printTimerLabelCallback = printTimerLabelCallback

            return fragment
        }

        /**
         * Creates a new timer from a template; only its id goes into the arguments, and the view
         * model loads the rest.
         */
        fun newTemplateInstance(template: TimerTemplate): TimerDialogFragment {
            val fragment = TimerDialogFragment()
            val b = Bundle()
            val id = template.id
            b.putSerializable("templateId", id)
            fragment.arguments = b

            return fragment
        }
    }
}
