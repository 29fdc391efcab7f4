package app.printer3

import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.subventory.SubWayApplication

/**
 * Posted on the EventBus to have a timer's label printed elsewhere (pinned or kiosk screens).
 */
class PrintRequest(val timerInfo: TimerInfo) {

    /**
     * The timer's label, built by the print manager (not a preview).
     */
    fun toPrintableBox(): PrintableBox {
        return SubWayApplication.cacheLabelStore.buildTimerBox(timerInfo, false)
    }
}
