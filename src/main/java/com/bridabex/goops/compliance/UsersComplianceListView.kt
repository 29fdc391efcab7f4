/*
 * Shows a paged list of users spread over three side-by-side RecyclerView columns, each column
 * holding up to pageSize rows. After the first layout pass the view measures the first list's
 * height to choose pageSize and reports it through treeObserverCallback. setUsersData stores the
 * users, recomputes pageCount, picks the page holding the selected user and builds one adapter per
 * column. The next and previous buttons move currentPage and rebuild the columns from the same
 * list, while search and refresh events are passed on to usersViewListener.
 */
package com.bridabex.goops.compliance

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.compliance.User2
import app.compliance.UserListCallback
import app.compliance.UsersComplianceAdapter
import com.bridabex.goops.switchingUsers.CustomLinearLayoutManager
import com.bridabex.subops.R
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

class UsersComplianceListView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener, UsersComplianceAdapter.OnItemLongClickListener, UsersComplianceAdapter.OnItemClickListener {

    var usersViewListener: UserListCallback? = null

    /**
     * Receives the measured page size and the height of dialogButtonsLayout, which is null when
     * that layout is not found.
     */
    var treeObserverCallback: ((pageSize: Int, buttonsDialogHeight: Int?) -> Unit)? = null

    var compositeDisposable: io.reactivex.disposables.CompositeDisposable? = null

    private var currentPage = 0
    private var pageCount = 0

    private var firstAdapter: UsersComplianceAdapter? = null
    private var secondAdapter: UsersComplianceAdapter? = null
    private var thirdAdapter: UsersComplianceAdapter? = null

    private var selectedUser: User2? = null
    private var users: List<User2> = ArrayList()
    private var usersCompletedSurvey: List<String> = ArrayList()

    /**
     * The same list instance is passed to every adapter built in the set*RecyclerView methods, so
     * assigning a new list here only reaches adapters created afterwards.
     */
    var selectedUsers: ArrayList<String> = ArrayList()

    /**
     * Set page size dynamically in [observeLayoutHeight].
     */
    private var pageSize = 7
    /**
     * setUsersData resets this to 3 on every call, so a value set from outside lasts only until
     * the next data update.
     */
    var numberOfUserColumns = 3

    /**
     * Column selectors for getPageUsers; any value other than the first two is treated as the
     * third column.
     */
    private val firstListIndex = 1
    private val secondListIndex = 2
    private val thirdListIndex = 3

    init {
        init(context)
    }

    /**
     * Scans pages from currentPage through pageCount and returns the first one whose first or
     * second column contains selectedUser, comparing with User2 equality. The third column is not
     * checked. If nothing matches, or selectedUser is null, the current page is kept.
     */
    private fun getPageOfUser(): Int {
        for (page in currentPage..pageCount) {
            if (getPageUsers(users, page, firstListIndex).filter {user -> user == selectedUser}.any()) {
                return page
            } else if (getPageUsers(users, page, secondListIndex).filter {user -> user == selectedUser}.any()){
                return page
            }
        }
        return currentPage
    }

    /**
     * Returns true only when bottomButtonsLayout has at least one child and every child is GONE;
     * an INVISIBLE child counts as shown, and a missing or empty layout gives false.
     */
    private fun allChildrenHidden(): Boolean {
        var allHidden = true
        val childCount = findViewById<LinearLayout>(R.id.bottomButtonsLayout)?.childCount ?: 0
        for (i in 0 until childCount) {
            val view = findViewById<LinearLayout>(R.id.bottomButtonsLayout)?.getChildAt(i)
            if (view != null && view.visibility != GONE) {
                allHidden = false
                break
            }
        }
        return childCount != 0 && allHidden
    }

