/*
 * Keeps the local media folder in step with the media table for the current store. startDownload
 * reloads the table and checks free space. It then queues a Fetch request for each row whose file
 * is missing or has the wrong length, and registers downloadListener on the global Fetch instance.
 * The listener counts completions and errors against fileCount. When completedCount reaches
 * fileCount, finishDownloads tears down Fetch, posts the final status and restarts if
 * requestRestart() was called and the manager is not stopped. Progress goes out as
 * DownloadProgressSummary events: 0 while downloading, 1 when done, 2 for errors, stops and
 * deletion.
 */
package app.download

import android.content.Context
import app.events.EventBus
import app.media2.FileStorage
import app.preferences.AppPreferences
import app.printer3.FileDeletedEvent
import app.prepping.UserDefaultManager
import app.util2.AppLogger
import app.util2.Utilities
import app.util4.extractExtension
import app.util4.extractUrlExtension
import app.media2.substringBeforeFirstDot
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import download.DownloadProgressSummary
import java.io.File
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status

class MediaDownloadManager(context: Context?, fromSync: Boolean) {
    private var context:Context? = null
    private var mediaList: List<NomeMedia?>? = ArrayList()
    /**
     * Downloads finished in the current batch; reset to 0 by startDownload.
     */
    private var completedCount = 0
    /**
     * Requests queued in the current batch; onError lowers it so that the finish test can still be
     * met. For example, with 5 queued and 1 failed, the batch finishes after 4 completions.
     */
    private var fileCount = 0
    private var stopped = false
    /**
     * Distinct local media files that have an extension, recounted at several points by
     * countLocalFiles.
     */
    private var existingCount = 0
    private var restartPending = false
    private var totalMediaCount: Int? = 0
    private var fromSync = false
    /**
     * Non-empty while a batch is active; hasPendingDownloads, getStatusCode and updateStatus all
     * read it.
     */
    private val pendingDownloads = ArrayList<Request>()

    init {
        this.context = context
        this.fromSync = fromSync
        context?.let { FileStorage.createDirectories(it, UserDefaultManager.mediaFilesLocation == 1) }
    }

    /**
     * Releases the media lock, cancels image cache downloads, then cancels Fetch, detaches the
     * listener and purges every record with a non-success status. Completed records are kept.
     * Nothing on Fetch, including the unmatched-file sweep, runs once the instance is closed.
     */
    private fun cancelAllDownloads() {
        releaseLocks()
        SubWayApplication.imageCache?.cancelDownload()
        val instance = SubWayApplication.fetchGlobal
        if (instance != null && !instance.isClosed) {
            try {
                SubWayApplication.fetchGlobal?.cancelAll()
                SubWayApplication.fetchGlobal?.removeListener(downloadListener)
                SubWayApplication.fetchGlobal?.deleteWithStatus(Status.CANCELLED)
                SubWayApplication.fetchGlobal?.deleteWithStatus(Status.PAUSED)
                SubWayApplication.fetchGlobal?.deleteWithStatus(Status.FAILED)
                SubWayApplication.fetchGlobal?.deleteWithStatus(Status.REMOVED)
                SubWayApplication.fetchGlobal?.deleteWithStatus(Status.DELETED)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            deleteUnmatchedFiles()
        }
    }

    private fun releaseLocks() {
        context?.let {
            AppPreferences.getInstance(it).setMediaLock(Utilities.releasedLockValue())
        }
    }

    private fun loadMediaList() {
        mediaList = context?.let {
            AppDatabase.getAppDatabase(it).nomeMediaDao().getAllMedia(UserDefaultManager.storeNumber)
        }
        totalMediaCount = countTotalMedia()
    }


    /**
     * Files with the same name in two folders count once, and files without an extension are
     * excluded, so a download still named by its bare id is not counted. For example, "a.png"
     * twice plus "b" gives 1.
     */
    private fun countLocalFiles(): Int {
        val appContext = SubWayApplication.getAppContext()
        val mediaFiles = FileStorage.listMediaFiles(appContext)
        val fileNames = HashSet<String>()
        val distinctFiles = ArrayList<File>()
        for (file in mediaFiles) {
            if (fileNames.add(file.name)) {
                distinctFiles.add(file)
            }
        }
        val validFiles = ArrayList<File>()
        for (file in distinctFiles) {
            val extension = extractExtension(file.name)
            if (extension != "") {
                validFiles.add(file)
            }
        }
        return validFiles.size
    }

    /**
     * Queries the database on every call, so the result reflects the current table and not
     * mediaList.
     */
    private fun countTotalMedia(): Int {
        return AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).nomeMediaDao()
            .getAllMedia(UserDefaultManager.storeNumber).size
    }


