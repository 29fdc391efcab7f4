/*
 * Feeds a RecyclerView of task occurrences and draws every row either as a read-only status row or
 * as a selectable edit-mode row, depending on whether the shared ChecklistState singleton reports
 * enabled. The adapter owns the list, one "selectedOccurrence" used by normal rows, and a map of
 * edit-mode selections keyed by buildOccurrenceKey. Both view holders read and change this state
 * and then call notifyDataSetChanged so all visible rows rebind. Taps copy the chosen task key and
 * start time into ChecklistState and notify TaskMainFragmentListener. The host replaces data or
 * display mode through updateTasks, setCompactRows and setHideDetails, and due labels compare the
 * currentDate passed to updateTasks with today.
 */
package app.adapters2

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.checklist.AssignmentUtils
import app.checklist.ChecklistHelper
import app.checklist.formatLocalTime
import app.checklist.formatShortDate
import app.checklist.startTimeOf
import app.checklist.startTimeString
import app.checklist.startTimeText
import app.checklist2.ChecklistModule
import app.checklist2.ChecklistState
import app.checklist3.ChecklistTaskBundle
import app.locale.LocaleManager
import app.prepping.UserDefaultManager
import app.checklist.ui.HeaderViewProvider
import app.checklist.ui.TaskMainFragmentListener
import app.util4.BrandFlags
import com.bridabex.checklist.persistence.database.entity.TaskUserAssignmentAssoc
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.subops.R
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/**
 * Adapter shared by both row kinds. When storeTimeZone is null, completed rows show the completer
 * without a time. isTablet decides which layout-params type the status indicator is cast to and
 * whether the phone-only visibility and height helpers run.
 */
