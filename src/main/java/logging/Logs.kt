package logging

import android.util.Log
import io.reactivex.Observable

/**
 * Debug log lines of the user-session views.
 */
object Logs {
    private const val TAG = "UserSessions"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}

/** Logs when the named live query is subscribed to and when its subscription is disposed. */
fun <T> Observable<T>.live(name: String): Observable<T> =
    doOnSubscribe { Logs.log("$name subscribed") }.doOnDispose { Logs.log("$name disposed") }
