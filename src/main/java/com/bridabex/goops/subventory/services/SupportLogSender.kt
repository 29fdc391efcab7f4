/*
 * Packs diagnostic files into one zip and sends it to support as a message attachment, retrying
 * sends that fail. sendSupportEmail builds the message. When a context and storage permission are
 * present, it starts LogArchiveTask. That task works in the background and puts into one zip under
 * externalCacheDir: a zip of listed log files, a crash archive when one is produced, the chosen
 * database file, an optional extra file and, if asked, exported Realm files. Its onPostExecute
 * hands the message to doSendLogs, and LogSendCallback reads the reply. On success it calls the
 * caller's callback and deletes that folder; on failure it resends until retryCount reaches
 * maxRetries, then deletes the folder. A sender has to come from create or getInstance so that
 * context is set.
 */
package com.bridabex.goops.subventory.services

import android.content.Context
import android.os.AsyncTask
import app.backup.LogFileManager
import com.bridabex.checklist.persistence.database.ChecklistDatabase
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.SubWayApplication
import app.util2.Utilities
import app.util4.capitalizeFirst
import app.crash.CrashReporter
import app.database.RealmManager
import app.database.RealmService
import org.apache.commons.io.FileUtils
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.CompressionLevel
import net.lingala.zip4j.model.enums.CompressionMethod
import permission.PermissionRequester
import app.prepping.StoreManager
import app.ui.PermissionRequest
import app.util2.ApiException2
import app.util2.AppLogger
import app.util2.FileZipper
import app.util2.JsonHelper
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Date

class SupportLogSender {

    /**
     * Assigned only by create in the companion. Every method either checks it for null or passes
     * it on, and while it is null sendSupportEmail starts no archive task.
     */
    private var context: Context? = null
    private val maxRetries = 3

    /**
     * Shared by all sends from this instance: each failed reply raises it by one. Once it reaches
     * maxRetries (3), a further failure deletes the cache folder instead of resending. Starting
     * from 0, one message is therefore posted at most four times.
     */
    private var retryCount = 0

    /**
     * Both archives built here, the outer zip and the log zip, are written to this subfolder of
     * externalCacheDir, so deleting the folder removes them together.
     */
    private val cacheDirName = "supportNotificationCache"

