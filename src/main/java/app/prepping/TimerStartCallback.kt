/*
 * Printer callback given serial numbers and a connection flag: it runs the optional callback
 * first, then records a label_timer print report when the printer reported connected.
 */
package app.prepping

import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.subventory.SubWayApplication
import java.util.ArrayList
import java.util.Date

class TimerStartCallback(private val callback: Function0<Unit>?, private val labelPrinter: LabelPrinter, private val timerInfo: TimerInfo, private val flag: Boolean) : Function2<ArrayList<String>, Boolean?, Unit> {
    override fun invoke(serialNumbers: ArrayList<String>, printer1deviceconnected: Boolean?) {
        callback?.let {
            it()
        }
        if (printer1deviceconnected == true) {
            // The report is skipped only when the app is debuggable and saveLabelBitmap is set
            // together.
            if (!SubWayApplication.isDebuggable || !UserDefaultManager.saveLabelBitmap) {
                // Logged as one print at the current time, with the timer's end date.
                labelPrinter.printHelper.createPrintReport(timerInfo, 1, Date(), "label_timer", timerInfo.timer?.endDate, null, flag)
            }
        }
    }
}
