/*
 * Shows one list that mixes category headers and video rows, choosing each row's layout from the
 * item's type field. Type 0 makes a header, and any other value makes a video row. Both kinds only
 * display the item's name, and tapping a video row sends that item's url, type and name to the
 * listener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.entity.VideoDetailItem
import com.bridabex.subops.R

class VideoCategoryAdapter(
    items : java.util.ArrayList<VideoDetailItem>?,
    val listener: VideoClickListener,
    private val parentId: Int
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface VideoClickListener {
        fun onItemSelected(videoUrl: String, videoId: Int, videoName: String)
    }

    private val itemViewType = 1
    private var headerViewType = 0

    var items: java.util.ArrayList<VideoDetailItem>? = items
    private set

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A null list or a null type gives the video row type. With a null list, getItemCount
        // returns 0, so this code is not reached.
        val isHeader = items?.get(position)?.type == headerViewType
        return if (isHeader) headerViewType else itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts hold because onCreateViewHolder builds a CategoryViewHolder for the header
        // type and a VideoItemViewHolder for every other type.
        if (holder.itemViewType == headerViewType) {
            holder as CategoryViewHolder
            holder.itemView.findViewById<TextView>(R.id.headerTitle).text = items?.get(position)?.name
        } else if (holder.itemViewType == itemViewType) {
            holder as VideoItemViewHolder
            holder.itemView.findViewById<TextView>(R.id.itemTitle).text = items?.get(position)?.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == headerViewType) {
            return CategoryViewHolder(inflater.inflate(R.layout.row_video_category_header, parent, false))
        }

        return VideoItemViewHolder(inflater.inflate(R.layout.row_video_category_item, parent, false))
    }

    inner class VideoItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            val holder = this
            // The click is ignored when the row has no current position or when the item, its
            // type, url or name is null. The item's type is passed as the second callback
            // argument.
            view.setOnClickListener() {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = items?.get(holder.adapterPosition) ?: return@setOnClickListener
                var numType = item.type ?: return@setOnClickListener
                var url = items?.get(holder.adapterPosition)?.url ?: return@setOnClickListener
                var name = items?.get(holder.adapterPosition)?.name ?: return@setOnClickListener
                listener.onItemSelected(url, numType, name)
            }
        }
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

}
