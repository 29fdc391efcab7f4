/*
 * Downloads menu item images through the shared Fetch queue so they are available offline, and
 * tidies the image folder first. start() removes extensionless files and images no longer
 * referenced by the database, then either stops the queue when space is low or collects image URLs
 * from the database, skips names already on disk and enqueues one request per remaining item. The
 * downloader registers itself as the queue listener; onCompleted and onError each count one
 * finished request, and once the count equals the pending list size the queue is cancelled,
 * cleared and the listener removed. Each completed file gets the URL's extension appended to its
 * name.
 */
package app.prepping

import android.content.Context
import app.download2.DownloadItem
import app.events.EventBus
import app.media2.FileStorage
import app.printer3.FileDeletedEvent
import app.util4.extractExtension
import app.util4.extractUrlExtension
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.DownloadBlock
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.result.ImageResult
import com.bridabex.goops.subventory.SubWayApplication
import java.io.File
import org.apache.commons.io.FilenameUtils

class OfflineImageDownloader(context: Context) : FetchListener {
    private val appContext = context
    /**
     * Items handed to the queue; it is the target count for finishing and the lookup for a
     * completed file's URL, and the contains check in start keeps equal items from being added
     * twice.
     */
    private val pendingDownloads = ArrayList<DownloadItem>()
    /**
     * Counts completed plus failed downloads; it is only incremented, compared with the pending
     * list size to decide when to stop.
     */
    private var processedCount = 0
    /**
     * True when mediaFilesLocation equals 1; passed to FileStorage to pick the image directory and
     * the space check.
     */
    private val compressImages = UserDefaultManager.mediaFilesLocation == 1
    /**
     * Free-space threshold for isSpaceLow: the SD card value when the flag above is true,
     * otherwise the internal storage value.
     */
    private val compressionQuality = if (compressImages) UserDefaultManager.sdCardThreshold else UserDefaultManager.internalStorageThreshold

    /**
     * Builds one Request per item, saving to the images directory under the extensionless urlName;
     * the extension is added later in onCompleted.
     */
    private fun buildRequests(listFiles: ArrayList<DownloadItem>): List<Request> {
        return listFiles.map { item ->
            Request(item.getUrl(), "${FileStorage.menuImagesDirPath(appContext, compressImages)}/${item.getUrlName()}").apply {
                priority = Priority.HIGH
                networkType= NetworkType.ALL
                // A request for a file path already in the queue replaces the existing download
                // rather than failing.
                enqueueAction = EnqueueAction.REPLACE_EXISTING
            }
        }
    }

    fun start() {
        // Both cleanups run before the space check, so space freed by deleting files is counted.
        deleteEmptyFiles()
        cleanupStaleImages()
        if (FileStorage.isSpaceLow(appContext, compressImages, compressionQuality)) {
            // Too little space: nothing is enqueued and any existing queue content is cleared.
            stopDownloads()
        } else {
            FileStorage.createDirectories(appContext, compressImages)
            // Registered before enqueueing so completion and error callbacks reach this object; a
            // null queue means no callbacks and no requests.
            SubWayApplication.fetchMenuImages?.addListener(this)
            val nomeItems = ArrayList<DownloadItem>()
            AppDatabase.getAppDatabase(appContext).apply {
                // Images with a null id or a null or empty URL are skipped; urlName is the base
                // name, e.g. ".../burger.png" gives "burger".
                nomeItemDao().getImages()?.forEach { image ->
                    image.id?.let { id ->
                        val imageUrl = image.imageUrl
                        if (!imageUrl.isNullOrEmpty()) {
                            nomeItems.add(DownloadItem(id = id, url = imageUrl, urlName = FilenameUtils.getBaseName(imageUrl)))
                        }
                    }
                }
            }
            nomeItems.forEach { imageItem ->
                if (FileStorage.findFileByName(appContext, imageItem.getUrlName())?.exists() == true) return@forEach
                if (!pendingDownloads.contains(imageItem)) {
                    pendingDownloads.add(imageItem)
                }
            }
            // Nothing left to fetch, so the queue is stopped at once.
            if (pendingDownloads.isEmpty()) {
                stopDownloads()
            } else {
                val requests = buildRequests(pendingDownloads)
                SubWayApplication.fetchMenuImages?.enqueue(requests.toMutableList()) { onQueueResult(this@OfflineImageDownloader, it) }
            }
        }
    }

