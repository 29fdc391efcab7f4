/*
 * Shows a full-screen dialog for creating, editing or viewing a TimerTemplate, backed by a
 * TimerTemplateViewModel that onCreateView builds from the templateId argument. Each input widget
 * pushes its value into the view model through a listener. The view model's template LiveData
 * flows back through applyTemplate and updatePrintLabelState to fill the widgets and to lock them
 * for brand templates. The commit button calls save, and the validation-error LiveData then either
 * dismisses the dialog on an empty error set or lists the errors in an alert. Label printing, the
 * label spinner, the warnings and a test print depend on the login and isSubtempOn flags and on
 * isSubOpsBuild.
 */
package app.timerdialog

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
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
import app.prepping.UserDefaultManager
import app.prepping2.FillAtPrintTimeFragment
import app.prepping2.LabelPreviewDialog
import app.tooltip.Tooltip
import app.tooltip.TooltipController
import app.util2.AppLogger
import app.util4.BrandFlags
import app.util4.OneShot
import app.util4.RepositoryProvider
import app.util2.Utilities
import app.ui.util.setOnClick
import app.viewmodel.TimerTemplateViewModel
import app.viewmodel.ValidationError
import com.bridabex.goops.database.entity.PrintingBehavior
import com.bridabex.goops.database.entity.Timer
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.database.entity.isABrandTemplate
import com.bridabex.goops.database.entity.toVariationMode
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.hasMenuItemField
import com.bridabex.goops.entity.EventFillAtPrintTime
import com.bridabex.goops.entity.FillAtPrintTimeModel
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.entity.TimersPrintingEvent
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.utilities.DurationPicker
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * As a DialogFragment, its window is built and configured in onCreateDialog before onCreateView
 * inflates the content, and onCreateView must run before onViewCreated because the lateinit view
 * model and the cached views are set there.
 */
class TimerTemplateDialogFragment : DialogFragment() {

    /**
     * Chosen in onCreateView and applied to the title TextView in onViewCreated, so it stays null
     * only until the view is created.
     */
    private var titleResId: Int? = null

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     * setupListeners, applyTemplate and every listener depend on it.
     */
    private lateinit var timerTemplateViewModel: TimerTemplateViewModel

    // UI elements
    private var labelSpinner: Spinner? = null
    /**
     * Dimmed together with labelSpinner when a brand template locks the print-label controls.
     */
    private var dropdownIcon: ImageView? = null
    /**
     * Container for the label spinner. updatePrintLabelState can only make it visible;
     * onPrintLabelToggled both shows and hides it.
     */
    private var selectLabelLayout: ConstraintLayout? = null
    /**
     * Its checked-change listener maps the checked button id back to a PrintingBehavior.
     * updatePrintLabelState dims it to 0.5 for brand templates, and onPrintLabelToggled dims or
     * restores it with the switch.
     */
    private var printAtStartAtEndRadioGroup: RadioGroup? = null
    private var printAtStartButton: RadioButton? = null
    private var printAtEndButton: RadioButton? = null
    /**
     * Created fresh in each onCreateView. Any touch on the window's decor view or on the scroll
     * view dismisses the tooltip it shows.
     */
    private var tooltipController: TooltipController? = null
    /**
     * Anchor for the menu-item warnings raised in updateMenuItemLink, which read the shared
     * pendingMessage.
     */
    private var warningTooltipAnchor: View? = null
    /**
     * Anchor for the "no label designs" warning raised in updatePrintLabelState.
     */
    private var printLabelTooltipAnchor: View? = null

    // State
    private var labelPickerDialog: FillAtPrintTimeFragment? = null
    /**
     * Defaults to the moment of construction. applyTemplate resets it to now plus the template
     * duration in seconds, and the test print uses it as the throwaway timer's end. It is
     * recomputed only when applyTemplate runs.
     */
    private var endDate: Date = Date()

    // Flags
    private val isSubOpsBuild = SubWayApplication.firstRunDone
    /**
     * Evaluated once when the fragment is constructed, like isSubOpsBuild above, so later login or
     * isSubtempOn changes are not seen here. applyTemplate and updatePrintLabelState read those
     * flags afresh instead.
     */
    private val canPrintLabels = BrandFlags.isUserLoggedIn() && UserDefaultManager.isSubtempOn

