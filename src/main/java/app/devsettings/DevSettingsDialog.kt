/*
 * Shows a developer dialog with three radio options (server, on, off) and stores the chosen
 * option's enum name as a string preference. show builds the dialog, preselects the option
 * matching UserDefaultManager.masterSetting, and wires the save button to saveEnvironment.
 * saveEnvironment writes the choice, calls Utilities.refresh, and, for any choice other than
 * server, also stores today's date under a second key.
 */
package app.devsettings

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import app.preferences.EnvironmentMode
import app.prepping.UserDefaultManager
import app.util4.TerminalPrefs
import app.util2.Utilities
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import org.threeten.bp.LocalDate

class DevSettingsDialog {

    /**
     * Stores the given enum name as is. The date key is written only for ON or OFF, so choosing
     * SERVER leaves any earlier date untouched.
     */
    private fun saveEnvironment(consumeChecklist: String) {
        TerminalPrefs.get2(SubWayApplication.getAppContext())
            .setString(TerminalPrefs.devConsumeChecklistPrefKey(), consumeChecklist)
        Utilities.refresh()
        // Record when the checklist setting was overridden locally
        if (consumeChecklist != EnvironmentMode.SERVER.name) {
            TerminalPrefs.get2(SubWayApplication.getAppContext())
                .setString(
                    TerminalPrefs.devChecklistFlagChangedPrefKey(),
                    LocalDate.now().toString()
                )
        }
    }

    fun show(activity: Activity?) {
        // With a null activity nothing is built or shown.
        activity?.let {
            val dialog = Dialog(activity, R.style.Theme_AppCompat_Light_Dialog)
            dialog.setCancelable(true)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_consume_new_checklist_dev_settings)

            val serverButton = dialog.findViewById<RadioButton>(R.id.optionServer)
            val onButton = dialog.findViewById<RadioButton>(R.id.optionOn)
            val offButton = dialog.findViewById<RadioButton>(R.id.optionOff)

            val environmentMode = UserDefaultManager.masterSetting
            // Any value that is not one of the three names, null included, preselects the server
            // option, the same fallback the save path uses.
            when (environmentMode) {
                EnvironmentMode.SERVER.name -> serverButton.isChecked = true
                EnvironmentMode.ON.name -> onButton.isChecked = true
                EnvironmentMode.OFF.name -> offButton.isChecked = true
                else -> serverButton.isChecked = true
            }

            val radioGroup = dialog.findViewById<RadioGroup>(R.id.optionRadioGroup)
            val saveButton = dialog.findViewById<Button>(R.id.devChecklistSaveButton)
            saveButton.setOnClickListener {
                // The dialog closes before the choice is written, and the choice is read from the
                // radio group rather than from the preselected value.
                dialog.dismiss()
                saveEnvironment(
                    when (radioGroup.checkedRadioButtonId) {
                        R.id.optionServer -> EnvironmentMode.SERVER.name
                        R.id.optionOn -> EnvironmentMode.ON.name
                        R.id.optionOff -> EnvironmentMode.OFF.name
                        else -> EnvironmentMode.SERVER.name
                    }
                )
            }

            dialog.show()
        }
    }
}
