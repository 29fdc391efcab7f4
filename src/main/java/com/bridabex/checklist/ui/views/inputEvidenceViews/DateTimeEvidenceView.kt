/*
 * Shows one date-and-time answer for a checklist task and reports each change to
 * DateTimeEvidenceViewListener. In the main checklist layout, a tap opens a platform date picker
 * whose result opens a time picker; otherwise it opens one DateTimePickerDialog in DATETIME mode.
 * Both paths end in onDateTimeSelected, which sets evidenceInput, the text, the clear button and
 * calendar, and resetDateTimeEvidence returns them all to empty. calendar seeds every picker, and
 * findCachedView serves all child lookups after init inflates the layout.
 */
package com.bridabex.checklist.ui.views.inputEvidenceViews

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.util.hideKeyboard
import app.ui.util.setOnClick
import java.util.Calendar
import app.checklist.survey.ChecklistSelectionListener
import org.threeten.bp.LocalDate
import app.checklist3.TaskInputState
import app.picker.DateTimePickerDialog
import com.bridabex.subops.R
import app.checklist.AssignmentUtils
import app.checklist.ChecklistHelper
import app.checklist.formatDateTime
import app.checklist.localizeDateTime
import app.checklist.parseDateTime

class DateTimeEvidenceView(
    context: Context?,
    taskReport: TaskInputState,
    private val dateTimeEvidenceViewListener: DateTimeEvidenceViewListener,
    private val mainChecklist: Boolean = false,
    private val inputEvidenceClickListener: InputEvidenceClickListener? = null,
) : InputEvidenceView(context), DateTimePickerDialog.DateTimeSelectedListener {

    /**
     * A missing child is not stored, so it is searched for again on the next call.
     */
    private val dateTimeViewCache = mutableMapOf<Int, View?>()
    private var evidenceRequired = false

    var htmlInputClickListener: ChecklistSelectionListener? = null

    /**
     * Holds the last picked or stored moment and gives both pickers their starting values. It is
     * replaced by the current moment on reset.
     */
    private var calendar: Calendar = Calendar.getInstance()

    /**
     * Empty when unset. A picked value is year-month-day-hour:minute with a 1-based month and no
     * padding.
     */
    override var evidenceInput = ""
        private set

    override fun getIsEvidenceRequired(): Boolean {
        return evidenceRequired
    }

    /**
     * Puts the gray not-set text back, hides the clear button, resets calendar to now and reports
     * an empty string.
     */
    private fun resetDateTimeEvidence() {
        val tvDateTime = findCachedView(R.id.dateTimeText) as TextView
        tvDateTime.text = context?.getString(R.string.dateTimeEvidenceNotSet)
        context?.let { tvDateTime.setTextColor(ContextCompat.getColor(it, android.R.color.darker_gray)) }
        val btResetDateTime = findCachedView(R.id.buttonClearDateTimeEvidence) as Button
        btResetDateTime.visibility = View.INVISIBLE
        evidenceInput = ""
        calendar = Calendar.getInstance()
        dateTimeEvidenceViewListener.onDateTimeEvidenceChanged(taskReport, evidenceInput)
    }

    /**
     * The base taskReport is set first, because the handlers in setupViews pass that property on.
     */
    init {
        this.taskReport = taskReport
        setupViews(context)
    }

    private fun setupViews(context: Context?) {
        if (mainChecklist) {
            inflate(context, R.layout.date_time_evidence_main_checklist, this)
        } else {
            inflate(context, R.layout.date_time_evidence, this)
        }

        val parentLayout = findCachedView(R.id.parentLayout) as RelativeLayout
        parentLayout.setOnClick {
            inputEvidenceClickListener?.onTaskReportClicked(taskReport)
            hideKeyboard()
        }

        val tvDateTime = findCachedView(R.id.dateTimeText) as TextView
        tvDateTime.setOnClick {
            // The html listener is told of every tap, including taps on a locked date.
            htmlInputClickListener?.onResultReceived(taskReport)
            if (mainChecklist) {
                val date = currentDate
                // Only a non-null currentDate that ChecklistHelper.isDateEditable rejects blocks
                // the pickers.
                if (date != null && !ChecklistHelper.isDateEditable(date)) return@setOnClick
                // Cancelling either dialog records nothing, since onDateTimeSelected runs only
                // from the time picker's callback. The time picker starts at calendar's hour and
                // minute in 12-hour mode.
                context?.let {
                    // The time picker opens once a date has been chosen
                    DatePickerDialog(
                        it, R.style.pickerTheme,
                        { _, year, month, dayOfMonth ->
                        TimePickerDialog(
                            it,
                            R.style.pickerTheme,
                            { _, hour, minute ->
                                onDateTimeSelected(year, month, dayOfMonth, hour, minute)
                            },
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE),
                            false
                        ).show()
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
                }
            } else {
                context?.let {
                    // DateTimePickerDialog reads calendar directly and calls back
                    // onDateTimeSelected on this view.
                    DateTimePickerDialog(it, calendar, DateTimePickerDialog.Companion.PickerType.DATETIME, onDateTimeSelectedListener = this).show()
                }
            }
        }

        val btResetDateTime = findCachedView(R.id.buttonClearDateTimeEvidence) as Button
        btResetDateTime.setOnClick {
            resetDateTimeEvidence()
        }
    }

    /**
     * Month arrives 0-based, so month 2, day 7 at 9:05 is written as year-3-7-9:5. A null context
     * leaves everything unchanged and skips the listener.
     */
    override fun onDateTimeSelected(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int, clear: Boolean) {
        if (clear) {
            resetDateTimeEvidence()
        } else {
            context?.let {
                evidenceInput = "$year-${month + 1}-$dayOfMonth-$hourOfDay:$minute"
                val tvDateTime = findCachedView(R.id.dateTimeText) as TextView
                tvDateTime.text = evidenceInput.localizeDateTime(mainChecklist)
                tvDateTime.setTextColor(ContextCompat.getColor(it, R.color.filled))
                val btResetDateTime = findCachedView(R.id.buttonClearDateTimeEvidence) as Button
                btResetDateTime.visibility = View.VISIBLE
                // Seconds and milliseconds keep their earlier values, and the next picker opens on
                // this moment.
                calendar.set(year, month, dayOfMonth, hourOfDay, minute)
                dateTimeEvidenceViewListener.onDateTimeEvidenceChanged(taskReport, evidenceInput)
            }
        }
    }

    override fun setInputEnabled(enabled: Boolean) {
        val tvDateTime = findCachedView(R.id.dateTimeText) as TextView
        tvDateTime.isClickable = enabled
        tvDateTime.isEnabled = enabled
        val btResetDateTime = findCachedView(R.id.buttonClearDateTimeEvidence) as Button
        // Visible only when enabled and a value exists, so enabling an empty view keeps the button
        // hidden.
        btResetDateTime.visibility = if (enabled && evidenceInput.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    override fun setUpInputEvidence(evidenceTitle: String, editTextValue: String, required: Boolean, currentDate: LocalDate?) {
        evidenceRequired = required
        this.currentDate = currentDate
        val tv = findCachedView(R.id.dateTimeEvidenceTitle) as TextView
        tv.text = AssignmentUtils.evidenceTitleText(evidenceTitle, required, null, mainChecklist)
        // A non-blank value is parsed into calendar, evidenceInput is rebuilt from it by
        // formatDateTime, and the text is localized from the raw value. A blank value empties
        // evidenceInput but leaves the text and calendar as they were.
        if (editTextValue.trim().length > 0) {
            calendar = editTextValue.parseDateTime()
            evidenceInput = calendar.formatDateTime()
            val tvDateTime = findCachedView(R.id.dateTimeText) as TextView
            tvDateTime.text = editTextValue.localizeDateTime(mainChecklist)
            val btResetDateTime = findCachedView(R.id.buttonClearDateTimeEvidence) as Button
            btResetDateTime.visibility = View.VISIBLE
            context?.let { tvDateTime.setTextColor(ContextCompat.getColor(it, R.color.filled)) }
        } else {
            evidenceInput = ""
        }
        val rl = findCachedView(R.id.parentLayout) as RelativeLayout
        rl.setPadding(30, 10, 10, 10)
    }

    /**
     * Returns the cached child, or else the result of findViewById, which is null when no child
     * has this id.
     */
    private fun findCachedView(id: Int): View? {
        var view = dateTimeViewCache[id]
        if (view == null) {
            view = this.findViewById(id)
            if (view != null) {
                dateTimeViewCache[id] = view
            }
        }
        return view
    }

    /**
     * Receives the task and the new value after every pick or clear; an empty string means
     * cleared.
     */
    interface DateTimeEvidenceViewListener {
        fun onDateTimeEvidenceChanged(taskReport: TaskInputState?, evidence: String)
    }
}
