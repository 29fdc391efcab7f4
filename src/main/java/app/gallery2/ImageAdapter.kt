/*
 * Shows one media image in a zoomable PhotoView. It prefers a file already in downloadedFiles and
 * otherwise loads the URL through PdfDownloader.loadImage with an ImageLoadCallback. The callback
 * hides the spinner and shows either the prepared bitmap or an error text. On success it passes
 * the bitmap to saveImage, which writes it to storage only when mediaLocation is Prepping. The
 * file is named after the URL's file name, which is the same key the bind step matches downloaded
 * files against. getItemCount is fixed at 1, so only position 0 is ever bound.
 */
package app.gallery2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.getstream.photoview.PhotoView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.bridabex.subops.R
import media.ItemStatus
import media.MediaItem
import app.media2.FileStorage
import app.media2.PdfDownloader
import org.apache.commons.io.FilenameUtils
import java.io.File

class ImageAdapter(
    private val context: Context?,
    private val image: ArrayList<MediaItem>?,
    private val downloadedFiles: ArrayList<File>,
    private val mediaLocation: ItemStatus?,
    private val saveOnSDCard: Boolean,
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Shows the loaded bitmap in the photo view, or an error text when loading fails.
    class ImageLoadCallback(
        private val holder: ImageViewHolder,
        private val adapter: ImageAdapter,
    ) : Target {
        /**
         * When the adapter has no context, nothing happens here and the spinner stays visible.
         */
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            adapter.context?.let { context ->
                (holder.itemView.findViewById<ProgressBar>(R.id.progress))?.visibility = View.GONE
                if (bitmap != null) {
                    holder.itemView.findViewById<PhotoView>(R.id.photo).setImageBitmap(
                        PdfDownloader.prepareBitmap(context, bitmap),
                    )
                    // If the holder has been unbound, bindingAdapterPosition is NO_POSITION (-1).
                    // getOrNull then returns null and the save is skipped.
                    adapter.image?.getOrNull(holder.bindingAdapterPosition)?.let { adapter.saveImage(bitmap, it) }
                } else {
                    holder.itemView.findViewById<PhotoView>(R.id.photo)?.visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.error)?.visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.error)?.text =
                        context.resources?.getString(R.string.loadError)
                }
            }
        }

        /**
         * Hides both the spinner and the photo and shows the localized error text in their place.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            e?.printStackTrace()
            (holder.itemView.findViewById<ProgressBar>(R.id.progress))?.visibility = View.GONE
            holder.itemView.findViewById<PhotoView>(R.id.photo)?.visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.error)?.visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.error)?.text =
                adapter.context?.resources?.getString(R.string.loadError)
        }

        /**
         * Spinner visibility is already set by onBindViewHolder, so no placeholder is needed here.
         */
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }

    override fun onBindViewHolder(viewGroup: ImageViewHolder, position: Int) {
        // The offline lookup needs a context. Without one, control falls through to the network
        // path, which also skips loadImage but still sets the tag.
        if (this.context != null) {
            // A local copy is matched when its file name equals FilenameUtils.getName(url). saveImage writes under
            // the same key, so an image saved while Prepping is found here on later binds.
            val url = this.image?.get(viewGroup.bindingAdapterPosition)?.url
            if (url != null) {
                // Prefer an already downloaded copy of the image.
                val offline = downloadedFiles.firstOrNull { it.name == FilenameUtils.getName(url) }
                offline?.let {
                    // This path loads straight into the view without ImageLoadCallback, so it
                    // shows no spinner, no error text and saves nothing. NO_CACHE and NO_STORE
                    // keep the local file out of Picasso's memory and disk caches.
                    Picasso.get()
                        .load(it)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_STORE)
                        .into(viewGroup.itemView.findViewById<PhotoView>(R.id.photo))
                    // Returning here stops the same position from also starting a network load.
                    return
                }
            }
        }

        val url = this.image?.get(viewGroup.bindingAdapterPosition)?.url
        if (url != null) {
            val callback = ImageLoadCallback(viewGroup, this)
            if (!url.startsWith("file:///")) {
                viewGroup.itemView.findViewById<ProgressBar>(R.id.progress)?.visibility = View.VISIBLE
            }
            if (this.context != null) {
                PdfDownloader.loadImage(
                    viewGroup.itemView.findViewById<PhotoView>(R.id.photo),
                    url,
                    callback,
                )
            }
            // Storing the callback in the view's tag keeps a strong reference to it for as long as
            // the view lives. The tag is set even when loadImage was skipped.
            viewGroup.itemView.findViewById<PhotoView>(R.id.photo).tag = callback
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ImageViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.image_item, viewGroup, false)
        return ImageViewHolder(itemView)
    }

    /**
     * The count is fixed regardless of the size of image, so only the first MediaItem is
     * displayed.
     */
    override fun getItemCount(): Int = 1

    /**
     * Does nothing unless mediaLocation is ItemStatus.Prepping or when there is no context.
     * saveOnSDCard is passed through to choose where FileStorage writes the file.
     */
    fun saveImage(bitmap: Bitmap, mediaItem: MediaItem?) {
        if (mediaLocation is ItemStatus.Prepping) {
            this.context?.let {
                FileStorage.saveHowtoImage(
                    it,
                    FilenameUtils.getName(mediaItem?.url),
                    bitmap,
                    this.saveOnSDCard,
                )
            }
        }
    }
}
