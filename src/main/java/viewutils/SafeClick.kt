package viewutils

import android.os.SystemClock
import android.view.View

/** Taps closer together than this, in milliseconds, count as one. */
private const val SAFE_CLICK_INTERVAL = 1000L

/**
 * Sets a click listener that ignores repeated taps arriving within SAFE_CLICK_INTERVAL of the
 * last accepted one, so a double tap does not run the action twice.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= SAFE_CLICK_INTERVAL) {
            lastClickTime = now
            onSafeClick(v)
        }
    }
}
