/*
 * Collects log lines in an in-memory buffer and writes the whole buffer to one file on demand.
 * Most entry points format with String.format and end in appendMessage, which also echoes the line
 * to Logger2. logToConsole echoes through LogHelper instead. A file path must be known before
 * writeBuffer; init and saveLog both supply a default name in the cache directory. The buffer is
 * never cleared, so each save rewrites everything logged so far.
 */
package app.util2

import android.content.Context
import com.bridabex.goops.subventory.services.LogHelper
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.util.Date

class Logger {

    private var filePath: String? = null
    private var buffer = StringBuilder()

    /**
     * This leaves filePath null and writes no start line; only saveLog fills in a path afterwards.
     */
    constructor() {}

    constructor(ctx: Context, filename: String?) {
        val file = File(ctx.cacheDir, filename)
        init(ctx, file.absolutePath)
    }

    private fun appendMessage(message: String) {
        buffer.append(message)
        Logger2.verbose("%s", message)
        try {
            buffer.append("\n")
        } catch (ee: Exception) {
        }

    }

    private fun appendRaw(message: String) {
        buffer.append(message)
        buffer.append("\n")
    }

    private fun cacheFilePath(ctx: Context, filename: String): String {
        return File(ctx.cacheDir, filename).absolutePath
    }

    private fun init(ctx: Context, filePath: String?): Logger {
        // A null path falls back to "loadLog.txt" in the app cache directory.
        this.filePath = filePath ?: cacheFilePath(ctx, "loadLog.txt")
        info("Log started at %s", currentTimestamp())
        return this
    }

    private fun writeFile(path: String?, buffer: StringBuilder) {
        val file = File(path)
        try {

            // FileWriter opens without append, so each write replaces the file's contents; use
            // closes the writer even when the write fails.
            BufferedWriter(FileWriter(file))
                .use { bw -> bw.write(buffer.toString()) }
        } catch (ex: FileNotFoundException) {
            Logger2.error("Unable to write Log file with path=%s, FileNotFoundException", path)
        } catch (e: IOException) {
            Logger2.error("Unable to write Log file with path=%s, IOException", path)
        }

    }

    fun saveLog(context: Context) {
        if(filePath==null){
            filePath = cacheFilePath(context, "loadLog.txt")
        }
        Logger2.info("Saving Log at %s", currentTimestamp())
        info("Log completed at %s", currentTimestamp())
        writeBuffer()
        // The path is cleared after saving, so a later saveLog writes to the default
        // "loadLog.txt", even if a custom path was given at creation.
        filePath = null
    }

    fun error(msg: String) {
        appendMessage("ERROR: $msg")
    }

    fun log(format: String, vararg args: Any?) {
        val message = String.format(format, *args)
        appendMessage(message)
    }

    fun info(format: String, vararg arguments: Any?) {
        val message = String.format(format, *arguments)
        appendMessage(message)
    }


    fun logToConsole(ctx: Context?, format: String, vararg arguments: Any?) {
        val message = String.format(format, *arguments)
        LogHelper.log("%s", message)
        // This goes into the file buffer but is not echoed to Logger2.
        appendRaw(message)
    }

    fun logError(format: String, vararg arguments: Any?) {

        var message = String.format(format, *arguments)
        message = String.format("ERROR: %s", message)
        appendMessage(message)
    }

    fun logWarning(format: String, vararg warnings: Any?) {
        var message = String.format(format, *warnings)
        message = String.format("WARNING: %s", message)
        appendMessage(message)
    }

    fun currentTimestamp(): String {
        // The text is in Date.toString form, which the last pattern in DateHelper.parseDateTime
        // can read back.
        return Date().toString()
    }

    fun writeBuffer() {
        // saveLog sets a path before calling this. A direct call needs a path from init, and after
        // a saveLog the path is null.
        Utilities.ensure(filePath!=null, "file Path should be a valid path in order to save log")
        writeFile(filePath, buffer)
    }

    fun warn(format: String, vararg args: Any?) {
        var msg = String.format(format, *args)
        msg = "WARNING: $msg"
        appendMessage(msg)
    }

    companion object {
        @JvmStatic
        fun create(ctx: Context, loadLogPath: String?): Logger {
            return Logger().init(ctx, loadLogPath)
        }
    }
}
