/*
 * Shows one time-entry evidence row and reports the chosen time as a zero-padded 24-hour "HH:mm"
 * string through TimeChangeListener. Tapping the time text opens a picker, which is
 * DateTimePickerDialog outside the main checklist and the platform TimePickerDialog inside it.
 * Both pickers end in onTimeSelected. Clearing, whether from the clear button or from the dialog,
 * goes through resetTime and reports an empty string. timeValue holds the reported value and
 * drives evidenceInput and the clear button's visibility. currentTime holds the hour and minute
 * each picker opens at.
 */
package com.bridabex.checklist.ui.views.inputEvidenceViews

import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.checklist.AssignmentUtils
import app.checklist.ChecklistHelper
import app.checklist.formatTime
import app.checklist.localizeTime
import app.checklist.parseTime
import com.bridabex.subops.R
import app.checklist3.TaskInputState
import app.checklist.survey.ChecklistSelectionListener
import app.picker.DateTimePickerDialog
import app.ui.util.hideKeyboard
import app.ui.util.setOnClick
import java.util.Calendar
import java.util.Locale

class TimeEvidenceView(
    context: Context,
    taskReport: TaskInputState,
    private val timeEvidenceViewListener: TimeChangeListener,
    private val mainChecklist: Boolean = false,
    private val inputEvidenceClickListener: InputEvidenceClickListener? = null
) : InputEvidenceView(context), DateTimePickerDialog.TimeSelectedListener {
    private var evidenceRequired: Boolean = false
    /**
     * "" means no time is set; any other value is "HH:mm", as built in onTimeSelected or by
     * formatTime during setup.
     */
    private var timeValue = ""
    /**
     * Starts at the current time and is replaced by the parsed value during setup or by each
     * selection.
     */
    private var currentTime: Calendar
    var htmlInputClickListener: ChecklistSelectionListener? = null

    init {
        this.taskReport = taskReport
        currentTime = Calendar.getInstance()
        initLayout(context)
    }

    /**
     * Reverts to the gray placeholder and sets currentTime back to now, so the next picker opens
     * at the current time. It reports "" even when no time had been set.
     */
    private fun resetTime() {
        findViewById<TextView>(R.id.timeText).text = context
            .getString(R.string.time_placeholder)
        findViewById<TextView>(R.id.timeText)
            .setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray))
        findViewById<Button>(R.id.buttonClearTimeEvidence)
            .visibility = View.INVISIBLE
        timeValue = ""
        currentTime = Calendar.getInstance()
        timeEvidenceViewListener.onTimeChanged(taskReport, timeValue)
    }

    private fun initLayout(context: Context?) {
        View.inflate(
            context,
            if (mainChecklist) R.layout.time_evidence_view_main else R.layout.time_evidence_view,
            this
        )
        findViewById<RelativeLayout>(R.id.parentLayout).setOnClick {
            inputEvidenceClickListener?.onTaskReportClicked(taskReport)
            hideKeyboard()
        }
        findViewById<TextView>(R.id.timeText).setOnClick {
            // This listener is notified before any check, even when the locked date below stops
            // the picker from opening.
            htmlInputClickListener?.onResultReceived(taskReport)
            if (!mainChecklist) {
                if (context != null) {
                    DateTimePickerDialog(
                        context, currentTime, DateTimePickerDialog.Companion.PickerType.TIME,
                        onTimeSelectedListener = this
                    ).show()
                }
            } else {
                // Only the main-checklist branch checks whether the date is editable; the
                // DateTimePickerDialog branch opens regardless.
                if (currentDate != null &&
                    !ChecklistHelper.isDateEditable(currentDate!!)
                ) {
                    return@setOnClick
                }
                context?.let {
                    // The false flag shows a 12-hour picker, but the listener still receives
                    // hourOfDay from 0 to 23, so timeValue stays 24-hour.
                    TimePickerDialog(
                        it,
                        R.style.time_picker_dialog,
                        TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                            onTimeSelected(
                                hour,
                                minute
                            )
                        },
                        currentTime[Calendar.HOUR_OF_DAY],
                        currentTime[Calendar.MINUTE],
                        false
                    ).show()
                }
            }
        }
        findViewById<Button>(R.id.buttonClearTimeEvidence)
            .setOnClick {
                resetTime()
            }
    }

    /**
     * For example, hour 9 and minute 5 give "09:05". That string is localized for display and sent
     * unchanged to the listener.
     */
    override fun onTimeSelected(hour: Int, minute: Int, clear: Boolean) {
        if (clear) {
            resetTime()
        } else if (context != null) {
            timeValue = String.format(Locale.US, "%02d:%02d", hour, minute)
            findViewById<TextView>(R.id.timeText).text = timeValue.localizeTime()
            findViewById<TextView>(R.id.timeText)
                .setTextColor(ContextCompat.getColor(context, R.color.time_value_text))
            findViewById<Button>(R.id.buttonClearTimeEvidence)
                .visibility = View.VISIBLE
            // Keeping currentTime in step means the next picker opens at the time just chosen.
            currentTime[Calendar.HOUR_OF_DAY] = hour
            currentTime[Calendar.MINUTE] = minute
            timeEvidenceViewListener.onTimeChanged(taskReport, timeValue)
        }
    }

    /**
     * Disabling hides the clear button, and enabling shows it again only if a time is set.
     */
    override fun setInputEnabled(enabled: Boolean) {
        findViewById<TextView>(R.id.timeText).isClickable = enabled
        findViewById<TextView>(R.id.timeText).isEnabled = enabled
        findViewById<Button>(R.id.buttonClearTimeEvidence)
            .visibility = if (enabled && timeValue.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }

    override fun setUpInputEvidence(evidenceTitle: String, editTextValue: String, required: Boolean, date: org.threeten.bp.LocalDate?) {
        evidenceRequired = required
        currentDate = date
        findViewById<TextView>(R.id.timeEvidenceTitle)
            .text = AssignmentUtils.buildEvidenceTitleWithUnit(evidenceTitle, required, mainChecklist = mainChecklist)
        // An empty value leaves the layout's placeholder and timeValue as "". A non-empty value is
        // parsed and reformatted for timeValue, while the display localizes the original string.
        // Setup does not notify the listener.
        if (editTextValue.isNotEmpty()) {
            currentTime = editTextValue.parseTime()
            timeValue = currentTime.formatTime()
            findViewById<TextView>(R.id.timeText).text = editTextValue.localizeTime()
            findViewById<Button>(R.id.buttonClearTimeEvidence).visibility = View.VISIBLE
            if (context != null) {
                findViewById<TextView>(R.id.timeText).setTextColor(ContextCompat.getColor(context, R.color.time_value_text))
            }
        }
        // setPadding takes pixel values, so the indent does not scale with screen density.
        findViewById<RelativeLayout>(R.id.parentLayout).setPadding(30, 10, 10, 10)
    }

    /**
     * This returns the stored "HH:mm" value, not the localized text on screen.
     */
    override val evidenceInput: String
        get() = timeValue

    override fun getIsEvidenceRequired(): Boolean = evidenceRequired

    /**
     * value is "" after a clear, and otherwise the time as "HH:mm".
     */
    interface TimeChangeListener {
        fun onTimeChanged(taskReport: TaskInputState?, value: String)
    }
}
