/*
 * Lets the user start a new timer from a timer template, shown full screen on phones and styled
 * differently on large screens. Every form widget pushes its edits into a TimerDialogViewModel,
 * while LiveData from that view-model fills the hint, switches, print-at radio group, duration
 * picker and completion time. Committing saves through the view-model; with label printing on and
 * set to print at start, the saved timer becomes a PrintableBox that may pass a fill-at-print-time
 * dialog, then tray preparation, printer status and label-fit checks before it prints. The preview
 * button renders a label for an unsaved timer instead. The host activity must implement both
 * printer listener interfaces, and onCreateView must create the view-model before onViewCreated
 * wires anything.
 */
package app.timerdialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.bridabex.goops.database.entity.PrintingBehavior
import com.bridabex.goops.database.entity.Timer
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.database.entity.isPrintAtStart
import com.bridabex.goops.database.kiosk.hasMenuItemField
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
import com.bridabex.goops.utilities.DurationPicker
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import app.viewmodel.TimerDialogViewModel
import app.prepping.UserDefaultManager
import app.prepping.PrinterManager
import app.prepping.RolePermissionChecker
import app.prepping2.FillAtPrintTimeFragment
import app.prepping2.LabelPreviewDialog
import app.util2.AppLogger
import app.util4.BrandFlags
import app.util4.RepositoryProvider
import app.util2.Utilities
import app.util4.formatTimeAmPm
import app.events.EventBus
import app.printer3.PrintRequest
import app.format.LabelFormats
import app.callback2.PrinterCallback
import app.tooltip.Tooltip
import app.tooltip.TooltipController
import app.ui.util.setOnClick
import permission.SessionTimeout
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Also acts as the TimeoutProvider for the SessionTimeout built in onCreate, answering through
 * getTimeoutSeconds.
 */
class CustomTimerDialogFragment : DialogFragment(), SessionTimeout.TimeoutProvider {

    // Large-screen layout flag
    private var isLargeScreen = SubWayApplication.isTablet

    /**
     * Lists label template names; it only gets an adapter in setupLabelSpinner when labels can be
     * printed and at least one template exists.
     */
    private var labelSpinner: Spinner? = null

    /**
     * Holds the label picker; it is visible only while canPrintLabels is true and the print label
     * switch is on, a rule both the switch listener and the template observer apply.
     */
    private var labelLayout: ConstraintLayout? = null
    // Whether label printing is available; when false the label picker stays hidden.
    private val canPrintLabels = BrandFlags.isUserLoggedIn() && UserDefaultManager.isSubtempOn

    // Print behavior radio group
    private var printAtRadioGroup: RadioGroup? = null
    /**
     * Its id is matched in the radio-group listener to choose PrintingBehavior.AtStart; it and the
     * end button are disabled together while the print label switch is off.
     */
    private var printAtStartButton: RadioButton? = null
    private var printAtEndButton: RadioButton? = null

    private var connectionChecker: SessionTimeout? = null
    /**
     * Taken from the host activity in onAttach and cleared in onDestroy; printBox uses it to open
     * connection settings when no printer is connected.
     */
    private var printerSettingsListener: ConnectionSettingsFragment.PrinterSettingsListener? = null
    /**
     * Also taken from the activity; opens printer selection when tray preparation fails, or from
     * the Edit button of the printing warning.
     */
    private var printerSelectionListener: SelectPrinterDialogFragment.PrinterSelectionListener? = null

    // Tooltip
    private var tooltipController: TooltipController? = null
    /**
     * Anchor for the warning that the chosen label needs a menu item; refreshPrintLabelState shows
     * it and the warning icon reopens it.
     */
    private var warningAnchorView: View? = null
    /**
     * Anchor for the warning that no label designs exist, raised by the template observer.
     */
    private var printLabelWarningAnchorView: View? = null

    /**
     * The fill-at-print-time dialog from the latest startLabelFill; it is dismissed from its own
     * print listener and getFillDialog exposes it.
     */
    private var labelFillDialog: FillAtPrintTimeFragment? = null

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var timerViewModel: TimerDialogViewModel

