package app.checklist.ui

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapters2.ChecklistAdapter
import app.adapters2.FileListAdapter
import app.checklist.AssignmentUtils
import app.checklist.ChecklistHelper
import app.checklist2.ChecklistState
import app.checklist3.ChecklistTaskBundle
import app.checklist3.ChecklistViewModel
import app.checklist3.TaskInputState
import app.checklist3.TaskReportBundle
import app.logging.LogBus
import app.prepping.UserDefaultManager
import app.report.Attachment
import com.bridabex.subops.R.id as ViewIds
import app.ui.evidence.ImagePreviewDialogFragment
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
import com.bridabex.media.MediaModuleMainActivity
import com.bridabex.subops.R
import im.delight.android.webview.AdvancedWebView
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import media.MediaItem
import permission.PermissionRequester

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

    private var viewModel: ChecklistViewModel? = null
    private var attachmentRecycler: RecyclerView? = null
    private var adapter: ChecklistAdapter? = null
    private var attachmentAdapter: FileListAdapter? = null
    private var listener: TaskMainFragmentListener? = null

    private var taskSteps = ArrayList<TaskStepMetaExec>()
    private var attachments = ArrayList<Attachment>()
    private var permissionHelper: PermissionRequester? = null
    private var isExpanded = true
    private var debugEnabled = SubWayApplication.firstRunDone
    private var capturePending = false


    private var additionalContentItems = ArrayList<TaskReportBundle>()
    private var initialized = false

    /**
     * This is lateinit and is read in populateTask. newInstance assigns it, and reading it before
     * any assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedDate: LocalDate

    private var inputs: List<TaskInputState>? = null


    private var occurrenceLiveData = MutableLiveData<ChecklistTaskBundle>()
    private var scrollPosition: Pair<Int, Int>? = null

    companion object Factory {
        fun newInstance(
            taskOccurrence: ChecklistTaskBundle,
            dateSelected: LocalDate,
            taskMainFragmentListener: TaskMainFragmentListener
        ): TaskDetailFragment {
            val taskDetail = TaskDetailFragment()
            taskDetail.taskOccurrenceData.setValue(taskOccurrence)
            taskDetail.selectedDate = dateSelected
            taskDetail.listener = taskMainFragmentListener
            return taskDetail
        }
    }


    /**
     * Rebinds the whole detail view for one occurrence. It first clears the step views and list,
     * resets the section arrows, hides the media preview and scrolls to the top, so a reused view
     * shows nothing from the previous occurrence. The view lookups are null-safe, so without a
     * view only the listener callback and the non-view work run.
     */
    private fun populateTask(occurrence: ChecklistTaskBundle) {

        // The listener is notified before any view work, so it fires even when the view is not yet
        // created.
        listener?.onTaskStateChanged(occurrence.isEnabled, capturePending)

        val barPastTask = view?.findViewById<LinearLayout>(ViewIds.barPastTask)
        if (barPastTask != null) {
            val instance = ChecklistState.getInstance()
            // The warning bar is hidden if either the shared ChecklistState or this occurrence is
            // enabled. It appears only when both are off, and ChecklistState.getInstance()
            // returning null counts as off.
            if (instance?.isEnabled == true || occurrence.isEnabled) {
                barPastTask.visibility = View.GONE
            } else {
                barPastTask.visibility = View.VISIBLE
                val tvTaskWarning = view?.findViewById<TextView>(ViewIds.tvTaskWarning)
                if (tvTaskWarning != null) {
                    // Only two outcomes differ from the previous-days text: the
                    // before-business-day text on a business day when the opening-time check and
                    // the same-day check both pass, and the past-due text for time-sensitive tasks
                    // whose end-time check passes. Every other path, including non-business days,
                    // falls back to the previous-days text.
                    val warningStr =
                        if (selectedDate.isBefore(LocalDate.now().minusDays(1))) { // previous days
                            getString(R.string.task_due_warning_previous_days)
                        } else if (selectedDate.isAfter(LocalDate.now())) { // future days
                            getString(R.string.checklist_task_past_due_warning_future_days)
                        } else {
                            if (ChecklistHelper.isBusinessDay(selectedDate)) {
                                val openTime = UserDefaultManager.locationOpeningTime
                                if (openTime != null && LocalTime.now()
                                        .isBefore(openTime) && selectedDate == LocalDate.now()
                                ) {
                                    getString(R.string.task_due_warning_before_business_day)
                                } else if (UserDefaultManager.isTasksTimeSensitive) {
                                    // A missing timeLimit or endTime skips the past-due text and
                                    // uses the previous-days fallback.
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

        val stepsLinearLayout = view?.findViewById<LinearLayout>(ViewIds.stepsLayout)
        stepsLinearLayout?.removeAllViews()
        taskSteps.clear()
        adapter?.notifyDataSetChanged()
        val toDoLabelArrow = view?.findViewById<ImageView>(ViewIds.toDoLabelArrow)
        // The click handlers flip these arrows between 0f and 90f, so setting 90f here puts every
        // section back in the same starting state on each populate.
        toDoLabelArrow?.rotation = 90f

        val attachmentsArrow = view?.findViewById<ImageView>(ViewIds.attachmentsArrow)
        attachmentsArrow?.rotation = 90f

        // html expand button
        val btnHtmlDescriptionToggle = view?.findViewById<ImageView>(ViewIds.btnHtmlDescriptionCollapseToggle)
        btnHtmlDescriptionToggle?.rotation = 90f

        // notes details button
        val btnNotesExpand = view?.findViewById<ImageView>(ViewIds.btnNotesExpand)
        btnNotesExpand?.rotation = 90f


        view?.findViewById<LinearLayout?>(ViewIds.mediaPreviewLayout)?.visibility = View.GONE


        toggleDetailsVisibility()

        view?.findViewById<View>(ViewIds.taskDetailsScroll)?.scrollTo(0, 0)

        //update steps label
        val stepsState = occurrence.task.areStepsCheckable
        // areStepsCheckable is a nullable Boolean, and null is handled like false, giving the
        // read-only step list.
        if (stepsState == true) {

            val todoLabel = view?.findViewById<TextView>(ViewIds.todoLabel)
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
            val todoLabel = view?.findViewById<TextView>(ViewIds.todoLabel)
            todoLabel?.text = getString(R.string.todo_label_uncheckable)

        }

        bindTaskDetails(occurrence)

        updateStepsLabel(occurrence)


        // html description show/hide
        if (occurrence.isFromAdvancedChecklist) {
            val htmlList = occurrence.additionalContent
            if (htmlList != null && !htmlList.title.isNullOrEmpty() && !htmlList.htmlDescription.isNullOrEmpty()) {
                showHtmlSection(htmlList.htmlDescription ?: "", htmlList)

                val htmlDescriptionToggle = view?.findViewById<ImageView>(ViewIds.btnHtmlDescriptionCollapseToggle)
                // setOnClickListener keeps a single listener, so each populate replaces the toggle
                // handler from the previous occurrence instead of stacking handlers.
                htmlDescriptionToggle?.setOnClickListener {
                    LogBus.getInstance()
                        ?.addLog(
                            "Click on the collapse on HTML section button was clicked [btnHtmlDescriptionCollapseToggle]",
                            "Task details",
                            ""
                        )

                    val rotation = view?.findViewById<ImageView>(ViewIds.btnHtmlDescriptionCollapseToggle)
                    rotation?.rotation = if (rotation?.rotation == 0f) 90f else 0f

                    showHtmlSection(
                        htmlList.htmlDescription ?: "",
                        htmlList
                    )
                }
            } else {
                view?.findViewById<LinearLayout?>(ViewIds.htmlDescriptionLayout)?.visibility = View.GONE
                view?.findViewById<AdvancedWebView?>(ViewIds.htmlDescriptionWebView)?.visibility = View.GONE
                view?.findViewById<ImageView?>(ViewIds.btnHtmlDescriptionCollapseToggle)?.visibility = View.GONE
            }
        } else {
            val htmlDescription = occurrence.task.htmlDescription
            // Only null hides the section here, so an empty htmlDescription still calls
            // showHtmlSection.
            if (htmlDescription != null) {
                showHtmlSection(
                    htmlDescription,
                    occurrence.additionalContent
                )
                val htmlDescriptionToggle = view?.findViewById<ImageView>(ViewIds.btnHtmlDescriptionCollapseToggle)
                htmlDescriptionToggle?.setOnClickListener {

                    LogBus.getInstance()
                        ?.addLog(
                            "Click on the collapse on HTML section button was clicked [btnHtmlDescriptionCollapseToggle]",
                            "Task details",
                            ""
                        )

                    val rotation = view?.findViewById<ImageView>(ViewIds.btnHtmlDescriptionCollapseToggle)
                    rotation?.rotation = if (rotation?.rotation == 0f) 90f else 0f
                    showHtmlSection(
                        htmlDescription,
                        null
                    )
                }
            } else {
                view?.findViewById<LinearLayout?>(ViewIds.htmlDescriptionLayout)?.visibility = View.GONE
                view?.findViewById<AdvancedWebView?>(ViewIds.htmlDescriptionWebView)?.visibility = View.GONE
                view?.findViewById<ImageView?>(ViewIds.btnHtmlDescriptionCollapseToggle)?.visibility = View.GONE
            }
        }


        updateAttachments(occurrence.files)

        // updateAttachments must run first, because this check and the adapter both read the
        // attachments list it fills. The adapter and the back/forward buttons are wired only when
        // there is at least one attachment.
        if (attachments.isNotEmpty()) {
            view?.findViewById<ImageButton>(ViewIds.btnAttachmentsForward)?.setOnClickListener(this)
            view?.findViewById<ImageButton>(ViewIds.btnAttachmentsBack)?.setOnClickListener(this)

            attachmentAdapter = FileListAdapter(
                attachments, context,
                object : FileListAdapter.OnFileClickListener {
                    override fun onFileClick(attachment: Attachment?, position: Int) {

                        LogBus.getInstance()?.addLog(
                            "Opening attachment ${attachment?.type} named ${attachments[position].name}",
                            "Task details",
                            ""
                        )

                        // Types are matched as exact lowercase strings. Any attachment type other
                        // than pdf, image or video does nothing when tapped.
                        if (attachment?.type == "pdf") {
                            val intent =
                                Intent(requireContext(), MediaModuleMainActivity::class.java)

                            // The viewer receives a single-item list holding only the tapped
                            // attachment.
                            val arrayList = ArrayList<MediaItem>()
                            arrayList.add(
                                MediaItem(
                                    name = attachments[position].name,
                                    url = attachments[position].location,
                                    description = "",
                                    mediaType = "PDF",
                                    source = "ONLINE",
                                    fileType = attachments[position].type
                                )
                            )

                            intent.putParcelableArrayListExtra(
                                "MEDIA_ITEMS",
                                arrayList
                            )
                            intent.putExtra("MEDIA_STARTING_POSITION", position)
                            intent.putExtra("diskThreshold", getPageWidth())

                            startActivity(intent)
                        } else if (attachment?.type == "image") {
                            // media preview
                            val imageList = attachments.filterTo(ArrayList<Attachment>()) {
                                it.type == "image"
                            }

                            if (imageList.isNotEmpty()) {
                                if (isDebugEnabled) {
                                    requireView().findViewById<ViewPager>(ViewIds.mediaViewPager)
                                        .setCurrentItem(imageList.indexOf(attachment), true)
                                    requireView().findViewById<LinearLayout>(ViewIds.mediaPreviewLayout).visibility =
                                        View.VISIBLE
                                    refreshMediaView()
                                } else {
                                    val index = imageList.indexOf(attachments[position])
                                    if (index != -1)
                                        ImagePreviewDialogFragment(
                                            imageList,
                                            index,
                                            getPageWidth(),
                                            attachments
                                        )
                                            .show(childFragmentManager, "")

                                }
                            }
                        } else if (attachment?.type == "video") {

                            val intent =
                                Intent(requireContext(), MediaModuleMainActivity::class.java)

                            val arrayList = ArrayList<MediaItem>()
                            arrayList.add(
                                MediaItem(
                                    name = attachments[position].name,
                                    url = attachments[position].location,
                                    description = "",
                                    mediaType = "VIDEO",
                                    source = "ONLINE",
                                    fileType = attachments[position].type
                                )
                            )

                            intent.putParcelableArrayListExtra(
                                "MEDIA_ITEMS",
                                arrayList
                            )
                            intent.putExtra("MEDIA_STARTING_POSITION", position)
                            intent.putExtra("diskThreshold", getPageWidth())

                            startActivity(intent)
                        }
                    }
                }
            )

            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            attachmentRecycler?.layoutManager = layoutManager
            attachmentRecycler?.adapter =
                attachmentAdapter
        }


        // get data of task to complete
        val historicTaskSteps = occurrence.steps
        val toDoLabelLayout = view?.findViewById<LinearLayout>(ViewIds.toDoLabelLayout)
        // The handler captures stepsState and historicTaskSteps from this populate call, so
        // toggling rebuilds the steps of this occurrence with the same checkable mode.
        toDoLabelLayout?.setOnClickListener {
            LogBus.getInstance()
                ?.addLog(
                    "Click on the collapse on steps section button was clicked [toDoLabelLayout] ",
                    "Task details",
                    ""
                )


            val rotation = view?.findViewById<ImageView?>(ViewIds.toDoLabelArrow)
            rotation?.rotation = if (rotation?.rotation == 0f) 90f else 0f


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


        // Assignments are matched against the string form of selectedDate.T().
        val taskAssignmentDateString = selectedDate.T().toString()
        val userChecklistTasks = occurrenceLiveData.value?.userAssignments?.let {
            AssignmentUtils.filterByDate(
                it, taskAssignmentDateString
            )
        }

        // Assignments are read from occurrenceLiveData, not from the occurrence argument, so they
        // reflect whatever value it holds at this point. initialized is true only when at least
        // one assignment matches the date. Null assignments or no match leave it false.
        initialized = !(userChecklistTasks == null || userChecklistTasks.isEmpty())
    }
}
