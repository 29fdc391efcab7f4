/*
 * Shows a checklist task's attached files as a wrapping list with an edit/done toggle, and passes
 * list events on to a MediaEvidenceListener. bind fills the label, sets up the edit button and
 * builds a fresh EvidenceAdapter over one TaskReportBundle, with this view as the adapter's media
 * listener. Add and remove events are dropped when a current date is set and is not editable.
 * setInputEnabled and updateHideEditButton rebind to redraw. bind must run after construction,
 * since it installs the adapter and the button's click handler.
 */
package app.ui.evidence

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.EvidenceAdapter
import app.checklist.AssignmentUtils
import app.checklist.ChecklistHelper
import app.checklist3.TaskInputFileRef
import app.checklist3.TaskInputState
import app.checklist3.TaskReportBundle
import com.google.android.flexbox.FlexboxLayoutManager
import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec
import com.bridabex.checklist.ui.views.inputEvidenceViews.InputEvidenceClickListener
import com.bridabex.checklist.ui.views.inputEvidenceViews.InputEvidenceView
import com.bridabex.subops.R
import org.threeten.bp.LocalDate

/**
 * Evidence view listing a checklist task's image files, with a button that toggles edit mode.
 */
class ImageEvidenceItemView(
    context: Context,
    taskReport: TaskInputState,
    private val filePaths: ArrayList<TaskInputFileRef>,
    private val listener: MediaEvidenceListener,
    private val inputClickListener: InputEvidenceClickListener? = null,
) : InputEvidenceView(context),
    EvidenceAdapter.OnMediaListener {
    private var adapter: EvidenceAdapter? = null
    private var evidenceRequired = false
    /**
     * Edit-mode state last returned by the adapter's toggle; while it is true, bind leaves the
     * button text as the toggle set it.
     */
    private var editDone = false
    /**
     * Built once and handed to every adapter that bind creates; the callbacks read the task state
     * and file refs from it.
     */
    private val evidenceModel = TaskReportBundle(taskReport, filePaths)
    /**
     * Starts true, so the edit button stays hidden until setInputEnabled(true) or
     * updateHideEditButton(false) rebinds.
     */
    var hideEditButton: Boolean? = true
    val viewCache24: MutableMap<Int, View> = mutableMapOf()

    /**
     * Receives what this view does not handle itself: the task state after an add, the path and
     * key of a file to remove, and the list and index of a file to open.
     */
    interface MediaEvidenceListener {
        fun onTaskReportUpdated(taskReport: TaskInputState)
        fun onFileChosen(
            taskReport: TaskInputState,
            file: String,
            fileId: String,
        )

        fun onEvidenceViewRequested(
            filePaths: ArrayList<TaskInputFileRef>,
            position: Int,
        )
    }

    init {
        // Set on the inherited property before inflating, since bind reads its input meta for the
        // label.
        this.taskReport = taskReport
        inflate(context, R.layout.image_evidence_item, this)
    }

    /**
     * Flips the adapter's edit mode and labels the button Done while editing and Edit otherwise;
     * if the list has no EvidenceAdapter yet, nothing changes.
     */
    private fun onEditClick(view: View) {
        val mediaList: RecyclerView = findCachedViewById(R.id.evidenceImagesList) as RecyclerView
        val mediaAdapter = mediaList.adapter as? EvidenceAdapter
        if (mediaAdapter != null) {
            editDone = mediaAdapter.toggleEditMode()
            (findCachedViewById(R.id.editButton) as Button).text =
                if (editDone) context?.getString(R.string.done) else context?.getString(R.string.edit_action)
        }
        mediaAdapter?.notifyDataSetChanged()
    }

    override fun onMediaClicked(
        mediaEntityId: String,
        index: Int,
    ) {
        listener.onEvidenceViewRequested(evidenceModel.filePaths, index)
    }

    override fun onAddMediaClicked(mediaEntityId: String) {
        val currentDate = this.currentDate
        if (currentDate != null && !ChecklistHelper.isDateEditable(currentDate)) return

        // Leaves edit mode so the next bind shows the Edit label; nothing is sent when the bundle
        // has no task state.
        editDone = false
        evidenceModel.taskReport?.let { listener.onTaskReportUpdated(it) }
    }

    override fun onMediaRemoved(
        mediaEntityId: String,
        index: Int,
    ) {
        val currentDate = this.currentDate
        if (currentDate != null && !ChecklistHelper.isDateEditable(currentDate)) return
        val bundle = evidenceModel
        val taskState = bundle.taskReport ?: return
        // Only non-null files not marked removed are counted; null inputFiles stops the removal.
        val activeInputFiles =
            taskState.inputFiles?.filter { it != null && !it.isRemoved } ?: return
        // With 2 active files, index 2 passes (1 < 2) if filePaths has at least 3 entries, while
        // index 3 never passes.
        if (index - 1 < activeInputFiles.size && index < bundle.filePaths.size) {
            listener.onFileChosen(taskState, bundle.filePaths[index].filePath, bundle.filePaths[index].taskInputExecutionFileKey)
        }
    }

    override fun setInputEnabled(enabled: Boolean) {
        // Rebinds with the stored required flag and no date, so currentDate becomes null and later
        // date checks let events through.
        hideEditButton = !enabled
        bind(evidenceRequired)
        adapter?.notifyDataSetChanged()
    }

    override fun setUpInputEvidence(
        evidenceTitle: String,
        editTextValue: String,
        required: Boolean,
        date: LocalDate?,
    ) = Unit

    /**
     * Empty string when no file ref has both a non-empty path and a non-empty key, and "true" as
     * soon as one does.
     */
    override val evidenceInput: String
        get() =
            if (!filePaths.any {
                    it.filePath.isNotEmpty() && it.taskInputExecutionFileKey.isNotEmpty()
                }
            ) {
                ""
            } else {
                "true"
            }

    override fun getIsEvidenceRequired(): Boolean = evidenceRequired

    fun updateHideEditButton(hide: Boolean) {
        hideEditButton = hide
        bind(evidenceRequired)
        adapter?.notifyDataSetChanged()
    }

    fun bind(
        required: Boolean,
        date: LocalDate? = null,
    ) {
        evidenceRequired = required
        this.currentDate = date
        (findCachedViewById(R.id.editButton) as Button).setOnClickListener { onEditClick(it) }

        val inputMetaExec: TaskInputMetaExec? = taskReport?.inputMeta

        val label = inputMetaExec?.label ?: ""

        (findCachedViewById(R.id.evidenceLabel) as TextView).text =
            AssignmentUtils.formatLabel(label, taskReport?.inputMeta?.isRequired ?: false)
        // Hidden wins; otherwise the button is shown only when a complete file ref exists, and
        // with none its visibility stays as it was.
        if (hideEditButton == true) {
            (findCachedViewById(R.id.editButton) as Button).visibility = GONE
        } else if (filePaths.any {
                it.filePath.isNotEmpty() && it.taskInputExecutionFileKey.isNotEmpty()
            }
        ) {
            (findCachedViewById(R.id.editButton) as Button).visibility = VISIBLE
        }
        if (!editDone) {
            (findCachedViewById(R.id.editButton) as Button).text = context?.getString(R.string.edit_action)
        }

        // A new layout manager and adapter are set on every bind, so notifyDataSetChanged after a
        // rebind reaches the new adapter.
        val mediaList: RecyclerView = (findCachedViewById(R.id.evidenceImagesList)) as RecyclerView
        val lm =
            FlexboxLayoutManager(mediaList.context).apply {
                setFlexDirection(0)
                setFlexWrap(1)
            }
        mediaList.layoutManager = lm
        adapter = EvidenceAdapter(mediaList.context, evidenceModel, this)
        mediaList.adapter = adapter
    }

    /**
     * Caches findViewById results per id; only hits are stored, so a missing id is searched again
     * on each call.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache24[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache24[id] = view
            }
        }
        return view
    }
}
