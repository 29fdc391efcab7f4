/*
 * Builds a developer dialog where the user picks a server environment, a checklist mode and a
 * device serial, then saves the choices and restarts the app. show() reads the current
 * environment, the saved serial and the saved mode, and checks the matching radio buttons. It then
 * attaches listeners: the environment buttons and the custom URL watcher overwrite the local
 * selectedEnvironment that their lambdas capture, and the serial field writes to preferences on
 * every edit. Pressing apply passes that captured environment and the mode radio group to
 * applySerialChanges. That method saves both, dismisses the dialog, releases the view model,
 * reinitializes the repositories and restarts the app.
 */
package app.devsettings

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import app.prepping.EnvironmentMigrator
import app.prepping.UserDefaultManager
import app.preferences.EnvironmentMode
import app.util2.AppLogger
import app.util2.AppPreferences
import app.util4.BrandFlags
import app.util4.TerminalPrefs
import app.util2.Utilities
import app.viewmodel.TenantLookupViewModel
import app.viewmodel.factory.TenantViewModelFactory
import com.bridabex.goops.server.Environment
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

class ServerSerialDialog {
    // Show the server/serial-number dialog
    fun show(activity: FragmentActivity?) {
        // Early exit if the activity is null
        if (activity == null) return

        // Initialize the TenantViewModel for data access
        val tenantRepository = SubWayApplication.getAgendaRepo()
        // The view model comes from the activity's provider, using a factory that wraps the shared
        // agenda repository. Here it is only used so that applySerialChanges can release it before
        // the repositories are reinitialized.
        val tenantViewModel: TenantLookupViewModel =
            ViewModelProviders.of(
                activity,
                TenantViewModelFactory(tenantRepository)
            )
                .get(TenantLookupViewModel::class.java)

        // Current environment and the saved serial number
        var selectedEnvironment = EnvironmentMigrator.requireEnvironment()
        val prefs = TerminalPrefs(activity)
        // The saved serial is read now but put into the field only at the end, after its watcher
        // is attached. That setText therefore also runs storeSerial and writes the same value back
        // under both keys.
        val updateSerial =
            prefs.getString("SERIAL_NUMBER_SETTINGS", "")

        // Initialize and configure the Dialog (update UI components as needed)
        val serialNumberDialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog)
        serialNumberDialog.setCancelable(true)
        // This call must come before setContentView, because window features cannot be requested
        // once content has been added.
        serialNumberDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        serialNumberDialog.setContentView(R.layout.dialog_serial_number)

        val bS = serialNumberDialog.findViewById<EditText>(R.id.deviceSerial)
        val ok = serialNumberDialog.findViewById<Button>(R.id.apply)
        val devButton = serialNumberDialog.findViewById<RadioButton>(R.id.dev)
        val stagButton = serialNumberDialog.findViewById<RadioButton>(R.id.stag)
        val unifiedButton = serialNumberDialog.findViewById<RadioButton>(R.id.unified)
        val initializationButton = serialNumberDialog.findViewById<RadioButton>(R.id.init)
        val prodButton = serialNumberDialog.findViewById<RadioButton>(R.id.prod)
        val customButton = serialNumberDialog.findViewById<RadioButton>(R.id.custom)
        val newUrl = serialNumberDialog.findViewById<EditText>(R.id.newUrl)
        val serialNumberLayout = serialNumberDialog.findViewById<LinearLayout>(R.id.serialNumberLayout)
        val advancedChecklistSection =
            serialNumberDialog.findViewById<LinearLayout>(R.id.advancedChecklistSection)
        val optionRadioGroup = serialNumberDialog.findViewById<RadioGroup>(R.id.optionRadioGroup)
        // Show the serial entry and the unified/initialization options unless restricted.
        if (!BrandFlags.isRestricted()) {
            serialNumberLayout.visibility = View.VISIBLE
            if (advancedChecklistSection != null) {
                advancedChecklistSection.visibility = View.VISIBLE
            }
            initializationButton.visibility = View.VISIBLE
            unifiedButton.visibility = View.VISIBLE
        }

        // Set up the server/on/off option radio buttons
        val optionServerRadioButton = serialNumberDialog.findViewById<RadioButton>(R.id.optionServer)
        val optionOnRadioButton = serialNumberDialog.findViewById<RadioButton>(R.id.optionOn)
        val optionOffRadioButton = serialNumberDialog.findViewById<RadioButton>(R.id.optionOff)

        // Load the saved option
        val savedMode = if (AppPreferences.getInstance(SubWayApplication.getAppContext()).isSignedIn) {
            // When signed in, the mode comes from masterSetting rather than from the preference
            // key that applySerialChanges writes.
            UserDefaultManager.masterSetting
        } else {
            // When signed out, the mode comes from the same key that applySerialChanges writes,
            // and falls back to SERVER's name when nothing is stored.
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .getString(
                    TerminalPrefs.DEV_CONSUME_CHECKLIST_PREF_KEY,
                    EnvironmentMode.SERVER.name
                )
        }

        // The comparison is on enum names, so a stored string must match a name exactly to select
        // that option.
        when (savedMode) {
            EnvironmentMode.SERVER.name -> optionServerRadioButton?.isChecked = true
            EnvironmentMode.ON.name -> optionOnRadioButton?.isChecked = true
            EnvironmentMode.OFF.name -> optionOffRadioButton?.isChecked = true
            else -> optionServerRadioButton?.isChecked = true // Default to server mode
        }

