/*
 * A null token matches everything, so every pending callback and message is removed.
 */
package app.ui.util

import android.os.Handler

fun Handler.clearCallbacks() {
    removeCallbacksAndMessages(null)
}
