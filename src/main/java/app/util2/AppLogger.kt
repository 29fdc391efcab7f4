/*
 * Sends log text to Logger2, and depending on three flags also to a dated log file or to the
 * remote log repository. The flags start false and only setLevel changes them. Until setLevel
 * runs, logError, logLine and info reach Logger2 only, and logFormatted skips the remote
 * repository. logScreenEvent ignores the flags and always adds to the remote repository. File
 * writes go through appendToFile, which works out the path again from the current date on every
 * call.
 */
package app.util2

import android.util.Log
import app.backup.LogFileManager
import app.prepping.UserDefaultManager
import app.util4.formatDateUtc
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object AppLogger {
    private var debugEnabled = false
    private var verboseEnabled = false
    private var infoEnabled = false

    private fun appendToFile(s: String) {
        val logFile = File(logFilePath())
        // If creating the file fails, the error goes to Logger2 and the append below is still
        // tried.
        if (!logFile.exists()) {
            try {
                SubWayApplication.runPrinterCheck()
                logFile.createNewFile()
            } catch (e: IOException) {
                Logger2.error(
                    "FAILURE: Unable to create logFile: %s",
                    logFile.absolutePath
                )
            }
        }
        try {
            BufferedWriter(FileWriter(logFile, true)).use { buf ->
                val date = Date()
                val sdf = SimpleDateFormat()
                // The pattern kk prints hours 1 to 24 and Z prints the zone offset. Each line
                // reads: timestamp, thread id in brackets, then the message.
                sdf.applyPattern("yyyy-MM-dd kk:mm:ss:SSSZ")
                val logLine = String.format(
                    "%s [%s] %s",
                    sdf.format(date),
                    Thread.currentThread().id,
                    s
                )
                buf.append(logLine)
                buf.newLine()
            }
        } catch (e: IOException) {
            Logger2.error(
                "FAILURE: Unable to append data to file: %s",
                logFile.absolutePath
            )
        }
    }

    @JvmStatic
    fun logError(message: String?, error: ApiException2?) {
        val logLine = String.format("ERROR: %s, error: %s", message, error)
        Logger2.error(logLine)
        if (debugEnabled) appendToFile(logLine)
    }

    @JvmStatic
    fun logFormatted(format: String, vararg args: Any?) {
        // Any exception is swallowed, including a format string that does not match its args, and
        // then nothing is logged anywhere.
        try {
            val logLine = String.format(format, *args)
            Logger2.info(logLine)
            if (verboseEnabled) {
                SubWayApplication.getRemoteLogRepo().addLog(logLine)
            }
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun logScreenEvent(
        initialMessage: String,
        screenName: String,
        additionalInfo: String
    ) {
        val context = SubWayApplication.getAppContext()

        val appName = context.getString(R.string.app_name)
        val deviceType = "Android"

        val currentTime = Date()
        val datetime = formatDateUtc(currentTime.time)
        var logMessage =
            datetime + " " + deviceType + " - " + initialMessage + " - " + appName + " - 1185 " + "\u2014 " + screenName + " - " + UserDefaultManager.storeNumber
        // Logcat gets additionalInfo joined with no separator. The remote line below adds it after
        // " - ", and only when it is not empty.
        if (UserDefaultManager.logZyLogsInLogcat) {
            Log.e("ZYLogs", logMessage + additionalInfo)
        }
        if (!additionalInfo.isEmpty()) {
            logMessage += " - $additionalInfo"
        }
        SubWayApplication.getRemoteLogRepo().addLog(logMessage)
    }

    private fun logFilePath(): String {
        val today = Date()
        val fileCenter = LogFileManager()
        return fileCenter.getLogPath(today)
    }

    /** One "key: value" line, as logFormatted writes it. */
    @JvmStatic
    fun logKeyValue(key: String, value: String?) {
        logFormatted("%s: %s", key, value)
    }

    @JvmStatic
    fun logLine(logLine: String) {
        Logger2.info(logLine)
        if (verboseEnabled) appendToFile(logLine)
    }

    /** An info line; with a screen name it is written like a screen event line. Reaches the file while info is enabled. */
    @JvmStatic
    fun info(message: String, screenName: String = "", additionalInfo: String = "") {
        // With a screen name the trailing part is always added, so info("a", "Home") gives "a -
        // Home - ".
        val logLine = if (screenName.isEmpty()) message else "$message - $screenName - $additionalInfo"
        Logger2.info(logLine)
        if (infoEnabled) appendToFile(logLine)
    }

    /**
     * Lower levels turn on more outputs. Level 2 or below turns on all three flags, 3 or 4 turns
     * on debug and verbose, 5 or 6 turns on debug only, and 7 or above turns all of them off.
     */
    fun setLevel(level: Int) {
        debugEnabled = level <= 6
        verboseEnabled = level <= 4
        infoEnabled = level <= 2
    }
}
