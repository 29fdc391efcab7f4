/*
 * Edits the session timeout with a DurationPicker in a full-screen dialog with a transparent
 * background. onViewCreated loads the stored timeout into the picker and wires Done and Cancel.
 * Done writes the picker's duration back through UserDefaultManager, while Cancel only dismisses.
 */
package app.customlabel.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import app.prepping.UserDefaultManager
import com.bridabex.goops.utilities.DurationPicker
import com.bridabex.subops.R

/**
 * saveCallback runs only after Done. Cancel and back/outside dismissal skip it. A dialog the system
 * recreates has no callback, so its Done only stores the timeout.
 */
class UserSessionDurationDialog(private val saveCallback: () -> Unit = {}) : DialogFragment() {

    // View references are nullable because they are assigned only in onViewCreated; every use goes
    // through a ?. call.
    private var durationPicker: DurationPicker? = null
    private var doneButton: Button? = null
    private var cancelButton: Button? = null
    private var parentLayout: RelativeLayout? = null

    private fun onSaveClicked(view: View) {
        // If the picker is absent, null is passed. The value is stored before dismiss and
        // saveCallback, so the callback reads the new timeout.
        UserDefaultManager.setSessionTimeoutOps(durationPicker?.duration)
        dismiss()
        saveCallback()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.run {
            val params = attributes
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.user_session_duration_dialog, container, false)
    }

    // The size is set after super.onStart, which shows the dialog, so the window already exists
    // and the full-screen layout applies to it.
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        durationPicker = view.findViewById(R.id.userSessionDurationPicker)
        doneButton = view.findViewById(R.id.userSessionDurationDone)
        cancelButton = view.findViewById(R.id.userSessionDurationCancel)
        parentLayout = view.findViewById(R.id.parent)
        // When no timeout is stored, the picker keeps its own starting duration; otherwise the
        // stored value is converted with toInt().
        val duration = UserDefaultManager.sessionTimeoutOps
        duration?.let {
            durationPicker?.duration = duration.toInt()
        }
        durationPicker?.setTextColor(Color.BLACK)
        doneButton?.setOnClickListener { onSaveClicked(it) }
        cancelButton?.setOnClickListener { onCancelClicked(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
