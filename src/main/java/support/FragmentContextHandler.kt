package support

import android.util.Log
import androidx.fragment.app.Fragment

/**
 * Called where a fragment needed its context to set itself up and had none (it was detached):
 * the setup is skipped, and this records that it was.
 */
object FragmentContextHandler {
    fun onContextUnavailable(fragment: Fragment) {
        Log.w(fragment.javaClass.simpleName, "No context while attached to ${fragment.activity}: setup skipped")
    }
}