class TaskOccurrenceAdapter(
    val context: Context,
    val activity: Activity?,
    taskOccurrenceList: MutableList<ChecklistTaskBundle>,
    val storeTimeZone: ZoneId?,
    val isTablet: Boolean,
    val taskListFragmentListener: HeaderViewProvider,
    val taskMainFragmentListener: TaskMainFragmentListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two values returned by getItemViewType, which onCreateViewHolder maps to the normal and
     * edit-mode row layouts.
     */
    private val normalViewType = 0
    private val editModeViewType = 1

    /**
     * The setter is private, so the list is replaced only through updateTasks, which also
     * refreshes all rows.
     */
    var taskOccurrenceList: MutableList<ChecklistTaskBundle> = taskOccurrenceList
        private set

    /**
     * Compared with == in bind and indexOf, so the equals of ChecklistTaskBundle decides which row
     * counts as selected. It survives updateTasks, so it may refer to an occurrence no longer in
     * the list.
     */
    var selectedOccurrence: ChecklistTaskBundle? = null
    /**
     * Keys come from buildOccurrenceKey. With the ops checklist, two occurrences of one task at
     * different start times are separate entries; otherwise they share a key and the later put
     * replaces the earlier one.
     */
    private val selectedTaskOccurrencesEditMode = HashMap<String, ChecklistTaskBundle>()
    /**
     * Nullable but only ever tested with == true, so null behaves like false.
     */
    private var compactRows: Boolean? = false
    private var hideDetails: Boolean? = false
    private var users: List<NomeUser> = ArrayList()
    /**
     * Starts at today and changes only when updateTasks gets a non-null date; it drives the due
     * label and the day passed to assignment filtering.
     */
    private var currentDate: LocalDate = LocalDate.now()

    /**
     * Builds the selection-map key. With the ops checklist, task "abc" becomes "abc|" followed by
     * the string form of the start time, or "abc|null" when timeLimit or its start time is
     * missing.
     */
    private fun buildOccurrenceKey(taskOccurrence: ChecklistTaskBundle): String {
        return if (UserDefaultManager.isOpsChecklistUsed) {
            "${taskOccurrence.task.taskKey}|${taskOccurrence.timeLimit?.startTime}"
        } else {
            taskOccurrence.task.taskKey
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller change the adapter's
     * selection directly.
     */
    fun getSelectedTaskOccurrencesEditMode(): HashMap<String, ChecklistTaskBundle> {
        return selectedTaskOccurrencesEditMode
    }

    /**
     * Snapshot of the selected occurrences; the order follows HashMap iteration and is not the
     * list order.
     */
    fun getSelectedOccurrences(): List<ChecklistTaskBundle> {
        return selectedTaskOccurrencesEditMode.values.toList()
    }

    fun getHideDetails(): Boolean? {
        return hideDetails
    }

    fun getCompactRows(): Boolean? {
        return compactRows
    }

    /**
     * Returns -1 when nothing is selected or when the selected occurrence is not in the current
     * list.
     */
    fun getSelectedPosition(): Int {
        return taskOccurrenceList.indexOf(selectedOccurrence)
    }

    /**
     * Swaps in the new list and refreshes every row. A null date keeps the previous currentDate,
     * and neither selection is cleared.
     */
    fun updateTasks(tasksList: MutableList<ChecklistTaskBundle>, newDate: LocalDate?) {
        this.taskOccurrenceList = tasksList
        newDate?.let { this.currentDate = it }
        notifyDataSetChanged()
    }

    /**
     * Does not notify; new names appear in edit-mode rows only at their next bind.
     */
    fun setUsers(userList: List<NomeUser>) {
        users = userList
    }

    /**
     * Read by EditModeViewHolder.updateHeight, which only runs on phones.
     */
    fun setCompactRows(compact: Boolean) {
        compactRows = compact
        notifyDataSetChanged()
    }

    /**
     * Read by TaskRowViewHolder.bind to shrink the status area and, on phones, to hide the info
     * icon and username.
     */
    fun setHideDetails(hide: Boolean) {
        hideDetails = hide
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the edit-mode map from the given list without notifying, so the caller must refresh
     * rows. Entries sharing a key collapse to the last one.
     */
    fun replaceSelections(newList: ArrayList<ChecklistTaskBundle>) {
        selectedTaskOccurrencesEditMode.clear()
        newList.forEach { selectedTaskOccurrencesEditMode[buildOccurrenceKey(it)] = it }
    }

    /**
     * The position is ignored, so at any moment every row uses the same view type, chosen by
     * ChecklistState.
     */
    override fun getItemViewType(position: Int): Int {
        return if (ChecklistState.getInstance()?.isEnabled == true) editModeViewType else normalViewType
    }

    /**
     * The cast depends on onCreateViewHolder creating a TaskRowViewHolder for every view type
     * other than editModeViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val taskOccurrence = taskOccurrenceList[position]
        if (holder is EditModeViewHolder) {
            holder.bind(taskOccurrence)
        } else {
            (holder as TaskRowViewHolder).bind(taskOccurrence)
        }
    }

    /**
     * Any view type other than editModeViewType falls back to the normal task row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            editModeViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.task_list_edit_mode_row, parent, false)
                EditModeViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.task_list_row, parent, false)
                TaskRowViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return taskOccurrenceList.size
    }

    /**
     * Clears the edit-mode map without notifying; rows keep their highlight until the next rebind.
     */
    fun clearSelections() {
        selectedTaskOccurrencesEditMode.clear()
    }

    // Deselects the first list when everything is selected, otherwise selects the whole second list
    fun toggleSelectionForPair(filteredTasksPair: Pair<List<ChecklistTaskBundle>, List<ChecklistTaskBundle>>): Boolean {
        // "All selected" is decided only by comparing the two list sizes. With sizes 5 and 5, the
        // five entries of the first list are removed from the map and false is returned; with
        // sizes 3 and 5, all five from the second list are added and true is returned.
        val allSelected = filteredTasksPair.first.size == filteredTasksPair.second.size

        if (allSelected) {
            filteredTasksPair.first.forEach {
                selectedTaskOccurrencesEditMode.remove(buildOccurrenceKey(it))
            }
        } else {
            filteredTasksPair.second.forEach {
                selectedTaskOccurrencesEditMode[buildOccurrenceKey(it)] = it
            }
        }

        notifyDataSetChanged()
        // True means rows were selected, false means they were deselected.
        return !allSelected
    }

    /**
     * Normal row: shows title, time, status icon and text, who acted and when, a due label for
     * disabled occurrences, and the single-selection highlight.
     */
    inner class TaskRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.titleTextView)
        private val usernameView: TextView = itemView.findViewById(R.id.usernameInfoTextView)
        private val timeIntervalView: TextView = itemView.findViewById(R.id.timeIntervalTextView)
        private val statusIndicatorView: TextView = itemView.findViewById(R.id.statusIndicatorTextView)
        private val statusDescriptionView: TextView = itemView.findViewById(R.id.statusIndicatordescription)
        private val dueView: TextView = itemView.findViewById(R.id.taskDueTextView)
        /**
         * Nullable because only some layouts have it; on tablets it is shown or hidden together
         * with the due label.
         */
        private val contentLayout: LinearLayout? = itemView.findViewById(R.id.nrvSecondLayout)
        private val disabledLine: View = itemView.findViewById(R.id.disabledTaskLine)
        private val disabledLayover: View = itemView.findViewById(R.id.disabledTaskLayover)

        init {
            // The info icon always re-selects its row, even when it is already selected, and
            // passes the raw task key, which may be null, to onTaskSelected.
            itemView.findViewById<ImageView?>(R.id.nrvInfoImageView)?.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val taskOccurrence = taskOccurrenceList[adapterPosition]
                    selectedOccurrence = taskOccurrence
                    notifyDataSetChanged()

                    val selectedTask = selectedOccurrence
                    val task = selectedTask?.task
                    val name = if (task == null || task.taskKey == null) "" else task.taskKey
                    ChecklistState.getInstance()?.name = name
                    ChecklistState.getInstance()?.listener = taskOccurrence.startTimeOf()
                    taskMainFragmentListener.onTaskSelected(
                        task?.taskKey, taskOccurrence.startTimeOf(), true
                    )
                    ChecklistHelper.hideKeyboard(activity)
                }
                // On phones the header title is refreshed with the listener's current count after
                // every info tap.
                if (!isTablet) {
                    taskListFragmentListener.getTitleView()?.setText(
                        context.getString(
                            R.string.checklist_phone_edit_mode_filter_users,
                            taskListFragmentListener.getCount()
                        )
                    )
                }
            }
            // A tap on the row acts only when a different occurrence is tapped; tapping the
            // selected row again does nothing. A null task key is sent as "".
            itemView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val taskOccurrence = taskOccurrenceList[adapterPosition]
                if (selectedOccurrence != taskOccurrence) {
                    selectedOccurrence = taskOccurrence
                    notifyDataSetChanged()

                    val selectedTask = selectedOccurrence
                    val task = selectedTask?.task
                    val name = if (task == null || task.taskKey == null) "" else task.taskKey
                    val time = taskOccurrence.startTimeOf()
                    ChecklistState.getInstance()?.name = name
                    ChecklistState.getInstance()?.listener = time
                    // ChecklistState is updated before the listener is called, so the listener can
                    // read the new key and start time from it.
                    taskMainFragmentListener.onTaskSelected(name, time, true)
                    ChecklistHelper.hideKeyboard(activity)
                    if (!isTablet) {
                        taskListFragmentListener.getTitleView()?.setText(
                            context.getString(
                                R.string.checklist_phone_edit_mode_filter_users,
                                taskListFragmentListener.getCount()
                            )
                        )
                    }
                }
            }
        }

        /**
         * Phone-only. Hidden details use INVISIBLE, so the views keep their space; the visible
         * branch also resets the content layout height to wrap content.
         */
        private fun updateModeVisibility() {
            if (hideDetails == true) {
                // Hide details
                statusDescriptionView.visibility = View.INVISIBLE
                itemView.findViewById<ImageView?>(R.id.nrvInfoImageView)?.visibility = View.INVISIBLE
                itemView.findViewById<TextView?>(R.id.usernameInfoTextView)?.visibility = View.INVISIBLE
            } else {
                statusDescriptionView.visibility = View.VISIBLE
                itemView.findViewById<RelativeLayout?>(R.id.taskRowContentLayout)?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                itemView.findViewById<ImageView?>(R.id.nrvInfoImageView)?.visibility = View.VISIBLE
                itemView.findViewById<TextView?>(R.id.usernameInfoTextView)?.visibility = View.VISIBLE
            }
        }

        /**
         * Sets every view on each bind, so a recycled row carries no state from the occurrence it
         * showed before.
         */
        fun bind(taskOccurrence: ChecklistTaskBundle) {
            val task = taskOccurrence.task
            // Drives the selected state of the row view, which the disabled overlay check later
            // reads.
            itemView.isSelected = taskOccurrence == selectedOccurrence

            titleView.text = AssignmentUtils.formatTaskName(
                task.name, task.isRequired ?: false
            )


            // The ops checklist prefers the time limit's name unless it is null or empty, then the
            // start-time text. Otherwise the text follows timeLimitType: null gives blank,
            // "fixed_start_time" gives the start time, and any other type shows the task's
            // timeLimit text.
            if (UserDefaultManager.isOpsChecklistUsed) {
                timeIntervalView.text = taskOccurrence.timeLimit?.name?.takeIf { it.isNotEmpty() }
                    ?: taskOccurrence.startTimeText()
            } else {
                when {
                    taskOccurrence.task.timeLimitType == null ->
                        timeIntervalView.text = ""
                    taskOccurrence.task.timeLimitType == "fixed_start_time" ->
                        timeIntervalView.text = taskOccurrence.startTimeString()
                    else ->
                        timeIntervalView.text = taskOccurrence.task.timeLimit
                }
            }

            // One colour is chosen by selection and applied to all four text views, and the due
            // icon below switches to its selected variant to match.
            val titleColor = ContextCompat.getColor(
                context,
                if (selectedOccurrence == taskOccurrence) R.color.task_row_selected_text_color
                else R.color.black
            )
            titleView.setTextColor(titleColor)
            timeIntervalView.setTextColor(titleColor)
            usernameView.setTextColor(titleColor)
            dueView.setTextColor(titleColor)
            if (selectedOccurrence == taskOccurrence) {
                dueView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.checklist_due_date_calendar_selected, 0, 0, 0
                )
            } else {
                dueView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.checklist_due_date_calendar, 0, 0, 0
                )
            }

            // Setup status display
            usernameView.text = ""
            // The username is cleared first so rows without an employee stay empty. A null or
            // unrecognised status falls to the open, incomplete look.
            when (taskOccurrence.execution?.status) {
                "Completed" -> {
                    statusIndicatorView.background = ContextCompat.getDrawable(
                        context, R.drawable.task_status_icon_complete
                    )
                    statusIndicatorView.text = context.getString(R.string.completed_character)
                    statusDescriptionView.text = context.getString(R.string.displayed_task_status_completed)

                    // Completion time converted from UTC to the store's time zone
                    val completedTime = storeTimeZone?.let { zone ->
                        taskOccurrence.execution
                            ?.updatedDate
                            ?.atZone(ZoneOffset.UTC)
                            ?.withZoneSameInstant(zone)
                            ?.toLocalDateTime()
                            ?.toLocalTime()
                    }

                    // completedTime is null when storeTimeZone or updatedDate is null, which
                    // selects the variant without a time. With no employee the username stays
                    // blank.
                    val executor = taskOccurrence.execution?.employee
                    executor?.let {
                        if (completedTime != null) {
                            usernameView.text = StringBuilder(context.getString(R.string.completed_by, it, completedTime.formatLocalTime()))
                        } else {
                            usernameView.text = StringBuilder(context.getString(R.string.completed_by_noTime, it))
                        }
                    }
                }

                "Paused" -> {
                    taskOccurrence.execution?.employee?.let {
                        usernameView.text = context.getString(R.string.paused_by, it)
                    }
                    // A paused occurrence that is not enabled gets the open, incomplete look but
                    // keeps the "paused by" text set above.
                    if (taskOccurrence.isEnabled) {
                        statusIndicatorView.background = ContextCompat.getDrawable(
                            context, R.drawable.task_status_icon_paused
                        )
                        statusIndicatorView.text = context.getString(R.string.paused_character)
                        statusDescriptionView.text = context.getString(R.string.displayed_task_status_paused)
                    } else {
                        statusIndicatorView.background = ContextCompat.getDrawable(
                            context, R.drawable.task_status_icon_open
                        )
                        statusIndicatorView.text = context.getString(R.string.incomplete_character)
                        statusDescriptionView.text = context.getString(R.string.displayed_task_status_incomplete)
                    }
                }

                "InProgress" -> {
                    taskOccurrence.execution?.employee?.let {
                        usernameView.text = context.getString(R.string.started_by, it)
                    }
                    // Same rule as Paused: when the occurrence is disabled, the in-progress icon
                    // is replaced by the incomplete look, but the "started by" text is kept.
                    if (taskOccurrence.isEnabled) {
                        statusIndicatorView.background = ContextCompat.getDrawable(
                            context, R.drawable.task_status_icon_progress
                        )
                        statusIndicatorView.text = context.getString(R.string.inprogress_character)
                        statusDescriptionView.text = context.getString(R.string.displayed_task_status_progress)
                    } else {
                        statusIndicatorView.background = ContextCompat.getDrawable(
                            context, R.drawable.task_status_icon_open
                        )
                        statusIndicatorView.text = context.getString(R.string.incomplete_character)
                        statusDescriptionView.text = context.getString(R.string.displayed_task_status_incomplete)
                    }
                }

                "Skipped" -> {
                    statusIndicatorView.background = ContextCompat.getDrawable(
                        context, R.drawable.task_status_icon_skipped
                    )
                    statusIndicatorView.text = context.getString(R.string.skipped_character)
                    statusDescriptionView.text = context.getString(R.string.displayed_task_status_skipped)
                    taskOccurrence.execution?.employee?.let {
                        usernameView.text = context.getString(R.string.skipped_by, it)
                    }
                }

                else -> {
                    statusIndicatorView.background = ContextCompat.getDrawable(
                        context, R.drawable.task_status_icon_open
                    )
                    statusIndicatorView.text = context.getString(R.string.incomplete_character)
                    statusDescriptionView.text = context.getString(R.string.displayed_task_status_incomplete)
                }
            }

            // Due label is only shown for tasks that are not enabled
            if (!taskOccurrence.isEnabled) {
                // With currentDate one day before today the label is "due yesterday"; with
                // tomorrow it is "due tomorrow"; with today it shows the end time only when the
                // session is online, an end time exists and ChecklistHelper.isSameDay(currentDate)
                // holds, and otherwise "today". Dates two or more days away show the formatted
                // date.
                dueView.text = when {
                    !taskOccurrence.isEnabled && currentDate == LocalDate.now().minusDays(1) -> context.getString(R.string.due_yesterday)
                    !(currentDate.isBefore(LocalDate.now().minusDays(1)) || currentDate.isAfter(LocalDate.now().plusDays(1))) -> {
                        if (currentDate.isAfter(LocalDate.now())) {
                            context.getString(R.string.due_tomorrow)
                        } else {
                            if (ChecklistModule.getInstance()?.sessionProvider?.isOnline() == true &&
                                taskOccurrence.timeLimit?.endTime != null && ChecklistHelper.isSameDay(currentDate)
                            ) {
                                String.format(
                                    context.getString(R.string.due_at_date),
                                    taskOccurrence.timeLimit?.endTime?.let { it.formatLocalTime() }
                                )
                            } else {
                                String.format(context.getString(R.string.due_on_date), context.getString(R.string.today))
                            }
                        }
                    }
                    else -> {
                        String.format(context.getString(R.string.due_on_date),
                            currentDate.formatShortDate(LocaleManager.getLocale()))
                    }
                }
                dueView.visibility = View.VISIBLE
            } else {
                dueView.visibility = View.GONE
            }
            if (isTablet) {
                // On tablets the content layout is shown or hidden together with the due label.
                contentLayout?.visibility = dueView.visibility
            }
            // Handle disabled state
            if (taskOccurrence.isEnabled) {
                disabledLayover.visibility = View.GONE
                disabledLine.visibility = View.GONE
            } else {
                //if not selected
                disabledLayover.visibility = if (itemView.isSelected || taskOccurrence == selectedOccurrence) View.GONE else View.VISIBLE
                disabledLine.visibility = View.VISIBLE
            }
            // Adjust margins
            val layoutParams = if (isTablet) {
                // The cast depends on the row layout: the indicator's parent is a LinearLayout on
                // tablets and a ConstraintLayout on phones.
                statusIndicatorView.layoutParams as LinearLayout.LayoutParams
            } else {
                statusIndicatorView.layoutParams as ConstraintLayout.LayoutParams
            }
            if (hideDetails == true) {
                // marginEnd is assigned in raw pixels: 6 with details hidden, 20 otherwise.
                // Reassigning layoutParams makes the view apply the change.
                layoutParams.marginEnd = 6
                statusIndicatorView.layoutParams = layoutParams
                statusDescriptionView.text = ""
                val layoutParams1 = if (isTablet) {
                    statusIndicatorView.layoutParams as LinearLayout.LayoutParams
                } else {
                    statusIndicatorView.layoutParams as ConstraintLayout.LayoutParams
                }
                // On phones, hiding the remaining detail views is delegated to
                // updateModeVisibility; on tablets only the margin and the description text
                // change.
                if (!isTablet) {
                    updateModeVisibility()
                } else if (hideDetails == true) {
                    layoutParams1.marginEnd = 6
                    statusIndicatorView.layoutParams = layoutParams1
                    statusDescriptionView.text = ""
                } else {
                    layoutParams1.marginEnd = 20
                    statusIndicatorView.layoutParams = layoutParams1
                }
            } else {
                // Details shown: wider margin, and on phones the detail views are made visible
                // again.
                layoutParams.marginEnd = 20
                statusIndicatorView.layoutParams = layoutParams
                if (!isTablet) {
                    updateModeVisibility()
                }
            }
        }
    }

    /**
     * Edit-mode row: shows title, time and assignees, with a selector for multi-selection and
     * icons to open the task or request its details.
     */
    inner class EditModeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.titleTextView)
        private val timeView: TextView = itemView.findViewById(R.id.timeIntervalTextView)
        private val assigneeView: TextView = itemView.findViewById(R.id.assigneeTextview)
        private val selectorView: ImageView = itemView.findViewById(R.id.selectorImageview)
        private val openTaskView: ImageView = itemView.findViewById(R.id.checklistEditModeOpenTask)

        init {
            // Opening a task records its position through setCount, and its key and start time in
            // ChecklistState, then rebinds all rows. bind compares these values to highlight the
            // open-task icon.
            openTaskView?.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val taskOccurrence = taskOccurrenceList[adapterPosition]
                taskMainFragmentListener.onTaskSelected(
                    taskOccurrence.task.taskKey, taskOccurrence.startTimeOf(), true
                )
                ChecklistHelper.hideKeyboard(activity)
                ChecklistState.getInstance()?.setCount(adapterPosition)
                ChecklistState.getInstance()?.name = taskOccurrence.task.taskKey
                ChecklistState.getInstance()?.listener = taskOccurrence.startTimeOf()
                notifyDataSetChanged()
            }

            // Sets the normal-row selection as well, then asks the listener for details rather
            // than selecting the task.
            itemView.findViewById<ImageView?>(R.id.editModeInfoImageView)?.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val taskOccurrence = taskOccurrenceList[adapterPosition]
                selectedOccurrence = taskOccurrence
                notifyDataSetChanged()

                val selectedTask = selectedOccurrence
                val task = selectedTask?.task
                val name = if (task == null || task.taskKey == null) "" else task.taskKey
                ChecklistState.getInstance()?.name = name
                ChecklistState.getInstance()?.listener = taskOccurrence.startTimeOf()
                taskMainFragmentListener.onTaskDetailsRequested(
                    task?.taskKey, taskOccurrence.startTimeOf(), true
                )
                ChecklistHelper.hideKeyboard(activity)
            }

            // The row and its selector both toggle membership in the edit-mode map.
            itemView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                toggleSelection()
            }

            selectorView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                toggleSelection()
            }
        }

        /**
         * Phone-only. Compact rows get a fixed height of 170 pixels and hide the info icon;
         * otherwise the height wraps its content and the icon is shown.
         */
        private fun updateHeight() {
            if (compactRows == true) {
                itemView.findViewById<ConstraintLayout?>(R.id.etClvConstrainLayout)?.layoutParams?.height = 170
                itemView.findViewById<ImageView?>(R.id.editModeInfoImageView)?.visibility = View.GONE
            } else {
                itemView.findViewById<ConstraintLayout?>(R.id.etClvConstrainLayout)?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                itemView.findViewById<ImageView?>(R.id.editModeInfoImageView)?.visibility = View.VISIBLE
            }
        }

        /**
         * Filters assignments with the day of month of currentDate as a string (day 7 gives "7").
         * Each user key is matched by id or keyDash against users that are not removed, keys with
         * no match are dropped, and the names are sorted and joined, so "B C" and "A D" give "A D,
         * B C".
         */
        private fun buildAssigneeNames(taskAssignmentList: List<TaskUserAssignmentAssoc>): String {
            val names = ArrayList<String>()
            AssignmentUtils.filterAssignments(taskAssignmentList, currentDate.dayOfMonth.toString()).map { it.userKey }.forEach { key ->
                users.find { (it.id == key || it.keyDash == key) && !it.isRemoved }?.let {
                    names.add("${it.firstName} ${it.lastName}")
                }
            }
            return names.sorted().joinToString(", ")
        }

        /**
         * Adds the occurrence when its key is absent and removes it when present, then hands the
         * whole current selection to setTasks before reporting the tapped occurrence.
         */
        private fun toggleSelection() {
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val taskOccurrence = taskOccurrenceList[adapterPosition]
            // Toggle selection in the map
            if (!selectedTaskOccurrencesEditMode.containsKey(buildOccurrenceKey(taskOccurrence))) {
                selectedTaskOccurrencesEditMode[buildOccurrenceKey(taskOccurrence)] = taskOccurrence
            } else {
                selectedTaskOccurrencesEditMode.remove(buildOccurrenceKey(taskOccurrence))
            }
            ChecklistHelper.hideKeyboard(activity)
            // Update main fragment with current selections
            taskMainFragmentListener.setTasks(selectedTaskOccurrencesEditMode.values.toList())
            // Calls the two-argument form of onTaskSelected, unlike the open-task and normal-row
            // handlers, which pass true as a third argument.
            taskMainFragmentListener.onTaskSelected(
                taskOccurrence.task.taskKey,
                taskOccurrence.startTimeOf()
            )

            ChecklistState.getInstance()?.name = taskOccurrence.task.taskKey
            ChecklistState.getInstance()?.listener = taskOccurrence.startTimeOf()
            // Rebinds every row so that selector circles and title colours reflect the changed
            // map.
            notifyDataSetChanged()
        }

        /**
         * Like the normal row's bind, but the highlight comes from membership in the edit-mode
         * map, not from selectedOccurrence.
         */
        fun bind(taskOccurrence: ChecklistTaskBundle) {
            titleView.text = AssignmentUtils.formatTaskName(
                taskOccurrence.task.name,
                taskOccurrence.task.isRequired ?: false
            )

            if (UserDefaultManager.isOpsChecklistUsed) {
                timeView.text = taskOccurrence.timeLimit?.name?.takeIf { it.isNotEmpty() }
                    ?: taskOccurrence.startTimeText()
            } else {
                when {
                    taskOccurrence.task.timeLimitType == null ->
                        timeView.text = ""
                    taskOccurrence.task.timeLimitType == "fixed_start_time" ->
                        timeView.text = taskOccurrence.startTimeString()
                    else ->
                        timeView.text = taskOccurrence.task.timeLimit
                }
            }

            // The assignee text is set only when userAssignments is non-null; an empty name list
            // gives empty text.
            taskOccurrence.userAssignments?.let { assignments ->
                val assignedText = buildAssigneeNames(assignments)
                assigneeView.text = if (assignedText.isNotEmpty()) {
                    context.getString(R.string.assigned_to, assignedText)
                } else ""
            }

            if (!isTablet) updateHeight()

            // The selection state is looked up by key in the edit-mode map, so occurrences sharing
            // a key are highlighted together.
            val selectedTaskOccurrence = taskOccurrenceList[adapterPosition]
            itemView.isSelected = selectedTaskOccurrencesEditMode.containsKey(buildOccurrenceKey(selectedTaskOccurrence))

            // Highlight the task that is currently opened in the checklist state
            val state = ChecklistState.getInstance()
            // The open-task icon is inverted when the task key matches ChecklistState.name. The
            // start time must also match only when the session provider reports start times
            // enabled; if the module or provider is null, the key alone decides.
            val isSelectedInChecklistState = selectedTaskOccurrence.task.taskKey == state?.name &&
                (ChecklistModule.getInstance()?.sessionProvider?.isStartTimeEnabled() != true ||
                    selectedTaskOccurrence.startTimeOf() == state?.listener)

            openTaskView.setImageResource(
                if (isSelectedInChecklistState) R.drawable.checklist_edit_task_info_inversed
                else R.drawable.checklist_edit_task_info
            )

            // The tint is applied except for the alternate brand, which keeps the drawable's own
            // colours.
            if (!BrandFlags.isAlternateBrand) {
                ImageViewCompat.setImageTintList(
                    openTaskView, ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.checklist_assignment_details_icon_tint
                        )
                    )
                )
            }

            // The selector circle and the text colours both follow itemView.isSelected, which was
            // set from the edit-mode map above.
            selectorView.background = ContextCompat.getDrawable(
                context,
                if (itemView.isSelected) R.drawable.checklist_edit_mode_selected_circle
                else R.drawable.checklist_edit_mode_selector_circle
            )

            val titleColor = ContextCompat.getColor(
                context,
                if (itemView.isSelected) R.color.task_row_selected_text_color
                else R.color.black
            )
            titleView.setTextColor(titleColor)
            timeView.setTextColor(titleColor)
            assigneeView.setTextColor(titleColor)
        }
    }
}