        // Set the initial checked state of the radio buttons
        when (selectedEnvironment.id) {
            // Environments are matched by id against freshly created instances, and the first
            // matching branch wins.
            Environment.createDevelopment().id -> devButton.isChecked = true
            Environment.createStaging().id -> stagButton.isChecked = true
            Environment.createUnified().id -> unifiedButton.isChecked = true
            Environment.createInitialization().id -> initializationButton.isChecked =
                true

            Environment.createProduction().id -> prodButton.isChecked = true
            // The custom id is built from the URL field, which still holds its layout text at this
            // point. A saved custom environment matches only if its id equals that of createCustom
            // with that text. On a match, the field is filled with the saved base URL. The watcher
            // is not attached yet, so this setText does not replace selectedEnvironment.
            Environment.createCustom(newUrl.text.toString()).id -> {
                customButton.isChecked = true
                newUrl.setText(selectedEnvironment.zyBaseUrl)
            }

            else -> prodButton.isChecked = true
        }

        // Add listeners to update selectedEnvironment when a radio button is clicked
        devButton.setOnClickListener {
            // Each click replaces the local var that all these lambdas share. applySerialChanges
            // receives whatever value it holds when apply is pressed.
            selectedEnvironment = Environment.createDevelopment()
        }
        stagButton.setOnClickListener {
            selectedEnvironment = Environment.createStaging()
        }
        unifiedButton.setOnClickListener {
            selectedEnvironment = Environment.createUnified()
        }
        initializationButton.setOnClickListener {
            selectedEnvironment = Environment.createInitialization()
        }
        prodButton.setOnClickListener {
            selectedEnvironment = Environment.createProduction()
        }
        // The custom button has no click listener. The selection becomes custom only when the URL
        // text changes while that button is checked, so choosing custom without editing the URL
        // keeps the previous selection.
        newUrl?.addTextChangedListener(
            NewUrlWatcher(customButton) { selectedEnvironment = it }
        )

        // Add a TextWatcher to the serial field
        bS?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // NO-OP
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // NO-OP
            }

            override fun afterTextChanged(editable: Editable?) {
                // Save the serial number (even if it's empty)
                val updatedSerial = if (editable?.isNotEmpty() == true) editable.toString() else ""
                storeSerial(activity, updatedSerial)
            }

        })

        // Apply the selected settings
        ok.setOnClickListener {
            applySerialChanges(
                selectedEnvironment,
                serialNumberDialog,
                optionRadioGroup,
                tenantViewModel,
                activity,
                ok
            )
        }

        // Apply the previously saved serial to the field and display the dialog
        bS.setText(updateSerial)
        // The dialog is shown last, so it opens with the radio states and listeners already in
        // place.
        serialNumberDialog.show()
    }

    /**
     * This runs on every edit, so the stored serial follows the field even when the cancellable
     * dialog is closed without pressing apply.
     */
    private fun storeSerial(activity: Context, serial: String) {
        // Store the serial under both keys.
        TerminalPrefs(activity).setString(
            "SERIAL_NUMBER_SETTINGS",
            serial
        )
        TerminalPrefs(activity).setString(
            "deviceRegistrationID",
            serial
        )
    }

    companion object {
        /**
         * The environment and the mode are saved first. The view model release, the repository
         * reinit and the restart request then follow, so the saved values are already in place
         * when those steps run.
         */
        private fun applySerialChanges(
            selectedEnvironment: Environment,
            serialNumberDialog: Dialog,
            optionRadioGroup: RadioGroup?,
            tenantViewModel: TenantLookupViewModel,
            activity: FragmentActivity?,
            ok: View?
        ) {
            // Persist the selected environment.
            EnvironmentMigrator.saveSelectedEnvironment(selectedEnvironment)

            // Close the dialog as part of UI cleanup.
            serialNumberDialog.dismiss()

            // Save the selected option
            val selectedFlowMode = when (optionRadioGroup?.checkedRadioButtonId) {
                // The mode is read from the group's checked id. If no button is checked the id is
                // -1, and if the group is missing the value is null; both cases fall through to
                // server.
                R.id.optionServer -> EnvironmentMode.SERVER.name
                R.id.optionOn -> EnvironmentMode.ON.name
                R.id.optionOff -> EnvironmentMode.OFF.name
                else -> EnvironmentMode.SERVER.name // Default to server mode
            }
            // The mode is always written to this terminal key, including for signed-in users,
            // whose mode show() reads from masterSetting instead.
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setString(
                    TerminalPrefs.DEV_CONSUME_CHECKLIST_PREF_KEY,
                    selectedFlowMode
                )

            // If not in server mode, record when the option was changed
            if (selectedFlowMode != EnvironmentMode.SERVER.name) {
                // LocalDate.toString gives an ISO year-month-day string. Switching back to server
                // does not clear a date stored earlier.
                val today = org.threeten.bp.LocalDate.now().toString()
                TerminalPrefs.get2(SubWayApplication.getAppContext())
                    .setString(
                        TerminalPrefs.DEV_CHECKLIST_FLAG_CHANGED_PREF_KEY,
                        today
                    )
            }

            // The view model is released before the repositories it was built on are
            // reinitialized.
            tenantViewModel.release()

            // Reinitialize repositories.
            SubWayApplication.instance.reinitAgendaRepositories()

            AppLogger.logScreenEvent(
                "Change serial dialog",
                ServerSerialDialog::class.java.simpleName,
                "User changed serial or environment"
            )

            Utilities.restartApp(
                activity,
                false,
                true
            )
        }
    }
}
