package printing

import android.os.Handler
import android.os.Looper
import app.preferences.AppPreferences
import app.prepping.LabelPrinter
import app.printer3.ErrorPrintPreppingLabel
import com.bridabex.goops.subventory.SubWayApplication

/**
 * Prints queued prepping label jobs one after another on the main thread, through the app's label
 * printer. A job's action runs only once its label printed (in debuggable builds also when the
 * printer gives no result). A job without a user prints under the stored operator name.
 */
class PrintQueue private constructor(private val printer: LabelPrinter) {
    private val handler = Handler(Looper.getMainLooper())

    fun enqueue(job: ErrorPrintPreppingLabel) {
        handler.post {
            val user = job.user ?: AppPreferences.getInstance(SubWayApplication.getAppContext()).operatorName
            val printed = printer.preparePreppingItemData(
                job.item, user, job.date, job.printCount, job.preppingProductConfiguration
            ) ?: SubWayApplication.isDebuggable
            if (printed) job.action?.invoke()
        }
    }

    companion object {
        private var instance: PrintQueue? = null

        /** Null until the application has created its label printer. */
        @JvmStatic
        fun getInstance(): PrintQueue? =
            instance ?: SubWayApplication.cacheLabelStore?.let { printer -> PrintQueue(printer).also { instance = it } }
    }
}
