package files

import android.content.Context
import java.io.File

/**
 * Stores label design files. A relative name goes into the label directory, which
 * SubWayApplication sets at start to SubOpsDirectory under the base directory (the app's files
 * folder); an absolute path is written as given.
 */
class LabelFileStore(private val context: Context) {

    val baseDirectory: String
        get() = context.filesDir.path

    var directory: String
        get() = labelDirectory ?: baseDirectory
        set(value) {
            labelDirectory = value
        }

    fun write(fileName: String, content: String) {
        val file = File(fileName).let { if (it.isAbsolute) it else File(directory, fileName) }
        file.parentFile?.mkdirs()
        file.writeText(content)
    }

    companion object {
        /** Shared by all instances, so the directory set at start holds for every writer. */
        private var labelDirectory: String? = null
    }
}