    /**
     * The base dialog is passed through configureDialogWindow here because Window.requestFeature
     * must be called before any content is set on the window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =

        super.onCreateDialog(savedInstanceState)
            .let(this::configureDialogWindow)

    /**
     * Reads the arguments, picks the title, builds the view model, inflates the layout and caches
     * the views that later methods reuse. Listener wiring is left to onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A null or empty id means a new template for the title and the commit button text.
        val templateId =
            arguments?.getString("templateId")

        arguments?.getBoolean("isPinned", false)

        val brandTemplateId =
            arguments?.getString("brandTemplateId")

        // Worked cases: templateId "" gives new_template even when a brand id is present.
        // templateId "t1" with brandTemplateId "b1" and isSubtempOn gives view_template.
        // templateId "t1" with no brand id gives edit_template.
        titleResId = when {
            templateId.isNullOrEmpty() ->
                R.string.new_template

            !brandTemplateId.isNullOrEmpty() &&
                    UserDefaultManager.isSubtempOn ->
                R.string.view_template

            else ->
                R.string.edit_template
        }

        val repositoryProvider =
            RepositoryProvider

        // Only a null templateId selects createTimerTemplateUseCase; any non-null id, including an
        // empty one, goes to createTemplateTimerUseCase.
        val factory =
            if (templateId != null) {

                repositoryProvider.createTemplateTimerUseCase(
                    requireContext(),
                    templateId
                )

            } else {

                repositoryProvider.createTimerTemplateUseCase(
                    requireContext()
                )
            }

        // Scoped to this fragment, so the view model survives configuration changes; the factory
        // is used only when no instance exists yet.
        timerTemplateViewModel =
            ViewModelProvider(
                this,
                factory
            )[TimerTemplateViewModel::class.java]

        // attachToRoot is false because the fragment attaches the returned view itself.
        val frameLayout =
            inflater.inflate(
                R.layout.timer_template_add_edit,
                container,
                false
            )

        labelSpinner =
            frameLayout.findViewById(
                R.id.labelSpinner
            )

        dropdownIcon =
            frameLayout.findViewById(
                R.id.dropdown_icon
            )

        selectLabelLayout =
            frameLayout.findViewById(
                R.id.selectLabelLayout
            )

        printAtStartAtEndRadioGroup =
            frameLayout.findViewById(
                R.id.printAtStartAtEndRadioGroup
            )

        printAtStartButton =
            frameLayout.findViewById(
                R.id.radio_print_at_start
            )

        printAtEndButton =
            frameLayout.findViewById(
                R.id.radio_print_at_end
            )

        warningTooltipAnchor =
            frameLayout.findViewById(
                R.id.warningToolTipAnchorView
            )

        printLabelTooltipAnchor =
            frameLayout.findViewById(
                R.id.warningPrintLabelToolTipAnchorView
            )

        // Same rule as the title's first case: an empty or missing templateId shows Create,
        // anything else shows Update.
        val commitButtonTitle =
            if (
                templateId.isNullOrEmpty()
            )
                R.string.create
            else
                R.string.update

        frameLayout.findViewById<Button>(
            R.id.commitButton
        ).setText(commitButtonTitle)

        // Shown only when a brand template id is present and isSubtempOn is set. This matches the
        // view_template title condition, minus the templateId check.
        frameLayout.findViewById<LinearLayout>(
            R.id.brandTemplateLayout
        )?.visibility =

            if (
                brandTemplateId.isNullOrEmpty() ||
                !UserDefaultManager.isSubtempOn
            )
                View.GONE
            else
                View.VISIBLE

        // A new controller per view creation, so tooltips from an earlier view are not carried
        // over.
        tooltipController =
            TooltipController()

        return frameLayout
    }

    /**
     * Drops the picker reference so that getLabelPickerDialog returns null once the fragment is
     * destroyed.
     */
    override fun onDestroy() {

        super.onDestroy()

        labelPickerDialog = null
    }

    /**
     * Applied on every start and in both build modes; configureDialogWindow only sets this size in
     * the non-SubOps branch.
     */
    override fun onStart() {

        super.onStart()

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(
            view,
            savedInstanceState
        )

        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach windows behind it, and
        // FLAG_WATCH_OUTSIDE_TOUCH still reports them to this window as ACTION_OUTSIDE events.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )

        dialog?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )

        // Both touch listeners return false, so the touch is never consumed. It only dismisses the
        // tooltip and hides the keyboard for the fragment root passed as view.
        dialog?.window?.decorView?.setOnTouchListener { v, event ->
            onRootTouch(view, v, event)
        }

        // Also returning false, so the scroll view still scrolls normally after closing the
        // tooltip and the keyboard.
        view.findViewById<ScrollView>(R.id.scrollView)
            .setOnTouchListener { v, event ->
                onScrollTouch(view, v, event)
            }

        // The observers registered here use the fragment's lifecycle, which is only CREATED at
        // this point. The first applyTemplate therefore runs at onStart, after every listener
        // below has been attached.
        setupListeners()

        // Runs before the template LiveData delivers to its observer, so the spinner's initial
        // selection depends on whatever template value the view model already holds.
        setupLabelSpinner()

        // Sets the title only when titleResId was set in onCreateView.
        titleResId?.let {
            requireView()
                .findViewById<TextView>(
                    R.id.titleTextView
                )
                ?.text = resources.getText(it)
        }

        requireView()
            .findViewById<Button>(
                R.id.cancelButton
            )
            .setOnClickListener {
                onCancelClick(it)
            }

        requireView()
            .findViewById<Button>(
                R.id.commitButton
            )
            .setOnClickListener {
                onCommitClick(it)
            }

        requireView()
            .findViewById<ImageView>(
                R.id.menuItemWarningIcon
            )
            ?.setOnClickListener {
                onPreviewAnchorClick(it)
            }

        requireView()
            .findViewById<ImageView>(
                R.id.printLabelWarningIcon
            )
            ?.setOnClickListener {
                onLabelAnchorClick(it)
            }

        // Every picker change goes straight to the view model. endDate is not recomputed here.
        requireView()
            .findViewById<DurationPicker>(
                R.id.durationPicker
            )
            .onTimeChangedListener =
                object : DurationPicker.OnTimeChangedListener {

                    override fun onDurationChanged(duration: Int) {
                        timerTemplateViewModel.setDuration(duration)
                    }
                }

