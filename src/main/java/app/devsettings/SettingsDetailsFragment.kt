/*
 * Shows the details screen for one setting and builds the callbacks that the settings, sync and
 * update flows hand to other code. The fragment is created by newInstance with a key and a display
 * name. onViewCreated shows that name as the title, then calls showValue, which picks a switch, an
 * edit dialog or a portal button based on the setting's current value type. Every change calls
 * showValue again, so the screen always shows the stored value. The settings sync callback shares
 * the settingsLoaded flag and loadingDialog with the rest of the fragment. That flag limits the
 * store-settings load to one run until a configuration error clears it.
 */
package app.devsettings

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bridabex.appupdate.model.AppUpdate
import com.bridabex.goops.configuration.ConfigurationModel
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.entity.sync.LicensingModuleWrapper
import com.bridabex.goops.subventory.services.VarargHandler
import com.bridabex.subops.R
import app.accounts.StoreManager
import app.accounts.StoreSettingsSync
import app.events.AccountSettingsEvent
import app.events.EventBus
import app.nome.dao.PrintReportDao
import app.prepping.LicensingConfigManager
import app.prepping.UserDefaultManager
import app.preferences.AppPreferences
import app.printer3.SyncCompleteEvent
import app.printer3.SyncErrorEvent
import app.state.SyncState
import app.update.AppUpdateManager
import app.util2.AppLogger
import app.util2.ConfigurationUpdater
import app.util2.Utilities
import app.util2.ProgressDialogFragment as LoadingDialog
import settings2.OptionSetFromPortalStatus

class SettingsDetailsFragment : Fragment() {

    /**
     * Implemented by the activity that hosts this screen; the screen reports nothing to it beyond
     * what the shared settingsViewModel carries.
     */
    interface SettingsDetailsFragmentListener

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance.
     * onClearAppDataRequested reaches it through this property.
     */
    val settingsViewModel: SettingsViewModel by activityViewModels()
    /**
     * Scoped to this fragment instance rather than the activity, so it ends when this fragment is
     * destroyed.
     */
    val detailsViewModel: SettingsDetailsViewModel by viewModels()

    /**
     * The settings sync callback dismisses this dialog on both configuration outcomes. While it is
     * null, those dismiss calls do nothing.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Becomes true once the settings callback has started a store-settings load. It stays true
     * until a configuration error calls resetSettingsState.
     */
    private var settingsLoaded = false

    // Errors reported by the settings sync are ignored
    val ignoreSyncError: (Throwable) -> Unit = {}

    /**
     * The TypeToken passes the full target type to Gson. A null json gives null, and malformed
     * JSON makes Gson throw.
     */
    fun parseAppUpdate(json: String?): AppUpdate? {
        return Gson().fromJson(json, object : TypeToken<AppUpdate>() {}.type)
    }

    /**
     * Nulls sort first and print as "null", and items are joined with ", ". For example, ["b",
     * null, "a"] becomes "null, a, b".
     */
    fun joinSortedValues(values: Collection<String?>): String {
        return values.sortedBy { it }.joinToString { it.toString() }
    }

    /**
     * Both callback arguments are ignored. SyncCompleteEvent is posted first, so listeners can see
     * it even when SyncErrorEvent follows. The lookup with fetchAllSyncing(1) decides what happens
     * next: no records (null or empty) leads to clearing app data, and any remaining record leads
     * to an error event.
     */
    fun createImportSyncCallback(context: Context, dao: PrintReportDao): (Boolean?, String?) -> Unit = { _, _ ->
        EventBus.getInstance()?.post(SyncCompleteEvent())
        AppLogger.logScreenEvent("Sync callback", SettingsDetailsFragment::class.java.simpleName, "")
        val remainingRecords = dao.fetchAllSyncing(1)
        AppLogger.logScreenEvent(
            "After sync here is the remaining records" + remainingRecords?.toString(),
            SettingsDetailsFragment::class.java.simpleName,
            ""
        )
        if (remainingRecords.isNullOrEmpty()) {
            AppLogger.logScreenEvent("Clearing app data", SettingsDetailsFragment::class.java.simpleName, "")
            // This runs through the activity's UI thread. If the fragment has no activity at that
            // point, no data is cleared.
            onClearAppDataRequested(context)
        } else {
            EventBus.getInstance()?.post(SyncErrorEvent())
        }
    }

