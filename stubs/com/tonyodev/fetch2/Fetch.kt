// Stand-in for the Fetch2 download manager (com.tonyodev.fetch2), which the registry does not serve: a
// small working replacement with the members the app calls. Each Fetch downloads its queued requests
// over HTTP with OkHttp into the request's file, at most downloadConcurrentLimit at a time, and reports
// each step to its listeners on the main thread.
package com.tonyodev.fetch2

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tonyodev.fetch2core.DownloadBlock
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

enum class Priority { LOW, NORMAL, HIGH }

enum class NetworkType { GLOBAL_OFF, ALL, WIFI_ONLY, UNMETERED }

enum class EnqueueAction(val value: Int) { REPLACE_EXISTING(0), INCREMENT_FILE_NAME(1), DO_NOT_ENQUEUE_IF_EXISTING(2), UPDATE_ACCORDINGLY(3) }

enum class Status { NONE, QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, REMOVED, DELETED, ADDED }

enum class Error { UNKNOWN, NONE, FILE_NOT_CREATED, CONNECTION_TIMED_OUT, REQUEST_NOT_SUCCESSFUL, REQUEST_ALREADY_EXIST, FETCH_INSTANCE_IS_CLOSED }

fun interface Func<R> {
    fun call(result: R)
}

open class Request(val url: String, val file: String) {
    val id: Int = (url.hashCode() * 31) + file.hashCode()
    /**
     * FetchImpl never reads priority or networkType, so queued requests start in submission order
     * whatever the network. Fetch orders its queue by priority and holds a download until the
     * chosen network is available.
     */
    var priority: Priority = Priority.NORMAL
    var networkType: NetworkType = NetworkType.ALL
    var enqueueAction: EnqueueAction = EnqueueAction.UPDATE_ACCORDINGLY
}

interface Download {
    val id: Int
    val url: String
    val file: String
    val status: Status
    val error: Error
    val downloaded: Long
    val total: Long
    val request: Request
}

interface FetchListener {
    fun onAdded(download: Download)
    fun onQueued(download: Download, waitingOnNetwork: Boolean)
    fun onWaitingNetwork(download: Download) {}
    fun onCompleted(download: Download)
    fun onError(download: Download, error: Error, throwable: Throwable?)
    fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int)
    fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int)
    fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long)
    fun onPaused(download: Download)
    fun onResumed(download: Download)
    fun onCancelled(download: Download)
    fun onRemoved(download: Download)
    fun onDeleted(download: Download)
}

class FetchConfiguration private constructor(
    val appContext: Context,
    val namespace: String,
    val concurrentLimit: Int,
    val autoStart: Boolean,
    val loggingEnabled: Boolean
) {
    class Builder(context: Context) {
        private val appContext = context.applicationContext ?: context
        private var namespace = "LibGlobalFetchLib"
        private var concurrentLimit = 1
        private var autoStart = true
        private var loggingEnabled = false

        fun setNamespace(namespace: String?) = apply { this.namespace = namespace ?: this.namespace }
        fun setDownloadConcurrentLimit(limit: Int) = apply { concurrentLimit = if (limit < 1) 1 else limit }
        fun enableAutoStart(enabled: Boolean) = apply { autoStart = enabled }
        fun enableLogging(enabled: Boolean) = apply { loggingEnabled = enabled }
        fun build() = FetchConfiguration(appContext, namespace, concurrentLimit, autoStart, loggingEnabled)
    }
}

interface Fetch {
    val isClosed: Boolean
    fun enqueue(request: Request, func: Func<Request>? = null, func2: Func<Error>? = null): Fetch
    fun enqueue(requests: List<Request>, func: Func<List<Pair<Request, Error>>>? = null): Fetch
    fun addListener(listener: FetchListener): Fetch
    fun removeListener(listener: FetchListener): Fetch
    fun cancelAll(): Fetch
    fun deleteAll(): Fetch
    fun deleteWithStatus(status: Status): Fetch
    fun close()

    companion object Impl {
        fun getInstance(fetchConfiguration: FetchConfiguration): Fetch = FetchImpl(fetchConfiguration)
    }
}

private class DownloadInfo(override val request: Request) : Download {
    override val id get() = request.id
    override val url get() = request.url
    override val file get() = request.file
    @Volatile override var status = Status.NONE
    @Volatile override var error = Error.NONE
    @Volatile override var downloaded = 0L
    @Volatile override var total = -1L
    @Volatile var task: Future<*>? = null
}

private class Block(override val downloadId: Int, override val downloadedBytes: Long) : DownloadBlock {
    override val blockPosition = 0
}

private class FetchImpl(config: FetchConfiguration) : Fetch {
    private val executor: ExecutorService = Executors.newFixedThreadPool(config.concurrentLimit)
    private val client = okhttp3.OkHttpClient()
    private val main = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<FetchListener>()
    /**
     * Downloads live only in this in-memory map and are lost with the instance. Fetch keeps them
     * in a database that a later instance of the same namespace reads back.
     */
    private val downloads = ConcurrentHashMap<Int, DownloadInfo>()
    @Volatile override var isClosed = false

