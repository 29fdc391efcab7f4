/*
 * Runs a full-screen dialog in which one user enters their current PIN and sets a new one.
 * newInstance stores the user in a field. onViewCreated opens the DAO, reloads the user by id if
 * the field is empty, shows the user's name and routes Cancel and Save through onClick. Save reads
 * both fields trimmed and upper-cased, then validates them in a fixed order. On success it stamps
 * the user, writes it through the DAO and dismisses; any failure shows a snackbar and leaves the
 * dialog open.
 */
package app.nome.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.roles.NomeUserDao
import app.util2.Utilities
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import java.util.Locale

/**
 * Holds the user in a field set by newInstance, and its id in the arguments, from which a dialog the
 * system recreates reads the user again; the PIN check and the save both read it, and with no user
 * the current PIN never matches.
 */
class ChangeUserPinDialog : DialogFragment(), View.OnClickListener {

    private var user: NomeUser? = null
    /**
     * Set in onViewCreated from the context's database; while it is null, savePin skips the write
     * but still dismisses.
     */
    private var dao: NomeUserDao? = null

    private fun hideKeyboard() {
        // The safe cast leaves imm null when the service is unavailable, and then nothing is
        // hidden.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun isCurrentPinValid(pin: String): Boolean {
        // A case-sensitive match against the already upper-cased input. A null user or null stored
        // PIN gives false, because the input is never null.
        return user?.pin.equals(pin)
    }

    private fun isPinFormatValid(pin: String): Boolean {
        val regex = Regex("^[A-D][0-9]{4}\$") // One letter A-D followed by four digits
        // matches requires the whole string to fit: "C0042" passes, while "C00421", "E0042" and
        // "C042" fail.
        return regex.matches(pin)
    }

    // Touching the background hides the keyboard and clears the focus of the fields.
    private fun onRootTouched(v: View?, event: MotionEvent?): Boolean {
        hideKeyboard()
        view?.findViewById<TextView>(R.id.edit_user_header)?.clearFocus()
        view?.findViewById<EditText>(R.id.et_current_pin)?.clearFocus()
        view?.findViewById<EditText>(R.id.et_change_pin)?.clearFocus()
        // Returning true consumes the touch event.
        return true
    }

    private fun savePin() {
        val currentPinField: EditText? = view?.findViewById(R.id.et_current_pin)
        // Empty when the field or its text is missing; " b1234 " becomes "B1234" before both
        // checks.
        val currentPin: String = currentPinField?.text?.let { it.toString().trim().uppercase(Locale.US) }
            ?: ""

        val newPinField: EditText? = view?.findViewById(R.id.et_change_pin)
        val newPin: String = newPinField?.text?.let { it.toString().trim().uppercase(Locale.US) }
            ?: ""

        // The current PIN is checked first, so a wrong current PIN reports that error even when
        // the new PIN is also malformed; nothing is saved unless both pass.
        when {
            !isCurrentPinValid(currentPin) -> {
                val msg = getString(R.string.user_info_invalid_current_pin_code)
                showMessage(msg)
            }
            !isPinFormatValid(newPin) -> {
                val msg = getString(R.string.user_info_invalid_pin_code)
                showMessage(msg)
            }
            else -> {
                user?.apply {
                    // The timestamp is taken in UTC, and both sync states are set from the same
                    // getSyncStatus call with 0.
                    updatedDate = LocalDateTime.now(ZoneOffset.UTC)
                    syncState = Utilities.getSyncStatus(SubWayApplication.getAppContext(), 0)
                    nomeSyncState = Utilities.getSyncStatus(SubWayApplication.getAppContext(), 0)
                    pin = newPin
                    dao?.update(this)
                }
                // Runs even when user or dao was null and nothing was written.
                dismiss()
            }
        }
    }

    private fun showMessage(msg: String?) {
        // Does nothing once the fragment's view is gone.
        view?.let { Utilities.showSnackbar(it, msg, context?.getString(R.string.ok), 0, null) }
    }

    override fun onClick(v: View?) {
        // Clicks from any other view are ignored.
        when (v?.id) {
            R.id.btnCancel -> dismiss()
            R.id.btnSave -> savePin()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the dialog's content is set, so it is done here at
        // creation.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Until the first run is done, the window keeps its default gravity; after that it is
        // anchored bottom-centre. Both paths make the background transparent.
        if (!SubWayApplication.firstRunDone) {
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            return dialog
        }
        dialog.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With this set, back presses and outside touches don't close the dialog; only Cancel or a
        // successful save does.
        isCancelable = false // Prevent user from dismissing pin change request interface
        return inflater.inflate(R.layout.custom_dialog_change_user_pin, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, to stretch it over the full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dao = context?.let { AppDatabase.getAppDatabase(it).nomeUsersDao() }
        // Only fills an empty field, as when the system recreates the dialog; a user passed to
        // newInstance is kept as is.
        if (user == null) user = arguments?.getString(ARG_USER_ID)?.let { dao?.getUserById(it) }
        view.findViewById<Button>(R.id.btnCancel)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.btnSave)?.setOnClickListener(this)

        if (user != null) {
            // Missing names become empty strings, so first name "Ann" with no last name gives "Ann
            // ".
            val userName = StringBuilder()
                .append(user?.firstName ?: "").append(" ")
                .append(user?.lastName ?: "")
                .toString()
            val tvUserName: TextView? = view.findViewById(R.id.edit_user_header)
            tvUserName?.text = userName
        }
        val root: RelativeLayout? = view.findViewById(R.id.cl_user_profile_root)
        root?.setOnTouchListener { v, event -> onRootTouched(v, event) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_USER_ID = "userId"

        private fun setUser(dialog: ChangeUserPinDialog, user: NomeUser) {
            dialog.user = user
            dialog.arguments = Bundle().apply { putString(ARG_USER_ID, user.id) }
        }

        /**
         * A dialog built without this method has no user and no id argument, so savePin never gets
         * past the current-PIN check.
         */
        fun newInstance(user: NomeUser): ChangeUserPinDialog {
            val f = ChangeUserPinDialog()
            setUser(f, user)
            return f
        }
    }
}