    /**
     * Requires the host activity to implement both printer listener interfaces and rethrows a
     * failed cast with a message naming the missing one, so a wrong host fails at attach time
     * rather than later when printing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Typed as Any? so each cast below is checked against its interface at runtime.
        val activity: Any? = activity

        printerSettingsListener = try {
            activity as ConnectionSettingsFragment.PrinterSettingsListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PrinterSettingsListener")
        }

        printerSelectionListener = try {
            activity as SelectPrinterDialogFragment.PrinterSelectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PrinterSelectionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here because it needs a context, which requireContext only gives once the fragment
        // is attached.
        connectionChecker = SessionTimeout(requireContext(), this)
    }

    /**
     * Window styling goes through applyDialogWindow here because its requestFeature call must run
     * before the dialog gets its content view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return applyDialogWindow(super.onCreateDialog(savedInstanceState))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The id chooses which template the view-model factory loads; with no arguments, null is
        // passed to setBrandId.
        val templateId = arguments?.getString("templateId")
        val assignedItemViewModelFactory = RepositoryProvider.createBrandTimerUseCase(requireContext())
        assignedItemViewModelFactory.setBrandId(templateId)
        // Scoped to this fragment, so every observer in observeViewModel and every listener in
        // setupListeners talks to the same instance.
        timerViewModel = ViewModelProvider(this, assignedItemViewModelFactory)[TimerDialogViewModel::class.java]

        val view = inflater.inflate(R.layout.fragment_dialog_custom_timer, container, false)

        // These views are kept in fields because listeners and observers reach them repeatedly
        // after onCreateView.
        labelSpinner = view.findViewById(R.id.labelSpinner)
        labelLayout = view.findViewById(R.id.selectLabelLayout)

        // Initialize print behavior radio group
        printAtRadioGroup = view.findViewById(R.id.printAtStartAtEndRadioGroup)
        printAtStartButton = view.findViewById(R.id.radio_print_at_start)
        printAtEndButton = view.findViewById(R.id.radio_print_at_end)

        warningAnchorView = view.findViewById(R.id.warningToolTipAnchorView)
        printLabelWarningAnchorView = view.findViewById(R.id.warningPrintLabelToolTipAnchorView)

        // Update button text for start dialog
        view.findViewById<Button>(R.id.acceptButton).setText(R.string.start)

        // Tooltips are shown and dismissed through this controller, which the touch listeners use
        // to close any open tooltip.
        tooltipController = TooltipController()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping these references keeps the destroyed fragment from holding on to the activity
        // and the fill dialog.
        printerSettingsListener = null
        printerSelectionListener = null
        labelFillDialog = null
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to full screen each time the dialog starts; large screens also get
        // a transparent window background so only the inflated layout draws.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)
        if (isLargeScreen){
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Observers are registered before the listeners, but since they observe the fragment lifecycle
     * their first values arrive at onStart, after setupListeners has run; template values that
     * flip a switch therefore also run that switch's listener and write back into the view-model.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Let touches outside the dialog reach the windows behind it and report outside touches
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        // With this flag the decor view also receives touches outside the window, so such taps
        // close the tooltip and hide the keyboard as well.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        // Returning false leaves the touch unconsumed, so the tapped view still handles it after
        // the tooltip closes and the keyboard hides.
        dialog?.window?.decorView?.setOnTouchListener { _, _ ->
            tooltipController?.dismiss()
            Utilities.hideSoftKeyboard(requireContext(), view)
            false
        }

        // Same handling for the scroll view; returning false keeps scrolling working.
        view.findViewById<ScrollView>(R.id.scrollView).setOnTouchListener { _, _ ->
            tooltipController?.dismiss()
            Utilities.hideSoftKeyboard(requireContext(), view)
            false
        }

        // The message shown is whatever the view-model holds as the selected label name;
        // showIssueWarning shows nothing when it is null.
        view.findViewById<ImageView>(R.id.warningIcon)?.setOnClickListener {
            showTooltip(warningAnchorView)
        }

        view.findViewById<ImageView>(R.id.warningPrintLabelIcon)?.setOnClickListener {
            showTooltip(printLabelWarningAnchorView)
        }

        observeViewModel()

        setupLabelSpinner()

        setupListeners()
    }

    /**
     * Connects each editable widget to its view-model setter; it uses the fields found in
     * onCreateView and needs the view to exist.
     */
    private fun setupListeners(){
        // Name (display) field
        requireView().findViewById<EditText>(R.id.displayNameField).addTextChangedListener(object : TextWatcher {
            // Pushes the full text on every change; an empty field stores an empty name, which
            // commitTimer later replaces with the hint.
            override fun afterTextChanged(s: Editable?) {
                val name = s.toString()
                timerViewModel.setDisplayName(name)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // End label field
        requireView().findViewById<EditText>(R.id.endLabelField).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val value = s.toString()
                timerViewModel.setEndMessage(value)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Duration picker feeds the view-model
        requireView().findViewById<DurationPicker>(R.id.durationPicker)
            .onTimeChangedListener = object : DurationPicker.OnTimeChangedListener {
            // The duration observer then echoes the value back into the picker and recomputes the
            // completion time.
            override fun onDurationChanged(seconds: Int) {
                timerViewModel.setDurationSeconds(seconds)
            }
        }

        // Time increase / decrease toggles (large screens only)
        if (isLargeScreen){
            // The ?. calls skip the wiring when a layout lacks these switches.
            requireView().findViewById<SwitchCompat>(R.id.printLabelDefaultSwitch)
                ?.setOnCheckedChangeListener { _, checked ->
                    timerViewModel.setAllowTimeIncrease(checked)
                }

            requireView().findViewById<SwitchCompat>(R.id.printOnCreateSwitch)
                ?.setOnCheckedChangeListener { _, checked ->
                    timerViewModel.setAllowTimeDecrease(checked)
                }
        }

        // Print label checkbox
        requireView().findViewById<SwitchCompat>(R.id.printLabelCheckBox).setOnCheckedChangeListener { _, isChecked ->
            AppLogger.logScreenEvent(
                "${if (isChecked) "Enable" else "Disable"} print label [printLabelCheckBox]",
                "Custom Timer Dialog",
                ""
            )
            // The label picker needs both conditions: with the switch on but canPrintLabels false,
            // it stays gone.
            timerViewModel.setPrintLabelByDefault(isChecked)
            if (canPrintLabels && isChecked) {
                labelLayout?.visibility = View.VISIBLE
            } else {
                labelLayout?.visibility = View.GONE
            }

            // Update radio button states and the preview button when print label is toggled
            val shouldEnable = isChecked
            
            // Disabling leaves the checked radio button as it was, so the chosen start or end
            // behaviour returns when printing is turned back on; the half alpha dims the whole
            // group.
            if (!shouldEnable) {
                // When print label is disabled, disable the radio buttons explicitly
                printAtStartButton?.isEnabled = false
                printAtEndButton?.isEnabled = false
                // Set alpha to show disabled state
                printAtRadioGroup?.alpha = 0.5f
                // Hide the preview button
                requireView().findViewById<LinearLayout>(R.id.btnPreview)?.visibility = View.GONE
            } else {
                // When enabled, enable the radio buttons and show the preview button
                printAtStartButton?.isEnabled = true
                printAtEndButton?.isEnabled = true
                printAtRadioGroup?.alpha = 1.0f
                requireView().findViewById<LinearLayout>(R.id.btnPreview)?.visibility = View.VISIBLE
            }
        }

        // Print behavior radio group listener
        printAtRadioGroup?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // checkedId is -1 after a cleared check, which matches neither nullable id, so the
                // printing behaviour is left unchanged.
                printAtStartButton?.id -> {
                    timerViewModel.setPrintingBehavior(
                        com.bridabex.goops.database.entity.PrintingBehavior.AtStart)
                }
                printAtEndButton?.id -> {
                    timerViewModel.setPrintingBehavior(
                        com.bridabex.goops.database.entity.PrintingBehavior.AtEnd)
                }
            }
        }

        // Notify on all devices checkbox
        requireView().findViewById<SwitchCompat>(R.id.notifyAllDevicesCheckBox).setOnCheckedChangeListener { _, isChecked ->
            AppLogger.logScreenEvent(
                "${if (isChecked) "Enable" else "Disable"} notify on all devices [notifyOnAllDevicesCheckBox]",
                "Custom Timer Dialog",
                ""
            )
            timerViewModel.setNotifyOnAllDevices(isChecked)
        }

        // Commit / Cancel button listeners
        requireView().findViewById<Button>(R.id.acceptButton).setOnClickListener {
            AppLogger.logScreenEvent(
                "Click on Commit button [commitButton] - Creating new timer...",
                "Custom Timer Dialog",
                ""
            )
            // With module "12" enabled and the session expired, the commit is deferred into the
            // activity's session dialog callback and this click ends here; otherwise it commits at
            // once.
            if (RolePermissionChecker.isModuleEnabled(requireContext(), "12") &&
                SessionTimeout(requireContext()).isExpired()) {
                (requireActivity() as? SubOpsMainActivity)?.showSessionDialog {
                    commitTimer()
                }
                return@setOnClickListener
            }
            commitTimer()
        }

        requireView().findViewById<Button>(R.id.cancelButton).setOnClickListener {
            AppLogger.logScreenEvent(
                "Click on Cancel button [cancelButton]",
                "Custom Timer Dialog",
                ""
            )
            dismiss()
        }
    }

    /**
     * On phones it sets a fast animation, full-screen size, no title and no dimming; on large
     * screens a transparent background and adjust-pan input mode, so the keyboard pans the window
     * instead of resizing it. The same dialog object is returned.
     */
    fun applyDialogWindow(dialog: Dialog): Dialog {
        val wlp = dialog.window?.attributes
        if (!isLargeScreen) {
            wlp?.windowAnimations = R.style.FastDialogAnimation
            // The edited attributes are assigned back because changes to the LayoutParams object
            // take effect only through setAttributes.
            wlp?.let { dialog.window?.attributes = it }
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
            // requestFeature throws once content has been added, which is why this runs from
            // onCreateDialog.
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setDimAmount(0f)
        } else {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        return dialog
    }

    /**
     * Null before any fill dialog was created and again after onDestroy.
     */
    fun getFillDialog(): FillAtPrintTimeFragment? {
        return labelFillDialog
    }

    private fun commitTimer() {
        val editText: EditText = requireView().findViewById(R.id.displayNameField)
        // A blank name, such as only spaces, falls back to the hint, which the template observer
        // sets to the localized template name.
        val editTextHinted = editText.text.isBlank()
        if (editTextHinted) {
            timerViewModel.setDisplayName(editText.hint.toString())
        } else {
            timerViewModel.setDisplayName(editText.text.toString())
        }
        
        // Check if printing behavior is set to "print at start" and print immediately
        if (requireView().findViewById<SwitchCompat>(R.id.printLabelCheckBox).isChecked &&
            timerViewModel.getPrintingBehavior() == PrintingBehavior.AtStart) {
            
            // Save the timer first
            val timerInfo = timerViewModel.saveTimer(false)
            // A null result from saveTimer ends the print path and leaves the dialog open. This
            // path passes false to saveTimer, unlike the plain save below.
            timerInfo?.let { timerInfo ->
                // Create PrintableBox from the timer info
                val printableBox = SubWayApplication.cacheLabelStore.buildTimerBox(timerInfo,false)
                // The printing event decides whether a fill-at-print-time dialog comes first; the
                // callback's box is nullable, so the box built here is printed as a fallback.
                startLabelFill(printableBox,timerViewModel.createPrintingEvent(printableBox),false) { box ->
                    printBox(box ?: printableBox)
                }
            }
        } else {
            // Save the timer and dismiss the dialog normally
            val savedTimer = timerViewModel.saveTimer()

            // Only a non-null save result closes the dialog.
            if (savedTimer != null) {
                dismiss()
            }
        }
    }

    /**
     * Prints only boxes whose entity is a TimerInfo, passing the current time in milliseconds as a
     * string, and dismisses this dialog whether or not anything printed.
     */
    private fun printTimerBox(printableBox: PrintableBox) {
        if (printableBox.entity is TimerInfo) {
            SubWayApplication.cacheLabelStore.printTimer(
                (printableBox),
                System.currentTimeMillis().toString() , null
            )
        }
        dismiss()
    }

    /**
     * Returns early without an adapter when labels cannot be printed, the context is gone or there
     * are no templates. The initial selection is the template whose id equals the timer template's
     * labelTemplateId: for template ids a, b, c and labelTemplateId b it selects index 1; with no
     * match, or no template loaded yet, it selects index 0.
     */
    private fun setupLabelSpinner() {
        if (!canPrintLabels) return
        val context = context ?: return

        val templates = timerViewModel.getLabelTemplates()
        if (templates.isEmpty()) return

        val labelNames = templates.map { it.name }
        // The adapter uses the application context; the dropdown rows use the custom layout set
        // next.
        val adapter = ArrayAdapter(SubWayApplication.getAppContext(), android.R.layout.simple_spinner_dropdown_item, labelNames)
        adapter.setDropDownViewResource(R.layout.timers_labes_printer_item_result)
        labelSpinner?.adapter = adapter

        val selectedIndex = templates.indexOfFirst { it.id == timerViewModel.getTemplate().value?.labelTemplateId }
        if (selectedIndex != -1) {
            labelSpinner?.setSelection(selectedIndex)
        } else {
            labelSpinner?.setSelection(0)
        }

        // A Spinner reports its selection after layout, so this listener can also receive the
        // initial selection set above and store that template in the view-model.
        labelSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (view as? TextView)?.setTextColor(ContextCompat.getColor(context, R.color.black))
                // Guards against positions outside the template list captured when the spinner was
                // set up.
                if (position < templates.size) {
                    timerViewModel.setLabelTemplate(templates[position])
                    // Each new label is rechecked for a menu item field, which shows or clears the
                    // warning.
                    refreshPrintLabelState()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Events of type EventFillAtPrintTime open a fill-at-print-time dialog with a single entry,
     * and the callback runs only when the user prints from it, receiving the event's box; any
     * other event, including null, calls the callback at once with the given box.
     */
    private fun startLabelFill(
        printableBox: PrintableBox,
        printEvent: TimersPrintingEvent?,
        isPrintToStartSaved: Boolean,
        callback: ((printableBox: PrintableBox?) -> Unit)?
    ) {

        if (printEvent is EventFillAtPrintTime) {
            // Register a listener to handle the result
            val recipeData = printEvent.printableBox.timersData
            val labelCustomData = printEvent.printableBox.labelCustomData
            val listener = object : FillAtPrintTimeFragment.OnPrintListener {
                // Stores the chosen template model on the event's box and marks the timers data as
                // filled at print time before handing the box on.
                override fun onPrintData(model: LabelTemplateModel?) {
                    printEvent.printableBox.labelTemplate = model
                    recipeData?.fromFillAtPrintTime = true
                    callback?.let { it(printEvent.printableBox) }
                    // After the fragment handles user input, clean up
                    labelFillDialog?.dismiss()
                }
            }

            val fillAtPrintTimeData = ArrayList<FillAtPrintTimeModel>()
            // With maxCombinations 3 the entry is named after variantParentName; with 1 or an
            // unknown value, the item recipe result's assigned display name is used, then the
            // item's displayName, and an empty string when all are null.
            val variantPrefix = if ((recipeData?.nomeItemAssociated?.maxCombinations ?: 1) > 1) {
                // Multi-combination items: use the parent-level name
                recipeData?.nomeItemAssociated?.variantParentName
            } else {
                // Single-combination: show the product displayName as option
                labelCustomData.itemRecipeResult?.itemAssignedDisplayName ?: recipeData?.nomeItemAssociated?.displayName
            }
            fillAtPrintTimeData.add(
                FillAtPrintTimeModel(
                    recipeData?.nomeItemAssociated?.id,
                    recipeData?.nomeItemAssociated,
                    variantPrefix ?: "",
                    printEvent.printableBox.labelTemplate
                )
            )

            // The last argument is the Print string only when isPrintToStartSaved is false; the
            // preview path passes true and so null.
            labelFillDialog = FillAtPrintTimeFragment.newInstance(
                true,
                fillAtPrintTimeData,
                isPrintToStartSaved,
                if (isPrintToStartSaved) null else getString(R.string.print)
            )

            // The listener is attached before the dialog is shown.
            labelFillDialog?.setOnPrintListener(listener)
            // Shown on the parent fragment manager. It is dismissed from onPrintData once
            // a template is picked.
            labelFillDialog?.show(parentFragmentManager, FillAtPrintTimeFragment::class.simpleName)
        } else {
            // No fill step is needed, so the box goes straight to the callback.
            callback?.let { it(printableBox) }
        }
    }

    /**
     * The alert cannot be cancelled by back or outside taps; its OK button closes it and this
     * dialog too. With no context nothing is shown.
     */
    private fun showPrinterNotReadyDialog() {
        context?.let { ctx ->
            val builder = AlertDialog.Builder(ctx)
            builder.setTitle(getString(R.string.warning))
            builder.setMessage(getString(R.string.printer_not_ready))
            builder.setCancelable(false)
            builder.setPositiveButton(getString(R.string.ok)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                dismiss()
            }
            builder.show()
        }
    }

    /**
     * Offers three choices: Print anyway runs the callback, Cancel dismisses this dialog and then
     * the alert, and Edit opens printer selection in PRINT mode for the same box while this dialog
     * stays open. With no context the callback never runs.
     */
    private fun showPrintingWarning(printableBox: PrintableBox, callback: () -> Unit) {
        context?.let {
            AlertDialog.Builder(it)
                .create().apply {
                    setTitle(getString(R.string.printing_warning_title))
                    setMessage(getString(R.string.printing_warning_message))
                    setCancelable(false)
                    setButton(DialogInterface.BUTTON_POSITIVE, SubWayApplication.getAppContext().getString(R.string.print_anyway)) { _, _ ->
                        callback()
                    }
                    setButton(DialogInterface.BUTTON_NEGATIVE, SubWayApplication.getAppContext().getString(R.string.cancel)) { _, _ ->
                        this@CustomTimerDialogFragment.dismiss()
                        cancel()
                    }
                    setButton(DialogInterface.BUTTON_NEUTRAL, it.getString(R.string.edit_action)) { _, _ ->
                        printerSelectionListener?.openSelectPrinterDialog(LabelSizeDialogFragment.MODE.PRINT, printableBox)
                    }
                    show()
                }
        }
    }

    /**
     * With forceShow on a large screen the tooltip waits for the next global layout, so the anchor
     * has been measured; the listener removes itself first so it shows once. Otherwise, including
     * every forced call on phones, it shows at once.
     */
    private fun showTooltip(anchorView: View?, forceShow: Boolean = false) {
        if (forceShow && isLargeScreen) {
            // Wait for layout, but show only once
            val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    anchorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    showIssueWarning(anchorView)
                }
            }
            anchorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        } else {
            showIssueWarning(anchorView)
        }
    }

    /**
     * Large screens get a white tooltip anchored to the given view inside parentConstraintLayout;
     * phones get an alert dialog titled as a label issue warning. Nothing is shown without a
     * context, without an anchor on large screens, or while the view-model holds no selected label
     * name.
     */
    private fun showIssueWarning(anchorView: View?) {
        val context = context ?: return
        val labelMessage = timerViewModel.getSelectedLabelName() ?: return
        if (isLargeScreen) {
            anchorView?.let { view ->
                val root = requireView().findViewById<ConstraintLayout>(R.id.parentConstraintLayout)
                val tooltip = Tooltip.Builder(context, view, root, labelMessage, 1)
                tooltip.setGravity(1)
                tooltip.setBackgroundColor(resources.getColor(R.color.white))
                tooltip.setTextAppearance(R.style.timerTemplateLabelWarningTooltipTextAppearance)
                tooltipController?.show(tooltip.build())
            }
        } else {
            AlertDialog.Builder(context,R.style.MaterialAlertDialogStyle)
                .setTitle(context.getString(R.string.timers_label_issue_warning_title))
                .setMessage(labelMessage)
                .setPositiveButton(context.getString(R.string.ok)) { _, _ -> }
                .create()
                .show()
        }
    }

    /**
     * The menu-item warning and the no-designs warning share the view-model's selected label name,
     * so clearing it here also empties what the print label warning icon would show.
     */
    private fun refreshPrintLabelState() {
        val labelTemplate = timerViewModel.getLabelTemplate().value
        if (labelTemplate != null && hasMenuItemField(labelTemplate)) {
            // Selected label needs a menu item; show the warning icon
            requireView().findViewById<ImageView>(R.id.warningIcon)?.visibility = View.VISIBLE
            timerViewModel.setSelectedLabelName(resources.getString(R.string.create_timer_template_from_portal))
            showTooltip(warningAnchorView, true)
        } else {
            requireView().findViewById<ImageView>(R.id.warningIcon)?.visibility = View.GONE
            timerViewModel.setSelectedLabelName(null)
        }
    }

    private fun observeViewModel() {
        // Validation errors arrive wrapped in an event; only a non-null, non-empty consume()
        // result is shown. The messages are joined one per line, so errors A and B become "A\nB\n"
        // in a single alert.
        timerViewModel.getValidationErrors().observe(this) { event ->
            event?.consume()?.takeIf { it.isNotEmpty() }?.let {
                var errorMessage = ""
                it.forEach { error -> errorMessage += "${error.message}\n" }
                AlertDialog.Builder(requireContext(),R.style.MaterialAlertDialogStyle)
                    .setTitle(requireContext().getString(R.string.timer_template_validation_title))
                    .setMessage(errorMessage)
                    .setPositiveButton(requireContext().getString(R.string.ok)) { _, _ -> }
                    .create()
                    .show()
            }
        }

        // Each emitted template refills the form: hint, print label switch, print-at choice,
        // notify switch, title and button text. With canPrintLabels the print label switch is
        // enabled only when label templates exist, and otherwise the no-designs warning is forced
        // to show.
        timerViewModel.getTemplate().observe(this) { template ->
            template?.let {
                val hasTemplate = timerViewModel.getLabelTemplates().isNotEmpty()
                requireView().findViewById<EditText>(R.id.displayNameField).hint = it.templateNameLocalized
                requireView().findViewById<SwitchCompat>(R.id.printLabelCheckBox).isChecked = it.printLabelByDefault
                
                // Initialize print at start/end radio button based on template
                if (it.isPrintAtStart()) {
                    printAtRadioGroup?.check(R.id.radio_print_at_start)
                } else {
                    printAtRadioGroup?.check(R.id.radio_print_at_end)
                }
                if (canPrintLabels) {
                    requireView().findViewById<SwitchCompat>(R.id.printLabelCheckBox).isEnabled = timerViewModel.getLabelTemplates().isNotEmpty()
                    if (hasTemplate) {
                        // Label designs available, hide warning icon
                        requireView().findViewById<ImageView>(R.id.warningPrintLabelIcon)?.visibility = View.GONE
                        timerViewModel.setSelectedLabelName(null)
                    } else {
                        // No label designs available, show warning icon
                        requireView().findViewById<ImageView>(R.id.warningPrintLabelIcon)?.visibility = View.VISIBLE
                        timerViewModel.setSelectedLabelName(resources.getString(R.string.no_label_designs_available))
                        showTooltip(printLabelWarningAnchorView, forceShow = true)
                    }
                    // The label picker follows the switch state just set from the template.
                    if(requireView().findViewById<SwitchCompat>(R.id.printLabelCheckBox).isChecked)
                        labelLayout?.visibility = View.VISIBLE else
                        labelLayout?.visibility = View.GONE
                }
                requireView().findViewById<SwitchCompat>(R.id.notifyAllDevicesCheckBox).isChecked = it.notifyOnAllDevices
                
                // Update title with template name
                requireView().findViewById<TextView>(R.id.dialog_title)?.text = 
                    getString(R.string.timer_dialog_title_new_, it.templateName)
                
                // Update button text to "Start"
                requireView().findViewById<Button>(R.id.acceptButton).text = getString(R.string.start)
                
                // Setup preview button
                val createAndPrintButton = requireView().findViewById<LinearLayout>(R.id.btnPreview)
                // The click handler is replaced on each emission; inside it, it is the template
                // from the enclosing let, because the click lambda names its own parameter _. The
                // session check here also requires isPrintLabelRequired, unlike the commit button.
                createAndPrintButton?.setOnClick { _ ->
                    if (RolePermissionChecker.isModuleEnabled(requireContext(), "12") &&
                        SessionTimeout(requireContext()).isExpired() &&
                        timerViewModel.isPrintLabelRequired()) {
                        (requireActivity() as? SubOpsMainActivity)?.showSessionDialog {
                            createAndPrintTimer(it)
                        }
                        return@setOnClick
                    }
                    createAndPrintTimer(it)
                }
            }
        }

        // Writes view-model names back into the field; null values are skipped.
        timerViewModel.getDisplayName().observe(this) { displayName ->
            if (displayName != null) {
                requireView().findViewById<EditText>(R.id.displayNameField).setText(displayName)
            }
        }

        // The completion time is now plus the duration, computed when the value is emitted and not
        // refreshed afterwards: at 10:00:00 with 5400 seconds it reads 11:30 in formatTimeAmPm's
        // form.
        timerViewModel.getDurationSeconds().observe(this) { seconds ->
            if (seconds != null) {
                requireView().findViewById<DurationPicker>(R.id.durationPicker)
                    .duration = seconds
                val cal = Calendar.getInstance()
                cal.add(Calendar.SECOND, seconds)
                val expectedExpiryDate = cal.time
                requireView().findViewById<TextView>(R.id.timer_completion_time_label).text =
                    getString(R.string.timer_completes_at_, formatTimeAmPm(expectedExpiryDate.time))
            }
        }
    }

    /**
     * Set by createAndPrintTimer to the preview start plus the chosen duration, and used as the
     * preview timer's end date.
     */
    private var expiryDate: Date = Date()

    // Builds a timer from the template and renders its label preview
    private fun createAndPrintTimer(template: TimerTemplate) {
        // Builds a timer that is never passed to the view-model, with a random id, a start of now
        // and an end of start plus the current duration, then asks the cache label store to render
        // it. The first callback receives the printing event and routes it through startLabelFill
        // in preview mode; once a box comes back, a second render delivers the bitmap. The second
        // callback shows a non-null bitmap directly.
        val timer = Timer()
        timer.id = UUID.randomUUID().toString()
        val startDate = Date()
        timer.startDate = startDate
        // Multiplying by 1000L makes the product a Long: 3,000,000 seconds gives 3,000,000,000 ms,
        // past Int's limit of about 2.1 billion. A missing duration gives an end equal to the
        // start.
        expiryDate = Date(startDate.time + (timerViewModel.getDurationSeconds().value ?: 0) * 1000L)
        timer.endDate = expiryDate
        timer.labelTemplateId = template.labelTemplateId
        val printableBox = SubWayApplication.cacheLabelStore.buildTimerBox(TimerInfo(timer, template),true)
        SubWayApplication.cacheLabelStore.printTimer(
            printableBox,
            System.currentTimeMillis().toString(),
            { event ->
                startLabelFill(printableBox,event,true) { box ->
                    if (box != null) {
                        // Renders the box again once fill data has been chosen, this time
                        // requesting a bitmap through timerPreviewLabelCallback.
                        SubWayApplication.cacheLabelStore.printTimer(
                            printableBox,
                            System.currentTimeMillis().toString(),
                            timerPreviewLabelCallback = { bitmap ->
                            if (bitmap != null) {
                                showTemplatePreview(template,bitmap)
                            }
                        })
                    }
                }
            },
            {
            if(it != null)
                showTemplatePreview(template,it)
            }
        )
    }

    // Method to show template preview dialog
    private fun showTemplatePreview(template: TimerTemplate, bitmap: Bitmap) {
        // The preview is shown through fragmentManager, which is null once the fragment is
        // detached, in which case no preview appears.
        val previewDialog = LabelPreviewDialog.newInstance(
            template.templateName,
            bitmap
        )

        // Show the dialog
        fragmentManager?.let { previewDialog.show(it, null) }
    }

    // Print a timer box
    fun printBox(printableBox: PrintableBox) {
        // When isPrintEnabled is true, printing is handed off as a PrintRequest on the EventBus
        // for TimerInfo entities and the dialog closes without touching the tray. Otherwise tray
        // preparation leads to the status, fit and print steps below.
        if (timerViewModel.isPrintEnabled()) {
            val entity = printableBox.entity
            if (entity is TimerInfo) {
                EventBus.getInstance()?.post(PrintRequest(entity))
            }
            dismiss()
            return
        }
        // Success continues only for print at start with the switch on, otherwise it closes the
        // dialog; failure opens printer selection in CUSTOM_TIMERS mode; no printer opens
        // connection settings.
        SubWayApplication.labelPrinter.prepareTrayForPrint(printableBox, object : PrinterCallback {
            override fun onSuccess() {
                val printableBox1: PrintableBox = printableBox
                if (requireView().findViewById<SwitchCompat>(R.id.printLabelCheckBox).isChecked &&
                    timerViewModel.getPrintingBehavior() == PrintingBehavior.AtStart) {
                    SubWayApplication.labelPrinter?.checkPrinterStatus(printableBox1,"Timer",object : TBPrinterSDKInterface.PrinterStatusInterface{
                        override fun onPrinterNotConnected() {
                            printerSettingsListener?.showPrinterSettingsDialog(
                                PrinterDialogParentFragment.Mode.PRINT,
                                object : ConnectionSettingsFragment.PrinterSettingDialogListener {
                                    override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
                                        updatePrinterStatus(printableBox1,opsPrinterDevice)
                                        printBox(printableBox1)
                                    }

                                    override fun onPrintDialogCancelClicked() {
                                        dismiss()
                                    }
                                })
                        }

                        override fun onSuccess() {
                            // A READY tray goes through the label-fit check before printing; any
                            // other status shows the not-ready alert.
                            if (printableBox1.tray?.status == LabelFormats.PrinterStatus2.READY) {
                                printWhenReady(printableBox1) {printTimerBox(printableBox1)}
                            } else {
                                showPrinterNotReadyDialog()
                            }
                        }
                    })
                } else {
                    dismiss()
                }

            }

            override fun onFailure() {
                printerSelectionListener?.openSelectPrinterDialog(
                    LabelSizeDialogFragment.MODE.CUSTOM_TIMERS, printableBox
                )
            }

            override fun onPrinterNotConnected() {
                printerSettingsListener?.showPrinterSettingsDialog(
                    PrinterDialogParentFragment.Mode.PRINT,
                    object : ConnectionSettingsFragment.PrinterSettingDialogListener {
                        override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
                            // Connecting updates the box's device status and restarts printBox
                            // from the top, so the whole sequence runs again with the new
                            // connection.
                            updatePrinterStatus(printableBox,opsPrinterDevice)
                            printBox(printableBox)
                        }

                        override fun onPrintDialogCancelClicked() {
                            dismiss()
                        }
                    })
            }
        })
    }

