package app.checklist.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.ChecklistAdapter
import app.adapters2.FileListAdapter
import app.adapters2.ImageOnlyPagerAdapter
import app.checklist.extractFileName
import app.checklist.mediaTypeOf
import app.checklist2.ChecklistState
import app.checklist3.ChecklistTaskBundle
import app.checklist3.TaskInputFileRef
import app.checklist3.TaskInputState
import app.checklist3.TaskReportBundle
import app.checklist3.TaskSummary
import app.logging.LogBus
import app.steps.StepItem
import app.tasks.TaskController
import app.ui.evidence.ImageEvidenceItemView
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec
import com.bridabex.checklist.ui.views.inputEvidenceViews.DateEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.DateTimeEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.EvidenceInputView
import com.bridabex.checklist.ui.views.inputEvidenceViews.InputEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.MultipleChoiceEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.NumberEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.NumberEvidenceView2
import com.bridabex.checklist.ui.views.inputEvidenceViews.ShortEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.SingleChoiceEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.TimeEvidenceView
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.media.MediaModuleMainActivity
import com.bridabex.subops.R
import org.threeten.bp.LocalDate
import media.MediaItem

/**
 * Implements the listener of every evidence view type, because each view built in
 * refreshEvidenceViews is given this fragment as its listener. Picture and video inputs use an
 * anonymous listener instead.
 */
