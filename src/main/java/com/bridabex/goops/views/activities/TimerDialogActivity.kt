/*
 * Shows an expired timer as a dialog-style activity that can appear over the lock screen. It binds
 * the timer's name, completion time, end-action message, pending count and mute state from
 * TimerViewModel2 LiveData. Throttled button clicks become TimerEvents passed to handleTimerEvent,
 * which uses the timer's printLabelByDefault and printingBehavior to decide whether a label is
 * printed before or after the view model applies the event. Printing either posts a PrintRequest
 * on the EventBus when BrandFlags.isSubopsEnabled is true, or goes through tray preparation, a
 * status check and a label-fit check, with dialogs for a missing connection, a printer that is not
 * ready, and fit warnings. pendingEvent keeps the Dismiss or Snooze that started a print, so
 * printer-picker callbacks can apply it later; most print paths end in completeAndFinish.
 */
package com.bridabex.goops.views.activities

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.prepping.PrinterManager
import app.prepping.RolePermissionChecker
import app.prepping2.FillAtPrintTimeFragment
import app.viewmodel.TimerViewModel2
import app.format.LabelFormats
import app.callback2.PrinterCallback
import app.events.EventBus
import app.printer3.PrintRequest
import permission.SessionTimeout
import app.util4.BrandFlags
import app.util4.RepositoryProvider
import app.util4.formatDateMdyHmAmPm
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PrintingBehavior
import com.bridabex.goops.entity.EventFillAtPrintTime
import com.bridabex.goops.entity.FillAtPrintTimeModel
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.entity.TimersPrintingEvent
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.printer.ConnectionSettingsFragment
import com.bridabex.goops.printer.LabelSizeDialogFragment
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.printer.SelectPrinterDialogFragment
import com.bridabex.goops.printer.TBPrinterSDKInterface
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import io.reactivex.disposables.CompositeDisposable
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * Implements PrinterSelectionListener so the printer picker reports label-size choice,
 * cancellation and printer selection back to this activity, where those callbacks resume the print
 * flow.
 */
class TimerDialogActivity : BluetoothPrinterActivity(), SelectPrinterDialogFragment.PrinterSelectionListener {

    /**
     * Assigned in onCreate before observeViewModel runs; every handler below reads it, so none may
     * run before onCreate.
     */
    private lateinit var timerDismissibleViewModel: TimerViewModel2
    /**
     * Non-null only while the fill-at-print-time dialog built in fillAtPrintTime is in use;
     * outside code may read it but only this class replaces it.
     */
    var fillFragment: FillAtPrintTimeFragment? = null
        private set
    /**
     * Dismiss or Snooze that started a print, kept so the picker callbacks can apply it after
     * printing; only replayPendingEvent resets it to null.
     */
    private var pendingEvent: TimerViewModel2.TimerEvent? = null
    /**
     * Kept so onLabelSizeSelected and onSelectPrinterCancelled can dismiss the picker they did not
     * open themselves.
     */
    private var selectPrinterDialog: SelectPrinterDialogFragment? = null
    /**
     * Window for throttleFirst: after a click is accepted, further clicks on the same button
     * within 300 ms are dropped, so a double tap yields one TimerEvent.
     */
    private val debounceMillis = 300L

