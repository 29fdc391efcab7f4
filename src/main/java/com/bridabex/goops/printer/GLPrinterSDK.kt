/*
 * Builds c_2 objects and sends their m() output to whatever connection DeviceConnFactoryManager
 * currently holds. Bitmap printing runs from the public print through getPrinterBmpCommand to the
 * private print, which sends only while a connection is reported. The sample path runs from
 * getTestPrintData through getPreppingPrintLinesFromPrintItem, which places PrintLines using
 * comma-separated tuning strings, to getPrinterPreppingCommand, and printTestData returns that
 * result without sending it. The connection methods build or reuse the shared
 * DeviceConnFactoryManager. Most layout values are read from AppPreferences each time a command is
 * built, so a changed setting applies to the next build.
 */
package com.bridabex.goops.printer

import android.content.Context
import android.graphics.Bitmap
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.entity.PrintDate
import com.bridabex.goops.entity.PrintItem
import com.bridabex.goops.entity.PrintLine
import com.bridabex.goops.printer.ad.DeviceConnFactoryManager
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import app.format.LabelFormats
import app.preferences.AppPreferences
import app.prepping.UserDefaultManager
import app.util2.Utilities
import app.util4.addMinutes
import util.formatDateDefault
import util.formatMonthDayTime
import vd.a_2
import vd.c_2
import java.util.ArrayList
import java.util.Date

@Suppress("unused")
class GLPrinterSDK : GLPrinterSDKInterface {

    companion object {
        var INSTANCE: GLPrinterSDK? = null

        @Synchronized
        fun getInstance(): GLPrinterSDK {
            if (INSTANCE == null) {
                INSTANCE = GLPrinterSDK()
            }
            return INSTANCE!!
        }
    }

    /**
     * Builds a c_2 for one bitmap. Label size, gap and origin come from labelPrintOptions, while
     * direction and print type are fixed. The bitmap is added after the setup calls, and nothing
     * is sent here.
     */
    private fun getPrinterBmpCommand(bmp: Bitmap, context: Context, labelPrintOptions: PrintableModuleOptions): c_2 {

        val tsc = c_2()

        // Each option falls back on its own. A null labelSizeModel takes both dimensions from
        // UserDefaultManager.printerGoLabelSize, while a null gap or a null origin coordinate
        // takes only that value from AppPreferences.
        val width = labelPrintOptions.labelSizeModel?.mmWidth() ?: UserDefaultManager.printerGoLabelSize.mmWidth()
        val height = labelPrintOptions.labelSizeModel?.mmHeight() ?: UserDefaultManager.printerGoLabelSize.mmHeight()
        val gap = labelPrintOptions.labelGap ?: AppPreferences.factory.get(context).printGap // offset between labels
        val x = labelPrintOptions.labelXReference ?: AppPreferences.factory.get(context).printOriginX
        val y = labelPrintOptions.labelYReference ?: AppPreferences.factory.get(context).printOriginY

        val direction = c_2.c_3.BACKWARD
        val printType = c_2.f_2.NORMAL

        // The setup calls run before b(), the bitmap comes after it, and f(1, 1) is the last call.
        // getPrinterPreppingCommand keeps the same order, with its text lines where the bitmap
        // goes here.
        tsc.h(width, height)
        tsc.e(gap)
        tsc.c(c_2.b_2.DNESITY15)
        tsc.g(x, y)
        tsc.i(c_2.h_2.SPEED2)
        tsc.d(direction, printType)
        tsc.b()

        // The bitmap is placed at 0,0 whatever x and y are; those two values were already passed
        // to g above.
        tsc.a(0, 0, c_2.a_2.OVERWRITE, 400, bmp)

        tsc.f(1, 1)

        return tsc
    }