    /**
     * The second callback argument is the action that decides whether store settings load. The
     * configuration load runs first. On error, state is reset and the dialog is closed. On
     * success, licensing info is requested, and the store settings may load.
     */
    fun createSettingsSyncCallback(applicationContext: FragmentActivity): (Boolean?, String?) -> Unit = { _, action ->
        AppLogger.logScreenEvent("Sync callback", SettingsDetailsFragment::class.java.simpleName, "")
        val configManager = LicensingConfigManager(applicationContext)
        configManager.loadConfiguration(object : LicensingConfigManager.ConfigurationListener {
            override fun onError(errorMessage: String?) {
                // Clearing both the shared SyncState and the local flag lets the next callback try
                // the store-settings load again.
                SyncState.reset()
                resetSettingsState()
                Log.i("Settings", errorMessage ?: "")
                AppLogger.logScreenEvent(errorMessage ?: "", SettingsDetailsFragment::class.java.simpleName, "")
                loadingDialog?.dismiss()
            }

            override fun onSuccess(model: ConfigurationModel?) {
                // The licensing result is only logged. Nothing below in this method depends on it.
                configManager.fetchLicensingInfo(object : LicensingConfigManager.LicensingListener {
                    override fun onError(errorMessage: String?) {
                        AppLogger.logScreenEvent("Getting Licensing Info: Failure", SettingsDetailsFragment::class.java.simpleName, "")
                    }

                    override fun onSuccess(wrapper: LicensingModuleWrapper?) {
                        AppLogger.logScreenEvent("Getting Licensing Info: Success", SettingsDetailsFragment::class.java.simpleName, "")
                    }
                })
                AppLogger.logScreenEvent(
                    "Getting configuration - received response from API call",
                    SettingsDetailsFragment::class.java.simpleName,
                    ""
                )
                // The load is skipped if it already ran, or if the action is "LOGOUT" or any of
                // the four terminal-status messages. Fragment.getString needs an attached context;
                // when detached it throws, and the catch below absorbs that.
                try {
                    if (!settingsLoaded && action != "LOGOUT"
                        && action != getString(R.string.terminal_no_longer_assigned)
                        && action != getString(R.string.terminal_is_no_longer_active)
                        && action != getString(R.string.terminal_assigned_to_new_location)
                        && action != getString(R.string.terminal_deleted_from_portal)
                    ) {
                        // The manager is read from the passed activity before the load starts, so
                        // the forceUpdate handler below uses this captured instance.
                        val supportFragmentManager = applicationContext.supportFragmentManager
                        // With no current store, nothing is loaded, but settingsLoaded is still
                        // set to true below.
                        StoreManager.getCurrentStore(applicationContext)?.let { store ->
                            StoreSettingsSync.loadSettingsIfNeeded(applicationContext, store, null, object : VarargHandler() {
                                override fun handle(vararg arguments: Any?) {
                                    AppLogger.logScreenEvent(
                                        "Loading both settings if needed with store",
                                        SettingsDetailsFragment::class.java.simpleName,
                                        ""
                                    )
                                    // When the LicensingInfo check passes, the configuration is
                                    // force-updated. Otherwise, SyncCompleteEvent is posted
                                    // directly.
                                    if (LicensingInfo.hasBridaBexModels()) {
                                        AppLogger.logScreenEvent(
                                            "Forcing update configuration",
                                            SettingsDetailsFragment::class.java.simpleName,
                                            ""
                                        )
                                        ConfigurationUpdater.getInstance().forceUpdate(
                                            applicationContext,
                                            supportFragmentManager,
                                            AccountSettingsEvent(),
                                            object : VarargHandler() {
                                                override fun handle(vararg arguments: Any?) {
                                                    AppLogger.logScreenEvent(
                                                        "Received callback from the update",
                                                        SettingsDetailsFragment::class.java.simpleName,
                                                        ""
                                                    )
                                                }
                                            })
                                    } else {
                                        EventBus.getInstance()?.post(SyncCompleteEvent())
                                    }
                                }
                            })
                        }
                        // The flag is set as soon as the load is started, before its handler has
                        // run.
                        settingsLoaded = true
                    }
                } catch (e: Exception) {
                    // Failures while loading the store settings are ignored
                }
                // Reached after every configuration success, whether the load was skipped, started
                // or threw.
                loadingDialog?.dismiss()
            }
        })
    }