class TaskDetailFragment : Fragment(),
    DateEvidenceView.DateEvidenceViewListener,
    ShortEvidenceView.ShortEvidenceListener, EvidenceInputView.EvidenceViewListener,
    NumberEvidenceView.NumberEvidenceListener, DateTimeEvidenceView.DateTimeEvidenceViewListener,
    TimeEvidenceView.TimeChangeListener, SingleChoiceEvidenceView.SingleChoiceListener,
    MultipleChoiceEvidenceView.MultipleChoiceListener, NumberEvidenceView2.EvidenceChangeListener,
    View.OnClickListener {

    private lateinit var taskSummary: TaskSummary
    private lateinit var evidenceAdapter: ImageOnlyPagerAdapter
    private lateinit var attachmentAdapter: FileListAdapter
    private lateinit var checklistAdapter: ChecklistAdapter
    private lateinit var taskController: TaskController
    private var isStarted = false
    private var taskKey: String? = null

    /**
     * Read through value everywhere. A null value leaves status null, so no input is ever made
     * editable.
     */
    val taskOccurrenceData = MutableLiveData<ChecklistTaskBundle>()
    private var taskSteps: ArrayList<TaskStepMetaExec> = arrayListOf()
    private var stepItems: ArrayList<StepItem> = arrayListOf()

    /**
     * Emptied at the start of every refreshEvidenceViews call, so it never keeps entries from an
     * earlier rebuild.
     */
    private val selectedImages = arrayListOf<TaskInputState>()

    private var additionalContentItems: ArrayList<TaskReportBundle> = arrayListOf()

    private  var selectedDate : LocalDate? = null

    private var isExpanded = true
    private var debugEnabled = SubWayApplication.firstRunDone

    private var fileKeys: ArrayList<String>? =null
    private var inputs: List<TaskInputState>? =null

    /**
     * Sets the occurrence, date and listener directly on the new instance's fields, not through an
     * arguments Bundle.
     */
    companion object {
        fun newInstance(
            taskOccurrence: ChecklistTaskBundle,
            dateSelected: LocalDate,
            taskMainFragmentListener: TaskMainFragmentListener
        ): TaskDetailFragment {
            val fragment = TaskDetailFragment()
            fragment.taskOccurrenceData.value = taskOccurrence
            fragment.selectedDate = dateSelected
            fragment.listener = taskMainFragmentListener
            return fragment
        }
    }

    /** Rebuilds the evidence input views for the inputs of the current task occurrence. */
    private fun refreshEvidenceViews() {
        // Cleared even when the section is collapsed and no views are rebuilt below.
        selectedImages.clear()


        val iconView = view?.findViewById<ImageView>(R.id.task_step_arrow)
        // A rotation of exactly 0 on the arrow means the section is collapsed, so both evidence
        // views are hidden and nothing is rebuilt. If the arrow view is missing, rotation is null
        // and the section is rebuilt.
        if (iconView?.rotation == 0f) {
            view?.findViewById<RecyclerView>(R.id.recycler_view_evidences)?.visibility =
                    View.GONE
            view?.findViewById<LinearLayout>(R.id.layout_evidence_container)?.visibility =
                    View.GONE
        } else {

            view?.findViewById<LinearLayout>(R.id.layout_evidence_container)?.visibility =
                    View.VISIBLE
            // Old children are removed first, or each refresh would append a second copy of every
            // input view.
            view?.findViewById<LinearLayout>(R.id.layout_evidence_container)?.removeAllViews()

            val evidenceTypes = arrayListOf<String?>()
            val taskOccurrence = taskOccurrenceData.value
            val status = taskOccurrence?.execution?.status

            // toMutableList sorts a copy, so the list held by the occurrence keeps its order.
            // Inputs are shown in ascending inputMeta.order.
            val sortedInputs = taskOccurrence?.taskInputs?.toMutableList()
            sortedInputs?.sortBy { input -> input.inputMeta.order }
            inputs = moveChoiceChildrenAside(sortedInputs)

            inputs?.let {
                for ((index, taskInput) in it.withIndex()) {
                    evidenceTypes.add(taskInput.type)
                    val label = taskInput?.inputMeta?.label
                    val inputValue = taskInput.execution?.input.orEmpty()
                    val isRequired = taskInput?.inputMeta?.isRequired == true

                    // A picture/video input sets isExpanded to false. The empty-container check at
                    // the end is then skipped, and the media layout stays visible. Nothing shown
                    // here sets it back to true.
                    if (taskInput.type == "pictures_videos") {
                        isExpanded = false
                        additionalContentItems.clear()

                        val fileRefs = ArrayList<TaskInputFileRef>()
                        // Files marked removed, or null, are skipped.
                        taskInput.inputFiles
                            ?.filter { it != null && it.isRemoved == false }
                            ?.forEach { execFile ->
                                val path = execFile?.filePath
                                // With no local path, the URL of the entry in files whose key
                                // equals the file's fileKey is used. If there is no match or the
                                // URL is empty, the file is left out. A null key becomes "".
                                if (path.isNullOrEmpty()) {
                                    // fallback: procurar pelo key em taskInput.files
                                    val keyMatch = taskInput.files?.firstOrNull { it?.key == execFile?.fileKey }

                                    keyMatch?.url
                                        ?.takeIf { (it?.length  ?: 0) > 0 }
                                        ?.let { fileRefs.add(TaskInputFileRef(it, execFile?.key ?: "")) }
                                } else {
                                    execFile?.filePath?.let { fileRefs.add(TaskInputFileRef(it, execFile.key)) }
                                }
                            }


                        val imageItemView =
                            ImageEvidenceItemView(
                                context,
                                taskInput,
                                fileRefs,
                                object : ImageEvidenceItemView.MediaEvidenceListener {
                                    override fun onTaskReportUpdated(selectedImage: TaskInputState) {
                                            LogBus.getInstance()
                                                ?.addLog("Add image clicked", "Task details", "")
                                            val checklistState =
                                                ChecklistState.getInstance()
                                            // The add dialog opens only when the checklist state
                                            // exists with isEnabled false, the occurrence is
                                            // InProgress and the occurrence is enabled. A null
                                            // ChecklistState instance blocks it.
                                            if (checklistState?.isEnabled == false && taskOccurrenceData.value?.execution?.status == "InProgress"
                                                && (taskOccurrenceData.value == null || taskOccurrenceData.value?.isEnabled == true)
                                            ) {
                                                // The input is recorded before the dialog opens, so
                                                // it is already set whichever option is picked.
                                                setCurrentInput(selectedImage)


                                                val options = arrayOf<CharSequence>(
                                                    getString(R.string.take_picture),
                                                    getString(R.string.take_video),
                                                    getString(R.string.choose_library)
                                                )
                                                val alertDialog = AlertDialog.Builder(requireContext())
                                                    .setTitle(getString(R.string.add_evidence))
                                                    .setItems(options) { dialog: DialogInterface?, item: Int ->
                                                        val select = options[item]
                                                        // The picked label is compared against the same
                                                        // string resources that built the options, so both
                                                        // stay in step when a string changes. Cancel, or no
                                                        // match, does nothing.
                                                        if (select == getString(R.string.take_picture)) {
                                                            notifyStepsChanged { takePicture() }
                                                        } else if (select == getString(R.string.take_video)) {
                                                            notifyStepsChanged { takeVideo() }
                                                        } else if (select == getString(R.string.choose_library)) {
                                                            onLibraryClick()
                                                        }
                                                    }
                                                    .setNegativeButton(
                                                            R.string.cancel
                                                    ) { dialog: DialogInterface, which: Int ->
                                                        dialog.dismiss()
                                                    }
                                                    .create()
                                                alertDialog.show()
                                            }
                                    }

                                    override fun onFileChosen(selectedImage: TaskInputState, filePath: String, fileKey: String?) {
                                        // With no context no dialog is built, and nothing is
                                        // deleted.
                                        val alertDialog = context?.let { it ->
                                            AlertDialog.Builder(it)
                                                .setTitle(getString(R.string.delete_confirmation))
                                                .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                                                    dialog.dismiss()
                                                }
                                                .setPositiveButton(getString(R.string.delete_action)) { dialog, which ->
                                                    LogBus.getInstance()
                                                        ?.addLog(
                                                            "Deleting media file [mediaInputExecutionFileKey: $fileKey]",
                                                            "Task details",
                                                            ""
                                                        )
                                                    // The file is handed to bindStepDetails only after
                                                    // the delete button is confirmed.
                                                    bindStepDetails(selectedImage, filePath, fileKey)                                                 }
                                                .create()
                                        }
                                        alertDialog?.show()
                                    }
                                    override fun onEvidenceViewRequested(
                                        filePathArray: ArrayList<TaskInputFileRef>,
                                        position: Int
                                    ) {
                                        val intent = Intent(
                                            requireContext(),
                                            MediaModuleMainActivity::class.java
                                        )
                                        intent.putExtra("mediaLocation", isLoaded())
                                        intent.putExtra("diskThreshold", getPageWidth())
                                        val mediaItemList: ArrayList<MediaItem>

                                        // Entries with an empty path are dropped before mapping,
                                        // so mediaItemList can be shorter than filePathArray.
                                        val filteredPaths = filePathArray.filter { it.filePath.length > 0 }
                                        mediaItemList = filteredPaths.mapTo(ArrayList()) { fileRef ->
                                            val path = fileRef.filePath
                                            val mediaType = mediaTypeOf(path)
                                            // Videos are named by their file name. Every other
                                            // type gets the generic capture label.
                                            val type = if (mediaType == "VIDEO") extractFileName(path) else getString(R.string.capture)
                                            val url = if (path.isNotEmpty() && path.startsWith("http")) path else "file://$path"
                                            val storage = if (path.isNotEmpty() && path.startsWith("http")) "ONLINE" else "LOCAL"

                                            MediaItem(
                                                name = type,
                                                url = url,
                                                filePath = path,
                                                type = mediaType,
                                                origin = storage,
                                                inputLabel = getString(R.string.image_evidence)
                                            )
                                        }

                                        intent.putParcelableArrayListExtra(
                                            "MEDIA_ITEMS",
                                            mediaItemList
                                        )
                                        // position is checked against mediaItemList. When it is
                                        // out of range, no starting position is sent and the
                                        // activity still starts.
                                        if (position >= 0 && position < mediaItemList.size) {
                                            LogBus.getInstance()
                                                ?.addLog(
                                                    "media clicked (" + mediaItemList[position].type + ") with path " + mediaItemList[position].url,
                                                    "Task details",
                                                    ""
                                                )
                                            intent.putExtra(
                                                "MEDIA_STARTING_POSITION",
                                                position
                                            )
                                        }
                                        // Starts even when mediaItemList is empty.
                                        startActivity(intent)
                                    }
                                }
                            )
                        // A disabled occurrence hides the edit button, and an enabled InProgress
                        // one shows it. In any other state the view's own default is left
                        // untouched.
                        if (taskOccurrence?.isEnabled == false) {
                            imageItemView.updateHideEditButton(true)
                        } else if (status == "InProgress" && taskOccurrence?.isEnabled == true) {
                            imageItemView.updateHideEditButton(false)
                        }
                        // bind runs after the edit button state is set.
                        imageItemView.bind(isRequired, selectedDate)
                        view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
                            ?.addView(imageItemView)

                    }
                    if (taskInput.type == "short_answer") {
                        val shortEvidenceView =
                            ShortEvidenceView(context, taskInput, this, true)
                        shortEvidenceView.setUpInputEvidence(
                            label,
                            inputValue,
                            isRequired,
                            selectedDate
                        )
                        // Inputs are editable only while the occurrence is InProgress and enabled.
                        // In every other status they are read-only.
                        if (status == "InProgress") {
                            val isEnabled =
                                taskOccurrence == null || taskOccurrence.isEnabled
                            shortEvidenceView.setInputEnabled(isEnabled)
                        } else {
                            shortEvidenceView.setInputEnabled(false)
                        }
                        view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
                            ?.addView(shortEvidenceView)
                    }
                    if (taskInput.type == "paragraph") {
                        val paragraphEvidenceView =
                            EvidenceInputView(context, taskInput, this, true)
                        paragraphEvidenceView.setUpInputEvidence(
                            label,
                            inputValue,
                            isRequired,
                            selectedDate
                        )
                        if (status == "InProgress") {
                            val isEnabled =
                                taskOccurrence == null || taskOccurrence.isEnabled
                            paragraphEvidenceView.setInputEnabled(isEnabled)
                        } else {
                            paragraphEvidenceView.setInputEnabled(false)
                        }
                        view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
                            ?.addView(paragraphEvidenceView)
                    }
                    if (taskInput.type == "number") {
                        val numberEvidenceView =
                            NumberEvidenceView(context, taskInput, this, true)
                        numberEvidenceView.setUpInputEvidence(
                            label,
                            inputValue,
                            isRequired,
                            selectedDate
                        )
                        if (status == "InProgress") {
                            val isEnabled =
                                taskOccurrence == null || taskOccurrence.isEnabled
                            numberEvidenceView.setInputEnabled(isEnabled)
                        } else {
                            numberEvidenceView.setInputEnabled(false)

                        }
                        view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
                            ?.addView(numberEvidenceView)
                    }
                    if (taskInput.type == "time") {
                        val timeEvidenceView =
                            TimeEvidenceView(context, taskInput, this, true)
                        timeEvidenceView.setUpInputEvidence(
                            label,
                            inputValue,
                            isRequired,
                            selectedDate
                        )
                        if (status == "InProgress") {
                            val isEnabled =
                                taskOccurrence == null || taskOccurrence.isEnabled
                            timeEvidenceView.setInputEnabled(isEnabled)
                        } else {
                            timeEvidenceView.setInputEnabled(false)
                        }
                        view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
                            ?.addView(timeEvidenceView)
                    }
                    if (taskInput.type == "date") {
                        val dateEvidenceView =
                            DateEvidenceView(context, taskInput, this, true)
                        dateEvidenceView.setUpInputEvidence(
                            label,
                            inputValue,
                            isRequired,
                            selectedDate
                        )
                        if (status == "InProgress") {
                            val isEnabled =
                                taskOccurrence == null || taskOccurrence.isEnabled
                            dateEvidenceView.setInputEnabled(isEnabled)
                        } else {
                            dateEvidenceView.setInputEnabled(false)
                        }
                        view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
                            ?.addView(dateEvidenceView)
                    }

                    if (taskInput.type == "date_time") {
                        val dateTimeEvidenceView =
                            DateTimeEvidenceView(context, taskInput, this, true)
                        dateTimeEvidenceView.setUpInputEvidence(
                            label,
                            inputValue,
                            isRequired,
                            selectedDate
                        )
                        if (status == "InProgress") {
                            val isEnabled =
                                taskOccurrence == null || taskOccurrence.isEnabled
                            dateTimeEvidenceView.setInputEnabled(isEnabled)
                        } else
                            dateTimeEvidenceView.setInputEnabled(false)

                        view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
                            ?.addView(dateTimeEvidenceView)
                    }
                    if (taskInput.type == "single_choice") {
                        // rank is this input's position among the inputs of the same type, e.g.
                        // the third single_choice input gets 2. indexOf uses equality, so two
                        // equal inputs both get the first index. The view is built only when
                        // inputs is non-null.
                        val rank = inputs?.filter { it.type == "single_choice" }?.indexOf(taskInput)
                        val singleChoiceEvidenceView = rank?.let { SingleChoiceEvidenceView(
                            context,
                            taskInput,
                            it,
                            this,
                            true
                        ) }
                        singleChoiceEvidenceView?.setUpInputEvidence(
                            label,
                            inputValue,
                            isRequired,
                            selectedDate
                        )
                        if (status == "InProgress") {
                            val isEnabled =
                                taskOccurrence == null || taskOccurrence.isEnabled
                            singleChoiceEvidenceView?.setInputEnabled(isEnabled)
                        } else
                            singleChoiceEvidenceView?.setInputEnabled(false)

                        singleChoiceEvidenceView?.let {
                            view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
                                ?.addView(it)
                        }
                    }
                    if (taskInput.type == "multiple_choice") {
                        // Same ranking as single_choice, counted only among multiple_choice
                        // inputs.
                        val rank = inputs?.filter { it.type == "multiple_choice" }?.indexOf(taskInput)

                        val multipleChoiceEvidenceView = rank?.let { MultipleChoiceEvidenceView(
                            context,
                            taskInput,
                            it,
                            this,
                            true
                        ) }

                        multipleChoiceEvidenceView?.setUpInputEvidence(
                            label,
                            inputValue,
                            isRequired,
                            selectedDate
                        )
                        if (status == "InProgress") {
                            val isEnabled =
                                taskOccurrence == null || taskOccurrence.isEnabled
                            multipleChoiceEvidenceView?.setInputEnabled(isEnabled)
                        } else
                            multipleChoiceEvidenceView?.setInputEnabled(false)

                        multipleChoiceEvidenceView?.let {
                            view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
                                ?.addView(it)
                        }
                    }
                    // "temperature" inputs use NumberEvidenceView2, not NumberEvidenceView.
                    if (taskInput.type == "temperature") {
                        val numberEvidenceView2 =
                            NumberEvidenceView2(context, taskInput, this, true)
                        numberEvidenceView2.setUpInputEvidence(
                            label,
                            inputValue,
                            isRequired,
                            selectedDate
                        )
                        if (status == "InProgress") {
                            val isEnabled =
                                taskOccurrence == null || taskOccurrence.isEnabled
                            numberEvidenceView2.setInputEnabled(isEnabled)
                        } else {
                            numberEvidenceView2.setInputEnabled(false)
                        }
                        view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
                            ?.addView(numberEvidenceView2)
                    }
                }
            }
            // An enabled ChecklistState overrides the per-type settings above. Every
            // InputEvidenceView child is disabled after being built, and the add-step container is
            // hidden.
            val checklistState = ChecklistState.getInstance()
            if (checklistState?.isEnabled == true) {
                val childCount =
                    view?.findViewById<LinearLayout>(R.id.layout_evidence_container)!!.childCount
                for (i in 0 until childCount) {
                    val childAt =
                        view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
                            ?.getChildAt(i)
                    if (childAt is InputEvidenceView) {
                        childAt.setInputEnabled(false)
                    }
                }
                view?.findViewById<LinearLayout>(R.id.add_task_step_container)?.visibility =
                    View.GONE
            }

            // Logged only when at least one input was found. The types are joined with " | ", e.g.
            // "number | date".
            val logTaskType = evidenceTypes.joinToString(separator = " | ")
            if (logTaskType.isNotEmpty()) {
                    LogBus.getInstance()
                           ?.addLog("The task has the following evidence input: $logTaskType",
                                    "Task details",
                                    "[taskKey = " + taskOccurrence?.task?.taskKey + " | taskMetaExecKey = " + taskOccurrence?.task?.key + "]")
            }

            // While isExpanded is true and no input view was added, the media layout is hidden and
            // the method returns early. It returns even when that layout is missing.
            if (this.isExpanded) {
                val evidenceLayout =
                    view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
                val childCount = evidenceLayout?.childCount
                if (childCount == 0) {
                    val mediaLayout =
                        view?.findViewById<RelativeLayout>(R.id.layout_media)
                            ?: return
                    mediaLayout.visibility = View.GONE
                    return
                }
            }
            // Reached when at least one view was added, or when isExpanded is false.
            view?.findViewById<RelativeLayout>(R.id.layout_media)?.visibility = View.VISIBLE
        }
    }

}
