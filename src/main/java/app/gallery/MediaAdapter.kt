/*
 * Shows a list of NomeMedia items in a RecyclerView as image, video or PDF cells, choosing the
 * cell from the type code MediaUtils gives each item. onCreateViewHolder inflates one layout per
 * code, and onBindViewHolder binds each holder through resolveMediaPath, which swaps the item's
 * filePath for a locally stored file when FileStorage finds one. Each binder toggles the cell's
 * content, progress, placeholder thumb and error views so that one of them shows. Clicking a cell
 * reports the item and its path, resolved again at click time, to the OnMediaItemListener.
 */
package app.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.squareup.picasso.Picasso
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.database.media.dao.NomeMediaDao
import com.bridabex.subops.R
import app.prepping.MediaUtils
import app.media2.FileStorage
import transform.RoundedCornersTransform
import app.ui.util.setOnClick
import java.io.File
import java.io.IOException

/**
 * With a null context no DAO is opened, resolveMediaPath returns the item's own filePath, and
 * bindVideoItem changes no views.
 */
class MediaAdapter(
    private val context: Context?,
    private val mediaList: List<NomeMedia>?,
    private val onMediaItemListener: OnMediaItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnMediaItemListener {
        /**
         * Receives the tapped item and the path resolveMediaPath gives for it, either of which may
         * be null.
         */
        fun onMediaItemClick(nomeMedia: NomeMedia?, filePath: String?)
    }

    /**
     * The three holder types carry no fields; every bind looks up its views by id on itemView.
     */
    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class PdfViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Updates the item views when an image load either succeeds or fails
     */
    private class PicassoLoadCallback(
        private val view: ImageView?,
        private val bar: ProgressBar?,
        private val thumb: ImageView?,
        private val errorView: TextView?
    ) : Callback {

        /**
         * Called when the target could not be loaded successfully.
         */
        override fun onError(e: Exception?) {
            // On failure the placeholder thumb replaces the image; the error text is shown only by
            // bindImage when there is no url at all.
            e?.printStackTrace()
            view?.visibility = View.GONE
            bar?.visibility = View.GONE
            thumb?.visibility = View.VISIBLE
            errorView?.visibility = View.GONE
        }

        /**
         * Called when an image has been successfully loaded.
         */
        override fun onSuccess() {
            // Hides progress, placeholder and error text so only the loaded image remains.
            view?.visibility = View.VISIBLE
            bar?.visibility = View.GONE
            thumb?.visibility = View.GONE
            errorView?.visibility = View.GONE
        }

    }

    /**
     * Maps each item to the view-type code used by getItemViewType.
     */
    private val viewTypeResolver = MediaUtils()
    /**
     * Null only when context is null, and resolveMediaPath never queries it in that case.
     */
    private val mediaDao: NomeMediaDao? = context?.let { AppDatabase.getAppDatabase(it).nomeMediaDao() }

    private fun bindImage(holder: ImageViewHolder?, url: String?) {
        val imageView = holder?.itemView?.findViewById<ImageView>(R.id.itemImage)
        val progressBar = holder?.itemView?.findViewById<ProgressBar>(R.id.imageProgressBar)
        val imageThumb = holder?.itemView?.findViewById<ImageView>(R.id.itemImageThumb)
        val textError = holder?.itemView?.findViewById<TextView>(R.id.textError)

        // Picasso resizes the image to 120x75 pixels, applies RoundedCornersTransform and hands
        // the result to the callback, which sets visibility once loading ends.
        if (!url.isNullOrEmpty()) {
            Picasso.get().load(url).transform(
                RoundedCornersTransform(
                    10,
                    4
                )
            ).resize(120, 75).into(
                imageView,
                PicassoLoadCallback(imageView, progressBar, imageThumb, textError)
            )
        } else {
            imageView?.visibility = View.GONE
            progressBar?.visibility = View.GONE
            imageThumb?.visibility = View.GONE
            textError?.visibility = View.VISIBLE
            textError?.text = context?.resources?.getString(R.string.str_error)
        }
    }

    /**
     * Three outcomes: an existing file is rendered by PDFView fitted to width, a path whose file
     * is missing shows the placeholder thumb, and a null path shows the error text.
     */
    private fun bindPdf(nomeMedia: NomeMedia?, holder: PdfViewHolder?, absFilePath: String?) {
        val pdfView = holder?.itemView?.findViewById<PDFView>(R.id.itemPdf)
        val textError = holder?.itemView?.findViewById<TextView>(R.id.textError)
        val progressBar = holder?.itemView?.findViewById<ProgressBar>(R.id.pdfProgressBar)
        val pdfThumb = holder?.itemView?.findViewById<ImageView>(R.id.itemPdfThumb)
        absFilePath?.let {
            val pdfFile = File(it)
            if (pdfFile.exists()) {
                progressBar?.visibility = View.GONE
                pdfView?.visibility = View.VISIBLE
                pdfView?.fromFile(pdfFile)?.pageFitPolicy(FitPolicy.WIDTH)?.load()
                pdfThumb?.visibility = View.GONE
                textError?.visibility = View.GONE
            } else {
                pdfView?.visibility = View.GONE
                progressBar?.visibility = View.GONE
                textError?.visibility = View.GONE
                pdfThumb?.visibility = View.VISIBLE
            }
        } ?: kotlin.run {
            pdfView?.visibility = View.GONE
            progressBar?.visibility = View.GONE
            textError?.visibility = View.VISIBLE
            textError?.text = context?.resources?.getString(R.string.str_error)
            pdfThumb?.visibility = View.GONE
        }
    }

    private fun bindVideoItem(item: NomeMedia?, holder: VideoViewHolder?, absFilePath: String?) {
        val videoThumb = holder?.itemView?.findViewById<ImageView>(R.id.itemVideoThumbnail)
        val textError = holder?.itemView?.findViewById<TextView>(R.id.textError)
        val progressBar = holder?.itemView?.findViewById<ProgressBar>(R.id.imageProgressBar)
        val videoThumbError = holder?.itemView?.findViewById<ImageView>(R.id.itemVideoThumbError)

        // Nothing changes when context is null; a null path falls to the run block, which shows
        // the error text.
        context?.let {
            absFilePath?.let {
                val videoFile = File(absFilePath)
                if (videoFile.exists()) {
                    // getDimension returns pixels as a float, truncated here to Int for the
                    // thumbnail size.
                    val targetSize = Size(context.resources.getDimension(R.dimen.unit_100).toInt(), context.resources.getDimension(R.dimen.unit_60).toInt())
                    var thumbnailBitmap: Bitmap? = null
                    // From Android Q the File and Size overload is used, and an IOException gives
                    // a null bitmap that leaves the ImageView empty; older versions use the
                    // path-based MINI_KIND call.
                    thumbnailBitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) try { ThumbnailUtils.createVideoThumbnail(
                        videoFile, targetSize, null
                    ) } catch (e: IOException) { null } else ThumbnailUtils.createVideoThumbnail(
                        absFilePath,
                        MediaStore.Video.Thumbnails.MINI_KIND
                    )
                    videoThumb?.setImageBitmap(thumbnailBitmap)
                    videoThumb?.visibility = View.VISIBLE
                    progressBar?.visibility = View.GONE
                    textError?.visibility = View.GONE
                    videoThumbError?.visibility = View.GONE
                } else {
                    videoThumb?.visibility = View.GONE
                    progressBar?.visibility = View.GONE
                    textError?.visibility = View.GONE
                    videoThumbError?.visibility = View.VISIBLE
                }
            } ?: kotlin.run {
                videoThumb?.visibility = View.GONE
                progressBar?.visibility = View.GONE
                textError?.visibility = View.VISIBLE
                textError?.text = context.resources?.getString(R.string.str_error)
                videoThumbError?.visibility = View.GONE
            }
        }
    }

    /**
     * Starts from the item's filePath and replaces it only when FileStorage finds a local file for
     * the item's id, given the length the DAO stores for that id. For example, type 1 with a found
     * file at /data/x.mp4 returns /data/x.mp4, while no found file returns item.filePath
     * unchanged, possibly null; a type code other than 0, 1 or 2 also keeps filePath.
     */
    private fun resolveMediaPath(item: NomeMedia?, itemViewType: Int?): String? {
        var filePath = item?.filePath
        context?.let {
            // Prefer the locally stored copy when one exists
            val mediaFile = item?.id?.let { id -> FileStorage.findMediaFile(it, id, mediaDao?.getMediaItemLength(id)) }
            val absFilePath = mediaFile?.absolutePath
            absFilePath?.let {
                when(itemViewType) {
                    // Image paths go to Picasso, which loads a URI, so a file scheme is prefixed;
                    // the video and PDF binders open the path directly as a File.
                    0 -> { filePath = "file:///$absFilePath" }
                    1 -> { filePath = absFilePath }
                    2 -> { filePath = absFilePath }
                }
            }
        }
        return filePath
    }

    /**
     * Each bind*Holder pairs resolveMediaPath with its binder, using the type code that
     * onBindViewHolder fixes for that holder class.
     */
    private fun bindImageHolder(item: NomeMedia?, itemViewType: Int?, holder: ImageViewHolder) {
        val filePath = resolveMediaPath(item, itemViewType)
        bindImage(holder, filePath)
    }

    private fun bindPdfHolder(item: NomeMedia?, itemViewType: Int?, holder: PdfViewHolder) {
        val absFilePath = resolveMediaPath(item, itemViewType)
        bindPdf(item, holder, absFilePath)
    }

    private fun bindVideoHolder(item: NomeMedia?, itemViewType: Int?, holder: VideoViewHolder) {
        val absFilePath = resolveMediaPath(item, itemViewType)
        bindVideoItem(item, holder, absFilePath)
    }

    override fun getItemCount(): Int {
        // A null list shows as empty.
        return mediaList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Passes the item, or null, to MediaUtils; the same code picks the layout in
        // onCreateViewHolder and the path form in click handlers.
        return viewTypeResolver.getMediaTypeCode(mediaList?.get(position))
    }

    /**
     * Binding uses the fixed code of the holder's class, but each click handler resolves the path
     * through getItemViewType(position). The lambda captures position, so a click reads whatever
     * item sits at that index when it fires; the SuppressLint silences the lint check against
     * this.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        when(holder) {
            is ImageViewHolder -> {
                bindImageHolder(mediaList?.get(position), 0, holder)
                holder.itemView.findViewById<RelativeLayout>(R.id.imageItemLayout)?.setOnClick {
                    onMediaItemListener.onMediaItemClick(
                        mediaList?.get(position),
                        resolveMediaPath(mediaList?.get(position), getItemViewType(position))
                    )
                }
            }
            is VideoViewHolder -> {
                bindVideoHolder(mediaList?.get(position), 1, holder)
                holder.itemView.findViewById<RelativeLayout>(R.id.videoItemLayout)?.setOnClick {
                    onMediaItemListener.onMediaItemClick(
                        mediaList?.get(position),
                        resolveMediaPath(mediaList?.get(position), getItemViewType(position))
                    )
                }
            }
            is PdfViewHolder -> {
                bindPdfHolder(mediaList?.get(position), 2, holder)
                // The PDF cell's clickable root is looked up as a plain View, unlike the
                // RelativeLayout used by the other two cells.
                holder.itemView.findViewById<View>(R.id.pdfItemLayout)?.setOnClick {
                    onMediaItemListener.onMediaItemClick(
                        mediaList?.get(position),
                        resolveMediaPath(mediaList?.get(position), getItemViewType(position))
                    )
                }
            }
        }
    }

    /**
     * Code 0 gives an image cell and 1 a video cell; any other code falls to the PDF layout, so an
     * unrecognised type still gets a cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        when(viewType) {
            0 -> {
                val v = inflater.inflate(R.layout.item_mostly_used_image, parent, false)
                holder = ImageViewHolder(v)
            }
            1 -> {
                val v = inflater.inflate(R.layout.item_mostly_used_video, parent, false)
                holder = VideoViewHolder(v)
            }
            else -> {
                val v = inflater.inflate(R.layout.item_mostly_used_pdf, parent, false)
                holder = PdfViewHolder(v)
            }
        }
        return holder
    }

}
