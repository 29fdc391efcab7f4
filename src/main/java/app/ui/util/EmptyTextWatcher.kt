/*
 * Base TextWatcher whose before and after callbacks do nothing, so subclasses need only
 * onTextChanged.
 */
package app.ui.util

import android.text.Editable
import android.text.TextWatcher

abstract class EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { /* NOP */ }
    override fun afterTextChanged(s: Editable) { /* NOP */ }
}