    /**
     * Holds the three click subscriptions from observeViewModel; disposed in onDestroy so the
     * click streams stop with the activity.
     */
    private val disposables = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timer_dialog)
        // Taps outside the window do not finish it; together with the empty onBackPressed, only
        // the buttons and the print flow end this activity.
        this.setFinishOnTouchOutside(false)

        // Used as the factory for ViewModelProviders, so the view model is built with this use
        // case and kept across configuration changes.
        val timerUseCase = RepositoryProvider.createChecklistSaveUseCase(this)

        timerDismissibleViewModel = ViewModelProviders.of(
            this,
            timerUseCase
        ).get(TimerViewModel2::class.java)

        // Transparent window background so only the layout's own dialog content is visible over
        // whatever is behind it.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // From API 27 the Activity methods replace the window flags; requestDismissKeyguard is
        // passed a null callback, so no result of the dismissal is reported back.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
            this.setTurnScreenOn(true)
            this.setShowWhenLocked(true)
            val keyguardManager: KeyguardManager = this.getApplication().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            // Before API 27 the same three behaviours come from window flags instead.
            this.addWindowFlags()
        }
        // Registered last, after the view model is assigned, because every observer and click
        // handler reads it.
        observeViewModel()
    }

    private fun addWindowFlags() {
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
    }

    /**
     * Removes exactly the three flags set by addWindowFlags; called from onDestroy on every API
     * level.
     */
    private fun clearWindowFlags() {
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        this.clearWindowFlags()
        disposables.dispose()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the reference to the fill dialog so the field does not outlive the window.
        fillFragment = null
    }

    /**
     * Three cases. Example: printLabelByDefault true, AtEnd, Dismiss tapped: a print event is
     * built, the timer is marked printed, pendingEvent becomes Dismiss, and handleEvent(Dismiss)
     * only runs from the callback once the print flow reaches completeAndFinish. With AtStart and
     * Snooze, the event is applied first and printing uses the info returned to the view model's
     * callback. Pause, Resume, AtStart Dismiss, or printing disabled go straight to handleEvent.
     */
    private fun handleTimerEvent(timerEvent: TimerViewModel2.TimerEvent) {
        val timerInfo = timerDismissibleViewModel.timerInfo.value
        // A null timerInfo or a null flag both count as printing not allowed.
        val printAllowed = timerInfo?.printLabelByDefault == true
        val behavior = timerInfo?.printingBehavior

        val shouldPrintAtEnd = printAllowed && behavior == PrintingBehavior.AtEnd

        val shouldPrintAtStart = printAllowed && behavior == PrintingBehavior.AtStart


        if (shouldPrintAtEnd && (timerEvent is TimerViewModel2.TimerEvent.Dismiss || timerEvent is TimerViewModel2.TimerEvent.Snooze)) {
            val printEvent = timerDismissibleViewModel.createPrintEvent()
            // The timer is marked printed before the print flow starts, so a later cancel in the
            // flow does not undo this call.
            timerDismissibleViewModel.markPrinted()
            pendingEvent = timerEvent
            // Default box built from the current timerInfo; used when createPrintEvent returns
            // null or the fill flow hands back a null box.
            val defaultPrintableBox = SubWayApplication.cacheLabelStore.buildTimerBox(timerDismissibleViewModel.timerInfo.value,false)

            // fillAtPrintTime returns Unit, so the elvis branch runs only when createPrintEvent
            // returned null.
            printEvent?.let { event ->
                fillAtPrintTime(event) { box ->
                    checkPrinterAndPrint(box ?: defaultPrintableBox) {
                        // This callback runs inside completeAndFinish, so the event is applied
                        // after the print request is cleared and just before finish.
                        timerDismissibleViewModel.handleEvent(timerEvent)
                    }
                }
            } ?: checkPrinterAndPrint(defaultPrintableBox) {
                timerDismissibleViewModel.handleEvent(timerEvent)
            }
        } else if (shouldPrintAtStart && timerEvent is TimerViewModel2.TimerEvent.Snooze) {
            // The print starts only when the view model's callback supplies non-null info; the
            // print callbacks are empty because the event was already applied.
            timerDismissibleViewModel.handleEvent(timerEvent) { info ->
                if (info != null) {
                    val printEvent = timerDismissibleViewModel.createPrintEvent()
                    timerDismissibleViewModel.markPrinted()
                    pendingEvent = timerEvent
                    val defaultPrintableBox =
                        SubWayApplication.cacheLabelStore.buildTimerBox(info, false)

                    printEvent?.let {
                        fillAtPrintTime(it) { box ->
                            checkPrinterAndPrint(box ?: defaultPrintableBox) {}
                        }
                    } ?: checkPrinterAndPrint(defaultPrintableBox) {}
                }
            }
        } else {
            timerDismissibleViewModel.handleEvent(timerEvent)
        }
    }

    /**
     * Order matters: the print request is cleared first, then the caller's callback (usually
     * applying the timer event) runs, then the activity finishes.
     */
    private fun completeAndFinish(callback: () -> Unit) {
        timerDismissibleViewModel.clearPrintRequest()
        callback()
        finish()
    }

    /**
     * Entry to printing. With the subops flag, the request is posted and the activity finishes at
     * once; otherwise tray preparation, a status check and a fit check run, and each outcome ends
     * in completeAndFinish, a retry or the printer picker.
     */
    private fun checkPrinterAndPrint(printableBox: PrintableBox, callback: () -> Unit) {
        if(BrandFlags.isSubopsEnabled()){
            val entity = printableBox.entity
            if (entity is TimerInfo) {
                // Only TimerInfo entities are posted; other entities, or a null EventBus instance,
                // post nothing, but the activity still finishes.
                EventBus.getInstance()?.post(PrintRequest(entity))
            }
            completeAndFinish(callback)
        } else {
            // Marks a print as requested in the view model; clearPrintRequest in completeAndFinish
            // undoes it on every path that finishes.
            timerDismissibleViewModel.requestPrint()

            SubWayApplication.labelPrinter.prepareTrayForPrint(
                printableBox,
                object : PrinterCallback {
                    override fun onFailure() {
                        // Failure hands control to the picker in TIMERS_DIALOG mode; the flow
                        // continues through onLabelSizeSelected, onPrinterSelected or
                        // onSelectPrinterCancelled.
                        openSelectPrinterDialog(LabelSizeDialogFragment.MODE.TIMERS_DIALOG, printableBox)
                    }

                    override fun onPrinterNotConnected() {
                        // Cancel finishes with the same callback; Connect re-runs this whole
                        // method with the same box and callback, so each connect attempt starts
                        // again from tray preparation.
                        showPrinterSettingsDialog(
                            PrinterDialogParentFragment.Mode.PRINT,
                            object : ConnectionSettingsFragment.PrinterSettingDialogListener {
                                override fun onPrintDialogCancelClicked() {
                                    completeAndFinish(callback)
                                }

                                override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
                                    checkPrinterAndPrint(printableBox, callback)
                                }
                            }
                        )
                    }

                    override fun onSuccess() {
                        SubWayApplication.labelPrinter?.checkPrinterStatus(
                            printableBox,
                            "Timer",
                            object : TBPrinterSDKInterface.PrinterStatusInterface {
                                override fun onPrinterNotConnected() {
                                    showPrinterSettingsDialog(
                                        PrinterDialogParentFragment.Mode.PRINT,
                                        object : ConnectionSettingsFragment.PrinterSettingDialogListener {
                                            override fun onPrintDialogCancelClicked() {
                                                completeAndFinish(callback)
                                            }

                                            override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
                                                checkPrinterAndPrint(printableBox, callback)
                                            }
                                        }
                                    )
                                }

                                override fun onSuccess() {

                                    // Only READY moves on to the fit check; any other status,
                                    // including a null tray, shows the not-ready dialog, which
                                    // also finishes.
                                    if (printableBox.tray?.status == LabelFormats.PrinterStatus2.READY) {
                                        validatePrintLabel(
                                            printableBox,
                                            object : PrintFlowCallback {
                                                override fun onProceed() {
                                                    printOrFinish(printableBox, callback)
                                                }
                                                override fun onDismiss() {
                                                    completeAndFinish(callback)
                                                }
                                            }
                                        )
                                    } else {
                                        showPrinterNotReadyDialog(callback)
                                    }
                                }
                            }
                        )
                    }
                }
            )
        }
    }

    /**
     * Adapts the printer's PrintGateListener to PrintFlowCallback: allowed proceeds at once,
     * blocked shows the warning where Print anyway proceeds and Cancel dismisses.
     */
    private fun validatePrintLabel(
        printableBox: PrintableBox,
        listener: PrintFlowCallback
    ) {
        SubWayApplication.labelPrinter.validateLabelFit(
            printableBox,
            object : PrinterManager.PrintGateListener {
                override fun onAllowed() {
                    listener.onProceed()
                }
                override fun onBlocked() {
                    showPrintingWarning(printableBox, object : WarningDialogListener {
                        override fun onCancel() {
                            listener.onDismiss()
                        }

                        override fun onPrintAnyway() {
                            listener.onProceed()
                        }
                    })
                }
            }
        )
    }

    /**
     * Prints only boxes whose entity is TimerInfo, passing the current time in milliseconds as a
     * string; the print completion lambda finishes. A null box or any other entity finishes
     * without printing.
     */
    private fun printOrFinish(printableBox: PrintableBox?, callback: () -> Unit) {
        if (printableBox != null && printableBox.entity is TimerInfo) {
            SubWayApplication.cacheLabelStore.printTimer(
                printableBox,
                System.currentTimeMillis().toString(),
                null
            ) {
                completeAndFinish(callback)
            }
        } else {
            completeAndFinish(callback)
        }
    }

    /**
     * onProceed leads to printOrFinish, onDismiss to completeAndFinish without printing.
     */
    interface PrintFlowCallback {
        fun onProceed()
        fun onDismiss()
    }

    private fun showPrinterNotReadyDialog(
        callback: () -> Unit
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.warning))
        builder.setMessage(getString(R.string.printer_not_ready))
        // Not cancelable, so only the OK button closes it; OK still runs completeAndFinish, so the
        // pending timer event is applied even though nothing printed.
        builder.setCancelable(false)

        builder.setPositiveButton(
            getString(R.string.ok)
        ) { dialog, _ ->
            dialog.dismiss()
            completeAndFinish(callback)
        }

        builder.show()
    }

    private fun bindTimerInfo(info: TimerInfo) {
        findViewById<TextView>(R.id.timerName).text = info.getName()
        // If the timer or its endDate is null, null is passed as the format argument.
        findViewById<TextView>(R.id.completedAt).text = getString(
            R.string.timer_completed_at_,
            info.timer?.endDate?.formatDateMdyHmAmPm()
        )
        findViewById<TextView>(R.id.endActionMessage).text = info.getEndActionMessage()
    }
    
    /**
     * Only an EventFillAtPrintTime opens the fill dialog, and its callback then gets the event's
     * own box, edited in place; any other event invokes the callback with null at once, so the
     * caller falls back to its default box.
     */
    private fun fillAtPrintTime(
        printEvent: TimersPrintingEvent,
        callback: ((PrintableBox?) -> Unit)?
    ) {
        if(printEvent is EventFillAtPrintTime){
            val printableBox = printEvent.printableBox
            val timersData   = printableBox.timersData
            val nestedCustomData   = printableBox.labelCustomData

            val onPrintListener = object : FillAtPrintTimeFragment.OnPrintListener {
                override fun onPrintData(labelTemplateModel: LabelTemplateModel?) {
                    printableBox.labelTemplate = labelTemplateModel
                    printableBox.timersData?.fromFillAtPrintTime = true
                    callback?.invoke(printableBox)
                    fillFragment?.dismiss()
                }
            }

            val ingredientName = ArrayList<FillAtPrintTimeModel>()
            // Example: maxCombinations 3 uses variantParentName; null or 1 uses the recipe's
            // assigned display name, else the item's displayName.
            val displayName= if((timersData?.nomeItemAssociated?.maxCombinations ?: 1) > 1) {
                timersData?.nomeItemAssociated?.variantParentName
            } else {
                nestedCustomData.itemRecipeResult?.itemAssignedDisplayName ?: timersData?.nomeItemAssociated?.displayName
            }

            // A single entry is passed; a null display name becomes an empty string.
            ingredientName.add(
                FillAtPrintTimeModel(
                    id = timersData?.nomeItemAssociated?.id,
                    entity = timersData?.nomeItemAssociated,
                    name = displayName ?: "",
                    labelTemplate = printableBox.labelTemplate
                )
            )

            fillFragment = FillAtPrintTimeFragment.newInstance(
                isLight = true,
                itemLabelTemplate = ingredientName,
                isPrintable = false,
                labelText = getString(R.string.print)
            )
            // The listener is attached before show, so a print tap is always delivered to this
            // activity.
            fillFragment?.setOnPrintListener(onPrintListener)
            fillFragment?.show(supportFragmentManager,
                FillAtPrintTimeFragment::class.simpleName)
        }else{
            callback?.invoke(null)
        }
    }

    /**
     * onCancel abandons printing; onPrintAnyway prints despite the fit warning.
     */
    interface WarningDialogListener {
        fun onCancel()
        fun onPrintAnyway()
    }

    /**
     * Non-cancelable warning with three buttons. Print anyway proceeds, Cancel dismisses, and Edit
     * opens the picker in PRINT mode without calling either listener method, so the picker
     * callbacks carry the flow on from there.
     */
    private fun showPrintingWarning(
        printableBox: PrintableBox,
        warningDialogListener: WarningDialogListener
    ) {
        val builder = AlertDialog.Builder(this)
        val alertDialog = builder.create()
        alertDialog.setTitle(getString(R.string.printing_warning_title))
        alertDialog.setMessage(getString(R.string.printing_warning_message))
        alertDialog.setCancelable(false)
        // The positive button's label is read from the application context, not this activity.
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE, SubWayApplication.getAppContext()
                .getString(R.string.print_anyway)
        ) { dialog, which ->
            warningDialogListener.onPrintAnyway()
        }
        // The dialog is cancelled before the listener runs, so it is closed before
        // completeAndFinish finishes the activity.
        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE, SubWayApplication.getAppContext()
                .getString(R.string.cancel)
        ) { dialog, which ->
            alertDialog.cancel()
            warningDialogListener.onCancel()
        }
        alertDialog.setButton(
            AlertDialog.BUTTON_NEUTRAL, getString(R.string.edit_action)
        ) { _, _ ->
            openSelectPrinterDialog(LabelSizeDialogFragment.MODE.PRINT, printableBox)
        }
        alertDialog.show()
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Once the view model reports printEnabled as true, the activity closes without running
        // completeAndFinish.
        timerDismissibleViewModel.printEnabled.observe(this) { printEnabled ->
            if (printEnabled) {
                finish()
            }
        }

        timerDismissibleViewModel.timerInfo.observe(this) { timerInfo ->
            if (timerInfo == null) {
                // A null timer only logs; the views keep whatever text they last had.
                Log.d("timer", "info == null")
            } else {
                bindTimerInfo(timerInfo)
            }
        }

        timerDismissibleViewModel.timerCount.observe(this) { timerCount ->
            if (timerCount != null) {
                // The current timer is not counted: timerCount 3 shows "(+2 pending)", 1 hides the
                // label, and null changes nothing.
                val remainingTimers = timerCount - 1
                if (remainingTimers > 0) {
                    findViewById<TextView>(R.id.pendingCount).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.pendingCount).text = "(+$remainingTimers pending)"
                } else {
                    findViewById<TextView>(R.id.pendingCount).visibility = View.GONE
                }
            }
        }

        timerDismissibleViewModel.paused.observe(this) { isPaused ->
            if (isPaused != null) {
                // Muted disables the button and greys it out; unmuted restores the green style and
                // enables it. A null value leaves the button as it is.
                if (isPaused) {
                    findViewById<Button>(R.id.muteButton).isEnabled = false
                    findViewById<Button>(R.id.muteButton).text = getString(R.string.muted)
                    findViewById<Button>(R.id.muteButton).background =
                        ContextCompat.getDrawable(this, R.drawable.rounded_gray_background)
                } else {
                    findViewById<Button>(R.id.muteButton).background =
                        ContextCompat.getDrawable(this, R.drawable.button_style_green)
                    findViewById<Button>(R.id.muteButton).isEnabled = true
                    findViewById<Button>(R.id.muteButton).text = getString(R.string.mute)
                }
            }
        }

        disposables.add(
            RxView.clicks(findViewById(R.id.dismissButton))
                .throttleFirst(debounceMillis, TimeUnit.MILLISECONDS)
                .subscribe {
                    // When module "12" is enabled and a new SessionTimeout reports the session as
                    // expired, the session dialog is shown first and Dismiss is handled in its
                    // callback.
                    if (RolePermissionChecker.isModuleEnabled(this, "12") && SessionTimeout(this).isExpired()) {
                        showSessionDialog {
                            handleTimerEvent(TimerViewModel2.TimerEvent.Dismiss)
                        }
                    } else {
                        handleTimerEvent(TimerViewModel2.TimerEvent.Dismiss)
                    }
                }
        )
        disposables.add(
            RxView.clicks(findViewById(R.id.snoozeButton))
                .throttleFirst(debounceMillis, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Same session gate as Dismiss, applied to Snooze.
                    if (RolePermissionChecker.isModuleEnabled(this, "12") && SessionTimeout(this).isExpired()) {
                        showSessionDialog {
                            handleTimerEvent(TimerViewModel2.TimerEvent.Snooze)
                        }
                    } else {
                        handleTimerEvent(TimerViewModel2.TimerEvent.Snooze)
                    }
                }
        )
        disposables.add(
            RxView.clicks(findViewById(R.id.muteButton))
                .throttleFirst(debounceMillis, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Mute sends Pause with no session check and no printing, since Pause never
                    // matches the print conditions.
                    handleTimerEvent(TimerViewModel2.TimerEvent.Pause)
                }
        )
    }

    /**
     * Non-CHANGE modes close the picker. In a print flow the box is then printed at the chosen size
     * through onPrinterSelected, which applies the pending event; otherwise Dismiss is run through
     * handleTimerEvent.
     */
    override fun onLabelSizeSelected(mode: LabelSizeDialogFragment.MODE, printableBox: PrintableBox?) {
        if(mode != LabelSizeDialogFragment.MODE.CHANGE) {
            selectPrinterDialog?.dismiss()
            selectPrinterDialog = null
        }
        // A non-null pendingEvent means a print is already in progress for Dismiss or Snooze.
        if (pendingEvent != null) {
            onPrinterSelected(mode, printableBox)
        } else {
            handleTimerEvent(TimerViewModel2.TimerEvent.Dismiss)
        }
    }

    /**
     * AtStart events were already applied before printing, so they are skipped here; pendingEvent
     * is cleared either way.
     */
    private fun replayPendingEvent() {
        pendingEvent?.let { event ->
            if (timerDismissibleViewModel.timerInfo.value?.printingBehavior != PrintingBehavior.AtStart) {
                timerDismissibleViewModel.handleEvent(event)
            }
        }
        pendingEvent = null
    }

    /**
     * Applies pendingEvent, clears the print request and finishes.
     */
    override fun onSelectPrinterCancelled(mode: LabelSizeDialogFragment.MODE, printableBox: PrintableBox?) {
        selectPrinterDialog?.dismiss()
        selectPrinterDialog = null
        // replayPendingEvent runs as the completeAndFinish callback: after the print request is
        // cleared, before finish.
        completeAndFinish { replayPendingEvent() }
    }

    /**
     * A null box does nothing. Unlike replayPendingEvent, this callback applies the pending event
     * (except for AtStart) without clearing pendingEvent.
     */
    override fun onPrinterSelected(mode: LabelSizeDialogFragment.MODE, printableBox: PrintableBox?) {
        printableBox?.let { checkPrinterAndPrint(it) {
            pendingEvent?.let { event ->
                if (timerDismissibleViewModel.timerInfo.value?.printingBehavior != PrintingBehavior.AtStart) {
                    timerDismissibleViewModel.handleEvent(event)
                }
            }
        }}
    }

    /**
     * Saved printers are read synchronously from the database. If any exist, the picker opens with
     * this box and mode; if the list is empty or null, the settings dialog opens in PRINT mode
     * with no listener.
     */
    override fun openSelectPrinterDialog(
        mode: LabelSizeDialogFragment.MODE,
        printableBox: PrintableBox?
    ) {
        val ctx = SubWayApplication.getAppContext()
        val printerList = AppDatabase.getAppDatabase(ctx).opsPrinterDeviceDao().getAll()
        if (printerList?.isNotEmpty() == true) {
            selectPrinterDialog = SelectPrinterDialogFragment.newInstance(printableBox, mode, true)
            selectPrinterDialog?.show(
                supportFragmentManager,
                SelectPrinterDialogFragment::class.java.simpleName
            )
        } else {
            showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.PRINT)
        }
    }

    /**
     * Shows the label-size picker for the given mode and box; the choice comes back through
     * onLabelSizeSelected.
     */
    override fun openLabelSizeDialog(
        mode: LabelSizeDialogFragment.MODE,
        printableBox: PrintableBox?
    ) {
        LabelSizeDialogFragment.newInstance(mode, printableBox)
            .show(supportFragmentManager, LabelSizeDialogFragment::class.java.simpleName)
    }

    /**
     * Left empty so Back never closes the dialog; the user must act through its buttons.
     */
    override fun onBackPressed() {
        // to prevent dismiss the dialog
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent delivered to this existing instance sends Resume through handleTimerEvent,
        // which passes it straight to the view model.
        handleTimerEvent(TimerViewModel2.TimerEvent.Resume)
    }
}
