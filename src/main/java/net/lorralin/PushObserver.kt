package net.lorralin

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Observes a remote server's attempt to push a stream to this client.
 *
 * Only [onData] declares [IOException], for failures while reading the pushed data.
 */
interface PushObserver {
    /**
     * Describes request headers from a peer that is pushing a stream to this client.
     *
     * @param streamId the pushed stream's ID.
     * @param requestHeaders the list of HTTP request headers of the pushed stream.
     */
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * Describes response headers from a peer that is pushing a stream to this client.
     *
     * @param streamId the pushed stream's ID.
     * @param responseHeaders the list of HTTP response headers of the pushed stream.
     * @param last true when there are no data frames; false otherwise.
     */
    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /**
     * Describes a chunk of response data pushed to this client.
     *
     * @param streamId the pushed stream's ID.
     * @param source a [BufferedSource] containing the data payload.
     * @param byteCount the size of the data payload.
     * @param last true when there are no data frames following this one, false otherwise.
     * @throws IOException if an I/O error occurred
     */
    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    /**
     * Indicates the reason why the pushed stream was cancelled.
     *
     * @param streamId the pushed stream's ID.
     * @param errorCode the reason why the stream was cancelled.
     */
    fun onReset(streamId: Int, errorCode: ErrorCode)

    /**
     * NONE is the observer to use when pushed streams should be read through and dropped.
     */
    companion object {
        // JvmField exposes NONE as a static field, so Java callers read PushObserver.NONE
        // directly.
        @JvmField
        val NONE: PushObserver = NoOpPushObserver()

        /** Accepts every pushed stream and discards its data. */
        private class NoOpPushObserver : PushObserver {
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onResponseHeaders(
                streamId: Int, responseHeaders: List<Header>,
                last: Boolean
            ): Boolean {
                return true
            }

            @Throws(IOException::class)
            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                // The payload is consumed even though it is discarded, so the source moves past
                // exactly byteCount bytes of this frame.
                source.skip(byteCount.toLong())
                return true
            }

            // Nothing is kept per stream, so a reset needs no cleanup.
            override fun onReset(streamId: Int, errorCode: ErrorCode) {}
        }
    }
}
