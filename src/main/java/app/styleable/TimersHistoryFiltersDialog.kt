/*
 * A full-screen dialog gathers a sort order, a set of status filters and one sort field from
 * button taps, then hands all three to a callback when Apply is tapped. onCreateView builds the
 * session manager, and onViewCreated then runs setupViews and bindListeners, so every listener is
 * attached once the layout exists. Each tap flips its button's selected state and updates the
 * matching field. Close dismisses without reporting anything. The callback is assigned only in
 * newInstance, so a dialog built with the bare constructor reports nothing on Apply.
 */
package app.styleable

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import app.prepping.StoreManager
import app.prepping.UserDefaultManager
import app.util2.AppLogger
import app.util4.BrandFlags
import app.util2.Utilities
import permission.SessionTimeout

class TimersHistoryFiltersDialog : DialogFragment(), SessionTimeout.TimeoutProvider {
    private lateinit var sessionManager: SessionTimeout
    /**
     * Starts as "ascending" to match the ascending button, which bindListeners marks selected.
     */
    private var sortOrder = "ascending"
    /**
     * Holds the status names toggled on; it is passed as an empty set if the user picks none.
     */
    private val selectedStatuses = mutableSetOf<String>()
    /**
     * Stays null until a sort-field button is tapped, and Apply passes null in that case.
     */
    private var sortField: String? = null
    /**
     * Remembers the one highlighted sort-field button so the next pick can clear it, keeping the
     * sort fields mutually exclusive.
     */
    private var lastSelectedView: View? = null

    interface FilterCallback {
        fun onFiltersApplied(sortOrder: String, selectedStatuses: Set<String>, sortField: String?)
    }

    private var callback: FilterCallback? = null

    /**
     * Read once when the instance is created; when false, getTheme and setupViews apply the custom
     * theme and colours.
     */
    private val useDefaultTheme = SubWayApplication.firstRunDone

    /**
     * Runs from onViewCreated, because every lookup goes through view and would find nothing
     * before the layout is inflated.
     */
    private fun bindListeners() {
        // Sort order
        view?.findViewById<Button>(R.id.ascendingButton)?.isSelected = true
        view?.findViewById<Button>(R.id.ascendingButton)?.setOnClickListener {
            onAscendingClicked(it)
        }
        view?.findViewById<Button>(R.id.descendingButton)?.setOnClickListener {
            onDescendingClicked(it)
        }

        // Status filters
        view?.findViewById<Button>(R.id.activeStatusButton)?.setOnClickListener {
            onActiveStatusClicked(it)
        }
        view?.findViewById<Button>(R.id.completedStatusButton)?.setOnClickListener {
            onCompletedStatusClicked(it)
        }
        view?.findViewById<Button>(R.id.cancelledStatusButton)?.setOnClickListener {
            onCancelledStatusClicked(it)
        }

        // Sort fields
        view?.findViewById<Button>(R.id.timerNameButton)?.setOnClickListener {
            onTimerNameClicked(it)
        }
        view?.findViewById<Button>(R.id.templateNameButton)?.setOnClickListener {
            onTemplateNameClicked(it)
        }
        view?.findViewById<Button>(R.id.startTimeButton)?.setOnClickListener {
            onStartTimeClicked(it)
        }
        view?.findViewById<Button>(R.id.endTimeButton)?.setOnClickListener {
            onEndTimeClicked(it)
        }
        view?.findViewById<Button>(R.id.remainingTimeButton)?.setOnClickListener {
            onRemainingTimeClicked(it)
        }
        view?.findViewById<Button>(R.id.employeeButton)?.setOnClickListener {
            onEmployeeClicked(it)
        }
    }

    /**
     * Selects this button and clears the descending one, so only one order button shows as
     * selected.
     */
    private fun onAscendingClicked(view: View) {
        view.isSelected = true
        this.view?.findViewById<Button>(R.id.descendingButton)?.isSelected = false
        sortOrder = "ascending"
    }

    /**
     * Mirror of onAscendingClicked: it selects descending and clears ascending.
     */
    private fun onDescendingClicked(view: View) {
        view.isSelected = true
        this.view?.findViewById<Button>(R.id.ascendingButton)?.isSelected = false
        sortOrder = "descending"
    }

    private fun onEmployeeClicked(view: View) {
        selectSortView(view)
        sortField = "employee"
    }

    private fun onActiveStatusClicked(view: View) {
        // Flips the button and the set membership together, so a second tap undoes the first. The
        // same pattern repeats for Completed and Cancelled.
        view.isSelected = !view.isSelected
        if (selectedStatuses.contains("Active")) {
            selectedStatuses.remove("Active")
        } else {
            selectedStatuses.add("Active")
        }
    }

    private fun onCompletedStatusClicked(view: View) {
        view.isSelected = !view.isSelected
        if (selectedStatuses.contains("Completed")) {
            selectedStatuses.remove("Completed")
        } else {
            selectedStatuses.add("Completed")
        }
    }

