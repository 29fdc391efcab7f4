package holder

import android.content.Context

/**
 * Holds the application context: SubWayApplication.onCreate sets it, and code that has no context
 * of its own reads it through instance.getContext().
 */
class ContextHolder private constructor() {

    fun getContext(): Context = context!!

    companion object {
        @JvmField
        var context: Context? = null

        @JvmField
        val instance = ContextHolder()
    }
}
