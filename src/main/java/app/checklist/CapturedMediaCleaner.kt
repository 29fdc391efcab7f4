/*
 * Deletes the ".CapturedMedia" folder and everything in it from the app's external files
 * directories. If a second volume is reported, that volume is cleared first, then the first
 * volume.
 */
package app.checklist

import android.content.Context
import androidx.core.content.ContextCompat
import java.io.File

object CapturedMediaCleaner {

    private fun getSecondaryStorageDir(context: Context): String {
        return ContextCompat.getExternalFilesDirs(context, null)[1].absolutePath
    }

    private fun getPrimaryStorageDir(context: Context): String {
        return ContextCompat.getExternalFilesDirs(context, null)[0].absolutePath
    }

    @JvmStatic
    fun hasSecondaryStorage(context: Context): Boolean {
        val dirs = ContextCompat.getExternalFilesDirs(context, null)
        // getExternalFilesDirs can report null for a volume that is unavailable, so the first two
        // entries must both exist and be non-null.
        return dirs.size > 1 && dirs[0] != null && dirs[1] != null
    }

    fun deleteCapturedMedia(context: Context) {
        var file: File

        // This guard keeps getSecondaryStorageDir from reading index 1 when no usable second
        // volume exists.
        if (hasSecondaryStorage(context)) {
            file = File(getSecondaryStorageDir(context) + File.separator + ".CapturedMedia")
            if (file.exists()) {
                file.deleteRecursively()
            }
        }

        file = File(getPrimaryStorageDir(context) + File.separator + ".CapturedMedia")
        if (file.exists()) {
            file.deleteRecursively()
        }
    }
}
