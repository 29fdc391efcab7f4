/*
 * Routes the data bundle of a push notification to background work, using the notificationType and
 * entitiesToUpdate values it carries.
 */
package app.prepping

import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import androidx.core.app.JobIntentService
import app.format.LabelFormats
import com.bridabex.goops.pushnotification.UpdateOrdersJobService

class UpdateNotificationHandler {
    companion object Dispatcher {
        /**
         * Only "updatesAvailable" with "orders" does any work: it enqueues UpdateOrdersJobService
         * under job id LabelFormats.updateOrdersJobId. Other values do nothing, and exceptions are
         * swallowed.
         */
        fun handleNotification(context: Context?, dataBundle: PersistableBundle) {
            try {
                // Values are compared with equals, so a missing key or a value that is not a
                // string matches no branch.
                when (dataBundle.get("notificationType")) {
                    "updatesAvailable" -> {
                        when (dataBundle.get("entitiesToUpdate")) {
                            "orders" -> {
                                // A null context skips the enqueue without any signal.
                                context?.let {
                                    // The Intent carries no extras, so the job receives nothing
                                    // from the bundle.
                                    JobIntentService.enqueueWork(it, UpdateOrdersJobService::class.java, LabelFormats.updateOrdersJobId, Intent())
                                }
                            }
                            "timers" -> {

                            }
                        }
                    }
                    "timersPayload" -> {

                    }
                }
            } catch (e: Exception) {}
        }
    }
}
