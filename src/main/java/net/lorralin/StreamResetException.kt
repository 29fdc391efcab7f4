package net.lorralin

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/** Thrown when the peer terminates a stream.  */
class StreamResetException(
    /** The reason as to why the remote peer terminated the stream.  */
    @JvmField val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
