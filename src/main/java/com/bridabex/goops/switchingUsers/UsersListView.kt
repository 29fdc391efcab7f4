/*
 * Shows a user picker that lays users out in up to three side-by-side RecyclerView columns. The
 * columns are paged when the new layout is on or the mode is checklist assignment, and form one
 * unpaged list otherwise. setDialogMode sets the mode and a column count. setupListUsers records
 * the users, computes the page count, moves to the page holding the selected user and builds the
 * column adapters through setUserAdapter. updateLayout shows or hides columns, sets the search
 * width and picks which dialog buttons appear for the mode, reading the list and page those calls
 * left behind. Every effect outside the view goes through the UserDialogCallbacks listener, and in
 * the new layout the rows per column come from measuring the first list once it has been laid out.
 */
package com.bridabex.goops.switchingUsers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.prepping.RolePermissionChecker
import app.prepping.UserDefaultManager
import app.util2.AppLogger
import kotlin.math.ceil
import app.ui.util.floor
import app.preferences.AppPreferences
import app.prepping2.ErrorReportingFragment
import app.readiness.RequirementLevel
import app.nome.ui.SwitchUsersDialog
import app.nome.ui.UserDialogCallbacks
import app.nome.ui.UserListAdapter
import app.util4.BrandFlags
import app.util2.Utilities

import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

import kotlin.math.roundToInt

/**
 * Acts as its own click listener for the action button and as the click listener of every
 * UserListAdapter it creates, so taps in any column arrive at onSelectUser, onEditUser,
 * onLongPressUser or onRemoveUser.
 */