    /**
     * Builds a c_2 from PrintLines that are already laid out, taking every setup value from
     * AppPreferences, and adds the store name as the last line. Unlike the bitmap builder, it has
     * no per-call options.
     */
    private fun getPrinterPreppingCommand(context: Context, printLines: ArrayList<PrintLine>): c_2 {

        val tsc = c_2()
        val prefs = AppPreferences.factory.get(context)

        val width = prefs.getPrintLabelWidthFallback()
        val height = prefs.printWidth
        val gap = prefs.printGap //offset between labels
        val x = prefs.printOriginX
        val y = prefs.printOriginY
        val speed = prefs.printSpeed
        val coordDirection = c_2.c_3.FORWARD
        val printType = c_2.f_2.NORMAL
        val storeNumX = prefs.printStoreNumXPosition
        val storeNumY = prefs.printStoreNumYPosition

        tsc.h(width, height)
        tsc.e(gap)
        tsc.g(x, y)
        tsc.i(c_2.h_2.SPEED2)
        // These constant names are built from text, so the speed preference and each line's
        // lineRotation and lineScale must produce names that exist, such as ROTATION_90 or MUL_1.
        tsc.c(c_2.b_2.valueOf("DENSITY$speed"))
        tsc.d(coordDirection, printType)
        tsc.k(a_2.ON)
        tsc.b()

        // totalLinesY is the running top of the next line. Each line is drawn at that value plus
        // its extra top margin. A line with lineBreak set moves the next one down by lineScale
        // times distanceBetweenLines; otherwise the next line starts at this line's Y. Example:
        // margins 5 and 0, scale 2, distance 30, and a breaking first line: the first line is
        // drawn at 5 and the second at 5 + 2 × 30 = 65.
        var totalLinesY = 0
        val linesBreakHeightMultiplier = prefs.distanceBetweenLines

        for (line in printLines) {
            val lineX = line.lineX
            val lineYLocationWithMargin = totalLinesY + line.lineExtraTopMargin
            val scale = line.lineScale

            tsc.l(
                lineX,
                lineYLocationWithMargin,
                c_2.e_2.valueOf("SIMPLIFIED_CHINESE"),
                c_2.g_2.valueOf("ROTATION_${line.lineRotation}"),
                c_2.d_2.valueOf("MUL_$scale"),
                c_2.d_2.valueOf("MUL_$scale"),
                line.lineText
            )

            if (line.lineBreak) {
                totalLinesY = lineYLocationWithMargin + (line.lineScale * linesBreakHeightMultiplier)
            } else {
                totalLinesY = lineYLocationWithMargin
            }
        }

        // the store name may hold a "[store#]" placeholder for the store number
        val storeNum = AppPreferences.factory.get(context).printStoreName.let {
            if (it.contains("[store#]")) {
                // Every occurrence of the placeholder is replaced with the fixed text shown; a
                // name without the placeholder prints unchanged.
                it.replace("[store#]", "123456")
            } else {
                it
            }
        }

        // This line's position comes only from the store-number preferences, so totalLinesY never
        // moves it. It is always drawn with ROTATION_90 and MUL_1.
        tsc.l(
            storeNumX,
            storeNumY,
            c_2.e_2.valueOf("SIMPLIFIED_CHINESE"),
            c_2.g_2.ROTATION_90,
            c_2.d_2.MUL_1,
            c_2.d_2.MUL_1,
            storeNum
        )

        tsc.f(1, 1)

        return tsc
    }

