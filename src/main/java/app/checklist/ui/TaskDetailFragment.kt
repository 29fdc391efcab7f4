package app.checklist.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.ChecklistAdapter
import app.adapters2.FileListAdapter
import app.adapters2.ImageOnlyPagerAdapter
import app.checklist3.ChecklistTaskBundle
import app.checklist3.ChecklistViewModel
import app.checklist3.TaskInputState
import app.checklist3.TaskReportBundle
import app.media2.FileStorage
import app.report.Attachment
import app.roles.NomeUserDao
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
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import org.threeten.bp.LocalDate
import permission.PermissionRequester
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class TaskDetailFragment : Fragment(), DateEvidenceView.DateEvidenceViewListener,
    ShortEvidenceView.ShortEvidenceListener, EvidenceInputView.EvidenceViewListener,
    NumberEvidenceView.NumberEvidenceListener, DateTimeEvidenceView.DateTimeEvidenceViewListener,
    TimeEvidenceView.TimeChangeListener, SingleChoiceEvidenceView.SingleChoiceListener,
    MultipleChoiceEvidenceView.MultipleChoiceListener, NumberEvidenceView2.EvidenceChangeListener,
    View.OnClickListener {

    companion object Factory {
        /**
         * Fields are set directly on the new instance, so they hold only for this object; the
         * listener is nulled-safe by type but set here for callers.
         */
        fun create(taskOccurrence: ChecklistTaskBundle, dateSelected: LocalDate, taskMainFragmentListener: TaskMainFragmentListener): TaskDetailFragment {
            return TaskDetailFragment().apply {
                occurrenceLiveData.value = taskOccurrence
                selectedDate = dateSelected
                listener = taskMainFragmentListener
            }
        }
    }

    private var listener: TaskMainFragmentListener? = null

    // Selected date to display
    private var selectedDate: LocalDate = LocalDate.now()

    var occurrenceLiveData = MutableLiveData<ChecklistTaskBundle>()
    var attachments = ArrayList<Attachment>()
    var assigneeSource: NomeUserDao? = null
    var adapter: ChecklistAdapter? = null

    val selectedImages : ArrayList<TaskInputState> = ArrayList()

    var taskSteps: ArrayList<TaskStepMetaExec> = ArrayList()
    private lateinit var viewModel: ChecklistViewModel

    var initialized = false

    var scrollPosition = 0 to 0

    private var attachmentAdapter: FileListAdapter? = null
    private var attachmentRecycler: RecyclerView? = null
    private var evidenceAdapter: ImageOnlyPagerAdapter? = null
    private var evidenceItems = ArrayList<EvidenceItem>()

    // Absolute path of the last created video file
    private var currentPhotoPath: String? = null

    var density = 0F
    private var permissionHelper: PermissionRequester? = null

    private var currentInput: TaskInputState? = null

    var allowVideo = false

    private var capturePending = false

    var isExpanded = true

    private var fileKeys = ArrayList<String>()

    private var debugEnabled = SubWayApplication.firstRunDone

    var additionalContentItems = ArrayList<TaskReportBundle>()

    // Child inputs of single choice inputs that are currently not shown
    private val hiddenChildInputs = mutableListOf<TaskInputState>()

    private var inputs: MutableList<TaskInputState>? = arrayListOf()

    @Throws(IOException::class)
    private fun createVideoFile(): File {
        context?.let { FileStorage.prepareMediaDir(it, allowVideo) }
        // Locale.US keeps the timestamp digits ASCII whatever the device locale is.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir = File(context?.let { FileStorage.getMediaDirPath(it, allowVideo) })
        // createTempFile inserts a generated part between prefix and suffix, so two videos started
        // in the same second still get distinct names.
        val video = File.createTempFile(
            "MP4_${timeStamp}_",
            ".mp4",
            storageDir
        )
        // Keeps the path so the capture result can be matched to this file later.
        currentPhotoPath = video.absolutePath
        return video
    }

    private fun addFileEntry(
        input: TaskInputState,
        filePath: String,
        entryKey: String
    ) {
        // An entry that matches both path and key is marked removed and its key reused.
        val inputFile = input.inputFiles?.find { it?.filePath == filePath && it.key == entryKey }
        val key = if (inputFile != null) {
            inputFile.isRemoved = true
            inputFile.key
        } else {
            // Otherwise the key is looked up through the stored file whose url equals the path,
            // and any input file with that key is marked removed.
            val storedKey = inputs?.find { it == input }
                ?.files?.find { it?.url == filePath }?.key
            input.inputFiles?.find { it?.fileKey == storedKey }
                ?.also { it.isRemoved = true }

            storedKey
        }

        viewModel.updateTaskInputs(input, arrayListOf(filePath), true, key)
    }

    private fun removeChildInputs(
        parent: TaskInputState?,
        parentIndex: Int,
        nextInput: TaskInputState?
    ) {
        // Children of a choice input sit directly after it in the list.
        val firstChildIndex = parentIndex + 1
        val removalIndexes =
            collectChoiceChildIndexes(
                nextInput,
                firstChildIndex
            )
        // The first child index is below every collected index, so adding it last keeps the whole
        // list in descending order.
        removalIndexes.add(firstChildIndex)

        // Removing highest index first keeps the lower indexes pointing at the same items.
        removalIndexes.forEach { removalIndex ->
            val child = inputs?.get(removalIndex)
            bindInput(
                child
            )
            child?.let { updateReportStatus(it, true) }
            inputs?.removeAt(removalIndex)
            if (child?.type == "single_choice") {
                child.isShowingCorrectiveAction = false
            }
        }
        // The parent now shows no children.
        parent?.isShowingCorrectiveAction = false
    }

    private fun showTooltip(text: String) {
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(
            R.layout.tooltip_assignees,
            view?.findViewById<RelativeLayout>(R.id.rootLayout),
            false
        )

        val popupWindow = PopupWindow(
            popupView,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            true
        )

        val popupTextView = popupView.findViewById<TextView>(R.id.tooltipText)
        popupTextView.text = text

        // A background drawable lets the popup close on an outside touch.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isOutsideTouchable = true

        // Measure content
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Calculate dx to center it horizontally
        val dx = ((view?.findViewById<TextView>(R.id.assigneesText)?.width ?: 0) - popupView.measuredWidth) / 2
        // Negative offset lifts the popup 15 px so it overlaps the anchor slightly.
        val dy = -15

        popupWindow.showAsDropDown(
            view?.findViewById<TextView>(R.id.assigneesText),
            dx,
            dy,
            Gravity.CENTER
        )
    }

    // Indexes of the child inputs shown below nested single choice inputs, highest first
    private fun collectChoiceChildIndexes(
        report: TaskInputState?,
        index: Int
    ): MutableList<Int> {
        var anchor = report
        var nextIndex = index
        val collected = mutableListOf<Int>()

        // Walks down a chain of single choice inputs that each show a child, collecting the child
        // positions.
        do {
            var foundChild = false
            // Stops at the first input that is not a single choice showing its child.
            if (anchor?.type != "single_choice" || !anchor.isShowingCorrectiveAction) break

            anchor.choices?.forEach { choice ->
                val childKey = choice?.childTaskInputKey ?: return@forEach
                // Only the slot right after the current position is checked for a child.
                val next = inputs?.get(nextIndex + 1)
                if (next?.inputMeta?.taskInputKey == childKey) {
                    foundChild = true
                    collected.add(nextIndex + 1)
                }
            }
            nextIndex++
            val following = inputs?.get(nextIndex)
            if (following != null && foundChild) anchor = following
        } while (collected.isNotEmpty())

        // Descending order lets callers remove by index without shifting the rest.
        return collected.sortedDescending().toMutableList()
    }

    /**
     * Shows the hidden child linked to the chosen option in place of any child currently shown.
     */
    private fun handleChoiceSelection(
        input: TaskInputState?,
        taskInputKey: String
    ) {
        val from = input ?: return
        if (from.type != "single_choice") return
        val reintroduced =
            hiddenChildInputs
                .find { it.inputMeta.taskInputKey == taskInputKey }
        // No hidden child for this option: only collapse what is shown.
        if (reintroduced == null) {
            if (from.isShowingCorrectiveAction) {
                val index = inputs?.indexOf(from)
                val child = index?.let { inputs?.get(it + 1) }
                index?.let {
                    removeChildInputs(
                        from,
                        it,
                        child
                    )
                }
            }
            return
        }
        val reintroducedList = inputs ?: return
        // Already shown, nothing to insert.
        if (reintroducedList.contains(reintroduced)) return

        // Remove the currently shown child inputs first.
        if (from.isShowingCorrectiveAction) {
            val index = inputs?.indexOf(from)
            val child = index?.let { inputs?.get(it + 1) }
            index?.let {
                removeChildInputs(
                    from,
                    it,
                    child
                )
            }
        }

        // The parent's index is unchanged by removing its children, which follow it, so the child
        // goes right after it.
        inputs?.indexOf(from)
            ?.let { idx -> inputs?.add(idx + 1, reintroduced) }

        from.isShowingCorrectiveAction = true
        updateReportStatus(reintroduced, false)
    }

    /**
     * Moves every choice child out of the list into hiddenChildInputs and marks all choice inputs
     * collapsed.
     */
    private fun moveChoiceChildrenAside(taskInputs: MutableList<TaskInputState>?): MutableList<TaskInputState>? {
        val indexesToRemove = mutableListOf<Int>()
        if (!taskInputs.isNullOrEmpty()) {
            taskInputs.indices.forEach { index ->
                val input = taskInputs[index]
                if (input.type == "single_choice") {
                    input.isShowingCorrectiveAction = false
                    input.choices?.forEach { choice ->
                        val childKey = choice?.childTaskInputKey ?: return@forEach
                        val childIdx = taskInputs.indexOfFirst { it.inputMeta.taskInputKey == childKey }
                        if (childIdx != -1) {
                            // Keeps one hidden entry per child key.
                            hiddenChildInputs.removeAll { it.inputMeta.taskInputKey == childKey }
                            hiddenChildInputs.add(taskInputs[childIdx])
                            indexesToRemove.add(childIdx)
                        }
                    }
                }
            }
            // Descending removal so earlier removals do not shift later indexes.
            indexesToRemove.sortedDescending().forEach { taskInputs.removeAt(it) }
            expandChoiceInputs(taskInputs)
        }
        return taskInputs
    }

    /**
     * Counts '1' characters against the number of steps; "1011" with 4 steps gives "3 / 4".
     */
    private fun formatStepProgress(completedSteps: String?): String {
        val done = completedSteps?.count { it.toString() == "1" } ?: 0
        return "$done / ${occurrenceLiveData.value?.steps?.size}"
    }

    private fun registerDurationCallback(callback: (lat: Double, lng: Double, durationMs: Int, isLocationFresh: Boolean) -> Unit) {
        (parentFragment as? TaskMainFragment)?.runWithLocation2(callback)
    }

    /**
     * Returns 0 when the file is missing or has no duration metadata.
     */
    private fun videoDurationSeconds(filePath: String): Long {
        val file = File(filePath)
        if (!file.exists()) return 0L

        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(context, Uri.fromFile(file))

        val timeStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val mediaOrigin = timeStr?.toLong() ?: 0L
        // Truncates: 2500 ms becomes 2 s.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(mediaOrigin)
        retriever.release()
        return seconds
    }
}
