/*
 * Shows a report's evidence files as thumbnails after a single add button, and maps adapter
 * positions to file indices. Position 0 always holds the add button and file i sits at position i
 * + 1, so lookups and listener callbacks subtract one. An edit mode, flipped by toggleEditMode,
 * makes the thumbnails wiggle and shows their remove buttons. Because toggling rebinds every row,
 * all visible items change state together, and tapping add while editing leaves edit mode before
 * the listener is called.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.checklist3.TaskInputFileRef
import app.checklist3.TaskReportBundle
import app.media2.PdfDownloader
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bridabex.subops.R

class EvidenceAdapter(
        private val context: Context?,
        private val mediaEntity: TaskReportBundle,
        private val onMediaListListener: OnMediaListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemViewType = 1
    /**
     * View type 0 marks the add button and 1 a file thumbnail; onCreateViewHolder compares against
     * addViewType to pick the layout.
     */
    private var addViewType = 0
    /**
     * One Animation instance is loaded once and started on every thumbnail while edit mode is on.
     */
    private var wiggleAnimation: Animation? = AnimationUtils.loadAnimation(context, R.anim.wiggle_image)
    private var editMode: Boolean = false

    /**
     * Example: a bundle with 3 file paths gives 4 items, where positions 1 to 3 are files.
     */
    override fun getItemCount(): Int = mediaEntity.filePaths.size + 1//One is for add button

    override fun getItemViewType(position: Int): Int = if (position == 0) addViewType else itemViewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            when {
                holder is EvidenceViewHolder -> {
                    val file = getFileEntry(position).filePath
                    // Paths containing "http" in any letter case are loaded through Glide; any
                    // other path goes to PdfDownloader, and nothing loads when context is null.
                    if (file.contains("http", true))
                        loadImage(file, holder.imageView)
                    else {
                        context?.let {
                            PdfDownloader.loadImage(
                                    it, holder.imageView, file)
                        }
                    }
                    if (editMode) {
                        holder.imageView.startAnimation(wiggleAnimation)
                        holder.closeButton.visibility = View.VISIBLE
                    } else {
                        holder.imageView.clearAnimation()
                        holder.closeButton.visibility = View.GONE
                    }
                }
                holder is AddImageViewHolder -> {
                    // The listener is replaced on each bind, and it acts only because the add
                    // button is bound at position 0.
                    holder.addImageButton.setOnClickListener { _ ->
                        if (position == 0) {
                            if (editMode)
                                toggleEditMode()
                            onMediaListListener.onAddMediaClicked(mediaEntity.reportId)
                        }
                    }
                }
                else -> {
                }
            }

    // Position 0 is the add button, so file entries start at position 1
    private fun getFileEntry(position: Int): TaskInputFileRef = mediaEntity.filePaths[position-1]

    private fun loadImage(value: String, view: ImageView) {
        val options: RequestOptions = RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)

        // Glide caches both the source and the transformed image on disk and runs this load at
        // high priority; a null context skips the load and leaves the view as it was.
        context?.let { Glide.with(it).load(value).apply(options).into(view) }
    }


    /** ViewHolder for item_evidence */
    inner class EvidenceViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
        val imageView: ImageView = binding.findViewById(R.id.imageView)
        val closeButton: ImageView = binding.findViewById(R.id.closeButton)

        init {
            imageView.setOnClickListener { _ ->
                if (adapterPosition > 0)
                    onMediaListListener.onMediaClicked(mediaEntity.reportId, adapterPosition - 1)
            }
            closeButton.setOnClickListener { _ ->
                if (adapterPosition > 0)
                    onMediaListListener.onMediaRemoved(mediaEntity.reportId, adapterPosition - 1)
            }
        }

    }

    /** ViewHolder for add_image_item */
    inner class AddImageViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
        val addImageButton: ImageView = binding.findViewById(R.id.addImageButton)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == addViewType) {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.add_image_item, parent, false)
                AddImageViewHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_evidence, parent, false)
                EvidenceViewHolder(view)
            }

    interface OnMediaListener {
        fun onMediaClicked(reportId:String, position:Int)
        fun onAddMediaClicked(reportId:String)
        fun onMediaRemoved(reportId:String, position:Int)
    }

    /**
     * Returns the new state; notifyDataSetChanged makes every bound row pick up the matching
     * animation and close-button visibility.
     */
    fun toggleEditMode(): Boolean {
        editMode = !editMode
        notifyDataSetChanged()
        return editMode
    }
}