    inner class LogArchiveTask(private val exportAllRealmDatabases: Boolean, private val includeLogs: Boolean, private val supportNotification: SupportMailer.Message2, private val jsonResponse: File?, private val dbToAttach: Int, private val callback: (() -> Unit)?) : AsyncTask<Void?, Void?, Void?>() {
        private val mailer: SupportMailer = SupportMailer()
        /**
         * Runs off the main thread. The Realm opened with realmToken is closed in finally with the
         * same token, whether the zip succeeds or throws. Exceptions and OutOfMemoryError are only
         * printed, and onPostExecute still runs afterwards. The message is therefore sent in any
         * case, with whatever file fields had been set by then.
         */
        override fun doInBackground(vararg voids: Void?): Void? {
            val realmToken = System.currentTimeMillis()
            return try {
                RealmManager.getInstance().openRealm(realmToken)
                val cacheDir = File(context?.externalCacheDir, cacheDirName)
                if (!cacheDir.exists()) {
                    cacheDir.mkdir()
                }
                // Archive name prefix taken from the build flavor
                val flavorName = "subops"
                val archivePrefix = capitalizeFirst(if ("subops".equals("accuops", ignoreCase = true)) "BOHAOps" else flavorName)
                // Example: with store number 1234 the name is the prefix, then Android_1234_, then
                // the formatted timestamp, then .zip. When no store number is found, NoStoreNumber
                // takes its place.
                val dbName = String.format(archivePrefix + "Android_%s_%s.zip", storeNumberOrDefault, LogFileManager.formatTimestamp(Date()))
                val zipArchive = ZipFile(cacheDir.absolutePath + "/" + dbName)
                val zipParameters = ZipParameters()
                zipParameters.compressionMethod = CompressionMethod.DEFLATE
                zipParameters.compressionLevel = CompressionLevel.NORMAL
                // The message points at the zip path before any entries are written; addFiles
                // fills the file further down.
                supportNotification.file = zipArchive.file
                supportNotification.fileName = dbName
                val files = ArrayList<File>()
                if (exportAllRealmDatabases) {
                    files.addAll(RealmService.exportAllRealms(context))
                }
                if (includeLogs) {
                    // Passing 1 limits the listing to a single log file. An empty listing gives
                    // null, and no log zip is added.
                    val zippedLogFile = zipLogFiles(cacheDir, 1)
                    if (zippedLogFile != null) {
                        files.add(File(zippedLogFile))
                    }
                }
                val crashLogArchive = CrashReporter.createCrashArchive(cacheDir)
                if (crashLogArchive != null) {
                    files.add(File(crashLogArchive))
                }
                // 1 attaches the checklist database, anything else the app database
                val path: String? = if (dbToAttach == 1) {
                    ChecklistDatabase.getInstance(SubWayApplication.getAppContext()).openHelper.writableDatabase.path
                } else {
                    AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).openHelper.writableDatabase.path
                }
                if (path != null) {
                    val database = File(path)
                    if (database.exists()) {
                        files.add(database)
                    }
                }
                if (jsonResponse != null && jsonResponse.exists()) {
                    files.add(jsonResponse)
                }
                zipArchive.addFiles(files, zipParameters)
                // Deleted only after addFiles returns. If packing throws, the catch skips this
                // line and the file stays on disk.
                jsonResponse?.delete()
                null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } catch (e2: OutOfMemoryError) {
                e2.printStackTrace()
                null
            } finally {
                RealmManager.getInstance().closeRealm(realmToken)
            }
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            doSendLogs(mailer, supportNotification, callback)
        }
    }

    /**
     * Handles the reply to one send attempt. It keeps the mailer, the message and the callback so
     * that a retry resends the same message with the same completion callback.
     */
    private inner class LogSendCallback internal constructor(private val callback: (() -> Unit)?, private val mailer: SupportMailer, private val message: SupportMailer.Message2) : TwoArgHandler() {
        private fun handleSendError(statusMessage: String?, statusCode: Int?) {
            AppLogger.logScreenEvent("Sending logs failed", "From Sync", "Error: $statusMessage ($statusCode)")
            if (retryCount < maxRetries) {
                AppLogger.logScreenEvent("Retrying...", "From Sync", "")
                retryCount++
                doSendLogs(mailer, message, callback)
            } else {
                deleteCacheFolder()
            }
        }

        override fun handle(jsonString: Any?, error: Any?) {
            var status: Int? = null
            var statusMessage: String? = null
            if (error == null) {
                val jsonObject = JsonHelper.parseObject(jsonString as String)
                if (jsonObject != null) {
                    status = jsonObject.optInt("status", -1)
                }
                if (jsonObject != null) {
                    statusMessage = jsonObject.optString("statusMessage")
                }
                // Success means only a parsed object whose status is 0. Example: a reply without a
                // status field gives optInt's -1, and text that cannot be parsed leaves status
                // null; both cases go to handleSendError.
                if (status == null || status.toInt() != 0) {
                    handleSendError(statusMessage, status)
                    return
                } else if (callback != null) {
                    callback.invoke()
                }
            } else {
                // For an ApiException2, its description and code are reported. For any other
                // error, statusMessage and status are still null at this point, so the log shows
                // null values.
                handleSendError(if (error is ApiException2) error.description else statusMessage, if (error is ApiException2) error.code else status)
                return
            }
            // Runs after a successful response; a failed one is cleaned up by handleSendError.
            deleteCacheFolder()
        }
    }

    private val storeNumberOrDefault: String
        private get() {
            val storeNumber = StoreManager.getStoreNumber(context)
            // Also used in the log zip name, so both archives carry the same store part.
            return if (storeNumber != null) storeNumber else "NoStoreNumber"
        }

    private fun deleteCacheFolder() {
        val cacheDir = File(context?.externalCacheDir, cacheDirName)
        if (cacheDir.exists()) {
            try {
                // An IOException is printed and ignored, so a partly deleted folder can remain.
                FileUtils.deleteDirectory(cacheDir)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun hasStoragePermission(): Boolean {
        val currentContext = context
        // A null context counts as not granted, so no permission lookup is made without one.
        return currentContext != null && PermissionRequester.areAllGranted(currentContext, PermissionRequest.READ_WRITE_EXTERNAL_STORAGE_GENERIC.permissionInfo)
    }

    private fun zipLogFiles(compressedDir: File, numberOfFiles: Int?): String? {
        val fileNames = SupportMailer().listLogsLimited(context, numberOfFiles)
        return if (fileNames!!.size == 0) {
            null
        } else {
            val suggestedArchiveName = String.format("LogFiles_%s_%s.zip", storeNumberOrDefault, LogFileManager.formatTimestamp(Date()))
            val toFile = File(compressedDir, suggestedArchiveName)
            // Example: one listed log file yields LogFiles_1234_<timestamp>.zip in the cache
            // folder, and its absolute path is returned so the outer archive can include it.
            FileZipper(fileNames.toTypedArray(), toFile.absolutePath).zip()
            toFile.absolutePath
        }
    }

    private fun doSendLogs(mailer: SupportMailer, supportMessage: SupportMailer.Message2, callback: (() -> Unit)?) {
        AppLogger.logScreenEvent("Sending logs...", "From Sync", "")
        // A new LogSendCallback is made for each attempt, but it carries the same message, so a
        // retry repeats the identical send.
        mailer.sendMessage(context, supportMessage, LogSendCallback(callback, mailer, supportMessage))
    }

    fun sendSupportEmail(from: String, phone: String, email: String, subject: String, message: String, file: File? = null, dbToAttach: Int = 0, callback: (() -> Unit)? = null) {
        val sender = SupportMailer()
        val trimmedMsg = message.trim()
        var notifyText = message
        // The trimmed text is used only to test for blankness. A message with content is sent
        // untrimmed, and an all-whitespace message is replaced with (none).
        if (trimmedMsg.toString().length == 0) {
            notifyText = "(none)"
        }
        val supportMessage = sender.createSupportMessage(context, from, phone, email, subject, notifyText)
        val currentContext = context
        if (currentContext != null && hasStoragePermission()) {
            // On this path Realm export is off and logs are included, plus the caller's optional
            // file and database choice. The callback is reached only through a successful send.
            Utilities.runStorageCheck(currentContext) { _ -> LogArchiveTask(false, true, supportMessage, file, dbToAttach, callback).execute() }
        }
    }

    companion object {
        /**
         * The only place context is assigned. getInstance forwards here, so each call returns a
         * new sender with its own retry count.
         */
        fun create(mContext: Context): SupportLogSender {
            val sender = SupportLogSender()
            sender.context = mContext
            return sender
        }

        /** A sender for the given context, as create makes it. */
        fun getInstance(mContext: Context): SupportLogSender = create(mContext)
    }
}
