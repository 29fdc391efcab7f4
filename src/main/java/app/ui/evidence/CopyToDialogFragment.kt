/*
 * Builds a full-screen transparent dialog where the user picks days in a DateSelectorView and
 * confirms copying the assignments of one source date onto them. Pressing OK runs onClick, which
 * checks the selection and then calls copyAssignments. That method filters each target's
 * userAssignments by the source day, builds one TaskUserAssignmentChanges per association and date
 * group, and hands them all to ChecklistViewModel. setListener and setTargets must be called
 * before OK is pressed, because copyAssignments reads both. onCreateDialog sets the window style,
 * and onStart and onViewCreated adjust it according to SubWayApplication.firstRunDone.
 */
package app.ui.evidence

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders

import app.checklist.AssignmentUtils
import app.checklist.formatLongDate
import app.checklist.toDateTime
import app.checklist.toPosixLocale
import app.checklist3.ChecklistTaskBundle
import viewmodel.ChecklistViewModel
import app.locale.LocaleManager
import app.prepping.StoreManager
import app.prepping.UserDefaultManager
import app.util4.RepositoryProvider

import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentChanges
import com.bridabex.checklist.persistence.database.entity.md5
import com.bridabex.goops.checklist.views.DateSelectorView
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

import org.threeten.bp.format.DateTimeFormatter

import java.util.Locale

/**
 * Copies the user-task assignments of selectedDate onto the days picked in the date selector and
 * saves them through ChecklistViewModel. selectedDate is kept in the arguments, so a dialog the
 * system recreates still has it; such a dialog starts without a listener and targets.
 */
class CopyToDialogFragment() : DialogFragment(), View.OnClickListener {
    /**
     * Stores the date under "SELECTED_DATE". The no-argument constructor leaves arguments unset,
     * so reading selectedDate on such an instance throws from requireArguments.
     */
    constructor(currentSelectedDate: LocalDate) : this() {
        arguments = Bundle().apply { putSerializable("SELECTED_DATE", currentSelectedDate) }
    }

    private var listener: OnCopyFinishedListener? = null
    private var targets: MutableList<ChecklistTaskBundle> = mutableListOf()
    /**
     * Read from the arguments on each access, not cached.
     */
    private val selectedDate: LocalDate get() = requireArguments().getSerializable("SELECTED_DATE") as LocalDate
    /**
     * At construction the fragment has no context yet. copyAssignments reads the store number
     * again before using it, and an absent number becomes an empty string.
     */
    private var locationId: String = StoreManager.getStoreNumber(context) ?: ""

    fun setListener(listener: OnCopyFinishedListener?) { this.listener = listener }

    fun setTargets(targets: MutableList<ChecklistTaskBundle>) { this.targets = targets }

    private fun copyAssignments() {
        locationId = StoreManager.getStoreNumber(context) ?: ""
        val selectorView = requireView().findViewById<DateSelectorView>(R.id.dateSelectorView)
        val selectedDates: List<LocalDate> = selectorView.getSelectedDateList()
        val assignmentsToPost: MutableList<TaskUserAssignmentChanges> = mutableListOf()

        // Maps each group key to a comma list of distinct days of month in numeric order; e.g.
        // selected dates on the 12th, 3rd and 12th that share one key give "3,12".
        val selectedDays = hashMapOf<LocalDateTime, String>()
        // group the selected dates and collect their days per group
        val groupedByDate: Map<LocalDateTime, List<LocalDate>> = selectedDates.groupBy { toDateTime(it) }
        groupedByDate.forEach {
            val date = it.key
            val dates = it.value
            selectedDays[date] = dates.map { it.dayOfMonth }.toSet().sorted().joinToString(",")
        }
        val allAssociations = mutableListOf<TaskUserAssignmentAssoc>()
        // For every target bundle, keeps only the assignments that
        // AssignmentUtils.filterAssignments returns for the source day given as a string. A null
        // userAssignments adds nothing.
        targets.map { it.userAssignments }.forEach {
            val userAssociations = it?.let { assignments -> AssignmentUtils.filterAssignments(assignments, selectedDate.dayOfMonth.toString()) }?.toMutableList() ?: mutableListOf()
            allAssociations.addAll(userAssociations)
        }
        // Produces one change per pair of association and date group, so 4 associations and 2
        // groups give 8 records.
        allAssociations.forEach { association ->
            selectedDays.forEach { days ->
                val locale = Locale.getDefault()
                // Formats the group key as MM/dd/yyyy with the POSIX form of the default locale.
                // This string is part of the key hash below.
                val date = days.key.format(DateTimeFormatter.ofPattern("MM/dd/yyyy", locale.toPosixLocale()))
                // When tasks are not time sensitive, the start time is left out of the key, so the
                // same task and user on one date hash alike whatever their start times.
                val startTime = if (UserDefaultManager.isTasksTimeSensitive) { association.startTime } else { "" }
                val taskUserAssocKey = "${association.taskKey}$startTime${association.userKey}$date".md5()
                // The list starts from the source association's own days only when some collected
                // association already has this exact key. Otherwise it starts empty and holds just
                // the selected days.
                var daysAgg = if (allAssociations.firstOrNull { it.key == taskUserAssocKey } != null) { association.days.split(",").filter { it.isNotEmpty() }.toMutableList() } else mutableListOf()
                daysAgg.addAll(days.value.split(",").filter { it -> it.isNotEmpty() })
                daysAgg = daysAgg.filter { s -> s.isNotEmpty() }.toMutableList()
                // Sorting compares strings and duplicates are dropped after it, e.g.
                // ["3","12","3"] becomes "12,3".
                val sortedDays = daysAgg.sorted().toSet().joinToString(",")
                // User, task and start time are copied from the source; createdDate is the group
                // key and updatedDate the current UTC time. The start time is kept here even when
                // it was left out of the key.
                val taskUserAssociation = TaskUserAssignmentChanges(taskUserAssocKey, association.userKey, association.taskKey).apply {
                    this.locationId = this@CopyToDialogFragment.locationId
                    this.createdDate = days.key
                    this.updatedDate = LocalDateTime.now(ZoneOffset.UTC)
                    this.days = sortedDays
                    this.startTime = association.startTime
                    // Marks the record as not yet synced via SyncEntity.notSynced.
                    this.syncState = SyncEntity.notSynced(this@CopyToDialogFragment.context)
                }
                assignmentsToPost.add(taskUserAssociation)
            }
        }

        // The repository-backed factory is passed only while a context is attached. The view model
        // receives the raw dates, the targets and all built changes in one call.
        ViewModelProviders.of(this, if (context != null) RepositoryProvider.createEmployeeHealthUseCase() else null).get(ChecklistViewModel::class.java).saveAssignmentChangesForDays(selectedDates, targets, assignmentsToPost)

        // The listener is told right after the save call returns and before the dialog is
        // dismissed.
        listener?.onCopyFinished()
        dismiss()
    }

