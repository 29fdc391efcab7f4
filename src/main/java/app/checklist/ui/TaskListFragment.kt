/*
 * Shows a day's checklist task occurrences in a RecyclerView, with pull-to-refresh, a filter popup
 * and an edit mode that supports select-all and filtering by user. Data comes in through
 * showTasks, which sorts the occurrences and hands them to TaskOccurrenceAdapter. It then picks
 * the current occurrence from the name and start remembered in ChecklistState, and passes that
 * occurrence to the presenter via scheduleTask. The viewModel is set only by newInstance, and the
 * presenter only by setPresenter. The presenter must be set before onViewCreated, because the
 * adapter is built only when it is non-null; otherwise every adapter call in this class does
 * nothing. setZone supplies the displayed date, which controls the time-window rules in
 * findCurrentOccurrence and selectNextOccurrence.
 */
package app.checklist.ui

import app.adapters2.TaskFilterAdapter
import app.adapters2.TaskOccurrenceAdapter
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.checklist3.ChecklistTaskBundle
import viewmodel.ChecklistViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import app.roles.NomeUserDao
import app.checklist.ChecklistHelper
import app.checklist.startTimeOf
import app.logging.LogBus
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import app.prepping.UserDefaultManager
import app.checklist2.ChecklistState
import app.util2.Utilities
import app.checklist.removeDashes

