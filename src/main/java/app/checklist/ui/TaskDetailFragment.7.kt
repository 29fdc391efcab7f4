package app.checklist.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.checklist.AssignmentUtils
import app.checklist.InputType
import app.checklist.removeDashes
import app.checklist3.ChecklistTaskBundle
import app.checklist3.TaskInputState
import app.checklist3.TaskReportBundle
import app.logging.LogBus
import app.media2.FileStorage
import app.preferences.AppPreferences
import app.roles.NomeUserDao
import app.ui.PermissionRequest
import app.util4.Utilities
import com.bridabex.checklist.ui.views.inputEvidenceViews.DateEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.DateTimeEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.EvidenceInputView
import com.bridabex.checklist.ui.views.inputEvidenceViews.MultipleChoiceEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.NumberEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.NumberEvidenceView2
import com.bridabex.checklist.ui.views.inputEvidenceViews.ShortEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.SingleChoiceEvidenceView
import com.bridabex.checklist.ui.views.inputEvidenceViews.TimeEvidenceView
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.LocalDate
import permission.PermissionRequester

/**
 * Receives the callbacks of each evidence input view and forwards every value to
 * handleEvidenceInput, tagged with the matching InputType.
 */
class TaskDetailFragment : Fragment(), DateEvidenceView.DateEvidenceViewListener, ShortEvidenceView.ShortEvidenceListener,
    EvidenceInputView.EvidenceViewListener, NumberEvidenceView.NumberEvidenceListener, DateTimeEvidenceView.DateTimeEvidenceViewListener,
    TimeEvidenceView.TimeChangeListener,
    SingleChoiceEvidenceView.SingleChoiceListener, MultipleChoiceEvidenceView.MultipleChoiceEvidenceViewListener, NumberEvidenceView2.EvidenceChangeListener,
    View.OnClickListener {

        private var listener: TaskMainFragmentListener? = null
        private var selectedDate: LocalDate? = null
        private var initialized = false
        /**
         * Read once when the fragment is constructed; later changes to
         * SubWayApplication.firstRunDone are not picked up.
         */
        var debugEnabled = SubWayApplication.firstRunDone
            private set
        private var inputs: List<TaskInputState>? = null
        private var attachmentRecycler: RecyclerView? = null
        private val additionalContentItems = ArrayList<TaskReportBundle>()
        val taskOccurrenceData = MutableLiveData<ChecklistTaskBundle>()

        private var assigneeSource: NomeUserDao? = null

        private var permissionHelper: PermissionRequester? = null
        private var currentInput: TaskInputState? = null
        private var allowVideo = false
        private var currentPhotoPath: String? = null
        fun setCurrentInput(input: TaskInputState?) {
            currentInput = input
        }
        fun setInputs(inputs: List<TaskInputState>?) {
            this.inputs = inputs
        }
        var capturePending = false

    companion object {
        /**
         * selectedDate must be set here, because bindTaskDetails dereferences it with !! whenever
         * the task has assignments.
         */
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
            // Only users with a non-empty storeNumber can be matched. For type 2 users whose id is
            // not already a UUID, keyDash holds Utilities.formatUuid of the id; for every other
            // user it is the id itself.
            val keyUsers = assigneeSource?.allUserIds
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
            // Day names are compared by exact string match against the comma-separated link.days,
            // so an entry with surrounding spaces never matches.
            val currentDay = selectedDate!!.dayOfWeek().toString()
            val realDay = LocalDate.today()
            val users = ArrayList<String>()
            for (link in assignments) {
                if (link.days.split(",").contains(currentDay)) {
                    var nomeUser: NomeUser? = null
                    if (keyUsers != null) {
                        var i = 0
                        while (i < keyUsers.size) {
                            val user = keyUsers[i]
                            // A link matches when either the id or keyDash equals userKey, with or
                            // without dashes. Removed users are still shown for dates before today
                            // but never for today or later.
                            if ((user.getId() == link.userKey || user.getId() == removeDashes(link.userKey)
                                        || user.keyDash == link.userKey
                                        || user.keyDash == removeDashes(link.userKey))
                                && (selectedDate!! < realDay || !user.isRemoved)
                            ) {
                                nomeUser = user
                                break
                            }
                            i++
                        }
                    }
                    // Links whose user cannot be found are skipped silently. If none resolve,
                    // infoText stays empty and the anonymous label is shown.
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
            // One visible line per newline-separated part of the name, e.g. "Open\nClose" gives 2.
            maxLines = checklist.name.split('\n').size
        }
    }

    /**
     * Returns true when there are no required inputs at all. An attachment counts only when both
     * filePath and fileKey are non-empty.
     */
    private fun areRequiredInputsFilled(): Boolean {
        var required = true
        for (input in additionalContentItems) {
            // Only required inputs change the result; the last required input decides it
            if (input.taskReport?.inputMeta?.isRequired == true) {
                var isFilledForInput = false
                val filePaths = input.getFilePaths()
                for (filePath in filePaths) {
                    if (filePath.filePath.isNotEmpty() && filePath.fileKey.isNotEmpty()) {
                        isFilledForInput = true
                        break
                    }
                }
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
            // Without a context the size limit is null and the file is always rejected.
            val file = File(filePath)
            val fileExists = file.exists()
            // File size: must not be larger than the limit (in MB)
            val sizeLimitBytes = if (fileExists) file.length() else 0L
            // The size is truncated to whole MB before comparing, e.g. a 5.9 MB file counts as 5
            // and passes a limit of 6. A file of exactly the limit fails.
            val sizeOk = fileExists && sizeLimitMb != null && (sizeLimitBytes / (1024 * 1024) < sizeLimitMb)
            // Duration: must not exceed 60 seconds
            val durationOk = videoDurationSeconds(filePath) <= 60
            return sizeOk && durationOk
        }

        /**
         * A disabled task shows the step label, with progress only when areStepsCheckable is true
         * (null counts as false). An enabled task toggles the empty state on whether execution is
         * "InProgress".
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
                onEmptyStateHidden()
            } else {
                onEmptyStateShown()
            }
        }

    /**
     * Does nothing if permissionHelper is null, and onGranted runs only from the callback.
     */
    private fun requestCameraPermission(onGranted: () -> Unit) {
        permissionHelper?.requestPermission(
            PermissionRequest.CAMERA_CHECKLIST.getPermissionInfo(),
            CameraPermissionCallback(onGranted),
        )
    }

    private fun setupButtonVisibilityListener() {
        // Add an OnGlobalLayoutListener to the RecyclerView to adjust the visibility of the arrow buttons based on the total width of the RecyclerView
        attachmentRecycler?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A missing adapter or container counts as width 0, so the arrows stay hidden
                // unless the items are wider than the container.
                val totalWidth = attachmentAdapter?.totalWidth ?: 0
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
        context?.let {
            // The directory is prepared first because File.createTempFile throws IOException when
            // dir does not exist.
            FileStorage.prepareDirectory(it, allowVideo)
        }
        // Locale.US keeps the timestamp in ASCII digits whatever the device locale. createTempFile
        // adds its own random part, so two captures in the same second still get distinct names.
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val dir = File(context?.let {
            FileStorage.directoryPath(it, allowVideo)
        })
        // The absolute path is kept in currentPhotoPath so it can be used once the capture
        // returns.
        return File.createTempFile("JPEG_${stamp}_", ".jpg", dir)
            .also { currentPhotoPath = it.absolutePath }
    }

    // ── Evidence input delegate callbacks ────────────────────────────────────

        override fun onEvidenceSubmitted(input: TaskInputState?, numberInput: String) {
            // Evidence is accepted only while the execution status is exactly "InProgress". In any
            // other state the value is dropped without being logged.
            if (taskOccurrenceData.value?.execution?.status == "InProgress")
            {
                val logInfo = "User input on number evidence input: $numberInput"
                LogBus.getInstance()?.addLog(logInfo, "Task details", "")
                handleEvidenceInput(input, numberInput, InputType.NUMBER, null)
            }
        }

        override fun onTimeChanged(input: TaskInputState?, timeInput: String) {
            if (taskOccurrenceData.value?.execution?.status == "InProgress")
            {
                val logInfo = "User input on time evidence input: $timeInput"
                LogBus.getInstance()?.addLog(logInfo, "Task details", "")
                handleEvidenceInput(input, timeInput, InputType.TIME, null)
            }
        }

        override fun onDateTimeEvidenceChanged(input: TaskInputState?, dateTimeInput: String) {
            if (taskOccurrenceData.value?.execution?.status == "InProgress")
            {
                val logInfo = "User input on datetime evidence input: $dateTimeInput"
                LogBus.getInstance()?.addLog(logInfo, "Task details", "")
                handleEvidenceInput(input, dateTimeInput, InputType.DATETIME, null)
            }
        }

        /**
         * Only multiple choice input passes an option index; every other input type passes null.
         */
        override fun onMultipleChoiceInput(input: TaskInputState?, multipleChoiceInput: String, optionIndex: Int) {
            if (taskOccurrenceData.value?.execution?.status == "InProgress")
            {
                val logInfo = "[User input on multiple choice evidence input ID: $multipleChoiceInput]"
                LogBus.getInstance()?.addLog(logInfo, "Task details", "")
                handleEvidenceInput(input, multipleChoiceInput, InputType.MULTIPLECHOICE, optionIndex)
            }
        }

        /**
         * Values from this callback are always handled as InputType.TEMPERATURE.
         */
        override fun onEvidenceChanged(input: TaskInputState?, temperatureInput: String) {
            if (taskOccurrenceData.value?.execution?.status == "InProgress")
            {
                val logInfo = "User input on temperature evidence input: $temperatureInput"
                LogBus.getInstance()?.addLog(logInfo, "Task details", "")
                handleEvidenceInput(input, temperatureInput, InputType.TEMPERATURE, null)
            }
        }

    override fun onEvidenceSaved(input: TaskInputState?, longInput: String) {
        if (taskOccurrenceData.value?.execution?.status == "InProgress")
        {
            val logInfo = "User input on long evidence input: $longInput"
            LogBus.getInstance()?.addLog(logInfo, "Task details", "")
            handleEvidenceInput(input, longInput, InputType.LONGTEXT, null)
        }
    }
}
