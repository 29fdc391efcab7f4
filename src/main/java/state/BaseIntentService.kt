package state

import android.app.IntentService
import android.content.Context
import android.content.Intent

/**
 * A service that handles the intents sent to it one at a time on a worker thread and stops when
 * none is left; callers start it with enqueue.
 */
@Suppress("DEPRECATION")
abstract class BaseIntentService(name: String) : IntentService(name) {

    companion object {
        fun enqueue(context: Context, serviceClass: Class<out BaseIntentService>) {
            context.startService(Intent(context, serviceClass))
        }
    }
}