    private fun sendStatus(statusMessage:String? , currentDownloads:Int?, totalDownloads:Int?, downloadingStatus:Int?) {
        EventBus.getInstance()?.post(DownloadProgressSummary(statusMessage, currentDownloads, totalDownloads, downloadingStatus))
    }

    /** Reads the stored media list again, so the counts and the next download see what the last sync saved. */
    fun prepare() {
        loadMediaList()
    }

    fun setFromSync(fromSync: Boolean) {
        this.fromSync = fromSync
    }

    fun setCompletedCount(napTime: Int) {
        this.completedCount = napTime
    }

    fun setFileCount(fileCount: Int) {
        this.fileCount = fileCount
    }

    fun setTotalMediaCount(totalMediaCount: Int?) {
        this.totalMediaCount = totalMediaCount
    }

    private val downloadListener: FetchListener = object : FetchListener {
            override fun onError(download: Download, error: Error, throwable: Throwable?) {
                // Lowering the expected count lets the batch finish even though this file never
                // completes.
                fileCount -= 1
                throwable?.printStackTrace()
                if (completedCount == fileCount) {
                    finishDownloads()
                }
            }

            override fun onProgress(download: Download, l: Long, l2: Long) {
                // For example, with 3 files already present and 10 in total, this reports 4 of 10.
                val message = context?.getString(R.string.media_downloading)
                // existingCount is refreshed in onStarted(), so this reports the next file number against
                // the last known total.
                sendStatus( statusMessage = message, currentDownloads = existingCount + 1, totalDownloads = lastTotal, downloadingStatus = 0 )
                EventBus.getInstance()?.post(FileDeletedEvent())
            }

            override fun onDownloadBlockUpdated(download: Download, downloadBlock: com.tonyodev.fetch2core.DownloadBlock, i: Int) {

            }

            // Recounting here means onProgress reports progress against files actually on disk.
            override fun onStarted(download: Download, list: List<com.tonyodev.fetch2core.DownloadBlock>, i: Int) {
                existingCount = countLocalFiles()
            }

            override fun onAdded(download: Download) {}
            override fun onCancelled(download: Download) {}
            override fun onDeleted(download: Download) {}
            override fun onPaused(download: Download) {}

            override fun onRemoved(download: Download) {}

            override fun onResumed(download: Download) {}

            override fun onQueued(download: Download, b: Boolean) {}

            // Files are saved under the bare media id (see startDownload). On completion the
            // extension taken from the media url is appended. If no row in mediaList matches the
            // id, the file keeps its bare name and countLocalFiles ignores it.
            override fun onCompleted(download: Download) {
                completedCount += 1
                EventBus.getInstance()?.post(FileDeletedEvent())
                releaseLocks()
                val f = File(download.file)
                val media = mediaList?.firstOrNull { it?.id == f.name }
                var extension = ""
                if (media != null) {
                    extension = "." + media.filePath?.let { extractUrlExtension(it) }
                }
                f.renameTo(File(download.file + extension))
                if (completedCount == fileCount) {
                    finishDownloads()
                }
            }
        }