    /**
     * Shown when OK is pressed with no day selected. It is not cancelable, so only its OK button
     * closes it, and the copy dialog stays open.
     */
    private fun showNoDaysWarning() {
        context?.let { AlertDialog.Builder(it) }?.apply {
            setTitle(getString(R.string.warning))?.setMessage("Please select at least one day.")?.setCancelable(false)?.setPositiveButton(android.R.string.ok, null)
        }?.create()?.show()
    }

    override fun onClick(v: View?) {
        // Cancel closes without saving. OK copies only when at least one day is selected, so
        // copyAssignments never sees an empty date list.
        when (v?.id) {
            R.id.btnCopyToCancel -> dismiss()
            R.id.btnCopyToOk -> {
                val selectorView = requireView().findViewById<DateSelectorView>(R.id.dateSelectorView)
                if (selectorView.getSelectedDateList().isNotEmpty()) {
                    copyAssignments()
                } else {
                    showNoDaysWarning()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not dismiss the dialog; only the two buttons close
        // it.
        setCancelable(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is added, which is why this runs in
        // onCreateDialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes
        // Full-screen, undimmed and transparent, so only the layout's own container shows, centred
        // horizontally, with the soft keyboard kept hidden.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setDimAmount(0f)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.CENTER_HORIZONTAL)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.copy_to_dialog_layout, container, false)
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then there is no window
        // to adjust.
        if (dialog == null) {
            return
        }
        // Before the first run is done, the window settings are applied again and the
        // FastDialogAnimation style is set on the attributes.
        if (!SubWayApplication.firstRunDone) {
            val lp = dialog?.window?.attributes
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog?.window?.setDimAmount(0f)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            lp?.windowAnimations = R.style.FastDialogAnimation
            dialog?.window?.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val childLayout = requireView().findViewById<View>(R.id.dialogContainer)
        val layoutParams = childLayout.layoutParams
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // On a LinearLayout parent, the container is set to 45% of the screen width once the first
        // run is done, e.g. 1920 px gives 864 px. Otherwise its width stays as inflated.
        if (layoutParams is LinearLayout.LayoutParams) {
            if (SubWayApplication.firstRunDone) {
                layoutParams.width = (displayMetrics.widthPixels * 0.45).toInt()
            }
            childLayout.layoutParams = layoutParams
        }
        // Shows the source date as a long date in the locale from LocaleManager.
        requireView().findViewById<TextView>(R.id.selectedDateText).setText(selectedDate.formatLongDate(LocaleManager.getLocale()))
        requireView().findViewById<Button>(R.id.btnCopyToCancel).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnCopyToOk).setOnClickListener(this)
        val selectorView = requireView().findViewById<DateSelectorView>(R.id.dateSelectorView)
        selectorView.updateDays(selectedDate)
    }

    /**
     * Called once, after the changes are handed to the view model and before dismissal.
     */
    interface OnCopyFinishedListener {
        fun onCopyFinished()
    }
}
