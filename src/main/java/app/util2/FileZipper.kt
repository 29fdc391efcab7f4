/*
 * Packs the given file paths into one zip archive, storing each one under its name after the last
 * slash. It is built with the input paths and the target path, and then zip is called. Every entry
 * is streamed through one shared 2048-byte buffer.
 */
package app.util2

import android.text.TextUtils
import com.bridabex.goops.subventory.services.LogHelper
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class FileZipper(
    private val files: Array<String>,
    private val zipFile: String
) {
    private var resultMessage: String? = null

    fun zip() {
        try {
            val buffer = ByteArray(BUFFER_SIZE)
            ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { out ->
                for (i in files.indices) {
                    val file = files[i]
                    // A file that fails to be read or written is skipped
                    try {
                        FileInputStream(file).use { fi ->
                            val origin = BufferedInputStream(fi, BUFFER_SIZE)
                            // Two paths with the same file name give the same entry name.
                            // putNextEntry then throws, the inner catch drops the exception, and
                            // the later file is left out.
                            val entry = ZipEntry(file.substring(file.lastIndexOf("/") + 1))
                            out.putNextEntry(entry)
                            var count: Int
                            while (origin.read(buffer, 0, BUFFER_SIZE).also { count = it } != -1) {
                                out.write(buffer, 0, count)
                            }
                            origin.close()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
            // Only failures of the archive itself reach this point, such as a target that cannot
            // be opened. The message lists every input path and the exception text.
            val message = String.format(
                "Zipping files : %s to %s. %s",
                TextUtils.join(",", files),
                zipFile,
                e.message
            )
            resultMessage = message
            LogHelper.log(message)
        }
    }

    companion object {
        private const val BUFFER_SIZE = 2048
    }
}