    /**
     * Lays out a prepping label as PrintLines: the title, the rest of the name, a "Prepped by"
     * line with the artist, a title and a time for each PrintDate, and a final date. X values come
     * from the entries of the X tuning string and Y values from the Y string, matched by index.
     * Entry 0 is the title, 1 the rest of the name, and 2 the prepped-by pair. Entries from 3 on
     * take one date each. The final date skips one entry after the last date.
     */
    private fun getPreppingPrintLinesFromPrintItem(context: Context, printItem: PrintItem, printItemLetterTitle: String): ArrayList<PrintLine> {
        val linesToPrint: ArrayList<PrintLine> = arrayListOf()

        // data location
        // title,date,date,date
        val prefs = AppPreferences.factory.get(context)

        val smallFontSize = prefs.printSmallFontSize
        val largeFontSize = prefs.printLargeFontSize
        val fontName = prefs.printFont
        val fontLetter = prefs.printFont
        val fontDetail = prefs.printFont

        // An override on the item replaces the whole tuning string, not single entries.
        val locationString = printItem.overridePrintTuneX ?: prefs.printPositionTuningX
        val locationHeightString = printItem.overridePrintTuneY ?: prefs.printPositionTuningY

        // split always returns at least one entry, so the size > 0 checks below always pass, and
        // an empty string gives one empty entry.
        val titlePrintLocation = locationString.split(",")
        val dataPrintLocation = locationHeightString.split(",")

        // Doubled spaces produce empty segments, and those are kept and joined back into the title
        // or the postfix.
        val nameSegments = printItemLetterTitle.split(" ").toMutableList()

        // when the first two segments fit within the title char limit, both go on the title line
        val letterString = if (nameSegments.size > 1 && (nameSegments[0].length + nameSegments[1].length) <= prefs.printLineTitleChars) {
            (nameSegments[0] + " " + nameSegments[1] + ")").also {
                nameSegments.removeAt(0) // Remove segment only if it.size > 1, otherwise the first letter will be cleared

            }
        } else {
            nameSegments[0]
        }

        // After the title branch, removing the first remaining segment drops the last segment the
        // title used, so the postfix is everything after the title. For "AMERICAN white triangle"
        // with a limit of at least 13 characters, the postfix is "triangle"; with a smaller limit
        // it is "white triangle". A one-segment name leaves an empty postfix.
        val letterPostfixString = if (nameSegments.size > 0) {
            nameSegments.removeAt(0) // segment already printed on the title line removed
            nameSegments.joinToString(" ")
        } else {
            ""
        }

        val letterPostfixLength = letterPostfixString.length

        // 1st: name, always show.
        val nameLocation = (if (titlePrintLocation.size > 0) titlePrintLocation[0].toIntOrNull() else 0)?.plus(printItem.extraNameOffset) ?: 0
        // This Y entry is read with toInt, so it must be a number: a non-numeric first entry
        // throws NumberFormatException. Every other entry falls back instead.
        val nameTuneY = if (dataPrintLocation.size > 0) dataPrintLocation[0].toInt() else 0
        // letterGoSpacing stays null when the second X entry can't be read, and that later puts
        // the postfix at 0 instead of aligning it to the right.
        val letterGoSpacing = if (titlePrintLocation.size > 1) titlePrintLocation[1].toIntOrNull() else 0

        val printNameInUpperCase = prefs.isPrintCapitalizeTitle

        linesToPrint.add(
            PrintLine(
                if (printNameInUpperCase) letterString.toUpperCase() else letterString,
                nameLocation,
                largeFontSize,
                fontName,
                0,
                nameTuneY
            )
        )

        val pixPerMm = prefs.printPixelPerMm
        val widthFallbackValue = prefs.getPrintLabelWidthFallback()
        // labelWidth is the fallback label width times pixels per mm. The postfix starts at
        // labelWidth, minus its estimated width, plus the second X entry. With 50 × 8 = 400, 10 px
        // per character, an 8-character postfix and spacing 20, it starts at 400 − 80 + 20 = 340.
        val labelWidth = widthFallbackValue * pixPerMm
        // the remaining name segments are right-aligned on the label
        var letterGo = letterGoSpacing?.let { labelWidth - (prefs.printLineTitlePxChar * letterPostfixLength) + it } ?: 0
        // A missing or unreadable second Y entry gives 0.
        var lineTuneY = (if (dataPrintLocation.size > 1) dataPrintLocation[1].toIntOrNull() else 0) ?: 0

        linesToPrint.add(
            PrintLine(
                letterPostfixString,
                letterGo,
                smallFontSize,
                fontDetail,
                0,
                lineTuneY
            )
        )

        // positions that can't be read keep the previous line's values
        (if (titlePrintLocation.size > 2) titlePrintLocation[2].toIntOrNull() else 0)?.let { letterGo = it }
        (if (dataPrintLocation.size > 2) dataPrintLocation[2].toIntOrNull() else 0)?.let { lineTuneY = it }

        // letterGo and lineTuneY were just reset from the third entries. A list shorter than three
        // sets them to 0, while an unreadable third entry keeps the postfix line's values.
        val preppedByLine = PrintLine("Prepped by",
            letterGo,
            smallFontSize,
            fontLetter,
            0,
            lineTuneY,
            false
        )
        linesToPrint.add(preppedByLine)

        // The artist name moves 170 past the "Prepped by" line's lineX when the third X entry is
        // readable or missing, so 10 becomes 180. An unreadable entry leaves it at letterGo.
        val sandwichArtist = prefs.printSandwichArtist
        (if (titlePrintLocation.size > 2) titlePrintLocation[2].toIntOrNull() else 0)?.let { letterGo = preppedByLine.lineX + 170 }

        linesToPrint.add(
            PrintLine(
                sandwichArtist,
                letterGo,
                smallFontSize,
                fontDetail,
                0,
                0
            )
        )

        // list the date titles and then the actual date

        var lastDateForThisLoop: Date = Date()
        // Entries 0 to 2 were used above, so the first date reads entry 3 and each later date
        // reads the next one.
        var titleIndex = 3

        // With no dates the loop is skipped, and the final line shows the current date.
        printItem.dates?.let { dateArray ->

            dateArray.forEach { printDate ->

                var dateX = (if (titlePrintLocation.size > titleIndex) titlePrintLocation[titleIndex].toIntOrNull() else 0) ?: 0
                val dateY = (if (dataPrintLocation.size > titleIndex) dataPrintLocation[titleIndex].toIntOrNull() else 0) ?: 0

                // Each date prints as two lines: its title at the tuned position, then the
                // formatted time beside it.
                val dateTitleLine = PrintLine(
                    printDate.dateTitle,
                    dateX,
                    smallFontSize,
                    fontLetter,
                    0,
                    dateY,
                    false
                )
                linesToPrint.add(dateTitleLine)

                // Offsets add up. Each one is multiplied by 60, cut to whole minutes, and added to
                // the previous date rather than to the start. Offsets 0 and 72 give now and 4320
                // minutes later; a third offset of 24 would land 5760 minutes after the start.
                lastDateForThisLoop = addMinutes(lastDateForThisLoop, (printDate.dateOffset * 60).toInt())
                val formattedDateTime = formatMonthDayTime(lastDateForThisLoop)

                (if (titlePrintLocation.size > titleIndex) titlePrintLocation[titleIndex].toIntOrNull() else 0)?.let { dateX = dateTitleLine.lineX + 170 }

                linesToPrint.add(PrintLine(
                    formattedDateTime,
                    dateX,
                    smallFontSize,
                    fontDetail,
                    0,
                    0
                ))

                titleIndex++
            }
        }

        // This skips one more entry. With two dates the loop leaves the index at 5, so the final
        // date reads entry 6 and entry 5 is not read.
        titleIndex++
        val formattedDate = formatDateDefault(lastDateForThisLoop)
        // As with the title, the final date adds extraNameOffset to a readable X entry, and a
        // missing entry gives only the offset.
        val formattedDateX = (if (titlePrintLocation.size > titleIndex) titlePrintLocation[titleIndex].toIntOrNull() else 0)?.plus(printItem.extraNameOffset) ?: 0
        val formattedDateY = (if (dataPrintLocation.size > titleIndex) dataPrintLocation[titleIndex].toIntOrNull() else 0) ?: 0

        linesToPrint.add(
            PrintLine(
                formattedDate,
                formattedDateX,
                largeFontSize,
                fontName,
                0,
                formattedDateY
            )
        )

        return linesToPrint
    }

