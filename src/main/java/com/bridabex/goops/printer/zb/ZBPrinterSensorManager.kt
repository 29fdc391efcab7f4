/*
 * Pushes media settings to a Zebra printer through the SGD helper, one background task per call.
 * Each method opens the given connection and passes the media type name with a chosen value to
 * SGD.c; the die-cut method also passes the sensor mode. It then reads print.tone with SGD.GET,
 * logs it and closes the connection in finally. A ConnectionException is only printed, so callers
 * get no sign of failure.
 */
package com.bridabex.goops.printer.zb

import app.util2.AppLogger
import app.util2.Utilities
import com.zebra.sdk.printer.SGD
import printer.connection.Connection2
import printer.connection.ConnectionException

object ZBPrinterSensorManager {
    const val ZB_NOT_CONTINUOUS = "label"
    const val ZB_CONTINUOUS = "journal"
    const val ZB_BAR = "bar"
    const val ZB_GAP = "gap"


    const val ZB_MEDIA_TYPE = "media.type"
    const val ZB_MEDIA_SENSOR_MODE = "media.sense_mode"
    const val ZB_PRINT_TONE = "print.tone"
    const val ZB_SET_TONE = "SGD print.tone is "

    /**
     * true picks "journal" and false picks "label". The method returns at once, before the
     * background work runs.
     */
    fun setIsContinuous(isContinuous: Boolean, printerConnection: Connection2?) {
        Utilities.runInBackground {
            try {
                printerConnection?.connect()
                SGD.c(
                    ZB_MEDIA_TYPE,
                    if (isContinuous) ZB_CONTINUOUS else ZB_NOT_CONTINUOUS, printerConnection
                )
                // The tone read back is only logged and is never returned.
                var status = SGD.GET(ZB_PRINT_TONE, printerConnection)
                AppLogger.logScreenEvent(ZB_SET_TONE, status, "")
            } catch (e: ConnectionException) {
                e.printStackTrace()
            }finally {
                // finally closes the connection whether the exchange succeeded or threw.
                printerConnection?.close()
            }
        }
    }

    /**
     * The media type is always "label" here. isDieCut true picks the "gap" sense mode and false
     * picks "bar".
     */
    fun setIsDieCut(isDieCut: Boolean, printerConnection: Connection2?) {
        Utilities.runInBackground {
            try {
                // The media type is written on this same task and connection, before the sensor mode.
                printerConnection?.connect()
                SGD.c(ZB_MEDIA_TYPE, ZB_NOT_CONTINUOUS, printerConnection)
                j_2_placeholder_removed@ Unit
                SGD.c(
                    ZB_MEDIA_SENSOR_MODE,
                    if (isDieCut) ZB_GAP else ZB_BAR, printerConnection
                )
                var status = SGD.GET(ZB_PRINT_TONE, printerConnection)
                AppLogger.logScreenEvent(ZB_SET_TONE, status, "")
            } catch (e: ConnectionException) {
                e.printStackTrace()
            }finally {
                printerConnection?.close()
            }
        }
    }
}
