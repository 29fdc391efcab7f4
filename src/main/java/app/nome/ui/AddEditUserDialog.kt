/*
 * Shows a full-screen form for creating a new NomeUser or editing an existing one, with a role
 * chosen from the store's roles. newInstance stores the user, a seed name and a result callback.
 * onViewCreated then fetches the DAOs, loads the roles allowed by the operator's permission, fills
 * the spinner and form, and sets how the PIN field behaves. Pressing save runs saveUser, which
 * validates, updates or inserts the user, writes a role row through saveUserRole, reports to the
 * callback and dismisses. The selected role lives in the shared role field, written by the spinner
 * listener and read by both save methods.
 */
package app.nome.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.preferences.ConfigAccess
import app.preferences.AppPreferences
import app.prepping.RolePermissionChecker
import permission.SessionTimeout
import app.prepping.StoreManager
import app.prepping.TenantGoOpsLoader
import app.prepping.UserDefaultManager
import app.readiness.RequirementLevel
import app.roles.NomeUserDao
import app.roles.RolesDao
import app.roles.RolesPermissionsDao
import app.roles.UsersRolesDao
import app.device2.DeviceIdHelper
import app.format.LabelFormats
import app.util4.BrandFlags
import app.util2.Utilities
import app.util4.capitalizeFirst
import app.util4.capitalizeWords
import app.util4.lowercaseWords
import app.util4.md5Hex
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.nome.models.Roles
import com.bridabex.goops.nome.models.UsersRoles
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale
import java.util.StringTokenizer

class AddEditUserDialog : DialogFragment(), View.OnClickListener {

    /**
     * Null means the dialog creates a user; non-null means this same instance is changed in place
     * and passed to update, and the clear-PIN click may null its pin.
     */
    private var user: NomeUser? = null
    /**
     * Seed text split into first and last name by fillNameFields; when user is set, its stored
     * names overwrite the parsed values.
     */
    private var fullName: String = ""
    /**
     * Called with true and the saved user after a save, or with false and null on the cancel
     * button or onCancel.
     */
    private var callback: ((Boolean, NomeUser?) -> Unit)? = null
    /**
     * Assigned in onViewCreated; while still null, every DAO call in this class is skipped through
     * safe calls rather than failing.
     */
    private var nomeUsersDao: NomeUserDao? = null
    /**
     * Set only when both store number and tenant key are known, so without them no role rows are
     * read or written.
     */
    private var userRolesDao: UsersRolesDao? = null
    private var rolePermissionDao: RolesPermissionsDao? = null
    private var rolesDao: RolesDao? = null
    /**
     * Backs the spinner: the adapter's labels are mapped from this list in the same order, so a
     * spinner position is also an index here.
     */
    private var roles: MutableList<Roles?>? = mutableListOf()
    /**
     * Set only by the spinner's selection listener; while null, saveUserRole inserts no row and
     * the user's role name is saved as null with roleType 1.
     */
    private var role: Roles? = null
    private var roleAdapter: ArrayAdapter<String>? = null

    companion object {
        /**
         * Values are placed directly in fields rather than in a fragment arguments Bundle.
         */
        fun newInstance(
            user: NomeUser?,
            fullName: String,
            callback: (Boolean, NomeUser?) -> Unit
        ): AddEditUserDialog = AddEditUserDialog().apply {
            this.user = user
            this.fullName = fullName
            this.callback = callback
        }
    }


