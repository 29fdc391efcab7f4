/*
 * Shows one checklist task occurrence and lets the user work through it: its details and
 * assignees, its steps (checkable or read-only), an optional HTML section, its attachments and its
 * evidence inputs. A ChecklistTaskBundle placed in occurrenceLiveData is observed from
 * onViewCreated, and each new value rebuilds the screen through populateTask, which fills the step
 * list, the attachments and the evidence views. Edits from the evidence views come back through
 * the listener callbacks and reach the shared ChecklistViewModel through submitInput. Photos,
 * videos and library picks come back through onActivityResult and go through saveEvidence. Single
 * choice inputs can reveal child inputs: refreshEvidenceViews moves every child into
 * hiddenChildInputs and puts back only those that the parent's stored answer points to.
 */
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
import viewmodel.ChecklistViewModel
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
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.checklist.ChecklistHelper
import app.checklist2.ChecklistState
import app.logging.LogBus
import app.preferences.AppPreferences
import android.content.Intent
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.checklist.AssignmentUtils
import app.prepping.UserDefaultManager
import app.ui.evidence.ImagePreviewDialogFragment
import com.bridabex.media.MediaModuleMainActivity
import im.delight.android.webview.AdvancedWebView
import org.threeten.bp.LocalTime
import media.MediaItem
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import androidx.core.view.isVisible
import app.checklist.InputType
import app.checklist.mediaTypeOf
import com.bridabex.checklist.persistence.database.entity.TaskFileMetaExec
import app.checklist.extractFileName
import app.checklist3.TaskInputFileRef
import app.ui.evidence.ImageEvidenceItemView
import com.bridabex.checklist.ui.views.inputEvidenceViews.InputEvidenceView
import android.annotation.SuppressLint
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import com.bridabex.checklist.persistence.database.entity.NomeTaskAdditionalContent
import org.jsoup.Jsoup
import android.view.ViewTreeObserver
import app.checklist.removeDashes
import app.ui.PermissionRequest
import app.util2.Utilities
import com.bridabex.goops.nome.models.NomeUser
import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.checklist3.TaskListViewModelFactory
import app.util4.RepositoryProvider
import com.bridabex.goops.database.AppDatabase
import com.esafirm.imagepicker.features.ImagePicker

/**
 * Implements every evidence view listener so that each view built in refreshEvidenceViews can
 * report edits back here. It also implements View.OnClickListener for the header, assignee and
 * attachment buttons, which onClick dispatches by view id.
 */