class UsersListView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs), View.OnClickListener,
    UserListAdapter.UserClickListener {

    var compositeDisposable: io.reactivex.disposables.CompositeDisposable? = null

    /**
     * Only setDialogMode reads this, calling onResetPressed when the old layout switches to a mode
     * other than checklist assignment.
     */
    private var actionListener: ErrorReportingFragment.ActionListener? = null
    /**
     * Receives every visibility, text, paging and selection change; all calls are null-safe, so
     * while it is unset those changes are silently skipped.
     */
    var usersViewListener: UserDialogCallbacks? = null

    // Adapters
    private var firstAdapter: UserListAdapter? = null
    /**
     * The three adapters are kept so onSelectUser can clear the highlight in every column, and so
     * setUserAdapter can empty them when the list becomes empty.
     */
    private var secondAdapter: UserListAdapter? = null
    /**
     * Stays holding the last third-column adapter even when a later page builds only two columns;
     * updateLayout decides whether that list is shown.
     */
    private var thirdAdapter: UserListAdapter? = null

    // Adapter pagination
    var currentPage = 0
    /**
     * currentPage is zero-based and shown as currentPage + 1 in the header, while pageIndex holds
     * the page count worked out by updatePagination or updatePageNavigation, and getPageOfUser
     * scans up to and including it.
     */
    var pageIndex = 0

    /**
     * Set by onSelectUser and cleared by clearSelectedUser; setupListUsers uses it to choose the
     * page, and each new adapter uses it for the highlight.
     */
    var selectedUser: NomeUser? = null
        private set
    /**
     * The list last handed to setupListUsers; pagination, getPageOfUser and updateLayout all
     * measure against it rather than against the list passed to setUserAdapter.
     */
    private var userList: List<NomeUser> = ArrayList()
    /**
     * The same instance is handed to every adapter built afterwards, so assigning a new list here
     * only reaches adapters created after the assignment.
     */
    var selectedUsersForChecklistEditMode: ArrayList<NomeUser> = ArrayList()
    /**
     * Read only when an adapter is constructed, so a change takes effect on the next adapter
     * rebuild.
     */
    var sessionExpired = false

    /**
     * Fixed at construction from SubWayApplication.firstRunDone; nothing later in this class
     * changes it.
     */
    private var useNewLayout = false
    private var dialogMode = SwitchUsersDialog.DialogMode.NORMAL
    /**
     * Starts at 7, is set to 6 or 7 by setDialogMode in the old layout, and is replaced by the
     * measured row count once setupRowCountObserver fires.
     */
    private var itemsPerColumn = 7
    /**
     * Page size is itemsPerColumn * numberOfColumns; setDialogMode and setNumberOfUserColumns both
     * overwrite it, so the value left by the later of the two calls wins.
     */
    private var numberOfColumns = 3
    /**
     * Tags passed to getUsersForPage to pick the column offset within a page; any value other than
     * firstList or secondList is treated as the third column.
     */
    private val firstList = 1
    private val secondList = 2
    private val thirdList = 3

    /**
     * Invoked once from the layout observer with the measured rows per column and the height of
     * usersListLayout, which is null if that view is missing.
     */
    var treeObserverCallback: ((itemsPerPage: Int?, headerHeight: Int?) -> Unit)? = null

    /**
     * Property initializers above run first, so itemsPerColumn and numberOfColumns already hold 7
     * and 3 when setupView runs.
     */
    init {
        useNewLayout = SubWayApplication.firstRunDone
        setupView(context)
    }

    /**
     * Answers whether the list ends within the first column of the given page: the bound is (page
     * * numberOfColumns + 1) * itemsPerColumn. For example, page 0 with 7 per column fits up to 7
     * users; page 1 with 3 columns fits up to 28. In the unpaged layout it is always true.
     */
    private fun fitsOnPage(userListSize: Int, page: Int): Boolean {
        return if (!useNewLayout && dialogMode != SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT) {
            true
        } else {
            userListSize <= (page * numberOfColumns + 1) * itemsPerColumn
        }
    }

    /**
     * Finds the first page, from currentPage through pageIndex, whose first or second column
     * contains selectedUser by ==, and falls back to currentPage. The third column is not
     * searched. A null selectedUser matches nothing. In the unpaged layout it returns 1, which
     * changes nothing there, because the page number is ignored when slicing.
     */
    private fun getPageOfUser(): Int {
        if (!useNewLayout && dialogMode != SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT) return 1
        for (i in currentPage..pageIndex) {
            val page = getUsersForPage(userList, i, firstList)
            val userExists = page.filter { it == selectedUser }
            if (userExists.isNotEmpty()) {
                return i
            } else {
                val page2 = getUsersForPage(userList, i, secondList)
                val user2Exists = page2.filter { it == selectedUser }
                if (user2Exists.isNotEmpty()) return i
            }
        }
        return currentPage
    }

    /**
     * Measures the first list after its next layout pass to turn its height into a row count, and
     * stores the result in itemsPerColumn.
     */
    private fun setupRowCountObserver() {
        val recyclerView = findViewById<RecyclerView>(R.id.firstUsersList)
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes this a one-shot measurement; otherwise it
                // would recompute and call back on every later layout pass.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val height = recyclerView.height
                val density = context?.resources?.displayMetrics?.density ?: 1f
                // Converts pixels to dp, so 700 px at density 2 gives 350 dp; with 65 dp rows that
                // is about 5.38 rows.
                val dpHeight = (height / density).toInt()
                val itemHeightDp = if (useNewLayout) 65.0 else 40.0
                val rowCount = dpHeight / itemHeightDp

                // If the remainder is close to a full row (e.g., >= 0.9), round up
                val itemsPerPage = if (rowCount - rowCount.floor() >= 0.9) {
                    rowCount.roundToInt()
                } else {
                    rowCount.floor().toInt()
                }

                // Page math from here on uses the measured value, so pagination computed before
                // this point used the previous itemsPerColumn.
                itemsPerColumn = itemsPerPage

                treeObserverCallback?.invoke(
                    itemsPerPage,
                    findViewById<LinearLayout>(R.id.usersListLayout)?.height
                )
            }
        })
    }

    /**
     * Grants management access to manager users, or when a session is required and no user is
     * logged in through BrandFlags.
     */
    private fun hasUserManagementAccess(): Boolean {
        return Utilities.isManagerUser(context) ||
                (RolePermissionChecker.isSessionRequired() && !BrandFlags.isUserLoggedIn())
    }

    /**
     * Returns the users for one column of one page, as a new ArrayList. The column index is page *
     * numberOfColumns plus 0, 1 or 2, and the slice is [index * itemsPerColumn, + itemsPerColumn),
     * clipped to the list. For example, page 1 with 3 columns and 7 per column gives the second
     * list the index 4, so users 28 to 34; with 30 users it gets only 28 and 29. In the unpaged
     * layout the whole list is copied.
     */
    private fun getUsersForPage(
        users: List<NomeUser>,
        page: Int,
        list: Int
    ): ArrayList<NomeUser> {
        if (!useNewLayout && dialogMode != SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT)
            return ArrayList(users)

        val i = if (list == firstList) page * numberOfColumns else if (list == secondList) {
            page * numberOfColumns + 1
        } else {
            page * numberOfColumns + 2
        }
        val start = i * itemsPerColumn
        val end = start + itemsPerColumn
        return if (end <= users.size) {
            ArrayList(users.subList(start, end))
        } else {
            // A start past the end yields an empty list. A start equal to the size falls through
            // to subList(size, size), which is also empty, so no index ever goes out of range.
            if (start > users.size) {
                ArrayList()
            } else {
                ArrayList(users.subList(start, users.size))
            }
        }
    }

    /**
     * Inflates the layout into this view before any findViewById below; every lookup depends on
     * that inflation.
     */
    private fun setupView(context: Context?) {
        inflate(
            context,
            R.layout.dialog_users_list_layout,
            this)

        if (useNewLayout) {
            // Initialize itemsPerColumn dynamically once layout is ready
            setupRowCountObserver()
        }

        setupClickListeners()

        setupSearchListener()


        // During construction usersViewListener has not been assigned yet, so this call and the
        // cancel-button call below do nothing at that point; only the log entry is written.
        usersViewListener?.setAddUserVisibility(VISIBLE)
        if (context != null) {
            // The cancel button is requested only when no session is active for this context.
            if (!RolePermissionChecker.isSessionActive(context)) {
                AppLogger.logScreenEvent(
                    "Set CancelButtonVisibility - Visible -- Session required: ${
                        RolePermissionChecker.isSessionActive(
                            context
                        )
                    }",
                    "user dialog - ${dialogMode.name}",
                    ""
                )
                usersViewListener?.setCancelButtonVisibility(VISIBLE)
            }
        }
    }

    /**
     * Any change to the search text sends the view back to page 0 before the host refilters.
     * Returning false lets the SearchView apply its default handling of the change, while
     * returning true on submit marks the submit as handled here.
     */
    private fun setupSearchListener() {
        findViewById<SearchView>(R.id.usersSearchView)?.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                currentPage = 0
                usersViewListener?.onSearchTextChanged(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

        })
    }

    /**
     * Creates the adapter for the first column of the current page and attaches it to the first list.
     */
    private fun setFirstRecyclerView(list: ArrayList<NomeUser>) {
        val adapter = UserListAdapter(
            list,
            this,
            dialogMode,
            selectedUsersForChecklistEditMode,
            sessionExpired,
            context
        )
        firstAdapter = adapter
        adapter.setSelectedUserId(if (dialogMode != SwitchUsersDialog.DialogMode.USER_MANAGEMENT)
            selectedUser?.getId() else null)
        val background = findViewById<RecyclerView>(R.id.firstUsersList)
        background?.setBackground(
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    if (useNewLayout || dialogMode == SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT)
                        R.drawable.background_grey_bordered else R.color.white
                )
            }
        )

        findViewById<RecyclerView>(R.id.firstUsersList)?.layoutManager =
            if (useNewLayout)
                CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            else LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )

        findViewById<RecyclerView>(R.id.firstUsersList)?.adapter = adapter
        findViewById<RecyclerView>(R.id.firstUsersList)?.visibility = VISIBLE
    }

    /**
     * Mirrors setFirstRecyclerView for the second column, including the same background and
     * layout-manager choice.
     */
    private fun setSecondRecyclerView(list: ArrayList<NomeUser>) {
        val adapter = UserListAdapter(
            list,
            this,
            dialogMode,
            selectedUsersForChecklistEditMode,
            sessionExpired,
            context
        )
        secondAdapter = adapter
        adapter.setSelectedUserId(if (dialogMode != SwitchUsersDialog.DialogMode.USER_MANAGEMENT)
            selectedUser?.getId() else null)
        findViewById<RecyclerView>(R.id.secondUsersList)?.setBackground(
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    if (useNewLayout || dialogMode == SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT)
                        R.drawable.background_grey_bordered else R.color.white
                )
            }
        )
        findViewById<RecyclerView>(R.id.secondUsersList)?.layoutManager =
            if (useNewLayout)
                CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            else LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        findViewById<RecyclerView>(R.id.secondUsersList)?.adapter = adapter
        findViewById<RecyclerView>(R.id.secondUsersList)?.visibility = VISIBLE
    }

    /**
     * The third column exists only in the paged layout, so it always gets the grey bordered
     * background and CustomLinearLayoutManager.
     */
    private fun setThirdRecyclerView(list: ArrayList<NomeUser>) {
        val adapter = UserListAdapter(
            list,
            this,
            dialogMode,
            selectedUsersForChecklistEditMode,
            sessionExpired,
            context
        )
        thirdAdapter = adapter
        adapter.setSelectedUserId(if (dialogMode != SwitchUsersDialog.DialogMode.USER_MANAGEMENT)
            selectedUser?.getId() else null)
        findViewById<RecyclerView>(R.id.thirdUsersList)?.setBackground(
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.background_grey_bordered
                )
            }
        )
        findViewById<RecyclerView>(R.id.thirdUsersList)?.layoutManager =
            CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.thirdUsersList)?.adapter = adapter
        findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility = VISIBLE
    }

    /**
     * Only the action button is registered with onClick here. The touch listeners hide the
     * keyboard and drop search focus when a list is touched; the first list gets one only in the
     * new layout.
     */
    private fun setupClickListeners() {
        findViewById<Button>(R.id.actionButton).setOnClickListener(this)
        if (useNewLayout) {
            findViewById<RecyclerView>(R.id.firstUsersList)?.setOnTouchListener { _, _ ->
                hideKeyboardAndClearFocus() // Always call the method
                true // Return true to consume the event
            }
        }
        findViewById<RecyclerView>(R.id.secondUsersList)?.setOnTouchListener { _, _ ->
            hideKeyboardAndClearFocus() // Always call the method
            true // Return true to consume the event
        }
        findViewById<RecyclerView>(R.id.thirdUsersList)?.setOnTouchListener { _, _ ->
            hideKeyboardAndClearFocus() // Always call the method
            true // Return true to consume the event
        }
    }

    /**
     * Works out the page count whatever the layout or mode, unlike updatePagination. For example,
     * 30 users at 7 × 3 per page gives ceil(30 / 21) = 2 pages, so navigation is shown with the
     * subtitle ending in 2. With one page, or fewer users than one column holds, only the bottom
     * layout is shown; 0 users gives 0 pages and takes that branch.
     */
    private fun updatePageNavigation() {
        pageIndex = ceil(userList.size.toDouble() /
                (itemsPerColumn * numberOfColumns)).toInt()
        if (pageIndex == 1 || userList.size < itemsPerColumn) {
            usersViewListener?.setPageIndicatorVisibility(INVISIBLE)
            usersViewListener?.setBottomLayoutVisibility(View.VISIBLE, true)

        } else {
            usersViewListener?.setPageNavigationVisibility(VISIBLE)
            usersViewListener?.setPageIndicatorVisibility(VISIBLE)
            usersViewListener?.setSubtitle(
                StringBuilder(" ${context.getString(R.string.user_dialog_page_out_of)} $pageIndex").toString()
            )
        }
    }

    /**
     * Steps back one page, never below 0, when the first column of the current page in newUsers is
     * empty, such as after users were removed from the last page. It moves at most one page per
     * call and uses the current page size.
     */
    fun decrementPageIfEmpty(newUsers: List<NomeUser>) {
        val page = getUsersForPage(newUsers, currentPage, firstList)
        if (page.isEmpty()) {
            if (currentPage != 0) {
                currentPage -= 1
            }
        }
    }

    /**
     * Updates the visibility of the dialog's components for the current dialog mode.
     */
    fun updateLayout(isTwoColumns: Boolean, showManagersOnly: Boolean) {
        usersViewListener?.setActionVisibility(
            if (dialogMode == SwitchUsersDialog.DialogMode.CHECKLIST_USER_FILTER)
                VISIBLE else GONE
        )
        // The cancel-button choice made here can be overridden by the mode branches below, which
        // set it again for checklist assignment, reassignment, health survey and the remaining
        // modes.
        if (dialogMode == SwitchUsersDialog.DialogMode.CHECKLIST_USER_FILTER) {
            usersViewListener?.setCancelButtonVisibility(VISIBLE)
            AppLogger.logScreenEvent(
                "Set CancelButtonVisibility - VISIBLE - CHECKLIST_USER_FILTER",
                "user dialog  - updateLayout",
                ""
            )
        } else if (BrandFlags.isUserLoggedIn()) {
            if (dialogMode != SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT
                || dialogMode != SwitchUsersDialog.DialogMode.CHECKLIST_USER_REASSIGNMENT) {
                AppLogger.logScreenEvent(
                    "Set CancelButtonVisibility - VISIBLE/GONE - ${dialogMode.name} - enabled $isTwoColumns",
                    "user dialog  - updateLayout",
                    ""
                )
                // Hide the cancel button when connected to the portal
                usersViewListener?.setCancelButtonVisibility(if (isTwoColumns) GONE else INVISIBLE)
            }
        }
        when (dialogMode) {
            // Login uses a single full-width column whenever the list fits the first column;
            // otherwise only the third column is hidden, and the second keeps its earlier
            // visibility.
            SwitchUsersDialog.DialogMode.LOGIN -> {
                // Update view for login users dialog
                usersViewListener?.setAddUserVisibility(GONE)
                usersViewListener?.setRowWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                findViewById<SearchView>(R.id.usersSearchView).layoutParams?.width =
                    ViewGroup.LayoutParams.MATCH_PARENT
                if (fitsOnPage(userList.size, currentPage)) {
                    findViewById<RecyclerView>(R.id.firstUsersList)?.visibility = VISIBLE
                    findViewById<RecyclerView>(R.id.secondUsersList)?.visibility = GONE
                    findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility = GONE
                } else {
                    findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility = GONE
                }
            }

            // Checklist assignment hides both cancel and add-user. User management shows the
            // action button and hides add-user only when showManagersOnly is set.
            SwitchUsersDialog.DialogMode.USER_MANAGEMENT,
            SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT -> {
                // Update view for checklist assignment dialog
                if (dialogMode == SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT) {
                    AppLogger.logScreenEvent(
                        "Set CancelButtonVisibility - GONE - CHECKLIST_ASSIGNMENT",
                        "user dialog  - updateLayout",
                        ""
                    )
                    usersViewListener?.setCancelButtonVisibility(GONE)

                    AppLogger.logScreenEvent(
                        "Set AddUserVisibility - GONE - CHECKLIST_ASSIGNMENT",
                        "user dialog  - updateLayout",
                        ""
                    )
                    usersViewListener?.setAddUserVisibility(GONE)
                } else {
                    findViewById<Button>(R.id.actionButton)?.visibility =
                        VISIBLE
                    AppLogger.logScreenEvent(
                        "Set AddUserVisibility - VISIBLE/GONE - ${dialogMode.name} - showManagersOnly $showManagersOnly",
                        "user dialog  - updateLayout",
                        ""
                    )
                    if (!showManagersOnly) {
                        usersViewListener?.setAddUserVisibility(VISIBLE)
                    } else {
                        usersViewListener?.setAddUserVisibility(GONE)
                    }
                }
                // A width of 0 is used whenever the search does not span the full row, that is,
                // outside two-column mode and checklist assignment.
                findViewById<SearchView>(R.id.usersSearchView).layoutParams?.width =
                    if (isTwoColumns || dialogMode == SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT)
                        ViewGroup.LayoutParams.MATCH_PARENT
                    else 0
                if (fitsOnPage(userList.size, currentPage)) {
                    findViewById<RecyclerView>(R.id.secondUsersList)?.visibility =
                        if (isTwoColumns) GONE else VISIBLE
                    findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility =
                        GONE
                } else {
                    // When the list does not fit, user management shows the third column only if
                    // this page has users for it; checklist assignment never shows it.
                    if (dialogMode == SwitchUsersDialog.DialogMode.USER_MANAGEMENT) {
                        findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility = if (
                            getUsersForPage(userList, currentPage, thirdList).isEmpty()
                        ) {
                            GONE
                        } else {
                            VISIBLE
                        }
                    } else {
                        // Always hide the third list for checklist edit mode and allow scrolling
                        findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility =
                            GONE
                    }
                }
            }

            // Reassignment always shows cancel and add-user and gives the search 0 width. It shows
            // the third column when its slice of the current page is not empty.
            SwitchUsersDialog.DialogMode.CHECKLIST_USER_REASSIGNMENT -> {
                // Update view for checklist reassignment dialog
                AppLogger.logScreenEvent(
                    "Set CancelButtonVisibility - VISIBLE - CHECKLIST_USER_REASSIGNMENT",
                    "user dialog  - updateLayout",
                    ""
                )
                usersViewListener?.setCancelButtonVisibility(VISIBLE)

                AppLogger.logScreenEvent(
                    "Set AddUserVisibility - VISIBLE - CHECKLIST_USER_REASSIGNMENT",
                    "user dialog  - updateLayout",
                    ""
                )
                usersViewListener?.setAddUserVisibility(VISIBLE)

                findViewById<SearchView>(R.id.usersSearchView).layoutParams?.width = 0
                if (fitsOnPage(userList.size, currentPage)) {
                    findViewById<RecyclerView>(R.id.secondUsersList)?.visibility =
                        if (isTwoColumns) GONE else VISIBLE
                    findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility =
                        GONE
                } else {
                    findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility = if (
                        getUsersForPage(userList, currentPage, thirdList).isEmpty()
                    ) GONE else VISIBLE
                }
            }

            // Add-user starts hidden. In the new layout it becomes visible, except when logged in
            // with the user-management role Required, where only managers see it.
            SwitchUsersDialog.DialogMode.CHECKLIST_HEALTH_SURVEY -> {
                AppLogger.logScreenEvent(
                    "Set AddUserVisibility - GONE - CHECKLIST_HEALTH_SURVEY",
                    "user dialog  - updateLayout",
                    ""
                )
                usersViewListener?.setAddUserVisibility(GONE)
                if (useNewLayout) {
                    // Update view when starting the health survey checklist
                    val isManager = Utilities.isManagerUser(context)
                    val connectedToPortal = BrandFlags.isUserLoggedIn()
                    AppLogger.logScreenEvent(
                        "Set AddUserVisibility - VISIBLE/GONE - isManager $isManager - connectedToPortal: $connectedToPortal - User Management: ${
                            AppPreferences.factory.get(context)
                                .getUserManagementRole().name
                        } - CHECKLIST_HEALTH_SURVEY",
                        "user dialog  - updateLayout",
                        ""
                    )
                    if (BrandFlags.isUserLoggedIn() &&
                        AppPreferences.factory.get(context)
                            .getUserManagementRole() ==
                        RequirementLevel.Required) {
                        usersViewListener?.setAddUserVisibility(
                            if (Utilities.isManagerUser(context)) VISIBLE else GONE
                        )
                    } else {
                        usersViewListener?.setAddUserVisibility(VISIBLE)
                    }
                }

                // Update view when starting the health survey checklist
                AppLogger.logScreenEvent(
                    "Set CancelButtonVisibility - VISIBLE - CHECKLIST_HEALTH_SURVEY",
                    "user dialog  - updateLayout",
                    ""
                )
                usersViewListener?.setCancelButtonVisibility(VISIBLE)
                findViewById<SearchView>(R.id.usersSearchView).layoutParams?.width =
                    if (isTwoColumns) ViewGroup.LayoutParams.MATCH_PARENT
                    else 0
                if (fitsOnPage(userList.size, currentPage)) {
                    findViewById<RecyclerView>(R.id.secondUsersList)?.visibility =
                        if (isTwoColumns) GONE else VISIBLE
                    findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility =
                        GONE
                    // The action button is made invisible only when the list fits the first
                    // column; in the other case its visibility is left as it was.
                    findViewById<Button>(R.id.actionButton)?.visibility =
                        INVISIBLE
                } else {
                    if (isTwoColumns) {
                        findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility =
                            GONE
                    } else {
                        findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility =
                            if (getUsersForPage(
                                    userList, currentPage, thirdList
                                ).isEmpty()) {
                                GONE
                            } else {
                                VISIBLE
                            }
                    }
                }
                // Pagination is recomputed here, after the column visibility, for the health
                // survey mode and for the remaining modes.
                updatePagination()
            }

            else -> {
                // Covers NORMAL, CHECKLIST_USER_FILTER and any other mode not handled above.
                // Add-user is hidden only when showManagersOnly is set outside the filter mode.
                if (dialogMode != SwitchUsersDialog.DialogMode.CHECKLIST_USER_FILTER &&
                    showManagersOnly) {
                    AppLogger.logScreenEvent(
                        "Set AddUserVisibility - GONE - else - ${dialogMode.name} - showManagersOnly $showManagersOnly",
                        "user dialog  - updateLayout - ${dialogMode.name}",
                        ""
                    )
                    usersViewListener?.setAddUserVisibility(GONE)
                } else {
                    AppLogger.logScreenEvent(
                        "Set AddUserVisibility - VISIBLE - else - ${dialogMode.name} - showManagersOnly $showManagersOnly",
                        "user dialog  - updateLayout - ${dialogMode.name}",
                        ""
                    )
                    usersViewListener?.setAddUserVisibility(VISIBLE)
                }
                // In the new layout this block runs after the one above and sets the final
                // add-user visibility, so there showManagersOnly does not decide it: managers only
                // when logged in with role Required outside filter mode, visible otherwise.
                if (useNewLayout) {
                    if (BrandFlags.isUserLoggedIn() &&
                        AppPreferences.factory.get(context)
                            .getUserManagementRole() ==
                        RequirementLevel.Required && dialogMode != SwitchUsersDialog.DialogMode.CHECKLIST_USER_FILTER) {
                        val isManager = Utilities.isManagerUser(context)
                        val connectedToPortal = BrandFlags.isUserLoggedIn()
                        AppLogger.logScreenEvent(
                            "Set AddUserVisibility - VISIBLE/GONE - else - isManager $isManager - connected to portal $connectedToPortal - User Management: ${
                                AppPreferences.factory.get(context)
                                    .getUserManagementRole().name
                            }",
                            "user dialog  - updateLayout - ${dialogMode.name}",
                            ""
                        )
                        usersViewListener?.setAddUserVisibility(
                            if (Utilities.isManagerUser(context)) VISIBLE else GONE
                        )
                    } else {
                        val connectedToPortal = BrandFlags.isUserLoggedIn()
                        AppLogger.logScreenEvent(
                            "Set AddUserVisibility - VISIBLE - else - connected to portal $connectedToPortal - User Management: ${
                                AppPreferences.factory.get(context)
                                    .getUserManagementRole().name
                            }",
                            "user dialog  - updateLayout - ${dialogMode.name}",
                            ""
                        )
                        usersViewListener?.setAddUserVisibility(VISIBLE)
                    }
                }

                // Update view for normal login users list
                if ((BrandFlags.isUserLoggedIn() ||
                            RolePermissionChecker.isSessionActive(
                                context
                            )) &&
                    (!BrandFlags.isUserLoggedIn() ||
                            AppPreferences.factory.get(context)
                                .getUserManagementRole() ==
                            RequirementLevel.Required) &&
                    dialogMode != SwitchUsersDialog.DialogMode.CHECKLIST_USER_FILTER) {
                    val connectedToPortal = BrandFlags.isUserLoggedIn()
                    val sessionRequired = RolePermissionChecker.isSessionActive(
                        context
                    )
                    AppLogger.logScreenEvent(
                        "Set CancelButtonVisibility - GONE - else - connected to portal: $connectedToPortal - session required: $sessionRequired - User Management: ${
                            AppPreferences.factory.get(context)
                                .getUserManagementRole().name
                        }",
                        "user dialog  - updateLayout - ${dialogMode.name}",
                        ""
                    )
                    usersViewListener?.setCancelButtonVisibility(GONE)
                } else {
                    usersViewListener?.setCancelButtonVisibility(VISIBLE)
                    val connectedToPortal = BrandFlags.isUserLoggedIn()
                    val sessionRequired = RolePermissionChecker.isSessionActive(
                        context
                    )
                    AppLogger.logScreenEvent(
                        "Set CancelButtonVisibility - VISIBLE - else - connected to portal: $connectedToPortal - session required: $sessionRequired - User Management: ${
                            AppPreferences.factory.get(context)
                                .getUserManagementRole().name
                        }",
                        "user dialog  - updateLayout - ${dialogMode.name}",
                        ""
                    )
                }
                findViewById<SearchView>(R.id.usersSearchView).layoutParams?.width =
                    if (isTwoColumns) ViewGroup.LayoutParams.MATCH_PARENT
                    else 0
                if (fitsOnPage(userList.size, currentPage)) {
                    findViewById<RecyclerView>(R.id.secondUsersList)?.visibility =
                        if (isTwoColumns) GONE else VISIBLE
                    findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility =
                        GONE
                    findViewById<Button>(R.id.actionButton)?.visibility =
                        INVISIBLE
                } else {
                    if (isTwoColumns) {
                        findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility =
                            GONE
                    } else {
                        findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility =
                            if (getUsersForPage(
                                    userList, currentPage, thirdList
                                ).isEmpty()) {
                                GONE
                            } else {
                                VISIBLE
                            }
                    }
                }
                updatePagination()
            }
        }
        // Runs for every mode once the branches have set the visibility, so the host can refresh
        // the page buttons against the new pageIndex and currentPage.
        usersViewListener?.updatePageButtons()
        // In the old layout this overrides what the mode branches set: the second column shows
        // only for checklist assignment, the third never shows, and the search is always full
        // width.
        if (!useNewLayout) {
            // Old layout: only the checklist assignment shows the second list
            if (dialogMode == SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT) {
                findViewById<RecyclerView>(R.id.secondUsersList)?.visibility =
                    VISIBLE
            } else {
                findViewById<RecyclerView>(R.id.secondUsersList)?.visibility =
                    GONE
            }
            findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility =
                GONE
            findViewById<SearchView>(R.id.usersSearchView).layoutParams?.width =
                ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Either management access or the admin permission check with the level "2" lets the tap open
     * the add/edit dialog for that user, prefilled with the trimmed search text. Otherwise only a
     * no-permission toast is shown.
     */
    override fun onRemoveUser(adapter: UserListAdapter, nomeUser: NomeUser) {
        if (hasUserManagementAccess() ||
            RolePermissionChecker.hasPermissions(
                context,
                RolePermissionChecker.getAdminPermissionIds(),
                "2"
            )
        ) {
            usersViewListener?.toShowAddEditDialog(
                nomeUser,
                findViewById<SearchView>(R.id.usersSearchView)?.query?.toString()
                    ?.let { it.trim() })
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.you_do_not_have_permission),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /** With no users at all, the columns and the search give way to a line saying so. */
    fun showEmptyState() {
        findViewById<RecyclerView>(R.id.firstUsersList)?.visibility = GONE
        findViewById<RecyclerView>(R.id.secondUsersList)?.visibility = GONE
        findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility = GONE
        findViewById<SearchView>(R.id.usersSearchView)?.visibility = GONE
        findViewById<TextView>(R.id.titleText)?.apply {
            text = context.getString(R.string.users_list_empty)
            visibility = VISIBLE
        }
    }

    /**
     * Returns the trimmed query, or an empty string when the search view cannot be found.
     */
    fun getSearchQuery(): String {
        return findViewById<SearchView>(R.id.usersSearchView)?.query?.let {
            it.toString().trim()
        } ?: ""
    }

    fun clearSearchQuery() {
        findViewById<SearchView>(R.id.usersSearchView)?.setQuery("", false)
    }

    /**
     * The keyboard itself is hidden by the host through onKeyboardHide; this view only clears the
     * search focus.
     */
    fun hideKeyboardAndClearFocus() {
        usersViewListener?.onKeyboardHide()
        findViewById<SearchView>(R.id.usersSearchView)?.clearFocus()
    }

    /**
     * Clears the highlight in all three columns first, so at most one column marks the user, then
     * highlights the tapped adapter unless in user management. The selection is recorded, and the
     * host gets onUserSelected only when a PIN or password step is needed.
     */
    override fun onSelectUser(adapter: UserListAdapter, nomeUser: NomeUser) {
        firstAdapter?.setSelectedUserId(null)
        firstAdapter?.notifyDataSetChanged()
        secondAdapter?.setSelectedUserId(null)
        secondAdapter?.notifyDataSetChanged()
        thirdAdapter?.setSelectedUserId(null)
        thirdAdapter?.notifyDataSetChanged()
        if (dialogMode != SwitchUsersDialog.DialogMode.USER_MANAGEMENT) {
            adapter.setSelectedUserId(nomeUser.getId())
            adapter.notifyDataSetChanged()
        }

        // Hide keyboard and clear focus when a user is selected
        hideKeyboardAndClearFocus()

        // Stored before the PIN checks, so selectedUser holds this user even when the dialog
        // buttons are disabled waiting for a PIN.
        selectedUser = nomeUser
        usersViewListener?.setUserName(
            "${selectedUser?.getFirstName()} ${selectedUser?.getLastName()}"
        )
        // A type 1 user needs a PIN when PIN enforcement is on and either nobody is logged in or
        // the user has no PIN. For example, a type 1 user with a PIN while logged in skips it, and
        // the buttons are enabled straight away.
        val needsPin = nomeUser.getType() == 1 &&
                UserDefaultManager.userEnforcePin &&
                (!BrandFlags.isUserLoggedIn() ||
                        (nomeUser.getPin().isNullOrEmpty()))
        // A type 2 user needs a password step only when enforcement is on and the user has no PIN
        // stored.
        val needsPassword = nomeUser.getType() == 2 &&
                nomeUser.getPin().isNullOrEmpty() &&
                UserDefaultManager.userEnforcePin
        // The buttons stay disabled until the host completes the PIN or password flow; without a
        // required step onUserSelected is not called at all.
        if (needsPin || needsPassword) {
            usersViewListener?.onUserSelected(nomeUser)
            usersViewListener?.setButtonsEnabled(false)
        } else {
            usersViewListener?.setButtonsEnabled(true)
        }
        val userLoggedMessage =
            "User selected ${nomeUser.getFirstName()} ${nomeUser.getLastName()} | ID = ${nomeUser.getId()}"
        AppLogger.logScreenEvent(
            userLoggedMessage,
            SwitchUsersDialog::class.java.simpleName,
            ""
        )
    }

    /**
     * Passes up the process to edit the selected user.
     */
    override fun onEditUser(adapter: UserListAdapter, nomeUser: NomeUser) {
        // Editing needs the order permission ids at the level "2"; otherwise the host is not told
        // and a toast is shown.
        if (RolePermissionChecker.hasPermissions(
                context, RolePermissionChecker.getOrderPermissionIds(),
                "2"
            )
        ) {
            usersViewListener?.onEditUser(nomeUser)
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.you_do_not_have_permission),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * A long press follows the same permission check and outcome as onEditUser.
     */
    override fun onLongPressUser(adapter: UserListAdapter, nomeUser: NomeUser) {
        if (RolePermissionChecker.hasPermissions(
                context, RolePermissionChecker.getOrderPermissionIds(),
                "2"
            )
        ) {
            usersViewListener?.onEditUser(nomeUser)
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.you_do_not_have_permission),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Only the clear filter, done and action button ids react here. Any other view, or a null view,
     * is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.switchUsersDialogClearFilter -> {
                usersViewListener?.onClearFilter()
            }

            R.id.switchUsersDialogDone -> {
                usersViewListener?.onDone()
            }

            // The list's own action button clears the filter in the filter mode and is Done
            // otherwise.
            R.id.actionButton -> {
                if (dialogMode == SwitchUsersDialog.DialogMode.CHECKLIST_USER_FILTER) usersViewListener?.onClearFilter()
                else usersViewListener?.onDone()
            }

            else -> {}
        }
    }

    /**
     * Only the field is cleared; adapters keep their highlighted id until they are rebuilt or
     * another user is selected.
     */
    fun clearSelectedUser() {
        selectedUser = null
    }

    /**
     * Changes to header, title, width and per-column count apply only in the old layout. The
     * column count at the end applies in both layouts and is 2 for login and checklist assignment
     * and 3 otherwise, until setNumberOfUserColumns changes it.
     */
    fun setDialogMode(newMode: SwitchUsersDialog.DialogMode) {
        dialogMode = newMode
        if (!useNewLayout) {
            val layoutParams = findViewById<LinearLayout>(R.id.usersListLayout).layoutParams
            if (dialogMode == SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT) {
                itemsPerColumn = 6
                findViewById<LinearLayout>(R.id.headerLayout)?.background =
                    AppCompatResources.getDrawable(context, R.color.black)
                findViewById<RecyclerView>(R.id.secondUsersList)?.visibility =
                    VISIBLE
                findViewById<TextView>(R.id.titleText)?.visibility =
                    GONE
                usersViewListener?.setAddUserVisibility(GONE)
                // The cast requires usersListLayout to exist and sit inside a ConstraintLayout;
                // otherwise it throws here.
                val params =
                    findViewById<LinearLayout>(R.id.usersListLayout)
                        ?.layoutParams as ConstraintLayout.LayoutParams
                // Narrows the list area to 41 percent of the parent width for the assignment
                // layout.
                params.matchConstraintPercentWidth = 0.41F
                findViewById<LinearLayout>(R.id.usersListLayout)?.layoutParams = params
                // Re-measures rows after this resize, so the 6 set above holds only until the next
                // layout pass, which uses the 40 dp old-layout row height.
                setupRowCountObserver()
            } else {
                findViewById<TextView>(R.id.titleText)?.text =
                    if (dialogMode == SwitchUsersDialog.DialogMode.USER_MANAGEMENT) {
                        context?.getString(R.string.settings_manage_users)
                    } else {
                        context?.getString(R.string.user_selection)
                    }
                findViewById<LinearLayout>(R.id.headerLayout)?.background =
                    AppCompatResources.getDrawable(context, R.color.colorPrimary)
                actionListener?.onResetPressed()
                itemsPerColumn = 7
                // A height of 0 is written back to usersListLayout before the second column is
                // hidden and the title shown.
                layoutParams?.height = 0
                findViewById<LinearLayout>(R.id.usersListLayout)
                    ?.layoutParams = layoutParams
                findViewById<RecyclerView>(R.id.secondUsersList)?.visibility =
                    GONE
                findViewById<TextView>(R.id.titleText)?.visibility =
                    VISIBLE
                AppLogger.logScreenEvent(
                    "Set AddUserVisibility - VISIBLE",
                    "user dialog  - setDialogMode - ${dialogMode.name}",
                    ""
                )
                usersViewListener?.setAddUserVisibility(VISIBLE)
            }
        }
        numberOfColumns = if (
            (dialogMode == SwitchUsersDialog.DialogMode.LOGIN || dialogMode == SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT)
        ) {
            2
        } else {
            3
        }
    }

    /**
     * Checklist assignment stays at 2 columns whatever is passed; any other mode takes the given
     * count.
     */
    fun setNumberOfUserColumns(columns: Int) {
        numberOfColumns = if (dialogMode == SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT) 2 else columns
    }

    /**
     * In the unpaged layout one column gets the whole list, and a null list is ignored without
     * notifying the host. In the paged layout a non-empty list fills two or three columns of
     * currentPage and sets the header to the 1-based page number.
     */
    fun setUserAdapter(list: List<NomeUser>?) {
        if (!useNewLayout && dialogMode != SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT) {
            if (list != null) {
                setFirstRecyclerView(getUsersForPage(list, currentPage, firstList))
                usersViewListener?.onListUpdated()
            }
            return
        }
        if (list != null) {
            if (list.isNotEmpty()) {
                // When the list ends within the first column of the page, only two adapters are
                // rebuilt, so the third keeps its previous content until updateLayout hides it.
                if (fitsOnPage(list.size, currentPage)) {
                    setFirstRecyclerView(getUsersForPage(list, currentPage, firstList))
                    setSecondRecyclerView(getUsersForPage(list, currentPage, secondList))
                } else {
                    setFirstRecyclerView(getUsersForPage(list, currentPage, firstList))
                    setSecondRecyclerView(getUsersForPage(list, currentPage, secondList))
                    setThirdRecyclerView(getUsersForPage(list, currentPage, thirdList))
                }

                usersViewListener?.setHeaderText((currentPage + 1).toString())
            } else {
                // An empty list leaves the first two columns visible with the bordered background
                // and empties the existing adapters' lists in place, rather than building new
                // adapters.
                findViewById<RecyclerView>(R.id.firstUsersList)?.visibility = VISIBLE
                findViewById<RecyclerView>(R.id.firstUsersList)?.background =
                    context?.let { ContextCompat.getDrawable(it, R.drawable.background_grey_bordered) }
                findViewById<RecyclerView>(R.id.secondUsersList)?.visibility =
                    VISIBLE
                findViewById<RecyclerView>(R.id.secondUsersList)?.background =
                    context?.let { ContextCompat.getDrawable(it, R.drawable.background_grey_bordered) }

                // Clear the lists
                if (firstAdapter != null) firstAdapter?.getUsers()?.clear()
                if (secondAdapter != null) secondAdapter?.getUsers()?.clear()
                if (thirdAdapter != null) thirdAdapter?.getUsers()?.clear()
                firstAdapter?.notifyDataSetChanged()
                secondAdapter?.notifyDataSetChanged()
                thirdAdapter?.notifyDataSetChanged()

            }

            // The host is notified for any non-null list, empty or not.
            usersViewListener?.onListUpdated()
        }
    }

    /**
     * Sets the users to display and updates the buttons and pagination for the current dialog mode.
     */
    fun setupListUsers(
        users: List<NomeUser>,
        isSelected: Boolean,
        showManagersOnly: Boolean
    ) {
        userList = users
        // Used for SubOps
        if (!useNewLayout && BrandFlags.isSubopsEnabled()) {
            usersViewListener?.setAddButtonTextColor(ContextCompat.getColor(context, R.color.orange))
            usersViewListener?.setAddButtonBackground(
                ContextCompat.getDrawable(
                    context, R.drawable.button_add_user_mobile_subops
                )
            )
            usersViewListener?.setAssignButtonTextColor(ContextCompat.getColor(context, R.color.orange))
            usersViewListener?.setAssignButtonBackground(
                ContextCompat.getDrawable(
                    context, R.drawable.button_add_user_mobile_subops
                )
            )
        }
        when (dialogMode) {
            SwitchUsersDialog.DialogMode.CHECKLIST_USER_FILTER -> {
                usersViewListener?.setCancelButtonVisibility(VISIBLE)
                AppLogger.logScreenEvent(
                    "Set CancelButtonVisibility - VISIBLE - CHECKLIST_USER_FILTER",
                    "user dialog - setUserList",
                    ""
                )
                usersViewListener?.setAddButtonText(
                    context?.getString(R.string.checklist_edit_filter_users)
                )
                updatePagination()
            }

            // User management is the only mode that uses updatePageNavigation, which works out
            // pages even in the unpaged layout.
            SwitchUsersDialog.DialogMode.USER_MANAGEMENT -> {
                findViewById<Button>(R.id.actionButton)?.visibility = VISIBLE
                usersViewListener?.setCancelButtonVisibility(INVISIBLE)
                AppLogger.logScreenEvent(
                    "Set CancelButtonVisibility - INVISIBLE - USER_MANAGEMENT",
                    "user dialog - setUserList",
                    ""
                )
                usersViewListener?.setActionVisibility(INVISIBLE)
                usersViewListener?.setAddButtonText(context?.getString(R.string.add_user))
                updatePageNavigation()
            }

            SwitchUsersDialog.DialogMode.CHECKLIST_USER_REASSIGNMENT -> {
                usersViewListener?.setAddButtonText(
                    context?.getString(R.string.checklist_edit_mode_assign)
                )
                findViewById<TextView>(R.id.reassignmentText).visibility = VISIBLE
                AppLogger.logScreenEvent(
                    "Set CancelButtonVisibility - VISIBLE - CHECKLIST_USER_REASSIGNMENT",
                    "user dialog - setUserList",
                    ""
                )
                usersViewListener?.setCancelButtonVisibility(VISIBLE)
                findViewById<Button>(R.id.actionButton)?.visibility = GONE
                updatePagination()
            }

            // The button text switches between assign and unassign according to isSelected.
            SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT -> {
                usersViewListener?.setAddButtonText(
                    if (!isSelected) context.getString(R.string.checklist_edit_mode_assign)
                    else context.getString(R.string.checklist_edit_mode_unassign)
                )
                updatePagination()
            }

            SwitchUsersDialog.DialogMode.LOGIN -> {
                updatePagination()
            }

            SwitchUsersDialog.DialogMode.CHECKLIST_HEALTH_SURVEY -> {
                usersViewListener?.setCancelButtonVisibility(VISIBLE)
                AppLogger.logScreenEvent(
                    "Set CancelButtonVisibility - VISIBLE - CHECKLIST_HEALTH_SURVEY",
                    "user dialog - setUserList",
                    ""
                )
                // The column count is changed before updatePagination so the page count uses it.
                // For example, with showManagersOnly and 14 users at 7 per column there are 2
                // columns and ceil(14 / 14) = 1 page.
                setNumberOfUserColumns(if (!showManagersOnly) 3 else 2)
                updatePagination()
            }

            else -> {
                setNumberOfUserColumns(if (!showManagersOnly) 3 else 2)
                updatePagination()
            }
        }

        // Move to the page that contains the selected user
        currentPage = getPageOfUser()
        setUserAdapter(users)
    }

    /**
     * Pages only in the new layout or checklist assignment, using the same count and visibility
     * rules as updatePageNavigation. Otherwise it fixes pageIndex at 1, which getPageOfUser and
     * getUsersForPage ignore in that layout, and hides the page controls.
     */
    private fun updatePagination() {
        if (useNewLayout || dialogMode == SwitchUsersDialog.DialogMode.CHECKLIST_ASSIGNMENT) {
            pageIndex =
                ceil(userList.size.toDouble() / (itemsPerColumn * numberOfColumns)).toInt()
            if (pageIndex == 1 || userList.size < itemsPerColumn) {
                usersViewListener?.setPageIndicatorVisibility(INVISIBLE)
                usersViewListener?.setBottomLayoutVisibility(View.VISIBLE, true)

            } else {
                usersViewListener?.setPageNavigationVisibility(VISIBLE)
                usersViewListener?.setPageIndicatorVisibility(VISIBLE)
                usersViewListener?.setSubtitle(
                    StringBuilder(" ${context.getString(R.string.user_dialog_page_out_of)} $pageIndex").toString()
                )
            }
        } else {
            pageIndex = 1
            usersViewListener?.setPageIndicatorVisibility(INVISIBLE)
            usersViewListener?.setPageNavigationVisibility(GONE)
        }
    }
}
