/*
 * Manages the app's folders for media, cached media, logs, crash logs, images, labels, fonts and
 * downloads on external storage. It works on two volumes: the primary and an optional secondary
 * external files directory, both from ContextCompat.getExternalFilesDirs. Path builders use the
 * secondary volume only when it exists and the caller asks for it, and fall back to the primary
 * otherwise. Listing, sizing and clearing helpers go over both volumes, and StatFs block counts
 * feed the low-space checks. All state lives on disk, and the migration routines move files into
 * folders that createDirectories builds first.
 */
package app.media2

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.os.StatFs
import androidx.core.content.ContextCompat
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.channels.FileChannel
import kotlin.math.ceil

/**
 * Holds no instance state; every function sits in the companion object, so callers reach them as
 * FileStorage.name(...) without creating an instance.
 */
class FileStorage {

    companion object {

        /**
         * Returns the first menu image whose name, as reduced by substringBeforeFirstDot, starts
         * with fileName, or null when none matches. The match is case-sensitive. Because
         * listMenuImages puts secondary-volume entries first, a secondary file wins over a primary
         * one with the same prefix. An empty fileName matches the first file listed.
         */
        fun findFileByName(context: Context, fileName: String): java.io.File? {
            return listMenuImages(context).firstOrNull { file: java.io.File ->
                val extractedOptionalValue: String = file.name.substringBeforeFirstDot()
                return@firstOrNull extractedOptionalValue.startsWith(fileName, ignoreCase = false)
            }
        }

        /**
         * Gathers the direct children of the .Media/.NomeMediaFiles folder on the secondary
         * volume, then on the primary one, so secondary entries come first in the result. A
         * missing folder or a null listing adds nothing, and the result may be empty.
         */
        fun listMediaFiles(context: Context): ArrayList<java.io.File> {
            val result: ArrayList<java.io.File> = ArrayList<java.io.File>()

            // The secondary path is only built after this check, because secondaryStoragePath
            // reads index 1 of the external dirs array without a guard.
            if (isSecondaryStorageAvailable(context)) {
                val secondaryDir: java.io.File =
                    java.io.File(secondaryStoragePath(context) + java.io.File.separator + ".Media" + java.io.File.separator + ".NomeMediaFiles")
                try {
                    if (secondaryDir.exists()) {
                        val files: Array<java.io.File>? = secondaryDir.listFiles()
                        if (files != null) {
                            result.addAll(files)
                        }
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
            }

            val primaryDir: java.io.File =
                java.io.File(primaryStoragePath(context) + java.io.File.separator + ".Media" + java.io.File.separator + ".NomeMediaFiles")
            if (primaryDir.exists()) {
                try {
                    val files: Array<java.io.File>? = primaryDir.listFiles()
                    if (files != null) {
                        result.addAll(files)
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
            }
            return result
        }


        /**
         * Reads the screen-size bucket from the configuration's screenLayout bits. It reports a
         * tablet for the LARGE and XLARGE buckets only, so SMALL, NORMAL and UNDEFINED give false.
         */
        fun isTablet(context: Context): Boolean {
            val isXLarge: Boolean =
                (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
            val isLarge: Boolean =
                (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
            return isXLarge || isLarge
        }

        /**
         * Sums File.length of the direct children in the secondary media folder, without
         * descending into subfolders. It returns 0 when the secondary volume is absent, the folder
         * is missing or the listing is null.
         */
        fun computeSecondaryMediaSize(context: Context): Long {
            var total: Long = 0;
            val available: Boolean = isSecondaryStorageAvailable(context)
            if (available) {
                val dir: java.io.File =
                    java.io.File(secondaryStoragePath(context) + java.io.File.separator + ".Media" + java.io.File.separator + ".NomeMediaFiles")
                if (dir.exists()) {
                    val files: Array<java.io.File>? = dir.listFiles()
                    if (files != null) {
                        for (file: java.io.File in files) {
                            total += file.length()
                        }
                    }
                }
            }
            return total
        }


        /**
         * Deletes every direct child of the media folder, first on the secondary volume when it is
         * present and then always on the primary one. The folders themselves are kept, unlike in
         * clearSecondaryMediaDir and clearPrimaryMediaDir. File.delete cannot remove a subfolder
         * that still has content.
         */
        fun clearSecondaryMedia(context: Context) {
            var available: Boolean = isSecondaryStorageAvailable(context)
            if (available) {
                val dir: java.io.File =
                    java.io.File(secondaryStoragePath(context) + java.io.File.separator + ".Media" + java.io.File.separator + ".NomeMediaFiles")
                if (dir.exists()) {
                    try {
                        val files: Array<java.io.File>? = dir.listFiles()
                        if (files != null) {
                            for (file: java.io.File in files) {
                                if (file.exists()) {
                                    file.delete()
                                }
                            }
                        }
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                    }
                }
            }
            val accessor: java.io.File =
                java.io.File(primaryStoragePath(context) + java.io.File.separator + ".Media" + java.io.File.separator + ".NomeMediaFiles")
            if (accessor.exists()) {
                try {
                    val files: Array<java.io.File>? = accessor.listFiles()
                    if (files != null) {
                        for (file: java.io.File in files) {
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
            }
        }


        /**
         * Free bytes on the secondary volume, measured at its files directory, or 0 when no
         * secondary volume exists. This 0 is why isSpaceLow and secondaryUsedSpace give fixed
         * results without a secondary volume.
         */
        private fun secondaryFreeSpace(context: Context): Long {
            var freeSpace: Long = 0L
            val available: Boolean = isSecondaryStorageAvailable(context)
            if (available) {
                val dir: java.io.File = java.io.File(secondaryStoragePath(context))
                freeSpace = availableSpace(dir)
            }
            return freeSpace
        }

        /**
         * Recursively removes the .Media/.CachedMedia folder on both volumes, including the folder
         * itself. The secondary one is removed only when that volume is present.
         */
        fun clearCachedMedia(context: Context) {
            val available: Boolean = isSecondaryStorageAvailable(context)
            if (available) {
                val secondaryDir: java.io.File =
                    java.io.File(secondaryStoragePath(context) + java.io.File.separator + ".Media" + java.io.File.separator + ".CachedMedia")
                if (secondaryDir.exists()) {
                    secondaryDir.deleteRecursively()
                }
            }

            val primaryDir: java.io.File =
                java.io.File(primaryStoragePath(context) + java.io.File.separator + ".Media" + java.io.File.separator + ".CachedMedia")
            if (primaryDir.exists()) {
                primaryDir.deleteRecursively()
            }
        }

        /**
         * Adds the byte sizes of the direct children in two folders: .Logs inside the secondary
         * files directory, and OPS/.Logs at the root of the same volume. It returns 0 without a
         * secondary volume.
         */
        fun secondaryLogsSize(context: Context): Long {
            var total: Long = 0L
            val available: Boolean = isSecondaryStorageAvailable(context)
            if (available) {
                val logsPath: String = secondaryStoragePath(context) + java.io.File.separator + ".Logs"
                val dir: java.io.File = java.io.File(logsPath)
                if (dir.exists()) {
                    val files: Array<java.io.File>? = dir.listFiles()
                    if (files != null) {
                        for (f: java.io.File in files) {
                            total += f.length()
                        }
                    }
                }
                val path: String = secondaryStoragePath(context)
                // The volume root is the path up to "Android/data/". For example,
                // "/storage/emulated/0/Android/data/pkg/files" gives "/storage/emulated/0/" and so
                // ".../OPS/.Logs". When the marker is absent, indexOf gives -1 and substring
                // throws. The catch then skips only this second folder.
                try {
                    val index: Int = path.indexOf("Android/data/")
                    val prefix: String = path.substring(0, index)
                    val suffix: String = "OPS" + java.io.File.separator + ".Logs"
                    val combined: String = prefix + suffix
                    val opsLogsDir: java.io.File = java.io.File(combined)
                    if (opsLogsDir.exists()) {
                        val files: Array<java.io.File>? = opsLogsDir.listFiles()
                        if (files != null) {
                            for (file: java.io.File in files) {
                                total += file.length()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }

            return total
        }

        /**
         * From Android P on, crash logs go to .Logs/.Crashes inside the chosen volume's files
         * directory. The secondary volume is used only if it exists and saveOnSdCard is set. Older
         * releases use buildCrashLogsPathLegacy, which points at OPS/.Logs/.Crashes at the volume
         * root instead.
         */
        fun crashLogsDirPath(context: Context, saveOnSdCard: Boolean): String {
            var setBelowThreshold: String
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (((isSecondaryStorageAvailable(context) && saveOnSdCard))) {
                    val secondaryPath: String = secondaryStoragePath(context)
                    setBelowThreshold = secondaryPath + java.io.File.separator + ".Logs" + java.io.File.separator + ".Crashes"
                } else {
                    val primaryPath: String = primaryStoragePath(context)
                    setBelowThreshold = primaryPath + java.io.File.separator + ".Logs" + java.io.File.separator + ".Crashes"
                }
            } else {
                setBelowThreshold = buildCrashLogsPathLegacy(context, saveOnSdCard)
            }
            return setBelowThreshold
        }

        /**
         * Builds images/.dow and adds labelSizeId as one more level when it is not empty. For
         * example, "50x30" gives ".../.Media/.images/.dow/50x30", while "" gives
         * ".../.Media/.images/.dow".
         */
        fun downloadsForLabelPath(context: Context, saveOnSdCard: Boolean, labelSizeId: String): String {
            val isSufficient: String = imagesDirPath(context, saveOnSdCard) + java.io.File.separator + ".dow"
            if (labelSizeId.length > 0) {
                return isSufficient + java.io.File.separator + labelSizeId
            }
            return isSufficient
        }

        /**
         * Path of .Media/.NomeMediaFiles on the secondary volume when it exists and saveOnSdCard
         * is true, else on the primary. A true flag without a secondary volume quietly gives the
         * primary path.
         */
        fun mediaDirPath(context: Context, saveOnSdCard: Boolean): String {
            if (((isSecondaryStorageAvailable(context) && saveOnSdCard))) {
                val secondaryPath: String = secondaryStoragePath(context)
                return secondaryPath + java.io.File.separator + ".Media" + java.io.File.separator + ".NomeMediaFiles"
            }

            val primaryPath: String = primaryStoragePath(context)
            return primaryPath + java.io.File.separator + ".Media" + java.io.File.separator + ".NomeMediaFiles"
        }

        /**
         * Same volume choice as mediaDirPath, for the .Labels/.NomeTempLabelFiles folder.
         */
        fun labelsDirPath(context: Context, saveOnSdCard: Boolean): String {
            if (((isSecondaryStorageAvailable(context) && saveOnSdCard))) {
                val secondaryPath: String = secondaryStoragePath(context)
                return secondaryPath + java.io.File.separator + ".Labels" + java.io.File.separator + ".NomeTempLabelFiles"
            }

            val primaryPath: String = primaryStoragePath(context)
            return primaryPath + java.io.File.separator + ".Labels" + java.io.File.separator + ".NomeTempLabelFiles"
        }

        /**
         * The app's private files folder, where printer resources and label designs are written.
         */
        fun getFilesPath(context: Context): String = context.filesDir.absolutePath

        /**
         * Takes no saveOnSdCard flag: OPS/Downloads goes on the secondary files directory whenever
         * that volume is present, whatever the caller's storage choice.
         */
        fun downloadsDirPath(context: Context): String {
            if (isSecondaryStorageAvailable(context)) {
                val secondaryPath: String = secondaryStoragePath(context)
                return secondaryPath + java.io.File.separator + "OPS" + java.io.File.separator + "Downloads"
            }

            val primaryPath: String = primaryStoragePath(context)
            return primaryPath + java.io.File.separator + "OPS" + java.io.File.separator + "Downloads"
        }

        /**
         * Moves each entry of filesDir/Cache/Logs into the current logs folder, then deletes the
         * cache folder recursively. The cache folder is deleted even when the space check fails
         * and nothing was moved. availableSpace runs StatFs on the target path, so that path
         * should already exist.
         */
        fun migrateCacheLogs(context: Context, saveOnSdCard: Boolean) {
            val cachePath: String = context.filesDir?.path + java.io.File.separator + "Cache/Logs"
            val cacheDir: java.io.File = java.io.File(cachePath)
            val dir: java.io.File = java.io.File(logsDirPath(context, saveOnSdCard))

            if (cacheDir.exists()) {
                // Compares the length File reports for the cache directory entry with the free
                // bytes at the destination. Only when it is smaller are the files moved one by
                // one.
                if (cacheDir.length() < availableSpace(dir)) {
                    val files: Array<java.io.File>? = cacheDir.listFiles()
                    if (files != null) {
                        for (file: java.io.File in files) {
                            if (file.exists()) {
                                // moveFile copies and then deletes each source, and calls
                                // createDirectories for the chosen volume every time.
                                moveFile(context, file, dir, saveOnSdCard)
                            }
                        }
                    }
                }
                cacheDir.deleteRecursively()
            }
        }

        /**
         * Same sum as secondaryLogsSize, for the primary volume: direct children of its .Logs
         * folder plus OPS/.Logs at the primary volume root. A path without "Android/data/" skips
         * the second folder through the catch.
         */
        fun primaryLogsSize(context: Context): Long {
            var total: Long = 0L
            val primaryPath: String = primaryStoragePath(context)
            val logsPath: String = primaryPath + java.io.File.separator + ".Logs"
            val dir: java.io.File = java.io.File(logsPath)
            if (dir.exists()) {
                try {
                    val files: Array<java.io.File>? = dir.listFiles()
                    if (files != null) {
                        for (file: java.io.File in files) {
                            total += file.length()
                        }
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
            }
            val path: String = primaryStoragePath(context)
            try {
                val index: Int = path.indexOf("Android/data/")
                val prefix: String = path.substring(0, index)
                val suffix: String = "OPS" + java.io.File.separator + ".Logs"
                val combined: String = prefix + suffix
                val other: java.io.File = java.io.File(combined)
                if (other.exists()) {
                    try {
                        val files: Array<java.io.File>? = other.listFiles()
                        if (files != null) {
                            for (file: java.io.File in files) {
                                total += file.length()
                            }
                        }
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                // ignore
            }
            return total
        }

        /**
         * Free bytes usable by the app, as block size times available blocks. For example,
         * 4096-byte blocks with 250000 available give 1024000000 bytes.
         */
        private fun availableSpace(dir: java.io.File): Long {
            val stat: StatFs = StatFs(dir.absolutePath)
            val blockSize: Long = stat.blockSizeLong
            return blockSize * stat.availableBlocksLong
        }

        /**
         * Lists the direct children of .data/.menu/.images, secondary volume first when present,
         * then primary. findFileByName depends on this order.
         */
        fun listMenuImages(context: Context): ArrayList<java.io.File> {
            val list: ArrayList<java.io.File> = ArrayList<java.io.File>()
            if (((isSecondaryStorageAvailable(context)))) {
                val secondaryPath: String = secondaryStoragePath(context)
                val secondaryDir: java.io.File =
                    java.io.File(secondaryPath + java.io.File.separator + ".data" + java.io.File.separator + ".menu" + java.io.File.separator + ".images")
                if (secondaryDir.exists()) {
                    try {
                        val files: Array<java.io.File>? = secondaryDir.listFiles()
                        if (files != null) {
                            list.addAll(files)
                        }
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                    }
                }
            }
            val primaryPath: String = primaryStoragePath(context)
            val dir: java.io.File = java.io.File(primaryPath + java.io.File.separator + ".data" + java.io.File.separator + ".menu" + java.io.File.separator + ".images")
            if (dir.exists()) {
                try {
                    val files: Array<java.io.File>? = dir.listFiles()
                    if (files != null) {
                        list.addAll(files)
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
            }
            return list
        }

        /**
         * Writes bitmap as PNG into the how-to folder only when no file of that name exists there
         * and bitmap is not null. An existing file is never overwritten, so a changed image under
         * the same name is not saved.
         */
        fun saveHowtoImage(context: Context, fileName: String, bitmap: Bitmap?, saveOnSdCard: Boolean) {
            val filename: java.io.File =
                java.io.File(howtosDirPath(context, saveOnSdCard) + java.io.File.separator + fileName)
            if (!filename.exists() && bitmap != null) {
                saveBitmapAsPng(bitmap, java.io.File(howtosDirPath(context, saveOnSdCard)), fileName)
            }
        }

        /**
         * Always lists the primary volume's how-to folder, because howtosDirPath is called with
         * false.
         */
        fun listHowtos(context: Context): ArrayList<java.io.File> {
            val howtosPath: String = howtosDirPath(context, false)
            return listFilesInDirectory(howtosPath)
        }

        /**
         * Moves every entry of filesDir/.NomeMediaFiles into the media folder of the chosen volume
         * when the space check passes. It then deletes that source folder and the CachedMedia path
         * in every case where the source folder existed. Nothing happens when the source folder is
         * missing.
         */
        fun migrateMediaFiles(context: Context, saveOnSdCard: Boolean) {
            val filesPath: String? = context.filesDir?.path
            val mediaPath: String =
                filesPath + java.io.File.separator + ".NomeMediaFiles"
            val cachedMediaPath: String = Environment.DIRECTORY_DOWNLOADS + java.io.File.separator + "CachedMedia"
            val mediaDir: java.io.File = java.io.File(mediaPath)
            if (mediaDir.exists()) {
                val dir: java.io.File = java.io.File(mediaDirPath(context, saveOnSdCard))
                if (mediaDir.length() < availableSpace(dir)) {
                    val files: Array<java.io.File>? = mediaDir.listFiles()
                    if (files != null) {
                        for (file: java.io.File in files) {
                            if (file.exists()) {
                                moveFile(context, file, dir, saveOnSdCard)
                            }
                        }
                    }
                }
                mediaDir.deleteRecursively()
                java.io.File(cachedMediaPath).deleteRecursively()
            }
        }


        /**
         * Maps a logo name to the asset path logos/logo_<name>.png; for example "x" gives
         * "logos/logo_x.png". A null name passes null on, and decodeAssetBitmap returns null for
         * it.
         */
        fun loadLogo(context: Context?, fileName: String?): Bitmap? {
            return decodeAssetBitmap(context, if (fileName != null) "logos/logo_" + fileName + ".png" else null)
        }

        /**
         * True when free space is at or below the given fraction of the total. For example, total
         * 100 GB and threshold 0.1 give low for 10 GB free or less. The product is computed as
         * Float.
         */
        private fun boolBelow(total: Long, freeSpace: Long, threshold: Float): Boolean {
            return freeSpace <= total * threshold
        }

        /**
         * Uses the total and free space of the volume chosen by saveOnSdCard. With saveOnSdCard
         * true but no secondary volume, both values are 0, so 0 <= 0 and the result is always
         * true.
         */
        fun isSpaceLow(context: Context, saveOnSdCard: Boolean, diskThreshold: Float): Boolean {
            val needFree: Long = if (saveOnSdCard) {
                secondaryTotalSpace(context)
            } else {
                primaryTotalSpace(context)
            }
            val havefrSpace: Long = if (saveOnSdCard) {
                secondaryFreeSpace(context)
            } else {
                primaryFreeSpace(context)
            }
            return boolBelow(needFree, havefrSpace, diskThreshold)
        }

        /**
         * Bytes in use on the secondary volume, as total minus free. Both are 0 without a
         * secondary volume, so the result is 0.
         */
        fun secondaryUsedSpace(context: Context): Long {
            val total: Long = secondaryTotalSpace(context)
            val free: Long = secondaryFreeSpace(context)
            return total - free
        }


        /**
         * Trims three log folders: filesDir/Cache/Logs, OPS/.Logs at the root of the shared
         * external storage, and the primary volume's .Logs. With clearAll each folder is deleted
         * recursively, itself included. Otherwise only the maxFiles most recently modified entries
         * are kept.
         */
        fun trimLogs(context: Context, maxFiles: Int, clearAll: Boolean) {
            val cachePath: String = context.filesDir?.path + java.io.File.separator + "Cache/Logs"
            val cacheDir: java.io.File = java.io.File(cachePath)
            if (cacheDir.exists() && cacheDir.isDirectory) {
                if (clearAll) cacheDir.deleteRecursively() else pruneOldFiles(cacheDir, maxFiles)
            }

            val opsLogsPath: String = Environment.getExternalStorageDirectory().absolutePath + java.io.File.separator + "OPS" + java.io.File.separator + ".Logs"
            val dir: java.io.File = java.io.File(opsLogsPath)
            if (dir.exists() && dir.isDirectory) {
                if (clearAll) dir.deleteRecursively() else pruneOldFiles(dir, maxFiles)
            }

            val primaryLogsDir: java.io.File = java.io.File(primaryStoragePath(context) + java.io.File.separator + ".Logs")
            if (primaryLogsDir.exists() && primaryLogsDir.isDirectory) {
                if (clearAll) primaryLogsDir.deleteRecursively() else pruneOldFiles(primaryLogsDir, maxFiles)
            }
        }

        /**
         * Total bytes of the secondary volume, or 0 without one. Callers that divide by this
         * value, like freeSpacePercent, see 0 when saveOnSdCard is set but no card is present.
         */
        fun secondaryTotalSpace(context: Context): Long {
            val available: Boolean = isSecondaryStorageAvailable(context)
            return if (available) totalSpace(java.io.File(secondaryStoragePath(context))) else 0
        }

        /**
         * Opens fileName from the app's assets and decodes it. It returns null for a null or empty
         * name, and for any exception such as a missing asset. With a null context there is no
         * asset manager, and the stream handed to decodeStream is null.
         */
        fun decodeAssetBitmap(context: Context?, fileName: String?): Bitmap? {
            try {
                if (fileName == null || fileName.isEmpty()) return null
                val assets: AssetManager? = context?.assets
                val stream: InputStream? = assets?.open(fileName)
                return BitmapFactory.decodeStream(stream)
            } catch (e: Exception) {
                return null
            }
        }

        /**
         * Collects the direct children of each existing folder from logDirectories, in that order,
         * so secondary-volume logs come before primary ones. Folders that are missing or are not
         * directories are skipped.
         */
        fun listLogFiles(context: Context): ArrayList<java.io.File> {
            val result: ArrayList<java.io.File> = ArrayList<java.io.File>()
            val directories: ArrayList<String> = logDirectories(context)
            for (path: String in directories) {
                val dir: java.io.File = java.io.File(path)
                if (dir.exists() && dir.isDirectory()) {
                    val files: Array<java.io.File>? = dir.listFiles()
                    if (files != null) {
                        result.addAll(files)
                    }
                }
            }
            return result
        }

        /**
         * Deletes the banner folder for both flags. Without a secondary volume both calls resolve
         * to the primary path, and the second exists() check is then false because the folder was
         * already removed.
         */
        fun clearBannerCache(context: Context) {
            val primaryDir: java.io.File = java.io.File(bannerDirPath(context, false))
            if (primaryDir.exists()) {
                primaryDir.deleteRecursively()
            }
            val secondaryDir: java.io.File = java.io.File(bannerDirPath(context, true))
            if (secondaryDir.exists()) {
                secondaryDir.deleteRecursively()
            }
        }

        /**
         * Same two-pass removal as clearBannerCache, for the .logo folder under images.
         */
        fun clearLogoCache(context: Context) {
            val primaryDir: java.io.File = java.io.File(logoDirPath(context, false))
            if (primaryDir.exists()) {
                primaryDir.deleteRecursively()
            }
            val secondaryDir: java.io.File = java.io.File(logoDirPath(context, true))
            if (secondaryDir.exists()) {
                secondaryDir.deleteRecursively()
            }
        }

        /**
         * Path of .CapturedMedia directly inside the files directory of the chosen volume. The
         * secondary volume is used only when present and requested.
         */
        fun capturedMediaDirPath(context: Context, saveOnSdCard: Boolean): String {
            if (((isSecondaryStorageAvailable(context) && saveOnSdCard))) {
                val secondaryPath: String = secondaryStoragePath(context)
                return secondaryPath + java.io.File.separator + ".CapturedMedia"
            }

            val primaryPath: String = primaryStoragePath(context)
            return primaryPath + java.io.File.separator + ".CapturedMedia"
        }

        /**
         * Path of .data/.menu/.images on the chosen volume. This is the same folder listMenuImages
         * reads on both volumes.
         */
        fun menuImagesDirPath(context: Context, saveOnSdCard: Boolean): String {
            if (((isSecondaryStorageAvailable(context) && saveOnSdCard))) {
                val secondaryPath: String = secondaryStoragePath(context)
                return secondaryPath + java.io.File.separator + ".data" + java.io.File.separator + ".menu" + java.io.File.separator + ".images"
            }

            val primaryPath: String = primaryStoragePath(context)
            return primaryPath + java.io.File.separator + ".data" + java.io.File.separator + ".menu" + java.io.File.separator + ".images"
        }

        /**
         * Returns two paths per volume, secondary first: the .Logs folder in the files directory
         * and OPS/.Logs at the volume root. That gives four paths with a secondary volume and two
         * without. The paths are not checked for existence here.
         */
        fun logDirectories(context: Context): ArrayList<String> {
            val paths: ArrayList<String> = ArrayList<String>()
            if (((isSecondaryStorageAvailable(context)))) {
                val secondaryPath: String = secondaryStoragePath(context)
                paths.add(secondaryPath + java.io.File.separator + ".Logs")
                paths.add(opsLogsDirFromPath(secondaryStoragePath(context)))
            }
            val primaryPath: String = primaryStoragePath(context)
            paths.add(primaryPath + java.io.File.separator + ".Logs")
            paths.add(opsLogsDirFromPath(primaryStoragePath(context)))
            return paths
        }

        /**
         * How-to images live in .howtos under the images folder of the chosen volume.
         */
        fun howtosDirPath(context: Context, saveOnSdCard: Boolean): String {
            return imagesDirPath(context, saveOnSdCard) + java.io.File.separator + ".howtos"
        }

        fun bannerDirPath(context: Context, saveOnSdCard: Boolean): String {
            return imagesDirPath(context, saveOnSdCard) + java.io.File.separator + ".banner"
        }

        /**
         * Base folder .Media/.images used by the banner, logo, how-to and .dow label-download
         * paths. The volume rule matches mediaDirPath.
         */
        fun imagesDirPath(context: Context, saveOnSdCard: Boolean): String {
            if (((isSecondaryStorageAvailable(context) && saveOnSdCard))) {
                val secondaryPath: String = secondaryStoragePath(context)
                return secondaryPath + java.io.File.separator + ".Media" + java.io.File.separator + ".images"
            }

            val primaryPath: String = primaryStoragePath(context)
            return primaryPath + java.io.File.separator + ".Media" + java.io.File.separator + ".images"
        }

        /**
         * Percentage of the volume not taken by other content, minus a margin of 5. For example,
         * total 100 GB and spare 30 GB give ceil(30.0) = 30, so 100 - 30 - 5 = 65. The result is
         * negative when spare exceeds 95% of the total.
         */
        fun freeSpacePercent(context: Context, saveOnSdCard: Boolean): Int {
            val scaleCalc: Int =
                if (saveOnSdCard) {
                    // With no secondary volume both values are 0, so 0.0/0.0 is NaN. ceil keeps
                    // NaN, and Kotlin's toInt turns NaN into 0, so the method returns 95.
                    ceil((spareSpace(context, saveOnSdCard).toDouble() / secondaryTotalSpace(context).toDouble()) * 100.0).toInt()
                } else {
                    ceil((spareSpace(context, saveOnSdCard).toDouble() / primaryTotalSpace(context).toDouble()) * 100.0).toInt()
                }
            return 100 - scaleCalc - 5
        }

        /**
         * Starts from .Logs/.Crashes inside the files directory, but opsLogsDirFromPath cuts
         * everything from "Android/data/" on. That leaves OPS/.Logs at the volume root, which is
         * what mkdirs creates. When that folder is writable it returns it plus /.Crashes.
         * Otherwise it returns OPS/.Logs/.Crashes on the shared external storage root.
         */
        private fun buildCrashLogsPathLegacy(context: Context, saveOnSdCard: Boolean): String {
            var path: String
            if (((isSecondaryStorageAvailable(context) && saveOnSdCard))) {
                val secondaryPath: String = secondaryStoragePath(context)
                path = secondaryPath + java.io.File.separator + ".Logs" + java.io.File.separator + ".Crashes"
            } else {
                val primaryPath: String = primaryStoragePath(context)
                path = primaryPath + java.io.File.separator + ".Logs" + java.io.File.separator + ".Crashes"
            }
            val crashesDir: java.io.File = java.io.File(opsLogsDirFromPath(path))
            crashesDir.mkdirs()
            val output: String =
                if (crashesDir.canWrite()) {
                    crashesDir.absolutePath + java.io.File.separator + ".Crashes"
                } else {
                    val externalPath: String = Environment.getExternalStorageDirectory().absolutePath
                    externalPath + java.io.File.separator + "OPS" + java.io.File.separator + ".Logs" + java.io.File.separator + ".Crashes"
                }
            return output
        }

        /**
         * Absolute path of the first external files directory. Any exception while reading it,
         * such as an empty array, gives "". Paths built on "" then begin with the separator, so
         * they start at the filesystem root.
         */
        private fun primaryStoragePath(context: Context): String {
            val externalFilesDirs: Array<java.io.File> = ContextCompat.getExternalFilesDirs(context, null)
            val absolutePath: String = try {
                externalFilesDirs[0].absolutePath
            } catch (e: Exception) {
                ""
            }
            return absolutePath
        }

        /**
         * Same two-pass removal as clearBannerCache, for the .howtos folder.
         */
        fun clearHowtosCache(context: Context) {
            val primaryDir: java.io.File = java.io.File(howtosDirPath(context, false))
            if (primaryDir.exists()) {
                primaryDir.deleteRecursively()
            }
            val secondaryDir: java.io.File = java.io.File(howtosDirPath(context, true))
            if (secondaryDir.exists()) {
                secondaryDir.deleteRecursively()
            }
        }

        /**
         * Free bytes on the primary volume, computed like availableSpace. An empty
         * primaryStoragePath makes StatFs look at the current directory path "".
         */
        private fun primaryFreeSpace(context: Context): Long {
            val primaryPath: String = primaryStoragePath(context)
            val dir: java.io.File = java.io.File(primaryPath)
            val stat: StatFs = StatFs(dir.absolutePath)
            val blockSize: Long = stat.blockSizeLong
            return blockSize * stat.availableBlocksLong
        }


        /**
         * Path of Fonts/NomeTempFontFiles, the only folders here without a leading dot. The volume
         * rule is the same as mediaDirPath.
         */
        fun fontsDirPath(context: Context, saveOnSdCard: Boolean): String {
            if (((isSecondaryStorageAvailable(context) && saveOnSdCard))) {
                val secondaryPath: String = secondaryStoragePath(context)
                return secondaryPath + java.io.File.separator + "Fonts" + java.io.File.separator + "NomeTempFontFiles"
            }

            val primaryPath: String = primaryStoragePath(context)
            return primaryPath + java.io.File.separator + "Fonts" + java.io.File.separator + "NomeTempFontFiles"
        }


        /**
         * Returns the first media file, secondary volume first, whose reduced name starts with
         * fileName and whose size equals fileLength exactly. A null fileLength never matches, so
         * the result is then null. A name match with a different size keeps the search going.
         */
        fun findMediaFile(context: Context, fileName: String, fileLength: Long?): java.io.File? {
            var result: java.io.File? = null
            val files: ArrayList<java.io.File> = listMediaFiles(context)
            for (file: java.io.File in files) {
                val extractedOptionalValue: String = file.name.substringBeforeFirstDot()
                if (extractedOptionalValue.startsWith(fileName, ignoreCase = false)) {
                    val length: Long = file.length()
                    if (fileLength != null && length == fileLength) {
                        return file
                    }
                }
            }
            return result
        }

        /**
         * Legacy logs location before Android P. It maps the chosen volume's .Logs path to
         * OPS/.Logs at that volume's root and creates it. When that folder is not writable, it
         * uses OPS/.Logs on the shared external storage root.
         */
        private fun buildLogsPathLegacy(context: Context, saveOnSdCard: Boolean): String {
            var path: String
            if (((isSecondaryStorageAvailable(context) && saveOnSdCard))) {
                val secondaryPath: String = secondaryStoragePath(context)
                path = secondaryPath + java.io.File.separator + ".Logs"
            } else {
                val primaryPath: String = primaryStoragePath(context)
                path = primaryPath + java.io.File.separator + ".Logs"
            }
            val logsDir: java.io.File = java.io.File(opsLogsDirFromPath(path))
            logsDir.mkdirs()
            val absolutePath: String
            if (logsDir.canWrite()) {
                absolutePath = logsDir.absolutePath
            } else {
                val externalPath: String = Environment.getExternalStorageDirectory().absolutePath
                absolutePath = externalPath + java.io.File.separator + "OPS" + java.io.File.separator + ".Logs"
            }
            return absolutePath
        }

        /**
         * Root of the secondary volume, including the trailing separator before "Android/data/".
         * For example, "/storage/AB12-CD34/Android/data/pkg/files" gives "/storage/AB12-CD34/".
         * Without the marker, substring throws and the whole path comes back. secondaryStoragePath
         * is called outside the try, so a missing secondary volume still throws.
         */
        fun secondaryRootPath(context: Context): String {
            val secondaryPath: String = secondaryStoragePath(context)
            return try {
                val index: Int = secondaryPath.indexOf("Android/data/")
                secondaryPath.substring(0, index)
            } catch (e: Exception) {
                secondaryPath
            }
        }

        /**
         * Reads index 1 with no guard. It throws when the array has fewer than two entries or that
         * entry is null, so callers should first check isSecondaryStorageAvailable.
         */
        private fun secondaryStoragePath(context: Context): String {
            val externalFilesDirs: Array<java.io.File> = ContextCompat.getExternalFilesDirs(context, null)
            return externalFilesDirs[1].absolutePath
        }

        /**
         * Accepts diskThreshold only when it does not exceed the free share from freeSpacePercent,
         * as a fraction; otherwise it returns 0.1. For example, 65% gives 0.65, so 0.2 is kept and
         * 0.8 becomes 0.1.
         */
        fun validThreshold(context: Context, diskThreshold: Float, saveOnSdCard: Boolean): Float {
            var threshold: Float = 0.1f
            val freeSpacePercent: Int =
                if (saveOnSdCard) {
                    freeSpacePercent(context, true)
                } else {
                    freeSpacePercent(context, false)
                }
            val f: Float = (freeSpacePercent).toFloat()
            if (diskThreshold <= f / 100f) {
                threshold = diskThreshold
            }
            return threshold
        }

        fun logoDirPath(context: Context, saveOnSdCard: Boolean): String {
            return imagesDirPath(context, saveOnSdCard) + java.io.File.separator + ".logo"
        }

        /**
         * True only when getExternalFilesDirs reports at least two entries and the first two are
         * both non-null. A null entry stands for a volume that is not usable at the moment.
         */
        @JvmStatic
        fun isSecondaryStorageAvailable(context: Context): Boolean {
            val externalFilesDirs: Array<out java.io.File?> = ContextCompat.getExternalFilesDirs(context, null)
            return externalFilesDirs.size > 1 && externalFilesDirs[0] != null && externalFilesDirs[1] != null
        }

        /**
         * Bytes in use on the primary volume, as total minus free, both taken from StatFs at the
         * primary files directory.
         */
        fun primaryUsedSpace(context: Context): Long {
            val primaryTotal: Long = primaryTotalSpace(context)
            val freeSpace: Long = primaryFreeSpace(context)
            return primaryTotal - freeSpace
        }

        fun primaryTotalSpace(context: Context): Long {
            val file: java.io.File = java.io.File(primaryStoragePath(context))
            return totalSpace(file)
        }

        /**
         * Sums File.length of the direct children of the primary media folder. It returns 0 when
         * the folder is missing or the listing is null.
         */
        fun primaryMediaSize(context: Context): Long {
            var total: Long = 0L
            val primaryPath: String = primaryStoragePath(context)
            val mediaPath: String = primaryPath + java.io.File.separator + ".Media" + java.io.File.separator + ".NomeMediaFiles"
            val dir: java.io.File = java.io.File(mediaPath)
            if (dir.exists()) {
                try {
                    val files: Array<java.io.File>? = dir.listFiles()
                    if (files != null) {
                        for (file: java.io.File in files) {
                            total += file.length()
                        }
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
            }
            return total
        }

        /**
         * Trims or clears the secondary .Logs folder and OPS/.Logs at the secondary volume root,
         * with the same rules as trimLogs. Neither the path lookup nor substring is guarded: it
         * throws without a secondary volume or without "Android/data/" in its path.
         */
        fun trimSecondaryLogs(context: Context, maxFiles: Int, clearAll: Boolean) {
            val secondaryPath: String = secondaryStoragePath(context)
            val logsPath: String = secondaryPath + java.io.File.separator + ".Logs"
            val logsDir: java.io.File = java.io.File(logsPath)
            if (logsDir.exists() && logsDir.isDirectory) {
                if (clearAll) logsDir.deleteRecursively() else pruneOldFiles(logsDir, maxFiles)
            }

            val path: String = secondaryStoragePath(context)
            val index: Int = path.indexOf("Android/data/")
            val prefix: String = path.substring(0, index)
            val suffix: String = "OPS" + java.io.File.separator + ".Logs"
            val combined: String = prefix + suffix
            val dir: java.io.File = java.io.File(combined)
            if (dir.exists() && dir.isDirectory) {
                if (clearAll) dir.deleteRecursively() else pruneOldFiles(dir, maxFiles)
            }
        }

        /**
         * Bytes used on the chosen volume by content other than this app's media and logs. For
         * example, 40 GB used, 8 GB media and 2 GB logs give 30 GB. Media and logs are counted
         * from direct children only.
         */
        fun spareSpace(context: Context, saveOnSdCard: Boolean): Long {
            val primaryUsedSpace: Long = if (saveOnSdCard) {
                secondaryUsedSpace(context)
            } else {
                primaryUsedSpace(context)
            }
            val mediaSize: Long = if (saveOnSdCard) {
                computeSecondaryMediaSize(context)
            } else {
                primaryMediaSize(context)
            }
            val boolCompare: Long = primaryUsedSpace - mediaSize - (if (saveOnSdCard) {
                secondaryLogsSize(context)
            } else {
                primaryLogsSize(context)
            })
            return boolCompare
        }

        /**
         * Removes the whole secondary media folder, itself included. It calls secondaryStoragePath
         * unguarded, so the secondary volume must be present.
         */
        fun clearSecondaryMediaDir(context: Context) {
            val secondaryPath: String = secondaryStoragePath(context)
            val mediaPath: String = secondaryPath + java.io.File.separator + ".Media" + java.io.File.separator + ".NomeMediaFiles"
            val dir: java.io.File = java.io.File(mediaPath)
            if (dir.exists() && dir.isDirectory) {
                dir.deleteRecursively()
            }
        }

        /**
         * Removes the whole primary media folder, itself included. createDirectories or
         * mediaDirPath is needed before writing there again.
         */
        fun clearPrimaryMediaDir(context: Context) {
            val primaryPath: String = primaryStoragePath(context)
            val mediaPath: String = primaryPath + java.io.File.separator + ".Media" + java.io.File.separator + ".NomeMediaFiles"
            val dir: java.io.File = java.io.File(mediaPath)
            if (dir.exists() && dir.isDirectory) {
                dir.deleteRecursively()
            }
        }

        /**
         * Free bytes left above the threshold share of the total, as a Float. For example, 15 GB
         * free, 100 GB total and threshold 0.1 give 5 GB, while a negative result means the volume
         * is already below the threshold.
         */
        fun spaceAboveThreshold(context: Context, saveOnSdCard: Boolean, diskThreshold: Float): Float {
            val primaryFreeSpace: Long = if (saveOnSdCard) {
                secondaryFreeSpace(context)
            } else {
                primaryFreeSpace(context)
            }
            val totalSpace: Long = if (saveOnSdCard) {
                secondaryTotalSpace(context)
            } else {
                primaryTotalSpace(context)
            }
            return primaryFreeSpace - totalSpace * diskThreshold
        }

        /**
         * Lists the direct children of dirPath. If the first pass returns nothing, for example
         * after a swallowed OutOfMemoryError, it lists the same folder once more. The result is
         * empty for a missing path or a path that is not a directory.
         */
        fun listFilesInDirectory(dirPath: String): ArrayList<java.io.File> {
            val list: ArrayList<java.io.File> = ArrayList<java.io.File>()
            val dir: java.io.File = java.io.File(dirPath)
            if (dir.exists() && dir.isDirectory()) {
                try {
                    dir.listFiles()?.let { files ->
                        list.addAll(files)
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
            }
            val sameDir: java.io.File = java.io.File(dirPath)
            if (list.isEmpty() && sameDir.exists() && sameDir.isDirectory()) {
                try {
                    sameDir.listFiles()?.let { files ->
                        list.addAll(files)
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
            }
            return list
        }

        /**
         * Lists primary banners first, then secondary ones. The availability check matters because
         * without a secondary volume bannerDirPath(true) falls back to the primary path, and the
         * same files would be added twice.
         */
        fun listBanners(context: Context): ArrayList<java.io.File> {
            val arrayList: ArrayList<java.io.File> = ArrayList<java.io.File>()
            val file: java.io.File = java.io.File(bannerDirPath(context, false))
            if (file.exists() && file.isDirectory) {
                try {
                    val files: Array<java.io.File>? = file.listFiles()
                    if (files != null) {
                        arrayList.addAll(files)
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
            }
            val buddy: java.io.File = java.io.File(bannerDirPath(context, true))
            if (isSecondaryStorageAvailable(context) && buddy.exists() && buddy.isDirectory) {
                try {
                    val files2: Array<java.io.File>? = buddy.listFiles()
                    if (files2 != null) {
                        arrayList.addAll(files2)
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
            }
            return arrayList
        }

        // Keeps the maxFiles most recently modified files and deletes the rest
        private fun pruneOldFiles(dir: java.io.File, maxFiles: Int) {
            val files: Array<java.io.File>? = dir.listFiles()
            val sorted: List<java.io.File>? = files?.sortedByDescending { it.lastModified() }
            if (sorted != null) {
                if (sorted.size < maxFiles) {
                    return
                }
                var oldFiles: List<java.io.File> = sorted.subList(maxFiles, sorted.size)
                for (file: java.io.File in oldFiles) {
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
        }

        /**
         * Same two-step listing as listBanners, for the .logo folder: primary first, then
         * secondary only when that volume exists.
         */
        fun listLogos(context: Context): ArrayList<java.io.File> {
            val logos: ArrayList<java.io.File> = ArrayList<java.io.File>()
            val logoDir: java.io.File = java.io.File(logoDirPath(context, false))
            if (logoDir.exists() && logoDir.isDirectory) {
                try {
                    val files: Array<java.io.File>? = logoDir.listFiles()
                    if (files != null) {
                        logos.addAll(files)
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
            }
            val dir: java.io.File = java.io.File(logoDirPath(context, true))
            if (isSecondaryStorageAvailable(context) && dir.exists() && dir.isDirectory) {
                try {
                    val files: Array<java.io.File>? = dir.listFiles()
                    if (files != null) {
                        logos.addAll(files)
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                }
            }
            return logos
        }

        /**
         * Creates the twelve working folders for the chosen volume if they are missing, and mkdirs
         * also creates any missing parents. The downloads folder ignores saveOnSdCard. Below
         * Android P, crashLogsDirPath already creates OPS/.Logs as a side effect of building the
         * path.
         */
        fun createDirectories(context: Context, saveOnSdCard: Boolean) {
            val mediaDir: java.io.File = java.io.File(mediaDirPath(context, saveOnSdCard))
            val capturedDir: java.io.File = java.io.File(capturedMediaDirPath(context, saveOnSdCard))
            val logsDir: java.io.File = java.io.File(logsDirPath(context, saveOnSdCard))
            val crashLogsDir: java.io.File = java.io.File(crashLogsDirPath(context, saveOnSdCard))
            val imagesDir: java.io.File = java.io.File(imagesDirPath(context, saveOnSdCard))
            val bannerDir: java.io.File = java.io.File(bannerDirPath(context, saveOnSdCard))
            val logoDir: java.io.File = java.io.File(logoDirPath(context, saveOnSdCard))
            val menuDir: java.io.File = java.io.File(menuImagesDirPath(context, saveOnSdCard))
            val downloadsDir: java.io.File = java.io.File(downloadsDirPath(context))
            val labelsDir: java.io.File = java.io.File(labelsDirPath(context, saveOnSdCard))
            val fontsDir: java.io.File = java.io.File(fontsDirPath(context, saveOnSdCard))
            val whDir: java.io.File = java.io.File(howtosDirPath(context, saveOnSdCard))

            if (!mediaDir.exists()) mediaDir.mkdirs()
            if (!capturedDir.exists()) capturedDir.mkdirs()
            if (!logsDir.exists()) logsDir.mkdirs()
            if (!imagesDir.exists()) imagesDir.mkdirs()
            if (!bannerDir.exists()) bannerDir.mkdirs()
            if (!logoDir.exists()) logoDir.mkdirs()
            if (!menuDir.exists()) menuDir.mkdirs()
            if (!downloadsDir.exists()) downloadsDir.mkdirs()
            if (!labelsDir.exists()) labelsDir.mkdirs()
            if (!fontsDir.exists()) fontsDir.mkdirs()
            if (!crashLogsDir.exists()) crashLogsDir.mkdirs()
            if (!whDir.exists()) whDir.mkdirs()
        }

        /**
         * Creates the target folder if needed and writes the bitmap as PNG. PNG is lossless, so
         * the quality value 100 has no effect. An IOException is printed and swallowed, so callers
         * cannot tell that the write failed.
         */
        private fun saveBitmapAsPng(bitmap: Bitmap, directory: java.io.File, name: String) {
            try {
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                val imageFile: java.io.File = java.io.File(directory, name)
                val fos: FileOutputStream = java.io.FileOutputStream(imageFile)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * From Android P on, logs go to .Logs inside the chosen volume's files directory. Earlier
         * releases get OPS/.Logs at the volume root from buildLogsPathLegacy. migrateCacheLogs and
         * createDirectories both depend on this choice.
         */
        fun logsDirPath(context: Context, saveOnSdCard: Boolean): String {
            var path: String
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (((isSecondaryStorageAvailable(context) && saveOnSdCard))) {
                    val secondaryPath: String = secondaryStoragePath(context)
                    path = secondaryPath + java.io.File.separator + ".Logs"
                } else {
                    val primaryPath: String = primaryStoragePath(context)
                    path = primaryPath + java.io.File.separator + ".Logs"
                }
            } else {
                path = buildLogsPathLegacy(context, saveOnSdCard)
            }
            return path
        }

        /**
         * Copies sourceFile into destDir under the same name, then deletes the source. An existing
         * target file is truncated and overwritten. Exceptions are not caught, so a failed copy
         * leaves the source in place, and the finally block closes both channels.
         */
        private fun moveFile(
            context: Context,
            sourceFile: java.io.File,
            destDir: java.io.File,
            useSecondaryStorage: Boolean
        ) {
            // Runs the full folder setup on every call, so the destination folder exists before
            // FileOutputStream opens the target.
            createDirectories(context, useSecondaryStorage)
            val destFile: java.io.File = java.io.File(destDir, sourceFile.name)

            var src: FileChannel? = null
            var dst: FileChannel? = null
            try {
                // The output is opened before the input, so when opening the source fails, an
                // empty target file has already been created.
                dst = FileOutputStream(destFile).channel
                src = FileInputStream(sourceFile).channel

                // Copies the whole source, repeating transferTo until every byte is written. The
                // source channel is closed before the delete; the close in finally then has no
                // effect on an already closed channel.
                var position: Long = 0L
                while (position < src.size()) position += src.transferTo(position, src.size() - position, dst)
                src.close()
                sourceFile.delete()
            } finally {
                src?.close()
                dst?.close()
            }
        }

        /**
         * Capacity of the volume holding dir, as block size times block count. For example, 4096
         * bytes times 15625000 blocks gives 64000000000 bytes.
         */
        private fun totalSpace(dir: java.io.File): Long {
            val stat: StatFs = StatFs(dir.absolutePath)
            val blockSize: Long = stat.blockSizeLong
            return blockSize * stat.blockCountLong
        }

        /**
         * Cuts the path at "Android/data/" and adds OPS/.Logs, for example
         * "/storage/emulated/0/Android/data/pkg/files/.Logs" gives
         * "/storage/emulated/0/OPS/.Logs". When the marker is missing, substring(0, -1) throws and
         * the shared external storage root is used instead.
         */
        private fun opsLogsDirFromPath(path: String): String {
            try {
                val index: Int = path.indexOf("Android/data/")
                val prefix: String = path.substring(0, index)
                val suffix: String = "OPS" + java.io.File.separator + ".Logs"
                return prefix + suffix
            } catch (e: Exception) {
                e.printStackTrace()
                val externalPath: String = Environment.getExternalStorageDirectory().absolutePath
                return externalPath + java.io.File.separator + "OPS" + java.io.File.separator + ".Logs"
            }
        }
    }
}
