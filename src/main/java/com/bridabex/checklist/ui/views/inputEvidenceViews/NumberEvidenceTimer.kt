package com.bridabex.checklist.ui.views.inputEvidenceViews

import android.os.CountDownTimer
import android.widget.EditText
import com.bridabex.subops.R

// Reports the current input to the listener once the countdown ends.
class NumberEvidenceTimer(private val view: NumberEvidenceView) : CountDownTimer(1500, 1000) {
    override fun onTick(leftTime: Long) {
        // do nothing. Just let it tick
    }

    /**
     * Sends the text present when the countdown ends, not the text of the edit that started it.
     */
    override fun onFinish() {
        view.numberEvidenceViewListener?.onEvidenceSubmitted(
            view.taskReport,
            (view.findCachedView(R.id.evInput) as EditText).text.toString()
        )
    }
}