    /**
     * validateLabelFit gates the print: allowed runs the callback at once; blocked shows the
     * printing warning, whose Print anyway button still runs it.
     */
    private fun printWhenReady(printableBox: PrintableBox, callback : () -> Unit) {

        SubWayApplication.labelPrinter.validateLabelFit(printableBox, object : PrinterManager.PrintGateListener {
            override fun onAllowed() {
                callback()
            }
            override fun onBlocked() {
                showPrintingWarning(printableBox, callback)
            }
        })
    }

    fun updatePrinterStatus(printableBox: PrintableBox, opsPrinterDevice: OpsPrinterDevice) {
        // Copies only the connection status, and only when the box's device has the same address
        // as the connected one; a box without a device stays unchanged.
        if (printableBox.printerDevice?.deviceAddress == opsPrinterDevice.deviceAddress) {
            printableBox.printerDevice?.connectionStatus = opsPrinterDevice.connectionStatus
        }
    }

    companion object Factory {
        private const val ARG_TEMPLATE_ID = "templateId"

        /**
         * Stores only the template id, under the same key that onCreateView reads back.
         */
        fun newInstance(template: TimerTemplate): CustomTimerDialogFragment {
            val fragment = CustomTimerDialogFragment()
            val args = Bundle()
            args.putSerializable(ARG_TEMPLATE_ID, template.id)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Signed-in users get the timeout from Utilities; otherwise it is the default timeout.
     */
    override fun getTimeoutSeconds(): Int? {
        // Evaluated on each call, so signing in or out changes the next timeout returned.
        return if (BrandFlags.isUserLoggedIn()) Utilities.getSessionTimeoutSeconds()
        else UserDefaultManager.getDefaultTimeoutSeconds()
    }
}