    /**
     * Builds a sample item with two dates, with offsets 0 and 72, whose titles come from string
     * resources.
     */
    private fun getTestPrintData(): PrintItem {
        val dates = arrayListOf<PrintDate>().apply {
            add(PrintDate(SubWayApplication.getAppContext().getString(R.string.prepped_on_), 0.0))
            add(PrintDate(SubWayApplication.getAppContext().getString(R.string.discard_on_), (72).toDouble()))
        }

        return PrintItem("AMERICAN white triangle", dates, "0,20", "0,0,10,0,0,0,20")
    }

    /**
     * port must be a decimal number; toInt throws NumberFormatException otherwise. Unlike the
     * Bluetooth overloads, this only builds the connection and does not call openPort.
     */
    override fun connectToDeviceViaWifi(context: Context, ip: String?, port: String) {
        val iPortPin = port.toInt()
        DeviceConnFactoryManager.Build(context).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
            .setIp(ip)
            .setPort(iPortPin)
            .build()
    }

    /**
     * Builds a Bluetooth connection for the device's address and opens the port. It then stores
     * CONNECTED with the current timestamp, but only when the address is non-empty and reported
     * connected. A null device still builds with a null address, but nothing is stored.
     */
    override fun connectToDevice(context: Context, device: OpsPrinterDevice?) {
        DeviceConnFactoryManager.Build(context).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
            .setMacAddress(device?.deviceAddress)
            .build()

        DeviceConnFactoryManager.getDeviceConnFactoryManager()?.openPort()

        device?.let {
            if (it.deviceAddress.isNotEmpty() && DeviceConnFactoryManager.isConnected(it.deviceAddress)) {
                AppDatabase.getAppDatabase(context).opsPrinterDeviceDao().updateDevice(
                    it.deviceAddress, "CONNECTED",
                    Utilities.currentTimestamp(),
                    0
                )
            }
        }
    }

