/*
 * Holds the app context and key set by init, exposes the key as appId, and makes sure a
 * CrashHandler is the default uncaught exception handler.
 */
package app.bootstrap

import android.content.Context
import app.crash.CrashHandler

object AppEnvironment {
    private var appContext: Context? = null
    private var appKey: String? = null
    private var isFirstRun: Boolean = true

    fun init(context: Context?, appKey: String?) {
        this.appContext = context
        this.appKey = appKey
        installCrashHandler()
    }

    private fun installCrashHandler() {
        val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Skips reinstalling when init runs again.
        if (currentHandler !is CrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        }
    }

    val appId: String?
        get() = appKey
}