    private fun each(event: (FetchListener) -> Unit) = main.post { listeners.forEach(event) }

    private fun add(request: Request): Error {
        if (isClosed) return Error.FETCH_INSTANCE_IS_CLOSED
        val existing = downloads[request.id]
        if (existing != null) {
            // INCREMENT_FILE_NAME is handled like UPDATE_ACCORDINGLY here: the old entry is
            // cancelled and replaced, and the same file is written again. Fetch would save to a
            // new, numbered file name instead.
            if (request.enqueueAction == EnqueueAction.DO_NOT_ENQUEUE_IF_EXISTING) return Error.REQUEST_ALREADY_EXIST
            existing.task?.cancel(true)
            downloads.remove(request.id)
            if (request.enqueueAction == EnqueueAction.REPLACE_EXISTING) File(existing.file).delete()
        } else if (request.enqueueAction == EnqueueAction.REPLACE_EXISTING) {
            File(request.file).delete()
        }
        val info = DownloadInfo(request)
        downloads[request.id] = info
        info.status = Status.QUEUED
        each { it.onAdded(info); it.onQueued(info, false) }
        info.task = executor.submit { run(info) }
        return Error.NONE
    }

    private fun run(info: DownloadInfo) {
        if (info.status != Status.QUEUED) return
        info.status = Status.DOWNLOADING
        each { it.onStarted(info, listOf(Block(info.id, 0)), 1) }
        try {
            val call = client.newCall(okhttp3.Request.Builder().url(info.url).build())
            // Each run requests the whole file and writes it from byte zero, truncating anything
            // already on disk. Fetch resumes a partial file with a range request.
            call.execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) throw java.io.IOException("HTTP " + response.code)
                info.total = body.contentLength()
                val target = File(info.file)
                target.parentFile?.mkdirs()
                val start = System.currentTimeMillis()
                body.byteStream().use { input ->
                    target.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            if (Thread.currentThread().isInterrupted || info.status != Status.DOWNLOADING) return
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            info.downloaded += read
                            val elapsed = (System.currentTimeMillis() - start).coerceAtLeast(1)
                            val speed = info.downloaded * 1000 / elapsed
                            val eta = if (info.total > 0 && speed > 0) (info.total - info.downloaded) * 1000 / speed else -1
                            // Progress is posted after every read of up to 8192 bytes. Fetch
                            // throttles onProgress to its reporting interval, two seconds by
                            // default.
                            each { it.onProgress(info, eta, speed) }
                        }
                    }
                }
            }
            info.status = Status.COMPLETED
            each { it.onDownloadBlockUpdated(info, Block(info.id, info.downloaded), 1); it.onCompleted(info) }
        } catch (e: Exception) {
            if (info.status != Status.DOWNLOADING) return
            info.status = Status.FAILED
            info.error = if (e is java.io.IOException && e.message?.startsWith("HTTP") == true) Error.REQUEST_NOT_SUCCESSFUL
                else if (e is java.net.SocketTimeoutException) Error.CONNECTION_TIMED_OUT else Error.UNKNOWN
            each { it.onError(info, info.error, e) }
        }
    }

    override fun enqueue(request: Request, func: Func<Request>?, func2: Func<Error>?): Fetch {
        val error = add(request)
        main.post { if (error == Error.NONE) func?.call(request) else func2?.call(error) }
        return this
    }

    override fun enqueue(requests: List<Request>, func: Func<List<Pair<Request, Error>>>?): Fetch {
        val result = requests.map { it to add(it) }
        main.post { func?.call(result) }
        return this
    }

    override fun addListener(listener: FetchListener): Fetch = apply { if (!listeners.contains(listener)) listeners.add(listener) }

    override fun removeListener(listener: FetchListener): Fetch = apply { listeners.remove(listener) }

    override fun cancelAll(): Fetch = apply {
        downloads.values.filter { it.status == Status.QUEUED || it.status == Status.DOWNLOADING }.forEach { info ->
            info.status = Status.CANCELLED
            info.task?.cancel(true)
            each { it.onCancelled(info) }
        }
    }

    override fun deleteAll(): Fetch = apply { delete(downloads.values.toList()) }

    override fun deleteWithStatus(status: Status): Fetch = apply { delete(downloads.values.filter { it.status == status }) }

    private fun delete(list: List<DownloadInfo>) {
        list.forEach { info ->
            info.status = Status.DELETED
            info.task?.cancel(true)
            downloads.remove(info.id)
            File(info.file).delete()
            each { it.onDeleted(info) }
        }
    }

    override fun close() {
        isClosed = true
        executor.shutdownNow()
        listeners.clear()
    }
}
