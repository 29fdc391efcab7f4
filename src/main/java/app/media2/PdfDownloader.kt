/*
 * Saves a streamed PDF response into the media directory on the calling thread and reports the
 * outcome through DownloadListener. Before writing, it checks free space and that the target path
 * stays inside that directory. The constructor's saveMediaOnSdCard and diskThreshold choose the
 * storage location and space limits used by downloadFile. Companion helpers load images with Glide
 * (spinner placeholder, full disk caching, high priority) or Picasso (no memory cache, no disk
 * store), and shrink bitmaps wider than the screen.
 */
package app.media2

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bridabex.subops.R
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import io.getstream.photoview.PhotoView
import com.squareup.picasso.Picasso
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Target
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.util4.ScreenMetrics

class PdfDownloader(
    private val context: Context,
    private val saveMediaOnSdCard: Boolean,
    private val diskThreshold: Float
) {

    interface DownloadListener {
        fun onSuccess()
        fun onError()
    }

    /**
     * The context parameter shadows the constructor field, and this method uses the parameter.
     * onSuccess fires only after the whole stream is written and flushed.
     */
    fun downloadFile(context: Context, body: ResponseBody?, fileName: String?, length: Long, downloadListener: DownloadListener) {
        try {
            FileStorage.createDirectories(context, saveMediaOnSdCard)
            // Rejects the download when space is already low or the announced length is at least
            // the room above the threshold. For example, 1000 bytes of room and length 1000 are
            // rejected.
            if (FileStorage.isSpaceLow(context, saveMediaOnSdCard, diskThreshold) || length >= FileStorage.spaceAboveThreshold(context, saveMediaOnSdCard, diskThreshold)) {
                Toast.makeText(context, context.getString(R.string.insufficient_storage), Toast.LENGTH_LONG).show()
                downloadListener.onError()
                return
            }
            val mediaDirPath = FileStorage.mediaDirPath(context, saveMediaOnSdCard)
            // A null fileName becomes the literal text "null" in the template, giving "null.pdf".
            val file = File("$mediaDirPath${File.separator}$fileName.pdf")
            // The name may contain ".." segments. For example, "../x" resolves outside
            // mediaDirPath, fails this check and ends in onError without creating a file.
            if (!isInsideDirectory(File("$mediaDirPath${File.separator}"), file)) {
                downloadListener.onError()
                return
            }

            var inputStream: InputStream? = null
            var fileOutputStream: FileOutputStream? = null
            try {
                val fileReader = ByteArray(4096)
                inputStream = body?.byteStream()
                fileOutputStream = FileOutputStream(file)
                var read = 0
                // A null body makes read fall back to -1, so the loop ends at once, an empty file
                // is left and onSuccess is still called.
                while ((inputStream?.read(fileReader) ?: -1).also { read = it } != -1) {
                    fileOutputStream.write(fileReader, 0, read)
                }
                fileOutputStream.flush()
                downloadListener.onSuccess()
            } catch (e: IOException) {
                downloadListener.onError()
            } finally {
                inputStream?.close()
                fileOutputStream?.close()
            }
        } catch (e: IOException) {
            downloadListener.onError()
        }
    }

    private fun isInsideDirectory(directory: File, file: File): Boolean {
        // The separator is trimmed and then re-added, so "/a/media" is compared as "/a/media/" and
        // "/a/media2/f.pdf" does not match.
        val dirPath = directory.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(dirPath)
    }

    companion object {
        /**
         * Returns null when context is null. The spinner is started here so it already animates
         * while shown as a placeholder.
         */
        private fun createLoadingDrawable(context: Context?, strokeWidth: Float, centerRadius: Float): CircularProgressDrawable? {
            return context?.let {
                CircularProgressDrawable(it).apply {
                    setStrokeWidth(strokeWidth)
                    setColorSchemeColors(ContextCompat.getColor(it, R.color.progress_color))
                    setCenterRadius(centerRadius)
                    start()
                }
            }
        }

        private fun createGlideOptions(context: Context?, strokeWidth: Float, centerRadius: Float): RequestOptions {
            return RequestOptions()
                .placeholder(createLoadingDrawable(context, strokeWidth, centerRadius))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(com.bumptech.glide.Priority.HIGH)
        }

        /**
         * Returns silently on a null context or view, and uses a spinner with 3f stroke width and
         * 3f radius.
         */
        fun loadBitmap(context: Context?, imageView: ImageView?, bitmap: Bitmap?) {
            if (context == null || imageView == null) return
            val options = createGlideOptions(context, 3f, 3f)
            if (options != null) Glide.with(context).load(bitmap).apply(options).into(imageView)
        }

        fun loadImage(context: Context?, imageView: ImageView?, url: String?) {
            if (context == null || imageView == null) return
            val options = createGlideOptions(context, 3f, 3f)
            if (options != null) Glide.with(context).load(url).apply(options).into(imageView)
        }

        fun loadImage(photoView: PhotoView?, url: String?, callback: Target?) {
            // Returns without loading when either the view or the callback is null. The callback
            // receives the bitmap and puts it into the view.
            if (photoView == null || callback == null) return
            // NO_CACHE skips reading and writing the memory cache, and NO_STORE keeps the response
            // out of the disk cache, so each call fetches again.
            Picasso.get()
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_STORE)
                .into(callback)
        }

        /** Scales the bitmap down proportionally when it is wider than the screen width. */
        fun prepareBitmap(context: Context, originalBitmap: Bitmap): Bitmap {
            val uiWidth = ScreenMetrics.getScreenWidth(context)
            val originalHeight = originalBitmap.height
            val originalWidth = originalBitmap.width
            // For example, a 2160×1000 bitmap on a 1080-wide screen gives ratio 2 and factor 0.5,
            // so it becomes 1080×500. Sizes are truncated by toInt. At ratio 1 or below, the same
            // instance is returned.
            val ratio = originalWidth.toFloat() / uiWidth
            return if (ratio > 1) {
                val factor = 1 / ratio
                val width = factor * originalWidth
                val height = factor * originalHeight
                Bitmap.createScaledBitmap(originalBitmap, width.toInt(), height.toInt(), true)
            } else originalBitmap
        }
    }
}
