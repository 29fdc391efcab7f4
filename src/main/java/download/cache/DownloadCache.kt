/*
 * Keeps one DownloadEntry per download id for a namespace, so repeated requests share one object,
 * and refreshes it from a DownloadProvider. getOrCreate builds and fills an entry the first time
 * an id is asked for. attach then refreshes the entry with a Download, while updateDownload
 * refreshes only entries still cached. Every public method runs under the same lock.
 */
package download.cache

import callbacks.Reason
import download.entry.DownloadEntry
import download.model.Download
import download.model.DownloadInfo
import java.lang.ref.WeakReference

// Entries are held weakly; purgeCollected drops those already garbage collected.
class DownloadCache(private val namespace: String, private val downloadProvider: DownloadProvider) {
    private val lock = Any()
    private val cache = mutableMapOf<Int, WeakReference<DownloadEntry>>()

    fun purgeCollected() {
        synchronized(lock) {
            val iterator = cache.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.value.get() == null) {
                    iterator.remove()
                }
            }
        }
    }

    fun clear() {
        synchronized(lock) { cache.clear() }
    }

    /**
     * The early return leaves the inline synchronized block and releases the lock. A new entry is
     * filled before it is stored, and the map holds only a weak reference, so the entry stays
     * shared only while a caller keeps it.
     */
    fun getOrCreate(downloadId: Int, reason: Reason): DownloadEntry {
        return synchronized(lock) {
            val existingEntry = cache[downloadId]?.get()
            if (existingEntry != null) return existingEntry
            DownloadEntry(downloadId, namespace).also { entry ->
                entry.update(downloadProvider.getInfo(downloadId), null, reason)
                cache[downloadId] = WeakReference(entry)
            }
        }
    }

    /**
     * Calls getOrCreate while already holding the lock; JVM monitors are reentrant, so this does
     * not deadlock. A new entry is therefore updated twice, first without and then with the
     * Download.
     */
    fun attach(downloadId: Int, download: Download, reason: Reason): DownloadInfo {
        return synchronized(lock) {
            val entry = getOrCreate(downloadId, reason)
            entry.update(downloadProvider.getInfo(downloadId, download), download, reason)
            entry
        }
    }

    /**
     * Does nothing when the id was never cached or its entry has already been collected.
     */
    fun updateDownload(downloadId: Int, download: Download, reason: Reason) {
        synchronized(lock) {
            val entry = cache[downloadId]?.get()
            entry?.update(downloadProvider.getInfo(downloadId, download), download, reason)
        }
    }
}
