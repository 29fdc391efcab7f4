package app.checklist.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapters2.ChecklistAdapter
import app.adapters2.FileListAdapter
import app.adapters2.ImageOnlyPagerAdapter
import app.checklist.ChecklistHelper
import app.checklist.InputType
import app.checklist.mediaTypeOf
import app.checklist3.ChecklistTaskBundle
import app.taskdata.ChecklistViewModel
import app.checklist3.TaskInputState
import app.logging.LogBus
import app.preferences.AppPreferences
import app.report.Attachment
import com.bridabex.subops.R.id as ViewIds
import com.bridabex.checklist.persistence.database.entity.TaskFileMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec
import com.bridabex.checklist.ui.views.inputEvidenceViews.DateEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.DateTimeEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.EvidenceChangeView
import com.bridabex.checklist.ui.views.inputEvidenceViews.EvidenceInputView
import com.bridabex.checklist.ui.views.inputEvidenceViews.MultipleChoiceEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.NumberEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.ShortEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.SingleChoiceEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.TimeEvidenceView
import com.bridabex.subops.R
import org.threeten.bp.LocalDate

// Shows the details of a task occurrence: its description fields, steps, attachments and evidence inputs.
class TaskDetailFragment :
    Fragment(),
    DateEvidenceView.Listener,
    EvidenceInputView.Listener,
    ShortEvidenceView.Listener,
    View.OnClickListener,
    NumberEvidenceView.Listener,
    EvidenceChangeView.Listener,
    DateTimeEvidenceView.Listener,
    MultipleChoiceEvidenceView.Listener,
    SingleChoiceEvidenceView.Listener,
    TimeEvidenceView.Listener {

    private lateinit var viewModel: ChecklistViewModel

    private var evidenceAdapter: ImageOnlyPagerAdapter? = null
    private var adapter: ChecklistAdapter? = null
    private var attachmentAdapter: FileListAdapter? = null
    private var allowVideo: Boolean = false
    private var density: Float = 0f
    private var initialized: Boolean = false
    private var attachmentRecycler: RecyclerView? = null

    private var occurrenceLiveData = MutableLiveData<ChecklistTaskBundle>()

    /**
     * Filled and cleared in place by updateTaskSteps.
     */
    private var taskSteps = ArrayList<TaskStepMetaExec>()

    /**
     * Rebuilt in place by updateAttachments, which then notifies attachmentAdapter.
     */
    private var attachments = ArrayList<Attachment>()
    private var isExpanded = true
    private var selectedDate: LocalDate? = null
    private var scrollPosition: Pair<Int, Int>? = null

    companion object Factory {
        fun newInstance(
            taskOccurrence: ChecklistTaskBundle,
            dateSelected: LocalDate,
            taskMainFragmentListener: TaskMainFragmentListener,
        ): TaskDetailFragment {
            val fragment = TaskDetailFragment()
            // The occurrence is posted into the fragment's live data before the fragment is
            // returned, alongside the selected date and listener.
            fragment.getTaskOccurrenceData().p(taskOccurrence)
            fragment.selectedDate = dateSelected
            fragment.setListener(taskMainFragmentListener)
            return fragment
        }
    }


    private fun onDetailsCollapseClick(view: View) {
        LogBus.getInstance()?.addLog(
            action = "Click on the collapse button [btnDetailsCollapseToggle]",
            category = "Task details",
            details = "[taskKey = ${occurrenceLiveData.value?.task?.taskKey} | taskMetaExecKey = ${occurrenceLiveData.value?.task?.key}]"
        )

        // Flips the toggle between 0 and 90 degrees. Any other rotation resets to 0. This must
        // happen before toggleDetailsVisibility, which reads the new rotation.
        this.view
            ?.findViewById<ImageView>(ViewIds.detailsToggle)
            ?.apply {
                rotation = if (this@TaskDetailFragment.view?.findViewById<ImageView>(ViewIds.detailsToggle)?.rotation == 0f) {
                    90f
                } else {
                    0f
                }
            }
        toggleDetailsVisibility()

    }


    private fun onInputEvidenceCollapseClick(view: View) {
        LogBus.getInstance()?.addLog(
            action = "Click on the collapse on input evidence section button was clicked [toDoLabelLayout] ",
            category = "Task details",
            details = ""
        )
        // The rotation is flipped before refreshEvidenceViews runs.
        this.view?.findViewById<ImageView>(ViewIds.evidenceToggle)?.apply {
            rotation =
                if (this@TaskDetailFragment.view?.findViewById<ImageView>(ViewIds.evidenceToggle)?.rotation == 0f) 90f else 0f
        }

        refreshEvidenceViews()
    }

    private fun openLibraryPicker() {
        LogBus.getInstance()?.addLog(
            action = "Click on \"Choose from library\"",
            category = "Task details",
            details = "[taskKey = ${occurrenceLiveData.value?.task?.taskKey}]"
        )
        com.esafirm.imagepicker.features.ImagePicker
            .create(this)
            .toolbarImageTitle(getString(R.string.tap_to_select))
            .toolbarArrowColor(Color.BLACK)
            .includeVideo(true)
            .multi()
            .limit(5)
            .showCamera(false)
            .folderMode(false)
            .start()

    }

    /**
     * Only the positive button runs the callback. The negative button has no listener and just
     * closes the dialog.
     */
    private fun showCompleteTaskDialog(callback: () -> Unit) {
        AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.complete_task))
            .setMessage(getString(R.string.complete_task_confirmation_on_todos))
            .setPositiveButton(R.string.positive) { dialog, which ->
                onCompleteConfirmed(callback, dialog, which)
            }
            .setNegativeButton(R.string.negative, null)
            .create().show()
    }

    /**
     * The dialog and button arguments are ignored. Confirming only runs the callback.
     */
    private fun onCompleteConfirmed(callback: () -> Unit, dialog: DialogInterface?, which: Int) {
        callback()
    }

    /**
     * Does nothing when input is not allowed for the view model's selected date, or when input or
     * report is null. In those cases the callback is never invoked.
     */
    private fun submitInput(
        report: TaskInputState?,
        input: String?,
        inputType: InputType?,
        choiceListPosition: Int?,
        callback: (() -> Unit)? = null
    ) {
        if (!ChecklistHelper.isInputAllowed(viewModel.currentSelectedDate)) {
            return
        }
        if (input != null && report != null) {
            // The callback runs only when the view model invokes the one passed here, not when
            // this call returns.
            viewModel.updateTaskInputValue(
                taskInputMeta = report.inputMeta,
                inputValue = input,
                inputType = inputType,
                choiceListPosition = choiceListPosition,
                callback = { callback?.invoke() }
            )
        }
    }

    private fun saveEvidence(
        inputs: ArrayList<String>,
        report: TaskInputState?
    ) {
        // A null report is ignored and no evidence is saved.
        if (report != null) {
            viewModel.saveInputEvidence(report, inputs, false)
        }
    }


    /**
     * A null or empty list hides the attachments section. Otherwise the list is rebuilt in place
     * from scratch, so repeated calls never duplicate entries.
     */
    private fun updateAttachments(files: List<Pair<TaskFileMetaExec, com.bridabex.checklist.persistence.database.entity.File?>>?) {
        if (!files.isNullOrEmpty()) {
            LogBus.getInstance()?.addLog(
                action = "Showing attachments",
                category = "Task details",
                details = ""
            )

            view?.findViewById<RelativeLayout>(ViewIds.attachmentsLayout)?.isVisible = true
            attachmentRecycler?.isVisible = true

            attachments.clear()
            // Attachments follow ascending order. Any file whose type is not PDF, IMAGE or VIDEO,
            // or that has no file record or URL, becomes an "unknown" entry.
            files
                .sortedWith(compareBy { it.first.order })
                .forEach { file ->
                    when (file.second?.url?.let { mediaTypeOf(it) }) {
                        "PDF" -> {
                            attachments.add(
                                Attachment(
                                    file.second?.name,
                                    file.second?.url,
                                    "pdf"
                                )
                            )
                        }

                        "IMAGE" -> {
                            attachments.add(
                                Attachment(
                                    file.second?.name,
                                    file.second?.url,
                                    "image"
                                )
                            )
                        }

                        "VIDEO" -> {
                            attachments.add(
                                Attachment(
                                    file.second?.name,
                                    file.second?.url,
                                    "video"
                                )
                            )
                        }

                        else -> {
                            // Only unknown entries fall back to a placeholder name. In the other
                            // branches the name may stay null.
                            attachments.add(
                                Attachment(
                                    file.second?.name
                                        ?: getString(R.string.unknown_file_type),
                                    file.second?.url,
                                    "unknown"
                                )
                            )
                        }
                    }
                }

            attachmentAdapter?.notifyDataSetChanged()


            // The pager gets a new adapter on every call, built from a filtered copy holding only
            // the image entries, so later changes to attachments do not reach it.
            evidenceAdapter = ImageOnlyPagerAdapter(
                childFragmentManager,
                attachments.filter { it.type == "image" },
                density
            )
            view?.findViewById<ViewPager>(ViewIds.imagesPager)?.adapter = evidenceAdapter

            setupButtonVisibilityListener()
        } else {
            view?.findViewById<RelativeLayout>(ViewIds.attachmentsLayout)?.isVisible = false
            attachmentRecycler?.isVisible = false
        }
    }

    /**
     * Always empties taskSteps first, so a collapsed toggle or an empty list leaves nothing from
     * an earlier call. An empty steps list hides the whole section, container included.
     */
    private fun updateTaskSteps(steps: List<TaskStepMetaExec>) {
        taskSteps.clear()
        if (steps.isNotEmpty()) {
            view?.findViewById<LinearLayout>(ViewIds.stepsLayout)?.isVisible = true
            view?.findViewById<TextView>(ViewIds.stepsTitle)?.isVisible = true
            view?.findViewById<ImageView>(ViewIds.stepsToggle)?.apply {
                isVisible = steps.isNotEmpty()
            }

            // A toggle rotated to 0 means the steps list is collapsed
            if (view?.findViewById<ImageView>(ViewIds.stepsToggle)?.rotation == 0f) {
                taskSteps.clear()
                view?.findViewById<RecyclerView>(ViewIds.stepsList)?.isVisible = false
            } else {
                view?.findViewById<RecyclerView>(ViewIds.stepsList)?.isVisible = true
                // Steps are shown in ascending order of their order field, whatever order they
                // arrive in.
                steps
                    .sortedWith(compareBy { it.order })
                    .forEach { taskStep ->
                        taskSteps.add(taskStep)
                    }
                adapter?.notifyDataSetChanged()
            }
            adapter?.notifyDataSetChanged()
        } else {
            view?.findViewById<View>(ViewIds.stepsContainer)?.isVisible = false
            view?.findViewById<LinearLayout>(ViewIds.stepsLayout)?.isVisible = false
            view?.findViewById<TextView>(ViewIds.stepsTitle)?.isVisible = false
            view?.findViewById<RecyclerView>(ViewIds.stepsList)?.isVisible = false
        }
    }

    /**
     * A rotation of 0 means collapsed and hides the four label/value pairs. Any other rotation
     * shows them.
     */
    private fun toggleDetailsVisibility() {
        val isCollapsed =
            view?.findViewById<ImageView>(ViewIds.detailsToggle)?.rotation == 0f

        // Set visibility for the label views
        val visibility = if (isCollapsed) {
            View.GONE
        } else {
            View.VISIBLE
        }
        view
            ?.findViewById<TextView>(ViewIds.detailsFirstLabel)
            ?.visibility = visibility
        view
            ?.findViewById<TextView>(ViewIds.detailsFirstValue)
            ?.visibility = visibility
        view
            ?.findViewById<TextView>(ViewIds.detailsSecondLabel)
            ?.visibility = visibility
        view
            ?.findViewById<TextView>(ViewIds.detailsSecondValue)
            ?.visibility = visibility
        view
            ?.findViewById<TextView>(ViewIds.detailsThirdLabel)
            ?.visibility = visibility
        view
            ?.findViewById<TextView>(ViewIds.detailsThirdValue)
            ?.visibility = visibility
        view
            ?.findViewById<TextView>(ViewIds.detailsFourthLabel)
            ?.visibility = visibility
        view
            ?.findViewById<TextView>(ViewIds.detailsFourthValue)
            ?.visibility = visibility

    }

    /**
     * count picks the plural form, and the stored maximum video size fills the message. Without a
     * context that value is null.
     */
    private fun showVideoSizeError(count: Int) {
        val allowedSize = context?.let {
            AppPreferences
                .getInstance(it)
                .getMaxVideoSize()
        }
        AlertDialog.Builder(context)
            .setMessage(
                resources
                    .getQuantityString(R.plurals.video_size_error, count, allowedSize)
            )
            .setNegativeButton(android.R.string.ok, null)
            .create().show()
    }

    /**
     * Nothing happens unless the parent fragment is a TaskChecklistFragment.
     */
    private fun notifyParentCallback(callback: () -> Unit) {
        (parentFragment as? TaskChecklistFragment)?.handleChildAction(callback)
    }
}
