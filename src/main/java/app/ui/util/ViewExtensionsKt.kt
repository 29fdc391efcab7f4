/*
 * Converts between dp and px using the system display density. It also adds View helpers that hide
 * the soft keyboard and attach lambda listeners through the small adapter classes.
 */
package app.ui.util

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.widget.CompoundButton

/**
 * The scale is densityDpi / 160, so at 480 dpi 10.dpToPx() gives 30. System resources are used, so
 * any density override on an app context is ignored.
 */
inline fun Int.dpToPx() =
    Math.round(this * (Resources.getSystem().displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()))

inline fun Float.pxToDp() : Int =
        Math.round(this / (Resources.getSystem().displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()))

fun View.hideKeyboard() {
    val inputMethodManager = context.inputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun CompoundButton.setOnCheckedChange(listener: (CompoundButton, Boolean) -> Unit) {
    setOnCheckedChangeListener(CheckedChangeListener(listener))
}

/**
 * Each call installs a new ClickListener, which replaces any click listener already set on the
 * view.
 */
fun View.setOnClick(listener: (View) -> Unit) {
    setOnClickListener(ClickListener(listener))
}

fun View.setOnFocusChange(listener: (View, Boolean) -> Unit) {
    setOnFocusChangeListener(FocusChangeListener(listener))
}
