/*
 * Shows one short text evidence field for a checklist task and reports the typed text to a
 * listener 250 ms after typing stops. Construction inflates one of two layouts and wires a tap on
 * the parent layout. setUpInputEvidence then fills the title and text and attaches focus and text
 * listeners. Focusing the field or tapping its parent reports taskReport to
 * inputEvidenceClickListener. Each edit restarts a ShortEvidenceTimer, which reads evInput2
 * through findCachedView and calls onEvidenceSubmitted2.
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
import app.ui.util.setOnFocusChange
import app.checklist.AssignmentUtils
import app.checklist.ChecklistHelper
import app.checklist.survey.ChecklistSelectionListener
import org.threeten.bp.LocalDate
import app.checklist3.TaskInputState
import com.bridabex.subops.R

class ShortEvidenceView(
    context: Context,
    taskReport: TaskInputState,
    internal val shortEvidenceViewListener: ShortEvidenceListener,
    private val mainChecklist: Boolean = false,
    private val inputEvidenceClickListener: InputEvidenceClickListener? = null,
) : InputEvidenceView(context = context) {

    private val viewCache5: MutableMap<Int, View> = mutableMapOf()
    private var evidenceRequired: Boolean = false

    var htmlInputClickListener: ChecklistSelectionListener? = null

    init {
        // taskReport is set before the views are wired; both click handlers read this.taskReport
        // when they fire, so they report its value at that time.
        this.taskReport = taskReport
        initViews(context = context)
    }

    private fun initViews(context: Context) {
        // mainChecklist picks the layout here and shapes the title later. Both layouts need
        // parentLayout, evTitle2 and evInput2, since most lookups are cast to non-null types.
        View.inflate(
            context,
            if (mainChecklist) R.layout.item_short_evidence else R.layout.item_substituted_short_evidence,
            this
        )
        (findCachedView(R.id.parentLayout) as RelativeLayout).setOnClick {
            // A tap on the row reports the task first and then hides the keyboard.
            inputEvidenceClickListener?.onTaskReportClicked(taskReport = this.taskReport)
            this.hideKeyboard()
        }
    }

    override fun setInputEnabled(enabled: Boolean) {
        (findCachedView(R.id.evInput2) as EditText).run {
            isClickable = enabled
            isEnabled = enabled
        }
    }

    override val evidenceInput: String get() {
        return (findCachedView(R.id.evInput2) as EditText).text.toString()
    }

    override fun getIsEvidenceRequired(): Boolean {
        return evidenceRequired
    }

    /**
     * The starting text is set before any listener is attached, so filling the field neither
     * submits nor reports focus.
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

        (findCachedView(R.id.evTitle2) as TextView).text = AssignmentUtils.formatEvidenceTitle(
            evidenceTitle, required, mainChecklist = mainChecklist
        )
        (findCachedView(R.id.evInput2) as EditText).setText(editTextValue)

        (findCachedView(R.id.parentLayout) as RelativeLayout).setPadding(30, 10, 10, 10)
        (findCachedView(R.id.evInput2) as EditText?)?.run {
            // Unlike a tap on the parent layout, gaining focus reports the task without hiding the
            // keyboard; losing focus does nothing.
            setOnFocusChange { _, hasFocus ->
                if (hasFocus) {
                    inputEvidenceClickListener?.onTaskReportClicked(taskReport = this@ShortEvidenceView.taskReport)
                }
            }
            addTextChangedListener(object : TextWatcher {
                // Each watcher has its own timer. Every call to setUpInputEvidence adds another
                // focus listener call and another watcher, so after two calls one edit leads to
                // two submissions.
                private var timer: CountDownTimer? = null

                override fun afterTextChanged(s: Editable?) {
                    val currentDate = this@ShortEvidenceView.currentDate
                    // With no date, edits always submit. With a date that ChecklistHelper rejects,
                    // no new countdown starts, though one already pending still fires.
                    if (currentDate != null && !ChecklistHelper.isDateEditable(currentDate)) {
                        return
                    }
                    // Each edit cancels the pending countdown and starts a new one. Only
                    // an edit followed by 250 ms without typing is submitted. Empty text is
                    // submitted too, so an answer can be cleared.
                    if (s != null) {
                        if (timer != null) {
                            timer?.cancel()
                        }
                        // Typing a, b and c at 0, 100 and 200 ms: the timers from a and b are
                        // cancelled, and the one from c finishes at 450 ms and submits "abc".
                        timer = ShortEvidenceTimer(view = this@ShortEvidenceView)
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

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // not used
                }
            })
        }
    }

    /**
     * Returns the view with this id, or null when the inflated layout has none; ShortEvidenceTimer
     * reads the field through this too.
     */
    internal fun findCachedView(id: Int): View? {
        var view = viewCache5[id]
        if (view == null) {
            view = this.findViewById(id)
            // Only views that were found are stored, so an id missing from the layout is searched
            // again on every call.
            if (view != null) {
                viewCache5[id] = view
            }
        }
        return view
    }

    interface ShortEvidenceListener {
        /**
         * Receives the field's full current text, which may be empty, together with the view's
         * taskReport.
         */
        fun onEvidenceSubmitted2(taskReport: TaskInputState?, inputValue: String)
    }
}
