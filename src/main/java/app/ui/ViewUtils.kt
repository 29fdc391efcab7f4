package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util2.Utilities
import com.bridabex.goops.subventory.SubWayApplication
import java.text.DateFormat

/**
 * Keyboard and date display helpers for screens.
 */
object ViewUtils {

    @JvmStatic
    fun hideSoftKeyboard(context: Context, view: View) {
        Utilities.hideSoftKeyboard(context, view)
    }

    /** Focuses the view and opens the keyboard for it. */
    @JvmStatic
    fun showSoftKeyboard(view: View, context: Context) {
        view.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** The device's short date format, or null before the app has a context. */
    @JvmStatic
    fun getDateFormat(): DateFormat? {
        val context = SubWayApplication.getAppContext() ?: return null
        return android.text.format.DateFormat.getDateFormat(context)
    }
}
