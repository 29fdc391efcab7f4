package state

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.format.LabelFormats

/**
 * A service that handles the intents sent to it one at a time on a worker thread; callers start it
 * with enqueue, which queues the work as a job, so it also starts while the app is in the
 * background (an alarm's receiver).
 */
abstract class BaseIntentService(val name: String) : JobIntentService() {

    protected abstract fun onHandleIntent(intent: Intent)

    override fun onHandleWork(intent: Intent) = onHandleIntent(intent)

    companion object {
        fun enqueue(context: Context, serviceClass: Class<out BaseIntentService>) {
            enqueueWork(context, serviceClass, LabelFormats.notificationJobId, Intent(context, serviceClass))
        }
    }
}
