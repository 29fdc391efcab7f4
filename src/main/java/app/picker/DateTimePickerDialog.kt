/*
 * Shows a dialog with a date picker, a time picker or both, seeded from a Calendar, and reports
 * the choice to the listener matching the PickerType. The init block inflates the layout, sets
 * picker visibility, seeds both pickers and wires the cancel, clear and select buttons. Select and
 * clear each call the matching listener and then dismiss. Date changes are also written back into
 * the supplied calendar.
 */
package app.picker

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import com.bridabex.subops.R
import app.picker.DateTimePickerDialog.Companion.PickerType
import app.ui.util.setOnClick
import java.util.Calendar

/**
 * Only the listener for dateTimeType is called; if it is null, select and clear just dismiss. A
 * caller-supplied calendar is changed in place when the date changes.
 */
class DateTimePickerDialog(
        context: Context,
        private val calendar: Calendar = Calendar.getInstance(),
        private val dateTimeType: PickerType,
        private val onDateTimeSelectedListener: DateTimeSelectedListener? = null,
        private val onTimeSelectedListener: TimeSelectedListener? = null,
        private val onDateSelectedListener: DateSelectedListener? = null
) : Dialog(context) {

    companion object {
        /**
         * The else branches below handle DATETIME, so anything other than TIME or DATE acts as
         * DATETIME.
         */
        enum class PickerType { DATE, DATETIME, TIME }
    }

    interface TimeSelectedListener {
        fun onTimeSelected(hour: Int, minute: Int, isCleared: Boolean = false)
    }

    interface DateSelectedListener {
        fun onDateSelected(year: Int, month: Int, day: Int, isCleared: Boolean = false)
    }

    interface DateTimeSelectedListener {
        fun onDateTimeSelected(year: Int, month: Int, day: Int, hour: Int, minute: Int, isCleared: Boolean = false)
    }

    init {

        // The title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.date_time_selector)


        when (dateTimeType){
            PickerType.TIME -> {
                findViewById<TimePicker>(R.id.timePicker).visibility = View.VISIBLE
                findViewById<DatePicker>(R.id.datePicker).visibility = View.GONE
                
                // Adjust margins for time-only picker
                val params = findViewById<TimePicker>(R.id.timePicker).layoutParams
                // The top margin is reset only under LinearLayout params; reassigning layoutParams
                // makes the change take effect.
                if (params is LinearLayout.LayoutParams) {
                    params.topMargin = 0
                    findViewById<TimePicker>(R.id.timePicker).layoutParams = params
                }
            }
            PickerType.DATE -> {
                findViewById<TimePicker>(R.id.timePicker).visibility = View.GONE
                findViewById<DatePicker>(R.id.datePicker).visibility = View.VISIBLE
            }
            else -> {
                findViewById<TimePicker>(R.id.timePicker).visibility = View.VISIBLE
                findViewById<DatePicker>(R.id.datePicker).visibility = View.VISIBLE
            }
        }

        // Both pickers are seeded even when hidden, so select can always read defined values.
        // Calendar.MONTH and DatePicker months are both zero-based, so March passes through as 2.
        findViewById<DatePicker>(R.id.datePicker).init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)) { view, year, monthOfYear, dayOfMonth ->
            updateCalendar(view, year, monthOfYear, dayOfMonth)
        }

        // hour and minute exist from API 23; older devices fall back to currentHour and
        // currentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<TimePicker>(R.id.timePicker).minute = calendar.get(Calendar.MINUTE)
            findViewById<TimePicker>(R.id.timePicker).hour = calendar.get(Calendar.HOUR_OF_DAY)
        } else {
            findViewById<TimePicker>(R.id.timePicker).currentMinute = calendar.get(Calendar.MINUTE)
            findViewById<TimePicker>(R.id.timePicker).currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        }

        findViewById<Button>(R.id.cancelButton)?.let {
            it.setOnClick { dismiss() }
        }
        
        // Clear sends zeros with isCleared true, for example onDateSelected(0, 0, 0, true), so
        // listeners must check the flag rather than the values.
        findViewById<Button>(R.id.clearButton)?.let {
            it.setOnClick {
                when (dateTimeType) {
                    PickerType.TIME -> onTimeSelectedListener?.onTimeSelected(0, 0, true)
                    PickerType.DATE -> onDateSelectedListener?.onDateSelected(0, 0, 0, true)
                    else -> onDateTimeSelectedListener?.onDateTimeSelected(0, 0, 0, 0, 0, true)
                }
                dismiss()
            }
        }

        findViewById<Button>(R.id.selectButton)?.let {
            it.setOnClick {
                // The date is read for every type; in TIME mode it comes from the hidden date
                // picker and is never passed on.
                val year = findViewById<DatePicker>(R.id.datePicker).year
                val month = findViewById<DatePicker>(R.id.datePicker).month
                val day = findViewById<DatePicker>(R.id.datePicker).dayOfMonth

                val hour: Int
                val minute: Int

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hour = findViewById<TimePicker>(R.id.timePicker).hour
                } else {
                    hour = findViewById<TimePicker>(R.id.timePicker).currentHour
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    minute = findViewById<TimePicker>(R.id.timePicker).minute
                } else {
                    minute = findViewById<TimePicker>(R.id.timePicker).currentMinute
                }

                // month stays zero-based, so a chosen 15 March arrives as (year, 2, 15).
                when (dateTimeType) {
                    PickerType.TIME -> onTimeSelectedListener?.onTimeSelected(hour, minute)
                    PickerType.DATE -> onDateSelectedListener?.onDateSelected(year, month, day)
                    else -> onDateTimeSelectedListener?.onDateTimeSelected(year, month, day, hour, minute)
                }

                dismiss()
            }
        }
    }

    /**
     * Called only from the DatePicker change listener, so time edits never reach the calendar and
     * it keeps its original hour and minute.
     */
    private fun updateCalendar(view: DatePicker, year: Int, month: Int, day: Int) {

        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
    }
}
