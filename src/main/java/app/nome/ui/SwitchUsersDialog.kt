/*
 * A DialogFragment that lists the store's users and, depending on DialogMode, lets someone pick a
 * user and sign in with a PIN from an on-screen keypad, add, edit or remove users, or choose users
 * and dates for checklist assignment, filtering and reassignment. The Factory builders set the
 * mode and callbacks on a fresh instance before it is shown. onViewCreated then loads users
 * through queryUsers and pushes them into the UsersListView, which drives this class back through
 * the UserDialogCallbacks and KeyPad overrides to change buttons, headers and layout. Results
 * leave through callback on sign-in, through filterCallback with picked user ids and dates, and
 * through the host activity's listener for removals and dismiss requests. The fields users, pin,
 * selectedUsers and the two measured heights are shared by most methods. On tablets the dialog's
 * height and the user list's share of the space also depend on a global-layout listener and a
 * guideline.
 */
package app.nome.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding2.view.RxView
import com.bridabex.goops.checklist.views.DateSelectorView
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.switchingUsers.UsersListView
import com.bridabex.subops.R
import viewmodel.ChecklistViewModel
import app.extensions.ThreadUtils
import app.checklist.formatLongDate
import app.extensions.isToday
import app.locale.LocaleManager
import app.preferences.AppPreferences
import app.prepping.RolePermissionChecker
import app.prepping.StoreManager
import app.prepping.UserDefaultManager
import app.readiness.RequirementLevel
import app.roles.NomeUserDao
import app.prepping.TenantGoOpsLoader
import app.util4.transliterateText
import app.util2.AppLogger
import app.util4.BrandFlags
import app.util4.RepositoryProvider
import app.util2.Utilities
import app.util4.normalizeId
import app.util4.toLocationName
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permission.SessionTimeout
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SwitchUsersDialog : DialogFragment(), View.OnClickListener,
    KeyPad.KeyPadListener, UserDialogCallbacks {
    /**
     * Height of the content area as first laid out on a tablet. It stays zero until layoutListener
     * measures it, and every later height change waits until both this and expandedHeight are
     * positive.
     */
    private var collapsedHeight = 0
    private var expandedHeight = 0
    /**
     * Set through setAutoDismiss and read only by setCancelButtonVisibility. There, on enterprise
     * tablets, it swaps the cancel button for the done button.
     */
    private var autoDismiss = false
    private var tenantName: String? = null
    /**
     * The list last pushed to the list view, after any search filtering. Paging and
     * setPinEntryEnabled reuse it instead of querying the database again.
     */
    private var users: List<NomeUser>? = null
    /**
     * Keypad input built by onKeypadButtonPressed and reset to empty on back or a wrong PIN.
     * Callbacks receive this raw value, not the transliterated form that checkPin uses for some
     * users.
     */
    private var pin: String? = ""

    /**
     * Checked before the mode in queryUsers, so it limits the list to the store's managers in any
     * mode. A correct PIN then goes straight to callback and dismisses, without starting a
     * session.
     */
    private var managersOnly = false
    private var callback: UserSwitchListener? = null
    /**
     * Null until onViewCreated fetches it, so queryUsers returns null if called before then.
     */
    private var userDao: NomeUserDao? = null
    /**
     * Shared with the list view in onViewCreated and cleared in onDestroy, which ends the
     * throttled add-user click subscription.
     */
    private var disposables = CompositeDisposable()

    /**
     * Run by selectUser just before callback hears of the switch.
     */
    private var nextAction: (() -> Unit)? = null
    /**
     * Receives the picked user ids and dates from onAssignUsers. The clear-filter paths pass two
     * empty lists, so an empty pair means no filter.
     */
    private var filterCallback: ((ArrayList<String>, ArrayList<LocalDate>) -> Unit)? = null
    /**
     * The host activity, cast in onAttach. In LOGIN mode it stays null, so the calls through it do
     * nothing.
     */
    internal var listener: SwitchUserDialogListener? = null
    /**
     * Reloaded on cancel, on dismiss and on destroy, so the host refreshes after the dialog
     * closes. Also null in LOGIN mode.
     */
    private var cancelListener: Reloadable? = null
    /**
     * Users picked for checklist actions. onViewCreated seeds it from filteredUserIds and hands
     * this same list object to the list view; onAssignUsers maps it to ids.
     */
    private val selectedUsers = ArrayList<NomeUser>()
    /**
     * Ids of users already on a checklist. A non-empty list turns on editMode, which makes
     * queryUsers keep only these users and labels the assign button as unassign.
     */
    private var editModeUserIds: List<String> = ArrayList()
    internal var editMode = false

    /**
     * Implemented by the host activity in every mode except LOGIN; onAttach throws if it is
     * missing.
     */
    interface SwitchUserDialogListener {
        fun onUsersFiltered(userId: String, dateList: List<String>)
        fun onUserRemoved(userId: String?)
        fun onDismissRequested()
    }

    /**
     * Ids, matched against either id or keyDash, of users to preselect when the view is created.
     */
    private var filteredUserIds: List<String> = ArrayList()
    private var currentDate: LocalDate = LocalDate.now()

    /**
     * Passed on to the list view; set through create or setSessionExpired.
     */
    private var sessionExpired = false

    /**
     * Chooses the query, the layout branch, the cancel rules and what a confirmed choice does. It
     * stays NORMAL unless a factory sets it.
     */
    private var dialogMode = DialogMode.NORMAL
    /**
     * Set by checkSessionUser when a deleted user is the active session's operator; onDone
     * compares the session against it.
     */
    private var sessionUser: NomeUser? = null
    /**
     * The date shown in the checklist header and given to the date selector. createForChecklist
     * replaces today's UTC date with the caller's date.
     */
    private var utcDate: LocalDate = LocalDate.now(ZoneOffset.UTC)
    /**
     * Dates handed to the date selector only in edit mode, where existing assignments are being
     * unassigned.
     */
    private var dateList: List<LocalDate> = ArrayList()
    /**
     * The deleted user whose assignments are being moved. queryUsers removes it from the choices,
     * and onDone reports it as removed.
     */
    private var reassignUser: NomeUser? = null
    /**
     * The heights are measured once, when both are still unset. Expanded height is the content
     * height minus the bottom rows plus the fixed header height, e.g. 800 − 200 + 60 = 660.
     * Reassigning layoutParams makes the new height take effect; it is reassigned only when the
     * height changes, as each reassignment lays the dialog out again and calls this listener again.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (collapsedHeight <= 0 || expandedHeight <= 0) {
            collapsedHeight = view?.findViewById<View>(R.id.dialogContentLayout)?.height ?: 0
            expandedHeight = collapsedHeight -
                    (view?.findViewById<LinearLayout>(R.id.bottomLayout)?.height ?: 0) +
                    (view?.findViewById<View>(R.id.headerLayout)?.layoutParams?.height ?: 0)
        }
        view?.findViewById<View>(R.id.dialogContentLayout)?.layoutParams?.apply {
            val newHeight =
                if (areAllRowsHidden() && dialogMode != DialogMode.CHECKLIST_ASSIGNMENT) {
                    expandedHeight
                } else {
                    collapsedHeight
                }
            if (height != newHeight) {
                height = newHeight
                view?.findViewById<View>(R.id.dialogContentLayout)?.layoutParams = this
            }
        }
    }

    /**
     * Both builders set private fields directly on a new instance rather than through fragment
     * arguments.
     */
    companion object Factory {
        /**
         * A null isSessionExpired counts as false. The callback, next action and reassignment user
         * are only set by this builder.
         */
        fun create(
            dialogMode: DialogMode,
            showManagersOnly: Boolean = false,
            callback: UserSwitchListener? = null,
            nextAction: (() -> Unit)? = null,
            isSessionExpired: Boolean? = false,
            deletedUserForReAssignment: NomeUser? = null
        ): SwitchUsersDialog {
            return SwitchUsersDialog().apply {
                this.dialogMode = dialogMode
                this.managersOnly = showManagersOnly
                this.callback = callback
                setNextAction(nextAction)
                this.reassignUser = deletedUserForReAssignment
                setSessionExpired(isSessionExpired ?: false)
            }
        }
        /**
         * Leaves managersOnly false and sets no UserSwitchListener, so the checklist flows report
         * only through a filter callback set with setFilterCallback.
         */
        fun createForChecklist(
            dialogMode: DialogMode,
            filteredUsers: List<String>,
            listOfLocalDatesUnAssignment: List<LocalDate>,
            selectedUsersForChecklistEditMode: List<String>,
            currentDate: LocalDate,
            ): SwitchUsersDialog {
            return SwitchUsersDialog().apply {
                this.dialogMode = dialogMode
                this.utcDate = currentDate
                this.filteredUserIds = filteredUsers
                this.dateList = listOfLocalDatesUnAssignment
                this.editModeUserIds = selectedUsersForChecklistEditMode
            }
        }
    }

    /**
     * Each mode changes which users are loaded, which controls show, whether the dialog can be
     * cancelled, and where a confirmed choice goes.
     */
    enum class DialogMode {
        NORMAL,
        CHECKLIST_ASSIGNMENT,
        CHECKLIST_USER_FILTER,
        LOGIN,
        USER_MANAGEMENT,
        CHECKLIST_USER_REASSIGNMENT,
        CHECKLIST_HEALTH_SURVEY
    }

    /**
     * Loads and prepares the user list. It picks one DAO query, fixes up ids, sorts by first name
     * and, in edit mode, keeps only editModeUserIds. It returns null while userDao is unset.
     */
    internal fun queryUsers(): List<NomeUser>? {
        // The branches are checked in order, so managersOnly wins over any mode and LOGIN lists
        // every user regardless of store. The editMode branch runs the same store query as the
        // default; only the filter below differs.
        var users: MutableList<NomeUser>? = if (managersOnly) {
            AppLogger.info("Querying for manager users")
            userDao?.getManagers(StoreManager.getStoreId(context))?.toMutableList()
        } else if (dialogMode == DialogMode.LOGIN) {
            AppLogger.info("Querying for login users")
            userDao?.getAllUsers()?.toMutableList()
        } else if (dialogMode == DialogMode.CHECKLIST_USER_REASSIGNMENT) {
            AppLogger.info("Querying for checklist reassignment users")
            // Drops the user being deleted from the reassignment choices. remove matches by
            // equals, so it depends on how NomeUser compares.
            userDao?.getUsersByStore(StoreManager.getStoreId(context))?.toMutableList()?.apply {
                remove(reassignUser)
            }
        } else if (editMode) {
            AppLogger.info("Querying for checklist users ot unassign")
            userDao?.getUsersByStore(StoreManager.getStoreId(context))?.toMutableList()
        } else {
            AppLogger.info("Querying for users")
            userDao?.getUsersByStore(StoreManager.getStoreId(context))?.toMutableList()
        }

        // Type 2 users are matched by their keyDash, the others get a normalized id
        users?.forEach {
            if (it.type == 2) {
                if (it.type == 2 || it.isCreatedByApp == false) {
                    it.keyDash =
                        if (Utilities.isUuid(it.id)) it.id
                        else Utilities.formatUuid(it.id)
                }
            } else {
                // When normalizeId gives null, the existing id is kept.
                it.id = it.id?.normalizeId() ?: it.id
            }
        }
        // Sorted case-insensitively by first name; users with a null first name come first.
        users?.sortBy { it.firstName?.lowercase() }

        // Example: with editModeUserIds holding one user's keyDash and another's id, exactly those
        // two remain. The keyDash is checked only for users of type 2 or not created by the app,
        // and only when it is non-empty.
        if (editMode) {
            users = users?.filter {
                if (it.type == 2 || it.isCreatedByApp == false) {
                    if (!it.keyDash.isNullOrEmpty()) editModeUserIds.contains(it.keyDash)
                    else editModeUserIds.contains(it.id)
                } else {
                    editModeUserIds.contains(it.id)
                }
            }?.toMutableList()
        } else {
            AppLogger.info("Number of users found is ${users?.size}")
        }
        // Each call reads the database again, so callers such as search always get a fresh list.
        return users
    }

    /**
     * Main-thread scope used by onRemoveConfirmed, so its UI work after the background call runs
     * on the main thread.
     */
    internal val scope = CoroutineScope(Dispatchers.Main)
    internal val dispatcher = Dispatchers.IO
    /**
     * Logs any failure in the assignment-count coroutine, so a failed count leaves the user in
     * place and shows no dialog.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        AppLogger.info(exception.message ?: "")
    }

    /**
     * Keypad hook; closes the soft keyboard for both the activity focus and the dialog.
     */
    override fun onKeyboardHide() {
        hideKeyboard()
    }

    /**
     * pageIndex is the page count and currentPage is zero-based. Example: with 3 pages, page 0
     * hides Previous and page 2 hides Next; with a single page both are hidden.
     */
    override fun updatePageButtons() {
        val totalPageIndex = requireView().findViewById<UsersListView>(R.id.userView).pageIndex
        val currentPageIndex = requireView().findViewById<UsersListView>(R.id.userView).currentPage
        if (currentPageIndex == 0) view?.findViewById<View>(R.id.buttonPreviousPage)?.visibility =
            View.INVISIBLE
        else
            view?.findViewById<View>(R.id.buttonPreviousPage)?.visibility = View.VISIBLE

        if (currentPageIndex == totalPageIndex - 1) view?.findViewById<View>(R.id.buttonNextPage)?.visibility =
            View.INVISIBLE
        else
            view?.findViewById<View>(R.id.buttonNextPage)?.visibility = View.VISIBLE
    }

    /**
     * Re-queries the database on each change and keeps users whose "first last" name or employee
     * id contains the query, ignoring case. Example: "an" matches a last name containing "An" or
     * an employee id containing "AN".
     */
    override fun onSearchTextChanged(query: String) {
        if (query != null) {
            val lowerQuery = query.lowercase(Locale.getDefault())
            val filteredModelList =
                queryUsers()?.filter {
                    (it.firstName + " " + it.lastName).lowercase(Locale.getDefault()).contains(lowerQuery)
                            || it.employeeId?.lowercase(Locale.getDefault())?.contains(lowerQuery) == true
                }
            val newUsers = ArrayList<NomeUser>()
            // users is replaced by the filtered copy, so paging afterwards moves through the
            // search results.
            users = newUsers
            if (filteredModelList != null) {
                newUsers.addAll(filteredModelList)
            }
            updateUserList(users ?: ArrayList())
        }

        // With no matches outside LOGIN, on a non-enterprise build that does not enforce PINs, the
        // PIN entry is switched off and the list shows its empty state.
        if (users?.isEmpty() == true && dialogMode != DialogMode.LOGIN && !BrandFlags.isEnterprise()
            && !UserDefaultManager.userEnforcePin
        ) {
            setPinEntryEnabled(false)
            view?.findViewById<UsersListView>(R.id.userView)?.showEmptyState()
        }
    }

    /**
     * Outside LOGIN the host activity must implement both interfaces, or a ClassCastException
     * naming the activity is thrown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (dialogMode != DialogMode.LOGIN) {
            try {
                listener = activity as SwitchUserDialogListener
            } catch (e: ClassCastException) {
                throw ClassCastException("$activity must implement SwitchUserDialogListener")
            }

            try {
                cancelListener = activity as Reloadable
            } catch (e: ClassCastException) {
                throw ClassCastException("$activity must implement CancelUserDialogListener")
            }
        }
    }
    /**
     * Removes the title bar. Phones get a fast window animation. Tablets get a full-screen,
     * undimmed, transparent window anchored to the bottom centre, with the soft keyboard kept
     * hidden and the window panned instead of resized.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        val wmlp = dialog.window?.attributes
        if (!SubWayApplication.isTablet) {
            wmlp?.windowAnimations = R.style.FastDialogAnimation
            dialog.window?.attributes = wmlp
        } else {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog.window?.setDimAmount(0f)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            dialog.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }

        return dialog
    }

    /**
     * Starts non-cancelable; onViewCreated loosens this for certain modes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(2, R.style.UsersDialogFragment)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.custom_dialog_switch_users, container, false)
    }

    /**
     * Hides the keyboard twice, once for whatever has focus in the activity and once for this
     * dialog's own window, because either may own it.
     */
    private fun hideKeyboard() {
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Sets up the whole screen in order: edit mode, DAO, preselected users, size, the
     * mode-specific layout, the list view's state, the first list load, PIN entry state, click and
     * touch handlers, the cancel rules and finally the header.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before any queryUsers call, since the edit-mode filter depends on it.
        editMode = editModeUserIds.isNotEmpty()
        val context = this.context
        if (context != null) {
            // Get the Db
            val database = AppDatabase.getAppDatabase(context)
            // The DAO has to be set before the first query, or queryUsers returns null and the
            // list is empty.
            userDao = database.nomeUsersDao()
            val userList: List<NomeUser> = queryUsers() ?: ArrayList()
            // Each filtered id is matched against id or keyDash; ids with no loaded user are
            // skipped.
            for (id in filteredUserIds) {
                val result = userList.firstOrNull { it.id == id || it.keyDash == id }
                if (result != null) {
                    selectedUsers.add(result)
                }
            }

            val params = view.findViewById<View>(R.id.dialogContentLayout).layoutParams

            val displaymetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)

            // Sized only when the parent is a RelativeLayout. Example: a 1280×800 display gives
            // 1036×680 pixels.
            if (params is RelativeLayout.LayoutParams) {
                params.width = (displaymetrics.widthPixels * 0.81).toInt()
                params.height = (displaymetrics.heightPixels * 0.85).toInt()
                view.findViewById<View>(R.id.dialogContentLayout)?.layoutParams = params
            }

            view.findViewById<Button>(R.id.switchUsersDialogDone)?.setOnClickListener(this)

            // Checklist assignment shows the date header and selector, the cancel and assign
            // buttons, and hides the sign-in bar. Phones also get a black background and the
            // assignment bottom row.
            if (dialogMode == DialogMode.CHECKLIST_ASSIGNMENT) {
                if (!SubWayApplication.isTablet) {
                    view.findViewById<ConstraintLayout>(R.id.dialogLayout)?.setBackgroundColor(Color.BLACK)
                    view.findViewById<LinearLayout>(R.id.assignmentBottomLayout)?.visibility = View.VISIBLE
                }
                view.findViewById<View>(R.id.checklistAssignmentLayout).visibility = View.VISIBLE
                view.findViewById<Button>(R.id.checklistAssignmentCancel).visibility = View.VISIBLE
                view.findViewById<Button>(R.id.checklistAssignmentAssign).visibility = View.VISIBLE
                view.findViewById<View>(R.id.bottomBarLayout).visibility = View.GONE
                view.findViewById<TextView>(R.id.checklistAssignmentDate).text =
                    buildDateHeader()
                view.findViewById<DateSelectorView>(R.id.dateView).enableSelection()
                // The existing dates are passed only in edit mode; otherwise the selector starts
                // from utcDate alone.
                view.findViewById<DateSelectorView>(R.id.dateView)
                    .updateDays(utcDate, if (editMode) dateList else null)
                view.findViewById<Button>(R.id.checklistAssignmentCancel).setOnClickListener(this)
                view.findViewById<Button>(R.id.checklistAssignmentAssign).setOnClickListener(this)
                view.findViewById<Button>(R.id.checklistAssignmentAssign).text = if (editMode) getString(R.string.checklist_edit_mode_unassign) else getString(R.string.checklist_edit_mode_assign)
            } else {
                if (!SubWayApplication.isTablet) {
                    view.findViewById<ConstraintLayout>(R.id.dialogLayout)?.setBackgroundColor(Color.WHITE)
                    view.findViewById<LinearLayout>(R.id.assignmentBottomLayout)?.visibility = View.GONE

                    // On phones outside assignment, the list's bottom edge is pinned to the top of
                    // the add-user row so the two do not overlap.
                    val consLayout: ConstraintLayout = view.findViewById(R.id.editMode)
                    val set = ConstraintSet()
                    set.clone(consLayout)
                    set.connect(
                        R.id.userView,
                        ConstraintSet.BOTTOM, R.id.addUserLayout,
                        ConstraintSet.TOP, 0
                    )
                    set.applyTo(consLayout)
                }
                view.findViewById<View>(R.id.checklistAssignmentLayout).visibility = View.GONE
                view.findViewById<Button>(R.id.checklistAssignmentCancel).visibility = View.GONE
                view.findViewById<Button>(R.id.checklistAssignmentAssign).visibility = View.GONE
            }

            // The PIN bar starts visible for enterprise builds, enforced PINs or LOGIN, and hidden
            // otherwise.
            setBottomBarVisibility(
                if (BrandFlags.isEnterprise() || UserDefaultManager.userEnforcePin || dialogMode == DialogMode.LOGIN) View.VISIBLE
                else View.GONE
            )

            view.findViewById<UsersListView>(R.id.userView)?.setDialogMode(dialogMode)
            view.findViewById<UsersListView>(R.id.userView)?.sessionExpired = sessionExpired
            view.findViewById<UsersListView>(R.id.userView)?.compositeDisposable = disposables
            // The same list object goes to the list view, so both sides work on one selection.
            view.findViewById<UsersListView>(R.id.userView)?.selectedUsersForChecklistEditMode = selectedUsers

            val isTablet = SubWayApplication.isTablet
            // The net effect: phones outside checklist assignment load the list now. Otherwise the
            // load waits for the list view's tree-observer callback, and tablets also start
            // measuring heights through layoutListener.
            if (!isTablet && (isTablet || dialogMode != DialogMode.CHECKLIST_ASSIGNMENT)) {
                updateUserList(queryUsers() ?: ArrayList())
            } else {
                view.findViewById<UsersListView>(R.id.userView)?.treeObserverCallback = { _, _ ->
                    updateUserList(queryUsers() ?: ArrayList())
                }
                if (SubWayApplication.isTablet) {
                    view.findViewById<UsersListView>(R.id.userView)?.viewTreeObserver
                        ?.addOnGlobalLayoutListener(layoutListener)
                }
            }
            view.findViewById<UsersListView>(R.id.userView)?.usersViewListener = this

            // The tenant name is loaded in every mode because sign-in callbacks pass it on; it is
            // displayed only in LOGIN when the brand shows tenant names.
            tenantName = TenantGoOpsLoader.loadTenantGoOps(context)?.name
            if (BrandFlags.showsTenantName() && dialogMode == DialogMode.LOGIN) {
                view.findViewById<TextView>(R.id.tenantNameTextView)?.text = tenantName
                view.findViewById<LinearLayout>(R.id.tenantNameLayout)?.visibility = View.VISIBLE
            }

            // This load always runs, in addition to the immediate or deferred one above.
            updateUserList(queryUsers() ?: ArrayList())
            // Phones and tablet checklist or user-management modes start with PIN entry off.
            // Tablet LOGIN and the other modes only hide the keyboard.
            if (!SubWayApplication.isTablet) {
                setPinEntryEnabled(false)
            } else if (dialogMode == DialogMode.LOGIN) {
                hideKeyboard()
            } else if (dialogMode != DialogMode.CHECKLIST_USER_REASSIGNMENT
                && dialogMode != DialogMode.CHECKLIST_ASSIGNMENT
                && dialogMode != DialogMode.USER_MANAGEMENT
                && dialogMode != DialogMode.CHECKLIST_USER_FILTER
            ) {
                hideKeyboard()
            } else {
                setPinEntryEnabled(false)
            }
        }

        view.findViewById<Button>(R.id.switchUsersDialogCancel)?.setOnClickListener(this)
        view.findViewById<View>(R.id.buttonNextPage)?.setOnClickListener(this)
        view.findViewById<View>(R.id.buttonPreviousPage)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.switchUsersDialogClearFilter)?.setOnClickListener(this)

        // Add-user taps are throttled to one per 1000 ms, so a double tap cannot open two add
        // dialogs or two assignments.
        val subscription = RxView.clicks(view.findViewById<Button>(R.id.addUserButton))
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .doOnError { AppLogger.info(it.message ?: "") }
            .subscribe { onAssignClick() }
        disposables.add(subscription)

        // The system keyboard stays closed on the PIN field; digits come only from the on-screen
        // KeyPad.
        view.findViewById<EditText>(R.id.enterPinEditText)?.showSoftInputOnFocus = false

        context?.let {
            val keypad = KeyPad.create(it, view.findViewById<View>(R.id.keypadLayout), this)
            keypad.attachClickListeners()
        }

        view.findViewById<Button>(R.id.signInButton)?.setOnClickListener(this)
        // Returning true consumes the touch, so the PIN field never takes the touch and input
        // stays with the keypad.
        view.findViewById<EditText>(R.id.enterPinEditText)?.setOnTouchListener { v, _ ->
            return@setOnTouchListener hideKeyboardOnTouch(v)
        }
        // Returning false lets the touch continue, so the click listener below still fires.
        view.findViewById<RelativeLayout>(R.id.passwordLayout)?.setOnTouchListener { _, _ ->
            return@setOnTouchListener onPinAreaTouch()
        }
        view.findViewById<RelativeLayout>(R.id.passwordLayout)?.setOnClickListener {
            onOutsideClick()
        }
        view.findViewById<UsersListView>(R.id.userView)?.setOnTouchListener { _, _ ->
            return@setOnTouchListener onUserListTouch()
        }
        // Phones in user management or user filtering become cancelable. NORMAL and health survey
        // become cancelable unless the user-management role is Required; the other modes stay
        // non-cancelable.
        context?.let { c: Context ->
            if (!SubWayApplication.isTablet && (dialogMode == DialogMode.USER_MANAGEMENT || dialogMode == DialogMode.CHECKLIST_USER_FILTER)) {
                isCancelable = true
            } else if (dialogMode == DialogMode.CHECKLIST_HEALTH_SURVEY || dialogMode == DialogMode.NORMAL) {
                if (AppPreferences.getInstance(c).getUserManagementRole() != RequirementLevel.Required) isCancelable = true
            }
        }

        // On phones the back key is routed to onBackPressed, so back first closes the PIN bar
        // before it can dismiss.
        if (!SubWayApplication.isTablet) {
            dialog?.setOnKeyListener { _, keyCode, event ->
                return@setOnKeyListener onBackKey(keyCode, event)
            }
        }
        updateHeaderViews()
    }

    /**
     * Returns false so the click on the PIN area still reaches onOutsideClick.
     */
    private fun onPinAreaTouch(): Boolean {
        hideKeyboard()
        view?.findViewById<UsersListView>(R.id.userView)?.hideKeyboardAndClearFocus()
        return false
    }

    /**
     * Uses the same rule as the cancelable setting: only NORMAL or health survey, and only when
     * the role is not Required.
     */
    private fun onOutsideClick() {
        val context = this.context ?: return
        if ((
                    dialogMode == DialogMode.CHECKLIST_HEALTH_SURVEY
                            || dialogMode == DialogMode.NORMAL
                    ) && AppPreferences.getInstance(context).getUserManagementRole() != RequirementLevel.Required
        ) dialog?.dismiss()
    }

    /**
     * Returning true consumes the event, so the touch never reaches the PIN field itself.
     */
    private fun hideKeyboardOnTouch(v: View?): Boolean {
        (v?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(v?.windowToken, 0)
        return true
    }

    private fun onUserListTouch(): Boolean {
        hideKeyboard()
        view?.findViewById<UsersListView>(R.id.userView)?.hideKeyboardAndClearFocus()
        return false
    }

    /**
     * Acts only on key-up, so one press is handled once; the key-down is not consumed.
     */
    private fun onBackKey(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onBackPressed()
            return true
        }
        return false
    }

    /**
     * User filtering goes straight to onAssignUsers. Enterprise without a manager session, with
     * the role Required, shows a permission toast and stops. Other modes either open the add-user
     * dialog, seeded with the current search text, or, for the checklist modes, assign.
     */
    private fun onAssignClick() {
        if (dialogMode == DialogMode.CHECKLIST_USER_FILTER) {
            onAssignUsers()
            return
        }
        if (BrandFlags.isEnterprise() && !Utilities.hasManagerSession(context)) {
            if (AppPreferences.getInstance(SubWayApplication.getAppContext()).getUserManagementRole() == RequirementLevel.Required
                && (BrandFlags.isEnterprise() || !RolePermissionChecker.hasPermissions(
                    context,
                    RolePermissionChecker.getAdminPermissionIds(),
                    "2"
                ))
            ) {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_permission), Toast.LENGTH_SHORT)
                    .show()
                return
            }
        }
        // Outside the checklist modes the button adds a user; in them it confirms the selection.
        if (dialogMode != DialogMode.CHECKLIST_ASSIGNMENT
            && dialogMode != DialogMode.CHECKLIST_USER_REASSIGNMENT
            && dialogMode != DialogMode.CHECKLIST_USER_FILTER
        ) {
            if (!isAddUserRestricted()) {
                onEditUser(serialNumber = view?.findViewById<UsersListView>(R.id.userView)?.getSearchQuery())
            } else {
                Toast.makeText(context, context?.getString(R.string.you_do_not_have_permission), Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            onAssignUsers()
        }
    }

    /**
     * Adding a user is blocked only on enterprise builds where the role is Required and there is
     * no manager session.
     */
    private fun isAddUserRestricted(): Boolean {
        if (BrandFlags.isEnterprise()) {
            if (AppPreferences.getInstance(SubWayApplication.getAppContext()).getUserManagementRole() == RequirementLevel.Required
                && !Utilities.hasManagerSession(context)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Without a context it reports no session.
     */
    fun hasNoActiveSession(): Boolean {
        return context?.let { SessionTimeout(it) }?.isExpired() ?: true
    }
    /**
     * Lets the host reload before the fragment finishes its own dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        cancelListener?.reload()
        super.onDismiss(dialog)
    }

    /**
     * Drops the last character; one character or none gives empty. Example: "123" becomes "12",
     * and "1" becomes "".
     */
    private fun removeLastChar(str: String): String {
        return if (str.length > 1) {
            str.substring(0, str.length - 1)
        } else ""
    }

    /**
     * The three checklist-selection modes keep PIN entry off whatever is asked. In other modes,
     * enabling (except in user management) shows the bar, with two list columns on tablets and a
     * back button on phones. Disabling hides the bar and uses three columns.
     */
    override fun setPinEntryEnabled(enabled: Boolean) {
        if (dialogMode == DialogMode.CHECKLIST_ASSIGNMENT
            || dialogMode == DialogMode.CHECKLIST_USER_REASSIGNMENT
            || dialogMode == DialogMode.CHECKLIST_USER_FILTER) {
            view?.findViewById<Button>(R.id.signInButton)?.isEnabled = false
            view?.findViewById<EditText>(R.id.enterPinEditText)?.isEnabled = false
            setBottomBarVisibility(View.GONE)
            updateUserListMode(false)
            return
        }
        view?.findViewById<Button>(R.id.signInButton)?.isEnabled = enabled
        view?.findViewById<EditText>(R.id.enterPinEditText)?.isEnabled = enabled
        if (enabled && dialogMode != DialogMode.USER_MANAGEMENT) {
            setBottomBarVisibility(View.VISIBLE)
            if (SubWayApplication.isTablet) {
                requireView().findViewById<UsersListView>(R.id.userView).setNumberOfUserColumns(2)
            } else {
                view?.findViewById<TextView>(R.id.backButton)?.visibility = View.VISIBLE
            }
        } else {
            setBottomBarVisibility(View.GONE)
            if (!SubWayApplication.isTablet) {
                view?.findViewById<TextView>(R.id.backButton)?.visibility = View.VISIBLE
            }
            requireView().findViewById<UsersListView>(R.id.userView).setNumberOfUserColumns(3)
        }
        // NORMAL and health survey redraw the current list so rows reflect the new bar state.
        if (dialogMode == DialogMode.NORMAL || dialogMode == DialogMode.CHECKLIST_HEALTH_SURVEY) {
            users?.let { updateUserList(it) }
        }
        // user management always passes false here, so its list never switches to PIN mode.
        updateUserListMode(enabled && dialogMode != DialogMode.USER_MANAGEMENT)
    }

    /**
     * "CLR" empties the PIN and "DEL" drops its last digit; any other non-empty key is appended.
     * The field is redrawn each time with the cursor at the end.
     */
    override fun onKeypadButtonPressed(keypadButton: String) {
        if (keypadButton.isNotEmpty()) {
            if (keypadButton == "CLR") pin = ""
            else if (keypadButton == "DEL") pin = pin?.let { removeLastChar(it) }
            else pin += keypadButton
        }
        val pinView = view?.findViewById<EditText>(R.id.enterPinEditText)

        pinView?.setText(pin)
        pinView?.text?.let { pinView.setSelection(it.length) }
    }

    /**
     * While the PIN bar is showing, back closes it and wipes the PIN, whether or not the dialog is
     * cancelable. A cancelable dialog is dismissed only when the bar is already hidden; a
     * non-cancelable one also hides the back button.
     */
    override fun onBackPressed() {
        if (isCancelable) {
            if (requireView().findViewById<View>(R.id.bottomBarLayout).visibility == View.VISIBLE) {
                requireView().findViewById<View>(R.id.bottomBarLayout).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.enterPinEditText).setText("")
                pin = ""
            } else dismiss()
        } else {
            if (requireView().findViewById<View>(R.id.bottomBarLayout).visibility == View.VISIBLE) {
                requireView().findViewById<View>(R.id.bottomBarLayout).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.enterPinEditText).setText("")
                pin = ""
                view?.findViewById<TextView>(R.id.backButton)?.visibility = View.GONE
            }
        }
    }

    /**
     * Deletes by id with a sync status from Utilities, re-reads the list and redraws it. It then
     * notes whether the deleted user owned the active session, for onDone.
     */
    internal fun deleteUser(user: NomeUser) {
        AppLogger.logScreenEvent("Deleting user ${user.firstName} ${user.lastName}", SwitchUsersDialog::class.java.simpleName, "ID = ${user.id} | Employee ID = ${user.employeeId}")
        userDao?.deleteUser(user.id, Utilities.getSyncStatus(SubWayApplication.getAppContext(), 0))
        users = queryUsers()
        view?.findViewById<UsersListView>(R.id.userView)?.setupListUsers(users ?: ArrayList(), editMode, requireView().findViewById<View>(R.id.bottomBarLayout).visibility == View.VISIBLE)
        updateUserList(users ?: ArrayList())
        checkSessionUser(user)
    }

    /**
     * On tablets the guideline gives the list the whole height (1.0) when the bar is GONE and 51%
     * otherwise, INVISIBLE included.
     */
    private fun setBottomBarVisibility(visible: Int) {
        view?.findViewById<View>(R.id.bottomBarLayout)?.visibility = visible
        if (SubWayApplication.isTablet) {
            val h = view?.findViewById<Guideline>(R.id.userViewGuideline)
            val layoutParams =
                h?.layoutParams as ConstraintLayout.LayoutParams?
            if (layoutParams != null) {
                layoutParams.guidePercent = if (visible == View.GONE) 1.0f else 0.51f
                h?.layoutParams = layoutParams
            }
        }
    }

    /**
     * Tablets and phone checklist assignment hide the top bar and skip the rest.
     */
    private fun updateHeaderViews() {
        if (SubWayApplication.isTablet || (dialogMode == DialogMode.CHECKLIST_ASSIGNMENT && !SubWayApplication.isTablet)) {
            view?.findViewById<RelativeLayout>(R.id.top_bar)?.visibility = View.GONE
            return
        }
        view?.findViewById<RelativeLayout>(R.id.top_bar)?.visibility = View.VISIBLE
        context?.let { context ->
            view?.findViewById<TextView>(R.id.backButton)?.let { backButton ->
                backButton.visibility =
                    if (requireView().findViewById<View>(R.id.bottomBarLayout).visibility != View.VISIBLE
                        && dialogMode != DialogMode.USER_MANAGEMENT
                        && dialogMode != DialogMode.CHECKLIST_USER_FILTER
                        && dialogMode != DialogMode.CHECKLIST_HEALTH_SURVEY
                        && (dialogMode != DialogMode.NORMAL || AppPreferences.getInstance(context).getUserManagementRole() == RequirementLevel.Required)
                    ) View.GONE else View.VISIBLE
            }
            view?.findViewById<TextView>(R.id.backButton)
                ?.setOnClickListener(this)
            view?.findViewById<TextView>(R.id.headerStoreTextView)
                ?.setText(StoreManager.getStoreName(context))
            if (!SubWayApplication.isTablet) {
                view?.findViewById<RelativeLayout>(R.id.top_bar)
                    ?.findViewById<LinearLayout>(R.id.storeInfoLayout)?.visibility =
                    View.GONE
            }
            // The location subheader appears only with an active session on a non-enterprise build
            // and a non-blank name. On tablets the store text then gets " - " appended so the two
            // read as one line.
            var subheader =
                AppPreferences.getInstance(context).terminalLocationId.toLocationName()
            view?.findViewById<TextView>(R.id.headerManagerTextView)?.let { managerTextView ->
                if (!hasNoActiveSession() && !subheader.isBlank() && !BrandFlags.isEnterprise()) {
                    if (SubWayApplication.isTablet) {
                        view?.findViewById<TextView>(R.id.headerStoreTextView)?.apply {
                            this.text = "${this.text} - "
                        }
                    }
                } else {
                    subheader = ""
                }
                managerTextView.text = subheader
            }
        }
    }

    /**
     * Stores the list and rebuilds the list view, telling it about edit mode and whether the PIN
     * bar is showing.
     */
    private fun updateUserList(users: List<NomeUser>) {
        this.users = users
        view?.findViewById<UsersListView>(R.id.userView)?.let {
            it.setupListUsers(users, editMode, requireView().findViewById<View>(R.id.bottomBarLayout).visibility == View.VISIBLE)
        }
    }

    /**
     * When the checklist licence is enabled and not marked coming soon, assignments are counted
     * before deleting. With none, the user is deleted and the confirmation closes; otherwise the
     * reassignment warning opens. Without the licence the user is deleted at once.
     */
    private fun onRemoveConfirmed(user: NomeUser, dialog: DialogInterface) {
        val licenses = LicensingInfo.getLicenses(SubWayApplication.getAppContext())
        val checklistEnabled: Boolean = licenses?.checklist?.enabled == true
        if (checklistEnabled && licenses?.checklist?.comingSoon != true) {
            AppLogger.logScreenEvent("Checklist is enabled. Checking if there are assignments for ${user.firstName} ${user.lastName}", SwitchUsersDialog::class.java.simpleName, "ID = ${user.id} | Employee ID = ${user.employeeId}")
            // Without an activity nothing happens and the user is not deleted.
            activity?.let { activity ->
                scope.launch(exceptionHandler) {
                    val assignmentCount = withContext(dispatcher) {
                        queryAssignmentCount(user, activity)
                    }
                    if (assignmentCount < 1) {
                        deleteUser(user)
                        dialog.dismiss()
                    } else {
                        buildReassignWarning(user)
                    }
                }
            }
            return
        }
        AppLogger.logScreenEvent("Checklist is not enabled.", SwitchUsersDialog::class.java.simpleName, "ID = ${user.id} | Employee ID = ${user.employeeId}")
        deleteUser(user)
        dialog.dismiss()
    }

    /**
     * Suspends until the checklist view model reports the task count. The view model is scoped to
     * this fragment and built on the UI thread, since the provider needs the main thread.
     */
    internal suspend fun queryAssignmentCount(user: NomeUser, activity: Activity): Int {
        return suspendCoroutine { continuation ->
            ThreadUtils.runOnUiThread {
                val useCase = RepositoryProvider.createEmployeeHealthUseCase()
                val viewModel = ViewModelProviders.of(this@SwitchUsersDialog, useCase).get(ChecklistViewModel::class.java)
                viewModel.countTasksForUser(user.id) { count ->
                    continuation.resume(count)
                }
            }
        }
    }

    /**
     * Non-cancelable, so the user has to choose between handing the assignments to others and
     * deleting them.
     */
    internal fun buildReassignWarning(user: NomeUser) {
        val context = this.context ?: return
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.warning))
        builder.setCancelable(false)
        builder.setMessage(getString(R.string.checklist_assignment_user_reassignment_message))
        builder.setPositiveButton(getString(R.string.Assign_other_users)) { dialog, _ ->
            assignOtherUsers(user, dialog)
        }
        builder.setNegativeButton(getString(R.string.delete_assignments)) { dialog, _ ->
            deleteFutureAssignments(user, dialog)
        }
        builder.create().show()
    }

    /**
     * Deletes the user first, then opens a reassignment dialog as a child fragment. That dialog's
     * picked ids go to the host with the deleted user's id, and the warning closes.
     */
    private fun assignOtherUsers(user: NomeUser, dialog: DialogInterface) {
        AppLogger.logScreenEvent("Assigning this user's future assignments to other user(s)", SwitchUsersDialog::class.java.simpleName, "ID = ${user.id} | Employee ID = ${user.employeeId}")
        this.deleteUser(user)
        val reassignDialog = create(
            dialogMode = DialogMode.CHECKLIST_USER_REASSIGNMENT,
            deletedUserForReAssignment = user
        )
        reassignDialog.filterCallback = { userIds, _ ->
            listener?.onUsersFiltered(user.id, userIds)
            dialog.dismiss()
        }
        reassignDialog.show(childFragmentManager, SwitchUsersDialog::class.simpleName)
    }

    /**
     * Deletes the user and tells the host to drop the user's assignments.
     */
    private fun deleteFutureAssignments(user: NomeUser, dialog: DialogInterface) {
        AppLogger.logScreenEvent("Deleting user's future assignments ", SwitchUsersDialog::class.java.simpleName, "ID = ${user.id} | Employee ID = ${user.employeeId}")
        this.deleteUser(user)
        listener?.onUserRemoved(user.id)
        dialog.dismiss()
    }

    /**
     * Example: dates picked but no users gives the no-users message, as does reassignment with no
     * users. Users but no dates gives the no-date message, and neither gives the combined one.
     */
    private fun showSelectionError() {
        val dateListEmpty = requireView().findViewById<DateSelectorView>(R.id.dateView).getSelectedDateList().isEmpty()
        val usersListEmpty = selectedUsers.isEmpty()
        val message = if (dateListEmpty && !usersListEmpty) {
            getString(R.string.checklist_assignment_no_date_selected_error)
        } else if (dialogMode == DialogMode.CHECKLIST_USER_REASSIGNMENT && usersListEmpty || !dateListEmpty && usersListEmpty) {
            getString(R.string.users_dialog_no_users_selected_error)
        } else {
            getString(R.string.checklist_assignment_no_date_no_user_selected)
        }
        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setTitle(getString(R.string.warning))
            ?.setMessage(message)
            ?.setCancelable(false)
            ?.setPositiveButton(android.R.string.ok, null)
        builder?.create()?.show()
    }

    /**
     * Cancelable; only Yes goes on to the licence and assignment checks in onRemoveConfirmed.
     */
    private fun showRemoveUserConfirmation(user: NomeUser) {
        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setMessage(getString(R.string.confirm_remove_user))
        builder?.setCancelable(true)
        builder?.setNegativeButton(context?.getString(R.string.no)) { dialog, _ ->
            dialog.dismiss()
        }
        builder?.setPositiveButton(context?.getString(R.string.yes)) { dialog, _ ->
            onRemoveConfirmed(user, dialog)
        }
        builder?.create()?.show()
    }

    /**
     * When the PIN bar is showing and the mode is not user management, a user and a non-empty PIN
     * are required. Otherwise the tap opens the add-user dialog with the trimmed search text.
     */
    private fun onSignInClick(clickedView: View) {
        if (requireView().findViewById<View>(R.id.bottomBarLayout).visibility != View.GONE
            && dialogMode != DialogMode.USER_MANAGEMENT
        ) {
            val userView = view?.findViewById<UsersListView>(R.id.userView)
            if (userView?.selectedUser == null) {
                Utilities.showSnackbar(
                    clickedView,
                    context?.getString(R.string.select_user),
                    context?.getString(R.string.ok),
                    0,
                    null
                )
                return
            }
            if (pin?.isEmpty() == true) {
                Utilities.showSnackbar(
                    clickedView,
                    context?.getString(R.string.pin_required),
                    context?.getString(R.string.ok),
                    0,
                    null
                )
                return
            }
            AppLogger.logScreenEvent("Click on Sign In button [signInButton]", SwitchUsersDialog::class.java.simpleName, "")
            // LOGIN skips the local PIN check and hands the raw PIN to callback without
            // dismissing. Other modes check the PIN against this store's database first.
            if (dialogMode != DialogMode.LOGIN) {
                // For users of type 2 the PIN is run through transliterateText before the lookup.
                val hashedPin =
                    if (userView.selectedUser?.type == 2) pin?.let { transliterateText(it) } else pin
                if (!checkPin(hashedPin, userView.selectedUser)) {
                    pin = ""
                    requireView().findViewById<EditText>(R.id.enterPinEditText).setText(pin)
                    Utilities.showSnackbar(
                        clickedView,
                        context?.getString(R.string.pin_incorrect),
                        context?.getString(R.string.ok),
                        0,
                        null
                    )
                    return
                }
                // A wrong PIN has already been cleared above. A correct one either starts a
                // session through selectUser or, for managers only, goes straight to callback.
                if (!managersOnly) {
                    selectUser(userView.selectedUser)
                } else {
                    callback?.onUserSwitched(pin, userView.selectedUser, tenantName, managersOnly)
                    dialog?.dismiss()
                }
            } else {
                callback?.onUserSwitched(pin, userView.selectedUser, tenantName, managersOnly)
            }
            return
        }
        val query = view?.findViewById<UsersListView>(R.id.userView)?.getSearchQuery()?.trim()
        showPinDialog(serialNumber = query)
    }

    /**
     * The default user is the list's selection only in user management, so the dialog edits that
     * user; elsewhere a null user means adding one.
     */
    private fun showPinDialog(
        user: NomeUser? = if (dialogMode == DialogMode.USER_MANAGEMENT) view?.findViewById<UsersListView>(R.id.userView)?.selectedUser else null,
        serialNumber: String? = ""
    ) {
        // In user management a saved user refreshes the list, clears the selection and updates the
        // stored operator name if that user is signed in. Elsewhere the saved user is selected and
        // signed in.
        val addEditUserDialog = AddEditUserDialog.newInstance(user, serialNumber ?: "") { shouldSelect, selectedUser ->
            if (shouldSelect) {
                if (dialogMode == DialogMode.USER_MANAGEMENT) {
                    updateUserList(queryUsers() ?: ArrayList())
                    view?.findViewById<UsersListView>(R.id.userView)?.clearSelectedUser()
                    selectedUser?.let { applySessionUser(it) }
                } else selectUser(selectedUser)
            }
        }
        fragmentManager?.let { addEditUserDialog.show(it, AddEditUserDialog::class.simpleName) }
    }

    /**
     * Does nothing in user management. Health survey skips saving a session but still runs
     * nextAction, notifies callback and dismisses, in that order.
     */
    private fun selectUser(user: NomeUser?) {
        if (dialogMode != DialogMode.USER_MANAGEMENT) {
            if (dialogMode != DialogMode.CHECKLIST_HEALTH_SURVEY) {
                val session = context?.let { SessionTimeout(it) }
                user?.let {
                    session?.saveSession(it.firstName + " " + user.lastName, user.id, user.role, user.employeeId)
                    AppLogger.logScreenEvent("Starting nomeSession ${it.firstName} ${user.lastName}", SwitchUsersDialog::class.java.simpleName, "ID = ${it.id} | Employee ID = ${it.employeeId}")
                }
            }
            nextAction?.invoke()
            callback?.onUserSwitched(pin, user, tenantName, managersOnly)
            dismiss()
        } else {
            return
        }
    }

    /**
     * True only when this store holds a user with this id and this PIN value; without a context it
     * is false.
     */
    private fun checkPin(hashVal: String?, user: NomeUser?): Boolean {
        val context = this.context ?: return false
        val userDao =
            AppDatabase.getAppDatabase(context).nomeUsersDao()
        val matchedUser =
            userDao.findUserByPin(
                StoreManager.getStoreId(context),
                hashVal,
                user?.id
            )
        return matchedUser != null
    }

    /**
     * Only when the edited user is the session's operator (ids compared ignoring case) are the
     * stored operator name and employee id replaced.
     */
    private fun applySessionUser(user: NomeUser) {
        val session = context?.let { SessionTimeout(it) }
        if (session?.getOperatorPublicId().equals(user.id, true)) {
            val userName = user.firstName + " " + user.lastName
            val employeeId = user.employeeId ?: ""
            context?.let { context ->
                AppPreferences.getInstance(context).setOperatorName(userName)
                AppPreferences.getInstance(context).setOperatorId(employeeId)
            }
        }
    }

    /**
     * Records the user only while a session is active and its operator id matches, ignoring case.
     */
    private fun checkSessionUser(user: NomeUser) {
        val session: SessionTimeout? = context?.let { SessionTimeout(it) }
        if (session?.isExpired() == false) {
            if (session.getOperatorPublicId().equals(user.id, true)) {
                sessionUser = user
            }
        }
    }

    /**
     * Example: when utcDate is today the header reads "Today, " followed by the long date in the
     * app's locale; other dates show only the long date.
     */
    private fun buildDateHeader(): String {
        val locale = LocaleManager.getLocale()
        val prefix = if (utcDate.isToday()) {
            "${context?.getString(R.string.today)}, "
        } else {
            ""
        }
        return prefix + utcDate.formatLongDate(locale)
    }

    override fun setAddButtonText(text: String?) {
        view?.findViewById<Button>(R.id.addUserButton)?.text = text
    }

    /**
     * The list raises this for a user whose PIN (or password) step follows: once the list has
     * turned the buttons off, the PIN entry is shown for that user, and Sign in checks the PIN.
     */
    override fun onUserSelected(nomeUser: NomeUser) {
        view?.post { setPinEntryEnabled(true) }
    }

    override fun onEditUser(user: NomeUser?, serialNumber: String?) {
        showPinDialog(user, serialNumber)
    }

    override fun onRemoveUser(nomeUser: NomeUser) {
        showRemoveUserConfirmation(nomeUser)
    }

    override fun setAddUserVisibility(visibility: Int) {
        view?.findViewById<Button>(R.id.addUserButton)?.visibility = visibility
    }

    override fun setRowVisibility(visibility: Int) {
        view?.findViewById<View>(R.id.legendLayout)?.visibility = visibility
    }

    override fun setHeaderText(newText: String) {
        view?.findViewById<TextView>(R.id.textView1)?.text = newText
    }

    override fun setSubtitle(newText: String) {
        view?.findViewById<TextView>(R.id.secondaryTextView)?.text = newText
    }

    override fun setActionVisibility(visibility: Int) {
        view?.findViewById<Button>(R.id.switchUsersDialogClearFilter)?.visibility = visibility
        if (!SubWayApplication.isTablet) {
            view?.findViewById<LinearLayout>(R.id.checklisttAssignmentButtonContainer)?.visibility = visibility
        }
    }

    override fun setUserName(userName: String) {
        requireView().findViewById<TextView>(R.id.userNameTextview).text = userName
    }

    override fun setRowWidth(width: Int) {
        view?.findViewById<View>(R.id.legendLayout)?.layoutParams?.width = width
    }

    /**
     * With the check flag set and every row hidden, assignment uses INVISIBLE to keep its space
     * and other modes use GONE. On tablets the header is shown only when the bottom layout is
     * GONE, and the content height is reapplied once both heights are measured.
     */
    override fun setBottomLayoutVisibility(visibility: Int, checkBottomLayoutChildrenFirst: Boolean?) {
        val linearLayout = view?.findViewById<LinearLayout>(R.id.bottomLayout)
        if (linearLayout != null) {
            linearLayout.visibility = if (checkBottomLayoutChildrenFirst == true && areAllRowsHidden()) {
                if (dialogMode == DialogMode.CHECKLIST_ASSIGNMENT) View.INVISIBLE else View.GONE
            } else visibility
        }
        if (SubWayApplication.isTablet) {
            view?.findViewById<View>(R.id.headerLayout)?.let { header ->
                val bottomLayout = view?.findViewById<LinearLayout>(R.id.bottomLayout)
                header.visibility = if (bottomLayout != null && bottomLayout.visibility == View.GONE) View.VISIBLE else View.GONE
            }
            if (expandedHeight > 0 && collapsedHeight > 0) {
                view?.findViewById<View>(R.id.dialogContentLayout)?.layoutParams?.apply {
                    height =
                        if (areAllRowsHidden() && dialogMode != DialogMode.CHECKLIST_ASSIGNMENT) {
                            expandedHeight
                        } else {
                            collapsedHeight
                        }
                    view?.findViewById<View>(R.id.dialogContentLayout)?.layoutParams = this
                }
            }
        }
    }

    override fun setAssignButtonBackground(drawable: Drawable?) {
        view?.findViewById<Button>(R.id.switchUsersDialogClearFilter)?.background = drawable
    }

    override fun setAddButtonTextColor(color: Int) {
        view?.findViewById<Button>(R.id.addUserButton)?.setTextColor(color)
    }

    override fun setAssignButtonTextColor(color: Int) {
        view?.findViewById<Button>(R.id.switchUsersDialogClearFilter)?.setTextColor(color)
    }

    override fun setAddButtonBackground(drawable: Drawable?) {
        view?.findViewById<Button>(R.id.addUserButton)?.background = drawable
    }

    /**
     * Phones always count as all hidden. On tablets a bottom layout with no children counts as not
     * hidden, so the collapsed height is used.
     */
    private fun areAllRowsHidden(): Boolean {
        if (!SubWayApplication.isTablet) return true
        val childCount = view?.findViewById<LinearLayout>(R.id.bottomLayout)?.childCount ?: 0
        var allHidden = true
        for (i in 0 until childCount) {
            val child = view?.findViewById<LinearLayout>(R.id.bottomLayout)?.getChildAt(i)
            if (child != null && child.visibility == View.VISIBLE) {
                allHidden = false
                break
            }
        }
        return if (childCount != 0) allHidden else false
    }

    /**
     * If the active session's operator is the user deleted here, the host is asked to dismiss.
     * Enterprise builds with the role Required and no filter callback also close this dialog right
     * away. Reassignment reports the moved user as removed, then the keyboard is hidden and the
     * dialog closed.
     */
    override fun onDone() {
        val session = context?.let { SessionTimeout(it) }
        if (session != null && !session.isExpired()) {
            if (session.getOperatorPublicId().equals(sessionUser?.id, true)) {
                listener?.onDismissRequested()
                if (BrandFlags.isEnterprise()) {
                    val context = this.context
                    if (context != null
                        && AppPreferences.getInstance(context).getUserManagementRole() == RequirementLevel.Required
                        && filterCallback == null
                    ) {
                        dismiss()
                    }
                }
            }
        }
        if (dialogMode == DialogMode.CHECKLIST_USER_REASSIGNMENT) {
            reassignUser?.id?.let { listener?.onUserRemoved(it) }
        }
        hideKeyboard()
        dismiss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backButton -> onBackPressed()
            R.id.buttonNextPage -> {
                val userView = view?.findViewById<UsersListView>(R.id.userView)
                // Paging stays within 0 to pageIndex − 1, and the adapter is rebuilt from users so
                // search results page too.
                if (userView != null && userView.currentPage < userView.pageIndex - 1) {
                    userView.currentPage = userView.currentPage + 1
                    userView.setUserAdapter(users)
                }
            }
            R.id.buttonPreviousPage -> {
                val userView = view?.findViewById<UsersListView>(R.id.userView)
                if (userView != null && userView.currentPage > 0) {
                    userView.currentPage = userView.currentPage - 1
                    userView.setUserAdapter(users)
                }
            }
            R.id.checklistAssignmentAssign -> onAssignUsers()
            R.id.checklistAssignmentCancel,
            R.id.switchUsersDialogCancelForPerEmployeeSelection -> dismiss()
            R.id.signInButton -> onSignInClick(v)
            R.id.switchUsersDialogCancel -> onCancelClicked()
            // Empty lists tell the filter callback to clear the filter.
            R.id.switchUsersDialogClearFilter -> {
                filterCallback?.invoke(ArrayList(), ArrayList())
                dismiss()
            }
            R.id.switchUsersDialogDone -> onDone()
            else -> {
            }
        }
    }

    /**
     * Reloads the host and reports the cancel before onDone closes the dialog.
     */
    override fun onCancelClicked() {
        cancelListener?.reload()
        callback?.onCancelled()
        onDone()
    }

    override fun onOkClicked() {
        onDone()
    }

    override fun setSearchVisibility(visibility: Int) {
        view?.findViewById<View>(R.id.usersSearchView)?.visibility = visibility
    }

    override fun setNextButtonText(text: String) {
        view?.findViewById<Button>(R.id.signInButton)?.text = text
    }

    override fun setNextButtonTextColor(color: Int) {
        view?.findViewById<Button>(R.id.signInButton)?.setTextColor(color)
    }

    override fun setNextButtonVisibility(visibility: Int) {
        view?.findViewById<Button>(R.id.signInButton)?.visibility = visibility
    }

    override fun setPrimaryButtonBackground(drawable: Drawable) {
        view?.findViewById<Button>(R.id.signInButton)?.background = drawable
    }

    /** A selected user row turns the PIN entry on (a user who signs in with a PIN) or off. */
    override fun setButtonsEnabled(enabled: Boolean) {
        setPinEntryEnabled(enabled)
    }

    override fun toShowAddEditDialog(user: NomeUser?, titleText: String?) {
        showPinDialog(user, titleText)
    }

    override fun setPageIndicatorVisibility(visibility: Int) {
        view?.findViewById<TextView>(R.id.secondaryTextView)?.visibility = visibility
    }

    override fun setPageNavigationVisibility(visibility: Int) {
        view?.findViewById<View>(R.id.buttonPreviousPage)?.visibility = visibility
        view?.findViewById<View>(R.id.buttonNextPage)?.visibility = visibility
    }

    /**
     * Drops the callback and the host link after one last reload; clearing disposables ends the
     * add-user click subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        callback = null
        cancelListener?.reload()
        cancelListener = null
        disposables.clear()

        if (SubWayApplication.isTablet) {
            view?.findViewById<UsersListView>(R.id.userView)?.viewTreeObserver
                ?.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    fun setFilterCallback(filter: ((ArrayList<String>, ArrayList<LocalDate>) -> Unit)?) {
        filterCallback = filter
    }

    fun setSessionExpired(value: Boolean) {
        sessionExpired = value
    }

    fun setAutoDismiss(value: Boolean) {
        autoDismiss = value
    }

    fun setNextAction(value: (() -> Unit)?) {
        nextAction = value
    }

    fun setCurrentDate(date: LocalDate) {
        currentDate = date
    }

    /**
     * The list is refreshed into PIN mode only when sign-in is enabled, PINs are enforced or the
     * mode is LOGIN, and the mode is not user management.
     */
    override fun onListUpdated() {
        val toRefresh = view?.findViewById<Button>(R.id.signInButton)?.isEnabled ?: false
        updateUserListMode(toRefresh && (UserDefaultManager.userEnforcePin || dialogMode == DialogMode.LOGIN) && dialogMode != DialogMode.USER_MANAGEMENT)
    }

    /**
     * Reassignment needs at least one user. Reassignment and filtering then proceed with no dates;
     * other modes need both users and dates, or the selection error is shown.
     */
    override fun onAssignUsers() {
        if (dialogMode != DialogMode.CHECKLIST_USER_REASSIGNMENT || selectedUsers.isNotEmpty()) {
            if (dialogMode == DialogMode.CHECKLIST_USER_REASSIGNMENT
                || dialogMode == DialogMode.CHECKLIST_USER_FILTER
                || selectedUsers.isNotEmpty()
                && requireView().findViewById<DateSelectorView>(R.id.dateView).getSelectedDateList().isNotEmpty()
            ) {
                // Users of type 2 are reported by keyDash, or by their id formatted as a UUID when
                // keyDash is empty; others are reported by id.
                val userIds = selectedUsers.map { user ->
                    if (user.type == 2) {
                        if (user.keyDash.isNullOrEmpty()) {
                            Utilities.formatUuid(user.id)
                        } else {
                            user.keyDash ?: user.id
                        }
                    } else {
                        user.id
                    }
                }
                filterCallback?.invoke(
                    ArrayList(userIds),
                    ArrayList(requireView().findViewById<DateSelectorView>(R.id.dateView).getSelectedDateList())
                )
                dismiss()
                return
            }
        }
        showSelectionError()
    }

    override fun onClearFilter() {
        filterCallback?.invoke(ArrayList(), ArrayList())
        dismiss()
    }

    /**
     * On enterprise tablets with auto-dismiss, the cancel button is swapped for the done button,
     * whose width copies the sign-in button's after the next layout pass. The listener removes
     * itself after that one pass.
     */
    override fun setCancelButtonVisibility(visibility: Int) {
        if (SubWayApplication.isTablet && autoDismiss && BrandFlags.isEnterprise()) {
            requireView().findViewById<Button>(R.id.signInButton).viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        view?.findViewById<Button>(R.id.switchUsersDialogDone)?.layoutParams?.let { layoutParams ->
                            layoutParams.width = requireView().findViewById<Button>(R.id.signInButton).width
                            view?.findViewById<Button>(R.id.switchUsersDialogDone)?.layoutParams = layoutParams
                        }
                        requireView().findViewById<Button>(R.id.signInButton).viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }
                })
            val layoutParamsCloneButton: LinearLayout.LayoutParams = requireView().findViewById<View>(R.id.legendLayout).layoutParams as LinearLayout.LayoutParams
            layoutParamsCloneButton.weight = 1.09f
            requireView().findViewById<View>(R.id.legendLayout).layoutParams = layoutParamsCloneButton
            view?.findViewById<LinearLayout>(R.id.emptyCloneLayout)?.visibility = visibility
            view?.findViewById<Button>(R.id.switchUsersDialogDone)?.visibility = visibility
            view?.findViewById<Button>(R.id.switchUsersDialogCancel)?.visibility = View.GONE
        } else {
            view?.findViewById<Button>(R.id.switchUsersDialogCancel)?.visibility = visibility
        }
    }

    /**
     * On tablets outside LOGIN with PIN sign-in in force, enabling shows the bar and reapplies the
     * measured height. The list is then laid out in PIN mode whenever enabled is true or the bar
     * is showing.
     */
    private fun updateUserListMode(enabled: Boolean) {
        if (SubWayApplication.isTablet && enabled && dialogMode != DialogMode.LOGIN
            && (BrandFlags.isEnterprise() || UserDefaultManager.userEnforcePin)
        ) {
            setBottomBarVisibility(View.VISIBLE)
            if (expandedHeight > 0 && collapsedHeight > 0) {
                view?.findViewById<View>(R.id.dialogContentLayout)?.layoutParams?.apply {
                    height =
                        if (areAllRowsHidden() && dialogMode != DialogMode.CHECKLIST_ASSIGNMENT) {
                            expandedHeight
                        } else {
                            collapsedHeight
                        }
                    view?.findViewById<View>(R.id.dialogContentLayout)?.layoutParams = this
                }
            }
        }
        requireView().findViewById<UsersListView>(R.id.userView).updateLayout(
            enabled || requireView().findViewById<View>(R.id.bottomBarLayout).visibility == View.VISIBLE,
            managersOnly
        )
    }
}