class TaskDetailFragment : Fragment(), DateEvidenceView.DateEvidenceViewListener,
    ShortEvidenceView.ShortEvidenceListener, EvidenceInputView.EvidenceViewListener,
    NumberEvidenceView.NumberEvidenceListener, DateTimeEvidenceView.DateTimeEvidenceViewListener,
    TimeEvidenceView.TimeChangeListener, SingleChoiceEvidenceView.SingleChoiceListener,
    MultipleChoiceEvidenceView.MultipleChoiceEvidenceViewListener, NumberEvidenceView2.EvidenceChangeListener,
    View.OnClickListener {

    /**
     * Both builders set the same three fields on a new fragment. create writes occurrenceLiveData
     * and newInstance writes taskOccurrenceData, which returns that same LiveData object, so the
     * two give identical results.
     */
    companion object Factory {
        /**
         * Request codes for camera captures. onActivityResult compares against the literals 1 and
         * 2, which equal these values, to tell camera results from library picker results.
         */
        private const val REQUEST_IMAGE_CAPTURE = 1
        private const val REQUEST_VIDEO_CAPTURE = 2

        fun create(taskOccurrence: ChecklistTaskBundle, dateSelected: LocalDate, taskMainFragmentListener: TaskMainFragmentListener): TaskDetailFragment {
            return TaskDetailFragment().apply {
                // Setting the value before the view exists is enough: the observer added in
                // onViewCreated receives the latest value once the view lifecycle becomes active,
                // and that first delivery runs populateTask.
                occurrenceLiveData.value = taskOccurrence
                selectedDate = dateSelected
                listener = taskMainFragmentListener
            }
        }

        fun newInstance(taskOccurrence: ChecklistTaskBundle,
                        dateSelected: LocalDate,
                        taskMainFragmentListener: TaskMainFragmentListener
        ): TaskDetailFragment {

            val result = TaskDetailFragment()
            result.taskOccurrenceData.value = taskOccurrence
            result.selectedDate = dateSelected
            result.listener = taskMainFragmentListener
            return result
        }
    }

    /**
     * Receives onTaskStateChanged at the start of every populateTask; while it is null that notice
     * is skipped.
     */
    private var listener: TaskMainFragmentListener? = null

    // Selected date to display
    private var selectedDate: LocalDate = LocalDate.now()

    /**
     * Holds the occurrence being shown. While the view exists, every write to it reruns
     * populateTask through the observer registered in onViewCreated.
     */
    var occurrenceLiveData = MutableLiveData<ChecklistTaskBundle>()
    // The same LiveData under the name that the other parts of this class read it by.
    val taskOccurrenceData get() = occurrenceLiveData
    /**
     * Rebuilt by updateAttachments in display order. The file list adapter, the image pager, the
     * attachment click handler and onClick all index into this same list.
     */
    var attachments = ArrayList<Attachment>()
    /**
     * DAO opened in onCreate when a context is available; bindTaskDetails reads every user from it
     * to turn assignment user keys into names.
     */
    var assigneeSource: NomeUserDao? = null
    /**
     * Step adapter created in setupStepList over taskSteps. It stays null for tasks whose steps
     * are not checkable, and the notifyDataSetChanged calls made on it then do nothing.
     */
    var adapter: ChecklistAdapter? = null

    val selectedImages : ArrayList<TaskInputState> = ArrayList()

    /**
     * Steps listed in the checkable step list, sorted by displayOrder in updateTaskSteps and
     * emptied while that list is collapsed. toggleStep reads its size and positions to build the
     * status string.
     */
    var taskSteps: ArrayList<TaskStepMetaExec> = ArrayList()
    /**
     * Shared with the parent fragment when there is one, see onCreate. Being lateinit, it must not
     * be read before onCreate has run.
     */
    private lateinit var viewModel: ChecklistViewModel

    /**
     * True when the occurrence has at least one user assignment for the selected day of the month;
     * onClick opens the assignee tooltip only while this is true.
     */
    var initialized = false

    /**
     * Scroll offsets (x, y) of scrollContainer, saved in onChoiceSelected before the evidence
     * views are rebuilt and restored after the next layout.
     */
    var scrollPosition = 0 to 0

    private var attachmentAdapter: FileListAdapter? = null
    private var attachmentRecycler: RecyclerView? = null
    /**
     * Image-only pager adapter over the image attachments. It is replaced on every
     * updateAttachments call that has files, and refreshMediaView redraws it.
     */
    private var evidenceAdapter: ImageOnlyPagerAdapter? = null
    private var evidenceItems = ArrayList<EvidenceItem>()

    // Absolute path of the last created video file
    private var currentPhotoPath: String? = null

    /**
     * Holds the storage threshold chosen in onViewCreated from the media location setting, not a
     * screen density. It is passed on as the diskThreshold extra and to the image adapters and the
     * preview dialog.
     */
    var density = 0F
    /**
     * Created in onCreate and cleared in onDestroy; onRequestPermissionsResult forwards results to
     * it only while it exists.
     */
    private var permissionHelper: PermissionRequester? = null

    /**
     * The media input that the next capture or library pick belongs to. It is set from the media
     * evidence view before the source dialog opens and read by saveEvidence in onActivityResult.
     */
    private var currentInput: TaskInputState? = null

    /**
     * True when media files go to the location coded 1 (see onViewCreated). It selects the capture
     * directory and the threshold, and startCapture clears it when starting the camera throws.
     */
    var allowVideo = false

    /**
     * Passed to the listener together with the enabled state on every populateTask.
     */
    private var capturePending = false

    /**
     * Lets refreshEvidenceViews hide the media layout when no evidence views were added; any
     * pictures_videos input sets it to false.
     */
    var isExpanded = true

    /**
     * Paths gathered during the current onActivityResult call; cleared at its start and handed to
     * saveEvidence as one batch.
     */
    private var fileKeys = ArrayList<String>()

    /**
     * Taken from the application's firstRunDone flag when the fragment is constructed. While it is
     * true, tapping an image attachment opens the inline media pager instead of the preview
     * dialog.
     */
    private var debugEnabled = SubWayApplication.firstRunDone

    /**
     * One TaskReportBundle per pictures_videos input, rebuilt in refreshEvidenceViews;
     * areRequiredInputsFilled checks these entries for a stored file.
     */
    var additionalContentItems = ArrayList<TaskReportBundle>()

    // Child inputs of single choice inputs that are currently not shown
    private val hiddenChildInputs = mutableListOf<TaskInputState>()

    /**
     * The evidence inputs as currently displayed, in display order, with the children of unchosen
     * answers taken out. Positions in this list are what the single choice helpers index into.
     */
    private var inputs: MutableList<TaskInputState>? = arrayListOf()

    /**
     * Remembers which media input the next capture or library pick is saved to.
     */
    fun setCurrentInput(input: TaskInputState?) {
        currentInput = input
    }
    /**
     * Replaces the displayed input list with a mutable copy; passing null leaves no displayed
     * inputs until the next refreshEvidenceViews.
     */
    fun setInputs(inputs: List<TaskInputState>?) {
        this.inputs = inputs?.toMutableList()
    }

    /**
     * Creates an empty .mp4 file in the captured media directory and remembers its absolute path.
     * File.createTempFile adds a random part after the timestamp prefix, so two captures in the
     * same second still get distinct names.
     */
    @Throws(IOException::class)
    private fun createVideoFile(): File {
        // Makes sure the target directories exist before the file is created in them; which
        // directories depends on allowVideo.
        context?.let { FileStorage.createDirectories(it, allowVideo) }
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir = File(context?.let { FileStorage.capturedMediaDirPath(it, allowVideo) })
        val video = File.createTempFile(
            "MP4_${timeStamp}_",
            ".mp4",
            storageDir
        )
        // onActivityResult picks this path up when the camera returns.
        currentPhotoPath = video.absolutePath
        return video
    }

    /**
     * Marks one stored file of a media input as removed and tells the view model to drop it. It
     * first looks for an input file with the same path and key. If none matches, it finds the
     * stored file whose url equals the path in the displayed copy of the input, and marks the
     * input file that refers to that stored file's key. The view model is called with the path and
     * true, while saveEvidence passes false to add files.
     */
    private fun addFileEntry(
        input: TaskInputState,
        filePath: String,
        entryKey: String
    ) {
        val inputFile = input.inputFiles?.find { it?.filePath == filePath && it.key == entryKey }
        val key = if (inputFile != null) {
            inputFile.isRemoved = true
            inputFile.key
        } else {
            val storedKey = inputs?.find { it == input }
                ?.files?.find { it?.url == filePath }?.key
            input.inputFiles?.find { it?.fileKey == storedKey }
                ?.also { it.isRemoved = true }

            storedKey
        }

        viewModel.updateInputAttachments(input, arrayListOf(filePath), true)
    }

    /**
     * Takes the children shown below a single choice parent at parentIndex out of the displayed
     * list and clears their stored answers. Indexes are removed highest first, with the direct
     * child last, so each removeAt leaves the positions still pending unchanged.
     */
    private fun removeChildInputs(
        parent: TaskInputState?,
        parentIndex: Int,
        nextInput: TaskInputState?
    ) {
        val firstChildIndex = parentIndex + 1
        val removalIndexes =
            collectChoiceChildIndexes(
                nextInput,
                firstChildIndex
            )
        // The direct child always sits right after its parent. Adding it last keeps the order
        // descending: a parent at 3 with nested children at 5 and 6 gives the removal order 6, 5,
        // 4.
        removalIndexes.add(firstChildIndex)

        removalIndexes.forEach { removalIndex ->
            val child = inputs?.get(removalIndex)
            // bindInput submits an empty value for the child, or removes its files, so that a
            // hidden answer does not stay stored.
            bindInput(
                child
            )
            // Marks the child removed in the view model so it stops counting for the occurrence.
            child?.let { updateReportStatus(it, true) }
            inputs?.removeAt(removalIndex)
            // A single choice child that is taken out no longer shows children of its own.
            if (child?.type == "single_choice") {
                child.isShowingCorrectiveAction = false
            }
        }
        // The parent is flagged as not showing children, so handleChoiceSelection does not try to
        // remove them again.
        parent?.isShowingCorrectiveAction = false
    }

    /**
     * Shows text in a focusable popup placed under the assigneesText view, using the tooltip
     * layout.
     */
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

        // An empty BitmapDrawable gives the window a background; together with isOutsideTouchable,
        // a tap outside the popup closes it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isOutsideTouchable = true

        // Measure content
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // Calculate dx to center it horizontally
        val dx = ((view?.findViewById<TextView>(R.id.assigneesText)?.width ?: 0) - popupView.measuredWidth) / 2
        // With an anchor 300 px wide and a popup measured at 200 px, dx is (300 - 200) / 2 = 50; a
        // popup wider than the anchor gives a negative dx. dy moves the popup 15 px up from its
        // drop-down position.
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
        // Walks down a chain of nested single choice inputs, starting with report, which is
        // expected at position index. Each pass records the position after the current one when
        // the input there has the key of a child named by the anchor's choices, then moves the
        // anchor to that input. The walk stops at the first anchor that is not a single choice
        // showing children, or right after the first pass when that pass collected nothing.
        var anchor = report
        var nextIndex = index
        val collected = mutableListOf<Int>()

        do {
            var foundChild = false
            // An input that is not a single choice, or one not showing children, ends the walk, so
            // a plain child yields an empty list.
            if (anchor?.type != "single_choice" || !anchor.isShowingCorrectiveAction) break

            anchor.choices?.forEach { choice ->
                val childKey = choice?.childTaskInputKey ?: return@forEach
                // The candidate child is always the input directly after the current position.
                val next = inputs?.get(nextIndex + 1)
                if (next?.inputMeta?.taskInputKey == childKey) {
                    foundChild = true
                    collected.add(nextIndex + 1)
                }
            }
            nextIndex++
            val following = inputs?.get(nextIndex)
            // The anchor only moves down when a child was found, so the next pass looks at that
            // child's own choices.
            if (following != null && foundChild) anchor = following
        } while (collected.isNotEmpty())

        // Highest index first, so callers can call removeAt in this order without shifting the
        // positions still to be removed.
        return collected.sortedDescending().toMutableList()
    }

    /**
     * Updates the displayed list after a single choice answer. taskInputKey is looked up among the
     * hidden child inputs; when none has it, any children currently shown under from are removed.
     * When one exists and is not already displayed, the current children are removed, that child
     * is inserted right after from, from is flagged as showing children and the child is marked
     * not removed in the view model.
     */
    private fun handleChoiceSelection(
        input: TaskInputState?,
        taskInputKey: String
    ) {
        val from = input ?: return
        // Only single choice inputs have child inputs to show or hide.
        if (from.type != "single_choice") return
        val reintroduced =
            hiddenChildInputs
                .find { it.inputMeta.taskInputKey == taskInputKey }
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
        // The child is already displayed, so there is nothing to swap.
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

        // Removals only affect positions after from, so its index is unchanged and the child lands
        // directly below it.
        inputs?.indexOf(from)
            ?.let { idx -> inputs?.add(idx + 1, reintroduced) }

        from.isShowingCorrectiveAction = true
        updateReportStatus(reintroduced, false)
    }

    /**
     * Takes every child input named by a single choice's choices out of taskInputs and stores it
     * in hiddenChildInputs, replacing any older entry with the same key. expandChoiceInputs then
     * puts back the children of the chosen answers. The list is changed in place and returned;
     * null or empty lists come back unchanged.
     */
    private fun moveChoiceChildrenAside(taskInputs: MutableList<TaskInputState>?): MutableList<TaskInputState>? {
        val indexesToRemove = mutableListOf<Int>()
        if (!taskInputs.isNullOrEmpty()) {
            taskInputs.indices.forEach { index ->
                val input = taskInputs[index]
                if (input.type == "single_choice") {
                    // Every parent starts as not showing children; expandChoiceInputs sets the
                    // flag again for each parent it re-expands.
                    input.isShowingCorrectiveAction = false
                    input.choices?.forEach { choice ->
                        val childKey = choice?.childTaskInputKey ?: return@forEach
                        val childIdx = taskInputs.indexOfFirst { it.inputMeta.taskInputKey == childKey }
                        if (childIdx != -1) {
                            hiddenChildInputs.removeAll { it.inputMeta.taskInputKey == childKey }
                            hiddenChildInputs.add(taskInputs[childIdx])
                            indexesToRemove.add(childIdx)
                        }
                    }
                }
            }
            // distinct covers a child named by several choices. Removing from the highest index
            // keeps the other indexes valid: children at 2 and 5 are removed 5 first, then 2.
            indexesToRemove.distinct().sortedDescending().forEach { taskInputs.removeAt(it) }
            expandChoiceInputs(taskInputs)
        }
        return taskInputs
    }

    /**
     * Counts the '1' flags in the status string against the number of steps of the occurrence, so
     * "1|0|1" with three steps gives "2 / 3". Callers pass completedSteps.toString(), which turns
     * a null status into the text null; that text has no 1 in it, so it also counts as zero done.
     */
    private fun formatStepProgress(completedSteps: String?): String {
        val done = completedSteps?.count { it.toString() == "1" } ?: 0
        return "$done / ${occurrenceLiveData.value?.steps?.size}"
    }

    /**
     * Hands the callback to the parent's runWithLocation2 when the parent is a ChecklistFragment;
     * with any other parent, or none, nothing happens.
     */
    private fun registerDurationCallback(callback: (lat: Double, lng: Double, durationMs: Int, isLocationFresh: Boolean) -> Unit) {
        (parentFragment as? ChecklistFragment)?.runWithLocation2(callback)
    }

    /**
     * Reads a video's duration in whole seconds, truncating: 61500 ms gives 61 and 60900 ms gives
     * 60. A missing file, a missing duration value or a RuntimeException from the retriever gives
     * 0, which passes the 60 second check in isValidEvidenceFile.
     */
    private fun videoDurationSeconds(filePath: String): Long {
        val file = File(filePath)
        if (!file.exists()) return 0L

        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, Uri.fromFile(file))

            val timeStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val mediaOrigin = timeStr?.toLong() ?: 0L
            TimeUnit.MILLISECONDS.toSeconds(mediaOrigin)
        } catch (e: RuntimeException) {
            0L
        } finally {
            // The retriever is released on every path, including failures.
            retriever.release()
        }
    }

    // Checklist functions

    private fun updateCheckIcons() {
        // Repaints the check icon of each attached step row from the status string, one flag per
        // step once the separators are stripped. "0|1|0" yields 0, 1, 0, so row 1 gets the filled
        // icon and rows 0 and 2 the empty one; any other character leaves its row as it is.
        // Nothing happens while there is no status.
        val completedSteps = taskOccurrenceData.value?.execution?.completedSteps
        if (completedSteps != null) {
            completedSteps.filter { it != '|' }.withIndex().forEach { pos ->
                if (pos.value.toString() == "0") {
                    // getChildAt indexes the RecyclerView's attached row views, so the flag at
                    // position i paints the i-th attached row.
                    val itemView = view?.findViewById<RecyclerView>(R.id.stepList)?.getChildAt(pos.index)
                    itemView?.findViewById<ImageView>(R.id.stepCheckIcon)
                        ?.setImageResource(R.drawable.ic_ok_checklist)
                } else {
                    if (pos.value.toString() == "1") {
                        val itemView = view?.findViewById<RecyclerView>(R.id.stepList)?.getChildAt(pos.index)
                        itemView?.findViewById<ImageView>(R.id.stepCheckIcon)
                            ?.setImageResource(R.drawable.ic_ok_filled_checklist)
                    }
                }
            }

            // The header count is refreshed from the same status string.
            view?.findViewById<TextView>(R.id.stepProgressText)?.text =
                getString(R.string.todo_label_checkable,
                    formatStepProgress(taskOccurrenceData.value?.execution?.completedSteps.toString()))

            view?.findViewById<RecyclerView>(R.id.stepList)?.invalidate()
        }
    }

    /**
     * Flips step i of an enabled occurrence and saves the new status string, run through the
     * parent's handleChildAction. Flags sit at even positions of the string, so step i is
     * character i * 2: flipping step 1 of "0|0|1" gives "0|1|1". When no flag is left at 0 the
     * task may be completed: it stays InProgress if a number input does not parse or a required
     * input is empty; otherwise it is saved InProgress and a confirmation dialog moves it to
     * Completed.
     */
    private fun toggleStep(i: Int) {

        var completeTask = false
        // Disabled occurrences ignore step taps.
        if (taskOccurrenceData.value?.isEnabled != true) return

        notifyParentCallback {
            val context = context
            if (context != null) {
                val currentUsername = AppPreferences.getInstance(context).operatorName
                // Steps are stored as "0|1|...", one flag per step
                var stepsStatus = ""
                // Without an execution record the status is built from scratch with only step i
                // set: three steps and i = 1 give "0|1|0|", whose trailing separator is dropped
                // for the first save.
                if (taskOccurrenceData.value?.execution == null) {
                    taskSteps.forEach {
                        stepsStatus += if (taskSteps.indexOf(it) == i) "1|" else "0|"
                    }
                    viewModel.changeTaskStatus("InProgress", currentUsername, stepsStatus.dropLast(1))
                    if (stepsStatus[i * 2].toString() == "1") {
                        stepsStatus = stepsStatus.replaceRange(i * 2, i * 2 + 1, "1")
                        view?.findViewById<RecyclerView>(R.id.stepList)?.getChildAt(i)
                            ?.findViewById<ImageView>(R.id.stepCheckIcon)
                            ?.setImageResource(R.drawable.ic_ok_filled_checklist)
                        if (!stepsStatus.contains("0")) {
                            completeTask = true
                        }
                    }
                } else {
                    // An empty stored status is treated as all steps open, one 0 per step joined
                    // with separators.
                    stepsStatus = taskOccurrenceData.value?.execution?.completedSteps.orEmpty()
                    if (stepsStatus.isEmpty()) {
                        stepsStatus = taskSteps.joinToString("|") { "0" }
                    }
                    if (stepsStatus[i * 2].toString() == "0") {
                        stepsStatus = stepsStatus.replaceRange(i * 2, i * 2 + 1, "1")
                        view?.findViewById<RecyclerView>(R.id.stepList)?.getChildAt(i)
                            ?.findViewById<ImageView>(R.id.stepCheckIcon)
                            ?.setImageResource(R.drawable.ic_ok_filled_checklist)
                        if (!stepsStatus.contains("0")) {
                            completeTask = true
                        }
                    } else {
                        stepsStatus = stepsStatus.replaceRange(i * 2, i * 2 + 1, "0")
                        view?.findViewById<RecyclerView>(R.id.stepList)?.getChildAt(i)
                            ?.findViewById<ImageView>(R.id.stepCheckIcon)
                            ?.setImageResource(R.drawable.ic_ok_checklist)
                    }
                }

                // Every branch saves the status as InProgress first; only a confirmed dialog moves
                // the task to Completed.
                if (completeTask) {
                    if (findInvalidNumericTitle().isNotEmpty() || hasMissingRequiredEvidence()) {
                        viewModel.changeTaskStatus("InProgress", currentUsername, stepsStatus)
                    } else {
                        viewModel.changeTaskStatus("InProgress", currentUsername, stepsStatus)
                        showCompleteTaskDialog {
                            viewModel.changeTaskStatus("Completed",
                                currentUsername,
                                stepsStatus
                            )
                        }
                    }
                } else {
                    viewModel.changeTaskStatus("InProgress", currentUsername, stepsStatus)
                    // Runs updateCheckIcons straight away through the item's onHandled action.
                    onEvidenceResult(EvidenceItem { updateCheckIcons() })
                }
            }
            // The count is read from the occurrence value as it stands when this runs, right after
            // the save was requested.
            view?.findViewById<TextView>(R.id.stepProgressText)?.text = getString(R.string.todo_label_checkable,
                formatStepProgress(taskOccurrenceData.value?.execution?.completedSteps.toString()))

            view?.findViewById<RecyclerView>(R.id.stepList)?.invalidate()
        }
    }

    /**
     * Paints the icons of rows already attached, then replaces the step adapter with a new one
     * over taskSteps and the current status. A tap toggles the step only when a ChecklistState
     * instance exists and reports isEnabled false and the view model's selected date is editable;
     * each toggle is logged with the step key.
     */
    private fun setupStepList() {
        updateCheckIcons()
        adapter = ChecklistAdapter(taskSteps, taskOccurrenceData.value?.execution?.completedSteps, context,
            object : ChecklistAdapter.OnStepClickListener {
                override fun onStepClicked(selectedStep: TaskStepMetaExec, position: Int) {
                    // Check mode

                    if (ChecklistState.getInstance()?.isEnabled == false) {
                        // Check the selected date

                        if (ChecklistHelper.isDateEditable(viewModel.getCurrentSelectedDate())) {
                            toggleStep(position)

                            LogBus.getInstance()?.addLog("Click on step ${selectedStep.desc}", "",
                                "[stepKey = ${selectedStep.key}]")
                        }
                    }
                }
            })

        view?.findViewById<RecyclerView>(R.id.stepList)?.layoutManager =
            LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.stepList)?.adapter = adapter
    }

    /**
     * Rebuilds every section for a new occurrence: the warning bar, the section arrows, task
     * details, steps, the HTML section, attachments and evidence inputs, and finally the
     * initialized flag. Section arrows are reset to 90 degrees and the details scroll view returns
     * to the top.
     */
    private fun populateTask(occurrence: ChecklistTaskBundle) {

        // The listener learns whether the occurrence can be edited before anything is drawn.
        listener?.onTaskStateChanged(occurrence.isEnabled, capturePending)

        val barPastTask = view?.findViewById<LinearLayout>(R.id.barPastTask)
        if (barPastTask != null) {
            val instance = ChecklistState.getInstance()
            // The bar is hidden when either the global ChecklistState or the occurrence is
            // enabled, and shown with a reason otherwise.
            if (instance?.isEnabled == true || occurrence.isEnabled) {
                barPastTask.visibility = View.GONE
            } else {
                barPastTask.visibility = View.VISIBLE
                val tvTaskWarning = view?.findViewById<TextView>(R.id.tvTaskWarning)
                if (tvTaskWarning != null) {
                    // Reason by date: before yesterday gives the previous-days text and after
                    // today the future-days text. For yesterday and today, when
                    // ChecklistHelper.isSameDay holds, today before the location opening time
                    // gives the before-business-day text, and a time-sensitive location past the
                    // task's end time gives the past-due text; every other case uses the
                    // previous-days text.
                    val warningStr =
                        if (selectedDate.isBefore(LocalDate.now().minusDays(1))) { // previous days
                            getString(R.string.task_due_warning_previous_days)
                        } else if (selectedDate.isAfter(LocalDate.now())) { // future days
                            getString(R.string.checklist_task_past_due_warning_future_days)
                        } else {
                            if (ChecklistHelper.isSameDay(selectedDate)) {
                                val openTime = UserDefaultManager.locationOpeningTime
                                if (openTime != null && LocalTime.now()
                                        .isBefore(openTime) && selectedDate == LocalDate.now()
                                ) {
                                    getString(R.string.task_due_warning_before_business_day)
                                } else if (UserDefaultManager.isTasksTimeSensitive) {
                                    if (occurrence.timeLimit?.endTime != null && LocalTime.now()
                                            .isAfter(occurrence.timeLimit?.endTime)
                                    ) {
                                        // time sensitive and after task end time
                                        getString(R.string.checklist_task_past_due_warning)
                                    } else {
                                        getString(R.string.task_due_warning_previous_days)
                                    }
                                } else {
                                    getString(R.string.task_due_warning_previous_days)
                                }
                            } else {
                                getString(R.string.task_due_warning_previous_days)
                            }
                        }

                    tvTaskWarning.text = warningStr
                }
            }
        }

        val stepsLinearLayout = view?.findViewById<LinearLayout>(R.id.stepsLayout)
        stepsLinearLayout?.removeAllViews()
        // Old steps are dropped before the new occurrence fills them in further down.
        taskSteps.clear()
        adapter?.notifyDataSetChanged()
        val toDoLabelArrow = view?.findViewById<ImageView>(R.id.toDoLabelArrow)
        // The click handlers below flip these arrows between 90 and 0 degrees; 0 is the collapsed
        // position.
        toDoLabelArrow?.rotation = 90f

        val attachmentsArrow = view?.findViewById<ImageView>(R.id.attachmentsArrow)
        attachmentsArrow?.rotation = 90f

        // html expand button
        val btnHtmlDescriptionToggle = view?.findViewById<ImageView>(R.id.btnHtmlDescriptionCollapseToggle)
        btnHtmlDescriptionToggle?.rotation = 90f

        // notes details button
        val btnNotesExpand = view?.findViewById<ImageView>(R.id.btnNotesExpand)
        btnNotesExpand?.rotation = 90f


        view?.findViewById<LinearLayout?>(R.id.mediaPreviewLayout)?.visibility = View.GONE


        // Applies the details toggle's current rotation to the detail rows.
        toggleDetailsVisibility()

        view?.findViewById<View>(R.id.taskDetailsScroll)?.scrollTo(0, 0)

        //update steps label
        val stepsState = occurrence.task.areStepsCheckable
        // areStepsCheckable is nullable; only true gives the checkable list with a done count,
        // while null and false give the read-only list.
        if (stepsState == true) {

            val todoLabel = view?.findViewById<TextView>(R.id.todoLabel)
            todoLabel?.text = getString(
                R.string.todo_label_checkable,
                formatStepProgress(occurrence.execution?.completedSteps.toString())
            )

            LogBus.getInstance()
                ?.addLog(
                    "Has tasks checkable",
                    "Task details",
                    "[taskKey = ${occurrence.task.taskKey} | taskMetaExecKey = ${occurrenceLiveData.value?.task?.key}]"
                )
            setupStepList()
        } else {

            showStepList(occurrence.steps)

            LogBus.getInstance()
                ?.addLog(
                    "Doesn't have tasks checkable",
                    "Task details",
                    "[taskKey = ${occurrence.task.taskKey} | taskMetaExecKey = ${occurrenceLiveData.value?.task?.key}]"
                )
            val todoLabel = view?.findViewById<TextView>(R.id.todoLabel)
            todoLabel?.text = getString(R.string.todo_label_uncheckable)

        }

        bindTaskDetails(occurrence)

        updateStepsLabel(occurrence)


        // html description show/hide
        if (occurrence.isFromAdvancedChecklist) {
            // Advanced checklist tasks take title and HTML from the additional content and need
            // both non-empty; other tasks only need task.htmlDescription to be present.
            val htmlList = occurrence.additionalContent
            if (htmlList != null && !htmlList.title.isNullOrEmpty() && !htmlList.htmlDescription.isNullOrEmpty()) {
                showHtmlSection(htmlList.htmlDescription ?: "", htmlList)

                val htmlDescriptionToggle = view?.findViewById<ImageView>(R.id.btnHtmlDescriptionCollapseToggle)
                htmlDescriptionToggle?.setOnClickListener {
                    LogBus.getInstance()
                        ?.addLog(
                            "Click on the collapse on HTML section button was clicked [btnHtmlDescriptionCollapseToggle]",
                            "Task details",
                            ""
                        )

                    val rotation = view?.findViewById<ImageView>(R.id.btnHtmlDescriptionCollapseToggle)
                    // Flips this arrow between 0 and 90 degrees, then redraws the section.
                    rotation?.rotation = if (rotation?.rotation == 0f) 90f else 0f

                    showHtmlSection(
                        htmlList.htmlDescription ?: "",
                        htmlList
                    )
                }
            } else {
                view?.findViewById<LinearLayout?>(R.id.htmlDescriptionLayout)?.visibility = View.GONE
                view?.findViewById<AdvancedWebView?>(R.id.htmlDescriptionWebView)?.visibility = View.GONE
                view?.findViewById<ImageView?>(R.id.btnHtmlDescriptionCollapseToggle)?.visibility = View.GONE
            }
        } else {
            val htmlDescription = occurrence.task.htmlDescription
            if (htmlDescription != null) {
                showHtmlSection(
                    htmlDescription,
                    occurrence.additionalContent
                )
                val htmlDescriptionToggle = view?.findViewById<ImageView>(R.id.btnHtmlDescriptionCollapseToggle)
                htmlDescriptionToggle?.setOnClickListener {

                    LogBus.getInstance()
                        ?.addLog(
                            "Click on the collapse on HTML section button was clicked [btnHtmlDescriptionCollapseToggle]",
                            "Task details",
                            ""
                        )

                    val rotation = view?.findViewById<ImageView>(R.id.btnHtmlDescriptionCollapseToggle)
                    rotation?.rotation = if (rotation?.rotation == 0f) 90f else 0f
                    showHtmlSection(
                        htmlDescription,
                        null
                    )
                }
            } else {
                view?.findViewById<LinearLayout?>(R.id.htmlDescriptionLayout)?.visibility = View.GONE
                view?.findViewById<AdvancedWebView?>(R.id.htmlDescriptionWebView)?.visibility = View.GONE
                view?.findViewById<ImageView?>(R.id.btnHtmlDescriptionCollapseToggle)?.visibility = View.GONE
            }
        }


        // The attachment list is rebuilt first, because the adapter below is only created when it
        // has entries.
        updateAttachments(occurrence.files)

        if (attachments.isNotEmpty()) {
            view?.findViewById<ImageButton>(R.id.btnAttachmentsForward)?.setOnClickListener(this)
            view?.findViewById<ImageButton>(R.id.btnAttachmentsBack)?.setOnClickListener(this)

            attachmentAdapter = FileListAdapter(
                attachments, context,
                object : FileListAdapter.OnFileClickListener {
                    // Images open either the inline pager or the preview dialog depending on
                    // debugEnabled; PDFs and videos open the media activity with a one-item list;
                    // attachments of unknown type do nothing.
                    override fun onFileClick(attachment: Attachment, position: Int) {

                        LogBus.getInstance()?.addLog(
                            "Opening attachment ${attachment?.type} named ${attachments[position].name}",
                            "Task details",
                            ""
                        )

                        if (attachment?.type == "pdf") {
                            openAttachmentViewer(attachments[position], "PDF", position)
                        } else if (attachment?.type == "image") {
                            // media preview
                            val imageList = attachments.filterTo(ArrayList<Attachment>()) {
                                it.type == "image"
                            }

                            if (imageList.isNotEmpty()) {
                                if (debugEnabled) {
                                    requireView().findViewById<ViewPager>(R.id.mediaViewPager)
                                        .setCurrentItem(imageList.indexOf(attachment), true)
                                    requireView().findViewById<LinearLayout>(R.id.mediaPreviewLayout).visibility =
                                        View.VISIBLE
                                    refreshMediaView()
                                } else {
                                    // The preview dialog gets only the images, starting at the
                                    // tapped one; indexOf returns -1 when the attachment is not
                                    // among them, and then no dialog opens.
                                    val index = imageList.indexOf(attachments[position])
                                    if (index != -1)
                                        ImagePreviewDialogFragment(
                                            imageList,
                                            index,
                                            density,
                                            attachments
                                        )
                                            .show(childFragmentManager, "")

                                }
                            }
                        } else if (attachment?.type == "video") {
                            openAttachmentViewer(attachments[position], "VIDEO", position)
                        }
                    }
                }
            )

            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Attachments scroll horizontally; attachmentRecycler is looked up in onViewCreated.
            attachmentRecycler?.layoutManager = layoutManager
            attachmentRecycler?.adapter =
                attachmentAdapter
        }


        // get data of task to complete
        val historicTaskSteps = occurrence.steps
        val toDoLabelLayout = view?.findViewById<LinearLayout>(R.id.toDoLabelLayout)
        toDoLabelLayout?.setOnClickListener {
            LogBus.getInstance()
                ?.addLog(
                    "Click on the collapse on steps section button was clicked [toDoLabelLayout] ",
                    "Task details",
                    ""
                )


            val rotation = view?.findViewById<ImageView?>(R.id.toDoLabelArrow)
            rotation?.rotation = if (rotation?.rotation == 0f) 90f else 0f


            // Uses stepsState and the step list captured when populateTask ran, not the occurrence
            // current at tap time.
            if (stepsState == true) {
                updateTaskSteps(historicTaskSteps)
            } else {
                showStepList(historicTaskSteps)
            }
        }


        if (stepsState == true) {
            updateTaskSteps(historicTaskSteps)
        } else {
            showStepList(historicTaskSteps)
        }

        refreshEvidenceViews()


        // Assignments are matched against the string form of selectedDate.dayOfMonth.
        val taskAssignmentDateString = selectedDate.dayOfMonth.toString()
        val userChecklistTasks = occurrenceLiveData.value?.userAssignments?.let {
            AssignmentUtils.filterByDate(
                it, taskAssignmentDateString
            )
        }

        // false when there are no assignments or none for the selected day of the month, which
        // keeps the assignee tooltip from opening.
        initialized = !(userChecklistTasks == null || userChecklistTasks.isEmpty())
    }

    /**
     * Logs the tap, flips the details arrow between 0, meaning collapsed, and 90 degrees, then
     * shows or hides the detail rows to match.
     */
    private fun onDetailsCollapseClick(view: View) {
        LogBus.getInstance()?.addLog(
            message = "Click on the collapse button [btnDetailsCollapseToggle]",
            pageName = "Task details",
            additionalInfo = "[taskKey = ${occurrenceLiveData.value?.task?.taskKey} | taskMetaExecKey = ${occurrenceLiveData.value?.task?.key}]"
        )

        this.view
            ?.findViewById<ImageView>(R.id.detailsToggle)
            ?.apply {
                rotation = if (this@TaskDetailFragment.view?.findViewById<ImageView>(R.id.detailsToggle)?.rotation == 0f) {
                    90f
                } else {
                    0f
                }
            }
        toggleDetailsVisibility()

    }

    /**
     * Flips the evidence arrow and rebuilds the evidence section; refreshEvidenceViews decides
     * what to show from the task_step_arrow rotation.
     */
    private fun onInputEvidenceCollapseClick(view: View) {
        LogBus.getInstance()?.addLog(
            message = "Click on the collapse on input evidence section button was clicked [toDoLabelLayout] ",
            pageName = "Task details",
            additionalInfo = ""
        )
        this.view?.findViewById<ImageView>(R.id.evidenceToggle)?.apply {
            rotation =
                if (this@TaskDetailFragment.view?.findViewById<ImageView>(R.id.evidenceToggle)?.rotation == 0f) 90f else 0f
        }

        refreshEvidenceViews()
    }

    /**
     * Opens the gallery picker for up to five photos or videos, without its own camera button. The
     * picks return to onActivityResult, where ImagePicker.shouldHandle recognises them and videos
     * are checked for size and length.
     */
    private fun openLibraryPicker() {
        LogBus.getInstance()?.addLog(
            message = "Click on \"Choose from library\"",
            pageName = "Task details",
            additionalInfo = "[taskKey = ${occurrenceLiveData.value?.task?.taskKey}]"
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
     * Asks the user to confirm completion; only the positive button runs callback, and the
     * negative button just closes the dialog.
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
     * The dialog and button index are not used; confirming only runs the callback.
     */
    private fun onCompleteConfirmed(callback: () -> Unit, dialog: DialogInterface?, which: Int) {
        callback()
    }

    /**
     * Sends one input value to the view model. Nothing is sent when the view model's selected date
     * is not editable, or when the input, the value or the type is null. callback runs from the
     * view model's completion callback, so in those cases it is not run.
     */
    private fun submitInput(
        report: TaskInputState?,
        input: String?,
        inputType: InputType?,
        choiceListPosition: Int?,
        callback: (() -> Unit)? = null
    ) {
        if (!ChecklistHelper.isDateEditable(viewModel.getCurrentSelectedDate())) {
            return
        }
        if (input != null && report != null && inputType != null) {
            viewModel.updateTaskInputValue(
                metaInput = report.inputMeta,
                newValue = input,
                inputType = inputType,
                choiceListPosition = choiceListPosition,
                callback = { callback?.invoke() }
            )
        }
    }

    /**
     * Adds the given paths to report's files in the view model; with a null report they are
     * dropped.
     */
    private fun saveEvidence(
        inputs: ArrayList<String>,
        report: TaskInputState?
    ) {
        if (report != null) {
            viewModel.updateInputAttachments(report, inputs, false)
        }
    }

    /**
     * Rebuilds attachments from the task's files sorted by displayOrder, classing each by the
     * media type of its url: PDF, IMAGE and VIDEO map to pdf, image and video, and anything else,
     * including a missing url, to unknown with a fallback name. The image pager is then rebuilt
     * over the images only. With no files the attachments section is hidden and the list is left
     * as it was.
     */
    private fun updateAttachments(files: List<Pair<TaskFileMetaExec, com.bridabex.checklist.persistence.database.entity.File?>>?) {
        if (!files.isNullOrEmpty()) {
            LogBus.getInstance()?.addLog(
                message = "Showing attachments",
                pageName = "Task details",
                additionalInfo = ""
            )

            view?.findViewById<RelativeLayout>(R.id.attachmentsLayout)?.isVisible = true
            attachmentRecycler?.isVisible = true

            attachments.clear()
            files
                .sortedWith(compareBy { it.first.displayOrder })
                .forEach { file ->
                    when (file.second?.url?.let { it.mediaTypeOf() }) {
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

            // Refreshes an adapter left from an earlier occurrence; populateTask creates a new one
            // right after when there are attachments.
            attachmentAdapter?.notifyDataSetChanged()


            evidenceAdapter = ImageOnlyPagerAdapter(
                childFragmentManager,
                attachments.filter { it.type == "image" },
                density
            )
            view?.findViewById<ViewPager>(R.id.imagesPager)?.adapter = evidenceAdapter

            // Arrow visibility depends on laid-out widths, so it is decided in a one-shot layout
            // listener.
            setupButtonVisibilityListener()
        } else {
            view?.findViewById<RelativeLayout>(R.id.attachmentsLayout)?.isVisible = false
            attachmentRecycler?.isVisible = false
        }
    }

    /** Redraws the image pages of the media preview that was just shown. */
    private fun refreshMediaView() {
        evidenceAdapter?.notifyDataSetChanged()
    }

    /**
     * Refills taskSteps, the list handed to ChecklistAdapter, sorted by displayOrder, unless the
     * stepsToggle arrow is at 0, in which case the list is left empty and hidden. An empty steps
     * list hides the whole steps section, container included.
     */
    private fun updateTaskSteps(steps: List<TaskStepMetaExec>) {
        taskSteps.clear()
        if (steps.isNotEmpty()) {
            view?.findViewById<LinearLayout>(R.id.stepsLayout)?.isVisible = true
            view?.findViewById<TextView>(R.id.stepsTitle)?.isVisible = true
            view?.findViewById<ImageView>(R.id.stepsToggle)?.apply {
                isVisible = steps.isNotEmpty()
            }

            // A toggle rotated to 0 means the steps list is collapsed
            if (view?.findViewById<ImageView>(R.id.stepsToggle)?.rotation == 0f) {
                taskSteps.clear()
                view?.findViewById<RecyclerView>(R.id.stepsList)?.isVisible = false
            } else {
                view?.findViewById<RecyclerView>(R.id.stepsList)?.isVisible = true
                steps
                    .sortedWith(compareBy { it.displayOrder })
                    .forEach { taskStep ->
                        taskSteps.add(taskStep)
                    }
                adapter?.notifyDataSetChanged()
            }
            adapter?.notifyDataSetChanged()
        } else {
            view?.findViewById<View>(R.id.stepsContainer)?.isVisible = false
            view?.findViewById<LinearLayout>(R.id.stepsLayout)?.isVisible = false
            view?.findViewById<TextView>(R.id.stepsTitle)?.isVisible = false
            view?.findViewById<RecyclerView>(R.id.stepsList)?.isVisible = false
        }
    }

    /**
     * Shows the four label and value detail rows when the details arrow is at any rotation other
     * than 0 degrees, and hides them at 0.
     */
    private fun toggleDetailsVisibility() {
        val isCollapsed =
            view?.findViewById<ImageView>(R.id.detailsToggle)?.rotation == 0f

        // Set visibility for the label views
        val visibility = if (isCollapsed) {
            View.GONE
        } else {
            View.VISIBLE
        }
        for (id in listOf(
            R.id.detailsFirstLabel, R.id.detailsFirstValue,
            R.id.detailsSecondLabel, R.id.detailsSecondValue,
            R.id.detailsThirdLabel, R.id.detailsThirdValue,
            R.id.detailsFourthLabel, R.id.detailsFourthValue
        )) {
            view?.findViewById<TextView>(id)?.visibility = visibility
        }

    }

    /**
     * Tells the user how many picked videos were rejected, with the size limit from the
     * preferences as the format argument; the plural form follows count.
     */
    private fun showVideoSizeError(count: Int) {
        val allowedSize = context?.let {
            AppPreferences
                .getInstance(it)
                .videoInputSizeLimit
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
     * Hands callback to the parent's handleChildAction when the parent is a TaskChecklistFragment;
     * with any other parent, or none, the callback is dropped.
     */
    private fun notifyParentCallback(callback: () -> Unit) {
        (parentFragment as? TaskChecklistFragment)?.handleChildAction(callback)
    }

    private lateinit var checklistAdapter: ChecklistAdapter

    private var isStarted = false

    private var taskKey: String? = null

    /** Rebuilds the evidence input views for the inputs of the current task occurrence. */
    private fun refreshEvidenceViews() {
        selectedImages.clear()


        val iconView = view?.findViewById<ImageView>(R.id.task_step_arrow)
        // A task_step_arrow at 0 degrees means collapsed: the evidence views are hidden and not
        // rebuilt, and inputs keeps its last value.
        if (iconView?.rotation == 0f) {
            view?.findViewById<RecyclerView>(R.id.recycler_view_evidences)?.visibility =
                    View.GONE
            view?.findViewById<LinearLayout>(R.id.layout_evidence_container)?.visibility =
                    View.GONE
        } else {

            view?.findViewById<LinearLayout>(R.id.layout_evidence_container)?.visibility =
                    View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.layout_evidence_container)?.removeAllViews()

            val evidenceTypes = arrayListOf<String?>()
            val taskOccurrence = taskOccurrenceData.value
            val status = taskOccurrence?.execution?.status

            // Inputs are taken fresh from the occurrence, sorted by displayOrder and passed
            // through moveChoiceChildrenAside, so the displayed list only holds children of chosen
            // answers.
            val sortedInputs = taskOccurrence?.taskInputs?.toMutableList()
            sortedInputs?.sortBy { input -> input.inputMeta.displayOrder }
            inputs = moveChoiceChildrenAside(sortedInputs)

            inputs?.let {
                for ((index, taskInput) in it.withIndex()) {
                    evidenceTypes.add(taskInput.type)
                    val label = taskInput.inputMeta.label
                    val inputValue = taskInput.execution?.input.orEmpty()
                    val isRequired = taskInput?.inputMeta?.isRequired == true

                    // Sets up an input view with this input's values and adds it to the evidence
                    // list. Inputs are editable only while the occurrence is InProgress and
                    // enabled; in every other status they are read-only.
                    fun addInputView(inputView: InputEvidenceView) {
                        inputView.setUpInputEvidence(
                            label,
                            inputValue,
                            isRequired,
                            selectedDate
                        )
                        if (status == "InProgress") {
                            val isEnabled =
                                taskOccurrence == null || taskOccurrence.isEnabled
                            inputView.setInputEnabled(isEnabled)
                        } else {
                            inputView.setInputEnabled(false)
                        }
                        view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
                            ?.addView(inputView)
                    }

                    // Media inputs get an ImageEvidenceItemView over the input's non-removed
                    // files. A file without a local path falls back to the url of the stored file
                    // with the same key, and is skipped when that url is empty. The file list is
                    // also recorded in additionalContentItems for the required check.
                    if (taskInput.type == "pictures_videos") {
                        // Records that a media input exists, so the end of this rebuild keeps the
                        // media layout visible.
                        isExpanded = false
                        additionalContentItems.clear()

                        val fileRefs = ArrayList<TaskInputFileRef>()
                        taskInput.inputFiles
                            ?.filter { it != null && it.isRemoved == false }
                            ?.forEach { execFile ->
                                val path = execFile?.filePath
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
                        additionalContentItems.add(TaskReportBundle(taskInput, fileRefs))


                        val imageItemView =
                            ImageEvidenceItemView(
                                requireContext(),
                                taskInput,
                                fileRefs,
                                object : ImageEvidenceItemView.MediaEvidenceListener {
                                    // The source dialog opens only when a ChecklistState instance
                                    // exists and is not enabled and the occurrence is InProgress
                                    // and enabled; otherwise the tap does nothing but log.
                                    override fun onTaskReportUpdated(selectedImage: TaskInputState) {
                                            LogBus.getInstance()
                                                ?.addLog("Add image clicked", "Task details", "")
                                            val checklistState =
                                                ChecklistState.getInstance()
                                            if (checklistState?.isEnabled == false && taskOccurrenceData.value?.execution?.status == "InProgress"
                                                && (taskOccurrenceData.value == null || taskOccurrenceData.value?.isEnabled == true)
                                            ) {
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
                                                        // Photo and video captures go through the parent's
                                                        // handleChildAction; the library picker opens
                                                        // directly.
                                                        if (select == getString(R.string.take_picture)) {
                                                            notifyParentCallback { takePicture() }
                                                        } else if (select == getString(R.string.take_video)) {
                                                            notifyParentCallback { recordVideo() }
                                                        } else if (select == getString(R.string.choose_library)) {
                                                            openLibraryPicker()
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

                                    // Deleting asks for confirmation first; the confirmed branch
                                    // goes through addFileEntry, which marks the file removed and
                                    // tells the view model.
                                    override fun onFileChosen(selectedImage: TaskInputState, filePath: String, fileKey: String) {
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
                                                    addFileEntry(selectedImage, filePath, fileKey)                                                 }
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
                                        intent.putExtra("mediaLocation", allowVideo)
                                        intent.putExtra("diskThreshold", density)
                                        val mediaItemList: ArrayList<MediaItem>

                                        val filteredPaths = filePathArray.filter { it.filePath.length > 0 }
                                        mediaItemList = filteredPaths.mapTo(ArrayList()) { fileRef ->
                                            val path = fileRef.filePath
                                            val mediaType = path.mediaTypeOf()
                                            val type = if (mediaType == "VIDEO") path.extractFileName() else getString(R.string.capture)
                                            val url = if (path.isNotEmpty() && path.startsWith("http")) path else "file://$path"
                                            val storage = if (path.isNotEmpty() && path.startsWith("http")) "ONLINE" else "LOCAL"

                                            MediaItem(
                                                name = type,
                                                url = url,
                                                type = mediaType,
                                                location = storage
                                            )
                                        }

                                        intent.putParcelableArrayListExtra(
                                            "MEDIA_ITEMS",
                                            mediaItemList
                                        )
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
                                        startActivity(intent)
                                    }
                                }
                            )
                        // The edit button is hidden for a disabled occurrence and shown for an
                        // enabled InProgress one; in every other case the view keeps its own
                        // default.
                        if (taskOccurrence?.isEnabled == false) {
                            imageItemView.updateHideEditButton(true)
                        } else if (status == "InProgress" && taskOccurrence?.isEnabled == true) {
                            imageItemView.updateHideEditButton(false)
                        }
                        imageItemView.bind(isRequired, selectedDate)
                        view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
                            ?.addView(imageItemView)

                    }
                    if (taskInput.type == "short_answer") {
                        addInputView(ShortEvidenceView(requireContext(), taskInput, this, true))
                    }
                    if (taskInput.type == "paragraph") {
                        addInputView(EvidenceInputView(requireContext(), taskInput, this, true))
                    }
                    if (taskInput.type == "number") {
                        addInputView(NumberEvidenceView(requireContext(), taskInput, this, true))
                    }
                    if (taskInput.type == "time") {
                        addInputView(TimeEvidenceView(requireContext(), taskInput, this, true))
                    }
                    if (taskInput.type == "date") {
                        addInputView(DateEvidenceView(requireContext(), taskInput, this, true))
                    }

                    if (taskInput.type == "date_time") {
                        addInputView(DateTimeEvidenceView(requireContext(), taskInput, this, true))
                    }
                    if (taskInput.type == "single_choice") {
                        // rank is the input's position among the displayed single choice inputs,
                        // so the third such input gets 2.
                        val rank = inputs?.filter { it.type == "single_choice" }?.indexOf(taskInput)
                        rank?.let { addInputView(SingleChoiceEvidenceView(
                            context,
                            taskInput,
                            it,
                            this,
                            true
                        )) }
                    }
                    if (taskInput.type == "multiple_choice") {
                        val rank = inputs?.filter { it.type == "multiple_choice" }?.indexOf(taskInput)

                        rank?.let { addInputView(MultipleChoiceEvidenceView(
                            requireContext(),
                            taskInput,
                            it,
                            this,
                            true
                        )) }
                    }
                    if (taskInput.type == "temperature") {
                        addInputView(NumberEvidenceView2(requireContext(), taskInput, this, true))
                    }
                }
            }
            val checklistState = ChecklistState.getInstance()
            // While the global ChecklistState is enabled, every input view is made read-only and
            // the add-step container hidden, whatever the occurrence status.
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

            val logTaskType = evidenceTypes.joinToString(separator = " | ")
            if (logTaskType.isNotEmpty()) {
                    LogBus.getInstance()
                           ?.addLog("The task has the following evidence input: $logTaskType",
                                    "Task details",
                                    "[taskKey = " + taskOccurrence?.task?.taskKey + " | taskMetaExecKey = " + taskOccurrence?.task?.key + "]")
            }

            // With no media input and no views added, the media layout is hidden and the method
            // returns early; otherwise the layout is shown.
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
            view?.findViewById<RelativeLayout>(R.id.layout_media)?.visibility = View.VISIBLE
        }
    }

    /**
     * Path of the most recent camera or picked file; lateinit, so it is only read after
     * onActivityResult has assigned it.
     */
    private lateinit var mCurrentPhotoPath: String

    // </editor-fold>
    private fun addCurrentPhoto() {
        addEvidence(mCurrentPhotoPath)
    }

    /**
     * Records the path in evidenceItems.
     */
    private fun addEvidence(path: String) {
        evidenceItems.add(EvidenceItem(path))
    }

    /** A captured evidence file, or an action to run once the evidence result is handled. */
    class EvidenceItem(val path: String? = null, val onHandled: () -> Unit = {})

    /**
     * Runs the item's follow-up action immediately.
     */
    private fun onEvidenceResult(item: EvidenceItem) {
        item.onHandled()
    }

    /**
     * Fills the read-only step list with one row per step, sorted by displayOrder, each with a
     * bullet, the description and the duration in minutes. With expand_step_list at 0 the list is
     * hidden and holds one blank row; with no steps the section and its divider are hidden. The
     * suppression covers inflating rows with a null parent.
     */
    @SuppressLint("InflateParams")
    private fun showStepList(steps: List<TaskStepMetaExec>) {
        if (steps.isNotEmpty()) {
            this.view?.findViewById<LinearLayout>(R.id.step_list_container)?.visibility = View.VISIBLE
            this.view?.findViewById<TextView>(R.id.step_list_title)?.visibility = View.VISIBLE
            this.view?.findViewById<ImageView>(R.id.expand_step_list)?.visibility = if (steps.isNotEmpty()) View.VISIBLE else View.GONE
            this.view?.findViewById<LinearLayout>(R.id.step_list)?.removeAllViews()
            if (this.view?.findViewById<ImageView>(R.id.expand_step_list)?.rotation == 0f) {
                this.view?.findViewById<LinearLayout>(R.id.step_list)?.visibility = View.GONE
                val stepItem = LayoutInflater.from(requireContext()).inflate(R.layout.todo_list_item_uncheckable, null)
                this.view?.findViewById<LinearLayout>(R.id.step_list)?.addView(stepItem)
            } else {
                this.view?.findViewById<LinearLayout>(R.id.step_list)?.visibility = View.VISIBLE
                for (step in steps.sortedBy { it.displayOrder }) {
                    val stepItem = LayoutInflater.from(requireContext()).inflate(R.layout.todo_list_item_uncheckable, null)
                    stepItem?.findViewById<TextView>(R.id.duration_lbl)?.text = context?.getString(R.string.step_duration_label, step.durationInMinutes.toString())
                    stepItem?.findViewById<TextView>(R.id.step_desc)?.text = "\u2022  ${step.desc}"
                    this.view?.findViewById<LinearLayout>(R.id.step_list)?.addView(stepItem)
                }
            }
        } else {
            this.view?.findViewById<View>(R.id.divider)?.visibility = View.GONE
            this.view?.findViewById<LinearLayout>(R.id.step_list_container)?.visibility = View.GONE
            this.view?.findViewById<TextView>(R.id.step_list_title)?.visibility = View.GONE
            this.view?.findViewById<LinearLayout>(R.id.step_list)?.visibility = View.GONE
        }
    }

    /**
     * Shows the HTML section and, unless its expand_html_view arrow is at 0, fills the title and
     * subtitle and loads fileContent into the web view with JavaScript, content access and DOM
     * storage enabled.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun showHtmlSection(fileContent: String, taskAdditionalContent: NomeTaskAdditionalContent?) {
        LogBus.getInstance()?.addLog("showing HTML section", "Task details", "[url is $fileContent]")
        // Jsoup only normalises the markup that is searched for title text; the web view loads the
        // raw fileContent.
        val head = Jsoup.parse(fileContent).html()
        this.view?.findViewById<LinearLayout>(R.id.html_title_layout)?.visibility = View.VISIBLE
        this.view?.findViewById<AdvancedWebView>(R.id.html_web_view)?.visibility = View.VISIBLE
        this.view?.findViewById<ImageView>(R.id.expand_html_view)?.visibility = View.VISIBLE
        if (this.view?.findViewById<ImageView>(R.id.expand_html_view)?.rotation == 0f) {
            this.view?.findViewById<AdvancedWebView>(R.id.html_web_view)?.visibility = View.GONE
        } else {
            // Title and subtitle come from the HTML head unless the task is from an advanced checklist
            if (taskOccurrenceData.value?.isFromAdvancedChecklist == false && head.contains("title") && head.contains("subtitle")) {
                // The title is the text after "title": up to the next comma with quotes removed,
                // so "title":"Safety","x" gives Safety; the subtitle is everything after
                // "subtitle": with quotes and one trailing closing brace removed.
                var strA = head.substringAfter("\"title\":")
                var strC = strA.substringBefore(",").replace("\"", "")
                var strD = head.substringAfter("\"subtitle\":").replace("\"", "").removeSuffix("}")
                this.view?.findViewById<TextView>(R.id.html_title)?.text = strC
                this.view?.findViewById<TextView>(R.id.html_desc)?.text = strD
            } else {
                if (!taskAdditionalContent?.title.isNullOrEmpty()) {
                    this.view?.findViewById<TextView>(R.id.html_title)?.text = taskAdditionalContent?.title
                }
                if (!taskAdditionalContent?.subTitle.isNullOrEmpty()) {
                    this.view?.findViewById<TextView>(R.id.html_desc)?.text = taskAdditionalContent?.subTitle
                }
            }
            var webView = this.view?.findViewById<AdvancedWebView>(R.id.html_web_view)
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.allowContentAccess = true
            webView?.settings?.javaScriptCanOpenWindowsAutomatically=true
            webView?.settings?.domStorageEnabled = true
            webView?.scrollTo(0, 0)
            // The asset base url lets relative references in the HTML resolve against the app's
            // assets.
            webView?.loadDataWithBaseURL("file:///android_asset/", fileContent, "text/html", "UTF-8", null)
        }

    }

    /** Opens the media viewer on a single-item list holding only the tapped attachment, as type. */
    private fun openAttachmentViewer(attachment: Attachment, type: String, position: Int) {
        val intent =
            Intent(requireContext(), MediaModuleMainActivity::class.java)
        val arrayList = ArrayList<MediaItem>()
        arrayList.add(
            MediaItem(
                name = attachment.name,
                url = attachment.url,
                type = type,
                location = "ONLINE",
                description = attachment.type
            )
        )
        intent.putParcelableArrayListExtra(
            "MEDIA_ITEMS",
            arrayList
        )
        intent.putExtra("MEDIA_STARTING_POSITION", position)
        // The storage threshold travels as diskThreshold, as in the other viewer launches.
        intent.putExtra("diskThreshold", density)
        startActivity(intent)
    }

    /**
     * Starts a photo capture through startCapture with the standard image capture action.
     */
    private fun takePicture() = startCapture("Take Picture", "android.media.action.IMAGE_CAPTURE", ::startPhotoCapture)

    /**
     * Opens the camera app for action through start; a device without a camera gets a toast.
     * While allowVideo is set, a failing start clears it and start is tried once more.
     */
    private fun startCapture(label: String, action: String, start: (Intent) -> Unit) {
        LogBus.getInstance()?.addLog("Click on \"$label\"", "Task details", "[taskKey = ${taskOccurrenceData.value?.task?.taskKey}]");
        // android.hardware.camera.any covers any camera the device has; without one the user gets
        // a toast and nothing starts.
        if (context?.packageManager?.hasSystemFeature("android.hardware.camera.any") == false) {
            LogBus.getInstance()?.addLog("Device does not have a camera", "Task details", "")
            Toast.makeText(context, getString(R.string.this_device_has_no_camera), Toast.LENGTH_SHORT).show()
            return
        }
        val cameraIntent = Intent(action)
        // When no activity handles the capture intent, nothing happens and no message is shown.
        if (cameraIntent.resolveActivity(requireActivity().packageManager) != null) {
            // If start throws while allowVideo is set, allowVideo is cleared, so the capture file
            // is created with allowVideo false, and start is tried once more without a catch.
            if (allowVideo) {
                try {
                    start(cameraIntent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    allowVideo = false
                    start(cameraIntent)
                }
            } else {
                start(cameraIntent)
            }
        }
    }

    /**
     * Creates the target file, passes its content URI from the app's FileProvider as EXTRA_OUTPUT
     * and starts the camera for REQUEST_IMAGE_CAPTURE. When the file cannot be created the error
     * is logged and the camera is not started.
     */
    private fun startPhotoCapture(cameraIntent: Intent) {
        val photoFile = try {
            createImageFile()
        } catch (ex: IOException) {
            LogBus.getInstance()?.let { it ->
                it.addLog("Error occured creating the image file", "Task details", "[${ex.printStackTrace()}]");
            }
            null
        }
        photoFile?.also {
            val photoURI = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", photoFile)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE)
        }
    }

    private fun recordVideo() = startCapture("Take Video", "android.media.action.VIDEO_CAPTURE", ::startVideoCapture)

    /**
     * Same steps as startPhotoCapture with a video file and REQUEST_VIDEO_CAPTURE, plus quality,
     * size and duration limits for the recording.
     */
    private fun startVideoCapture(cameraIntent: Intent) {
        val photoFile = try {
            createVideoFile()
        } catch (ex: IOException) {
            LogBus.getInstance()?.let { it ->
                it.addLog("Error occured creating the video file", "Task details", "[${ex.printStackTrace()}]");
            }
            null
        }
        photoFile?.also {
            val photoURI = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", photoFile)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
            // EXTRA_SIZE_LIMIT is in bytes, so a 10 MB preference gives 10 * 1048576 = 10485760.
            // Quality 0 asks for low quality, and the 60 second duration cap matches the limit
            // applied to picked videos.
            cameraIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, context?.let { mContext -> (AppPreferences.get(mContext).videoInputSizeLimit * 1048576).toLong() })
            cameraIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60)
            startActivityForResult(cameraIntent, REQUEST_VIDEO_CAPTURE)
        }
    }

    /**
     * Puts hidden children back into inputs, in place, right after a single choice parent whose
     * stored answer equals the key of the choice that names the child, and flags that parent as
     * showing children. After each insert it calls itself on the whole list, so a child that is
     * itself a single choice can bring back its own child: A answered with a choice naming B, and
     * B answered with a choice naming C, gives A, B, C.
     */
    private fun expandChoiceInputs(inputs: MutableList<TaskInputState>?) : MutableList<TaskInputState>? {
        if (inputs != null && inputs!!.isNotEmpty()) {
            // The range is fixed before the loop starts, so entries pushed beyond it by an insert
            // are reached through the recursive call.
            for(index in 0..inputs!!.size-1) {
                val input = inputs!![index]
                val choices = input.choices
                // 파라미터가 expand/collapse 할수 있는 값(single choice 등..)인지 부터 체크해서
                if(input!!.type == "single_choice" && choices != null) {
                    for (choice in choices) {
                        val childTaskInputKey = choice?.childTaskInputKey
                        if(childTaskInputKey != null) {
                            val idxOfChildInput = hiddenChildInputs.indexOfFirst { it.inputMeta.taskInputKey == childTaskInputKey}
                            // True only for the first choice whose key equals the stored answer,
                            // so each parent gets at most one child back.
                            val isSelectedExpandingChoice = (input!!.choices?.firstOrNull { c -> c?.key == input!!.execution?.input } == choice )
                            if(idxOfChildInput != -1 && isSelectedExpandingChoice) {
                                val childInput = hiddenChildInputs[idxOfChildInput]
                                // A child already in the list is not added again, which also ends
                                // the recursion.
                                val isExistingChildInInputs = inputs!!.contains(childInput)
                                if(childInput != null && !isExistingChildInInputs) {
                                    inputs!!.add(index +1, childInput)
                                    input.isShowingCorrectiveAction = true
                                    expandChoiceInputs(inputs!!)
                                    break
                                }
                            }

                        }
                    }
                }
            }
        }
        return inputs
    }

    /**
     * Fills the task detail texts and the assignee line. Names come from links whose days list
     * contains the selected date's weekday name, such as MONDAY against "MONDAY,FRIDAY", each
     * entry compared exactly. Each link takes the first user with a store number whose id or
     * keyDash equals the link's user key with or without dashes; removed users count only for
     * dates before today. Names are joined with commas, or the anonymous label shows when none
     * match.
     */
    private fun bindTaskDetails(bundle: ChecklistTaskBundle) {
        val task = bundle.task
        val checklist = bundle.checklist
        view?.findViewById<TextView>(R.id.tv_task_name)?.apply {
            text = AssignmentUtils.formatTaskName(task.name, bundle.task.isRequired ?: false)
        }
        view?.findViewById<TextView>(R.id.tv_task_category)?.apply {
            text = task.category
        }
        view?.findViewById<TextView>(R.id.tv_task_severity)?.apply {
            text = task.severity
        }
        view?.findViewById<TextView>(R.id.tv_task_complexity)?.apply {
            text = task.complexity
        }
        view?.findViewById<TextView>(R.id.tv_task_area)?.apply {
            text = task.taskLocation
        }
        var infoText = ""
        val assignments = bundle.userAssignments
        if (!assignments.isNullOrEmpty()) {
            val keyUsers = assigneeSource?.getAllUsers()
                ?.filter { !it.storeNumber.isNullOrEmpty() }
                ?.map { nomeUser: NomeUser ->
                    nomeUser.keyDash = when (nomeUser.type) {
                        2 -> {
                            if (!Utilities.isUuid(nomeUser.getId())) Utilities.formatUuid(nomeUser.getId())
                            else nomeUser.getId()
                        }
                        else -> nomeUser.getId()
                    }
                    nomeUser
                }
            val currentDay = selectedDate.dayOfWeek.toString()
            val realDay = LocalDate.now()
            val users = ArrayList<String>()
            for (link in assignments) {
                if (link.days.split(",").contains(currentDay)) {
                    var nomeUser: NomeUser? = null
                    if (keyUsers != null) {
                        var i = 0
                        while (i < keyUsers.size) {
                            val user = keyUsers[i]
                            if ((user.getId() == link.userKey || user.getId() == link.userKey.removeDashes()
                                        || user.keyDash == link.userKey
                                        || user.keyDash == link.userKey.removeDashes())
                                && (selectedDate < realDay || !user.isRemoved)
                            ) {
                                nomeUser = user
                                break
                            }
                            i++
                        }
                    }
                    if (nomeUser != null) {
                        users.add(nomeUser.firstName + " " + nomeUser.lastName)
                    }
                }
            }
            val immUsers = users.toList()
            infoText = immUsers.joinToString(", ")
        }
        if (infoText.isEmpty()) {
            view?.findViewById<TextView>(R.id.tv_task_assignee)?.apply {
                text = getString(R.string.anonymous_assignee)
            }
        } else {
            view?.findViewById<TextView>(R.id.tv_task_assignee)?.apply {
                text = infoText
            }
        }
        view?.findViewById<TextView>(R.id.tv_checklist_name)?.apply {
            text = AssignmentUtils.formatTaskName(checklist.name)
        }
        view?.findViewById<TextView>(R.id.tv_checklist_name)?.apply {
            // One visible line per line of the checklist name, so a name with one newline gets two
            // lines.
            maxLines = checklist.name.split('\n').size
        }
    }

    private fun areRequiredInputsFilled(): Boolean {
        var required = true
        for (input in additionalContentItems) {
            // Only required inputs change the result; the last required input decides it
            if (input.taskReport?.inputMeta?.isRequired == true) {
                var isFilledForInput = false
                val filePaths = input.filePaths
                for (filePath in filePaths) {
                    // A file counts only when both its path and its execution file key are
                    // non-empty.
                    if (filePath.filePath.isNotEmpty() && filePath.taskInputExecutionFileKey.isNotEmpty()) {
                        isFilledForInput = true
                        break
                    }
                }
                // Required inputs A with a stored file and B without give false, while the order B
                // then A gives true; with no required media input the result is true.
                required = isFilledForInput
            }
        }
        return required
    }

    // ── Evidence attachment validation ──────────────────────────────────────

        /**
         * Returns true if [filePath] is a valid evidence attachment:
         *  - the file must exist,
         *  - its size must be under the size limit (in MB) from the preferences, and
         *  - its duration must not exceed 60 seconds.
         *
         * Pass here [filePath] the on-disk path of the file chosen by the user.
         */
        private fun isValidEvidenceFile(filePath: String): Boolean {
            // Obtain video size limit (in MB) from preferences if context is available
            val sizeLimitMb = context?.let { AppPreferences.getInstance(it).videoInputSizeLimit }
            val file = File(filePath)
            val fileExists = file.exists()
            // File size: must not be larger than the limit (in MB)
            val sizeLimitBytes = if (fileExists) file.length() else 0L
            // Sizes are compared in whole megabytes, rounded down: with a limit of 10, a 9.9 MB
            // file gives 9 and passes, while a 10.2 MB file gives 10 and fails. Without a context
            // the limit is null and the file is rejected.
            val sizeOk = fileExists && sizeLimitMb != null && (sizeLimitBytes / (1024 * 1024) < sizeLimitMb)
            // Duration: must not exceed 60 seconds
            val durationOk = videoDurationSeconds(filePath) <= 60
            return sizeOk && durationOk
        }

        /**
         * For a disabled occurrence the challenge text shows the step count for checkable steps or
         * the uncheckable label. For an enabled one, InProgress calls onInputsHidden, which makes
         * the evidence container visible, and any other status calls onInputsShown, which hides
         * it.
         */
        private fun updateStepsLabel(bundle: ChecklistTaskBundle) {
            val expandedState = bundle.task.areStepsCheckable
            val taskState = bundle.isEnabled
            if (!taskState) {
                view?.findViewById<TextView>(R.id.tv_task_detail_challenge)?.apply {
                    text = if (expandedState == true) {
                        getString(R.string.todo_label_checkable, formatStepProgress(bundle.execution?.completedSteps.toString()))
                    } else {
                        getString(R.string.todo_label_uncheckable)
                    }
                }
            } else if (bundle.execution?.status == "InProgress") {
                onInputsHidden()
            } else {
                onInputsShown()
            }
        }

    /**
     * Asks for the camera permission through the helper and runs onGranted from its callback;
     * nothing happens once the helper has been cleared.
     */
    private fun requestCameraPermission(onGranted: () -> Unit) {
        permissionHelper?.requestPermission(
            PermissionRequest.CAMERA_CHECKLIST.permissionInfo,
            PermissionRequester.PermissionCallback { onGranted() },
        )
    }

    /**
     * Registers a one-shot layout listener that compares the attachment items' total width with
     * rv_container to show or hide the scroll arrows.
     */
    private fun setupButtonVisibilityListener() {
        // Add an OnGlobalLayoutListener to the RecyclerView to adjust the visibility of the arrow buttons based on the total width of the RecyclerView
        attachmentRecycler?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val totalWidth = attachmentAdapter?.getTotalWidth() ?: 0
                val containerWidth = view?.findViewById<RelativeLayout>(R.id.rv_container)?.width ?: 0
                if (totalWidth > containerWidth) {
                    // Total width of items exceeds container width, make arrow buttons visible
                    view?.findViewById<ImageButton>(R.id.insp_right_arrow)?.visibility = View.VISIBLE
                    view?.findViewById<ImageButton>(R.id.insp_left_arrow)?.visibility = View.VISIBLE
                } else {
                    // Total width of items fits within container width, hide arrow buttons
                    view?.findViewById<ImageButton>(R.id.insp_right_arrow)?.visibility = View.INVISIBLE
                    view?.findViewById<ImageButton>(R.id.insp_left_arrow)?.visibility = View.INVISIBLE
                }
                // Remove the listener to avoid repeated calls
                attachmentRecycler?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // Remove the listener to avoid repeated calls
                attachmentRecycler?.viewTreeObserver?.removeGlobalOnLayoutListener(this)
            }
        })
    }

    // ── Camera ───────────────────────────────────────────────────────────────

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Same steps as createVideoFile with a JPEG_ prefix and .jpg suffix; currentPhotoPath is
        // set before the file is returned, so the camera result can find it.
        context?.let {
            FileStorage.createDirectories(it, allowVideo)
        }
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val dir = File(context?.let {
            FileStorage.capturedMediaDirPath(it, allowVideo)
        })
        return File.createTempFile("JPEG_${stamp}_", ".jpg", dir)
            .also { currentPhotoPath = it.absolutePath }
    }

    // ── Evidence input delegate callbacks ────────────────────────────────────

        override fun onEvidenceSubmitted(input: TaskInputState?, numberInput: String) {
            // Every evidence callback below follows one path: a value arriving while the
            // occurrence is not InProgress is dropped, otherwise it is logged and handed to
            // submitInput with the matching input type, which applies its own editable-date check.
            if (taskOccurrenceData.value?.execution?.status == "InProgress")
            {
                val logInfo = "User input on number evidence input: $numberInput"
                LogBus.getInstance()?.addLog(logInfo, "Task details", "")
                submitInput(input, numberInput, InputType.NUMBER, null)
            }
        }

        override fun onTimeChanged(input: TaskInputState?, timeInput: String) {
            if (taskOccurrenceData.value?.execution?.status == "InProgress")
            {
                val logInfo = "User input on time evidence input: $timeInput"
                LogBus.getInstance()?.addLog(logInfo, "Task details", "")
                submitInput(input, timeInput, InputType.TIME, null)
            }
        }

        override fun onDateTimeEvidenceChanged(input: TaskInputState?, dateTimeInput: String) {
            if (taskOccurrenceData.value?.execution?.status == "InProgress")
            {
                val logInfo = "User input on datetime evidence input: $dateTimeInput"
                LogBus.getInstance()?.addLog(logInfo, "Task details", "")
                submitInput(input, dateTimeInput, InputType.DATETIME, null)
            }
        }

        override fun onChoiceChanged(input: TaskInputState?, multipleChoiceInput: String, optionIndex: Int) {
            if (taskOccurrenceData.value?.execution?.status == "InProgress")
            {
                val logInfo = "[User input on multiple choice evidence input ID: $multipleChoiceInput]"
                LogBus.getInstance()?.addLog(logInfo, "Task details", "")
                // optionIndex is passed on as choiceListPosition; the text and number callbacks
                // pass null.
                submitInput(input, multipleChoiceInput, InputType.MULTIPLECHOICE, optionIndex)
            }
        }

        override fun onEvidenceChanged(input: TaskInputState?, temperatureInput: String?) {
            if (taskOccurrenceData.value?.execution?.status == "InProgress")
            {
                val logInfo = "User input on temperature evidence input: $temperatureInput"
                LogBus.getInstance()?.addLog(logInfo, "Task details", "")
                // A null temperatureInput reaches submitInput, which then sends nothing.
                submitInput(input, temperatureInput, InputType.TEMPERATURE, null)
            }
        }

    override fun onEvidenceSaved(input: TaskInputState?, longInput: String) {
        if (taskOccurrenceData.value?.execution?.status == "InProgress")
        {
            val logInfo = "User input on long evidence input: $longInput"
            LogBus.getInstance()?.addLog(logInfo, "Task details", "")
            submitInput(input, longInput, InputType.LONGTEXT, null)
        }
    }

    /**
     * Returns the label of the first temperature view (NumberEvidenceView2) whose non-empty text,
     * trimmed, does not parse as a Double: "12,5" fails, while " 12.5 " and "1e3" parse. An empty
     * result means every such value parsed; the scan stops at the first failure.
     */
    fun findInvalidNumericTitle(): String {
        var invalidInputFound = false
        var inputTitle = ""
        val inputEvidenceContainer =
            view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
        if (inputEvidenceContainer != null) {
            var i = 0
            while (i < inputEvidenceContainer.childCount && !invalidInputFound) {
                val inputEvidenceView = inputEvidenceContainer
                    ?.getChildAt(i)
                if (inputEvidenceView is NumberEvidenceView2) {
                    if (inputEvidenceView.evidenceInput.isNotEmpty()) {
                        try {
                            inputEvidenceView.evidenceInput
                                .trim()
                                .toDouble()
                        } catch (e: Exception) {
                            invalidInputFound = true
                            inputTitle = inputEvidenceView.taskReport?.inputMeta?.label ?: ""
                        }
                    }
                }
                i++
            }
        }
        return inputTitle
    }

    /**
     * Records in the view model whether report counts as removed; removeChildInputs passes true
     * and handleChoiceSelection false.
     */
    fun updateReportStatus(report: TaskInputState, removed: Boolean) {
        viewModel.setInputRemoved(report, removed)
    }

    /**
     * True when any input view in the container is required and empty; failing that, true when
     * areRequiredInputsFilled finds the deciding required media input without files.
     */
    fun hasMissingRequiredEvidence(): Boolean {
        val inputEvidenceContainer =
            view?.findViewById<LinearLayout>(R.id.layout_evidence_container)
        if (inputEvidenceContainer != null) {
            var i = 0
            while (i < inputEvidenceContainer.childCount) {
                val inputEvidenceView = inputEvidenceContainer
                    ?.getChildAt(i)
                if (inputEvidenceView is InputEvidenceView) {
                    if (inputEvidenceView.getIsEvidenceRequired() && inputEvidenceView.evidenceInput.isEmpty()) {
                        return true
                    }
                }
                i++
            }
        }
        return !areRequiredInputsFilled()
    }

    /**
     * Accepts an updated bundle only for the task already shown: a different task key, or no
     * current value, leaves everything unchanged. The new value also reaches the observer, so
     * populateTask runs as well while the view is active; the displayed input list is emptied and
     * then rebuilt by refreshEvidenceViews.
     */
    fun setTaskOccurrence(taskOccurrence: ChecklistTaskBundle) {
        if (occurrenceLiveData
                .getValue()?.task?.taskKey != taskOccurrence.task.taskKey) {
            return
        }

        this.occurrenceLiveData.setValue(taskOccurrence)
        inputs = ArrayList<TaskInputState>()

        updateStepsLabel(taskOccurrence)
        refreshEvidenceViews()
    }

    override fun onDateEvidenceChanged(report: TaskInputState?, dateInput: String) {
        if (occurrenceLiveData.getValue()?.execution?.status == "InProgress") {
            LogBus.getInstance()?.addLog("User input on date evidence input: $dateInput", "Task details", "")
            submitInput(report, dateInput, InputType.DATE, null)
        }
    }

    override fun onEvidenceSubmitted2(input: TaskInputState?, evidenceInput: String) {
        if (occurrenceLiveData.getValue()?.execution?.status == "InProgress") {
            LogBus.getInstance()?.addLog("User input on short evidence input: $evidenceInput", "Task details", "")
            submitInput(input, evidenceInput, InputType.SHORTTEXT, null)
        }
    }

    /**
     * Collects the files that came back and stores them on currentInput in one saveEvidence call.
     * Camera results use the file created before the capture; a cancelled capture, or one with no
     * remembered path, stores nothing. Library results come from ImagePicker: each picked video
     * must pass isValidEvidenceFile, rejected ones are counted and reported in one dialog, and
     * photos are taken as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result starts with an empty batch, so paths from an earlier result are not saved
        // again.
        fileKeys.clear()
        // Request codes 1 and 2 are the camera path: the capture went to the file made for it.
        if (requestCode == 1 || requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                mCurrentPhotoPath = currentPhotoPath ?: return
                val message = "Added image/video from camera"
                val details = "[path = $mCurrentPhotoPath]"
                LogBus.getInstance()?.addLog(message, "Task details", details)
                addCurrentPhoto()
                fileKeys.add(mCurrentPhotoPath)
                saveEvidence(fileKeys, currentInput)
            }

        } else {
            var errevd_byMediaIdx = 0
            // ImagePicker.shouldHandle tells whether this result came from the picker started in
            // openLibraryPicker.
            if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
                val images = ImagePicker.getImages(data)
                for (item in images) {
                    // only videos are checked against the storage limit
                    val isValid = if (item.path.mediaTypeOf() == "VIDEO") {
                        isValidEvidenceFile(item.path)
                    } else {
                        true
                    }
                    if (isValid) {
                        mCurrentPhotoPath = item.path.toString()
                        addCurrentPhoto()
                        fileKeys.add(item.path)
                    } else {
                        errevd_byMediaIdx++
                    }
                }
                if (errevd_byMediaIdx != 0) {
                    showVideoSizeError(errevd_byMediaIdx)
                }
            }
            // Also reached for unrelated request codes, where the batch is empty and nothing is
            // saved.
            if (!fileKeys.isEmpty()) {
                val message = "Added medias from library"
                val details = "[number of items is " + fileKeys.size + "]"
                LogBus.getInstance()?.addLog(message, "Task details", details)
                saveEvidence(fileKeys, currentInput)
            }
        }
    }

    /**
     * Handles the views that were given this fragment as click listener; ids not listed here are
     * ignored.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.attachmentEnlarge -> {
                var images = java.util.ArrayList<Attachment>()
                for (attachment in attachments) {
                    if (attachment.type == "image")
                        images.add(attachment)
                }

                if (images.isEmpty())  return
                // The pager's current item indexes the image attachments only, so the opened item
                // is the image shown in the pager.
                val currentAttachment = images[requireView().findViewById<ViewPager>(R.id.attachmentViewPager).currentItem]

                val intent = Intent(requireContext(), MediaModuleMainActivity::class.java)
                val list = java.util.ArrayList<MediaItem>()
                val mediaItem = MediaItem(
                    null, currentAttachment.url, currentAttachment.name, "",
                    "IMAGE", "ONLINE", currentAttachment.type, null
                )
                list.add(mediaItem)
                intent.putParcelableArrayListExtra("MEDIA_ITEMS", list)
                intent.putExtra("MEDIA_STARTING_POSITION", 0)
                intent.putExtra("diskThreshold", density)
                startActivity(intent)
            }
            R.id.assigneTextView, R.id.assigneeLabel -> {
                if (!initialized) {
                    return
                }

                val assignee = requireView().findViewById<TextView>(R.id.assigneeLabel)
                showTooltip(assignee?.text.toString())
            }
            R.id.attachmentPrevious, R.id.btnAttachmentsBack -> {
                // Back scrolls smoothly to the first attachment; forward jumps to the last one
                // without animation.
                attachmentRecycler?.smoothScrollToPosition(0)
            }
            R.id.attachmentNext, R.id.btnAttachmentsForward -> {
                attachmentRecycler?.scrollToPosition(attachments.lastIndex)
            }
            R.id.attachmentClose -> {
                requireView().findViewById<LinearLayout>(R.id.attachmentLayout)?.visibility = View.GONE
                // Rechecks the arrow visibility after the layout has changed.
                setupButtonVisibilityListener()
            }
            R.id.checklistNotExecutableClose -> {
                requireView().findViewById<LinearLayout>((R.id.checklistNotExecutableLayout)).visibility = View.GONE
            }
        }
    }

    /**
     * Saves a single choice answer and, once the view model confirms it, updates which child
     * inputs are shown and rebuilds the evidence views. The scroll position is taken before the
     * rebuild and restored in a posted task, so it applies after the new views are laid out and
     * the list does not jump.
     */
    override fun onChoiceSelected(input: TaskInputState?, singleChoiceInput: String, position: Int, choice: String?) {

        if (occurrenceLiveData.getValue()?.execution?.status == "InProgress") {
            LogBus.getInstance()?.addLog("[User input on single choice evidence input ID: $singleChoiceInput]", "Task details", "")

            // ignore input unless the selected date is selectable
            if(!ChecklistHelper.isDateEditable(viewModel.getCurrentSelectedDate())) {
                return
            }

            submitInput(input, singleChoiceInput, InputType.SINGLECHOICE, position) {

                val scrollContainer = requireView().findViewById<View>(R.id.scrollContainer)
                this.scrollPosition = Pair(scrollContainer.scrollX, scrollContainer.scrollY)

                // A null choice is passed as an empty key; refreshEvidenceViews then rebuilds the
                // displayed list from the occurrence.
                this.handleChoiceSelection(input, choice ?: "")
                this.refreshEvidenceViews()
                scrollContainer.post {
                    requireView()
                        .findViewById<View>(R.id.scrollContainer)
                        .scrollTo(
                            this.scrollPosition.first,
                            this.scrollPosition.second
                        )
                }
            }
        }
    }

    /**
     * Creates the permission helper, the view model and the user DAO. The view model comes from
     * the parent fragment's store when there is a parent, so this fragment and its parent share
     * one ChecklistViewModel; otherwise it is scoped to this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val employeeHealthUseCase: TaskListViewModelFactory =
            requireNotNull(RepositoryProvider.createEmployeeHealthUseCase())
        permissionHelper = PermissionRequester(context, this, null, Utilities.isKioskMode())

        viewModel = ViewModelProvider(parentFragment ?: this, employeeHealthUseCase)
            .get(ChecklistViewModel::class.java)


        if (context != null) {
            val database: AppDatabase = AppDatabase.getAppDatabase(requireContext())
            assigneeSource = database.nomeUsersDao()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_task_detail, container, false)
    }

    /**
     * Removes observers registered with the fragment itself as owner; the one from onViewCreated
     * uses the view lifecycle and goes away with the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        attachmentRecycler = null
        permissionHelper = null
        occurrenceLiveData.removeObservers(this)
    }

    /**
     * Results reach the helper first, so its callbacks run before the default handling.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {

        if (permissionHelper != null) {
            permissionHelper!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Looks up the attachment list, picks the storage location and threshold, wires the click
     * listeners and starts observing the occurrence. The observer is attached last, so the first
     * populateTask finds every field it reads already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachmentRecycler = view.findViewById(R.id.taskAttachmentHolderLayout)
        // Location value 1 turns on allowVideo and selects the sdCardThreshold; any other value
        // uses the internal storage threshold.
        allowVideo = UserDefaultManager.mediaFilesLocation == 1
        density =
            if (allowVideo) UserDefaultManager.sdCardThreshold else UserDefaultManager.internalStorageThreshold
        // initialize the listener
        requireView().findViewById<ImageButton>(R.id.detailsHeaderButton)
            ?.setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.inputsHeaderButton)
            ?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.taskIcon)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.detailsCollapseIcon)
            ?.setOnClickListener { onDetailsCollapseClick(it) }
        requireView().findViewById<ImageView>(R.id.inputEvidenceCollapseIcon)
            ?.setOnClickListener { onInputEvidenceCollapseClick(it) }
        requireView().findViewById<TextView>(R.id.assigneeLabel)?.setOnClickListener(this)
        occurrenceLiveData.observe(viewLifecycleOwner) { bundle -> this.populateTask(bundle) }
    }

    private var scrollOffset = 0f

    private var isEditing = false

    private var isFirstLoad = true

    /**
     * Clears the stored answer of input. Most types get an empty value through submitInput, choice
     * inputs together with their position among the displayed inputs of the same type. Media
     * inputs have each non-removed file removed through addFileEntry, using the stored file's url
     * when the local path is empty.
     */
    fun bindInput(input: TaskInputState?) {

            when (input?.type) {
                "date" -> { submitInput(input, "", InputType.DATE, null) }
                "time" -> { submitInput(input, "", InputType.TIME, null) }
                "date_time" -> { submitInput(input, "", InputType.DATETIME, null) }
                "pictures_videos" -> {

                    val files = inputs?.filter { it.type == "pictures_videos" }?.find {  it == input }

                    if (files != null) {

                        files.inputFiles?.filter { it != null && !it.isRemoved }?.forEach { inputFile ->
                                val filePath = inputFile?.filePath
                                if (!filePath.isNullOrEmpty()) {
                                    if (inputFile != null) filePath?.let { addFileEntry(files, it, inputFile.key) }
                                } else {
                                    files.files?.find { it?.key == inputFile?.fileKey }?.url?.let { fileUrl ->
                                        if (fileUrl?.isNotEmpty() == true)  addFileEntry(files, fileUrl, inputFile?.key ?: "")
                                    }
                                }
                            }
                    }
                }
                "number" -> { submitInput(input, "", InputType.NUMBER, null) }
                "paragraph" -> {
                    submitInput(input, "", InputType.LONGTEXT, null)
                }

                "short_answer" -> { submitInput(input, "", InputType.SHORTTEXT, null) }
                "multiple_choice" -> {

                    val multipleChoiceInputs = inputs?.filter { it.type == "multiple_choice" }
                    // Position among the displayed multiple choice inputs, or -1 when input is not
                    // among them.
                    val councilSelectedIndex = multipleChoiceInputs?.indexOfFirst { it == input }

                    submitInput(
                        input, "", InputType.MULTIPLECHOICE, councilSelectedIndex
                    )
                }
                "single_choice" -> {

                    val singleChoiceInput = inputs?.filter { it.type == "single_choice" }
                    val singleChoiceSelectedIndex =
                        singleChoiceInput?.indexOfFirst { it == input }

                    submitInput(
                        input,
                        "",
                        InputType.SINGLECHOICE,
                        singleChoiceSelectedIndex
                    )
                }
                "temperature" -> { submitInput(input, "", InputType.TEMPERATURE, null) }
            }

    }

    /** The task is not running (not started, skipped or done): its empty state shows, the inputs go. */
    fun onInputsShown() {
        view?.findViewById<View>(R.id.inputEvidenceContainer)?.visibility = View.GONE
    }

    /** The task is running: the empty state goes and its inputs show. */
    fun onInputsHidden() {
        view?.findViewById<View>(R.id.inputEvidenceContainer)?.visibility = View.VISIBLE
    }

    data class MediaData(private val filePath: String, private var localThumbPath: String? = null, private var serverPath: String? = null )
}