    /**
     * The check time is saved before the install attempt, so a failed attempt still counts as a
     * check. The dialog is closed in every case. The failure toast shows only for an explicit
     * false, so a null result from a missing manager instance shows nothing.
     */
    fun createUpdateCallback(context: Context, fileName: String, dialog: DialogInterface): (Boolean?, String?) -> Unit = { _, _ ->
        AppPreferences.getInstance(context).setLastUpdateCheckTime(System.currentTimeMillis())
        val installed = AppUpdateManager.getInstance()?.moveApkToInstall(fileName)
        dialog.dismiss()
        if (installed == false) {
            Toast.makeText(
                context,
                getString(R.string.failed_to_update) + " " + getString(R.string.app_name),
                Toast.LENGTH_SHORT
            ).show()
            // A failed install still posts SyncCompleteEvent, which lets waiting listeners go on.
            EventBus.getInstance()?.post(SyncCompleteEvent())
        }
    }

    /**
     * Lock task mode ends only while Utilities reports a manager session. With no activity
     * attached, nothing happens.
     */
    fun createStopKioskAction(context: Context): () -> Unit = {
        if (Utilities.hasManagerSession(context)) {
            stopKioskMode(activity)
        }
    }

    /**
     * Text above maxValue is replaced by maxValue. The replacement fires this watcher again with a
     * valid number, and that second pass sets the button. Values below minValue stay as typed but
     * disable Save. For example, with 0..100, "150" becomes "100" and Save is enabled.
     */
    fun addMaxValueWatcher(editText: EditText, dialog: AlertDialog, minValue: Int, maxValue: Int) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isNotEmpty()) {
                    try {
                        if (editable.toString().toInt() > maxValue) {
                            editText.setText(maxValue.toString())
                            // setText has already run this watcher again with the new text.
                            // Returning keeps this pass from acting on the old Editable.
                            return
                        }
                    } catch (e: NumberFormatException) {
                        // Text that does not parse as an Int, such as a number beyond Int range,
                        // is also replaced by the maximum.
                        editText.setText(maxValue.toString())
                        return
                    }
                }
                // Empty text counts as 0, so Save stays enabled only when minValue is 0 or less.
                val value = if (editable.toString().isEmpty()) 0 else editable.toString().toInt()
                // getButton returns the button only once the dialog is shown. showEditDialog
                // therefore attaches the watcher after show().
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = value >= minValue
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Unlike addMaxValueWatcher, low values only disable Save, and unparseable text becomes
     * minValue. For example, with 10..50, "5" disables Save, "70" becomes "50" and is enabled, and
     * "30" is enabled.
     */
    fun addRangeWatcher(editText: EditText, dialog: AlertDialog, minValue: Int, maxValue: Int) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isNotEmpty()) {
                    try {
                        val parsed = editable.toString().toInt()
                        // Values below the minimum are left as typed
                        if (parsed < minValue) {
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
                            return
                        }
                        if (parsed > maxValue) {
                            editText.setText(maxValue.toString())
                            return
                        }
                    } catch (e: NumberFormatException) {
                        // Writing minValue fires this watcher again, and that pass enables Save
                        // for the minimum.
                        editText.setText(minValue.toString())
                        return
                    }
                }
                val value = if (editable.toString().isEmpty()) 0 else editable.toString().toInt()
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = value in minValue..maxValue
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Any edit of the password puts back the prompt text and grey colour, replacing whatever text
     * and colour the label had.
     */
    fun resetPasswordHintOnInput(passwordInput: EditText, hintLabel: TextView) {
        passwordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                hintLabel.text = getString(R.string.kiosk_mode_enter_password)
                hintLabel.setTextColor(Color.GRAY)
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is taken from the arguments set by newInstance. Without arguments it is null.
        view.findViewById<TextView>(R.id.settingsDetailsTitle).text = arguments?.getString(ARG_NAME)
        showValue(view)
    }

    /**
     * Shows the setting's current value (UserDefaultManager.getValue) with the control its type
     * takes: a switch for an on/off value, a change button for a number or text, and, for a value
     * the user set over the portal's, a button back to the portal's value.
     */
    private fun showValue(view: View) {
        // Without a key argument, only the title is shown.
        val key = arguments?.getString(ARG_KEY) ?: return
        val value = UserDefaultManager.getValue(key, requireContext())
        // This is non-null only for a portal status (its isEnabled) or a plain Boolean. Null
        // selects the edit-button path instead of the switch.
        val enabled = (value as? OptionSetFromPortalStatus)?.isEnabled ?: value as? Boolean
        // A portal status shows where its value comes from, a Boolean shows on/off, and anything
        // else shows its string form. A null value shows an empty string.
        view.findViewById<TextView>(R.id.settingsDetailsValue).text = when {
            value is OptionSetFromPortalStatus -> getString(if (value.isSetFromPortal) R.string.settings_value_from_portal else R.string.settings_value_set_here)
            enabled != null -> getString(if (enabled) R.string.settings_value_on else R.string.settings_value_off)
            else -> value?.toString().orEmpty()
        }
        val switch = view.findViewById<SwitchCompat>(R.id.settingsDetailsSwitch)
        switch.visibility = if (enabled != null) View.VISIBLE else View.GONE
        // The old listener is removed before isChecked is set, so the programmatic change does not
        // save the value or redraw again.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = enabled == true
        // The toggled value is saved, then the screen is redrawn from storage. The redraw replaces
        // this listener with one built around the new value.
        switch.setOnCheckedChangeListener { _, checked ->
            UserDefaultManager.setValue(key, checked)
            showValue(view)
        }
        val edit = view.findViewById<Button>(R.id.settingsDetailsEdit)
        edit.visibility = if (enabled == null) View.VISIBLE else View.GONE
        // The dialog gets the value read in this render. Each redraw attaches a new listener
        // holding the fresh value.
        edit.setOnClickListener { showEditDialog(view, key, value) }
        val portal = view.findViewById<Button>(R.id.settingsDetailsPortal)
        // Shown only for a portal-status setting that the user has overridden here.
        portal.visibility = if (value is OptionSetFromPortalStatus && !value.isSetFromPortal) View.VISIBLE else View.GONE
        portal.setOnClickListener {
            (value as OptionSetFromPortalStatus).applyOptionValue(key)
            showValue(view)
        }
    }

    /** A number or text is changed in a dialog; the printing contrast keeps to its range. */
    private fun showEditDialog(view: View, key: String, value: Any?) {
        val input = EditText(requireContext())
        input.setText(value?.toString())
        // Only Int settings get the number keyboard. A Float setting edits as plain text and is
        // parsed on save.
        if (value is Int) input.inputType = InputType.TYPE_CLASS_NUMBER
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString(ARG_NAME))
            .setView(input)
            .setPositiveButton(R.string.save) { _, _ ->
                val text = input.text.toString()
                // Int and Float settings are saved only when the text parses. For example, "12.5"
                // for an Int key leaves the stored value unchanged, though the screen still
                // redraws. Every other type is saved as the raw text.
                when (value) {
                    is Int -> text.toIntOrNull()?.let { UserDefaultManager.setValue(key, it) }
                    is Float -> text.toFloatOrNull()?.let { UserDefaultManager.setValue(key, it) }
                    else -> UserDefaultManager.setValue(key, text)
                }
                showValue(view)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
        // Added after show() so the watcher can reach the Save button. This keeps the printing
        // contrast within 0..100.
        if (key == "SETTINGS_TRANSACT_PRINTING_CONTRAST") addMaxValueWatcher(input, dialog, 0, 100)
    }

    companion object {
        private const val ARG_KEY = "key"
        private const val ARG_NAME = "name"

        /**
         * The key and name go into the arguments Bundle, which Android restores when it recreates
         * the fragment, so showValue can read them again.
         */
        fun newInstance(key: String, name: String) = SettingsDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_KEY, key)
                putString(ARG_NAME, name)
            }
        }
    }

    private fun resetSettingsState() {
        // Lets the next successful configuration callback load the store settings again.
        settingsLoaded = false
    }

    private fun stopKioskMode(activity: FragmentActivity?) {
        // Ends the activity's lock task mode. A null activity is skipped.
        activity?.stopLockTask()
    }

    private fun onClearAppDataRequested(context: Context) {
        // clearAppData runs on the UI thread whatever thread the sync callback used. When no
        // activity is attached, the block never runs.
        activity?.runOnUiThread {
            settingsViewModel.clearAppData(context)
        }
    }
}
