package app.checklist.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.ChecklistAdapter
import app.adapters2.FileListAdapter
import app.checklist.ChecklistHelper
import app.checklist2.ChecklistState
import app.checklist3.ChecklistTaskBundle
import app.checklist3.ChecklistViewModel
import app.checklist3.TaskInputState
import app.checklist3.TaskReportBundle
import app.logging.LogBus
import app.preferences.AppPreferences
import com.bridabex.subops.R.id as ViewIds
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec
import com.bridabex.checklist.ui.views.inputEvidenceViews.DateEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.DateTimeEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.EvidenceInputView
import com.bridabex.checklist.ui.views.inputEvidenceViews.MultipleChoiceEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.NumberEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.NumberEvidenceView2
import com.bridabex.checklist.ui.views.inputEvidenceViews.ShortEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.SingleChoiceEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.TimeEvidenceView
import com.bridabex.subops.R
import org.threeten.bp.LocalDate

class TaskDetailFragment : Fragment(),
    DateEvidenceView.DateEvidenceViewListener,
    ShortEvidenceView.ShortEvidenceListener,
    EvidenceInputView.EvidenceViewListener,
    NumberEvidenceView.NumberEvidenceListener,
    DateTimeEvidenceView.DateTimeEvidenceViewListener,
    TimeEvidenceView.TimeChangeListener,
    SingleChoiceEvidenceView.SingleChoiceListener,
    MultipleChoiceEvidenceView.MultipleChoiceListener,
    NumberEvidenceView2.EvidenceChangeListener,
    View.OnClickListener {

    companion object {

        fun newInstance(taskOccurrence: ChecklistTaskBundle,
                        dateSelected: LocalDate,
                        taskMainFragmentListener: TaskMainFragmentListener
        ): TaskDetailFragment {

            val result = TaskDetailFragment()
            // Sets the LiveData value directly, so newInstance must be called on the main thread.
            result.taskOccurrenceData.value = taskOccurrence
            result.setSelectedDate(dateSelected)
            result.setListener(taskMainFragmentListener)
            return result
        }

    }

    var taskOccurrenceData: MutableLiveData<ChecklistTaskBundle> =
        MutableLiveData<ChecklistTaskBundle>()

    private var isExpanded = true

    private var taskSteps: ArrayList<TaskStepMetaExec> = ArrayList()
    private var adapter: ChecklistAdapter ?= null

    private lateinit var viewModel: ChecklistViewModel
    private var attachmentAdapter: FileListAdapter? = null
    private var initialized = false

    private var inputs: List<TaskInputState> ?= null
    private var additionalContentItems: ArrayList<TaskReportBundle> = ArrayList()

    private var currentInput: TaskInputState ?= null

    // Checklist functions

    private fun updateCheckIcons() {
        val completedSteps = taskOccurrenceData.value?.execution?.completedSteps
        if (completedSteps != null) {
            // Only "0" (unchecked icon) and "1" (filled icon) change an icon; any other value is
            // skipped.
            completedSteps.withIndex().forEach { pos ->
                if (pos.value.toString() == "0") {
                    val itemView = view?.findViewById<RecyclerView>(ViewIds.stepList)?.getChildAt(pos.index)
                    itemView?.findViewById<ImageView>(ViewIds.stepCheckIcon)
                        ?.setImageResource(R.drawable.ic_ok_checklist)
                } else {
                    if (pos.value.toString() == "1") {
                        val itemView = view?.findViewById<RecyclerView>(ViewIds.stepList)?.getChildAt(pos.index)
                        itemView?.findViewById<ImageView>(ViewIds.stepCheckIcon)
                            ?.setImageResource(R.drawable.ic_ok_filled_checklist)
                    }
                }
            }

            view?.findViewById<TextView>(ViewIds.stepProgressText)?.text =
                getString(R.string.todo_label_checkable,
                    formatStepProgress(taskOccurrenceData.value?.execution?.completedSteps.toString()))

            view?.findViewById<RecyclerView>(ViewIds.stepList)?.invalidate()
        }
    }

    private fun toggleStep(i: Int) {

        var completeTask = false
        // A null or false flag both block toggling.
        if (taskOccurrenceData.value?.isEnabled != true) return

        notifyParentCallback {
            // Read once into a local so the null check below holds for the whole block.
            val context = context
            if (context != null) {
                val currentUsername = AppPreferences.getInstance(context).operatorName
                // Steps are stored as "0|1|...", one flag per step
                var stepsStatus = ""
                // With no execution yet, the tapped step starts checked and the rest unchecked;
                // the trailing "|" is dropped before saving.
                if (taskOccurrenceData.value?.execution == null) {
                    taskSteps.forEach {
                        stepsStatus += if (taskSteps.indexOf(it) == i) "1|" else "0|"
                    }
                    viewModel.updateExecution("InProgress", currentUsername, stepsStatus.dropLast(1))
                    // The string built above always has "1" at i*2, so this branch always runs
                    // here and only marks the icon filled.
                    if (stepsStatus[i * 2].toString() == "1") {
                        stepsStatus = stepsStatus.replaceRange(i * 2, i * 2 + 1, "1")
                        view?.findViewById<RecyclerView>(ViewIds.stepList)?.getChildAt(i)
                            ?.findViewById<ImageView>(ViewIds.stepCheckIcon)
                            ?.setImageResource(R.drawable.ic_ok_filled_checklist)
                        // With no "0" left, every step is done; for a one-step list the first tap
                        // completes it.
                        if (!stepsStatus.contains("0")) {
                            completeTask = true
                        }
                    }
                } else {
                    stepsStatus = taskOccurrenceData.value?.execution?.completedSteps.toString()
                    if (stepsStatus.isEmpty()) {
                        taskSteps.forEach {
                            stepsStatus += if (taskSteps.indexOf(it) == i) "1|" else "0|"
                        }
                    }
                    // Flag for step i sits at i*2 because each flag is one character followed by
                    // "|"; e.g. step 2 of "0|1|0" is at index 4.
                    if (stepsStatus[i * 2].toString() == "0") {
                        stepsStatus = stepsStatus.replaceRange(i * 2, i * 2 + 1, "1")
                        view?.findViewById<RecyclerView>(ViewIds.stepList)?.getChildAt(i)
                            ?.findViewById<ImageView>(ViewIds.stepCheckIcon)
                            ?.setImageResource(R.drawable.ic_ok_filled_checklist)
                        if (!stepsStatus.contains("0")) {
                            completeTask = true
                        }
                    } else {
                        stepsStatus = stepsStatus.replaceRange(i * 2, i * 2 + 1, "0")
                        view?.findViewById<RecyclerView>(ViewIds.stepList)?.getChildAt(i)
                            ?.findViewById<ImageView>(ViewIds.stepCheckIcon)
                            ?.setImageResource(R.drawable.ic_ok_checklist)
                    }
                }

                if (completeTask) {
                    // With an invalid numeric title or missing required evidence, the task stays
                    // "InProgress" even when every step is checked.
                    if (findInvalidNumericTitle().isNotEmpty() || hasMissingRequiredEvidence()) {
                        viewModel.updateExecution("InProgress", currentUsername, stepsStatus)
                    } else {
                        viewModel.updateExecution("InProgress", currentUsername, stepsStatus)
                        // The saved state is "InProgress" until the user confirms the dialog; only
                        // then is it set to "Completed".
                        showCompleteDialog {
                            viewModel.updateExecution("Completed",
                                currentUsername,
                                stepsStatus
                            )
                        }
                    }
                } else {
                    viewModel.updateExecution("InProgress", currentUsername, stepsStatus)
                    onEvidenceResult(EvidenceItem { updateCheckIcons() })
                }
            }
            // Runs even when the context was null and nothing was saved, so the label shows
            // whatever the execution currently holds.
            view?.findViewById<TextView>(ViewIds.stepProgressText)?.text = getString(R.string.todo_label_checkable,
                formatStepProgress(taskOccurrenceData.value?.execution?.completedSteps.toString()))

            view?.findViewById<RecyclerView>(ViewIds.stepList)?.invalidate()
        }
    }

    private fun setupStepList() {
        // Runs before the adapter is set, so it only affects rows already attached to the list.
        updateCheckIcons()
        adapter = ChecklistAdapter(taskSteps, taskOccurrenceData.value?.execution?.completedSteps, context,
            object : ChecklistAdapter.OnStepClickListener {
                override fun onStepClicked(selectedStep: TaskStepMetaExec, position: Int) {
                    // Check mode

                    if (ChecklistState.instance?.isEnabled == false) {
                        // Check the selected date

                        if (ChecklistHelper.isDateEditable(viewModel.currentSelectedDate)) {
                            onPositionSelected(position)

                            LogBus.instance?.addLog("Click on step ${selectedStep.desc}", "",
                                "[stepKey = ${selectedStep.key}]")
                        }
                    }
                }
            })

        view?.findViewById<RecyclerView>(ViewIds.stepList)?.layoutManager =
            LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(ViewIds.stepList)?.adapter = adapter
    }

}
