/*
 * Shows a multi-line text evidence field for one task and saves what the user types through a
 * listener after a short pause. The constructor inflates one of two layouts, chosen by
 * mainChecklist. setUpInputEvidence then fills in the title and text and attaches the focus and
 * text watchers. View lookups go through findViewCached, which stores findViewById results by
 * resource id, and saves are skipped when the current date is not editable.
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
import app.checklist.AssignmentUtils
import app.checklist.ChecklistHelper
import app.checklist.survey.ChecklistSelectionListener
import com.bridabex.subops.R
import app.checklist3.TaskInputState
import app.ui.util.hideKeyboard
import app.ui.util.setOnClick
import app.ui.util.setOnFocusChange
import org.threeten.bp.LocalDate

class EvidenceInputView(
    context: Context,
    taskReport: TaskInputState,
    private val longEvidenceViewListener: EvidenceViewListener,
    private val mainChecklist: Boolean = false,
    private val inputEvidenceClickListener: InputEvidenceClickListener? = null
) : InputEvidenceView(context) {

    /**
     * Set only by setUpInputEvidence, so it reads false until that method runs.
     */
    private var evidenceRequired = false

    var htmlInputClickListener: ChecklistSelectionListener? = null

    /**
     * Filled lazily by findViewCached and never cleared.
     */
    private val viewCache2 = mutableMapOf<Int, View>()

    init {
        this.taskReport = taskReport
        setupViews(context)
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view, which lets the
     * later findViewById lookups find them.
     */
    private fun setupViews(context: Context) {
        inflate(
            context,
            if (mainChecklist) {
                R.layout.view_long_evidence_main_checklist
            } else {
                R.layout.view_long_evidence
            },
            this
        )
        (findViewCached(R.id.parentLayout) as RelativeLayout).setOnClick {
            // Reads the inherited taskReport property when the click happens, not when the view is
            // built.
            inputEvidenceClickListener?.onTaskReportClicked(taskReport)
            this@EvidenceInputView.hideKeyboard()
        }
    }

    override fun setInputEnabled(enabled: Boolean) {
        (findViewCached(R.id.longEvidenceEditText) as EditText).isClickable = enabled
        (findViewCached(R.id.longEvidenceEditText) as EditText).isEnabled = enabled
    }

    override val evidenceInput: String get() {
        return (findViewCached(R.id.longEvidenceEditText) as EditText).text.toString()
    }

    override fun getIsEvidenceRequired(): Boolean {
        return evidenceRequired
    }

    /**
     * The stored text is set before the watcher is attached, so filling in editTextValue on this
     * call does not schedule a save.
     */
    override fun setUpInputEvidence(
        evidenceTitle: String,
        editTextValue: String,
        evidenceRequired: Boolean,
        currentDate: LocalDate?,
    ) {
        this.evidenceRequired = evidenceRequired

        this.currentDate = currentDate
        (findViewCached(R.id.longEvidenceTitle) as TextView).text =
            AssignmentUtils.formatEvidenceTitle(
                evidenceTitle,
                evidenceRequired,
                null,
                mainChecklist
            );
        (findViewCached(R.id.longEvidenceEditText) as EditText).setText(editTextValue)
        (findViewCached(R.id.parentLayout) as RelativeLayout).setPadding(30, 10, 10, 10)
        (findViewCached(R.id.longEvidenceEditText) as EditText).setOnFocusChange { _, _ ->
            inputEvidenceClickListener?.onTaskReportClicked(taskReport)
        }
        (findViewCached(R.id.longEvidenceEditText) as EditText).addTextChangedListener(object : TextWatcher {
            private var countDownTimer: CountDownTimer? = null

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // With a non-null date that ChecklistHelper.isDateEditable rejects, every edit
                // returns here and nothing is saved; a null date never blocks saving.
                currentDate.let {
                    if (it != null && ChecklistHelper.isDateEditable(it).not()
                    ) {
                        return
                    }
                }
                // A null editable schedules no save and leaves any pending timer running.
                if( editable != null ) {
                    // Debounce: the evidence is saved 250 ms after the last edit
                    countDownTimer?.cancel()
                    // The 1000 ms tick interval is longer than the 250 ms run, so onTick does
                    // nothing and only onFinish matters.
                    countDownTimer = object : CountDownTimer(250, 1000) {
                        override fun onTick(miliseconds: Long) {}
                        override fun onFinish() {
                            // Reads the field again when the timer ends, so the saved content is
                            // the latest text rather than the editable passed to afterTextChanged.
                            longEvidenceViewListener.onEvidenceSaved(taskReport, (findViewCached(R.id.longEvidenceEditText) as EditText?)?.text.toString())
                        }
                    }
                    countDownTimer?.start()
                }
            }
        })
    }

    /**
     * Receives the task and the full field text once typing has paused.
     */
    interface EvidenceViewListener {
        fun onEvidenceSaved(taskReport: TaskInputState?, content: String)
    }

    fun findViewCached(resourceId: Int): View? {
        // A cache hit returns the stored view. A miss calls findViewById and stores only a
        // non-null result, so an id with no view is looked up again on every call.
        return viewCache2[resourceId] ?: findViewById<View>(resourceId)?.also { viewView ->
            viewCache2[resourceId] = viewView
        }
    }
}
