/*
 * Wraps a 12-hour TimePicker in a full-screen, transparent, untitled dialog that reports the
 * chosen hour and minute to a callback. The factory stores the starting time and the listener
 * directly in fields. onViewCreated then copies that time into the picker and wires the confirm
 * and cancel buttons. Confirm reads the picker, passes its values to the listener and dismisses
 * the dialog, while cancel only dismisses it.
 */
package app.prepping2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import app.ui.util.setOnClick
import com.bridabex.subops.R

class TimePickerDialogFragment : DialogFragment() {

    /**
     * Starting time from the factory. The picker keeps its own default unless both hour and minute
     * are non-null.
     */
    private var hour: Int? = null
    private var minute: Int? = null
    private var listener: OnTimeSelectedListener? = null

    fun interface OnTimeSelectedListener {
        fun onTimeSelected(hour: Int, minute: Int)
    }

    companion object TimePickerDialogFactory {
        /**
         * The values are kept in plain fields on the new instance, not in the fragment arguments.
         */
        fun create(hour: Int?, minutes: Int?, onTimeSelectedListener: OnTimeSelectedListener): TimePickerDialogFragment {
            val fragment = TimePickerDialogFragment()
            fragment.hour = hour
            fragment.minute = minutes
            fragment.listener = onTimeSelectedListener
            return fragment
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_time_picker_dialog, container, false)
    }
    override fun onStart() {
        super.onStart()
        // Stretches the window to fill the screen and clears the default background, so only the
        // inflated layout is visible.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    private fun applyTimeToPicker() {
        val timePicker = view?.findViewById<TimePicker>(R.id.timePicker)
        // The picker shows 12-hour mode, but its hour value still runs from 0 to 23.
        timePicker?.setIs24HourView(false)
        if(this.hour != null && this.minute != null) {
            // The hour and minute properties exist from API 23. Older releases use the currentHour
            // and currentMinute pair instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                timePicker?.hour = this.hour!!
                timePicker?.minute = this.minute!!
            }else {
                timePicker?.currentHour = this.hour!!
                timePicker?.currentMinute = this.minute!!
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This needs the inflated view, so it runs here rather than in onCreateView.
        applyTimeToPicker();
        val confirmChanges: Button? = this.view?.findViewById(R.id.confirmButton)
        if(confirmChanges != null) {
            confirmChanges.setOnClick {
                // Uses the same API split as applyTimeToPicker, here for reading. With no listener
                // nothing is reported, but the dialog still dismisses.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.listener?.let { timeListener ->
                        val selectedHour: Int = requireView().findViewById<TimePicker>(R.id.timePicker).hour
                        val selectedMinute: Int = requireView().findViewById<TimePicker>(R.id.timePicker).minute
                        timeListener.onTimeSelected(selectedHour, selectedMinute)
                    }
                }else {
                    this.listener?.let { timeListener ->
                        val selectedHour: Int = requireView().findViewById<TimePicker>(R.id.timePicker).currentHour
                        val selectedMinute: Int = requireView().findViewById<TimePicker>(R.id.timePicker).currentMinute
                        timeListener.onTimeSelected(selectedHour, selectedMinute)
                    }
                }
                dismiss()
            }
        }
        val cancelChanges: Button? = this.view?.findViewById(R.id.cancelButton)
        if(cancelChanges != null) {
            cancelChanges.setOnClick { dismiss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