class TaskListFragment : Fragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, HeaderViewProvider,
        TaskFilterAdapter.OnFilterOptionClickListener {

    /**
     * The Bundle carries only the time zone and store id; the viewModel is assigned straight onto
     * the instance, so this is the only place it gets a value.
     */
    companion object Factory {
        fun newInstance(timeZone: String?, storeId: String?, viewModel: ChecklistViewModel): TaskListFragment {
            val fragment = TaskListFragment()

            val bundle = Bundle()

            // These keys must match the ones read back in onCreate ("timeZone" and "storeid").
            bundle.putString("timeZone", timeZone)
            bundle.putString("storeid", storeId)

            fragment.arguments = bundle

            fragment.viewModel = viewModel

            return fragment
        }

        /**
         * Orders occurrences by start time, taking timeLimit.startTime first, then task.startTime,
         * then the current time. Equal times are broken by task name, with a null name treated as
         * "". Example: 09:00 "B" against 09:00 "A" gives 1, so A comes first; 08:00 against 09:00
         * is negative whatever the names.
         */
        private fun compareOccurrences(o1: ChecklistTaskBundle?, o2: ChecklistTaskBundle?): Int {
            val time1: LocalTime = o1?.timeLimit?.startTime ?: o1?.task?.startTime ?: LocalTime.now()
            val time2: LocalTime = o2?.timeLimit?.startTime ?: o2?.task?.startTime ?: LocalTime.now()
            val name1 = o1?.task?.name ?: ""
            val name2 = o2?.task?.name ?: ""

            // The when reduces the name comparison to exactly -1, 0 or 1; different times return
            // LocalTime.compareTo as is.
            return if (time1 == time2) {
                when {
                    name1.compareTo(name2) < 0 -> -1
                    name1.compareTo(name2) > 0 -> 1
                    else -> 0
                }
            } else {
                time1.compareTo(time2)
            }
        }
    }

    /**
     * Read once, when the fragment is constructed; later changes to SubWayApplication.isTablet are
     * not seen.
     */
    private var isTablet = SubWayApplication.isTablet
    private var viewModel: ChecklistViewModel? = null

    private var nomeUsersDao: NomeUserDao? = null
    private var presenter: TaskListView? = null

    private var adapter: TaskOccurrenceAdapter? = null
    /**
     * Holds the collapse state that presenter.tryCollapse returned; setShowCompleted also
     * overwrites it.
     */
    private var filterUsersCollapsed = false

    /**
     * Returned through HeaderViewProvider.getCount and written into the filter-users label by
     * setSelectedUserCount.
     */
    private var selectedUserCount: Int = 0

    private var timeZone: String? = null
    private var storeId: String? = null

    /**
     * Must be a valid index into filterOptions: setFilterIndex and onOptionSelected index the list
     * directly, so a value out of range throws IndexOutOfBoundsException.
     */
    private var filterIndex = 0
    private val filterOptions = ArrayList<String>()
    private var filterPopup: PopupWindow? = null

    private var layoutManager: LinearLayoutManager? = null

    /**
     * The displayed checklist date, not a time zone; while it is null, the time-window branches in
     * findCurrentOccurrence and selectNextOccurrence never apply.
     */
    private var zone: LocalDate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        if (bundle != null) {
            timeZone = bundle.getString("timeZone")
            storeId = bundle.getString("storeid")
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's XML layout params are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_task_list, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView?>(R.id.taskListRecyclerView)?.setHasFixedSize(true)
        view.findViewById<SwipeRefreshLayout?>(R.id.taskListSwipeRefresh)?.setOnRefreshListener(this)
        // Pull-to-refresh is available only when the pull-to-sync preference is on; setupEditMode
        // later turns it off.
        view.findViewById<SwipeRefreshLayout?>(R.id.taskListSwipeRefresh)?.isEnabled = UserDefaultManager.pullToSync

        // The label starts with a count of 0 until the presenter reports one through
        // setSelectedUserCount.
        view.findViewById<TextView>(R.id.txtChecklistEditModeFilterUsers).text =
                getString(R.string.checklist_edit_mode_filter_users, 0)

        nomeUsersDao = context?.let { AppDatabase.getAppDatabase(it).nomeUsersDao() }

        // ZoneId.of throws for a null or unknown id. The failure is logged to Crashlytics and
        // LogBus, and the adapter then receives a null zone.
        val localDateTimeZone = try {
            ZoneId.of(timeZone)
        } catch(exception: Exception) {
            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

            firebaseCrashlytics.log("Store number: $storeId} | timeZone = $timeZone")
            firebaseCrashlytics.recordException(exception)

            LogBus.getInstance()?.addLog("Exception occurred when getting the time zone",
                    "Checklist", "Store number:  $storeId}")

            null
        }

        context?.let { context ->
            layoutManager = LinearLayoutManager(context)

            view.findViewById<RecyclerView?>(R.id.taskListRecyclerView)?.layoutManager = layoutManager
            view.findViewById<RecyclerView?>(R.id.taskListRecyclerView)?.itemAnimator = DefaultItemAnimator()
            view.findViewById<RecyclerView?>(R.id.taskListRecyclerView)?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

            // Without a presenter, adapter stays null and the RecyclerView gets no adapter.
            adapter = presenter?.let { presenter ->
                TaskOccurrenceAdapter(context, activity, mutableListOf(), localDateTimeZone, isTablet, this, presenter)
            }

            view.findViewById<RecyclerView?>(R.id.taskListRecyclerView)?.adapter = adapter
        }

        // Safe to use requireView here, because onViewCreated runs after the view exists.
        setClickListeners()
        setupFilterOptions()
    }

    /**
     * Reports the last user count received from the presenter.
     */
    override fun getCount(): Int {
        return selectedUserCount
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Opens a fresh filter popup each time the filter row is tapped.
            R.id.taskFilter -> showFilterPopup()

            R.id.btnSelectAllTasks -> {
                // Toggle the selection of all occurrences that pass the current filters
                val currentTaskKey = presenter?.currentTaskKey ?: ""
                // taskKeys acts as the user-key filter, and currentTaskKey (above) as the name
                // search text; an empty taskKeys list disables user filtering.
                val taskKeys = presenter?.taskKeys ?: arrayListOf()
                val selectedTaskOccurrencesEditMode = adapter?.getSelectedOccurrences() ?: arrayListOf()
                val occurrenceList = adapter?.taskOccurrenceList ?: arrayListOf()

                // The pair holds the selected occurrences that pass the filters and all
                // occurrences that pass them; the adapter decides from both whether to select or
                // clear.
                val filteredOccurrences = filterOccurrences(currentTaskKey, taskKeys,
                        selectedTaskOccurrencesEditMode, occurrenceList)

                this.view?.findViewById<ImageView?>(R.id.btnSelectAllTasks)?.background = context?.let {
                    // A true result from the toggle shows the filled circle, meaning everything
                    // visible is now selected.
                    if (adapter?.toggleSelectionForPair(filteredOccurrences) == true)
                        ContextCompat.getDrawable(it, R.drawable.checklist_edit_mode_selected_circle)
                    else
                        ContextCompat.getDrawable(it, R.drawable.checklist_edit_mode_selector_circle)
                }

                // The presenter always gets the adapter's full selection after the toggle,
                // including selections hidden by filters.
                presenter?.setTasks(adapter?.getSelectedOccurrences() ?: arrayListOf())
            }

            R.id.btnTasksListCollapseExpandToggle -> {
                // The presenter decides the resulting state; the requested state is the opposite
                // of the one stored.
                presenter?.let { presenter ->
                    filterUsersCollapsed = presenter.tryCollapse(!filterUsersCollapsed)

                    // Only phones outside the enabled checklist state switch the label between the
                    // phone wording and the standard wording.
                    if (!isTablet && ChecklistState.getInstance()?.enabled == false) {
                        if (filterUsersCollapsed)
                            requireView().findViewById<TextView>(R.id.txtChecklistEditModeFilterUsers).text =
                                    getString(R.string.checklist_phone_edit_mode_filter_users, selectedUserCount)
                        else requireView().findViewById<TextView>(R.id.txtChecklistEditModeFilterUsers).text =
                                getString(R.string.checklist_edit_mode_filter_users, selectedUserCount)

                    }
                }
            }

            R.id.editModeFilterUsersLayout -> {
                // Registers a callback rather than reading a value, so the label updates whenever
                // the presenter reports a user count.
                presenter?.setOnCountAvailable { count ->
                    run {
                        setSelectedUserCount(count)
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        LogBus.getInstance()?.addLog("Swipe to refresh triggered. Firing the sync...",
                "Checklist task list", "")
        // The spinner is switched on here, and turned off by the refresh callback, which is posted
        // through ChecklistHelper.post to stopRefreshing.
        view?.findViewById<SwipeRefreshLayout?>(R.id.taskListSwipeRefresh)?.isRefreshing = true
        viewModel?.refreshRemoteData(null, false) { ChecklistHelper.post { stopRefreshing() } }
    }

    fun showTasks(taskOccurrenceList: List<ChecklistTaskBundle>) {
        if (ChecklistState.getInstance()?.enabled == false) {
            // The filter message is shown only when the view model has occurrences but none
            // reached this list, so filters must have removed them all.
            if (viewModel?.isOccurrencesEmpty() == false && taskOccurrenceList.isEmpty()) {
                LogBus.getInstance()?.addLog("No tasks returned because of the filters selected",
                        "Checklist task list", "")
                presenter?.showMessage(true, getString(R.string.hmm_the_filters_you_selected))
            }
        }

        // Sort by name first, then by start time
        val occurrences = ArrayList(taskOccurrenceList.sortedBy { it.task.name })

        // sortWith is stable, and compareOccurrences already breaks ties by name, so the final
        // order is start time, then name. Example: [B 09:00, A 10:00, A 09:00] becomes [A 09:00, B
        // 09:00, A 10:00].
        occurrences.sortWith { o1, o2 -> compareOccurrences(o1, o2) }
        adapter?.updateTasks(occurrences, presenter?.sortOrder)

        // If no remembered or enabled occurrence is found, the first sorted occurrence is
        // selected; an empty list leaves it null.
        adapter?.selectedOccurrence = findCurrentOccurrence(occurrences) ?: occurrences.firstOrNull()
        adapter?.notifyDataSetChanged()

        val currentOccurrence = adapter?.selectedOccurrence

        // For an empty list, both the task key and the start time passed here are null.
        presenter?.scheduleTask(currentOccurrence?.task?.taskKey, currentOccurrence?.startTimeOf())

        if (occurrences.isNotEmpty()) {
            // Looks for the remembered task by key, and also by start time when the ops checklist
            // is in use. findCurrentOccurrence may already have cleared a stale name.
            val taskOccurrence = occurrences.firstOrNull { it.task.taskKey == ChecklistState.getInstance()?.name &&
                    if (UserDefaultManager.isOpsChecklistUsed)  it.startTimeOf() == ChecklistState.getInstance()?.listener
                        else true
            }

            if (taskOccurrence != null) {
                view?.findViewById<RecyclerView?>(R.id.taskListRecyclerView)?.scrollToPosition(occurrences.indexOf(taskOccurrence))
            } else {
                // When no remembered task is found, the list scrolls smoothly back to the top.
                layoutManager?.smoothScrollToPosition(view?.findViewById<RecyclerView?>(R.id.taskListRecyclerView), null, 0)
            }
        }
    }

    /**
     * The search is a case-insensitive substring match on the task name, so an empty search keeps
     * everything. The user filter keeps occurrences that have at least one assignment whose
     * userKey is in usersFilter; null assignments never pass. The same rules are applied to the
     * selection and to the full list. intersect goes through a Set, so equal bundles collapse into
     * one. Example: search "clean" with users ["u1"] drops "Clean fryer" when it is assigned only
     * to "u2".
     */
    private fun filterOccurrences(searchFilter: String, usersFilter: List<String>,
                                  selectedTaskOccurrencesEditMode: List<ChecklistTaskBundle>,
                                  taskOccurrenceList: List<ChecklistTaskBundle>): Pair<List<ChecklistTaskBundle>, List<ChecklistTaskBundle>> {
        // Compute the expected list based on filter and user selection
        val filteredOccurrencesEditMode = selectedTaskOccurrencesEditMode.filter { o ->
            o.task.name.contains(searchFilter, true) }
        val occurrenceUserFilteredOccurrencesEditMode = selectedTaskOccurrencesEditMode.filter {
            o -> o.userAssignments?.any { u -> usersFilter.contains(u.userKey) } == true
        }
        // User filtering applies only when at least one user key is given; otherwise the search
        // result is used alone.
        val newOccurrencesEditMode = if (usersFilter.isNotEmpty())
            filteredOccurrencesEditMode.intersect(occurrenceUserFilteredOccurrencesEditMode).toList()
        else filteredOccurrencesEditMode

        // Compute the expected list based on filter and user selection
        val filteredOccurrences = taskOccurrenceList.filter { o -> o.task.name.contains(searchFilter, true) }

        val occurrenceUserFilteredOccurrences = taskOccurrenceList.filter {
            it.userAssignments?.any { userAssignment -> usersFilter.contains(userAssignment.userKey) } == true
        }

        val newOccurrences = if (usersFilter.isNotEmpty())
            filteredOccurrences.intersect(occurrenceUserFilteredOccurrences).toList() else filteredOccurrences

        return Pair(newOccurrencesEditMode, newOccurrences)
    }

    // Picks the remembered task if it is still listed, otherwise the first enabled occurrence of the day
    private fun findCurrentOccurrence(sortedData: ArrayList<ChecklistTaskBundle>): ChecklistTaskBundle? {
        // name is the remembered task key and listener is its remembered start time, both taken
        // from ChecklistState.
        var name = ChecklistState.getInstance()?.name ?: ""
        val start = ChecklistState.getInstance()?.listener
        val opsChecklistUsed = UserDefaultManager.isOpsChecklistUsed

        if (name.isNotEmpty()) {
            val taskFound = sortedData.any { it.task.taskKey == name }

            // A remembered task that is no longer listed is cleared from ChecklistState itself, so
            // later lookups stop matching it.
            if (!taskFound) {
                ChecklistState.getInstance()?.name = ""
                ChecklistState.getInstance()?.listener = null
                name = ""
            }
        }

        // Requires both an editable date and time-sensitive tasks; zone being null counts as
        // false.
        val canUseTimeWindow = zone?.let { ChecklistHelper.isDateEditable(it) } == true &&
                UserDefaultManager.isTasksTimeSensitive

        return sortedData.firstOrNull {
            // Both branches require isEnabled. With no remembered name, the first branch applies
            // when zone is today, or tomorrow while the time window is allowed. Otherwise the
            // occurrence must have a key equal to name, plus an equal timeLimit start when the ops
            // checklist is in use.
            it.isEnabled &&
                    if (name.isEmpty() && (if (canUseTimeWindow) zone == LocalDate.now().plusDays(1) || zone == LocalDate.now()
                                    else zone == LocalDate.now())) {
                // When completed tasks are hidden, the first enabled occurrence whose status is
                // not "Completed" wins.
                !UserDefaultManager.isHideCompletedTasks() || it.execution?.status != "Completed"
            } else it.task.taskKey == name && if (opsChecklistUsed) {
                it.timeLimit?.startTime == start
            } else true
        }
    }

    fun reloadTasks() {
        // Only the adapter's selections are cleared; the list itself is not reloaded here.
        adapter?.clearSelections()
    }

    fun setFilterEnabled() {
        // Phones and tablets use different colours for the enabled state.
        val textColorInt = if (!isTablet) R.color.colorPrimary else R.color.checklist_task_filter_text_color

        context?.let {
            requireView().findViewById<TextView>(R.id.txtChecklistEditModeFilterUsers).setTextColor(ContextCompat.getColor(it, textColorInt))
            requireView().findViewById<ImageView>(R.id.imgEditModeFilterUsers).setColorFilter(ContextCompat.getColor(it, textColorInt))
            // Enabling the layout lets its click reach onClick, which registers the count
            // callback.
            requireView().findViewById<LinearLayout>(R.id.editModeFilterUsersLayout).isEnabled = true
        }
    }

    fun setFilterDisabled() {
        context?.let {
            requireView().findViewById<TextView>(R.id.txtChecklistEditModeFilterUsers).setTextColor(ContextCompat.getColor(it, R.color.gray))
            requireView().findViewById<ImageView>(R.id.imgEditModeFilterUsers).setColorFilter(ContextCompat.getColor(it, R.color.gray))
            requireView().findViewById<LinearLayout>(R.id.editModeFilterUsersLayout).isEnabled = false
        }
    }

    private fun setClickListeners() {
        // Only this lookup is null-safe; the three below use requireView and throw if the view is
        // gone.
        view?.findViewById<ImageView?>(R.id.btnSelectAllTasks)?.setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.taskFilter).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.btnTasksListCollapseExpandToggle).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.editModeFilterUsersLayout).setOnClickListener(this)
    }

    private fun setupFilterOptions() {
        // Rebuilt from scratch each time, so calling it again does not duplicate entries.
        filterOptions.clear()

        activity?.let { ctx ->
            ChecklistHelper.resetFilters(ctx)
            filterOptions += ctx.resources.getStringArray(R.array.edit_mode_task_filter_array)

            // The "required" option is added only outside the enabled state when the ops checklist
            // is in use; "missed" also needs time-sensitive tasks.
            if (ChecklistState.getInstance()?.enabled == false) {
                if (UserDefaultManager.isOpsChecklistUsed) {
                    filterOptions += getString(R.string.task_filter_required)
                    if (UserDefaultManager.isTasksTimeSensitive) filterOptions += getString(R.string.task_filter_missed)
                }
            }

            // Every rebuild resets the selection to the first option, without notifying the view
            // model or presenter.
            setFilterIndex(0)
        }
    }

    fun setupEditMode() {
        // Pull-to-refresh is turned off and any running spinner is stopped for edit mode.
        view?.findViewById<SwipeRefreshLayout?>(R.id.taskListSwipeRefresh)?.isEnabled = false
        view?.findViewById<SwipeRefreshLayout?>(R.id.taskListSwipeRefresh)?.isRefreshing = false

        setupFilterOptions()

        if (isTablet) view?.findViewById<FrameLayout?>(R.id.tabletHeaderLayout)?.visibility = View.GONE
        else view?.findViewById<LinearLayout?>(R.id.phoneHeaderLayout)?.visibility = View.GONE

        view?.findViewById<ImageView?>(R.id.btnSelectAllTasks)?.visibility = View.VISIBLE

        (view?.findViewById<RelativeLayout?>(R.id.taskFilter)?.layoutParams as LinearLayout.LayoutParams).apply {
            // The value is in pixels, not dp.
            marginStart = 4
        }.also { requireView().findViewById<RelativeLayout>(R.id.taskFilter).layoutParams = it }

        // Users without a store number are excluded before they are passed to the adapter.
        val users = nomeUsersDao?.getAllUsers()?.filter { !it.storeNumber.isNullOrEmpty() }?.toMutableList()

        // Every user is processed. Type 2 users get a
        // dashed UUID key, formatted when the id is not already a UUID. Other users have dashes
        // stripped from the id.
        for (index in 0 until (users?.size ?: 0)) {
            if (users?.get(index)?.type == 2) {
                if (users[index].type == 2 || users[index].isCreatedByApp == false) {
                    // An id that is already a UUID is used as is; any other id goes through
                    // Utilities.formatUuid.
                    users[index].setKeyDash(if (Utilities.isUuid(users[index].id)) users[index].id
                            else Utilities.formatUuid(users[index].id))
                }
            } else {
                // The elvis fallbacks keep the existing id; "" is used only when the id itself is
                // null.
                users?.get(index)?.id = users?.get(index)?.id?.removeDashes() ?: users?.get(index)?.id ?: ""
            }
        }

        adapter?.setUsers(users ?: arrayListOf())
    }

    fun getFilterIndex(): Int {
        return filterIndex
    }

    /**
     * Advances the selection to the occurrence after the view model's current one, matched by key,
     * and by start time when the ops checklist is in use. Nothing happens if the current
     * occurrence is not found or is the last one. Example: for [A, B (disabled), C] with A
     * current, a time-sensitive editable date selects C; otherwise B is selected.
     */
    fun selectNextOccurrence() {
        val occurrences = adapter?.taskOccurrenceList ?: arrayListOf()
        val currentOccurrence = occurrences.firstOrNull {
            it.task.taskKey == viewModel?.getSelectedOccurrence()?.task?.taskKey &&
                    if (UserDefaultManager.isOpsChecklistUsed) {
                        it.timeLimit?.startTime == viewModel?.getSelectedOccurrence()?.timeLimit?.startTime
                    } else true
        }

        currentOccurrence?.let {
            val currentIndex = occurrences.indexOf(it)

            if (currentIndex in 0..occurrences.lastIndex &&
                    (currentIndex != occurrences.lastIndex)) {

                if (zone?.let { zone -> ChecklistHelper.isDateEditable(zone) } == true && UserDefaultManager.isTasksTimeSensitive) {
                    // indexOf returns the first equal element, so duplicate bundles resolve to the
                    // earliest one.
                    val subList = occurrences.subList(occurrences.indexOf(currentOccurrence) + 1, occurrences.size)
                    // If no enabled occurrence follows, the selection stays where it is.
                    val taskOccurrence = subList.firstOrNull { it.isEnabled }

                    taskOccurrence?.let { taskOccurrence ->
                        val nextIndex = occurrences.indexOf(taskOccurrence)

                        if (nextIndex in 0..occurrences.lastIndex) {
                            viewModel?.setSelectedOccurrence(occurrences[nextIndex])
                            selectOccurrence(occurrences[nextIndex])
                        }
                    }
                } else {
                    // Outside the time window, the next row is taken even when it is disabled.
                    viewModel?.setSelectedOccurrence(occurrences[currentIndex + 1])
                    selectOccurrence(occurrences[currentIndex + 1])
                }
            }
        }
    }

    /**
     * Calls pruneSelection first, so hidden stale selections are removed as a side effect. It then
     * compares the number of selected occurrences that pass the filters with the number of all
     * occurrences that pass them. Example: 3 visible and 3 of them selected gives true; an empty
     * list always gives false.
     */
    private fun areAllSelected(): Boolean {
        val occurrenceList = adapter?.taskOccurrenceList ?: arrayListOf()
        val editUsers = presenter?.taskKeys ?: arrayListOf()

        pruneSelection()

        val currentEditTaskKey = presenter?.currentTaskKey ?: ""
        val selectedTaskOccurrencesEditMode = adapter?.getSelectedOccurrences() ?: arrayListOf()

        val (newOccurrencesEditMode, newOccurrences) = filterOccurrences(currentEditTaskKey, editUsers,
                selectedTaskOccurrencesEditMode, occurrenceList)

        return occurrenceList.isNotEmpty() && (newOccurrencesEditMode.size == newOccurrences.size)
    }

    private fun selectOccurrence(occurrence: ChecklistTaskBundle) {
        adapter?.selectedOccurrence = occurrence
        // Scrolls to the position the adapter reports for the occurrence just assigned.
        adapter?.let { view?.findViewById<RecyclerView?>(R.id.taskListRecyclerView)
                ?.scrollToPosition(it.getSelectedPosition()) }
        // The presenter is told about every programmatic selection, as showTasks does.
        presenter?.scheduleTask(occurrence.task.taskKey, occurrence.startTimeOf())
        adapter?.notifyDataSetChanged()
    }

    private fun pruneSelection() {
        // Drops selections that are no longer in the adapter's list. With search text, only the
        // missing ones that still match the search are dropped. Example: selected "Mop" and
        // "Clean" are both missing under search "clean", so "Clean" is dropped and "Mop" is kept.
        val occurrenceList = adapter?.taskOccurrenceList ?: arrayListOf()
        val currentEditTaskKey: String = presenter?.currentTaskKey ?: ""

        val oldList = adapter?.getSelectedOccurrences() ?: arrayListOf()
        val newList = oldList.toMutableList()
        val toRemove = newList.filter { !occurrenceList.contains(it) }.toMutableList()

        // With search text, only hidden selections that still match it are dropped
        if (currentEditTaskKey.isNotEmpty()) {
            val filtered = toRemove.filter { !it.task.name.contains(currentEditTaskKey, true) }
            toRemove.removeAll(filtered)
        }

        newList.removeAll(toRemove)
        // The adapter receives a new ArrayList, not the list it returned.
        adapter?.replaceSelections(ArrayList(newList))
    }

    /**
     * Shows task filter dialog
     */
    @SuppressLint("InflateParams")
    private fun showFilterPopup() {
        // Each call creates a new PopupWindow and replaces the stored reference, which
        // dismissFilterPopup later uses.
        filterPopup = PopupWindow(context)

        val view = layoutInflater.inflate(R.layout.task_filter_dialog_options, null)
        val recyclerView = view.findViewById<RecyclerView?>(R.id.taskFilterRecyclerView)

        context?.let {
            // The filter adapter gets the current filterIndex and reports choices back through
            // onOptionSelected.
            val adapter = TaskFilterAdapter(it, filterOptions, filterIndex, this)

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter

            filterPopup?.let { popupWindow ->
                // Show popup
                popupWindow.setBackgroundDrawable(BitmapDrawable(resources,
                        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
                popupWindow.contentView = view
                popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.isOutsideTouchable = true
                popupWindow.isTouchable = true

                // Measures the filter row, then uses the negative of its height as the y offset,
                // so the popup opens over the row rather than below it.
                val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                requireView().findViewById<RelativeLayout>(R.id.taskFilter).measure(measureSpec, measureSpec)
                popupWindow.showAsDropDown(requireView().findViewById<RelativeLayout>(R.id.taskFilter), 0,
                        -(requireView().findViewById<RelativeLayout>(R.id.taskFilter).measuredHeight), Gravity.CENTER)
            }
        }
    }

    /**
     * Unlike onOptionSelected, this only updates the label and index; the view model and presenter
     * are not notified.
     */
    fun setFilterIndex(filterIndex: Int) {
        this.filterIndex = filterIndex
        view?.findViewById<TextView?>(R.id.txtTaskFilter)?.text = filterOptions[filterIndex]
    }

    fun setZone(zone: LocalDate?) { this.zone = zone }

    fun stopRefreshing() { view?.findViewById<SwipeRefreshLayout?>(R.id.taskListSwipeRefresh)?.isRefreshing = false }
    /**
     * Must be called before onViewCreated, or the task adapter is never created.
     */
    fun setPresenter(presenter: TaskListView?) { this.presenter = presenter }

    fun setSelectedUserCount(count: Int) {
        // Also updates the label, so it requires the view to exist.
        selectedUserCount = count
        requireView().findViewById<TextView>(R.id.txtChecklistEditModeFilterUsers).text =
                getString(R.string.checklist_edit_mode_filter_users, count)
    }

    fun setShowCompleted(showCompleted: Boolean) {
        // The flag sets compact rows in the enabled checklist state and hides details otherwise;
        // it also becomes the collapse state.
        if (ChecklistState.getInstance()?.enabled == true) adapter?.setCompactRows(showCompleted)
        else adapter?.setHideDetails(showCompleted)

        filterUsersCollapsed = showCompleted
    }

    /**
     * The title view is the filter-users label, so calling this before the view exists throws.
     */
    override fun getTitleView(): TextView { return requireView().findViewById(R.id.txtChecklistEditModeFilterUsers) }

    override fun onOptionSelected(index: Int) {
        filterIndex = index
        view?.findViewById<TextView?>(R.id.txtTaskFilter)?.text = filterOptions[index]

        // Publishes the chosen index through the view model's shift filter.
        viewModel?.getShiftFilter()?.value = index

        // 0 clears tasks, 1 refreshes them, 3 hides progress and 4 shows the empty state; 2 and
        // any index above 4 show loading.
        when (index) {
            0 -> presenter?.clearTasks()
            1 -> presenter?.refreshTasks()

            3 -> presenter?.hideProgress()
            4 -> presenter?.showEmptyState()
            else -> presenter?.showLoading()
        }

        // In the enabled checklist state, the select-all circle is recomputed and the presenter
        // gets the adapter's full selection.
        if (ChecklistState.getInstance()?.enabled == true) {
            updateEditModeCircle()
            presenter?.setTasks(adapter?.getSelectedOccurrences() ?: arrayListOf())
        }

        dismissFilterPopup()
    }

    private fun dismissFilterPopup() { if (filterPopup?.isShowing == true) filterPopup?.dismiss() }

    fun setCounterVisible(visible: Boolean) {
        // INVISIBLE keeps the counter's space in the layout, unlike GONE.
        view?.findViewById<TextView?>(R.id.txtTaskCounter)?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun updateEditModeCircle() {
        // Phones never show the select-all circle state.
        if (!isTablet) return

        val editModeCircle = view?.findViewById<ImageView?>(R.id.btnSelectAllTasks)

        editModeCircle?.let {
            it.background = context?.let { ctx ->
                when (areAllSelected()) {
                    true -> ContextCompat.getDrawable(ctx, R.drawable.checklist_edit_mode_selected_circle)
                    false -> ContextCompat.getDrawable(ctx, R.drawable.checklist_edit_mode_selector_circle)
                }
            }
        }
    }

    fun refreshAdapter() {
        // Redraws every row without changing the list or the selection.
        adapter?.notifyDataSetChanged()
    }
}
