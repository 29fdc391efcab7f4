package com.bridabex.checklist.ui.views.inputEvidenceViews

import android.os.CountDownTimer
import android.widget.EditText
import com.bridabex.subops.R

// Reports the current input to the listener once the countdown ends.
class ShortEvidenceTimer(private val view: ShortEvidenceView) : CountDownTimer(250, 1000) {
    override fun onTick(leftTime: Long) {
        // do nothing. Just let it tick
    }

    /**
     * Sends the text present when the 250 ms countdown ends, not the text of the triggering edit.
     */
    override fun onFinish() {
        view.shortEvidenceViewListener?.onEvidenceSubmitted2(
            view.taskReport,
            (view.findCachedView(R.id.evInput2) as EditText).text.toString()
        )
    }
}