    /**
     * Same as the other Bluetooth overload, but without the database update.
     */
    override fun connectToDevice(context: Context, macAddress: String) {
        DeviceConnFactoryManager.Build(context).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
            .setMacAddress(macAddress)
            .build()

        DeviceConnFactoryManager.getDeviceConnFactoryManager()?.openPort()
    }

    override fun openPort() {
        DeviceConnFactoryManager.getDeviceConnFactoryManager()?.openPort()
    }

    override fun closePort() {
        DeviceConnFactoryManager.getDeviceConnFactoryManager()?.closePort()
    }

    override fun isConnected(macAddress: String): Boolean {
        return DeviceConnFactoryManager.isConnected(macAddress)
    }

    override fun isConnected(): Boolean {
        return DeviceConnFactoryManager.isConnected()
    }

    /**
     * Only checks that getDeviceConnFactoryManager returns an object, not that it is connected;
     * isConnected does that.
     */
    override fun isDeviceConnectionFactoryManagerAvailable(): Boolean {
        return DeviceConnFactoryManager.getDeviceConnFactoryManager() != null
    }

    /**
     * Sends the one built command count times through the private print, and returns false when no
     * connection is reported.
     */
    override fun print(context: Context, bmp: Bitmap, count: Int, printType: LabelFormats.Feature, labelPrintOptions: PrintableModuleOptions): Boolean {
        val printCmd = getPrinterBmpCommand(bmp, context, labelPrintOptions)

        return print(printCmd, count)
    }

    /**
     * Lays out the sample item and returns the built command without sending it.
     */
    fun printTestData(context: Context): c_2 {
        val testItem = getTestPrintData()
        val testItemName = "AMERICAN white triangle"
        val printLines = getPreppingPrintLinesFromPrintItem(context, testItem, testItemName)

        return getPrinterPreppingCommand(context, printLines)
    }

    /**
     * Sends only while DeviceConnFactoryManager reports a connection; otherwise nothing is sent
     * and the result is false. m() is called again for each copy. When connected, a count of 0 or
     * less sends nothing but still returns true.
     */
    private fun print(tsc: c_2, count: Int): Boolean {

        if (DeviceConnFactoryManager.isConnected()) {
            val manager = DeviceConnFactoryManager.getDeviceConnFactoryManager()

            (1..count).forEach { _ ->
                manager.sendDataImmediately(tsc.m())
            }

            return true
        }

        return false
    }

    /**
     * The members below return fixed literals that GLPrinterSDKInterface requires, the same value
     * on every call.
     */
    override val actionUsbPermission: String
        get() = "com.android.example.USB_PERMISSION"
    override val actionConnectionState: String
        get() = "action_connect_state"
    override val actionQueryPrinterState: String
        get() = "action_query_printer_state"
    override val stateString: String
        get() = "state"
    override val connectionStateConnecting: Int
        get() = 288
    override val connectionStateConnected: Int
        get() = 1152
    override val connectionStateDisconnect: Int
        get() = 144
    override val connectionStateFailed: Int
        get() = 576
    override val stateDisconnectValue: Int
        get() = 7
    override val printerCommandErrorValue: Int
        get() = 8
    override val messageUpdateParameterValue: Int
        get() = 9
    override val connectPrinterValue: Int
        get() = 18

}
