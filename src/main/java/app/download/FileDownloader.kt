/*
 * Downloads one url into a directory through the shared backup Fetch instance and reports the
 * result once through the callback. start() builds the target path, records the request id,
 * enqueues the request and then registers the listener. The listener is attached to an instance
 * that other downloads also use, so each event is first checked against the stored id. A failure
 * that Fetch reports at enqueue time and one that arrives later through onError both end in the
 * same way: the listener is removed and the callback receives "error".
 */
package app.download

import android.content.Context
import com.bridabex.goops.subventory.SubWayApplication
import java.io.File
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request

/**
 * One instance tracks one request, because the listener compares events against the id stored by
 * the most recent start().
 */
class FileDownloader(private val context: Context, private val url: String?, private val fileName: String?, private val directory: String?, private val callback:((String?) -> Unit)?) {


    fun start() {
        val dir = File(directory)

        // mkdir creates only the last path segment, so the parent of directory must already exist.
        if(!dir.exists()) {
            dir.mkdir()
        }
        // The suffix is the extension of the last path segment of the url, or empty if it has none.
        // directory must end with a separator: "media/" + "logo" + ".png" gives "media/logo.png".
        val filePath = directory + fileName + url?.substringAfterLast('/')?.let { if (it.contains('.')) it.substring(it.lastIndexOf('.')) else "" }
        // With a null url no request is built, nothing is enqueued and the callback is never
        // called.
        val request = url?.let {
            Request(it, filePath)
        }
        request?.priority = Priority.HIGH
        request?.networkType = NetworkType.ALL
        // A request already queued for the same file is replaced instead of producing a second
        // download.
        request?.enqueueAction = EnqueueAction.REPLACE_EXISTING

        request?.let { req ->
            requestId = req.id
            SubWayApplication.fetchGlobalBackup.enqueue(req, { }, { error ->
                SubWayApplication.fetchGlobalBackup.removeListener(listener)
                callback?.let { it("error") }
            })
            SubWayApplication.fetchGlobalBackup.addListener(listener)
        }
    }

    private var requestId: Int? = null

    private val listener = object : FetchListener {
        override fun onError(download: Download, error: Error, throwable: Throwable?) {
            // Events for other downloads on the shared instance are ignored.
            if (download.id != requestId) return
            SubWayApplication.fetchGlobalBackup.removeListener(this)
            callback?.let { it("error") }
            throwable?.printStackTrace()
        }

        override fun onProgress(download: Download, l: Long, l2: Long) {}

        override fun onDownloadBlockUpdated(download: Download, downloadBlock: com.tonyodev.fetch2core.DownloadBlock, i: Int) {}

        override fun onStarted(download: Download, list: List<com.tonyodev.fetch2core.DownloadBlock>, i: Int) {}

        override fun onAdded(download: Download) {}

        override fun onCancelled(download: Download) {}

        override fun onDeleted(download: Download) {}

        override fun onPaused(download: Download) {}

        override fun onRemoved(download: Download) {}

        override fun onResumed(download: Download) {}

        override fun onQueued(download: Download, b: Boolean) {}

        // The callback gets null on success and "error" on failure. Both unregister the
        // listener.
        override fun onCompleted(download: Download) {
            if (download.id != requestId) return
            callback?.let { it(null) }
            SubWayApplication.fetchGlobalBackup.removeListener(this)
        }
    }

}
