package app.files

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Stores label design, font and image files. A relative name goes into the label directory, which
 * SubWayApplication sets at start to SubOpsDirectory under the base directory (the app's files
 * folder); an absolute path is used as given. The root directory is the shared storage folder
 * older versions kept these files in; ConfigFileStore moves them from there into the app.
 */
class LabelFileStore(private val context: Context) {

    val baseDirectory: String
        get() = context.filesDir.path

    fun getRootDirectory(): String = (context.getExternalFilesDir(null) ?: Environment.getExternalStorageDirectory()).path

    var directory: String
        get() = labelDirectory ?: baseDirectory
        set(value) {
            labelDirectory = value
        }

    fun getFile(path: String): File = File(path).let { if (it.isAbsolute) it else File(directory, path) }

    fun fileFor(path: String): File = getFile(path)

    fun write(fileName: String, content: String) {
        val file = getFile(fileName)
        file.parentFile?.mkdirs()
        file.writeText(content)
    }

    /** Writes the text in place of any earlier file; false when it could not be written. */
    fun createFile(path: String, content: String): Boolean {
        return try {
            write(path, content)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun readTextFile(path: String): String = getFile(path).readText()

    /** The file's text, or "" when there is no such file. */
    fun readContent(path: String): String = getFile(path).let { if (it.isFile) it.readText() else "" }

    fun fileExists(path: String): Boolean = getFile(path).exists()

    fun exists(path: String): Boolean = fileExists(path)

    /** Deletes a file, or a folder with everything in it; false when nothing was deleted. */
    fun deleteFile(path: String): Boolean = getFile(path).let { it.exists() && it.deleteRecursively() }

    fun delete(path: String): Boolean = deleteFile(path)

    fun createDirectory(path: String): Boolean = getFile(path).let { it.isDirectory || it.mkdirs() }

    /** Creates the folder; with parents false, only when the folder above it exists already. */
    fun createDirectories(path: String, parents: Boolean): Boolean {
        val dir = getFile(path)
        return dir.isDirectory || if (parents) dir.mkdirs() else dir.mkdir()
    }

    companion object {
        /** Shared by all instances, so the directory set at start holds for every writer. */
        private var labelDirectory: String? = null
    }
}