    /**
     * Cancelling first detaches the listener, so no further events arrive. updateStatus runs
     * before pendingDownloads is cleared because its stopped branch reads that list.
     */
    fun finishDownloads() {
        cancelAllDownloads()
        updateStatus()
        pendingDownloads.clear()
        if (restartPending && !stopped) {
            clearRestartFlag()
            startDownload()
        }
    }

    fun clearRestartFlag() {
        restartPending = false
        deleteUnmatchedFiles()
    }

    /**
     * Stops everything, removes all Fetch records, clears the secondary media storage and clears
     * the stopped flag. It then posts status 2.
     */
    fun deleteAllMedia
            () {
        cancelAllDownloads()
        existingCount = 0
        stopped = false
        SubWayApplication.fetchGlobal?.deleteAll()
        pendingDownloads.clear()
        val appContext = SubWayApplication.getAppContext()
        FileStorage.clearSecondaryMedia(appContext)
        sendStatus(context?.getString(R.string.media_files_deleted), null, null, 2)
    }

    /**
     * Outside a sync, a local file count that differs from the stored total is reported as an
     * error. During a sync, the counts are reported as success. If stopped with no pending
     * requests, nothing is posted.
     */
    private fun updateStatus() {
        existingCount = countLocalFiles()
        if (!stopped) {
            if (!fromSync && (totalMediaCount == null || existingCount != totalMediaCount)) {
                sendStatus(context?.getString(R.string.error_downloading_media_oneLine), null, null, 2)
                return
            }
            sendStatus(context?.getString(R.string.files_downloaded), existingCount, countTotalMedia(), 1)
        } else if (stopped && pendingDownloads.size != 0) {
            sendStatus(context?.getString(R.string.download_stopped), existingCount, countTotalMedia(), 2)
        }
    }

