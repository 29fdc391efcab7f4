/*
 * Abstract closeable byte sink; subclasses supply positioned writes and flushing, each declared to
 * throw IOException.
 */
package callbacks

import java.io.Closeable
import java.io.IOException

abstract class StoredFileSink : Closeable {
  @Throws(IOException::class)
  abstract fun setPosition(position: Long)
  @Throws(IOException::class)
  abstract fun flush()
  @Throws(IOException::class)
  abstract fun write(bytes: ByteArray, offset: Int, length: Int)
}
