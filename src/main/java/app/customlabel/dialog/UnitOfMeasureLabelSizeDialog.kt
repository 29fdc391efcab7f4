/*
 * Lets the user pick millimeters or inches for label sizes, stored under one UserDefaultManager
 * key. onViewCreated checks the radio button matching the stored value, and either click handler
 * writes its unit, posts SettingsChangedEvent and closes the full-screen dialog.
 */
package app.customlabel.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import app.events.EventBus
import app.prepping.UserDefaultManager
import app.printer3.SettingsChangedEvent
import app.util2.AppLogger
import com.bridabex.subops.R

class UnitOfMeasureLabelSizeDialog: DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_unit_of_measure_label_size, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only while attached to a context. The cast requires the key to hold a non-null
        // String; "mm" checks millimeters and every other value, "in" included, checks inches.
        context?.let { context ->
            val qrCodeLabelSize = UserDefaultManager.getValue("SETTINGS_UNIT_OF_MEASURE_LABEL_SIZE") as String
            if (qrCodeLabelSize == "mm") {
                requireView().findViewById<RadioButton>(R.id.radioButtonMillimeter).isChecked = true
            } else {
                requireView().findViewById<RadioButton>(R.id.radioButtonInch).isChecked = true
            }
            // Click listeners rather than checked-change listeners, so the initial check above
            // writes nothing, and tapping the already checked unit still stores it, notifies and
            // closes.
            requireView().findViewById<RadioButton>(R.id.radioButtonMillimeter).setOnClickListener { onMillimeterSelected("SETTINGS_UNIT_OF_MEASURE_LABEL_SIZE", it) }
            requireView().findViewById<RadioButton>(R.id.radioButtonInch).setOnClickListener { onInchSelected("SETTINGS_UNIT_OF_MEASURE_LABEL_SIZE", it) }
        }
    }

    /**
     * The value is stored before the event is posted, so subscribers reading the setting see the
     * new unit. If EventBus.getInstance() returns null, no event is sent but the value is still
     * saved and the dialog closes.
     */
    private fun onMillimeterSelected(key: String, view: View) {
        val tag = UnitOfMeasureLabelSizeDialog::class.java.simpleName
        AppLogger.logScreenEvent("Selected millimeter value", tag, "[$key]")
        UserDefaultManager.setValue(key, "mm")
        val eventBus = EventBus.getInstance()
        eventBus?.post(SettingsChangedEvent())
        dismiss()
    }

    /**
     * Mirror of onMillimeterSelected with "in" as the stored value.
     */
    private fun onInchSelected(key: String, view: View) {
        val tag = UnitOfMeasureLabelSizeDialog::class.java.simpleName
        AppLogger.logScreenEvent("Selected inch value", tag, "[$key]")
        UserDefaultManager.setValue(key, "in")
        val eventBus = EventBus.getInstance()
        eventBus?.post(SettingsChangedEvent())
        dismiss()
    }
}
