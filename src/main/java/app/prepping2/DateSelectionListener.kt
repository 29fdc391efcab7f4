/*
 * Declares a one-method callback that receives the selected Date.
 */
package app.prepping2

import java.util.Date

interface DateSelectionListener {
            fun onDateSelected(date: Date)
}