        // Re-reads the field's full text on each change, so the view model always holds the whole
        // current name, including text set by applyTemplate.
        requireView()
            .findViewById<EditText>(
                R.id.templateNameEditText
            )
            .addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                    timerTemplateViewModel.setTemplateName(
                        requireView()
                            .findViewById<EditText>(
                                R.id.templateNameEditText
                            )
                            .text
                            .toString())
                }

                override fun afterTextChanged(
                    s: Editable?
                ) {
                }
            })

        // Same pattern as the name field: the full end message is pushed on every change,
        // including the programmatic setText in applyTemplate.
        requireView()
            .findViewById<EditText>(
                R.id.endMessageEditText
            )
            .addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                    timerTemplateViewModel.setEndMessage(
                        requireView()
                            .findViewById<EditText>(
                                R.id.endMessageEditText
                            )
                            .text
                            .toString())
                }

                override fun afterTextChanged(
                    s: Editable?
                ) {
                }
            })

        // Fires on user toggles and also whenever updatePrintLabelState assigns a different
        // isChecked value.
        requireView()
            .findViewById<SwitchCompat>(
                R.id.printLabelSwitch
            )
            .setOnCheckedChangeListener { buttonView, isChecked ->
                onPrintLabelToggled(
                    buttonView,
                    isChecked
                )
            }

        requireView()
            .findViewById<SwitchCompat>(
                R.id.allowDecreaseSwitch
            )
            .setOnCheckedChangeListener { buttonView, isChecked ->
                onAllowDecreaseToggled(
                    buttonView,
                    isChecked
                )
            }

        requireView()
            .findViewById<SwitchCompat>(
                R.id.allowIncreaseSwitch
            )
            .setOnCheckedChangeListener { buttonView, isChecked ->
                onAllowIncreaseToggled(
                    buttonView,
                    isChecked
                )
            }

        requireView()
            .findViewById<SwitchCompat>(
                R.id.notifyAllDevicesSwitch
            )
            .setOnCheckedChangeListener { buttonView, isChecked ->
                onNotifyAllDevicesToggled(
                    buttonView,
                    isChecked
                )
            }

        // Also fires when updatePrintLabelState calls check() while loading a template, which
        // writes the loaded behavior back to the view model.
        printAtStartAtEndRadioGroup
            ?.setOnCheckedChangeListener { group, checkedId ->
                onPrintBehaviorChanged(
                    group,
                    checkedId
                )
            }
    }

    /**
     * Two styles of dialog window. The SubOps build gets a transparent background and
     * pan-on-keyboard. Other builds get a fast animation, full-screen layout, no title and no
     * dimming.
     */
    private fun configureDialogWindow(
        dialog: Dialog
    ): Dialog {

        val attributes =
            dialog.window?.attributes

        // The transparent background lets the layout's own background show. ADJUST_PAN moves the
        // window rather than resizing it when the soft keyboard opens.
        if (isSubOpsBuild) {

            dialog.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )

            dialog.window?.setSoftInputMode(
                WindowManager.LayoutParams
                    .SOFT_INPUT_ADJUST_PAN
            )

        } else {

            // attributes is the window's current LayoutParams, captured before the branch. The
            // animation change only takes effect once it is assigned back through the window.
            attributes
                ?.windowAnimations =
                R.style.FastDialogAnimation

            dialog
                .window
                ?.attributes =
                attributes

            dialog
                .window
                ?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )

            // Only this branch requests FEATURE_NO_TITLE. That is valid here because
            // onCreateDialog runs before any content view is set.
            dialog
                .window
                ?.requestFeature(
                    Window.FEATURE_NO_TITLE
                )

            // A dim amount of 0 leaves whatever is behind the dialog undarkened.
            dialog
                .window
                ?.setDimAmount(0f)
        }

        return dialog
    }

    /**
     * Wires the test-print row in the SubOps build only, then registers the two LiveData observers
     * that drive the whole dialog.
     */
    private fun setupListeners() {

        if (isSubOpsBuild) {

            requireView()
                .findViewById<LinearLayout>(
                    R.id.printTestLayout
                )
                ?.setOnClick {

                    // With no template loaded yet, the click does nothing.
                    val template =
                        timerTemplateViewModel
                            .getTemplateLiveData()
                            .value ?: return@setOnClick

                    // A throwaway Timer with a random id, starting now and ending at endDate. It
                    // is never saved; it only feeds the label builder.
                    val timer =
                        Timer()

                    timer.id =
                        UUID.randomUUID().toString()

                    timer.startDate =
                        Date()

                    timer.endDate =
                        endDate

                    // Wraps the timer and the current template into a printable box.
                    val printableBox =
                        SubWayApplication
                            .cacheLabelStore
                            .buildTimerBox(
                                TimerInfo(
                                    timer,
                                    template
                                ),
                                true
                            )

                    // Two callbacks. The first receives a printing event and opens the picker with
                    // a print button. If the picker returns a box, printing runs again with a
                    // preview callback. The second callback shows any preview bitmap that arrives
                    // directly. A null bitmap is ignored in both paths.
                    SubWayApplication.cacheLabelStore.printTimer(
                        printableBox,
                        System.currentTimeMillis().toString(),
                        { item ->
                            showPrintDialog(
                                item,
                                true
                            ) { box ->
                                if (box != null) {
                                    SubWayApplication.cacheLabelStore.printTimer(
                                        printableBox,
                                        System.currentTimeMillis().toString(),
                                        timerPreviewLabelCallback = { bitmap ->
                                        bitmap?.let {
                                            showLabelPreview(
                                                template,
                                                it
                                            )
                                        }
                                    })
                                }
                            }
                        },
                        { bitmap ->
                            bitmap?.let {
                                showLabelPreview(
                                    template,
                                    it
                                )
                            }
                        }
                    )
                }
        }

        // An empty error set after save dismisses the dialog; a non-empty set shows an alert.
        timerTemplateViewModel
            .getValidationErrors()
            .observe(this) { event ->

                showValidationErrors(event)
            }

        // Because applyTemplate sets EditText text and switch states after their listeners exist,
        // each loaded value that changes a widget is fed back into the view model through those
        // listeners.
        timerTemplateViewModel
            .getTemplateLiveData()
            .observe(this) { template ->

                applyTemplate(template)
            }
    }

    /**
     * Ends on a null event or a null consume() result, so each OneShot event shows at most once
     * per consume.
     */
    private fun showValidationErrors(
        event: OneShot<Set<ValidationError>>?
    ) {

        val errors =
            event?.consume() ?: return

        // An empty set is the success signal for save, so the dialog closes.
        if (errors.isEmpty()) {

            dismiss()

        } else {

            // Each message is followed by a newline. For example, errors A and B become "A\nB\n".
            val message =
                errors.joinToString(
                    ""
                ) { error ->

                    "${error.message}\n"
                }

            val alertDialog =
                AlertDialog.Builder(
                    requireContext(),
                    R.style.MaterialAlertDialogStyle
                )
                    .setTitle(
                        requireContext()
                            .getString(
                                R.string.timer_template_validation_title
                            )
                    )
                    .setMessage(
                        message
                    )
                    .setPositiveButton(
                        requireContext()
                            .getString(
                                R.string.ok
                            )
                    ) { _, _ -> }
                    .create()

            alertDialog.show()
        }
    }

    /**
     * Copies a loaded template into the widgets, applies the brand-template locks, may pick a
     * default label template, then hands off to updatePrintLabelState.
     */
    private fun applyTemplate(
        template: TimerTemplate?
    ) {

        // A null template leaves every widget as it is.
        if (template == null) return

        // Example: duration 300 loaded at 12:00:00 gives an endDate of 12:05:00.
        val calendar =
            Calendar.getInstance()

        calendar.add(
            Calendar.SECOND,
            template.duration
        )

        endDate =
            calendar.time

        requireView()
            .findViewById<EditText>(
                R.id.templateNameEditText
            )
            .setText(
                template.templateNameLocalized
            )

        requireView()
            .findViewById<EditText>(
                R.id.endMessageEditText
            )
            .setText(
                template.endActionMessageLocalized
            )

        requireView()
            .findViewById<DurationPicker>(
                R.id.durationPicker
            )
            .duration =
                template.duration

        requireView()
            .findViewById<SwitchCompat>(
                R.id.notifyAllDevicesSwitch
            )
            .isChecked =
            template.notifyOnAllDevices

        // A null lockingActionAllowed leaves both lock switches unchecked.
        requireView()
            .findViewById<SwitchCompat>(
                R.id.allowDecreaseSwitch
            )
            .isChecked =
            template.lockingActionAllowed
                ?.allowTimeDecrease == true

        requireView()
            .findViewById<SwitchCompat>(
                R.id.allowIncreaseSwitch
            )
            .isChecked =
            template.lockingActionAllowed
                ?.allowTimeIncrease == true

        val isBrandTemplate =
            template.isABrandTemplate()

        // For brand templates, the lock switches are always disabled, while the other fields are
        // locked only when isSubtempOn is set (and the name only when the template is also
        // pinned).
        if (isBrandTemplate) {

            // With isSubtempOn, a brand template is view-only: the end message and notify switch
            // are disabled, both text fields are dimmed, and the commit button is hidden.
            if (UserDefaultManager.isSubtempOn) {

                requireView()
                    .findViewById<EditText>(
                        R.id.endMessageEditText
                    )
                    .isEnabled = false

                requireView()
                    .findViewById<SwitchCompat>(
                        R.id.notifyAllDevicesSwitch
                    )
                    .isEnabled = false

                requireView()
                    .findViewById<EditText>(
                        R.id.templateNameEditText
                    )
                    .alpha = 0.5f

                requireView()
                    .findViewById<EditText>(
                        R.id.endMessageEditText
                    )
                    .alpha = 0.5f

                requireView()
                    .findViewById<Button>(
                        R.id.commitButton
                    )
                    ?.visibility = View.GONE
            }

            // The name is dimmed whenever isSubtempOn is set, but it is disabled only when the
            // brand template is also pinned.
            if (
                template.isPinned == true &&
                UserDefaultManager.isSubtempOn
            ) {

                requireView()
                    .findViewById<EditText>(
                        R.id.templateNameEditText
                    )
                    .isEnabled = false
            }

            requireView()
                .findViewById<SwitchCompat>(
                    R.id.allowDecreaseSwitch
                )
                .isEnabled = false

            requireView()
                .findViewById<SwitchCompat>(
                    R.id.allowIncreaseSwitch
                )
                .isEnabled = false

            // A pinned brand template forces NONE. Otherwise the mode comes from
            // lockingActionAllowed, and a null value leaves the picker's mode as it was.
            if (
                template.isPinned == true &&
                UserDefaultManager.isSubtempOn
            ) {

                requireView()
                    .findViewById<DurationPicker>(
                        R.id.durationPicker
                    )
                    .variationMode =
                        DurationPicker.VariationMode.NONE

            } else {

                template.lockingActionAllowed
                    ?.toVariationMode()
                    ?.let { mode ->

                        requireView()
                            .findViewById<DurationPicker>(
                                R.id.durationPicker
                            )
                            .variationMode =
                                mode
                    }
            }

        } else if (
            BrandFlags.isUserLoggedIn() &&
            UserDefaultManager.isSubtempOn &&
            template.printLabelByDefault &&
            template.labelTemplateId.isNullOrEmpty()
        ) {

            if (
                timerTemplateViewModel
                    .getLabelTemplates()
                    .isNotEmpty()
            ) {

                template.labelTemplateId =
                    timerTemplateViewModel
                        .getLabelTemplates()
                        .first()
                        .id

            } else {

                template.printLabelByDefault =
                    false
            }
        }

        // Receives fresh flag values rather than the construction-time canPrintLabels.
        updatePrintLabelState(
            template,
            timerTemplateViewModel
                .getLabelTemplates(),
            BrandFlags.isUserLoggedIn(),
            UserDefaultManager.isSubtempOn
        )
    }

    /**
     * Sets the print-label switch, the print-timing radio group and the warning icon from the
     * template, the available label templates and the two flags.
     */
    private fun updatePrintLabelState(
        template: TimerTemplate,
        labelTemplates: List<NomeLabelTemplate>,
        isUserLoggedIn: Boolean,
        isSubOpsModeOn: Boolean
    ) {

        val canPrintLabelsFlag =
            isUserLoggedIn && isSubOpsModeOn

        // Example: with the flag on, printLabelByDefault true and an empty list, the switch ends
        // unchecked. With the flag off, the switch simply mirrors printLabelByDefault.
        requireView()
            .findViewById<SwitchCompat>(
                R.id.printLabelSwitch
            )
            .isChecked =

            if (canPrintLabelsFlag)
                template.printLabelByDefault &&
                        labelTemplates.isNotEmpty()
            else
                template.printLabelByDefault

        // Any other printingBehavior leaves the radio group's current selection untouched.
        when (template.printingBehavior) {

            PrintingBehavior.AtStart ->
                printAtStartAtEndRadioGroup?.check(
                    R.id.radio_print_at_start
                )

            PrintingBehavior.AtEnd ->
                printAtStartAtEndRadioGroup?.check(
                    R.id.radio_print_at_end
                )

            else ->
                Unit
        }

        when {

            // Brand templates take precedence over the flag. This branch runs after the isChecked
            // assignment above, so it overrides the enabled and alpha states that
            // onPrintLabelToggled may just have set.
            template.isABrandTemplate() -> {

                requireView()
                    .findViewById<SwitchCompat>(
                        R.id.printLabelSwitch
                    )
                    .isEnabled = false

                printAtStartButton?.isEnabled =
                    false

                printAtEndButton?.isEnabled =
                    false

                printAtStartAtEndRadioGroup?.alpha =
                    0.5f

                labelSpinner?.isEnabled =
                    false

                labelSpinner?.alpha =
                    0.5f

                dropdownIcon?.alpha =
                    0.5f
            }

            // The switch is enabled only when label templates exist. It ends checked only when the
            // template's labelTemplateId matches one of them, so an id "x" missing from the list
            // leaves it unchecked even when printLabelByDefault is true.
            canPrintLabelsFlag -> {

                val labelTemplateSwitch =
                    requireView()
                        .findViewById<SwitchCompat>(
                            R.id.printLabelSwitch
                        )

                labelTemplateSwitch.isEnabled =
                    labelTemplates.isNotEmpty()

                labelTemplateSwitch.isChecked =

                    if (
                        template.labelTemplateId.isNullOrEmpty()
                    )
                        false
                    else
                        labelTemplates.any {

                            it.id ==
                                    template
                                .labelTemplateId
                        }

                // pendingMessage is shared with the menu-item warnings, so whichever of them
                // writes last decides what showWarningTooltip displays.
                if (labelTemplates.isNotEmpty()) {

                    requireView()
                        .findViewById<ImageView>(
                            R.id.printLabelWarningIcon
                        )
                        ?.visibility =
                        View.GONE

                    timerTemplateViewModel
                        .pendingMessage =
                        null

                } else {

                    requireView()
                        .findViewById<ImageView>(
                            R.id.printLabelWarningIcon
                        )
                        ?.visibility =
                        View.VISIBLE

                    timerTemplateViewModel
                        .pendingMessage =
                        resources.getString(
                            R.string.no_label_designs_available
                        )

                    // The tooltip is deferred until the anchor's next layout pass, so its position
                    // is known.
                    showWarning(
                        printLabelTooltipAnchor,
                        true
                    )
                }
            }
        }

        // This method only ever shows the label-selection row. Hiding it is left to
        // onPrintLabelToggled.
        if (
            requireView()
                .findViewById<SwitchCompat>(
                    R.id.printLabelSwitch
                )
                .isChecked &&
            canPrintLabelsFlag &&
            labelTemplates.isNotEmpty()
        ) {

            selectLabelLayout?.visibility =
                View.VISIBLE

            updateMenuItemLink(
                template,
                timerTemplateViewModel
                    .getLabelTemplateLiveData()
                    .value
            )
        }

        // With the flag off the icon is hidden; with it on, the icon keeps the visibility chosen
        // above.
        requireView()
            .findViewById<ImageView>(
                R.id.printLabelWarningIcon
            )
            ?.visibility =

            if (canPrintLabelsFlag)
                requireView()
                    .findViewById<ImageView>(
                        R.id.printLabelWarningIcon
                    )
                    ?.visibility ?: View.GONE
            else
                View.GONE
    }

    /**
     * Shows the rendered label bitmap titled with the template name.
     */
    private fun showLabelPreview(
        template: TimerTemplate,
        bitmap: Bitmap
    ) {

        val dialog =
            LabelPreviewDialog
                .newInstance(
                    template.templateName,
                    bitmap
                )

        // Returns without showing anything when the fragment has no fragment manager, such as when
        // it is detached.
        dialog.show(
            fragmentManager ?: return,
            null
        )
    }

    /**
     * Hides the menu-item warning icon and clears the shared pendingMessage, which also drops a
     * pending label-design warning.
     */
    private fun clearMenuItemLink() {

        requireView()
            .findViewById<ImageView>(
                R.id.menuItemWarningIcon
            )
            ?.visibility =
            View.GONE

        timerTemplateViewModel
            .pendingMessage =
            null
    }

    /**
     * Decision table for the menu-item warning. A null label template or one without a menu-item
     * field clears it. A brand template clears it when the view model has a brand template,
     * otherwise it asks for a portal link. A non-brand template always asks to create the template
     * from the portal.
     */
    private fun updateMenuItemLink(
        template: TimerTemplate?,
        labelTemplate: NomeLabelTemplate?
    ) {

        if (
            labelTemplate == null ||
            !hasMenuItemField(
                labelTemplate
            )
        ) {

            clearMenuItemLink()
            return
        }

        // A null template counts as non-brand.
        val isBrand =
            template?.let {

                it.isABrandTemplate()
            } == true

        if (isBrand) {

            if (
                timerTemplateViewModel
                    .hasBrandTemplate()
            ) {

                clearMenuItemLink()

            } else {

                requireView()
                    .findViewById<ImageView>(
                        R.id.menuItemWarningIcon
                    )
                    ?.visibility =
                    View.VISIBLE

                timerTemplateViewModel
                    .pendingMessage =
                    resources.getString(
                        R.string.link_menu_item_from_portal
                    )

                showWarning(
                    warningTooltipAnchor,
                    true
                )
            }

        } else {

            requireView()
                .findViewById<ImageView>(
                    R.id.menuItemWarningIcon
                )
                ?.visibility =
                View.VISIBLE

            timerTemplateViewModel
                .pendingMessage =
                resources.getString(
                    R.string.create_timer_template_from_portal
                )

            showWarning(
                warningTooltipAnchor,
                true
            )
        }
    }

    /**
     * Shows whatever pendingMessage currently holds, immediately rather than after layout. The
     * tapped view is not used; the stored anchor is.
     */
    private fun onLabelAnchorClick(
        anchor: View
    ) {

        showWarning(
            printLabelTooltipAnchor,
            false
        )
    }

    /**
     * Pushes the switch state to the view model and logs it. When printing is allowed, it shows or
     * hides the label row and re-evaluates the menu-item warning. The print-timing radios are
     * always enabled or disabled with the switch.
     */
    private fun onPrintLabelToggled(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {

        timerTemplateViewModel
            .setPrintLabelByDefault(
            isChecked)

        AppLogger.logScreenEvent(
            "Print Label is ${
                if (isChecked) {
                    "enabled"
                } else {
                    "disabled"
                }
            }",
            TimerTemplateDialogFragment::class.java.simpleName,
            ""
        )

        // Uses the construction-time flag, unlike updatePrintLabelState, which receives the flags
        // read afresh.
        if (canPrintLabels) {

            selectLabelLayout?.visibility =
                if (isChecked) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            if (isChecked) {

                val template =
                    timerTemplateViewModel
                        .getTemplateLiveData()
                        .value

                // Re-evaluated from the view model's current template and label template, so the
                // warning reflects any label chosen in the spinner.
                updateMenuItemLink(
                    template,
                    timerTemplateViewModel
                        .getLabelTemplateLiveData()
                        .value
                )

            } else {

                clearMenuItemLink()
            }
        }

        // Disabled radios keep their checked state; only interaction is blocked and the group is
        // dimmed.
        if (!isChecked) {

            printAtStartButton?.isEnabled =
                false

            printAtEndButton?.isEnabled =
                false

            printAtStartAtEndRadioGroup?.alpha =
                0.5f

        } else {

            printAtStartButton?.isEnabled =
                true

            printAtEndButton?.isEnabled =
                true

            printAtStartAtEndRadioGroup?.alpha =
                1.0f
        }
    }

    /**
     * Also runs when applyTemplate changes isChecked, so the loaded value is written back through
     * setIncrementLocked.
     */
    private fun onAllowDecreaseToggled(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {

        timerTemplateViewModel
            .setIncrementLocked(
            isChecked)

        AppLogger.logScreenEvent(
            "Timer ${
                if (isChecked) {
                    "Allow"
                } else {
                    "Forbid"
                }
            } duration decrease",
            TimerTemplateDialogFragment::class.java.simpleName,
            ""
        )
    }

    /**
     * Also runs when applyTemplate changes isChecked, so the loaded value is written back through
     * setDecrementLocked.
     */
    private fun onAllowIncreaseToggled(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {

        timerTemplateViewModel
            .setDecrementLocked(
            isChecked)

        AppLogger.logScreenEvent(
            "${
                if (isChecked) {
                    "Allow"
                } else {
                    "Forbid"
                }
            } duration increase",
            TimerTemplateDialogFragment::class.java.simpleName,
            ""
        )
    }

    /**
     * Also runs when applyTemplate loads notifyOnAllDevices with a value that differs from the
     * switch's current state.
     */
    private fun onNotifyAllDevicesToggled(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {

        timerTemplateViewModel
            .setNotifyAllDevices(
            isChecked)

        AppLogger.logScreenEvent(
            "${
                if (isChecked) {
                    "Notify"
                } else {
                    "Don't notify"
                }
            } On All Devices",
            TimerTemplateDialogFragment::class.java.simpleName,
            ""
        )
    }

    /**
     * The button ids are nullable, so a missing button never matches. A cleared group (checkedId
     * -1) also falls through to the no-op branch.
     */
    private fun onPrintBehaviorChanged(
        group: RadioGroup?,
        selectedPrintBehaviorId: Int
    ) {

        when (selectedPrintBehaviorId) {

            printAtStartButton?.id ->
                timerTemplateViewModel
                    .setPrintingBehavior(
                    PrintingBehavior
                        .AtStart)

            printAtEndButton?.id ->
                timerTemplateViewModel
                    .setPrintingBehavior(
                    PrintingBehavior
                        .AtEnd)

            else ->
                Unit
        }
    }

    /**
     * view is the fragment root, used only as the token for hiding the keyboard. Returning false
     * lets the touch continue to its normal handling.
     */
    private fun onRootTouch(
        view: View,
        v: View?,
        event: MotionEvent?
    ): Boolean {

        tooltipController?.dismiss()

        Utilities.hideSoftKeyboard(
            requireContext(),
            view
        )

        return false
    }

    private fun onScrollTouch(
        view: View,
        v: View?,
        event: MotionEvent?
    ): Boolean {

        tooltipController?.dismiss()

        Utilities.hideSoftKeyboard(
            requireContext(),
            view
        )

        return false
    }

    /**
     * Closes without calling save, so unsaved edits are not committed.
     */
    private fun onCancelClick(
        view: View
    ) {

        AppLogger.logScreenEvent(
            "Click on Cancel button [cancelButton]",
            TimerTemplateDialogFragment::class.java.simpleName,
            ""
        )

        dismiss()
    }

    /**
     * Does not dismiss the dialog. Closing happens only when the validation observer later
     * receives an empty error set.
     */
    private fun onCommitClick(
        view: View
    ) {

        AppLogger.logScreenEvent(
            "Click on Commit button [commitButton] - Creating new timer template",
            TimerTemplateDialogFragment::class.java.simpleName,
            ""
        )

        timerTemplateViewModel.save()
    }

    /**
     * Same as onLabelAnchorClick, but for the menu-item warning anchor.
     */
    private fun onPreviewAnchorClick(
        view: View
    ) {

        showWarning(
            warningTooltipAnchor,
            false
        )
    }

    /**
     * Fills the spinner with label template names, in list order, so a spinner position indexes
     * labelTemplates directly. It then preselects the template's current label and forwards later
     * selections to the view model.
     */
    private fun setupLabelSpinner() {

        // Uses the construction-time flag, so the spinner is left empty when printing was
        // unavailable at construction.
        if (!canPrintLabels) return

        val context =
            context ?: return

        val labelTemplates =
            timerTemplateViewModel
                .getLabelTemplates()

        // Built with the application context; the closed spinner uses the platform dropdown item,
        // and the open list uses the custom layout set below.
        val labelAdapter =
            ArrayAdapter(
                SubWayApplication.getAppContext(),
                android.R.layout.simple_spinner_dropdown_item,
                labelTemplates.map {
                    it.name
                }
            )

        labelAdapter.setDropDownViewResource(
            R.layout.timers_labes_printer_item_result
        )

        labelSpinner?.adapter =
            labelAdapter

        // If the template has not loaded yet, the comparison is against null and normally finds
        // nothing, leaving the index at -1.
        val selectedIndex =
            labelTemplates.indexOfFirst {

                it.id ==
                        timerTemplateViewModel
                            .getTemplateLiveData()
                            .value
                            ?.labelTemplateId
            }

        // Spinner reports its selection after layout, so with a non-empty list the listener also
        // runs for the initial position: the matched index, or 0.
        if (selectedIndex != -1) {

            labelSpinner?.setSelection(
                selectedIndex
            )
        }

        labelSpinner?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    (view as? TextView)
                        ?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )

                    // Guards against a position beyond the list that the adapter was built from.
                    if (
                        position <
                        labelTemplates.size
                    ) {

                        timerTemplateViewModel
                            .setLabelTemplate(
                            labelTemplates[position])

                        // Re-checks the menu-item warning against the label template just
                        // selected.
                        updateMenuItemLink(
                            timerTemplateViewModel
                                .getTemplateLiveData()
                                .value,
                            timerTemplateViewModel
                                .getLabelTemplateLiveData()
                                .value
                        )
                    }
                }

                override fun onNothingSelected(
                    parent: AdapterView<*>?
                ) {
                }
            }
    }

    /**
     * Opens the fill-at-print-time picker for an EventFillAtPrintTime. Once the user prints, it
     * passes the updated box to listener. Any other event reports null at once.
     */
    private fun showPrintDialog(
        event: TimersPrintingEvent,
        showPrintButton: Boolean,
        listener: ((PrintableBox?) -> Unit)?
    ) {

        if (event !is EventFillAtPrintTime) {

            // A null box tells the caller in setupListeners to skip the second print.
            listener?.invoke(null)
            return
        }

        val timerData =
            event.printableBox.timersData

        val labelTemplate =
            event.printableBox.labelCustomData

        val list =
            ArrayList<FillAtPrintTimeModel>()

        // Example: maxCombinations 3 uses variantParentName. A null or 1 count uses the recipe's
        // assigned display name, then the item's displayName.
        val variantName =

            if ((
                        timerData
                            ?.nomeItemAssociated
                            ?.maxCombinations ?: 1
                        ) > 1)

                timerData
                    ?.nomeItemAssociated
                    ?.variantParentName

            else

                labelTemplate
                    .itemRecipeResult
                    ?.itemAssignedDisplayName ?:
                        timerData
                            ?.nomeItemAssociated
                            ?.displayName

        list.add(
            FillAtPrintTimeModel(
                id =
                    timerData
                        ?.nomeItemAssociated
                        ?.id,
                entity =
                    timerData
                        ?.nomeItemAssociated,
                name =
                    variantName ?: "",
                labelTemplate =
                    event
                        .printableBox
                        .labelTemplate
            )
        )

        // The print button is shown only when requested; the "print" label text is passed only
        // when the print button is hidden.
        labelPickerDialog =
            FillAtPrintTimeFragment
                .newInstance(
                    isLight = true,
                    itemLabelTemplate = list,
                    isPrintable = showPrintButton,
                    labelText =
                        if (!showPrintButton) {

                            getString(
                                R.string.print
                            )

                        } else {

                            null
                        }
                )

        labelPickerDialog
            ?.setOnPrintListener(object :
                FillAtPrintTimeFragment.OnPrintListener {

                // The chosen template and the fromFillAtPrintTime flag are written onto the
                // event's own box before it is handed on. The listener runs only here, so closing
                // the picker without printing never calls it.
                override fun onPrintData(
                    labelTemplateModel:
                    LabelTemplateModel?
                ) {

                    event
                        .printableBox
                        .labelTemplate =
                        labelTemplateModel

                    event
                        .printableBox
                        .timersData
                        ?.fromFillAtPrintTime =
                        true

                    listener?.invoke(
                        event
                            .printableBox
                    )

                    labelPickerDialog
                        ?.dismiss()
                }
            })

        labelPickerDialog
            ?.show(
                parentFragmentManager,
                FillAtPrintTimeFragment::class
                    .simpleName
            )
    }

    /**
     * Displays the current pendingMessage, or nothing when it is null. The SubOps build shows a
     * tooltip anchored to view inside rootLayout, and does nothing if view is null. Other builds
     * show an alert dialog with the label-issue title.
     */
    private fun showWarningTooltip(
        view: View?
    ) {

        val context =
            context ?: return

        val message =
            timerTemplateViewModel
                .pendingMessage

        message?.let {

            if (isSubOpsBuild) {

                if (view != null) {

                    val tip =
                        Tooltip.Builder(
                            context,
                            view,
                            this.view
                                ?.findViewById<ConstraintLayout>(
                                    R.id.rootLayout
                                ),
                            it,
                            1
                        )

                    tip.setGravity(
                        1
                    )

                    tip.setTextColor(
                        resources.getColor(
                            R.color.white
                        )
                    )

                    tip.setTextAppearance(
                        R.style.timerTemplateLabelWarningTooltipTextAppearance
                    )

                    tooltipController?.show(
                        tip.build()
                    )
                }

            } else {

                AlertDialog.Builder(
                    context,
                    R.style.MaterialAlertDialogStyle
                )
                    .setTitle(
                        context
                            .getString(
                                R.string
                                    .timers_label_issue_warning_title
                            )
                    )
                    .setMessage(
                        it
                    )
                    .setPositiveButton(
                        context
                            .getString(
                                R.string.ok
                            )
                    ) { _, _ -> }
                    .create()
                    .show()
            }
        }
    }

    // Shows the warning right away, or once the anchor has been laid out when a tooltip is wanted.
    private fun showWarning(
        view: View?,
        shouldShowTooltipForSubOps: Boolean
    ) {

        // The tooltip waits for layout only when both the caller asks for it and this is the
        // SubOps build; every other case goes straight to showWarningTooltip.
        if (
            shouldShowTooltipForSubOps &&
            isSubOpsBuild
        ) {

            view?.let {

                it.viewTreeObserver
                    ?.addOnGlobalLayoutListener(
                        object :
                            ViewTreeObserver
                            .OnGlobalLayoutListener {

                            override fun onGlobalLayout() {

                                // The listener removes itself before showing, so each call
                                // produces at most one tooltip from later layout passes.
                                it.viewTreeObserver
                                    ?.removeOnGlobalLayoutListener(
                                        this
                                    )

                                showWarningTooltip(
                                    it
                                )
                            }
                        }
                    )
            }

        } else {

            showWarningTooltip(
                view
            )
        }
    }

    /**
     * Returns the picker opened by the last test print, or null before any print and after
     * onDestroy.
     */
    fun getLabelPickerDialog():
            FillAtPrintTimeFragment? =
        labelPickerDialog

    companion object
}
