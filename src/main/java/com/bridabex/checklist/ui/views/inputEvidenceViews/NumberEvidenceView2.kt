/*
 * Shows one number-entry evidence row and reports what the user types through
 * EvidenceChangeListener. The constructor inflates one of two layouts and routes taps on the row
 * to the click listener. setUpInputEvidence fills in the title and value, then attaches a
 * TextWatcher. Each non-empty edit restarts a 250 ms NumberInputTimer, and only the last timer to
 * finish parses the text and reports it with two decimals. Clearing the field reports an empty
 * string at once. No edit is reported while currentDate is set and not editable.
 */
package com.bridabex.checklist.ui.views.inputEvidenceViews

import android.app.AlertDialog
import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import app.checklist.AssignmentUtils
import app.checklist.ChecklistHelper
import app.checklist.TemperatureUnit
import com.bridabex.subops.R
import app.checklist3.TaskInputState
import app.checklist.survey.ChecklistSelectionListener
import app.ui.util.hideKeyboard
import app.ui.util.setOnClick
import app.ui.util.setOnFocusChange
import java.util.Locale

class NumberEvidenceView2(
    context: Context,
    taskReport: TaskInputState,
    private val temperatureEvidenceViewListener: EvidenceChangeListener,
    private val mainChecklist: Boolean = false,
    private val inputEvidenceClickListener: InputEvidenceClickListener? = null
) : InputEvidenceView(context) {
    /**
     * Set only by setUpInputEvidence and returned by getIsEvidenceRequired, so it stays false
     * until setup runs.
     */
    private var evidenceRequired: Boolean = false
    var htmlInputClickListener: ChecklistSelectionListener? = null

    init {
        this.taskReport = taskReport
        initLayout(context)
    }

    private fun showAlertDialog() {
        val localCtx = context
        val builder = AlertDialog.Builder(localCtx)
        builder.setTitle(localCtx.getString(R.string.invalid_number_title))
            .setMessage(localCtx.getString(R.string.invalid_number_message))
            .setNegativeButton(localCtx.getString(R.string.dialog_dismiss), null)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun initLayout(context: Context) {
        val layoutRes = if (mainChecklist) {
            R.layout.number_evidence_view_main
        } else {
            R.layout.number_evidence_view
        }

        // Inflate the appropriate layout
        View.inflate(context, layoutRes, this)

        val numberEvidenceParentView = findViewById<RelativeLayout>(R.id.parentLayout)

        numberEvidenceParentView.setOnClick {
            inputEvidenceClickListener?.onTaskReportClicked(taskReport)
            hideKeyboard()
        }
    }

    override fun setInputEnabled(enabled: Boolean) {
        val evidenceEditTextView = findViewById<EditText>(R.id.numberEvidenceInput)
        evidenceEditTextView.isClickable = enabled
        evidenceEditTextView.isEnabled = enabled
    }

    override fun setUpInputEvidence(evidenceTitle: String, editTextValue: String, required: Boolean, date: org.threeten.bp.LocalDate?) {
        evidenceRequired = required
        currentDate = date
        val unit = taskReport?.inputMeta?.unit
        // With no unit in the input meta, the title builder below gets an empty string as the unit
        // name.
        val unitName: String? = if (unit != null) TemperatureUnit.getUnitSymbol(unit.toInt()) else null


        findViewById<TextView>(R.id.numberEvidenceTitle).text = AssignmentUtils.buildEvidenceTitleWithUnit(evidenceTitle, required, unitName?:"", mainChecklist)
        // The value is set before the TextWatcher is attached, so the first setup does not report
        // the prefilled value as an edit.
        findViewById<EditText>(R.id.numberEvidenceInput).setText(editTextValue)
        // setPadding takes pixel values, so the indent does not scale with screen density.
        findViewById<RelativeLayout>(R.id.parentLayout).setPadding(30, 10, 10, 10)

        findViewById<EditText>(R.id.numberEvidenceInput)?.setOnFocusChange { _, b ->
            if (b) { inputEvidenceClickListener?.onTaskReportClicked(taskReport) }
        }

        findViewById<EditText>(R.id.numberEvidenceInput).addTextChangedListener(
            object : TextWatcher {
                // One timer field is shared across all edits of this watcher, so cancelling it
                // before starting a new one leaves only the latest edit pending.
                private var textTimer: CountDownTimer? = null
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Once the date is locked, edits are dropped silently, including clearing the
                    // field.
                    if (currentDate != null &&
                        !ChecklistHelper.isDateEditable(currentDate!!)
                    ) {
                        return
                    }
                    // For example, typing "1", "12" and "12.5" less than 250 ms apart cancels the
                    // first two timers, so only "12.50" is reported.
                    if (editable?.isNotEmpty() == true) {
                        textTimer?.cancel()
                        textTimer = NumberInputTimer()
                        textTimer?.start()
                    } else {
                        textTimer?.cancel()
                        temperatureEvidenceViewListener.onEvidenceChanged(taskReport, "")
                    }
                }
            })
    }

    /**
     * This returns the raw text as typed, not the two-decimal value sent to the listener.
     */
    override val evidenceInput: String
        get() = findViewById<EditText>(R.id.numberEvidenceInput).text.toString()
    /**
     * Falls back to an empty string when the task has no input meta or label.
     */
    val inputTitle: String
        get() = taskReport?.inputMeta?.label ?: ""

    override fun getIsEvidenceRequired(): Boolean = evidenceRequired

    // Reports the entered number, formatted to two decimals, shortly after typing stops.
    private inner class NumberInputTimer : CountDownTimer(250, 1000) {
        /**
         * Only onFinish does any work, so the timer acts as a 250 ms delay.
         */
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            try {
                // Text such as "-" or "." fails to parse and goes to the catch block, while
                // "3.456" parses and is later reported as "3.46".
                val number = findViewById<EditText>(R.id.numberEvidenceInput).text.toString().toDouble()
                // Locale.US keeps the decimal separator a dot regardless of the device language.
                val formattedNumber = String.format(Locale.US, "%.2f", number)
                formattedNumber.toDouble()
                temperatureEvidenceViewListener.onEvidenceChanged(taskReport, formattedNumber)
            } catch (dpe: Exception) {
                // In the main checklist a parse failure is ignored, and the typed text stays
                // without being reported.
                if (!mainChecklist) {
                    // Setting the text fires the watcher again, so the restored stored input goes
                    // through the same debounce.
                    findViewById<TextView>(R.id.numberEvidenceInput).text = taskReport?.execution?.input ?: ""
                    showAlertDialog()
                }
            }
        }
    }

    /**
     * value is "" when the field was cleared, and otherwise a number with exactly two decimals.
     */
    interface EvidenceChangeListener {
        fun onEvidenceChanged(taskReport: TaskInputState?, value: String?)
    }
}
