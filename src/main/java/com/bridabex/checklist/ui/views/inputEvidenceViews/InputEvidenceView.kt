/*
 * Common contract for the evidence input views. setUpInputEvidence fills the title, stored value
 * and required flag, evidenceInput exposes the answer, setInputEnabled locks input, and
 * currentDate is kept for subclasses to check.
 */
package com.bridabex.checklist.ui.views.inputEvidenceViews

import android.content.Context
import android.widget.LinearLayout
import org.threeten.bp.LocalDate
import app.checklist3.TaskInputState

abstract class InputEvidenceView(context: Context?) : LinearLayout(context) {

    protected var currentDate: LocalDate? = null

    var taskReport: TaskInputState? = null

    abstract val evidenceInput: String

    abstract fun getIsEvidenceRequired(): Boolean

    abstract fun setUpInputEvidence(evidenceTitle: String, editTextValue: String = "", required: Boolean, currentDate: LocalDate? = null)

    abstract fun setInputEnabled(enabled: Boolean)
}
