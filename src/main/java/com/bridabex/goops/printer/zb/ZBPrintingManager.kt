package com.bridabex.goops.printer.zb

import android.graphics.Bitmap
import android.graphics.Color
import app.util2.AppLogger
import app.util2.Utilities
import printer.connection.ConnectionException

/**
 * Prints a label bitmap on a connected Zebra printer, sent as a ZPL graphic field. With scanRfid
 * the printer also reads the tag's EPC and reports it back; the callback then gets that EPC, and
 * otherwise (or when nothing could be read or sent) an empty string.
 */
object ZBPrintingManager {
    private const val EPC_HEADER = "EPC:"
    private const val EPC_END = "#"

    fun print(bitmap: Bitmap, zbPrinter: ZBPrinter, copies: Int, scanRfid: Boolean, callback: (String) -> Unit) {
        Utilities.doAsync({
            val connection = zbPrinter.printerConnection ?: zbPrinter.zebraPrinter?.connection
            var epc = ""
            try {
                val label = labelZpl(bitmap, copies, scanRfid).toByteArray()
                if (connection == null) {
                    AppLogger.logFormatted("Zebra print", "no printer connection")
                } else if (scanRfid) {
                    // ^HV sends the read tag back as EPC:<hex>#, once the label has printed.
                    val reply = String(connection.readWithChecker(label, connection.readTimeout, connection.writeTimeout) {
                        String(it).substringAfter(EPC_HEADER, "").contains(EPC_END)
                    })
                    epc = reply.substringAfter(EPC_HEADER, "").substringBefore(EPC_END).trim()
                } else {
                    connection.write(label)
                }
            } catch (e: ConnectionException) {
                AppLogger.logFormatted("Zebra print failed", e.message ?: "")
            }
            epc
        }, { _, epc -> callback(epc ?: "") })
    }

    /**
     * One label: the bitmap as a ^GFA field at the origin (dark pixels print), ^PQ copies, and with
     * RFID a read of the tag's EPC (^RFR) that ^HV returns to the host.
     */
    private fun labelZpl(bitmap: Bitmap, copies: Int, scanRfid: Boolean): String {
        val bytesPerRow = (bitmap.width + 7) / 8
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val hex = StringBuilder(bytesPerRow * bitmap.height * 2)
        for (y in 0 until bitmap.height) {
            for (byteIndex in 0 until bytesPerRow) {
                var value = 0
                for (bit in 0 until 8) {
                    val x = byteIndex * 8 + bit
                    if (x < bitmap.width && isDark(pixels[y * bitmap.width + x])) value = value or (0x80 shr bit)
                }
                hex.append(String.format("%02X", value))
            }
        }
        val total = bytesPerRow * bitmap.height
        val rfid = if (scanRfid) "^RFR,H^FN1^FS^HV1,,$EPC_HEADER,$EPC_END,L^FS" else ""
        return "^XA^PQ${copies.coerceAtLeast(1)}^FO0,0^GFA,$total,$total,$bytesPerRow,$hex^FS$rfid^XZ"
    }

    private fun isDark(pixel: Int): Boolean {
        if (Color.alpha(pixel) < 128) return false
        val luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000
        return luminance < 128
    }
}
