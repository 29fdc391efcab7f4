/*
 * Supplies one pager page per media item and picks the viewer fragment from the item's type
 * string. Image pages also receive the matching already-downloaded file, found by comparing file
 * names. Audio and video share the player fragment, and every other type goes to the PDF viewer.
 * FragmentStatePagerAdapter calls getItem when it needs each page.
 */
package app.gallery2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.media.viewer.MediaPreviewFragment
import app.media.viewer.PdfViewerFragment2
import app.media.viewer.VideoPlayerFragment2
import media.ItemStatus
import media.MediaItem
import org.apache.commons.io.FilenameUtils
import java.io.File

class MediaPagerAdapter(
    fm: FragmentManager,
    private var mediaItems: ArrayList<MediaItem>?,
    private var saveMediaSdCard: Boolean,
    private var diskThreshold: Float,
    private val downloadedFiles: ArrayList<File>,
    private val mediaLocation: ItemStatus?
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = mediaItems?.size ?: 0

    override fun getItem(position: Int): Fragment {
        val media = mediaItems?.get(position)

        return when(media?.type) {
            "IMAGE" -> {
                var downFile: File? = null
                for (file in downloadedFiles) {
                    val objFilename: String = file.name
                    // For example, a url ending in "/pics/cat.jpg" gives "cat.jpg", which matches
                    // a downloaded file named cat.jpg. The first match wins; when nothing matches,
                    // downFile stays null.
                    val filename: String? = media?.url?.let { FilenameUtils.getName(it) }
                    if (objFilename == filename) {
                        downFile = file
                        break
                    }
                }
                MediaPreviewFragment.newInstance(
                    media,
                    saveMediaSdCard,
                    diskThreshold,
                    downFile,
                    mediaLocation
                )
            }
             "AUDIO", "VIDEO" -> {
                VideoPlayerFragment2.newInstance(media, saveMediaSdCard, diskThreshold)
            }
            else -> {
                PdfViewerFragment2.newInstance(media, saveMediaSdCard, diskThreshold)
            }
        }
    }
}