    /**
     * Branch order decides the label: with a master location code and no logged-in user it returns
     * "MAC" even when myUser is known; otherwise a known user such as Jane Doe gives "Jane Doe".
     * Used as the author of role rows.
     */
    private fun getUserDisplayName(context: Context, myUser: NomeUser?): String {
        return when {
            AppPreferences.getInstance(context).isMasterLocationCode && !BrandFlags.isUserLoggedIn() -> "MAC"

            // A known user is shown by first and last name
            myUser != null -> "${myUser.firstName} ${myUser.lastName}"

            // Reached only when myUser is null.
            RolePermissionChecker.isAccessCodeSignIn() && !BrandFlags.isUserLoggedIn() -> "Access Code"

            // Falls through to an empty string when none of the cases apply.
            BrandFlags.isUserLoggedIn() &&
                    ConfigAccess.getInstance(context).getUserManagementRole() != RequirementLevel.Required -> "No Login"

            else -> ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses and outside touches do not dismiss the dialog, leaving the save and cancel
        // buttons as the exits.
        isCancelable = false
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.custom_dialog_add_edit_users, container, false
        )
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Needs the fragment's window token; with no view or no input service, nothing happens.
        inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Also attaches the save and cancel listeners, so the buttons respond only after onViewCreated
     * has called this method.
     */
    private fun fillNameFields() {
        // Fill the first and last name fields based on the user's full display name
        if (fullName.isNotEmpty()) {
            try {
                // Parse full name into first and last name components
                val tokenizer = StringTokenizer(fullName, " ")
                if (tokenizer.hasMoreTokens()) {
                    val firstNameValue = tokenizer.nextToken()
                    val firstName = requireView().findViewById<EditText?>(R.id.et_first_name)
                    firstName?.setText(capitalizeFirst(firstNameValue.trim()))
                }

                // Each token is appended with a trailing space, and the trim below removes the
                // final one; repeated spaces collapse because the tokenizer skips empty tokens.
                val lastNameBuilder = StringBuilder()
                while (tokenizer.hasMoreTokens()) {
                    val lastNameValue = tokenizer.nextToken()
                    lastNameBuilder.append("${capitalizeFirst(lastNameValue.trim())} ")
                }

                if (lastNameBuilder.toString().trim().isNotEmpty()) {
                    val lastName = requireView().findViewById<EditText?>(R.id.et_last_name)
                    lastName?.setText(capitalizeFirst(lastNameBuilder.toString().trim()))
                }
            } catch (e: Exception) {
                // On any parsing error both name fields are emptied instead of being left half
                // filled.
                e.printStackTrace()
                // Clear fields in case of an error
                requireView().findViewById<EditText?>(R.id.et_first_name)?.setText("")
                requireView().findViewById<EditText?>(R.id.et_last_name)?.setText("")
            }
        }

        // Set up click listeners for save and cancel buttons
        requireView().findViewById<Button?>(R.id.btn_save)?.setOnClickListener(this)
        requireView().findViewById<Button?>(R.id.btn_cancel)?.setOnClickListener(this)

        // Populate fields if user data exists
        user?.let { userVal ->
            val firstName = requireView().findViewById<EditText?>(R.id.et_first_name)
            // A stored null is shown as an empty field.
            firstName?.setText(userVal.firstName ?: "")

            val lastName = requireView().findViewById<EditText?>(R.id.et_last_name)
            lastName?.setText(userVal.lastName ?: "")

            val empId = requireView().findViewById<EditText?>(R.id.et_employee_id)
            empId?.setText(userVal.employeeId ?: "")
        }
    }

    /**
     * Writes a role link only when both the user id and the selected role id exist;
     * updateUserRoles for the store and user runs before the insert.
     */
    private fun saveUserRole(
        context: Context,
        storeNumber: String,
        tenantId: String?,
        user: NomeUser?
    ) {
        // Looks up the current operator by public id, using an empty id when none is available; if
        // no user is found, the label comes from the other branches of getUserDisplayName.
        val associatedUserName = getUserDisplayName(context, AppDatabase.getAppDatabase(context)
            .nomeUsersDao().getUserById(SessionTimeout(context).getOperatorPublicId() ?: ""))
        user?.id?.let { userId ->
            userRolesDao?.updateUserRoles(storeNumber, userId)

            // Save the selected role
            role?.roleId?.let {
                val userRole = UsersRoles().apply {
                    // The key is an MD5 of user id, role id, store number and tenant id joined
                    // together, so the same four values always give the same key; a null tenantId
                    // enters the string as "null".
                    key = md5Hex("${(user.id)}${(role?.roleId)}$storeNumber$tenantId")
                    userKey = userId
                    roleKey = it
                    // Both timestamps are UTC in the LabelFormats.isoDateTimeT pattern; they are
                    // taken by separate now() calls.
                    createdAt = LocalDateTime.now(ZoneOffset.UTC)
                        .format(DateTimeFormatter.ofPattern(LabelFormats.isoDateTimeT)).toString()
                    lastUpdatedAt = LocalDateTime.now(ZoneOffset.UTC)
                        .format(DateTimeFormatter.ofPattern(LabelFormats.isoDateTimeT)).toString()
                    createdBy = associatedUserName
                    lastUpdateBy = associatedUserName
                    this.storeNumber = storeNumber
                    this.tenantId = tenantId
                    syncStatus = Utilities.getSyncStatus(context, 0)
                    isRemoved = false // This role is active
                }

                userRolesDao?.insert(userRole)
            }
        }
    }

    private fun validateFirstName(firstName: String): Boolean = firstName.isNotEmpty()

    private fun validateLastName(lastName: String): Boolean = lastName.isNotEmpty()

    /**
     * When PINs are enforced or one is typed, it must be one letter A to D followed by exactly
     * four digits: "B1234" passes, while "E1234" and "B123" fail. saveUser uppercases first, so
     * "b1234" also passes. With no enforcement and an empty PIN, the else branch returns true.
     */
    private fun isPinValid(pin: String): Boolean {
        return if (UserDefaultManager.userEnforcePin || pin.isNotEmpty()) {
            Regex("^[A-D][0-9]{4}$").matches(pin)
        } else {
            pin.isEmpty()
        }
    }

    /**
     * The spinner is enabled only with permission. Preselection requires a store number, a tenant
     * key and an existing user.
     */
    private fun setupRoleSpinner(hasPermission: Boolean) {
        context?.let { ctx ->
            roles?.let { rolesList ->
                val displayList = rolesList.map { it?.name }

                roleAdapter = ArrayAdapter<String>(
                    ctx,
                    R.layout.role_spinner_item,
                    displayList
                )

                roleAdapter?.setDropDownViewResource(R.layout.role_spinner_dropdown_item)

                requireView().findViewById<Spinner>(R.id.spinner_role).adapter = roleAdapter
                requireView().findViewById<Spinner>(R.id.spinner_role).isEnabled =
                    hasPermission // Enable spinner if user has permission

                // Preselect role if there's an existing role for the user
                StoreManager.getStoreNumber(context)?.let { storeNumber ->
                    TenantGoOpsLoader.loadTenantGoOps(context)?.let { tenant ->
                        tenant.key?.let { tenantId ->
                            val selectedRole =
                                user?.id?.let {
                                    // Role rows for this user in the current store; only the first
                                    // row's roleKey is compared below.
                                    userRolesDao?.getUserRolesForUser(storeNumber, it)
                                }
                            rolesList.forEachIndexed { index, userRole ->
                                val roleId = userRole?.roleId
                                if (roleId != null) {
                                    val userRoleKey = selectedRole?.firstOrNull()?.roleKey
                                    // Each role whose id is a prefix of that roleKey moves the
                                    // selection, so the last matching index wins.
                                    if (userRoleKey?.startsWith(roleId) == true) {
                                        requireView().findViewById<Spinner>(R.id.spinner_role)
                                            .setSelection(index)
                                    }
                                }
                            }
                        }
                    }
                }
                // Handle item selection
                requireView().findViewById<Spinner>(R.id.spinner_role).onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>, view: View?, position: Int, id: Long
                        ) {
                            // Indexes the roles list directly, relying on it matching the adapter
                            // built from it.
                            role = roles?.get(position)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
            }
        }
    }

    /**
     * Validation runs in order, and the first failure shows a snackbar and returns with the dialog
     * still open. Only after validation passes does the method update or insert, then save the
     * role, notify and dismiss.
     */
    private fun saveUser() {
        val firstName =
            requireView().findViewById<EditText?>(R.id.et_first_name)?.text?.toString()?.trim() ?: ""
        val lastName =
            requireView().findViewById<EditText?>(R.id.et_last_name)?.text?.toString()?.trim() ?: ""
        val employeeId =
            requireView().findViewById<EditText?>(R.id.et_employee_id)?.text?.toString()?.trim() ?: ""
        val pinCode = requireView().findViewById<EditText?>(R.id.et_pin)?.text?.toString()?.trim()
            ?.uppercase(Locale.US)

        when {
            !validateFirstName(firstName) -> {
                showError(getString(R.string.first_name_required))
                return
            }

            !validateLastName(lastName) -> {
                showError(getString(R.string.last_name_required))
                return
            }

            isDuplicateName(firstName, lastName) -> {
                showError(getString(R.string.user_same_name_exists))
                return
            }

            // PINs are checked only under enforcement: a new user must give a valid PIN, while an
            // existing user may leave the field blank to keep the stored one.
            UserDefaultManager.userEnforcePin -> {
                when (user) {
                    null -> {
                        if (!isPinValid(pinCode.orEmpty())) {
                            showError(getString(R.string.user_info_invalid_pin_code))
                            return
                        }
                    }

                    else -> {
                        if (pinCode.orEmpty()
                                .isNotEmpty() && !isPinValid(pinCode.orEmpty())
                        ) {
                            showError(getString(R.string.user_info_invalid_pin_code))
                            return
                        }
                    }
                }
            }
        }

        // A blank field keeps the user's current pin, which is null for new users or after the
        // clear-PIN click.
        val userPin = when (pinCode.isNullOrEmpty()) {
            true -> user?.pin
            else -> pinCode
        }

        var newUser: NomeUser? = null
        // Captured before any change so the role save below picks the right user.
        val update = user != null
        if (update) {
            user?.apply {
                this.firstName  = firstName.capitalizeWords()
                this.lastName   = lastName.capitalizeWords()
                this.employeeId = employeeId
                this.role       = this@AddEditUserDialog.role?.name
                // Manager, compared without case, gives roleType 2; any other name, including a
                // null role, gives 1.
                this.roleType   = if (this@AddEditUserDialog.role?.name.equals("Manager",true)) 2 else 1
                this.updatedDate = LocalDateTime.now(ZoneOffset.UTC)
                this.syncState = Utilities.getSyncStatus(SubWayApplication.getAppContext(), 0)
                this.nomeSyncState = Utilities.getSyncStatus(SubWayApplication.getAppContext(), 0)
                this.pin = userPin
                nomeUsersDao?.update(this)
            }
        } else {
            // Create a new user if none exists
            StoreManager.getStoreNumber(context)?.let { storeNumber ->
                val userId = DeviceIdHelper.generateUserId(firstName, lastName, storeNumber)
                newUser = NomeUser().also {
                    it.id = userId
                    it.firstName = firstName.capitalizeWords()
                    it.lastName = lastName.capitalizeWords()
                    it.role = role?.name
                    it.roleType = if (role?.name.equals("Manager",true)) 2 else 1
                    it.employeeId = employeeId
                    it.pin = userPin
                    it.deviceId = context?.let { DeviceIdHelper.getSerialNumber(it) }
                    it.status = 1
                    it.storeNumber = storeNumber
                    it.syncState = Utilities.getSyncStatus(SubWayApplication.getAppContext(), 0)
                    it.userKey = Utilities.formatUuid(userId)
                }
            }

            // Save the new user if one was created
            newUser?.let { user ->
                nomeUsersDao?.insert(user)
            }
        }

        // Save the user's role
        StoreManager.getStoreNumber(context)?.let { storeNumber ->
            val tenantId = TenantGoOpsLoader.loadTenantGoOps(context)?.key
            context?.let { safeContext ->
                saveUserRole(safeContext, storeNumber, tenantId, if (update) user else newUser)
            }
        }

        // Notify callback and dismiss dialog
        callback?.invoke(true, if (user != null) user else newUser)
        dismiss()
    }


    /**
     * Shows the message only while the fragment has a view, as a long snackbar labelled OK.
     */
    private fun showError(message: String) {
        view?.let { view ->
            Utilities.showSnackbar(view,
                message,
                context?.getString(R.string.ok),
                BaseTransientBottomBar.LENGTH_LONG,null)
        }
    }


    /**
     * Treats the names as duplicates when first and last match separately or when the combined
     * strings match ignoring case. For example, input "Ana Maria"/"Lopez" matches a stored
     * "Ana"/"Maria Lopez", because both combine to "ana maria lopez".
     */
    private fun isDuplicateName(firstName: String, lastName: String): Boolean {
        // Normalize the input names to lowercase
        val normalizedFirstName = firstName.lowercaseWords()
        val normalizedLastName = lastName.lowercaseWords()

        // Combined full name for a case-insensitive comparison
        val normalizedFullName1 = "$normalizedFirstName $normalizedLastName"

        // Get the list of users from the database
        val users = nomeUsersDao?.getUsersByStore(StoreManager.getStoreNumber(SubWayApplication.getAppContext()) ?: "")

        // Find if any user matches the duplicate cases
        val matchedUser = users?.firstOrNull { user ->
            // Normalize and trim user data from the database
            val dbFirstName = user.firstName?.lowercase(Locale.getDefault())?.trim()
            // Stored names are lowercased with the default locale and trimmed before comparing.
            val dbLastName = user.lastName?.lowercase(Locale.getDefault())?.trim()

            // Check if any of the combinations match
            (dbFirstName == normalizedFirstName && dbLastName == normalizedLastName) ||
                    normalizedFullName1.equals(
                        "$dbFirstName $dbLastName", ignoreCase = true
                    )
        }

        // Allow if the matched user is the same as the current user being edited
        return when {
            // Only the first matching user is judged: none means no duplicate, any match when
            // creating is a duplicate, and when editing a match counts only if it is a different
            // user id.
            matchedUser == null -> false
            user == null -> true
            user!!.id != matchedUser.id -> true
            else -> false
        }
    }


    /**
     * Save may leave the dialog open after a validation error, while cancel always reports false
     * and closes.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_save -> saveUser()

            // Reports false with a null user before dismissing.
            R.id.btn_cancel -> {
                callback?.invoke(false, null)
                dismiss()
            }
        }
    }

    /**
     * The dialog window exists by onStart, so stretching it to fill the screen here takes effect.
     */
    override fun onStart() {
        super.onStart()

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT

        dialog?.window?.setLayout(width, height)

    }

    /**
     * Loads data before fillNameFields, because the role spinner must be set up before the form's
     * fields and listeners are filled in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle role spinner setup based on user permissions
        context?.let { safeContext ->
            // Initialize the database
            val appDatabase = AppDatabase.getAppDatabase(safeContext)
            nomeUsersDao = appDatabase.nomeUsersDao()
            val storeNumber = StoreManager.getStoreNumber(safeContext)
            val tenantId = TenantGoOpsLoader.loadTenantGoOps(safeContext)?.key

            if (storeNumber != null && tenantId != null) {
                userRolesDao = appDatabase.userRolesDao()
                rolePermissionDao = appDatabase.rolePermissionDao()
                rolesDao = appDatabase.rolesDao()

                // Check whether the current user may change roles
                val hasUserManagePermission =
                    RolePermissionChecker.hasPermissions(
                        safeContext,
                        RolePermissionChecker.getReportPermissionIds(),
                        "2"
                    )

                // With permission, the list is replaced by every role of the store and tenant;
                // without it, only the single role from getRoleByStore is added.
                if (hasUserManagePermission) {
                    roles = rolesDao?.getRolesByStore(storeNumber, tenantId)?.toMutableList()
                    requireView().findViewById<Spinner>(R.id.spinner_role)?.isEnabled =
                        true
                } else {
                    val role = rolesDao?.getRoleByStore(storeNumber, tenantId)
                    if (role != null) {
                        roles?.add(role)
                    }
                    requireView().findViewById<Spinner>(R.id.spinner_role)?.isEnabled =
                        false
                }

                roles?.let {
                    // An empty role list leaves the spinner without an adapter or listener, so
                    // role stays null.
                    if (roles?.isNotEmpty() == true)
                        setupRoleSpinner(hasUserManagePermission)
                }
            }
        }


        // Populate fields if user data exists
        fillNameFields()

        // Under enforcement the PIN block is visible, and the hint asks for a PIN only when the
        // user has none, whether null or empty.
        if (UserDefaultManager.userEnforcePin) {
            requireView().findViewById<RelativeLayout?>(R.id.relativeLayout)
                ?.visibility = View.VISIBLE

            when {
                user?.pin != null -> {
                    val pin = user?.pin
                    val pinValue = requireView().findViewById<EditText?>(R.id.et_pin)
                    when {
                        pin.isNullOrEmpty() -> pinValue?.hint = getString(R.string.user_info_pin_code_required)
                        else -> pinValue?.hint = getString(R.string.user_info_pin_placeholder)
                    }
                }

                else -> {
                    val pinValue = requireView().findViewById<EditText?>(R.id.et_pin)
                    pinValue?.hint = getString(R.string.user_info_pin_code_required)
                }
            }

        } else {
            // Without enforcement the PIN block is hidden unless a user is logged in, and the hint
            // marks the PIN as optional.
            if (!BrandFlags.isUserLoggedIn()) {
                requireView().findViewById<RelativeLayout?>(R.id.relativeLayout)
                    ?.visibility = View.GONE
            }

            requireView().findViewById<EditText?>(R.id.et_pin)?.hint =
                getString(R.string.user_info_pin_code_optional)
        }

        // Hide the clear PIN option when user management is required
        context?.let { userManagementRole ->
            if (ConfigAccess.getInstance(userManagementRole).getUserManagementRole() == RequirementLevel.Required) {
                requireView().findViewById<TextView?>(R.id.tv_clear_pin)?.visibility = View.GONE
            }
        }

        // Handle Clear Button: empty the PIN
        requireView().findViewById<TextView?>(R.id.tv_clear_pin)?.setOnClickListener {
            val pinValue = requireView().findViewById<EditText?>(R.id.et_pin)
            pinValue?.setText("")
            user?.pin = null
        }

        // Handle touch events to hide the keyboard
        requireView().findViewById<RelativeLayout?>(R.id.layout_container)
            ?.setOnTouchListener { _, _ ->
                hideKeyboard()
                requireView().findViewById<EditText?>(R.id.et_first_name)?.clearFocus()
                requireView().findViewById<EditText?>(R.id.et_last_name)?.clearFocus()
                requireView().findViewById<EditText?>(R.id.et_employee_id)?.clearFocus()
                true
            }
    }


    /**
     * Before the first run completes, only a transparent background is set. Afterwards the title
     * is removed and the dialog sits at the bottom center.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (!SubWayApplication.firstRunDone) { // Check the flag
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            return dialog
        }

        dialog.apply {
            // requestFeature has to run before the dialog's content is set, which is why it
            // happens here rather than in onStart.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    /**
     * Reports a cancelled edit with no user.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.invoke(false, null)
    }
}
