/*
 * Shows a full-screen, non-cancelable dialog listing users for a checklist, where the user checks
 * who applies and confirms. newInstance packs the lists and keys into arguments, and onCreate
 * unpacks them. setupUsersList hands the sorted users to UsersComplianceListView and registers
 * this fragment as its callback. The list view then calls onRefresh to confirm, onError with
 * search text to filter, onDismiss to close and onCancel to hide the keyboard.
 */
package app.compliance

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.bridabex.subops.R
import java.util.Locale
import com.bridabex.goops.compliance.UsersComplianceListView

class UsersComplianceDialogFragment() : DialogFragment(), UserListCallback {

    override fun onRefresh() {
        // A user's key is employeeKeyDash when it is non-empty and differs from employeeKey, and
        // employeeKey otherwise; users with neither key are dropped. Keys missing from the checked
        // list are reported as unchecked. Example: users 1/dash 1-A and 2/no dash with [1-A]
        // checked give keys [1-A, 2] and unchecked [2].
        val keys = users?.mapNotNull { user -> user.employeeKeyDash?.takeIf { !it.isEmpty() && it != user.employeeKey } ?: user.employeeKey }
        val checkedList = view?.findViewById<UsersComplianceListView>(R.id.usersComplianceListView)?.selectedUsers ?: ArrayList()
        val selectedKeysToReport = arrayListOf<String>()
        keys?.forEach {
            if (!checkedList.contains(it)) {
                selectedKeysToReport.add(it)
            }
        }
        // If no host listener is attached, nothing is reported, but the dialog still closes.
        listener?.onUsersConfirmed(checkedList, selectedKeysToReport, checklistKey, selectedNomeUserKey, dateString)
        dismiss()
    }

    /**
     * Filters by a case-insensitive substring of the full name or employeeKey, so "ann" matches
     * Anna Lee. A null argument changes nothing. The stored users list is left whole, so each
     * search starts again from every user.
     */
    override fun onError(arg: String?) {
        if (arg != null) {
            val searchValue = arg.lowercase(Locale.getDefault())
            val newList = ArrayList<NomeUser>()
            for (user in users.orEmpty()) {
                val fullName = "${user.firstName} ${user.lastName}"
                if (fullName.lowercase(Locale.getDefault()).contains(searchValue) || user.employeeKey?.lowercase(Locale.getDefault())
                        ?.contains(searchValue) == true) {
                    newList.add(user)
                }
            }
            updateUsers(newList, usersCompletedSurvey ?: ArrayList(), selectedUsers ?: ArrayList())
        }
    }

    override fun onDismiss() {
        dismiss()
    }

    override fun onCancel() {
        hideKeyboard()
    }

