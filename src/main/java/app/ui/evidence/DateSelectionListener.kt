package app.ui.evidence

import lw.g_2

interface DateSelectionListener {
    /**
     * Implemented by whoever must react when a date is chosen.
     */
    fun onDateSelected(date: g_2)
}
