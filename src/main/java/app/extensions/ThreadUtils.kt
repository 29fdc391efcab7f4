package app.extensions

import android.os.Handler
import android.os.Looper

object ThreadUtils {

    /** Runs the block on the main thread: at once when called there, otherwise posted to it. */
    fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }
}
