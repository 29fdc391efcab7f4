/*
 * Runs one query on the media store's external files collection, filtered to the media types in
 * the local map. It turns each row into a MediaItem whose url is the file path.
 */
package loader

import android.content.Context
import android.provider.MediaStore
import media.MediaItem
import java.io.File

/**
 * Reads the images, videos and audio files that the device's media store lists (the storage
 * permission is asked for first), newest first, as local media items typed IMAGE, VIDEO or AUDIO.
 */
class MediaLoader(private val context: Context) {

    fun loadMedia(): ArrayList<MediaItem> {
        val result = ArrayList<MediaItem>()
        val types = mapOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE to "IMAGE",
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO to "VIDEO",
            MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO to "AUDIO"
        )
        val projection = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.SIZE
        )
        // There is one "?" placeholder per map key, so the three types give "media_type IN
        // (?,?,?)". The keys are passed as selection arguments, so adding an entry to the map
        // widens the filter.
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (${types.keys.joinToString(",") { "?" }})"
        // A null cursor yields an empty list rather than an error.
        val cursor = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"), projection, selection,
            types.keys.map { it.toString() }.toTypedArray(),
            "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
        ) ?: return result
        cursor.use {
            while (it.moveToNext()) {
                // Columns are read by index in projection order: 0 path, 1 display name, 2 media
                // type, 3 size. Rows without a path are skipped.
                val path = it.getString(0) ?: continue
                result.add(
                    MediaItem(
                        name = it.getString(1) ?: File(path).name,
                        url = path,
                        type = types[it.getInt(2)],
                        location = "LOCAL",
                        length = it.getLong(3)
                    )
                )
            }
        }
        return result
    }
}