    /**
     * The order matters: lock release, cleanup of stray files and a fresh media list all come
     * before the free-space check and the building of the queue.
     */
    fun startDownload() {
        releaseLocks()
        deleteUnmatchedFiles()
        loadMediaList()
        completedCount = 0
        stopped = false
        pendingDownloads.clear()
        val usePrimaryStorage = UserDefaultManager.mediaFilesLocation == 1
        // The threshold follows the storage selected by mediaFilesLocation.
        val threshold = if (usePrimaryStorage) UserDefaultManager.sdCardThreshold else UserDefaultManager.internalStorageThreshold
        try {
            context?.let {
                File(FileStorage.mediaDirPath(it, usePrimaryStorage)).mkdirs()
                if (FileStorage.isSpaceLow(it, usePrimaryStorage, threshold)) {
                    sendStatus(it.getString(R.string.not_enough_storage), null, null, 2)
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        context?.let {
            existingCount = 0
            val mediaDao = AppDatabase.getAppDatabase(it).nomeMediaDao()
            var allocatedBytes = 0L
            mediaList?.forEach { media ->
                val mediaLength = mediaDao.getMediaItemLength(media?.id)
                val existingFile = FileStorage.findMediaFile(it, media?.id ?: "", mediaLength)
                // A row is queued when it has no local file, or when the file's size differs from
                // the length stored in the row.
                if (existingFile == null || !existingFile.exists() || media?.length != existingFile.length()) {
                    // No extension is added here; onCompleted appends it after the download
                    // finishes.
                    val destinationPath = FileStorage.mediaDirPath(it, usePrimaryStorage) + "/" + media?.id
                    val request = media?.filePath?.let { filePath ->
                        Request(filePath, destinationPath)
                    }
                    request?.priority = Priority.HIGH
                    request?.networkType = NetworkType.ALL
                    request?.enqueueAction = EnqueueAction.REPLACE_EXISTING
                    request?.let { req -> pendingDownloads.add(req) }
                    // Only media that still has to be downloaded counts towards the required space
                    allocatedBytes += mediaLength ?: 0L
                }
            }
            // Only rows that still need downloading are summed. For example, 3 files of 100 MB
            // against 250 MB above the threshold gives 300 ≥ 250, so nothing is enqueued.
            if (allocatedBytes >= FileStorage.spaceAboveThreshold(it, usePrimaryStorage, threshold)) {
                sendStatus(it.getString(R.string.not_enough_storage), null, null, 2)
                pendingDownloads.clear()
                return
            }
        }
        fileCount = pendingDownloads.size
        existingCount = countLocalFiles()
        // Status 1 is posted only when nothing was queued and the disk count matches the table.
        if (fileCount == 0 && existingCount == countTotalMedia()) {
            sendStatus(context?.getString(R.string.all_media_downloaded), existingCount, existingCount, 1)
        } else {
            // For example, this gives the downloading text followed by "3 files", or by "1 file"
            // for a single file.
            val statusMessage = context?.getString(R.string.media_downloading) + fileCount + " " + (
                    if (fileCount == 1) context?.getString(R.string.file)
                    else context?.getString(R.string.files)
                    )
            sendStatus(statusMessage, null, null, 0)
            // If any request in the batch is rejected at enqueue time, the whole batch is
            // cancelled.
            SubWayApplication.fetchGlobal?.enqueue(pendingDownloads.toList()) { result ->
                if (result.any { it.second != Error.NONE }) {
                    cancelAllDownloads()
                    sendStatus(context?.getString(R.string.error_downloading_media_oneLine), null, null, 2)
                }
            }
            SubWayApplication.fetchGlobal?.addListener(downloadListener)
        }
    }


    fun getContext(): Context? {
        return context
    }

    fun getCompletedCount(): Int {
        return completedCount
    }

    fun getStatusCode(): Int? {
        // 0 while requests are pending, 1 when the last recorded existingCount equals the current
        // table size, and 2 otherwise.
        return if (hasPendingDownloads() == true) 0 else if (existingCount == countTotalMedia()) 1 else 2
    }

    fun getFileCount(): Int {
        return fileCount
    }

    val lastTotal: Int?
        get() = totalMediaCount

    fun hasPendingDownloads(): Boolean? {
        return pendingDownloads.size != 0
    }



    fun setStopped(stopped: Boolean) {
        this.stopped = stopped
    }

    private var unusedCounter = 0

    /**
     * Runs on a background thread. Files are keyed by their name before the first dot and looked
     * up in the table. A file is deleted when it has no matching row, has no extension, is empty,
     * or differs in size from its row. When two files share a key, only the last one listed is
     * checked.
     */
    fun deleteUnmatchedFiles() {
        Utilities.runInBackground(
            {
                val appContext = SubWayApplication.getAppContext()
                val mediaDao = AppDatabase.getAppDatabase(appContext).nomeMediaDao()
                AppLogger.logScreenEvent("Deleting media files that aren't in the DB", MediaDownloadManager::class.java.simpleName, "")
                context?.also { ctx ->
                    val mediaFiles = FileStorage.listMediaFiles(ctx)
                    val fileMap = mediaFiles.associateBy { it.name.substringBeforeFirstDot() }
                    // Each DAO query receives at most 100 ids.
                    fileMap.keys.toList().chunked(100) { batch ->
                        val mediaItems = mediaDao.getAllMediaIn(UserDefaultManager.storeNumber, batch.toList())
                        val mediaMap = mediaItems?.associateBy { it.id } ?: emptyMap()
                        batch.forEach { id ->
                            val file = fileMap[id]
                            val media = file?.name?.substringBeforeFirstDot()?.let { mediaMap[it] }
                            if (file == null || media == null || extractExtension(file.name) == "" || file.exists() && file.length() == 0L || media.length != file.length()) {
                                file?.delete()
                            }
                        }
                    }
                }
            },
            { success, _ ->
                if (success) {
                    // The stored total is refreshed only after a successful sweep, so lastTotal
                    // tracks the table.
                    setTotalMediaCount(countTotalMedia())
                }
            }
        )
    }

    /**
     * The flag is read in finishDownloads, which starts a new batch only if the manager is not
     * stopped.
     */
    fun requestRestart() {
        restartPending = true
    }

    fun setContext(context: Context?) {
        this.context = context
    }
}