    private fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = activity?.currentFocus
        // Hides the keyboard using the token of the activity's focused view, then that of this
        // fragment's root view.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
        imm.hideSoftInputFromWindow(this.view?.windowToken, 0)
    }

    private var listener: UsersComplianceDialogFragmentListener? = null
    private var users: MutableList<NomeUser>? = null
    private var usersCompletedSurvey: List<String>? = null
    private var selectedUsers: ArrayList<String>? = null
    private var checklistKey: String? = null
    private var dateString: String? = null
    private var selectedNomeUserKey: String? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener; otherwise attaching fails with a
        // ClassCastException naming the context.
        listener = try {
            context as UsersComplianceDialogFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement UsersComplianceDialogFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match those written in newInstance; a missing entry leaves its field
        // null.
        arguments?.let {
            users = it.getParcelableArrayList("USERS_LIST")
            usersCompletedSurvey = it.getStringArrayList("USERS_COMPLETED_SURVEY_LIST")
            selectedUsers = it.getStringArrayList("SELECTED_USERS_LIST")
            checklistKey = it.getString("CHECKLIST_KEY")
            dateString = it.getString("DATE_STRING")
            selectedNomeUserKey = it.getString("SELECTED_NOME_USER_KEY")
        }
        setStyle(STYLE_NO_FRAME, R.style.UsersComplianceDialogFragment)
        // Back presses and outside touches do not close the dialog; only onRefresh and onDismiss
        // call dismiss.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before content is added, so it comes straight after the dialog
        // is created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val wmlp = dialog.window?.attributes
        // Gives a full-size, undimmed, transparent window anchored at the bottom; the keyboard
        // starts hidden and the view pans when it opens.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setDimAmount(0.0f)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_users_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = view.findViewById<View>(R.id.usersDialogLinearLayout).getLayoutParams()
        val displaymetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
        // Sizes the panel to 81% of display width and 80% of height when it sits in a
        // RelativeLayout. On a 1080x2400 display that is 874x1920 pixels, with the fractions
        // truncated.
        if (params is RelativeLayout.LayoutParams) {
            (params as RelativeLayout.LayoutParams).width = (displaymetrics.widthPixels * 0.81).toInt()
            (params as RelativeLayout.LayoutParams).height = (displaymetrics.heightPixels * 0.8).toInt()
            view.findViewById<View>(R.id.usersDialogLinearLayout)?.layoutParams = params
        }
        setupUsersList()
        // Returning false leaves the touch unconsumed, so the list still receives it after the
        // keyboard hides and the search collapses.
        view.findViewById<UsersComplianceListView>(R.id.usersComplianceListView)?.setOnTouchListener { _, _ ->
            hideKeyboard()
            view?.findViewById<UsersComplianceListView>(R.id.usersComplianceListView)?.collapseSearch()
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupUsersList() {
        view?.findViewById<UsersComplianceListView>(R.id.usersComplianceListView)?.compositeDisposable = compositeDisposable
        // Sorts the fragment's own list in place; a list with fewer than two users is left as is.
        users?.apply {
            let {
                if (it.size > 1)
                    it.sortWith(FullNameComparator1())
            }
        }
        // When the list view invokes this callback, it gets the full stored lists rather than a
        // filtered set.
        view?.findViewById<UsersComplianceListView>(R.id.usersComplianceListView)?.treeObserverCallback = { v, b ->
            updateUsers(users ?: ArrayList(), usersCompletedSurvey ?: ArrayList(), selectedUsers ?: ArrayList())
        }
        view?.findViewById<UsersComplianceListView>(R.id.usersComplianceListView)?.usersViewListener = this
    }

    /**
     * Sorts the given list in place, so a filtered list from onError is ordered the same way as
     * the full one.
     */
    private fun updateUsers(users: MutableList<NomeUser>, usersCompletedSurvey: List<String>, selectedUsers: ArrayList<String>) {
        if (users.size > 1)
            users.sortWith(FullNameComparator2())
        view?.findViewById<UsersComplianceListView>(R.id.usersComplianceListView)?.setUsersData(users, usersCompletedSurvey, selectedUsers)
    }

    interface UsersComplianceDialogFragmentListener {
        fun onUsersConfirmed(checkedUserKeys: List<String>, uncheckedUserKeys: List<String>, checklistKey: String?, selectedUserKey: String?,
                             dateString: String?)
    }

    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    companion object {

        // Null lists or strings are stored as null and come back as null in onCreate.
        fun newInstance(usersList: ArrayList<NomeUser>?, selectedUsersList: ArrayList<String>?, usersCompletedSurveyList: ArrayList<String>?, checklistKey: String?,
                        selectedNomeUserKey: String?, date: String?): UsersComplianceDialogFragment {
            return UsersComplianceDialogFragment().apply {
                arguments = Bundle().apply {
                    this.putParcelableArrayList("USERS_LIST", usersList)
                    this.putStringArrayList("USERS_COMPLETED_SURVEY_LIST", usersCompletedSurveyList)
                    this.putStringArrayList("SELECTED_USERS_LIST", selectedUsersList)
                    this.putString("CHECKLIST_KEY", checklistKey)
                    this.putString("DATE_STRING", date)
                    this.putString("SELECTED_NOME_USER_KEY", selectedNomeUserKey)
                }
            }
        }
    }
}
