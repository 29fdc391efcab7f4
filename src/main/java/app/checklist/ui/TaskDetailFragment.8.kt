package app.checklist.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapters2.FileListAdapter
import app.checklist.ChecklistHelper
import app.checklist.InputType
import app.checklist.mediaTypeOf
import app.checklist3.ChecklistTaskBundle
import app.checklist3.ChecklistViewModel
import app.checklist3.EmployeeHealthUseCase
import app.checklist3.TaskInputState
import app.logging.LogBus
import app.prepping.UserDefaultManager
import app.report.Attachment
import app.roles.NomeUserDao
import com.bridabex.subops.R.id as ViewIds
import app.util4.RepositoryProvider
import app.util4.Utilities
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
import com.bridabex.goops.database.AppDatabase
import com.bridabex.media.MediaModuleMainActivity
import com.bridabex.subops.R
import org.threeten.bp.LocalDate
import media.MediaItem
import permission.PermissionRequester
import com.esafirm.imagepicker.features.ImagePicker

/**
 * Shows one task occurrence and receives every evidence view callback. It turns that input into
 * submissions through ChecklistViewModel.
 */
class TaskDetailFragment : Fragment(), DateEvidenceView.DateEvidenceViewListener,
    ShortEvidenceView.ShortEvidenceListener, EvidenceInputView.EvidenceViewListener,
    NumberEvidenceView.NumberEvidenceListener, DateTimeEvidenceView.DateTimeEvidenceViewListener,
    TimeEvidenceView.TimeChangeListener, SingleChoiceEvidenceView.SingleChoiceListener,
    MultipleChoiceEvidenceView.MultipleChoiceListener, NumberEvidenceView2.EvidenceChangeListener,
    View.OnClickListener {

    private var currentInput: TaskInputState? = null
    private lateinit var viewModel: ChecklistViewModel
    private var assigneeSource: NomeUserDao? = null
    private var initialized = false
    private var isExpanded = true
    private var fileKeys: ArrayList<String> = ArrayList()
    /**
     * Holds the storage threshold picked in onViewCreated. It is sent to the media viewer as
     * "diskThreshold".
     */
    private var density = 0f
    private var allowVideo = false
    private var inputs: List<TaskInputState>? = null

    companion object {
        fun newInstance(
            taskOccurrence: ChecklistTaskBundle,
            dateSelected: LocalDate,
            taskMainFragmentListener: TaskMainFragmentListener
        ): TaskDetailFragment {
            val taskDetailFragment = TaskDetailFragment()
            taskDetailFragment.getTaskOccurrenceData().setValue(taskOccurrence)
            taskDetailFragment.setSelectedDate(dateSelected)
            taskDetailFragment.setListener(taskMainFragmentListener)
            return taskDetailFragment
        }
    }

    private val occurrenceLiveData = MutableLiveData<ChecklistTaskBundle>()

    private val taskSteps = java.util.ArrayList<TaskStepMetaExec>()

    private val attachments = java.util.ArrayList<Attachment>()

    private var attachmentRecycler: RecyclerView? = null
    private var permissionHelper: PermissionRequester? = null
    private lateinit var mCurrentPhotoPath: String
    private var attachmentAdapter: FileListAdapter? = null

    /**
     * Returns the title of the first NumberEvidenceView2 whose trimmed, non-empty text does not
     * parse as a Double. For example, "12,5" fails and " 3.0 " passes. Empty fields are skipped.
     * It returns "" when everything parses or the view is gone.
     */
    fun findInvalidNumericTitle(): String {
        var invalidInputFound = false
        var inputTitle = ""
        val inputEvidenceContainer =
            view?.findViewById<LinearLayout>(ViewIds.inputEvidenceContainer)
        if (inputEvidenceContainer != null) {
            var i = 0
            while (i < inputEvidenceContainer.childCount && !invalidInputFound) {
                val inputEvidenceView = inputEvidenceContainer
                    ?.getChildAt(i)
                if (inputEvidenceView is NumberEvidenceView2) {
                    if (inputEvidenceView.getEvidenceInput().isNotEmpty()) {
                        try {
                            inputEvidenceView.getEvidenceInput()
                                .trim()
                                .toDouble()
                        } catch (e: Exception) {
                            invalidInputFound = true
                            inputTitle = inputEvidenceView.getInputTitle()
                        }
                    }
                }
                i++
            }
        }
        return inputTitle
    }

    fun updateReportStatus(report: TaskInputState, removed: Boolean) {
        viewModel.setInputRemoved(report, removed)
    }

    /**
     * Stops at the first required view with empty input. It falls through to
     * areRequiredInputsFilled, which is the only check when there is no view.
     */
    fun hasMissingRequiredEvidence(): Boolean {
        val inputEvidenceContainer =
            view?.findViewById<LinearLayout>(ViewIds.inputEvidenceContainer)
        if (inputEvidenceContainer != null) {
            var i = 0
            while (i < inputEvidenceContainer.childCount) {
                val inputEvidenceView = inputEvidenceContainer
                    ?.getChildAt(i)
                if (inputEvidenceView is InputEvidenceView) {
                    if (inputEvidenceView.getIsEvidenceRequired() && inputEvidenceView.getEvidenceInput().isEmpty()) {
                        return true
                    }
                }
                i++
            }
        }
        return !areRequiredInputsFilled()
    }

    /**
     * A bundle is applied only if it has the same task key as the one already held. When nothing
     * is held yet, the key comparison fails, so this never loads the first bundle. That has to
     * come through newInstance.
     */
    fun setTaskOccurrence(taskOccurrence: ChecklistTaskBundle) {
        if (occurrenceLiveData
                .getValue()?.task?.taskKey != taskOccurrence.task.taskKey) {
            return
        }

        this.occurrenceLiveData.setValue(taskOccurrence)
        // Replaced with an empty list before the evidence views are rebuilt from the new bundle.
        inputs = ArrayList<TaskInputState>()

        updateStepsLabel(taskOccurrence)
        refreshEvidenceViews()
    }

    override fun onDateEvidenceChanged(report: TaskInputState?, dateInput: String) {
        // Date input is accepted only while the execution status is exactly "InProgress".
        // Otherwise it is dropped without notice.
        if (occurrenceLiveData.getValue()?.execution?.status == "InProgress") {
            LogBus.getInstance()?.addLog("User input on date evidence input: $dateInput", "Task details", "")
            submitInput(report, dateInput, InputType.DATE, null)
        }
    }

    override fun onEvidenceSubmitted2(input: TaskInputState?, evidenceInput: String) {
        // Same "InProgress" gate as date input.
        if (occurrenceLiveData.getValue()?.execution?.status == "InProgress") {
            LogBus.getInstance()?.addLog("User input on short evidence input: $evidenceInput", "Task details", "")
            submitInput(input, evidenceInput, InputType.SHORTTEXT, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cleared on every result, so only files from this result are passed to saveEvidence.
        fileKeys.clear()
        // Request codes 1 and 2 are the camera path. mCurrentPhotoPath must have been set before
        // the capture was launched, or reading the lateinit throws.
        if (requestCode == 1 || requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                val message = "Added image/video from camera"
                val details = "[path = $mCurrentPhotoPath]"
                LogBus.getInstance()?.addLog(message, "Task details", details)
                addCurrentPhoto()
                fileKeys.add(mCurrentPhotoPath)
                saveEvidence(fileKeys, currentInput)
            }

        } else {
            // Counts rejected videos so that one error reports them all. For example, two
            // oversized videos out of five picked gives a single error with 2 and three saved
            // items.
            var errevd_byMediaIdx = 0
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
            // Nothing is saved when the picker returns nothing or every item was rejected.
            if (!fileKeys.isEmpty()) {
                val message = "Added medias from library"
                val details = "[number of items is " + fileKeys.size + "]"
                LogBus.getInstance()?.addLog(message, "Task details", details)
                saveEvidence(fileKeys, currentInput)
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.attachmentEnlarge -> {
                var images = java.util.ArrayList<Attachment>()
                for (attachment in attachments) {
                    if (attachment.type == "image")
                        images.add(attachment)
                }

                if (images.isEmpty())  return
                // The pager position is used as an index into the image-only list. The pager must
                // therefore show the same images in the same order, or this picks the wrong item
                // or goes out of range.
                val currentAttachment = images[requireView().findViewById<ViewPager>(ViewIds.attachmentViewPager).currentItem]

                val intent = Intent(requireContext(), MediaModuleMainActivity::class.java)
                val list = java.util.ArrayList<MediaItem>()
                // Only the current image is sent, so the viewer always starts at position 0.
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
            R.id.assigneTextView -> {
                // Ignored until initialized is set, so no tooltip shows for a label that has not
                // been filled.
                if (!initialized) {
                    return
                }

                val assignee = requireView().findViewById<TextView>(ViewIds.assigneeLabel)
                showTooltip(assignee?.text.toString())
            }
            R.id.attachmentPrevious -> {
                // Previous jumps to the first attachment, not one step back.
                attachmentRecycler?.w1(0)
            }
            R.id.attachmentNext -> {
                // Next jumps to the last attachment.
                attachmentRecycler?.o1(attachments.lastIndex)
            }
            R.id.attachmentClose -> {
                requireView().findViewById<LinearLayout>(ViewIds.attachmentLayout)?.visibility = View.GONE
                // Hiding the attachment panel changes the layout, so button visibility is set up
                // again.
                setupButtonVisibilityListener()
            }
            R.id.checklistNotExecutableClose -> {
                requireView().findViewById<LinearLayout>((ViewIds.checklistNotExecutableLayout)).visibility = View.GONE
            }
        }
    }

    override fun onChoiceSelected(input: TaskInputState?, singleChoiceInput: String, position: Int, choice: String?) {

        if (occurrenceLiveData.getValue()?.execution?.status == "InProgress") {
            LogBus.getInstance()?.addLog("[User input on single choice evidence input ID: $singleChoiceInput]", "Task details", "")

            // ignore input unless the selected date is selectable
            if(!ChecklistHelper.isSelectableDate(viewModel.getCurrentSelectedDate())) {
                return
            }

            // The callback keeps the scroll offset across the reload. It saves it, rebuilds the
            // inputs, and posts the restore so it runs after the rebuilt views have been laid out.
            submitInput(input, singleChoiceInput, InputType.SINGLECHOICE, position) {

                val scrollContainer = requireView().findViewById<View>(ViewIds.scrollContainer)
                this.setScrollPosition(Pair(scrollContainer.scrollX, scrollContainer.scrollY))

                this.onReportInput(input, choice)
                this.reloadTaskInputs()
                scrollContainer.post {
                    requireView()
                        .findViewById<View>(ViewIds.scrollContainer)
                        .scrollTo(
                            this.getScrollPosition().first,
                            this.getScrollPosition().second
                        )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val employeeHealthUseCase: EmployeeHealthUseCase =
            RepositoryProvider.createEmployeeHealthUseCase()
        // Kiosk mode is passed in when the requester is built, so a later change of mode does not
        // affect this instance.
        permissionHelper = PermissionRequester(context, this, null, Utilities.isKioskMode())

        // Scoped to the parent fragment when there is one, so sibling fragments under that parent
        // get the same ChecklistViewModel instance. Otherwise it is scoped to this fragment.
        viewModel = ViewModelProvider(parentFragment ?: this, employeeHealthUseCase)
            .get(ChecklistViewModel::class.java)


        // The DAO is fetched only while a context is available. Otherwise assigneeSource stays
        // null.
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

    override fun onDestroy() {
        super.onDestroy()
        // References are released so the destroyed fragment does not keep the recycler or the
        // requester.
        attachmentRecycler = null
        permissionHelper = null
        occurrenceLiveData.removeObservers(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {

        // Results that arrive after onDestroy has cleared the helper go only to the superclass.
        if (permissionHelper != null) {
            permissionHelper!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachmentRecycler = view.findViewById(R.id.taskAttachmentHolderLayout)
        // Media location 1 turns on video and selects the SD card threshold. Any other value uses
        // the internal storage threshold.
        allowVideo = UserDefaultManager.getMediaFilesLocation() == 1
        density =
            if (allowVideo) UserDefaultManager.getSdCardThreshold() else UserDefaultManager.getInternalStorageThreshold()
        // initialize the listener
        requireView().findViewById<ImageButton>(ViewIds.detailsHeaderButton)
            ?.setOnClickListener(this)
        requireView().findViewById<ImageButton>(ViewIds.inputsHeaderButton)
            ?.setOnClickListener(this)
        requireView().findViewById<ImageView>(ViewIds.taskIcon)?.setOnClickListener(this)
        requireView().findViewById<ImageView>(ViewIds.detailsCollapseIcon)
            ?.setOnClickListener { onDetailsCollapseClick(it) }
        requireView().findViewById<ImageView>(ViewIds.inputEvidenceCollapseIcon)
            ?.setOnClickListener { onInputEvidenceCollapseClick(it) }
        requireView().findViewById<TextView>(ViewIds.assigneeLabel)?.setOnClickListener(this)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even if the
        // fragment lives on.
        occurrenceLiveData.observe(viewLifecycleOwner) { bundle -> this.onTaskOccurrenceChanged(bundle) }
    }
}
