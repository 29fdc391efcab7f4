/*
 * Shorthand for the Application; the Fragment version throws when the fragment has no activity.
 */
package app.ui.util

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment

inline val Activity.activityApplication: Application
    get() = application

inline val Fragment.fragmentApplication: Application
    get() = requireActivity().application
