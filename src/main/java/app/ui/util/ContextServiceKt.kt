/*
 * Looks up a system service by name and casts it to the caller's type without a check. A mismatch
 * fails as a ClassCastException where the result is used.
 */
package app.ui.util

import android.content.Context
import android.view.inputmethod.InputMethodManager

inline val Context.inputMethodManager: InputMethodManager
    get() = getSystemServiceByName(Context.INPUT_METHOD_SERVICE)

inline fun <T> Context.getSystemServiceByName(name: String): T {
    @Suppress("UNCHECKED_CAST")
    return getSystemService(name) as T
}
