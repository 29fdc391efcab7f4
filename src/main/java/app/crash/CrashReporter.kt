/*
 * Writes each crash's stack trace to its own randomly named text file in the directory named by
 * AppEnvironment.appId, then prunes that directory down to the ten most recently modified files.
 * recordCrash drives this path and writes nothing when appId is null. createCrashArchive zips
 * whatever files that same directory holds into Crashes.zip.
 */
package app.crash

import android.util.Log
import app.util2.FileZipper
import app.bootstrap.AppEnvironment
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Comparator
import java.util.UUID

object CrashReporter {

    private val TAG = CrashReporter::class.java.simpleName

    /**
     * Prints the full trace, cause chain included, into an in-memory writer and returns the text.
     */
    private fun getStackTraceString(e: Throwable): String {
        val errors = StringWriter()
        val pw = PrintWriter(errors)
        e.printStackTrace(pw)
        val stackTrace = errors.toString()
        pw.close()
        return stackTrace
    }

    private fun saveReport(crashReportPath: String, report: String) {
        val reportDirectory = File(crashReportPath)
        if (!reportDirectory.exists() || !reportDirectory.isDirectory)
            reportDirectory.mkdirs()
        try {
            // A random UUID name keeps reports from overwriting each other; failures inside this
            // try are only printed, so saving a report does not throw from the crash handler.
            val reportName = UUID.randomUUID().toString() + ".txt"
            val filePath = crashReportPath + File.separator + reportName
            val writer = BufferedWriter(FileWriter(filePath))
            writer.write(report)
            writer.flush()
            writer.close()
            Log.d(TAG, "crash report saved in : $crashReportPath")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when appId is null or the directory is missing; otherwise zips every entry
     * listed in the directory and returns the zip's absolute path.
     */
    fun createCrashArchive(compressedDir: File): String? {
        val crashReportDirectory = AppEnvironment.appId ?: return null
        val directory = File(crashReportDirectory)
        if (!directory.exists() || !directory.isDirectory) return null
        val fileList = directory.listFiles()?.map { it.absolutePath } ?: emptyList()
        val zipFile = File(compressedDir, "Crashes.zip")
        FileZipper(fileList.toTypedArray(), zipFile.absolutePath).zip()
        return zipFile.absolutePath
    }

    fun deleteOldReports(crashReportPath: String) {
        val reportDirectory = File(crashReportPath)
        if (!reportDirectory.exists() || !reportDirectory.isDirectory) return
        val fileList = reportDirectory.listFiles()
        // Keep only the ten most recently modified reports
        if (fileList != null && fileList.size > 10) {
            val sortedFileList = fileList.toList().sortedWith(LastModifiedComparator())
            // Sorted oldest first, so with 13 files this is subList(0, 3): the three oldest are
            // deleted and ten remain.
            val removingFileList = sortedFileList.subList(0, sortedFileList.size - 10)
            for (file in removingFileList) if (file.exists()) file.delete()
        }
    }

    fun recordCrash(throwable: Throwable) {
        val crashReportPath = AppEnvironment.appId ?: return
        val stackTraceStr = getStackTraceString(throwable)
        saveReport(crashReportPath, stackTraceStr)
        // Pruning runs after saving, so the new report counts among the ten kept.
        deleteOldReports(crashReportPath)
    }

    private class LastModifiedComparator: Comparator<File> {
        override fun compare(f1: File, f2: File): Int {
            // Ascending by lastModified, so the oldest report sorts first.
            return compareValues(f1.lastModified(), f2.lastModified())
        }
    }

}
