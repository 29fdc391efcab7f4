/*
 * Shows a date and time picker for a label item and reports each formatted value through
 * onValueChanged. Construction does everything: init builds and shows a separate inner Dialog that
 * owns the layout, views, listeners and dismissal. useCurrentTime chooses between now mode, with
 * dimmed inputs and calendar set to the present, and custom mode, with calendar rebuilt from the
 * pickers. The date, time and date-time buttons choose which pickers are visible. Every handler
 * ends in updateValueText, which formats calendar, fills the label and fires the callback.
 */
package app.customlabel.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import app.util4.formatLabelDate
import app.util4.formatLabelFallback
import util.usDefault
import com.bridabex.goops.entity.customlabel.LabelItemModel
import com.bridabex.goops.subventory.widget.SegmentedControlButton
import com.bridabex.subops.R
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class KioskDateDialog(
    context: Context,
    private var labelItem: LabelItemModel?,
    private var onValueChanged: ((value: String) -> Unit)?,
) : Dialog(context) {
    /**
     * True in now mode, false in custom mode. It starts true and init never clears it, so the
     * dialog always opens in now mode whatever labelItem.option holds; only selectCustomMode sets
     * it false.
     */
    private var useCurrentTime = true

    private var dateRadioButton: SegmentedControlButton
    private val dateTimeRadioButton: SegmentedControlButton
    private val timeRadioButton: SegmentedControlButton
    private val nowRadioButton: SegmentedControlButton
    private val customRadioButton: SegmentedControlButton
    private var datePicker: DatePicker
    private var timePicker: TimePicker
    private var valueTextView: TextView
    private var doneButton: Button
    private var containerLayout: RelativeLayout
    /**
     * The instant being formatted. Most handlers swap in a new GregorianCalendar built from the
     * pickers; onDatePicked changes only its date fields, and selectNowMode resets it to the
     * present.
     */
    private var calendar: Calendar

    init {
        // This inner dialog is what appears on screen; every view below is looked up in it.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_kiosk_date)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<LinearLayout>(R.id.fillCheckBoxContainer).visibility = View.GONE

        dateRadioButton =
            dialog.findViewById<SegmentedControlButton>(R.id.mRadioButtonDate)
        dateTimeRadioButton =
            dialog.findViewById<SegmentedControlButton>(R.id.mRadioButtonDateTime)
        timeRadioButton =
            dialog.findViewById<SegmentedControlButton>(R.id.mRadioButtonTime)
        nowRadioButton =
            dialog.findViewById<SegmentedControlButton>(R.id.mRadioButtonNow)
        customRadioButton =
            dialog.findViewById<SegmentedControlButton>(R.id.mRadioButtonCustom)
        datePicker = dialog.findViewById<DatePicker>(R.id.datePicker)
        timePicker = dialog.findViewById<TimePicker>(R.id.timePicker)
        valueTextView = dialog.findViewById<TextView>(R.id.valueTextView)
        doneButton = dialog.findViewById<Button>(R.id.buttonDone)
        containerLayout = dialog.findViewById<RelativeLayout>(R.id.relativeLayout)

        calendar = Calendar.getInstance(Locale.getDefault().usDefault())

        doneButton.setOnClickListener { view -> onDoneClicked(dialog, view) }
        dialog.findViewById<View>(R.id.disableView).visibility = View.GONE

        containerLayout.setOnClickListener { view -> onContainerClicked(view) }

        timeRadioButton.setOnCheckedChangeListener { button, isChecked ->
            onTimeOnlyChecked(button, isChecked)
        }
        dateRadioButton.setOnCheckedChangeListener { button, isChecked ->
            onDateOnlyChecked(button, isChecked)
        }
        dateTimeRadioButton.setOnCheckedChangeListener { button, isChecked ->
            onDateTimeChecked(button, isChecked)
        }
        // Seeds only the date picker with today's date; the time picker is not set, so custom mode
        // reads whatever time it shows.
        datePicker.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            DatePicker.OnDateChangedListener { datePicker, year, monthOfYear, dayOfMonth ->
                onDatePicked(datePicker, year, monthOfYear, dayOfMonth)
            }
        )

        timePicker.setOnTimeChangedListener { view, hourOfDay, minute ->
            onTimePicked(view, hourOfDay, minute)
        }

        nowRadioButton.setOnCheckedChangeListener { button, isChecked ->
            onNowChecked(button, isChecked)
        }
        customRadioButton.setOnCheckedChangeListener { button, isChecked ->
            onCustomChecked(button, isChecked)
        }

        // When option is "now" the value is reported here and again by selectDateMode below, so
        // the callback fires twice.
        if (labelItem?.option == "now") {
            val currentTime = calendar.time
            updateValueText(currentTime)
        }

        // selectDateMode repeats the steps of onDateOnlyChecked, so the dialog opens in date-only
        // mode whether or not checking the button also fires that listener.
        selectDateMode()
        val window = dialog.window
        val wlp = window?.attributes
        wlp?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Only closes the inner dialog; nothing is saved here because each change already reached
     * onValueChanged.
     */
    private fun onDoneClicked(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * A tap on the dimmed picker area leaves now mode for custom mode; in custom mode the tap does
     * nothing.
     */
    private fun onContainerClicked(view: View) {
        if (useCurrentTime) {
            selectCustomMode()
        }
    }

    /**
     * Only the checked event acts: it shows just the time picker and refreshes the text from
     * calendar unchanged, with dimming set by useCurrentTime.
     */
    private fun onTimeOnlyChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (useCurrentTime) {
                disableInputs()
            } else {
                enableInputs()
            }
            timePicker.visibility = View.VISIBLE
            datePicker.visibility = View.GONE
            val currentTime = calendar.time
            updateValueText(currentTime)
        }
    }

    private fun onDateOnlyChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (useCurrentTime) {
                disableInputs()
            } else {
                enableInputs()
            }
            timePicker.visibility = View.GONE
            datePicker.visibility = View.VISIBLE
            val currentTime = calendar.time
            updateValueText(currentTime)
        }
    }

    private fun onDateTimeChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (useCurrentTime) {
                disableInputs()
            } else {
                enableInputs()
            }
            timePicker.visibility = View.VISIBLE
            datePicker.visibility = View.VISIBLE
            // Only date-time mode in custom mode rebuilds calendar from both pickers. Date-only
            // and time-only reuse calendar as it is.
            if (!useCurrentTime) {
                updateCalendarFromPickers()
            }
            val currentTime = calendar.time
            updateValueText(currentTime)
        }
    }

    /**
     * Ignored outside custom mode. The lambda's values are unused; the picker field is read
     * instead, and its zero-based month matches Calendar's.
     */
    private fun onDatePicked(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        if (!customRadioButton.isChecked) return

        if (dateTimeRadioButton.isChecked) {
            updateCalendarFromPickers()
        }
        // set(year, month, day) keeps the time fields: in date-only mode with calendar at 14:30,
        // picking another day gives that day at 14:30.
        calendar.set(this.datePicker.year, this.datePicker.month, this.datePicker.dayOfMonth)
        val updatedTime = calendar.time
        updateValueText(updatedTime)
    }

    /**
     * isShown is false while the time picker is GONE, so date-only mode ignores time events.
     */
    private fun onTimePicked(timePicker: TimePicker, hourOfDay: Int, minute: Int) {
        if (!timePicker.isShown) return
        if (!customRadioButton.isChecked) return
        // Takes the day from the date picker even in time-only mode, where it is hidden; seconds
        // and milliseconds become zero.
        calendar = GregorianCalendar(
            this.datePicker.year,
            this.datePicker.month,
            this.datePicker.dayOfMonth,
            hourOfDay,
            minute
        )
        val currentTime = calendar.time
        updateValueText(currentTime)
    }

    private fun onNowChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            selectNowMode()
        }
    }

    private fun onCustomChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            selectCustomMode()
        }
    }

    private fun disableInputs() {
        this.containerLayout.alpha = 0.5f
        datePicker.isEnabled = false
        timePicker.isEnabled = false
    }

    private fun enableInputs() {
        this.containerLayout.alpha = 1.0f
        datePicker.isEnabled = true
        timePicker.isEnabled = true
    }

    /**
     * useCurrentTime is cleared before setChecked, so any handler run by the check already sees
     * custom mode. Rebuilding from the pickers then moves the value from the present to whatever
     * they show.
     */
    private fun selectCustomMode() {
        useCurrentTime = false
        customRadioButton.setChecked(true)
        enableInputs()
        // option holds "date" here and "now" in selectNowMode, the only two values this class
        // writes.
        labelItem?.option = "date"
        updateCalendarFromPickers()
        val currentTime = calendar.time
        updateValueText(currentTime)
    }

    private fun selectNowMode() {
        useCurrentTime = true

        nowRadioButton.setChecked(true)
        disableInputs()
        labelItem?.option = "now"
        this.calendar = Calendar.getInstance(Locale.getDefault().usDefault())
        val currentTime = this.calendar.time
        updateValueText(currentTime)
    }

    private fun selectDateMode() {
        dateRadioButton.setChecked(true)
        disableInputs()
        timePicker.visibility = View.GONE
        datePicker.visibility = View.VISIBLE
        val currentTime = calendar.time
        updateValueText(currentTime)
    }

    /**
     * format wins over dateAdditionalFormat. A localeId of two or more characters supplies the
     * language from its first two, so "fr_CA" uses Locale("fr"); a shorter or null id, or a null
     * item, uses formatLabelFallback.
     */
    fun updateValueText(date: Date) {
        val item = labelItem
        val localeIdConfig = item?.localeId
        val formatString = item?.format ?: item?.dateAdditionalFormat
        val valueText = if (item != null && localeIdConfig != null && localeIdConfig.length >= 2) {
            formatLabelDate(date, item, formatString, Locale(localeIdConfig.substring(0, 2)))
        } else {
            date.formatLabelFallback(item, formatString)
        }

        // The label shows the localized value string, a colon and the text; the callback gets the
        // text alone.
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append(context.getString(R.string.value))
            .append(": ")
            .append(valueText)
        valueTextView.text = stringBuilder
        onValueChanged?.invoke(valueText)
    }

    /**
     * Builds a calendar from both pickers with seconds and milliseconds zero, so a time picker at
     * 9:05 gives 09:05:00.000 on the picked day. API 23 and later read hour and minute; older
     * versions read currentHour and currentMinute.
     */
    fun updateCalendarFromPickers() {
        val currentTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            GregorianCalendar(
                this.datePicker.year,
                this.datePicker.month,
                this.datePicker.dayOfMonth,
                this.timePicker.hour,
                this.timePicker.minute
            )
        } else {
            GregorianCalendar(
                this.datePicker.year,
                this.datePicker.month,
                this.datePicker.dayOfMonth,
                this.timePicker.currentHour,
                this.timePicker.currentMinute
            )
        }
        calendar = currentTime
    }
}
