package app.util2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Helpers for dealing with fragments
 */
object FragmentHelper {
    fun findFragmentByClass(fragmentManager: FragmentManager, className: Class<*>): Fragment? {
        val fragments: List<Fragment?> = fragmentManager.fragments

        // start from the end of the list and go backwards in time
        // (the most recent fragment is more likely to be current.
        var i = fragments.size

        i--
        while (i >= 0) {
            // get the fragment's class and compare it to the class we are looking for
            val fragment = fragments[i]
            if (fragment!=null && fragment.javaClass == className) {
                // found a fragment of that class
                return fragment
            }
            i--
        }
        // didn't find a fragment in the list of the given class
        return null
    }
}