    /**
     * Deletes every file in the images folder whose name has no extension.
     */
    private fun deleteEmptyFiles() {
        FileStorage.listMenuImages(appContext).forEach { file ->
            if (file.name.extractExtension().isEmpty()) {
                file.delete()
            }
        }
    }

    /**
     * First deletes files of removed items by base name, then deletes any file whose full name is
     * not among the current items' image names.
     */
    private fun cleanupStaleImages() {
        ArrayList<ImageResult>().run {
            addAll(AppDatabase.getAppDatabase(appContext).nomeItemDao().getRemovedItems() ?: ArrayList())
            forEach { removedItem ->
                FileStorage.findFileByName(appContext, FilenameUtils.getBaseName(removedItem.imageUrl))?.delete()
            }
        }
        // Names keep their extension, e.g. ".../a/burger.png" gives "burger.png"; if the DAO
        // returns null the list is empty and every file in the folder is deleted.
        val validImageNames = AppDatabase.getAppDatabase(appContext).nomeItemDao().getItemWithImages()?.map { it.item }?.map { FilenameUtils.getName(it?.imageUrl) } ?: ArrayList()
        FileStorage.listMenuImages(appContext).forEach {
            if (!validImageNames.contains(it.name)) { it.delete() }
        }
    }

    override fun onAdded(download: Download) {}

    override fun onCompleted(download: Download) {
        // Posted for each completed download.
        EventBus.getInstance()?.post(FileDeletedEvent())
        val downloadedFile = File(download.file)
        // Matched by the extensionless name the request was saved under.
        val item = pendingDownloads.firstOrNull { it.getUrlName() == downloadedFile.name }
        // Append the extension taken from the download URL to the saved file
        downloadedFile.renameTo(File("${download.file}.${item?.getUrl()?.extractUrlExtension()}"))
        // The queue is stopped once completed and failed downloads equal the pending count.
        processedCount += 1
        if (processedCount == pendingDownloads.size) {
            stopDownloads()
        }
    }

    /**
     * Acts only when the queue exists and is open; otherwise nothing happens. Any exception from
     * the queue is printed and swallowed.
     */
    private fun stopDownloads() {
        if (SubWayApplication.fetchMenuImages?.isClosed == false) {
            try {
                SubWayApplication.fetchMenuImages?.run {
                    cancelAll()
                    removeListener(this@OfflineImageDownloader)
                    deleteWithStatus(Status.CANCELLED)
                    deleteWithStatus(Status.PAUSED)
                    deleteWithStatus(Status.FAILED)
                    deleteWithStatus(Status.REMOVED)
                    deleteWithStatus(Status.DELETED)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCancelled(download: Download) {}
    override fun onDeleted(download: Download) {}
    override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {}
    /**
     * A failed download counts as processed too, so the queue still stops after the last request.
     */
    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        processedCount += 1
        if (processedCount == pendingDownloads.size) {
            stopDownloads()
        }
    }
    override fun onPaused(download: Download) {}
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {}
    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {}
    override fun onRemoved(download: Download) {}
    override fun onResumed(download: Download) {}
    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {}
    override fun onWaitingNetwork(download: Download) {}

    companion object {
        // Stops the queue as soon as any request could not be enqueued
        private fun onQueueResult(downloader: OfflineImageDownloader, result: List<Pair<Request, Error>>) {
            // Returns when every pair reports Error.NONE, which also holds for an empty result.
            if (result.none { it.second != Error.NONE }) return
            downloader.stopDownloads()
        }
    }
}
