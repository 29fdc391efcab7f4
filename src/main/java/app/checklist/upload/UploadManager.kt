/*
 * Uploads locally captured checklist media to a store-scoped service and records each result in
 * the database. A single shared instance comes from obtain, and start loads the pending upload
 * rows for the current store on a background task. Rows whose file still exists are queued, then
 * uploaded one at a time on the IO dispatcher inside a Main-scope coroutine. On a successful
 * upload the row is marked, a File row holding the returned URL is inserted, and the row is
 * relinked to it. After the queue drains, captured media is deleted and onUploadingChanged
 * receives false.
 */
package app.checklist.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import app.checklist.CapturedMediaCleaner
import app.checklist.ChecklistHelper
import app.checklist.extractExtensionLower
import app.checklist.mediaTypeOf
import app.checklist2.ChecklistModule
import app.prefs2.ChecklistPrefs
import app.user.AppConfig
import checklist.ChecklistEnvironment
import checklist.dao.FileDao
import checklist.dao.TaskExecutionDao
import checklist.dao.TaskInputExecutionFileDao
import com.bridabex.checklist.persistence.database.ChecklistDatabase
import com.bridabex.checklist.persistence.database.entity.ChecklistLog
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.persistence.database.entity.TaskInputExecutionFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The constructor is private, so instances come only from obtain. storeId can be replaced later
 * through setStoreId.
 */
