/*
 * Downloads one media item through the shared Fetch instance `SubWayApplication.fetchGlobalAlt`
 * into the media directory. Construction makes the storage directories and loads the item's
 * `NomeMedia` row by `itemId`. `startDownload` checks free space against the configured threshold,
 * then builds and enqueues a request and registers the listener. On completion the listener
 * renames the file, records free space, unregisters itself and posts a `FileDeletedEvent`.
 * `currentDownload` is the shared state: it is non-null from enqueue until completion, error or
 * `cancelDownload` clears it, which is what `isDownloading` reports.
 */
package app.download

import android.content.Context
import app.media2.FileStorage
import app.preferences.AppPreferences
import app.printer3.FileDeletedEvent
import app.prepping.UserDefaultManager
import app.events.EventBus
import app.util2.Utilities
import app.util4.extractUrlExtension
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.subventory.SubWayApplication
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.DownloadBlock as DownloadBlock
import java.io.File

class MediaDownloader(private val context: Context?, private val url: String?, private val itemId: String?) {
    /**
     * Request in flight. The listener compares incoming download ids with this to ignore other
     * downloads on the shared Fetch instance.
     */
    private var currentDownload: Request? = null

    /**
     * Loaded once in `init`. It stays null when `itemId` is null or the lookup returns null, and
     * then the size check uses 0 and the completed file is not renamed.
     */
    var media: NomeMedia? = null
        private set

    init {
        if (context != null) {
            // A `mediaFilesLocation` of 1 selects SD card storage, the same test `startDownload`
            // uses.
            FileStorage.createDirectories(context, UserDefaultManager.mediaFilesLocation == 1)
        }

        if (itemId != null) {
            // This database read runs synchronously in the constructor, on whatever thread creates
            // the downloader.
            media = AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).nomeMediaDao().getMediaItem(itemId)
        }
    }

    private val downloadListener: FetchListener = object : FetchListener {
        // Path of the file being written, set on start and replaced by the renamed path on
        // completion.
        private var downloadFile: File? = null

        override fun onAdded(download: Download) {}
        override fun onPaused(download: Download) {}


        override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
            downloadFile = File(download.file)
        }

        override fun onError(download: Download, error: Error, throwable: Throwable?) {
            // Every listener on the shared instance hears about every download, so only errors for
            // this downloader's request are handled.
            if (download.id != currentDownload?.id) return
            throwable?.printStackTrace()
            // Unregistering and clearing `currentDownload` make `isDownloading` return false after
            // a failure.
            SubWayApplication.fetchGlobalAlt?.removeListener(this)
            currentDownload = null
        }

        override fun onCancelled(download: Download) { }

        override fun onDeleted(download: Download) {
        }

        override fun onQueued(download: Download, waitingNetwork: Boolean) {}

        override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, blockCount: Int) { }

        override fun onResumed(download: Download) { }

        override fun onCompleted(download: Download) {
            if (download.id != currentDownload?.id) return
            // Stored free space is refreshed because the finished file has just consumed storage.
            context?.let {
                AppPreferences.getInstance(context).setFreeSpace(Utilities.getFreeSpace())
            }
            val tempFile = File(download.file)

            // The file saved under the bare `itemId` gets "." plus whatever `extractUrlExtension`
            // returns for the media's `filePath` appended. It is renamed only when a media row was
            // loaded.
            media?.let {
                tempFile.renameTo(
                    File(
                        download.file + "." + it.filePath?.let { path -> extractUrlExtension(path) }
                    ).also { renamed -> downloadFile = renamed }
                )
            }

            SubWayApplication.fetchGlobalAlt?.removeListener(this)
            currentDownload = null
            EventBus.getInstance()?.post(FileDeletedEvent())
        }

        override fun onRemoved(download: Download) { }

        override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {}
    }

    /**
     * True between `startDownload` creating a request and completion, error or cancel clearing it.
     */
    fun isDownloading(): Boolean {
        return currentDownload != null
    }

    fun startDownload() {
        val downloadToSdCard: Boolean = UserDefaultManager.mediaFilesLocation == 1
        // The threshold is chosen to match the target storage, SD card or internal.
        val storageThreshold = if (downloadToSdCard) UserDefaultManager.sdCardThreshold else UserDefaultManager.internalStorageThreshold

        // Either space check can return early, leaving `currentDownload` null. For example, if
        // `spaceAboveThreshold` gives 500 MB and the media length is 600 MB, nothing is enqueued.
        // Any exception here also aborts the download. With a null context these checks and the
        // enqueue below are all skipped.
        try {
            if (context != null) {
                val saveFile = File(FileStorage.mediaDirPath(context, downloadToSdCard))
                val fileSize = (media?.length) ?: 0L
                saveFile.mkdirs()

                if (FileStorage.isSpaceLow(context, downloadToSdCard, storageThreshold)) {
                    return
                }

                if (fileSize >= FileStorage.spaceAboveThreshold(context, downloadToSdCard, storageThreshold)) {
                    return
                }
            }
        } catch (e: Exception) { e.printStackTrace(); return }

        context?.let {
            val tempFile = File(FileStorage.mediaDirPath(context, downloadToSdCard))
            if (!tempFile.exists()) {
                tempFile.mkdir()
            }

            // The download target is named after `itemId` with no extension; the extension is
            // added on completion.
            val filePath = FileStorage.mediaDirPath(context, downloadToSdCard) + "/" + itemId

            // With a null url no request is created, so nothing is enqueued and `isDownloading`
            // stays false.
            currentDownload = url?.let { u -> Request(u, filePath) }
            currentDownload?.priority = Priority.HIGH
            currentDownload?.networkType = NetworkType.ALL
            // `REPLACE_EXISTING` lets a repeated start for the same target replace the earlier
            // download rather than fail.
            currentDownload?.enqueueAction = EnqueueAction.REPLACE_EXISTING
            
            currentDownload?.let {
                // The enqueue success and error callbacks are empty; completion and failure are
                // handled by `downloadListener`, registered right after.
                SubWayApplication.fetchGlobalAlt?.enqueue(it,
                    { download: Request -> onDownloadProgress(download) },
                    { error: Error -> onDownloadError(error) }
                )
                SubWayApplication.fetchGlobalAlt?.addListener(downloadListener)
            }
        }
    }

    /**
     * Cancels every download on the shared instance, not only this one. It then deletes entries in
     * the listed statuses and unregisters the listener. `currentDownload` is cleared even when
     * Fetch is null or closed.
     */
    fun cancelDownload() {
        SubWayApplication.fetchGlobalAlt?.let { fetch ->
            if (!fetch.isClosed) {
                fetch.cancelAll()
                try {
                    SubWayApplication.fetchGlobalAlt?.deleteWithStatus(Status.CANCELLED)
                    SubWayApplication.fetchGlobalAlt?.deleteWithStatus(Status.PAUSED)
                    SubWayApplication.fetchGlobalAlt?.deleteWithStatus(Status.FAILED)
                    SubWayApplication.fetchGlobalAlt?.deleteWithStatus(Status.REMOVED)
                    SubWayApplication.fetchGlobalAlt?.deleteWithStatus(Status.DELETED)

                    SubWayApplication.fetchGlobalAlt?.removeListener(downloadListener)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        currentDownload = null
    }

    private fun onDownloadProgress(download: Request) {}

    private fun onDownloadError(error: Error) {}
}
