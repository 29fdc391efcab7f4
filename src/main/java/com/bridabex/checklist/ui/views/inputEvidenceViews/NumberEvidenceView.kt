/*
 * Shows one numeric evidence field for a checklist task and reports what the user types to a
 * listener after a pause in typing. Construction inflates one of two layouts and wires a tap on
 * the parent layout. setUpInputEvidence must then be called to fill the title and the starting
 * text and to attach the text watcher. Each edit restarts a NumberEvidenceTimer, and when it
 * finishes it reads the field through findCachedView and passes that text, with taskReport, to
 * numberEvidenceViewListener.
 */
package com.bridabex.checklist.ui.views.inputEvidenceViews

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.util.hideKeyboard
import app.ui.util.setOnClick
import app.checklist.AssignmentUtils
import app.checklist.ChecklistHelper
import app.checklist.survey.ChecklistSelectionListener
import org.threeten.bp.LocalDate
import app.checklist3.TaskInputState
import com.bridabex.subops.R

class NumberEvidenceView(
    context: Context,
    taskReport: TaskInputState,
    internal val numberEvidenceViewListener: NumberEvidenceListener,
    private val mainChecklist: Boolean = false,
    private val inputEvidenceClickListener: InputEvidenceClickListener? = null,
) : InputEvidenceView(context = context) {

    private val viewCache4 = mutableMapOf<Int, View>()
    private var evidenceRequired: Boolean = false

    var htmlInputClickListener: ChecklistSelectionListener? = null

    init {
        // taskReport is set before the views are wired, and the click handler reads
        // this.taskReport only when tapped, so it reports whatever value is current at that
        // moment.
        this.taskReport = taskReport
        initViews(context = context)
    }

    private fun initViews(context: Context) {
        // mainChecklist picks the layout here and also shapes the title in setUpInputEvidence.
        // Both layouts need parentLayout, evTitle and evInput, since each lookup is cast to a
        // non-null type.
        View.inflate(
            context,
            if (mainChecklist) R.layout.item_number_evidence else R.layout.item_substituted_number_evidence,
            this
        )
        (findCachedView(R.id.parentLayout) as RelativeLayout).setOnClick {
            inputEvidenceClickListener?.onTaskReportClicked(this.taskReport)
            this.hideKeyboard()
        }
    }

    override fun setInputEnabled(enabled: Boolean) {
        (findCachedView(R.id.evInput) as EditText).run {
            isClickable = enabled
            isEnabled = enabled
        }
    }

    override val evidenceInput: String get() =
        (findCachedView(R.id.evInput) as EditText).text.toString()

    override fun getIsEvidenceRequired(): Boolean =
        evidenceRequired

    /**
     * The starting text is set before the watcher is attached, so filling the field does not
     * itself trigger a submission.
     */
    override fun setUpInputEvidence(
        evidenceTitle: String,
        editTextValue: String,
        required: Boolean,
        currentDate: LocalDate?
    ) {
        // Until this runs, getIsEvidenceRequired returns false.
        evidenceRequired = required
        this.currentDate = currentDate

        (findCachedView(R.id.evTitle) as TextView).text = AssignmentUtils.formatEvidenceTitle(
            evidenceTitle, required, mainChecklist = mainChecklist
        )
        (findCachedView(R.id.evInput) as EditText).setText(editTextValue)

        (findCachedView(R.id.parentLayout) as RelativeLayout).setPadding(30, 10, 10, 10)
        (findCachedView(R.id.evInput) as EditText).addTextChangedListener(object :
            TextWatcher {
            // Each watcher has its own timer. Every call to setUpInputEvidence adds a further
            // watcher, so after two calls one edit leads to two submissions.
            private var timer: CountDownTimer? = null

            override fun afterTextChanged(s: Editable?) {
                val currentDate = this@NumberEvidenceView.currentDate
                // With no date, edits always submit. With a date that ChecklistHelper rejects, no
                // new countdown starts, though one already pending still fires.
                if (currentDate != null && !ChecklistHelper.isDateEditable(currentDate)) {
                    return
                }
                // Each edit cancels the pending countdown and starts a new one. Only the
                // last edit within 1.5 s is submitted. Empty text is submitted too, so an answer
                // can be cleared.
                if (s != null) {
                    if (timer != null) {
                        timer?.cancel()
                    }
                    // Typing 4 at 0 s and 2 at 0.5 s: the first timer is cancelled at 0.5 s and
                    // the second finishes at 2.0 s, submitting "42".
                    timer = NumberEvidenceTimer(view = this@NumberEvidenceView)
                    timer?.start()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // not used
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // not used
            }
        })
    }

    /**
     * Returns the view with this id, or null when the inflated layout has none; the timer also
     * reads the field through this.
     */
    internal fun findCachedView(id: Int): View? {
        var view = viewCache4[id]
        if (view == null) {
            view = this.findViewById(id)
            // Only views that were found are stored, so an id missing from the layout is searched
            // again on every call.
            if (view != null) {
                viewCache4[id] = view
            }
        }
        return view
    }

    interface NumberEvidenceListener {
        fun onEvidenceSubmitted(taskReport: TaskInputState?, inputValue: String)
    }
}