class UploadManager private constructor(
    private val context: Context,
    private val database: ChecklistDatabase,
    private val sessionProvider: AppConfig,
    private val environment: ChecklistEnvironment,
    private var storeId: String
) {
    /**
     * Nothing in this class invokes the listener with true. It receives false when there is
     * nothing to upload, when the queue finishes, or when the upload coroutine fails.
     */
    var onUploadingChanged: ((Boolean) -> Unit)? = null
        private set

    /**
     * Stays null until start assigns it, and until then logMessage drops every message.
     */
    private var onLog: ((ChecklistLog) -> Unit)? = null

    private val fileDao: FileDao = database.fileDao()
    private val entityDao: TaskExecutionDao = database.taskExecutionDao()
    private val uploadDao: TaskInputExecutionFileDao = database.taskInputExecutionFileDao()

    /**
     * Written by the background query in loadUploadData and read afterwards in its callback.
     */
    private var taskFiles: List<TaskInputExecutionFile>? = null
    /**
     * Holds key/path pairs and is rebuilt on each load. The upload loop iterates a snapshot taken
     * when its coroutine begins.
     */
    private val mediaQueue = ArrayList<UploadEntry>()

    /**
     * SupervisorJob keeps the scope usable after a failed launch, so a later start can still
     * upload. Main makes the listener calls inside the launched coroutine run on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val dispatcher = Dispatchers.IO
    private val exceptionHandler = UploadExceptionHandler(this)

    // ---- Public API ----

    fun start(isUploading: (Boolean) -> Unit, log: ((ChecklistLog) -> Unit)?) {
        Log.i("Checklist Upload", "Checklist upload started")
        loadUploadData()
        onLog = log
        onUploadingChanged = isUploading
    }

    /**
     * A null argument keeps the current id. The id scopes the queries, the service and the new
     * File rows.
     */
    fun setStoreId(newStoreId: String?) {
        if (newStoreId != null) storeId = newStoreId
    }

    // True when the last recorded sync is at least one day old.
    fun hasPendingSync(): Boolean {
        val repo = ChecklistModule.getInstance() ?: return false
        val storage = repo.storage
        val lastSyncString = storage.getRefreshDate()
        return Duration.between(
            LocalDateTime.parse(lastSyncString),
            LocalDateTime.now(ZoneOffset.UTC),
        ).toDays() >= 1L
    }

    // ---- Private flow ----

    private fun loadUploadData() {
        logMessage("Getting upload data", "")

        // Queries rows for storeId with sync state 3. If the task reports failure, the callback
        // returns without logging or notifying.
        ChecklistHelper.runWithCallback(
            task = { taskFiles = uploadDao.getByLocationAndSyncState(3, storeId) },
            callback = { success ->
                if (!success) return@runWithCallback

                @Suppress("KotlinConstantConditions")
                if (taskFiles != null && taskFiles!!.isEmpty()) {
                    this.onUploadingChanged?.invoke(false)
                    logMessage("There are no new media to be uploaded", "")
                    return@runWithCallback
                }

                mediaQueue.clear()

                if (taskFiles.isNullOrEmpty()) {
                    this.onUploadingChanged?.invoke(false)
                    logMessage("There are no new media to be uploaded", "")
                    return@runWithCallback
                }

                for (tief in taskFiles!!) {
                    // Rows flagged removed are skipped, and so are rows whose file is missing. A
                    // null or empty path becomes "", which never exists, so such rows are never
                    // queued.
                    if (tief.isRemoved) continue
                    if (File(if (tief.filePath.isNullOrEmpty()) "" else tief.filePath!!).exists()) {
                        mediaQueue.add(UploadEntry(tief.key, if (tief.filePath.isNullOrEmpty()) "" else tief.filePath!!))
                    }
                }
                startUploading()
            },
        )
    }

    private fun startUploading() {
        // An empty queue reports false at once and launches nothing.
        if (mediaQueue.isEmpty()) {
            this.onUploadingChanged?.invoke(false)
            logMessage("There are no media to be uploaded", "")
            return
        }

        logMessage("Starting the upload of " + mediaQueue.size + " medias", "")

        scope.launch(exceptionHandler) {
            for (media in mediaQueue.toList()) {
                // Each upload is awaited before the next one starts. An exception thrown while
                // uploading is rethrown by await and ends the loop, which skips clearDirectories,
                // and exceptionHandler then reports false.
                scope.async(dispatcher) { uploadMedia(media) }.await()
            }
            // Reached only after every queued entry has been attempted, whatever the individual
            // outcomes.
            clearDirectories()
            this@UploadManager.onUploadingChanged?.invoke(false)
        }
    }

    /**
     * Always returns 0. Videos are sent as raw bytes, while images are decoded and re-encoded as
     * JPEG at quality 40.
     */
    private suspend fun uploadMedia(uploadMediaEntity: UploadEntry): Int {
        logMessage(
            "Uploading " + uploadMediaEntity.mediaPath,
            "[taskInputExecutionFileKey = " + uploadMediaEntity.key + "]",
        )

        val isVideo = uploadMediaEntity.mediaPath.mediaTypeOf() == "VIDEO"
        val imageBytes = if (isVideo) {
            readVideoBytes(uploadMediaEntity.mediaPath)
        } else {
            val bmp = decodeBitmap(uploadMediaEntity.mediaPath)
            val data = bmp?.let { compressBitmap(it) }
            // Frees the pixels once the compressed copy exists; compressBitmap is only called when
            // bmp is non-null.
            bmp?.recycle()
            data
        }

        // Unreadable or empty media is skipped without a log message or any status change.
        if (imageBytes == null || imageBytes.isEmpty()) return 0

        val mediaType = if (uploadMediaEntity.mediaPath.isNotEmpty()) uploadMediaEntity.mediaPath.mediaTypeOf() else ""
        val extension = uploadMediaEntity.mediaPath.extractExtensionLower()
        // A path ending in mp4 that is typed VIDEO gives "video/mp4". A jpg image gives
        // "image/jpg", which the request body rewrites to "image/jpeg", while the service still
        // receives the unrewritten string.
        val contentType = (if (mediaType == "VIDEO") "video" else "image") + "/" + extension

        val requestFile = RequestBody.create(
            contentType.replace("jpg", "jpeg").toMediaTypeOrNull(),
            imageBytes,
        )

        val service = ChecklistService.createServiceForStore(context, contentType, storeId, environment, sessionProvider)
        // execute() blocks, which is why uploads run on the IO dispatcher. A network IOException
        // propagates and stops the remaining queue.
        val imageUploadResponse = service.uploadMedia(requestFile).execute()

        if (imageUploadResponse.isSuccessful) {
            val body = imageUploadResponse.body()
            // An HTTP success with a null body or a non-"success" status is neither logged nor
            // marked.
            if (body != null && body.status == "success") {
                markSynced(uploadMediaEntity.key, SyncEntity.upload(context), SyncEntity.notSynced(context))
                logMessage(
                    "Uploading Complete",
                    "[taskInputExecutionFileKey = " + uploadMediaEntity.key + "]",
                )

                // Clearing filePath below makes this row fail the existence check in later loads,
                // so it is not uploaded again.
                ChecklistHelper.runInBackground {
                    val mediaUrl = body.result?.mediaUrl
                    val tief = uploadDao.findByKey(uploadMediaEntity.key, storeId)

                    val fileType = if (mediaType == "VIDEO") "video" else "image"
                    val fileName = (if (mediaType == "VIDEO") "Video" else "Image") + " Uploaded"

                    val fileEntity = com.bridabex.checklist.persistence.database.entity.File(
                        type = fileType, url = mediaUrl, name = fileName, updatedBy = ""
                    )
                    // Copied only when the row is found; otherwise mappedVersion stays null.
                    fileEntity.mappedVersion = tief?.mappedVersion
                    fileEntity.syncState = SyncEntity.notSynced(context)
                    fileEntity.locationId = storeId
                    fileEntity.createdDate = LocalDateTime.now(ZoneOffset.UTC)
                    fileDao.insert(fileEntity)

                    // If the row is gone, the File row is still inserted but nothing links to it.
                    if (tief != null) {
                        tief.fileKey = fileEntity.key
                        tief.filePath = null
                        uploadDao.update(tief)
                    }
                }
            }
        } else {
            logMessage(
                "Uploading Failed, skipping file for now...",
                "[taskInputExecutionFileKey = " + uploadMediaEntity.key + "]",
            )
        }

        return 0
    }

    // ---- Helpers ----

    private fun clearDirectories() {
        logMessage("Deleting compressed and captured directories to save space", "")
        // Runs after every drained queue, including one where some uploads failed.
        CapturedMediaCleaner.deleteCapturedMedia(context)
    }

    private fun logMessage(message: String, additionalInfo: String, singleLine: Boolean = false) {
        onLog?.invoke(ChecklistLog(message, "Checklist upload", additionalInfo, singleLine))
    }

    private fun markSynced(key: String, uploadStatus: Int, syncStatus: Int) {
        // Runs off the caller's thread, so the status update is not complete when uploadMedia
        // continues.
        ChecklistHelper.runInBackground {
            uploadDao.updateUploadStatus(key, uploadStatus, syncStatus, storeId)
        }
    }

    private fun compressBitmap(bitmap: Bitmap): ByteArray? {
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Compresses into memory only. The result is null only if the catch block runs.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream)
            return byteArrayOutputStream.toByteArray()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Reads the whole file into memory. Read errors yield null, which uploadMedia treats as media
     * to skip.
     */
    private fun readVideoBytes(videoPath: String): ByteArray? {
        val file = File(videoPath)
        try {
            return file.readBytes()
        } catch (e: java.io.FileNotFoundException) {
            println("File Not Found.")
            e.printStackTrace()
        } catch (e: java.io.IOException) {
            println("Error Reading The File.")
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns null when the file cannot be opened or decoded, since every exception is caught.
     * ARGB_8888 keeps full colour before compression.
     */
    private fun decodeBitmap(path: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val f = File(path)
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            bitmap = BitmapFactory.decodeStream(FileInputStream(f), null, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    // ---- Inner types ----

    private class UploadEntry(val key: String, val mediaPath: String)

    /**
     * Reporting false here keeps the listener from staying in an uploading state after a failure.
     */
    private class UploadExceptionHandler(private val manager: UploadManager) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            manager.onUploadingChanged?.invoke(false)
        }
    }

    companion object {
        @Volatile
        private var instance: UploadManager? = null

        fun obtain(
            context: Context,
            checklistDatabase: ChecklistDatabase,
            environment: ChecklistEnvironment,
            sessionProvider: AppConfig,
        ): UploadManager {
            // Double-checked locking on the volatile field creates a single instance. Later calls
            // return it and ignore their arguments, and the initial storeId is
            // sessionProvider.appName.
            return instance ?: synchronized(this) {
                instance ?: UploadManager(
                    context,
                    checklistDatabase,
                    sessionProvider,
                    environment,
                    sessionProvider.appName,
                ).also { instance = it }
            }
        }
    }
}