    private fun onCancelledStatusClicked(view: View) {
        view.isSelected = !view.isSelected
        if (selectedStatuses.contains("Cancelled")) {
            selectedStatuses.remove("Cancelled")
        } else {
            selectedStatuses.add("Cancelled")
        }
    }

    private fun onTimerNameClicked(view: View) {
        selectSortView(view)
        sortField = "timerName"
    }

    private fun onTemplateNameClicked(view: View) {
        selectSortView(view)
        sortField = "templateName"
    }

    private fun onStartTimeClicked(view: View) {
        selectSortView(view)
        sortField = "startTime"
    }

    private fun onEndTimeClicked(view: View) {
        selectSortView(view)
        sortField = "endTime"
    }

    private fun onRemainingTimeClicked(view: View) {
        selectSortView(view)
        sortField = "remainingTime"
    }

    /**
     * For example, tapping Timer name and then Start time: the first call has nothing to clear,
     * and the second clears Timer name and highlights Start time.
     */
    private fun selectSortView(view: View) {
        lastSelectedView?.isSelected = false
        view.isSelected = true
        lastSelectedView = view
    }

    override fun getTheme(): Int {
        // When useDefaultTheme is false, the dialog uses the timers dialog style.
        return if (useDefaultTheme) super.getTheme() else R.style.DialogThemeTimers
    }

    /**
     * A logged-in user gets the timeout from Utilities, and anyone else gets the stored value;
     * either may be null.
     */
    override fun getTimeoutSeconds(): Int? {
        return if (BrandFlags.isUserLoggedIn()) {
            Utilities.getSessionTimeoutSeconds()
        } else {
            UserDefaultManager.sessionTimeoutOps
        }
    }

    /**
     * Reassigning the window attributes on the next line pushes the changed animation back to the
     * window. The window is made full-size, untitled and not dimmed.
     */
    private fun applyDialogWindowStyle(dialog: Dialog): Dialog {
        dialog.window?.attributes?.windowAnimations = R.style.FastDialogAnimation
        dialog.window?.attributes = dialog.window?.attributes
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return applyDialogWindowStyle(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This must run before onViewCreated, because setupViews reads the lateinit sessionManager
        // and would throw if it were unset.
        initSessionManager()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_timers_history_filters, container, false)
    }

    /**
     * Sets the full-screen size again once the dialog is starting.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindListeners()
    }

    private fun initSessionManager() {
        sessionManager = SessionTimeout(requireContext(), this)
    }

    private fun setupViews() {
        val ctx = context

        // The header and footer are recoloured only under the custom theme with the flag on, and
        // only when a context is available.
        if (!useDefaultTheme && BrandFlags.isSubopsEnabled()) {
            if (ctx != null) {
                val theme1 = ContextCompat.getColor(ctx, R.color.colorPrimary)
                val theme2 = ContextCompat.getColor(ctx, R.color.white)

                view?.findViewById<RelativeLayout>(R.id.headerLayout)?.setBackgroundColor(theme1)
                view?.findViewById<TextView>(R.id.storeNumberText)?.setTextColor(theme2)
                view?.findViewById<TextView>(R.id.sessionLabelText)?.setTextColor(theme2)
                view?.findViewById<RelativeLayout>(R.id.footerLayout)?.setBackgroundColor(theme1)
            }
        }

        // Set click listeners
        view?.findViewById<TextView>(R.id.closeButton)?.setOnClickListener {
            onCloseClicked(it)
        }
        view?.findViewById<TextView>(R.id.applyButton)?.setOnClickListener {
            onApplyClicked(it)
        }

        // The session label is replaced with the timeout text only while the session is not
        // active.
        if (!sessionManager.isSessionActive()) {
            view?.findViewById<TextView>(R.id.sessionLabelText)?.text = sessionManager.getTimeoutLabel()
        }
        // With no context the text is set to null.
        view?.findViewById<TextView>(R.id.storeNumberText)?.text =
            context?.let { StoreManager.getDisplayNumber(it) }
    }

    private fun onCloseClicked(view: View) {
        val className = TimersHistoryFiltersDialog::class.java.simpleName
        AppLogger.logScreenEvent(
            "Click on Close button [cancel_button]",
            className, ""
        )
        dismiss()
    }

    private fun onApplyClicked(view: View) {
        // Reports the current picks; the set passed is this dialog's own selectedStatuses.
        callback?.onFiltersApplied(sortOrder, selectedStatuses, sortField)
        dismiss()
    }

    companion object {
        /**
         * This is the only place the callback is assigned.
         */
        fun newInstance(timersFilterCallback: FilterCallback): TimersHistoryFiltersDialog {
            val frag = TimersHistoryFiltersDialog()
            frag.callback = timersFilterCallback
            return frag
        }
    }
}
