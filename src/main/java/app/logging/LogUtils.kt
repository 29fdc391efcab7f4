package app.logging

import android.util.Log

/** Debug lines for Logcat, tagged with what they describe. */
object LogUtils {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
