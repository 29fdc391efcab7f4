/*
 * Shows a list of media items as RecyclerView rows in one of two modes, fixed when the adapter is
 * built. In thumbnail mode, each item's type string picks an image layout or a file layout, and a
 * binder for that type loads a thumbnail or a fallback icon. In text mode, each row shows only the
 * item name. Both modes keep one selected position: a click stores it and calls
 * notifyDataSetChanged, so every row is rebound and the highlight moves. Text color and size from
 * the setters reach only file rows in thumbnail mode on tablets, and only when those rows are next
 * bound.
 */
package app.gallery2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.media2.FileStorage
import app.media2.PdfDownloader
import listener.OnItemClickListener
import media.MediaItem
import com.bridabex.subops.R
import java.io.InputStream

/**
 * The context must be an Activity, because init casts it for the tablet check.
 * startingSelectableTabIndex becomes the first highlighted position; when it is null, no row is
 * highlighted at first.
 */
class MediaAdapter(
    private val context: Context?, private val mediaItems: ArrayList<MediaItem>?,
    startingSelectableTabIndex: Int?, thumbnailPreview: Boolean?, horizontalListLayout: Boolean?
) : RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {
    /**
     * These view type codes are returned by getItemViewType and matched in onCreateViewHolder.
     * Only the image code gets its own layout; the other three share the file thumbnail layout.
     */
    private var imageViewType = 0
    private val videoViewType = 1
    private val documentViewType = 2
    private val audioViewType = 3
    /**
     * Holds the same list object passed in as mediaItems, so the row count and bindings follow
     * whatever that list contains when RecyclerView next asks.
     */
    private var MediaItems: ArrayList<MediaItem>? = null
    /**
     * Each bound position is compared against this value to decide the highlight; null means no
     * row is highlighted.
     */
    private var selectedPosition: Int? = null
    private var activityContext: Context? = null
    private var clickListener: OnItemClickListener? = null
    private var thumbnailPreview: Boolean? = null
    private var horizontalListLayout: Boolean? = null
    private var startingTabIndex: Int? = null
    /**
     * Used only for file-name text in thumbnail mode on tablets. init sets it to 15f and sets the
     * color to the accent resource, or leaves the color null when there is no context.
     */
    private var textSize: Float? = null
    private var textColor: Int? = null
    private var isTablet:Boolean =false

    init {
        this.startingTabIndex = startingSelectableTabIndex
        this.MediaItems = ArrayList()
        selectedPosition = startingSelectableTabIndex
        this.activityContext =context
        textSize = 15f
         // Set only here, so the tablet styling choice stays fixed for the life of this adapter.
         isTablet = FileStorage.isTablet(activityContext as Activity)
        this.MediaItems = mediaItems
        this.activityContext =context
        textColor = context?.let { ContextCompat.getColor(it, R.color.accent) }
        this.thumbnailPreview = thumbnailPreview
        this.horizontalListLayout = horizontalListLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // In thumbnail mode, the view type picks the layout, and the else branch covers codes
        // outside the four constants. When thumbnailPreview is false or null, every row uses the
        // plain text layout whatever its type.
        when (thumbnailPreview) {
            true -> {
                return MediaViewHolder(
                    when(viewType){
                        imageViewType -> {
                            layoutInflater.inflate(R.layout.item_image_thumbnail, parent, false)
                        }
                         videoViewType,audioViewType,documentViewType ->{
                            layoutInflater.inflate(R.layout.item_file_thumbnail, parent, false)
                         }
                        else -> {
                            layoutInflater.inflate(R.layout.item_image_thumbnail, parent, false)
                            }
                    }
                )
            }
            else -> {
                return MediaViewHolder(layoutInflater.inflate(R.layout.item_text, parent, false))
            }
        }
    }

    inner class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view)


    /**
     * The listener is read when the click happens, so setting it after rows are bound still takes
     * effect.
     */
    fun setClickListener(itemClickListener: OnItemClickListener) {
        clickListener = itemClickListener
    }

    /**
     * Rebinds every row so that both the old and the new selected row redraw with the correct
     * highlight.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }


    /**
     * Nothing is rebound here; the new value appears only on rows bound later, and only in the
     * tablet thumbnail branch.
     */
    fun setTextColor(newColor: Int?) {
        this.textColor = newColor
    }

    fun setTextSize(newSize: Float?) {
        this.textSize = newSize
    }

    /**
     * A null list counts as zero rows, so the bind methods are never called for it.
     */
    override fun getItemCount(): Int {
        return MediaItems?.size ?: 0
    }

    /**
     * Any type other than VIDEO, IMAGE or AUDIO, including a null type, maps to documentViewType.
     * For example, "PDF" gives 2, which onCreateViewHolder turns into the file thumbnail layout.
     */
    override fun getItemViewType(position: Int): Int {

        when (this.MediaItems?.get(position)?.type) {
            "VIDEO" -> {
                return videoViewType
            }
            "IMAGE" -> {
                return imageViewType
            }
            "AUDIO" -> {
                return audioViewType
            }
            else -> {
                return documentViewType
            }
        }
    }


    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val itemModel = this.MediaItems?.get(position)
        when (this.thumbnailPreview) {
            true -> {
                bindItem(holder, position, itemModel)
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.title)?.text = itemModel?.name
                // The click handler captures the position at bind time. Each selection change
                // calls notifyDataSetChanged, which rebinds every row with its current position.
                holder.itemView.setOnClickListener {
                    clickListener?.onItemClick(it, position)
                    selectedPosition = position
                    notifyDataSetChanged()
                }

                // The divider is hidden on every row when horizontalListLayout is false; a null
                // value leaves the divider as inflated.
                if (horizontalListLayout == false) {
                    holder.itemView.findViewById<View>(R.id.divider)?.visibility = View.GONE
                }

                // The last row always hides its divider; with 4 items, for example, position 3
                // hides it.
                if (mediaItems != null && position == mediaItems.size - 1) {
                    holder.itemView?.findViewById<View>(R.id.divider)?.visibility = View.GONE
                }


                // Views are recycled, so both branches set the color explicitly. Otherwise a
                // reused row could keep the accent color from the item it showed before.
                if (selectedPosition !=null && position==selectedPosition) {
                    context?.let {
                        holder.itemView.findViewById<TextView>(R.id.title)
                            ?.setTextColor(ContextCompat.getColor(it, R.color.accent))
                    }

                }else{
                    context?.let {
                        holder.itemView.findViewById<TextView>(R.id.title)
                            ?.setTextColor(ContextCompat.getColor(it, R.color.text_primary))
                    }
                }

            }
        }
    }


    /**
     * Uses the same selection model as text mode but shows it through the row background. The
     * selected row gets selected_item_background, and every other row has its background cleared,
     * which also resets recycled views.
     */
    private fun updateSelection(holder: MediaViewHolder, position: Int?, itemModel: MediaItem?) {
        holder.itemView.setOnClickListener {
            position?.let { it1 ->
                clickListener?.onItemClick(it, it1)
            }
            selectedPosition = position
            notifyDataSetChanged()
        }
        if (position == selectedPosition) {
            holder.itemView.background =
                context?.let { ContextCompat.getDrawable(it, R.drawable.selected_item_background) }

        } else {
            holder.itemView.background = null
        }
    }

    private fun bindItem(holder: MediaViewHolder, position: Int?, itemModel: MediaItem?) {
        // The type is read again from the list by position rather than from itemModel. Types other
        // than these four get no name or thumbnail bound, only the selection handling below.
        when (position?.let { this.MediaItems?.get(it) }?.type) {
            "IMAGE" -> bindImageItem(holder, itemModel)
            "PDF" -> bindPdfItem(holder, itemModel)
            "VIDEO" -> bindVideoItem(holder, itemModel)
            "AUDIO" -> bindAudioItem(holder, itemModel)
        }
        updateSelection(holder, position, itemModel)
    }

    /**
     * A null thumbUrl becomes "", so loadThumbnail shows the PDF icon instead of loading anything.
     */
    private fun bindPdfItem(holder: MediaViewHolder, itemModel: MediaItem?) {
        val thumbnailUri = itemModel?.thumbUrl ?: ""
        loadThumbnail(context, holder, thumbnailUri, R.drawable.ic_pdf)
        holder.itemView.findViewById<TextView>(R.id.file_name)?.text = itemModel?.name
        // The color and size overrides apply only on tablets; on other devices the layout's own
        // text style stays.
        if(isTablet) {
            textColor?.let {
                holder.itemView.findViewById<TextView>(R.id.file_name)?.setTextColor(it)
            }
            textSize?.let {
                holder.itemView.findViewById<TextView>(R.id.file_name)?.setTextSize(it)
            }
        }
    }


    /**
     * Works the same way as the PDF binder, with the audio icon as the fallback.
     */
    private fun bindAudioItem(holder: MediaViewHolder, itemModel: MediaItem?) {

        val thumbnailUri = itemModel?.thumbUrl ?: ""
        loadThumbnail(context, holder, thumbnailUri, R.drawable.ic_audio)
        holder.itemView.findViewById<TextView>(R.id.file_name)?.text = itemModel?.name
        if(isTablet) {
            textColor?.let {
                holder.itemView.findViewById<TextView>(R.id.file_name)?.setTextColor(it)
            }
            textSize?.let {
                holder.itemView.findViewById<TextView>(R.id.file_name)?.setTextSize(it)
            }
        }

    }


    private fun bindImageItem(holder: MediaViewHolder, itemModel: MediaItem?) {
        context?.let {

            when {
                itemModel?.thumbUrl != null && itemModel.thumbUrl?.isEmpty() == true -> {

                PdfDownloader.loadImage(
                    it,
                    holder.itemView.findViewById(R.id.image_thumbnail),
                    itemModel.url
                )
                }
                itemModel?.thumbUrl.isNullOrEmpty().not() && itemModel?.thumbUrl?.startsWith("asset:///") == true -> {
                var inputStream: InputStream? = null
                itemModel?.thumbUrl?.let {
                    val bitmapImage =
                        it.removePrefix("asset:///")
                            ?.let { assetPath -> context?.assets?.open(assetPath) }
                    inputStream = bitmapImage
                }
                // The bitmap is decoded fully before loadBitmap is called, and the stream is
                // closed only after loadBitmap returns.
                val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream)
                PdfDownloader.loadBitmap(
                    it,
                    holder.itemView.findViewById(R.id.image_thumbnail),
                    bitmap
                )
                inputStream?.close()
                }
                else -> {
                    PdfDownloader.loadImage(
                        it,
                        holder.itemView.findViewById(R.id.image_thumbnail),
                        itemModel?.thumbUrl
                    )
                }
            }
        }
    }

    /**
     * Works the same way as the PDF binder, with the video icon as the fallback.
     */
    private fun bindVideoItem(holder: MediaViewHolder, itemModel: MediaItem?) {
        val thumbnailUri = itemModel?.thumbUrl ?: ""
        loadThumbnail(context, holder, thumbnailUri, R.drawable.ic_video)
        holder.itemView.findViewById<TextView>(R.id.file_name)?.text = itemModel?.name
        if(isTablet) {
            textColor?.let {
                holder.itemView.findViewById<TextView>(R.id.file_name)?.setTextColor(it)
            }
            textSize?.let {
                holder.itemView.findViewById<TextView>(R.id.file_name)?.setTextSize(it)
            }
        }
    }


    private fun loadThumbnail(
        context: Context?,
        holder: MediaViewHolder,
        thumbnailUrl: String?,
        id: Int?

    ) {
        if (context != null) {
            if (thumbnailUrl?.isEmpty() == true) {
                holder.itemView.findViewById<ImageView>(R.id.file_icon)
                    .setImageDrawable((id?.let { iconId -> ContextCompat.getDrawable(context, iconId) }))

            } else {

                when {

                    thumbnailUrl != null -> {
                        if (thumbnailUrl.startsWith("asset:///")) {
                            var inputStream: InputStream? = null
                            val bitmapImage =
                                thumbnailUrl.removePrefix("asset:///")
                                    ?.let { assetPath -> context.assets?.open(assetPath) }
                            inputStream = bitmapImage
                            // BitmapFactory.decodeStream returns null when the data is not a
                            // decodable image, and that null is still passed to loadBitmap.
                            val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream)
                            PdfDownloader.loadBitmap(
                                context,
                                holder.itemView.findViewById(R.id.file_icon),
                                bitmap
                            )

                            inputStream?.close()
                        } else {
                            PdfDownloader.loadImage(
                                context,
                                holder.itemView.findViewById(R.id.file_icon),
                                thumbnailUrl
                            )
                        }
                    }

                    else -> {
                        PdfDownloader.loadImage(
                            context,
                            holder.itemView.findViewById(R.id.file_icon),
                            thumbnailUrl
                        )
                    }
                }
            }

        }
    }

}
