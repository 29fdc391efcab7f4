/*
 * Abstracts file storage keyed by requests: it names, checks, reserves space for, creates, deletes
 * and opens writable sinks for files.
 */
package callbacks

import java.io.IOException

interface FileStorage {

  fun fileNameFor(request: LabelHelper.Request): String

  fun exists(file: String): Boolean
  @Throws(IOException::class)
  fun reserveSpace(file: String, contentLength: Long): Boolean

  @Throws(IOException::class)
  fun openWriter(request: LabelHelper.Request): StoredFileSink
  fun deleteFile(file: String): Boolean
  @Throws(IOException::class)
  fun createFile(file: String, increment: Boolean = false): String
}
