/*
 * Shows attachments as thumbnails with names and forwards taps to an OnFileClickListener. Binding
 * picks the thumbnail source from the attachment's type string: a bundled icon for pdf, Picasso
 * for image, a Glide frame for video, and a placeholder with taps disabled for anything else. The
 * first bind also records one item's full width including margins. getTotalWidth multiplies that
 * width by the item count, so it returns 0 until some row has been bound.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.checklist.extractFileName
import app.report.Attachment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.squareup.picasso.Picasso
import com.bridabex.subops.R

class FileListAdapter(
    private val files: ArrayList< Attachment>,
    private val context: Context?,
    private var onFileClicked: OnFileClickListener
) : RecyclerView.Adapter<FileListAdapter.FileViewHolder>() {

    /**
     * Width of one item plus its start and end margins, in the layout params' units; it is set
     * once on the first bind and never reset.
     */
    private var thumbnailWidth = 0

    override fun getItemCount(): Int {
        return files.size
    }

    /**
     * For example, a width of 100 with margins of 8 and 8 gives 116, and five files give 580.
     */
    fun getTotalWidth(): Int {
        // Total width is the sum of all item widths
        return thumbnailWidth * itemCount
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val file = files[position]
        holder.nameView.text = file.name?.let { it.extractFileName() }
        when {
            file.type == "pdf" -> {
                holder.thumbnail.setImageResource(R.drawable.ic_pdf_file)
                // Each branch sets the scale type, the play icon visibility and the click
                // listener, because a recycled holder keeps whatever the previous attachment left
                // on it.
                holder.layout.setOnClickListener { onFileClicked.onFileClick(files[position],position) }
                holder.thumbnail.scaleType = ImageView.ScaleType.CENTER_INSIDE
                holder.playIcon.visibility = View.GONE
            }

            file.type == "image" -> {
                Picasso.get().load( (file.url)).into(holder.thumbnail)
                holder.layout.setOnClickListener { onFileClicked.onFileClick(files[position],position) }
                holder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                holder.playIcon.visibility = View.GONE
            }

            file.type == "video" -> {
                // Glide takes the frame at 1500 microseconds into the video; without a context the
                // static video icon is shown instead.
                val requestOptions = RequestOptions().frame(1500)


                (context)?.let { Glide.with(it).load(file.url).apply(requestOptions).into(holder.thumbnail)} ?: run { holder.thumbnail.setImageResource(R.drawable.ic_video_checklist)}

                holder.layout.setOnClickListener { onFileClicked.onFileClick(files[position],position) }
                holder.playIcon.visibility = View.VISIBLE
                holder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
            }

            else -> {
                holder.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                holder.playIcon.visibility = View.GONE
                holder.thumbnail.setImageResource(R.drawable.ic_unknown_file_type)
                holder.layout.setOnClickListener(null)
                // Replaces the extracted file name; when no context was given this is null and the
                // text shows empty.
                holder.nameView.text = context?.getString(R.string.unknown_file_type)
            }
        }

        // Get the layout params for accessing the width and margin
        if (thumbnailWidth == 0) {
            val layoutParams =
                holder.itemView.layoutParams as RecyclerView.LayoutParams

            // Calculate the total width including margins
            thumbnailWidth =
                layoutParams.width + layoutParams.marginEnd + layoutParams.marginStart
        }

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.file_list_item, parent, false)
        return FileViewHolder(view)
    }

    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail : ImageView = view.findViewById(R.id.file_thumbnail)
        val layout : LinearLayout = view.findViewById(R.id.fileItem)
        val nameView : TextView = view.findViewById(R.id.file_name)
        val playIcon : ImageView = view.findViewById(R.id.videoPlayThumbnail)
    }

    // Define the interface
    interface OnFileClickListener {
        fun onFileClick(file: Attachment,position: Int)
    }
}
