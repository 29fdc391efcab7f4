/*
 * Callback interface that receives one LocalDate through onDateSelected.
 */
package app.ui.evidence

import org.threeten.bp.LocalDate

interface DateSelectionListener {
    fun onDateSelected(date: LocalDate)
}
