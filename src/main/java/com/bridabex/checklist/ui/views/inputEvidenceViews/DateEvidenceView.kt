/*
 * Shows one date answer for a checklist task and reports each change to DateEvidenceViewListener.
 * Tapping the date text opens a platform DatePickerDialog in the main checklist layout, or
 * DateTimePickerDialog in date mode otherwise. Both pickers end in onDateSelected, which sets
 * evidenceInput, the text, the clear button and calendar; resetDateEvidence undoes all of them.
 * calendar seeds every picker, and findCachedView serves all child lookups after init inflates the
 * layout.
 */
package com.bridabex.checklist.ui.views.inputEvidenceViews

import android.app.DatePickerDialog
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
import app.checklist.formatDate
import app.checklist.localizeDate
import app.checklist.parseDate

class DateEvidenceView(
    context: Context?,
    taskReport: TaskInputState,
    private val dateEvidenceViewListener: DateEvidenceViewListener,
    private val mainChecklist: Boolean = false,
    private val inputEvidenceClickListener: InputEvidenceClickListener? = null,
) : InputEvidenceView(context), DateTimePickerDialog.DateSelectedListener {

    /**
     * Only found views are stored, so an id with no matching child is looked up again on every
     * call.
     */
    private val dateViewCache = mutableMapOf<Int, View?>()
    private var evidenceRequired = false

    var htmlInputClickListener: ChecklistSelectionListener? = null

    /**
     * Gives each picker its starting day, and is reset to the current moment when the date is
     * cleared.
     */
    private var calendar: Calendar = Calendar.getInstance()

    /**
     * Empty means no date. A picked date is year-month-day with a 1-based month and no zero
     * padding.
     */
    override var evidenceInput = ""
        private set

    override fun getIsEvidenceRequired(): Boolean {
        return evidenceRequired
    }

    /**
     * Clearing is reported to the listener with an empty string, the same way as any other change.
     */
    private fun resetDateEvidence() {
        val tvDate = findCachedView(R.id.dateText) as TextView
        tvDate.text = context?.getString(R.string.dateEvidenceNotSet)
        context?.let { tvDate.setTextColor(ContextCompat.getColor(it, android.R.color.darker_gray)) }
        val btResetDate = findCachedView(R.id.buttonClearDateEvidence) as Button
        btResetDate.visibility = View.INVISIBLE
        evidenceInput = ""
        calendar = Calendar.getInstance()
        dateEvidenceViewListener.onDateEvidenceChanged(taskReport, evidenceInput)
    }

    /**
     * The base taskReport is set before setupViews, because its click handlers read that property.
     */
    init {
        this.taskReport = taskReport
        setupViews(context)
    }

    private fun setupViews(context: Context?) {
        if (mainChecklist) {
            inflate(context, R.layout.date_evidence_main_checklist, this)
        } else {
            inflate(context, R.layout.date_evidence, this)
        }

        val parentLayout = findCachedView(R.id.parentLayout) as RelativeLayout
        parentLayout.setOnClick {
            inputEvidenceClickListener?.onTaskReportClicked(taskReport)
            hideKeyboard()
        }

        val tvDate = findCachedView(R.id.dateText) as TextView
        tvDate.setOnClick {
            // htmlInputClickListener hears of the tap even when the date is locked and no picker
            // opens.
            htmlInputClickListener?.onResultReceived(taskReport)
            if (mainChecklist) {
                val date = currentDate
                // A null currentDate never blocks the picker; only a date that
                // ChecklistHelper.isDateEditable rejects does.
                if (date != null && !ChecklistHelper.isDateEditable(date)) return@setOnClick
                context?.let {
                    DatePickerDialog(
                        it, R.style.pickerTheme,
                        { _, year, month, dayOfMonth ->
                            onDateSelected(year, month, dayOfMonth)
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }
            } else {
                context?.let {
                    DateTimePickerDialog(it, calendar, DateTimePickerDialog.Companion.PickerType.DATE, onDateSelectedListener = this).show()
                }
            }
        }

        val btResetDate = findCachedView(R.id.buttonClearDateEvidence) as Button
        btResetDate.setOnClick {
            resetDateEvidence()
        }
    }

    /**
     * Month arrives 0-based like Calendar's, so month 0 and day 5 are written as year-1-5. With a
     * null context nothing changes and the listener is not called.
     */
    override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int, clear: Boolean) {
        if (clear) {
            resetDateEvidence()
        } else {
            context?.let {
                evidenceInput = "$year-${month + 1}-$dayOfMonth"
                val tvDate = findCachedView(R.id.dateText) as TextView
                tvDate.text = evidenceInput.localizeDate()
                tvDate.setTextColor(ContextCompat.getColor(it, R.color.filled))
                val btResetDate = findCachedView(R.id.buttonClearDateEvidence) as Button
                btResetDate.visibility = View.VISIBLE
                // Only the date fields change, so calendar keeps its time of day and the next
                // picker opens on this day.
                calendar.set(year, month, dayOfMonth)
                dateEvidenceViewListener.onDateEvidenceChanged(taskReport, evidenceInput)
            }
        }
    }

    override fun setInputEnabled(enabled: Boolean) {
        val tvDate = findCachedView(R.id.dateText) as TextView
        tvDate.isClickable = enabled
        tvDate.isEnabled = enabled
        val btResetDate = findCachedView(R.id.buttonClearDateEvidence) as Button
        // The clear button shows only when input is enabled and a date is set.
        btResetDate.visibility = if (enabled && evidenceInput.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    override fun setUpInputEvidence(evidenceTitle: String, editTextValue: String, required: Boolean, currentDate: LocalDate?) {
        evidenceRequired = required

        this.currentDate = currentDate
        val tv = findCachedView(R.id.dateEvidenceTitle) as TextView
        tv.text = AssignmentUtils.evidenceTitleText(evidenceTitle, required, null, mainChecklist)
        // A blank value leaves the text, button and calendar untouched. Otherwise evidenceInput is
        // rebuilt by formatDate from the parsed calendar, while the shown text is localized from
        // the raw value.
        if (editTextValue.trim().length > 0) {
            calendar = editTextValue.parseDate()
            evidenceInput = calendar.formatDate()
            val tvDate = findCachedView(R.id.dateText) as TextView
            tvDate.text = editTextValue.localizeDate()
            val btResetDate = findCachedView(R.id.buttonClearDateEvidence) as Button
            btResetDate.visibility = View.VISIBLE
            context?.let { tvDate.setTextColor(ContextCompat.getColor(it, R.color.filled)) }
        }
        val rl = findCachedView(R.id.parentLayout) as RelativeLayout
        rl.setPadding(30, 10, 10, 10)
    }

    private fun findCachedView(id: Int): View? {
        var view = dateViewCache[id]
        if (view == null) {
            view = this.findViewById(id)
            if (view != null) {
                dateViewCache[id] = view
            }
        }
        return view
    }

    /**
     * Called after every pick or clear; an empty evidence string means the date was cleared.
     */
    interface DateEvidenceViewListener {
        fun onDateEvidenceChanged(taskReport: TaskInputState?, evidence: String)
    }
}
