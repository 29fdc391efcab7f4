/*
 * asActivity returns its receiver; finishHostActivity returns null when the fragment is detached.
 */
package app.ui.util

import android.app.Activity
import androidx.fragment.app.Fragment

inline val Activity.asActivity: Activity
    get() = this

fun Fragment.finishHostActivity(): Unit? = activity?.finish()