    private fun observeLayoutHeight() {
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.firstUsersList).viewTreeObserver.addOnGlobalLayoutListener (object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Unregisters itself first so the measurement runs once, after the first complete
            // layout.
            override fun onGlobalLayout() {
                findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.firstUsersList).viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Get the height of the RecyclerView after layout is completed
                val height = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.firstUsersList).height
                val density = context?.resources?.displayMetrics?.density?: 1f
                val heightDp = (height / density).toInt()
                // Each row is taken as 65 dp. For example, 1300 px at density 2 gives 650 dp and a
                // size of 10.0, which becomes 10 rows.
                val calculatedPageSize = heightDp / 65.0
                // Rounds up only when the fraction is at least 0.9, otherwise rounds down. For
                // example, 644 dp gives 9.91 and becomes 10, but 637 dp gives 9.8 and becomes 9.
                this@UsersComplianceListView.pageSize = if ((calculatedPageSize - floor(calculatedPageSize)) >= 0.9) {
                    calculatedPageSize.roundToInt()
                } else {
                    floor(calculatedPageSize).toInt()
                }
                treeObserverCallback?.invoke(this@UsersComplianceListView.pageSize, findViewById<LinearLayout>(R.id.dialogButtonsLayout)?.height)
            }
        })
    }

    /**
     * Column c of page p starts at (p * columns + c - 1) * pageSize. With 3 columns and a pageSize
     * of 7, page 1 starts at 21, 28 and 35. The end is clipped to the list size, and a start past
     * the end gives an empty list.
     */
    private fun getPageUsers(users: List<User2>, pageNumber: Int, pageIndex: Int): ArrayList<User2> {
        val startIndex = when (pageIndex) {
            firstListIndex -> pageNumber * numberOfUserColumns * pageSize
            secondListIndex -> (pageNumber * numberOfUserColumns + 1) * pageSize
            else -> (pageNumber * numberOfUserColumns + 2) * pageSize
        }
        val endIndex = startIndex + pageSize
        return if (endIndex <= users.size) {
            ArrayList(users.subList(startIndex, endIndex))
        } else if (startIndex > users.size) {
            ArrayList()
        } else {
            ArrayList(users.subList(startIndex, users.size))
        }
    }

    private fun init(context: Context?) {
        // Inflation must come first, because every later step looks up views from the inflated
        // layout.
        inflate(context, R.layout.dialog_compliance_users_list_layout, this)
        observeLayoutHeight()
        initClickListeners()
        initSearch()
        findViewById<Button?>(R.id.refreshButton)?.visibility = View.VISIBLE
        if (context != null) {
            findViewById<Button?>(R.id.cancelButton)?.visibility = View.VISIBLE
        }
    }

    private fun initSearch() {
        findViewById<SearchView?>(R.id.usersSearchView)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            // Any text change sends the user back to the first page and hands the raw text to the
            // listener's onError. Returning false leaves the SearchView's default handling in
            // place.
            override fun onQueryTextChange(newText: String?): Boolean {
                currentPage = 0
                usersViewListener?.onError(newText)
                return false
            }

        })
    }

    private fun initClickListeners() {
        findViewById<Button>(R.id.doneButton).setOnClickListener(this)
        findViewById<Button>(R.id.cancelButton).setOnClickListener(this)
        findViewById<ImageView>(R.id.nextPageButton).setOnClickListener(this)
        findViewById<ImageView>(R.id.previousPageButton).setOnClickListener(this)
        // Touching any list collapses the search, and returning true marks the touch event as
        // consumed.
        findViewById<RecyclerView>(R.id.firstUsersList)?.setOnTouchListener{ _, _ ->
            collapseSearch()
            return@setOnTouchListener true}
        findViewById<RecyclerView>(R.id.secondUsersList)?.setOnTouchListener{ _, _ ->
            collapseSearch()
            return@setOnTouchListener true }
        findViewById<RecyclerView>(R.id.thirdUsersList)?.setOnTouchListener{ _, _ ->
            collapseSearch()
            return@setOnTouchListener true}
        // throttleFirst lets only the first tap in each one-second window call onRefresh. The
        // subscription joins compositeDisposable only if that field is already set at this point.
        com.jakewharton.rxbinding2.view.RxView.clicks(findViewById<Button>(R.id.refreshButton))
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            ?.doOnError { Log.e("error", "multiple clicks") }
            ?.subscribe {
                usersViewListener?.onRefresh()
            }?.let {
                compositeDisposable?.add(it)
            }
    }

    /**
     * Each call builds a new adapter for this page's users. lastUserKey tells the adapter which
     * row belongs to the selected user.
     */
    private fun setFirstRecyclerView(users: ArrayList<User2>) {
        firstAdapter = UsersComplianceAdapter(users, this, this, selectedUsers, usersCompletedSurvey)
        firstAdapter?.lastUserKey = selectedUser?.employeeKey
        findViewById<RecyclerView>(R.id.firstUsersList)?.background = context?.getDrawable(R.drawable.background_grey_bordered)
        findViewById<RecyclerView>(R.id.firstUsersList)?.layoutManager = CustomLinearLayoutManager(context = context, orientation = RecyclerView.VERTICAL, reverseLayout = false)
        findViewById<RecyclerView>(R.id.firstUsersList)?.adapter = firstAdapter
        findViewById<RecyclerView>(R.id.firstUsersList)?.visibility = View.VISIBLE
    }

    private fun setSecondRecyclerView(users: ArrayList<User2>) {
        secondAdapter = UsersComplianceAdapter(users, this, this, selectedUsers, usersCompletedSurvey)
        secondAdapter?.lastUserKey = selectedUser?.employeeKey
        findViewById<RecyclerView>(R.id.secondUsersList)?.background = context?.getDrawable(R.drawable.background_grey_bordered)
        findViewById<RecyclerView>(R.id.secondUsersList)?.layoutManager = CustomLinearLayoutManager(context = context, orientation = RecyclerView.VERTICAL, reverseLayout = false)
        findViewById<RecyclerView>(R.id.secondUsersList)?.adapter = secondAdapter
        findViewById<RecyclerView>(R.id.secondUsersList)?.visibility = View.VISIBLE
    }

    private fun setThirdRecyclerView(users: ArrayList<User2>) {
        thirdAdapter = UsersComplianceAdapter(users, this, this, selectedUsers, usersCompletedSurvey)
        thirdAdapter?.lastUserKey = selectedUser?.employeeKey
        findViewById<RecyclerView>(R.id.thirdUsersList)?.background = context?.getDrawable(R.drawable.background_grey_bordered)
        findViewById<RecyclerView>(R.id.thirdUsersList)?.layoutManager = CustomLinearLayoutManager(context = context, orientation = RecyclerView.VERTICAL, reverseLayout = false)
        findViewById<RecyclerView>(R.id.thirdUsersList)?.adapter = thirdAdapter
        findViewById<RecyclerView>(R.id.thirdUsersList)?.visibility = View.VISIBLE
    }

    private fun setUserAdapter(users: List<User2>?) {
        if (users != null) {
            if (users.isNotEmpty()) {
                // For example, with 25 users, 3 columns and a pageSize of 7, page 1 gives (3 + 1)
                // * 7 = 28, which is at least 25. In that case only the first two columns are
                // rebuilt, and the existing third adapter is emptied in place.
                if (isLastPageOf(users.size, currentPage)) {
                    setFirstRecyclerView(getPageUsers(users, currentPage, firstListIndex))
                    setSecondRecyclerView(getPageUsers(users, currentPage, secondListIndex))
                    thirdAdapter?.users?.clear()
                    thirdAdapter?.notifyDataSetChanged()
                } else {
                    setFirstRecyclerView(getPageUsers(users, currentPage, firstListIndex))
                    setSecondRecyclerView(getPageUsers(users, currentPage, secondListIndex))
                    setThirdRecyclerView(getPageUsers(users, currentPage, thirdListIndex))
                }
                // currentPage is zero-based, so the label shows it plus one.
                findViewById<TextView>(R.id.currentPageText)?.text = (currentPage+1).toString()
            } else {
                findViewById<RecyclerView>(R.id.firstUsersList)?.visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.firstUsersList)?.background = context?.getDrawable(R.drawable.background_grey_bordered)
                findViewById<RecyclerView>(R.id.secondUsersList)?.visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.secondUsersList)?.background = context?.getDrawable(R.drawable.background_grey_bordered)
                firstAdapter?.users?.clear()
                secondAdapter?.users?.clear()
                thirdAdapter?.users?.clear()
                firstAdapter?.notifyDataSetChanged()
                secondAdapter?.notifyDataSetChanged()
                thirdAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun updatePagination() {
        // Number of pages depends on page size
        pageCount = ceil(users.size.toDouble()/(pageSize*numberOfUserColumns)).toInt()
        // Paging controls are shown only when there is more than one page, or zero pages, and at
        // least pageSize users. Otherwise the bottom bar is hidden only if all its children are
        // already GONE.
        if (pageCount != 1 && users.size >= pageSize) {
            findViewById<LinearLayout>(R.id.bottomButtonsLayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.paginationLayout)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.pageCountText)?.text = StringBuilder(" / $pageCount")
        } else {
            findViewById<LinearLayout>(R.id.paginationLayout)?.visibility = View.INVISIBLE
            findViewById<LinearLayout>(R.id.bottomButtonsLayout).visibility = if (allChildrenHidden()) View.GONE else View.VISIBLE
        }
    }

    /**
     * True when every user falls within the first column of the given page, meaning the list ends
     * at or before (page * columns + 1) * pageSize.
     */
    private fun isLastPageOf(userListSize: Int, page: Int): Boolean {
        return userListSize <= (page * numberOfUserColumns + 1) * pageSize
    }

    /**
     * Clears the highlight in all three columns before setting it on the tapped adapter, so at
     * most one row is marked across the page.
     */
    override fun onItemClick(adapter: UsersComplianceAdapter, nomeUser: User2) {

        firstAdapter?.lastUserKey = null
        firstAdapter?.notifyDataSetChanged()
        secondAdapter?.lastUserKey = null
        secondAdapter?.notifyDataSetChanged()
        thirdAdapter?.lastUserKey = null
        thirdAdapter?.notifyDataSetChanged()
        adapter.lastUserKey = nomeUser.employeeKey
        adapter.notifyDataSetChanged()
        collapseSearch()
        selectedUser = nomeUser
    }

    override fun onItemLongClick(adapter: UsersComplianceAdapter?, nomeUser: User2?) {
    }

    fun getSearchQuery(): String {
        // Returns an empty string when the SearchView is missing; otherwise returns its text with
        // surrounding whitespace trimmed.
        return findViewById<SearchView>(R.id.usersSearchView)?.query?.toString()?.trim() ?: ""
    }

    /**
     * Notifies the listener's onCancel before removing focus from the search box.
     */
    fun collapseSearch() {
        usersViewListener?.onCancel()
        findViewById<SearchView>(R.id.usersSearchView)?.clearFocus()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Done and cancel both lead to the same onDismiss call.
            R.id.doneButton,
            R.id.cancelButton -> {
                usersViewListener?.onDismiss()
            }

            R.id.nextPageButton -> {
                // Stops at the last page, pageCount - 1, and redraws from the stored users list.
                if(currentPage < pageCount-1) {
                    currentPage++
                    setUserAdapter(users)
                }
            }
            R.id.previousPageButton -> {
                if(currentPage > 0) {
                    currentPage--
                    setUserAdapter(users)
                }
            }
        }
    }

    /**
     * The order matters. updatePagination sets the pageCount that the clamp reads. The clamp keeps
     * currentPage within 0 to pageCount - 1, and with no users pageCount is 0, so maxOf yields 0.
     * getPageOfUser then moves to the selected user's page, and the columns are drawn last.
     */
    fun setUsersData(users: List<User2>, usersCompletedSurvey: List<String>, selectedUsers: ArrayList<String>) {
        this.users = users
        this.usersCompletedSurvey = usersCompletedSurvey
        this.selectedUsers = selectedUsers
        //Number of columns in list, default 3
        numberOfUserColumns = 3
        updatePagination() //Update pageCount
        currentPage = currentPage.coerceAtMost(maxOf(pageCount - 1, 0))
        currentPage = getPageOfUser()
        setUserAdapter(users)
    }

}
